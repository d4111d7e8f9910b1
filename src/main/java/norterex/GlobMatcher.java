package norterex;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Matches a whole string against a glob: '*' matches any run of characters, '/' included,
 * '?' exactly one character, and every other character itself.
 */
public final class GlobMatcher implements Matcher {
  private final Pattern pattern;

  public GlobMatcher(@NotNull String glob) {
    StringBuilder regex = new StringBuilder();
    for (int i = 0; i < glob.length(); i++) {
      char c = glob.charAt(i);
      if (c == '*')
        regex.append(".*");
      else if (c == '?')
        regex.append('.');
      else
        regex.append(Pattern.quote(String.valueOf(c)));
    }
    pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
  }

  public boolean matches(@NotNull String string) {
    return pattern.matcher(string).matches();
  }
}

package norterex;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler for regular expressions; an invalid pattern throws
 * {@link java.util.regex.PatternSyntaxException}.
 *
 * @see RegexCompiler
 */
public final class RegexPatternCompiler implements PatternCompiler {
  public static final PatternCompiler INSTANCE = new RegexPatternCompiler();

  private RegexPatternCompiler() {}

  @NotNull
  public Matcher compile(@NotNull String pattern) {
    return new RegexMatcher(Pattern.compile(pattern));
  }
}

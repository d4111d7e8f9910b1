/*
 * Splits a comma-separated pattern into include and exclude parts, compiles each part through the
 * delegate, and joins them in one include/exclude matcher.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler that supports comma-separated compounds for inclusion
 * and exclusion of filenames.
 *
 * @see IncludeExcludeMatcher
 */
public class CommaListCompiler extends DelegatingCompiler {
  public CommaListCompiler(@NotNull PatternCompiler delegate) {
    super(delegate);
  }

  @Override
  @NotNull
  public Matcher compile(@NotNull String pattern) {
    List includes = new ArrayList();
    List excludes = new ArrayList();

    StringTokenizer st = new StringTokenizer(pattern, ",");
    while (st.hasMoreTokens()) {
      String token = st.nextToken();

      // Spaces are removed from every token, so " *.java, !Foo*" yields "*.java" and "!Foo*".
      token = Strings.replace(token, " ", "");

      List list = includes;

      if (token.startsWith("!")) {
        token = token.substring(1);
        list = excludes;
      }

      // Empty tokens, including a lone "!", add nothing.
      if (token.length() > 0)
        list.add(super.compile(token));
    }

    return new IncludeExcludeMatcher(includes, excludes);
  }
}

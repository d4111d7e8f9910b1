/*
 * Compiles a pattern to a glob matcher, appending '*' unless it ends with '*' or '?', so "abc"
 * becomes "abc*"; INSTANCE adds trailing-space handling.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler with the standard capabilities matching our requirements.
 *
 */
public final class DefaultCompiler implements PatternCompiler {
  public static final PatternCompiler INSTANCE = new TrailingSpaceCompiler(new DefaultCompiler());

  private DefaultCompiler() {}

  @NotNull
  public Matcher compile(@NotNull String pattern) {
    return !pattern.endsWith("*") && !pattern.endsWith("?")
        ? new GlobMatcher(pattern + '*')
        : new GlobMatcher(pattern)
      ;
  }
}

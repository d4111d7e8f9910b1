package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler that supports matching trailing whitespace,
 * by utilizing {@link GlobMatcher} capabilities.
 *
 */
public final class TrailingSpaceCompiler extends DelegatingCompiler {
  /**
   * Creates a new instance that delegates to the specified pattern compiler.
   */
  public TrailingSpaceCompiler(@NotNull PatternCompiler delegate) {
    super(delegate);
  }

  @Override
  @NotNull
  public Matcher compile(@NotNull String pattern) {
    // Space is being recognized only when it is the last character
    boolean matchTrailingSpace = pattern.endsWith(" ");
    pattern = Strings.replace(pattern, " ", "");
    // Checked after the rewrite above, on the resulting pattern.
    if (pattern.endsWith("*")) {
      // Trailing space matcher does not leave room for an asterisk
      matchTrailingSpace = false;
    }

    // Pairs with TrailingSpaceMatcher, which appends a space to the input.
    if (matchTrailingSpace) {
      // We can use globbing
      return new TrailingSpaceMatcher(this, super.compile(pattern + ' '));
    }

    // Glob matcher supports trailing asterisk as well
    if (!pattern.endsWith("*") && !pattern.endsWith("?")) {
      // For example "abc" becomes "abc*".
      pattern = pattern + '*';
    }

    return super.compile(pattern);
  }
}

package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler that is wrapped in {@link CaseInsensitiveMatcher}
 * ignoring case of filenames.
 *
 */
public final class LowerCaseCompiler extends DelegatingCompiler {
  /**
   * Wraps the pattern compiler with insensitive case compiler if necessary.
   */
  @NotNull
  public static PatternCompiler maybeLowerCase(boolean ignoreCase, @NotNull PatternCompiler pattern) {
    // Returns the compiler unchanged when ignoreCase is false.
    return ignoreCase
        ? new LowerCaseCompiler(pattern) : pattern;
  }

  public LowerCaseCompiler(@NotNull PatternCompiler delegate) {
    super(delegate);
  }

  @Override
  @NotNull
  public Matcher compile(@NotNull String pattern) {
    // Pattern and input are both lowered with the default locale.
    return new CaseInsensitiveMatcher(super.compile(pattern.toLowerCase()));
  }
}

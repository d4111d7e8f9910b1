package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Pattern compiler that prefixes a pattern with '*',
 * unless it already starts with a '*' or '?'.
 */
public final class LeadingStarCompiler extends DelegatingCompiler {
  public static final PatternCompiler INSTANCE = new LeadingStarCompiler(DefaultCompiler.INSTANCE);

  /**
   * Creates a new instance that delegates to the specified pattern compiler.
   */
  public LeadingStarCompiler(@NotNull PatternCompiler delegate) {
    super(delegate);
  }

  @Override
  @NotNull
  public Matcher compile(@NotNull String pattern) {

    // Glob matcher supports leading asterisk
    if (!pattern.startsWith("*") && !pattern.startsWith("?")) {
      // For example "foo.txt" becomes "*foo.txt".
      pattern = '*' + pattern;
    }

    return super.compile(pattern);
  }
}

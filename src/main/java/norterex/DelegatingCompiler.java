/*
 * Base for compilers that wrap another: compile forwards the pattern unchanged, so subclasses
 * rewrite the pattern or wrap the result of super.compile.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Decorating pattern compiler helper.
 *
 */
public abstract class DelegatingCompiler implements PatternCompiler {
  private final PatternCompiler delegate;

  protected DelegatingCompiler(@NotNull PatternCompiler delegate) {
    this.delegate = delegate;
  }

  @NotNull
  public Matcher compile(@NotNull String pattern) {
    return delegate.compile(pattern);
  }
}

/*
 * Base for matchers that wrap another; matches forwards the string unchanged, so subclasses adjust
 * input or output.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatingMatcher implements Matcher {
  private final Matcher delegate;

  protected DelegatingMatcher(@NotNull Matcher delegate) {
    this.delegate = delegate;
  }

  public boolean matches(@NotNull String string) {
    return delegate.matches(string);
  }
}

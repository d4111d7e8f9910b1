/*
 * Inverts the wrapped matcher, so a string matches exactly when the delegate rejects it.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public final class NegatingMatcher extends DelegatingMatcher {
  public NegatingMatcher(Matcher delegate) {
    super(delegate);
  }

  @Override
  public boolean matches(@NotNull String string) {

    return !super.matches(string);
  }
}

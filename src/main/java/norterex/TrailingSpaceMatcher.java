/*
 * Appends a space to each tested string before delegating, pairing with a pattern compiled with a
 * trailing space.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

class TrailingSpaceMatcher extends DelegatingMatcher {
  final TrailingSpaceCompiler outer;

  TrailingSpaceMatcher(TrailingSpaceCompiler outer, Matcher delegate) {
    super(delegate);
    this.outer = outer;
  }

  @Override
  public boolean matches(@NotNull String string) {
    return super.matches(string + ' ');
  }
}

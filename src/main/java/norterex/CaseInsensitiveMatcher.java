package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Decorating matcher that ignores case of the string.
 */
public final class CaseInsensitiveMatcher extends DelegatingMatcher {
  public CaseInsensitiveMatcher(Matcher delegate) {
    super(delegate);
  }

  @Override
  public boolean matches(@NotNull String string) {
    // Only the input is lowered; the delegate must already hold a lower-case pattern, as
    // LowerCaseCompiler ensures.
    return super.matches(string.toLowerCase());
  }
}

/*
 * Tests strings against a compiled regular expression that must match the whole string, so "a.c"
 * rejects "xabc".
 */
package norterex;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Simple pattern predicate.
 */
public final class RegexMatcher implements Matcher {
  private final Pattern pattern;

  public RegexMatcher(@NotNull Pattern pattern) {
    this.pattern = pattern;
  }

  public boolean matches(@NotNull String string) {
    return pattern.matcher(string).matches();
  }
}

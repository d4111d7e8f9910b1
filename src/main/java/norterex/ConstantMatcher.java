/*
 * Matcher that gives the same fixed answer for every string; the constructor is private, so the
 * two shared instances are the only ones.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Flyweight matcher that maintains a boolean result.
 */
public final class ConstantMatcher implements Matcher {
  public static final Matcher TRUE = new ConstantMatcher(true);
  public static final Matcher FALSE = new ConstantMatcher(false);

  private final boolean value;

  private ConstantMatcher(boolean value) {
    this.value = value;
  }

  public boolean matches(@NotNull String string) {
    return value;
  }
}

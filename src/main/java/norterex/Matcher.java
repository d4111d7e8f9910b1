package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Simple string match predicate.
 */
public interface Matcher {
  /**
   * Returns true when the string is accepted by this predicate.
   */
  boolean matches(@NotNull String string);
}

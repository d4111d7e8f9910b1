package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Strategy for getting a matching predicate (a {@link Matcher}) for a pattern.
 */
public interface PatternCompiler {
  /**
   * The result must never be null.
   */
  @NotNull
  Matcher compile(@NotNull String pattern);
}

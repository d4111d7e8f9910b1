package norterex;

/**
 * Consistency checks.
 */
public final class Checks {
  /**
   * Throws {@link InconsistentStateException} when the condition is false.
   */
  public static void isTrue(boolean condition) {
    if (!condition)
      throw new InconsistentStateException("Check failed");
  }
}

package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * String helpers for the pattern compilers.
 */
public final class Strings {
  /**
   * Returns the text with every occurrence of {@code from} replaced by {@code to}.
   */
  @NotNull
  public static String replace(@NotNull String text, @NotNull String from, @NotNull String to) {
    return text.replace(from, to);
  }
}

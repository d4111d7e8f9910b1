package norterex;

/**
 * Thrown where a diff cannot compare its elements.
 */
public class DiffException extends Exception {
  public DiffException(String message) {
    super(message);
  }
}

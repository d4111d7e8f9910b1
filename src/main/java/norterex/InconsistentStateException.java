package norterex;

/**
 * Thrown where a state that must hold does not.
 */
public class InconsistentStateException extends RuntimeException {
  public InconsistentStateException(String message) {
    super(message);
  }
}

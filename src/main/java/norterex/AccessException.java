package norterex;

/**
 * Thrown where an element of a {@link PairedSequence} cannot be read.
 */
public class AccessException extends Exception {
  public AccessException(String message) {
    super(message);
  }
}

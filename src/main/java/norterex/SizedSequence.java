package norterex;

/**
 * A pair of sequences of known sizes.
 */
public interface SizedSequence {
  int firstCount();
  int secondCount();
}

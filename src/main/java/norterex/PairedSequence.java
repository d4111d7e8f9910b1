package norterex;

/**
 * A pair of sized objects, each accessable through an index.
 */
public interface PairedSequence extends SizedSequence {
  /**
   * Elements are read by index from zero up to that side's count minus one.
   */
  Object getFirst (int i) throws AccessException;
  Object getSecond (int i) throws AccessException;
}

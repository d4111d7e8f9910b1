/*
 * Picks one side of a paired sequence for counting and indexed reads.
 */
package norterex;

public interface ElementAccessor {
  int count (PairedSequence sequence);
  Object get (PairedSequence sequence, int index) throws AccessException;
}

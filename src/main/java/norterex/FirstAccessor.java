/*
 * Reads the first side of a paired sequence, forwarding count and index lookups unchanged.
 */
package norterex;

public class FirstAccessor implements ElementAccessor {
  public int count(PairedSequence sequence) {
    return sequence.firstCount();
  }

  public Object get(PairedSequence sequence, int index) throws AccessException {
    return sequence.getFirst(index);
  }
}

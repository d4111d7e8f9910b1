/*
 * Reads the second side of a paired sequence, forwarding count and index lookups unchanged.
 */
package norterex;

public class SecondAccessor implements ElementAccessor {
  public int count(PairedSequence sequence) {
    return sequence.secondCount();
  }

  public Object get(PairedSequence sequence, int index) throws AccessException {
    return sequence.getSecond(index);
  }
}

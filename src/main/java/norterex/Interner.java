package norterex;

import java.util.HashMap;
import java.util.Map;

/**
 * Interns data provisioned from a sequence of unknown length. Data being
 * interned must have a valid {@link Object#equals} definition.
 *
 * <p>When all elements are interned, the sequence is assigned an integer
 * hash array which provides quicker access to the distinct classes
 * of elements in the sequence.
 *
 * @see PairedDiff
 */
public class Interner {
  private final Map ids;
  private int nextId;

  public Interner (int initialCapacity) {
    ids = new HashMap(initialCapacity);
    nextId = 0;
  }

  /**
   * Returns the number of distinct classes of object that have been interned
   * so far. Equals the maximum hash + 1 in all arrays
   * returned by {@link #hash}, or zero if nothing has been interned.
   */
  public int size () {
    return nextId;
  }

  /**
   * The result has one id per element; calls on the same interner share ids.
   */
  public int[] hash (PairedSequence sequence, ElementAccessor accessor) throws AccessException {
    int count = accessor.count(sequence);

    int[] hashes = new int[count];
    for (int i=0; i<count; i++) {
      hashes[i] = intern(accessor.get(sequence, i));
    }
    return hashes;
  }

  private int intern (Object value) {
    // Ids start at zero in first-seen order, e.g. [a,b,a] then [b,c] give [0,1,0] and [1,2], with
    // size 3.
    Integer id = (Integer) ids.get(value);
    if (id == null) {
      id = new Integer(nextId);
      nextId++;
      ids.put(value, id);
    }

    return id;
  }
}

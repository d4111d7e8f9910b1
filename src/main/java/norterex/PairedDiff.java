package norterex;

/**
 * Diff for {@link PairedSequence}, based on an {@link Interner} with each of
 * the two sequences hashed. Equality comparisons are performed on the
 * integer hashes only.
 *
 * @see Interner
 */
public class PairedDiff extends DiffBase {
  private final Interner interner;
  private final int[] firstHashes;
  private final int[] secondHashes;

  public PairedDiff (PairedSequence sequence, DiffContext settings) throws AccessException {
    super(settings);

    // One shared interner gives equal elements on both sides the same id; capacity is the total
    // element count.
    interner = new Interner(sequence.firstCount() + sequence.secondCount());
    firstHashes = interner.hash(sequence, new FirstAccessor());
    secondHashes = interner.hash(sequence, new SecondAccessor());
  }

  public int firstLength() {
    return firstHashes.length;
  }

  public int secondLength() {
    return secondHashes.length;
  }

  public boolean linesEqual(int firstPos, int secondPos) throws DiffException {
    ensureInitialized();

    // Ids are equal exactly when the elements are equal, so comparing two ints is enough.
    return firstHashes[firstPos] == secondHashes[secondPos];
  }

  @Override
  public int getUniqueCount() {
    return interner.size();
  }

  @Override
  public int[] getFirstHashes() {
    // Returns the internal array, not a copy.
    return firstHashes;
  }

  @Override
  public int[] getSecondHashes() {
    return secondHashes;
  }
}

package norterex;

/**
 * Base of the diffs: each side is an array of hashes, and equal hashes stand for equal elements.
 */
public abstract class DiffBase {
  protected final DiffContext settings;

  protected DiffBase(DiffContext settings) {
    this.settings = settings;
  }

  public abstract int firstLength();

  public abstract int secondLength();

  public abstract boolean linesEqual(int firstPos, int secondPos) throws DiffException;

  public abstract int getUniqueCount();

  public abstract int[] getFirstHashes();

  public abstract int[] getSecondHashes();

  /**
   * Throws while the hashes of either side are not there yet.
   */
  protected void ensureInitialized() throws DiffException {
    if (getFirstHashes() == null || getSecondHashes() == null)
      throw new DiffException("Diff is not initialized");
  }
}

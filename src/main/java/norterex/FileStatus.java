package norterex;

/**
 * The reach of a path's state, nearest first: NONE the path itself, FILE it and the files
 * directly in it, DIRECTORY it and all its direct children, SUBTREE it and everything below it.
 */
public enum FileStatus {
  NONE, FILE, DIRECTORY, SUBTREE;

  /**
   * Returns true when a reaches at least as far as b.
   */
  public static boolean covers(FileStatus a, FileStatus b) {
    return a.compareTo(b) >= 0;
  }

  /**
   * Returns the farther of the two; the new state where there is no old one.
   */
  public static FileStatus merge(FileStatus old, FileStatus nue) {
    return old == null || covers(nue, old) ? nue : old;
  }

  /**
   * Returns the nearer of the two.
   */
  public static FileStatus intersect(FileStatus a, FileStatus b) {
    return covers(a, b) ? b : a;
  }
}

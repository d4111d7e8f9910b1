/*
 * Pairs a FilePath with a FileStatus. Equality and hash use both, so entries with the same path
 * and different states are distinct.
 */
package norterex;

/**
 * A path with its state.
 */
public final class StatusEntry {
  private final FilePath path;
  private final FileStatus state;

  public StatusEntry(FilePath path, FileStatus state) {
    this.path = path;
    this.state = state;
  }

  public FilePath getPath() {
    return path;
  }

  public FileStatus getState() {
    return state;
  }

  /**
   * Returns true where the state at statePath reaches the path.
   */
  public static boolean affects(FilePath statePath, FileStatus state, FilePath path, boolean isDir) {
    // A state always reaches its own path, whatever its reach.
    if (statePath.equals(path))
      return true;
    switch (state) {
      case FILE:
        // FILE reaches only non-directory direct children: a state on a reaches the file a/b but
        // not the directory a/b.
        return !isDir && statePath.equals(path.getParentPath());
      case DIRECTORY:
        return statePath.equals(path.getParentPath());
      case SUBTREE:
        // isAncestorOf checks for the path plus '/', so a state on a does not reach ab/c.
        return statePath.isAncestorOf(path);
      default:
        // NONE reaches nothing beyond its own path, which the first check already handled.
        return false;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StatusEntry))
      return false;
    StatusEntry other = (StatusEntry) o;
    return path.equals(other.path) && state == other.state;
  }

  @Override
  public int hashCode() {
    return 31 * path.hashCode() + state.hashCode();
  }

  @Override
  public String toString() {
    return path + "<" + state + ">";
  }
}

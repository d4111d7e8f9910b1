package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A relative path of '/'-separated names; the empty path is {@link #ROOT}.
 */
public final class FilePath {
  public static final FilePath ROOT = new FilePath("");

  private final String path;

  private FilePath(String path) {
    this.path = path;
  }

  @NotNull
  public static FilePath of(@NotNull String path) {
    return path.length() == 0 ? ROOT : new FilePath(path);
  }

  /**
   * Returns the parent, ROOT for a top-level path, or null for ROOT itself.
   */
  @Nullable
  public FilePath getParentPath() {
    if (this.equals(ROOT))
      return null;
    int slash = path.lastIndexOf('/');
    return slash < 0 ? ROOT : of(path.substring(0, slash));
  }

  /**
   * Returns true when this is a proper ancestor of the other path.
   */
  public boolean isAncestorOf(@NotNull FilePath other) {
    if (this.equals(ROOT))
      return !other.equals(ROOT);
    return other.path.startsWith(path + '/');
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FilePath && path.equals(((FilePath) o).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return path;
  }
}

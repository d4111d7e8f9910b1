package norterex;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ancestors of a path.
 */
public final class PathAncestors {
  /**
   * Returns a new list from ROOT down to the path itself.
   */
  public static List ancestors(FilePath path) {
    List result = new ArrayList();
    for (FilePath p = path; p != null; p = p.getParentPath())
      result.add(0, p);
    return result;
  }
}

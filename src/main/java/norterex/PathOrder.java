package norterex;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Orders {@link FilePath}s name by name, so that every ancestor sorts before its descendants.
 */
public final class PathOrder {
  public static final Comparator PATH_ORDER = new Comparator() {
    public int compare(Object o1, Object o2) {
      String[] names1 = names((FilePath) o1);
      String[] names2 = names((FilePath) o2);
      for (int i = 0; i < names1.length && i < names2.length; i++) {
        int result = names1[i].compareTo(names2[i]);
        if (result != 0)
          return result;
      }
      return names1.length - names2.length;
    }
  };

  /**
   * Returns a new list of the paths, sorted by {@link #PATH_ORDER}.
   */
  public static List sortedList(Collection paths) {
    return Sorting.sorted(paths, PATH_ORDER);
  }

  private static String[] names(FilePath path) {
    return path.equals(FilePath.ROOT) ? new String[0] : path.toString().split("/");
  }
}

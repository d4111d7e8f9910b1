package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting helpers.
 */
public final class Sorting {
  /**
   * Returns a new list of the elements, sorted by the comparator.
   */
  public static List sorted(Collection collection, Comparator comparator) {
    List result = new ArrayList(collection);
    Collections.sort(result, comparator);
    return result;
  }
}

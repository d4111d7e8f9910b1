/*
 * Orders StatusEntry objects by passing their paths to a given path comparator, such as
 * PathOrder.PATH_ORDER, so states take no part in the order.
 */
package norterex;

import java.util.Comparator;

/**
 * Orders {@link StatusEntry} objects by their paths.
 */
public class StatusEntryComparator implements Comparator {
  private final Comparator pathOrder;

  public StatusEntryComparator(Comparator pathOrder) {
    this.pathOrder = pathOrder;
  }

  public int compare(Object o1, Object o2) {
    return pathOrder.compare(((StatusEntry) o1).getPath(), ((StatusEntry) o2).getPath());
  }
}

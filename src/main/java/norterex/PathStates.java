package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps paths to the states that have been assigned to them.
 */
public class PathStates {
  /**
   * Creates a new set of {@link PathStates} with the specified state.
   */
  public static PathStates fromState (StatusEntry state) {
    // Equivalent to new PathStates() followed by addState(state).
    PathStates result = new PathStates();
    result.addState(state);
    return result;
  }

  /**
   * Creates a new set of {@link PathStates} with the specified states.
   */
  public static PathStates fromStates (Collection states) {
    PathStates result = new PathStates();
    result.addAll(states);
    return result;
  }

  /**
   * Creates a new set of {@link PathStates} from the specified set of paths,
   * each having a state of {@link FileStatus#NONE}.
   */
  public static PathStates fromPaths (Collection paths) {
    PathStates result = new PathStates();
    for (Iterator i = paths.iterator(); i.hasNext(); ) {
      FilePath path = (FilePath) i.next();
      result.addPath(path, FileStatus.NONE);
    }
    return result;
  }

  /**
   * FilePath keys to FileStatus values, one status per path; addPath merges into an existing
   * status instead of overwriting it.
   */
  private final Map states = new HashMap();

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();

    // Sorted so the text does not depend on HashMap iteration order.
    List paths = Sorting.sorted(states.keySet(), PathOrder.PATH_ORDER);
    for (Iterator i = paths.iterator(); i.hasNext(); ) {
      FilePath path = (FilePath) i.next();
      result.append(path).append("<").append(states.get(path)).append(">");
    }

    return result.toString();
  }

  /**
   * Lists the states of this set, sorted by path order.
   */
  public List toList() {
    return listOf(states);
  }

  /**
   * Returns a list of {@link #toList()} states that have been merged with the states
   * of their ancestors where possible, to decrease their number.
   */
  public List simplified() {
    // Works on a copy so this set is left unchanged; later iterations read the merged entries
    // written into the copy.
    Map map = new HashMap(states);

    // Let's move bottom-up through tree, and try to merge states when possible.
    List paths = PathOrder.sortedList(map.keySet());
    // Walks the sorted paths in reverse, so a merged result stored at an ancestor can be merged
    // again when that ancestor comes up.
    Collections.reverse(paths);
    for (Iterator pi = paths.iterator(); pi.hasNext(); ) {
      FilePath path = (FilePath) pi.next();

      StatusEntry state = new StatusEntry(path, (FileStatus) map.get(path));

      List ancestors = PathAncestors.ancestors(path);
      // Reverses the ancestor list, and the first ancestor that combines with the entry wins.
      Collections.reverse(ancestors);
      // Only proper ancestors
      ancestors.remove(path);

      for (Iterator ai = ancestors.iterator(); ai.hasNext(); ) {
        FilePath ancestor = (FilePath) ai.next();
        FileStatus ancestorStatus = (FileStatus) map.get(ancestor);
        // Ancestors without an entry are skipped, so a merge can reach past directories that have
        // no state.
        if (ancestorStatus == null)
          continue;

        StatusEntry parent = new StatusEntry(ancestor, ancestorStatus);
        StatusEntry merged = combine(parent, state);
        if (merged != null) {
          // combine only ever yields the ancestor's path or the child's path.
          Checks.isTrue(merged.getPath().equals(path) || merged.getPath().equals(ancestor));
          // Removing before putting keeps the map correct whichever of the two paths merged
          // carries.
          map.remove(path);
          map.put(merged.getPath(), merged.getState());
          break;
        }
      }
    }

    return listOf(map);
  }


  /**
   * Lists particular states that this set contains.
   *
   * @see StatusEntry
   */
  public Set toSet() {
    Set result = new HashSet();

    for (Iterator i = states.keySet().iterator(); i.hasNext(); ) {
      FilePath path = (FilePath) i.next();
      FileStatus state = (FileStatus) states.get(path);

      result.add(new StatusEntry(path, state));
    }

    return result;
  }

  /**
   * Returns paths associated wit the particular states that this set contains.
   *
   * @see StatusEntry
   */
  public Set paths() {
    return new HashSet(states.keySet());
  }

  public boolean isEmpty() {
    return states.isEmpty();
  }

  /**
   * Adds the specified state to this set.
   */
  public void addState (StatusEntry state) {
    addPath(state.getPath(), state.getState());
  }

  /**
   * Adds all the specified states to this set.
   */
  public void addAll (Collection states) {
    for (Iterator i = states.iterator(); i.hasNext(); ) {
      StatusEntry state = (StatusEntry) i.next();
      addState(state);
    }
  }

  /**
   * Removes the specified state. It removed the state only in case it matches
   * the specified state, or is recursive to it.
   *
   * @see #addState(StatusEntry)
   */
  public void removeState (FilePath path, FileStatus state) {
    // A path without an entry is left alone, and its descendants are not touched either.
    FileStatus existing = (FileStatus) states.get(path);
    if (existing == null) return;

    // The entry is dropped only when the given state covers the stored one; a narrower state
    // leaves it in place.
    if (FileStatus.covers(state, existing)) {
      states.remove(path);
    }

    if (state == FileStatus.SUBTREE) {
      // Iterates over a copy of the keys because removing from the map during keySet iteration
      // would throw ConcurrentModificationException.
      for (Iterator i = new HashSet(states.keySet()).iterator(); i.hasNext(); ) {
        FilePath cur = (FilePath) i.next();
        if (path.isAncestorOf(cur)) states.remove(cur);
      }
    }
  }

  /**
   * Returns true in case any of the states of this collection affects
   * the specified path.
   */
  public boolean matches (FilePath path, boolean isDir) {
    // Linear scan over every entry; true on the first one that affects the path.
    for (Iterator i = states.keySet().iterator(); i.hasNext(); ) {
      FilePath statePath = (FilePath) i.next();
      FileStatus state = (FileStatus) states.get(statePath);

      if (StatusEntry.affects(statePath, state, path, isDir)) {
        return true;
      }
    }

    return false;
  }

  public boolean contains (FilePath path) {
    return states.containsKey(path);
  }

  public FileStatus getState (FilePath path) {
    return (FileStatus) states.get(path);
  }

  public void addPath(FilePath path, FileStatus state) {
    FileStatus old = (FileStatus) states.get(path);
    // old is null for a path with no entry yet, and merge receives that null.
    FileStatus merged = FileStatus.merge(old, state);
    states.put(path, merged);
  }

  private static List listOf(Map map) {
    List result = new ArrayList();
    for (Iterator i = map.keySet().iterator(); i.hasNext(); ) {
      FilePath path = (FilePath) i.next();
      FileStatus state = (FileStatus) map.get(path);

      result.add(new StatusEntry(path, state));
    }
    // Sorted by path order so callers get a stable order.
    Collections.sort(result, new StatusEntryComparator(PathOrder.PATH_ORDER));

    return result;
  }

  /**
   * Returns the single entry that replaces parent and child, or null when they cannot be merged.
   */
  private static StatusEntry combine(StatusEntry parent, StatusEntry child) {
    if (parent.equals(child)) return parent;

    FileStatus parentState = parent.getState();
    FileStatus childState = child.getState();

    // A FILE parent plus a NONE state on its direct child becomes DIRECTORY, e.g. "a" FILE and
    // "a/b" NONE give "a" DIRECTORY.
    if (parentState == FileStatus.FILE && childState == FileStatus.NONE &&
            child.getPath().getParentPath().equals(parent.getPath())) {
      return new StatusEntry(parent.getPath(), FileStatus.DIRECTORY);
    }

    // A DIRECTORY parent already covers a NONE state on its direct child.
    if (parentState == FileStatus.DIRECTORY && childState == FileStatus.NONE &&
            parent.getPath().equals(child.getPath().getParentPath())) {
      return parent;
    }

    // A SUBTREE parent absorbs any descendant, whatever the descendant's state.
    if (parentState == FileStatus.SUBTREE && parent.getPath().isAncestorOf(child.getPath()))
      return parent;

    return null;
  }
}

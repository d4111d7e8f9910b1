/*
 * Tests PathStates over StatusEntry objects, the FileStatus order used by covers, merge and
 * intersect, and StatusEntry.affects. entry is also used by ScanTrackerTest.
 */
package norterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Path states and the rules of their statuses.
 */
public class PathStatesTest {
  static StatusEntry entry(String path, FileStatus state) {
    return new StatusEntry(FilePath.of(path), state);
  }

  @Test
  public void keepsSimplifiesAndMatchesStates() {
    PathStates states = PathStates.fromStates(Arrays.asList(entry("x/y", FileStatus.NONE), entry("c/d/e", FileStatus.FILE),
        entry("a/b", FileStatus.NONE), entry("c", FileStatus.SUBTREE), entry("a", FileStatus.FILE)));
    // toString lists entries in path order, ancestors first, whatever order fromStates received
    // them in.
    assertEquals("a<FILE>a/b<NONE>c<SUBTREE>c/d/e<FILE>x/y<NONE>", states.toString());
    // simplified folds a/b<NONE> into a, widening FILE to DIRECTORY, and drops c/d/e because c's
    // SUBTREE reaches it. x/y stays as it is.
    assertEquals("[a<DIRECTORY>, c<SUBTREE>, x/y<NONE>]", states.simplified().toString());
    // As a file, a/f is matched by a's FILE state; as a directory, a/g is not.
    assertTrue(states.matches(FilePath.of("a/f"), false));
    assertFalse(states.matches(FilePath.of("a/g"), true));
    assertTrue(states.matches(FilePath.of("c/q/r"), true));

    // Adding NONE at a merges to the farther FILE, and removing NONE, which does not cover FILE,
    // changes nothing.
    states.addState(entry("a", FileStatus.NONE));
    states.removeState(FilePath.of("a"), FileStatus.NONE);
    assertEquals(FileStatus.FILE, states.getState(FilePath.of("a")));
    // Removing c's SUBTREE also drops c/d/e<FILE>, which that state reached.
    states.removeState(FilePath.of("c"), FileStatus.SUBTREE);
    assertEquals("a<FILE>a/b<NONE>x/y<NONE>", states.toString());
  }

  @Test
  public void statusesMergeCoverAndIntersect() {
    assertTrue(FileStatus.covers(FileStatus.DIRECTORY, FileStatus.FILE));
    assertTrue(FileStatus.covers(FileStatus.FILE, FileStatus.FILE));
    assertFalse(FileStatus.covers(FileStatus.FILE, FileStatus.DIRECTORY));
    // With no old state, merge returns the new one.
    assertEquals(FileStatus.NONE, FileStatus.merge(null, FileStatus.NONE));
    assertEquals(FileStatus.SUBTREE, FileStatus.merge(FileStatus.FILE, FileStatus.SUBTREE));
    // intersect gives the nearer state whichever argument it is.
    assertEquals(FileStatus.FILE, FileStatus.intersect(FileStatus.SUBTREE, FileStatus.FILE));
    assertEquals(FileStatus.FILE, FileStatus.intersect(FileStatus.FILE, FileStatus.SUBTREE));
  }

  @Test
  public void statesAffectPathsByTheirReach() {
    FilePath a = FilePath.of("a");
    FilePath child = FilePath.of("a/b");
    FilePath grandchild = FilePath.of("a/b/c");
    assertTrue(StatusEntry.affects(a, FileStatus.NONE, a, true));
    assertFalse(StatusEntry.affects(a, FileStatus.NONE, child, false));
    assertTrue(StatusEntry.affects(a, FileStatus.FILE, child, false));
    assertFalse(StatusEntry.affects(a, FileStatus.FILE, child, true));
    assertTrue(StatusEntry.affects(a, FileStatus.DIRECTORY, child, true));
    assertFalse(StatusEntry.affects(a, FileStatus.DIRECTORY, grandchild, false));
    assertTrue(StatusEntry.affects(a, FileStatus.SUBTREE, grandchild, true));
    // ab/c is not under a, even though its text starts with "a".
    assertFalse(StatusEntry.affects(a, FileStatus.SUBTREE, FilePath.of("ab/c"), true));
    // ROOT is the parent of top-level paths, so FILE on ROOT reaches the file a.
    assertTrue(StatusEntry.affects(FilePath.ROOT, FileStatus.FILE, a, false));
  }

  @Test
  public void removeStateNeedsACoveringState() {
    PathStates states = PathStates.fromStates(Arrays.asList(entry("a", FileStatus.DIRECTORY), entry("a/b", FileStatus.NONE),
        entry("c/d", FileStatus.NONE)));
    // FILE does not cover DIRECTORY, so this removal leaves a as it was.
    states.removeState(FilePath.of("a"), FileStatus.FILE);
    assertEquals(FileStatus.DIRECTORY, states.getState(FilePath.of("a")));
    states.removeState(FilePath.of("a"), FileStatus.DIRECTORY);
    assertNull(states.getState(FilePath.of("a")));
    assertTrue(states.contains(FilePath.of("a/b")));
    // With no state at c itself, removing SUBTREE there leaves c/d in place.
    states.removeState(FilePath.of("c"), FileStatus.SUBTREE);
    assertTrue(states.contains(FilePath.of("c/d")));
  }

  @Test
  public void simplifiedMergesOnlyWhatTheParentReaches() {
    PathStates states = PathStates.fromStates(Arrays.asList(entry("a-c", FileStatus.NONE), entry("a", FileStatus.FILE),
        entry("a/b/c", FileStatus.NONE), entry("d", FileStatus.DIRECTORY), entry("d/e", FileStatus.NONE),
        entry("d/f", FileStatus.FILE)));
    // a-c sorts after a/b/c because PATH_ORDER compares name by name and "a" precedes "a-c". a's
    // FILE does not reach a/b/c, so that entry stays. d's DIRECTORY reaches d/e, which is dropped.
    // d/f<FILE> stays because it reaches grandchildren of d.
    assertEquals("[a<FILE>, a/b/c<NONE>, a-c<NONE>, d<DIRECTORY>, d/f<FILE>]", states.simplified().toString());
    // simplified returns a new result, so the states themselves keep all six entries.
    assertEquals(6, states.toList().size());
  }
}

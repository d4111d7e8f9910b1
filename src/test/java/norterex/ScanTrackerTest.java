/*
 * Tests ScanTracker against a fixed ScanResults stub. register marks a.txt, b.txt and d/x.txt as
 * pending files and d as a pending directory. Each test reports some of them as sent, then checks
 * the unscanned and collected states, whether anything is still pending, and which report order
 * the tracker rejects.
 */
package norterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * Scan tracking over a caller's results.
 */
public class ScanTrackerTest {
  /**
   * A caller's results: fixed states by path, recording what it is asked to resolve.
   */
  private static class Results implements ScanResults {
    /**
     * states maps each FilePath to its fixed status, and resolved records every path passed to
     * resolveUnscanned.
     */
    final Map states = new HashMap();
    final Set resolved = new HashSet();

    Results(String root, String d) {
      states.put(FilePath.ROOT, FileStatus.valueOf(root));
      states.put(FilePath.of("d"), FileStatus.valueOf(d));
    }

    public FileStatus statusOf(FilePath path, boolean inherited) {
      return (FileStatus) states.get(path);
    }

    public Set resolveUnscanned(Set paths, boolean recursive, boolean inherited) {
      resolved.addAll(paths);
      Set result = new HashSet();
      for (Iterator i = paths.iterator(); i.hasNext(); ) {
        FilePath path = (FilePath) i.next();
        result.add(new StatusEntry(path, statusOf(path, inherited)));
      }
      return result;
    }
  }

  private static ScanTracker register() {
    ScanTracker tracker = new ScanTracker();
    tracker.registerPendingFile(FilePath.of("a.txt"));
    tracker.registerPendingFile(FilePath.of("b.txt"));
    tracker.registerPendingDirectory(FilePath.of("d"));
    tracker.registerPendingFile(FilePath.of("d/x.txt"));
    return tracker;
  }

  private static void assertNotEmpty(ScanTracker tracker) {
    try {
      tracker.checkEmpty();
      fail();
    } catch (InconsistentStateException expected) {
    }
  }

  @Test
  public void tracksAScanAndCollectsItsStates() {
    ScanTracker tracker = register();
    tracker.notifyFileStatusSent(FilePath.of("a.txt"));
    Results results = new Results("SUBTREE", "DIRECTORY");
    // With only a.txt sent, the root and d are both listed with their stub states, but only d is
    // passed to resolveUnscanned.
    assertEquals("[<SUBTREE>, d<DIRECTORY>]", tracker.calculateUnscanned(results).toList().toString());
    assertEquals(Set.of(FilePath.of("d")), results.resolved);
    // checkEmpty throws while anything is still pending.
    assertNotEmpty(tracker);

    tracker.notifyFileStatusSent(FilePath.of("b.txt"));
    tracker.notifyFileStatusSent(FilePath.of("d/x.txt"));
    tracker.notifyDirectoryStatusSent(FilePath.of("d"));
    tracker.checkEmpty();
    // Once everything is sent, the root's SUBTREE is collected as DIRECTORY, and d keeps
    // DIRECTORY.
    assertEquals(Set.of(PathStatesTest.entry("", FileStatus.DIRECTORY), PathStatesTest.entry("d", FileStatus.DIRECTORY)),
        tracker.collectStates(results));
  }

  @Test
  public void parentWithPendingSubdirectoryHasOnlyItsFilesScanned() {
    ScanTracker tracker = register();
    tracker.notifyFileStatusSent(FilePath.of("a.txt"));
    tracker.notifyFileStatusSent(FilePath.of("b.txt"));
    // With d still pending, only the root's files are done, so its SUBTREE is collected as FILE
    // and d is left out.
    assertEquals(Set.of(PathStatesTest.entry("", FileStatus.FILE)), tracker.collectStates(new Results("SUBTREE", "NONE")));
    assertNotEmpty(tracker);
  }

  @Test
  public void lastSubdirectoryBeforeParentFilesIsInconsistent() {
    ScanTracker tracker = register();
    tracker.notifyFileStatusSent(FilePath.of("d/x.txt"));
    try {
      // Reporting d done while its parent's files a.txt and b.txt are still pending throws
      // InconsistentStateException.
      tracker.notifyDirectoryStatusSent(FilePath.of("d"));
      fail();
    } catch (InconsistentStateException expected) {
    }
  }
}

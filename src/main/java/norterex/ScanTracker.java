package norterex;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for containing the state of currently incomplete scans.
 */
public class ScanTracker {
  private static final Logger LOG = LogFactory.getLogger("q.io.path.scanning");

  /**
   * Ancestors of a fixed source directory, without the root and "src".
   */
  public static final Set ignoredPaths;

  static {
    Set skipPaths = new HashSet(PathAncestors.ancestors(FilePath.of("src/dvcsbase/src/com/example")));
    skipPaths.remove(FilePath.ROOT);
    skipPaths.remove(FilePath.of("src"));
    ignoredPaths = Collections.unmodifiableSet(skipPaths);
  }

  /**
   * Returns true if operations on the specified path should be logged.
   */
  public static boolean isLogging(FilePath filePath) {
    return LOG.isDebugEnabled();
  }

  /**
   * Parent directory to list of pending files to be processed.
   */
  private final Map parentToPendingFiles = new HashMap();
  /**
   * Parent directory to the set of its subdirectories still pending.
   */
  private final Map parentToPendingSubdirectories = new HashMap();

  /**
   * Paths already reported versus paths still pending; checkEmpty requires the unscanned set to be
   * empty at the end.
   */
  private final PathStates scannedPaths;
  private final PathStates unscannedPaths;

  public ScanTracker() {
    scannedPaths = new PathStates();
    unscannedPaths = new PathStates();
  }

  /**
   * Registers the specified file as pending.
   */
  public void registerPendingFile(FilePath path) {
    if (isLogging(path))
      LOG.debug("registerPendingFile " + path);

    // Must use the same parent lookup as notifyFileStatusSent, otherwise the pending entry is
    // never cleared.
    FilePath parent = path.getParentPath();
    Set pendingFiles = (Set) parentToPendingFiles.get(parent);
    if (pendingFiles == null)
      parentToPendingFiles.put(parent, pendingFiles = new HashSet());
    pendingFiles.add(path);

    // The parent stays unscanned with FILE status until its last pending file is sent.
    StatusEntry unscanned = new StatusEntry(parent, FileStatus.FILE);
    unscannedPaths.addState(unscanned);

    logState();
  }

  /**
   * Registers the specified directory as pending.
   */
  public void registerPendingDirectory(FilePath path) {
    if (isLogging(path))
      LOG.debug("registerPendingDirectory " + path);

    FilePath parent = path.getParentPath();
    Set unprocessedInParent = (Set) parentToPendingSubdirectories.get(parent);
    if (unprocessedInParent == null)
      parentToPendingSubdirectories.put(parent, unprocessedInParent = new HashSet());
    unprocessedInParent.add(path);

    StatusEntry unscanned = new StatusEntry(path, FileStatus.DIRECTORY);
    unscannedPaths.addState(unscanned);

    logState();
  }

  /**
   * Notifies that status information has been sent to consumer for the specified file.
   */
  public void notifyFileStatusSent(FilePath path) {
    if (isLogging(path))
      LOG.debug("notifyFileStatusSent " + path);

    FilePath parent = path.getParentPath();
    Set unprocessedInParent = (Set) parentToPendingFiles.get(parent);
    // A file that was never registered is ignored.
    if (unprocessedInParent == null)
      return;
    unprocessedInParent.remove(path);
    // The parent is finished only when its last pending file has been sent.
    if (!unprocessedInParent.isEmpty())
      return;
    parentToPendingFiles.remove(parent);

    // The parent counts as DIRECTORY only when no subdirectories are pending; otherwise only its
    // files are marked scanned.
    FileStatus state = isNullOrEmpty((Set) parentToPendingSubdirectories.get(parent)) ? FileStatus.DIRECTORY : FileStatus.FILE;
    scannedPaths.addState(new StatusEntry(parent, state));

    // removeState drops the entry only if this state covers the stored one.
    unscannedPaths.removeState(parent, state);

    logState();
  }

  /**
   * Notifies that status information has been sent to consumer for the specified directory.
   */
  public void notifyDirectoryStatusSent(FilePath path) {
    if (isLogging(path))
      LOG.debug("notifyDirectoryStatusSent " + path);

    // Being reached gives the directory at least a NONE entry.
    scannedPaths.addState(new StatusEntry(path, FileStatus.NONE));

    // Upgraded to DIRECTORY only when no files or subdirectories are pending under it.
    if (isNullOrEmpty((Set) parentToPendingSubdirectories.get(path)) &&
            isNullOrEmpty((Set) parentToPendingFiles.get(path))) {
      unscannedPaths.removeState(path, FileStatus.DIRECTORY);
      scannedPaths.addState(new StatusEntry(path, FileStatus.DIRECTORY));
    }

    FilePath parent = path.getParentPath();
    Set unprocessedInParent = (Set) parentToPendingSubdirectories.get(parent);
    if (unprocessedInParent == null)
      return;
    unprocessedInParent.remove(path);
    if (!unprocessedInParent.isEmpty())
      return;

    // Requires the parent's files to be finished before its last pending subdirectory.
    Checks.isTrue(isNullOrEmpty((Set) parentToPendingFiles.get(parent)));

    parentToPendingSubdirectories.remove(parent);

    // getParentPath may yield null; the map entry for that key is still removed above.
    if (parent != null) {
      scannedPaths.addPath(parent, FileStatus.DIRECTORY);
      unscannedPaths.removeState(parent, FileStatus.DIRECTORY);
    }

    logState();
  }

  /**
   * Meant for the end of a scan; any pending file, subdirectory or unscanned state throws.
   */
  public void checkEmpty() {
    if (!parentToPendingFiles.isEmpty() || !parentToPendingSubdirectories.isEmpty() ||
            !unscannedPaths.isEmpty())
      throw new InconsistentStateException(parentToPendingFiles + "\n" +
              parentToPendingSubdirectories + "\n" +
              unscannedPaths);
  }

  /**
   * Collects the current states of the scanned paths from the specified results.
   *
   * @see #checkEmpty()
   */
  public Set collectStates(ScanResults results) {
    Set result = new HashSet();

    List list = scannedPaths.toList();
    for (Iterator i = list.iterator(); i.hasNext(); ) {
      StatusEntry entry = (StatusEntry) i.next();
      FilePath path = entry.getPath();

      // Paths the results know nothing about are left out.
      FileStatus actual = results.statusOf(path, false);
      if (actual == null) continue;

      // Limits the reported state to what this tracker actually scanned.
      FileStatus selected = FileStatus.intersect(actual, entry.getState());
      result.add(new StatusEntry(path, selected));
    }

    return result;
  }

  /**
   * Collects the states of paths that have not been scanned yet. States are taken
   * from the results where available, the remaining paths are resolved by the results.
   */
  public PathStates calculateUnscanned(ScanResults results) {
    if (LOG.isDebugEnabled())
      LOG.debug("Calculating unscanned paths for " + results);

    PathStates result = new PathStates();
    Set unresolvedPaths = new HashSet();

    // Simplified first so fewer paths are looked up and resolved.
    List unscanned = unscannedPaths.simplified();
    for (Iterator ui = unscanned.iterator(); ui.hasNext(); ) {
      StatusEntry unscannedState = (StatusEntry) ui.next();
      FilePath path = unscannedState.getPath();

      FileStatus actual = results.statusOf(path, false);

      // The results already contain a state for this path.
      if (actual != null) {
        result.addPath(path, actual);

        if (LOG.isDebugEnabled())
          LOG.debug("  Unscanned (but reached): " + unscannedState.getPath() + ":" + actual);
      }

      // Paths without a subtree state are resolved below
      if (actual != FileStatus.SUBTREE) {
        unresolvedPaths.add(path);
      }
    }
    // Everything without a SUBTREE state is resolved in one call, including paths already added
    // above.
    Set resolvedUnscanned = results.resolveUnscanned(unresolvedPaths, false, false);
    result.addAll(resolvedUnscanned);

    if (LOG.isDebugEnabled()) {
      LOG.debug("  Unscanned (not yet reached): " + resolvedUnscanned);
    }

    return result;
  }

  /**
   * Logs variable state if necessary.
   */
  private void logState() {
    // simplified() copies and sorts both sets, so it is skipped unless info logging is on.
    if (!LOG.isInfoEnabled())
      return;

    LOG.info("Scanned/unscanned states");
    LOG.info(" parentToPendingFiles=" + parentToPendingFiles);
    LOG.info(" parentToPendingDirectories=" + parentToPendingSubdirectories);
    LOG.info(" scannedPaths=" + scannedPaths.simplified());
    LOG.info(" unscannedPaths=" + unscannedPaths.simplified());
  }

  private static boolean isNullOrEmpty (Set paths) {
    return paths == null || paths.isEmpty();
  }
}

package norterex;

import java.util.Set;

/**
 * The results of a scan, which the caller supplies to {@link ScanTracker}.
 */
public interface ScanResults {
  /**
   * Returns the state of the path, or null where nothing is known of it.
   */
  FileStatus statusOf(FilePath path, boolean inherited);

  /**
   * Resolves the states of paths not yet scanned, as a Set of {@link StatusEntry}.
   */
  Set resolveUnscanned(Set paths, boolean recursive, boolean inherited);
}

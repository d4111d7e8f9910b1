package norterex;

/**
 * Receives the lines that a {@link LineSplitter} reads.
 */
interface LineSink {
  void add(Line line);
}

/*
 * Collects lines in arrival order for indexed access; readLines fills one by splitting a stream,
 * optionally replacing each terminator with the given separator bytes.
 */
package norterex;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link LineSink} that remembers all of the lines.
 *
 */
final class LineList implements LineSink {
  public static LineList readLines(InputStream stream, byte[] separator) throws IOException {
    LineList result = new LineList();
    new LineSplitter(separator).split(stream, result);
    return result;
  }

  private final List lines = new ArrayList();

  public LineList() {}

  public void add(Line line) {
    lines.add(line);
  }

  public int size() {
    return lines.size();
  }

  /**
   * Returns the stored line's starting position; an index outside 0..size()-1 throws from the
   * list.
   */
  public int getOffset(int line) {
    return get(line).getOffset();
  }

  public Line get(int line) {
    return (Line) lines.get(line);
  }
}

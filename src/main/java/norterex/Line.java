package norterex;

import java.util.Arrays;

/**
 * A line read from a stream: its bytes and the stream offset where it starts.
 * Lines are equal when their data is, wherever they stand.
 */
final class Line {
  private final int offset;
  private final byte[] data;

  Line(int offset, byte[] data) {
    this.offset = offset;
    this.data = data;
  }

  public int getOffset() {
    return offset;
  }

  public byte[] getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Line && Arrays.equals(data, ((Line) o).data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }
}

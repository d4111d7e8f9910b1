/*
 * Tests LineList.readLines and LineSplitter on ASCII byte streams, checking each line's bytes and
 * starting offset. read is also used by PairedDiffTest.
 */
package norterex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Reading a stream into lines with their offsets.
 */
public class LineListTest {
  static LineList read(String text, String separator) throws IOException {
    return LineList.readLines(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)),
        separator == null ? null : separator.getBytes(StandardCharsets.US_ASCII));
  }

  private static String[] texts(LineList lines) {
    String[] result = new String[lines.size()];
    for (int i = 0; i < result.length; i++)
      result[i] = new String(lines.get(i).getData(), StandardCharsets.US_ASCII);
    return result;
  }

  @Test
  public void readsLinesWithOffsets() throws IOException {
    // With separator "\n", both "\r\n" and a lone "\r" end a line and come out as "\n". Offsets
    // still count the bytes as read: cd starts at 4, after the four bytes of ab\r\n, then ef at 7,
    // the empty line at 10 and gh at 11.
    LineList lines = read("ab\r\ncd\ref\n\ngh", "\n");
    assertArrayEquals(new String[] {"ab\n", "cd\n", "ef\n", "\n", "gh"}, texts(lines));
    int[] offsets = new int[lines.size()];
    for (int i = 0; i < offsets.length; i++)
      offsets[i] = lines.getOffset(i);
    assertArrayEquals(new int[] {0, 4, 7, 10, 11}, offsets);
  }

  @Test
  public void nullSeparatorKeepsTerminators() throws IOException {
    // A null separator keeps each terminator as read, and the last line has none.
    assertArrayEquals(new String[] {"ab\r\n", "cd\r", "ef\n", "\n", "gh"},
        texts(read("ab\r\ncd\ref\n\ngh", null)));
  }

  @Test
  public void longLineComesWhole() throws IOException {
    LineList lines = new LineList();
    // With a first argument of 2, the eight-byte first line still comes out whole, and the next
    // line starts at offset 8.
    new LineSplitter(2, null).split(new ByteArrayInputStream("abcdefg\nh".getBytes(StandardCharsets.US_ASCII)), lines);
    assertArrayEquals(new String[] {"abcdefg\n", "h"}, texts(lines));
    assertEquals(8, lines.getOffset(1));
  }
}

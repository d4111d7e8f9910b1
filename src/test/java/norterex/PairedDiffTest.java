/*
 * Tests PairedDiff over an anonymous PairedSequence backed by two arrays. Equal elements on either
 * side get the same id, numbered in order of first appearance, and linesEqual compares those ids.
 */
package norterex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Paired diff over a caller's sequence.
 */
public class PairedDiffTest {
  /**
   * A caller's sequence over two arrays.
   */
  private static PairedSequence sequence(Object[] first, Object[] second) {
    return new PairedSequence() {
      public int firstCount() {
        return first.length;
      }

      public int secondCount() {
        return second.length;
      }

      public Object getFirst(int i) {
        return first[i];
      }

      public Object getSecond(int i) {
        return second[i];
      }
    };
  }

  @Test
  public void internsBothSidesAndComparesIds() throws Exception {
    PairedDiff diff = new PairedDiff(sequence(new Object[] {"a", "b", "a"}, new Object[] {"b", "c"}), new DiffContext());
    // "a" gets 0 and "b" gets 1. "c", first seen on the second side, gets 2, giving three unique
    // ids.
    assertArrayEquals(new int[] {0, 1, 0}, diff.getFirstHashes());
    assertArrayEquals(new int[] {1, 2}, diff.getSecondHashes());
    assertEquals(3, diff.getUniqueCount());
    assertTrue(diff.linesEqual(1, 0));
    assertFalse(diff.linesEqual(0, 1));
  }

  @Test
  public void equalLinesAtOtherOffsetsAreEqual() throws Exception {
    // Line equality uses bytes only, so y at offset 2 of the first stream equals y at offset 0 of
    // the second. x, y and z give three unique ids.
    LineList first = LineListTest.read("x\ny\n", null);
    LineList second = LineListTest.read("y\nz\n", null);
    PairedDiff diff = new PairedDiff(sequence(
        new Object[] {first.get(0), first.get(1)}, new Object[] {second.get(0), second.get(1)}), new DiffContext());
    assertTrue(diff.linesEqual(1, 0));
    assertFalse(diff.linesEqual(0, 0));
    assertEquals(3, diff.getUniqueCount());
  }
}

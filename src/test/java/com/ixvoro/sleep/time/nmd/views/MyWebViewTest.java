/*
 * Checks MyWebView's array helpers against plain Java references: the sorting routines against
 * Arrays.sort in both directions, the in-range quicksort against its bounds, plus join formatting,
 * in-place reverse, Integer-to-int conversion and blank-string checks. The Sort interface lets
 * every routine run through the same randomized loop, where indexes 1 and 4 mark the two quicksort
 * forms that skip empty input.
 */
package com.ixvoro.sleep.time.nmd.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

  /**
   * Gives each in-place sort one shape so that method references and the whole-array
   * quickSortRange lambda can share one array.
   */
  private interface Sort {
    void sort(int[] a, boolean ascending);
  }

  private final MyWebView view = new MyWebView(RuntimeEnvironment.getApplication());

  /**
   * Reference result: sorts a clone ascending, then swaps ends inward for descending; for example,
   * {3, -1, 3} gives {-1, 3, 3} or {3, 3, -1}. The input is left untouched.
   */
  private static int[] sorted(int[] a, boolean ascending) {
    int[] copy = a.clone();
    Arrays.sort(copy);
    if (!ascending) {
      for (int i = 0; i < copy.length / 2; i++) {
        int t = copy[i];
        copy[i] = copy[copy.length - 1 - i];
        copy[copy.length - 1 - i] = t;
      }
    }
    return copy;
  }

  @Test
  public void everySortOrdersBothWaysWithEqualKeysAndTinyArrays() {
    Sort[] sorts = {view::selectionSort, view::quickSort, view::insertionSort, view::bubbleSort,
        (a, asc) -> view.quickSortRange(a, 0, a.length - 1, asc)};
    // A fixed seed makes every case repeatable, and nextInt(6) - 2 yields values from -2 to 3, so
    // the 8 and 40 element arrays hold negatives and many equal keys.
    Random random = new Random(6);
    for (int s = 0; s < sorts.length; s++) {
      for (boolean ascending : new boolean[] {true, false}) {
        for (int n : new int[] {0, 1, 2, 3, 8, 40}) {
          // quickSort and quickSortRange need at least one element.
          if (n == 0 && (s == 1 || s == 4)) continue;
          int[] input = new int[n];
          for (int i = 0; i < n; i++) input[i] = random.nextInt(6) - 2;
          // The sorts work in place, so they get a copy and the original input stays available for
          // the expected value and the failure message.
          int[] actual = input.clone();
          sorts[s].sort(actual, ascending);
          assertArrayEquals("sort " + s + " " + ascending + " " + Arrays.toString(input),
              sorted(input, ascending), actual);
        }
      }
    }
  }

  @Test
  public void quickSortRangeTouchesOnlyItsInclusiveRange() {
    int[] a = {9, 5, 1, 4, 4, 0};
    // Inclusive bounds 1 to 4 sort only 5, 1, 4, 4, giving 1, 4, 4, 5, while 9 and 0 at the ends
    // stay where they are; the descending call then gives 5, 4, 4, 1.
    view.quickSortRange(a, 1, 4, true);
    assertArrayEquals(new int[] {9, 1, 4, 4, 5, 0}, a);
    view.quickSortRange(a, 1, 4, false);
    assertArrayEquals(new int[] {9, 5, 4, 4, 1, 0}, a);
  }

  @Test
  public void joinAddsNonBlankEndsAndDelimitersBetweenElements() {
    int[] ints = {1, 2, 3};
    assertEquals("[1; 2; 3]", view.join(ints, "[", "; ", "]"));
    assertEquals("[]", view.join(new int[0], "[", "; ", "]"));
    // A blank prefix such as " " is dropped rather than written, so the result starts with "1" and
    // not " 1".
    assertEquals("1-2-3", view.join(ints, " ", "-", ""));
    // A null delimiter is written as the text "null" between elements, and a single element gets
    // no delimiter at all.
    assertEquals("1null2null3", view.join(ints, null));
    assertEquals("7", view.join(new int[] {7}, null));
    assertEquals("1, 2, 3", view.join(ints));

    Object[] objects = {"a", null, 4};
    assertEquals("<a|null|4>", view.join(objects, "<", "|", ">"));
    // A null element and the null delimiter both print as "null": "a", "null", "null", "null",
    // "4".
    assertEquals("anullnullnull4", view.join(objects, null));
    assertEquals("a, null, 4", view.join(objects));
    // An empty array gives an empty string; the blank "\t" prefix and the null suffix add nothing.
    assertEquals("", view.join(new Object[0], "\t", ",", null));
  }

  @Test
  public void reverseToIntArrayAndBlankChecks() {
    Object[] odd = {"a", "b", "c"};
    // reverse swaps in place and returns the same array; with an odd length, the middle element
    // stays put.
    assertSame(odd, view.reverse(odd));
    assertArrayEquals(new Object[] {"c", "b", "a"}, odd);
    Object[] even = {1, 2, 3, 4};
    view.reverse(even);
    assertArrayEquals(new Object[] {4, 3, 2, 1}, even);
    assertArrayEquals(new Object[0], view.reverse(new Object[0]));

    assertArrayEquals(new int[] {3, -1, 0}, view.toIntArray(new Integer[] {3, -1, 0}));

    assertTrue(view.isBlank(null) && view.isBlank("") && view.isBlank(" \t "));
    assertFalse(view.isBlank(" x "));
    assertTrue(view.isNotBlank("x"));
    assertFalse(view.isNotBlank("  "));
  }
}

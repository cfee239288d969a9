/*
 * Pins CombinUtils behaviour with fixed inputs: combination counts and lists, digit parsing, and
 * array helpers.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class CombinUtilsTest {

	@Test
	public void counts() {
		// getCount(k, n) gives C(n, k): C(6, 2) = C(6, 4) = 15 and C(33, 6) = 1107568. A k above n
		// gives 0, and so does k = 0 with n = 6, while (0, 0) gives 1.
		assertEquals(15, CombinUtils.getCount(2, 6));
		assertEquals(15, CombinUtils.getCount(4, 6));
		assertEquals(1, CombinUtils.getCount(0, 0));
		assertEquals(0, CombinUtils.getCount(7, 6));
		assertEquals(0, CombinUtils.getCount(0, 6));
		assertEquals(1107568, CombinUtils.getCount(6, 33));
		assertEquals(5, CombinUtils.getCountLikeNum(2, 6));
	}

	@Test
	public void combinations() {
		// Combinations hold 1-based values in lexicographic order, while the index variant holds
		// 0-based positions; C(5, 3) = 10 puts {2, 3, 4} last, at index 9.
		List<int[]> list = CombinUtils.createCombination(2, 3);
		assertEquals(3, list.size());
		assertArrayEquals(new int[] { 1, 2 }, list.get(0));
		assertArrayEquals(new int[] { 1, 3 }, list.get(1));
		assertArrayEquals(new int[] { 2, 3 }, list.get(2));
		List<int[]> index = CombinUtils.createCombinationIndex(3, 5);
		assertEquals(CombinUtils.getCount(3, 5), index.size());
		assertArrayEquals(new int[] { 0, 1, 2 }, index.get(0));
		assertArrayEquals(new int[] { 2, 3, 4 }, index.get(9));
	}

	@Test
	public void digitConversions() {
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, CombinUtils.strToIntArray("1234"));
		// Digits come out with the most significant first.
		assertArrayEquals(new int[] { 9, 0, 5 }, CombinUtils.intToIntArray(905));
		assertEquals("1,2,3,4", CombinUtils.strToStrOfSplit("1234", ","));
		// With a separator, the whole string is trimmed before it is split, and a blank string
		// gives null.
		assertArrayEquals(new int[] { 3, 12, 7 }, CombinUtils.strToIntArray(" 3,12,7 ", ","));
		assertNull(CombinUtils.strToIntArray("  ", ","));
	}

	@Test
	public void arraysAndConsecutiveNumbers() {
		// Duplicates are dropped, and the rest keep the order in which they were first seen.
		assertArrayEquals(new int[] { 3, 1, 2 }, CombinUtils.filterRepeat(new int[] { 3, 1, 3, 2, 1 }));
		// Both 1s of the first array count against the single 1 of the second, which gives 2.
		assertEquals(2, CombinUtils.getArrSameArrCount(new int[] { 1, 1 }, new int[] { 1 }));
		assertArrayEquals(new int[] { 1, 2, 5 }, CombinUtils.maopao(new int[] { 5, 1, 2 }));
		assertEquals(9, CombinUtils.getMax(new int[] { 3, 9, 2 }));
		assertTrue(CombinUtils.checkConsecutiveNaturalNumbers(new int[] { 1, 4, 5, 6 }, 1, 3));
		assertFalse(CombinUtils.checkConsecutiveNaturalNumbers(new int[] { 1, 4, 5, 7 }, 1, 3));
		// With 4 and 3, the run 4, 5, 6 must all be present; a 7 in place of the 6 breaks it.
		assertTrue(CombinUtils.checkConsecutiveNaturalNumbersOfNum(new int[] { 1, 4, 5, 6 }, 4, 3));
		assertFalse(CombinUtils.checkConsecutiveNaturalNumbersOfNum(new int[] { 1, 4, 5, 7 }, 4, 3));
		// 起始数字不存在，或连续长度超出数组
		assertFalse(CombinUtils.checkConsecutiveNaturalNumbersOfNum(new int[] { 1, 4, 5, 6 }, 2, 2));
		assertFalse(CombinUtils.checkConsecutiveNaturalNumbersOfNum(new int[] { 1, 4, 5, 6 }, 5, 3));
	}
}

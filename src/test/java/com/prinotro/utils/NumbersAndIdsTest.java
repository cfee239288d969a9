/*
 * Checks random lottery picks, generated identifiers and prize-level text by their format.
 * lotteryNumbers draws 3000 picks from each of two generators, validates each one with checkPick,
 * and collects every ball seen to show that every value in range comes up. ids matches each
 * identifier against a pattern and checks how buildCode steps from a previous code. prizeLevels
 * checks how Level parses and prints its quoted key:value text and what default lists
 * BonusClassUtils gives for several lottery codes.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinotro.utils.bonusClass.BonusClassUtils;
import com.prinotro.utils.bonusClass.Level;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class NumbersAndIdsTest {

	/** 前区n个不重复、升序、在1..max内；后区k个在1..backMax内；出现过的号码记入fronts、backs */
	private static void checkPick(String pick, int n, int max, int k, int backMax, Set<Integer> fronts, Set<Integer> backs) {
		// A pick has the form "front#back", each part a comma list.
		String[] parts = pick.split("#");
		String[] front = parts[0].split(",");
		assertEquals(pick, n, front.length);
		Set<String> seen = new HashSet<String>();
		for (int i = 0; i < n; i++) {
			int ball = Integer.parseInt(front[i]);
			// seen.add returns false on a repeated ball, so a duplicate fails this check.
			assertTrue(pick, ball >= 1 && ball <= max && seen.add(front[i]));
			assertTrue(pick, i == 0 || Integer.parseInt(front[i - 1]) < ball);
			fronts.add(ball);
			// Front balls are zero-padded to two digits, such as "03".
			assertEquals(2, front[i].length());
		}
		String[] back = parts[1].split(",");
		assertEquals(pick, k, back.length);
		for (String b : back) {
			assertTrue(pick, Integer.parseInt(b) >= 1 && Integer.parseInt(b) <= backMax);
			backs.add(Integer.parseInt(b));
		}
		// Only the first two back balls are compared, which covers every pair when k is 1 or 2.
		assertTrue(pick, k == 1 || !back[0].equals(back[1]));
	}

	@Test
	public void lotteryNumbers() {
		Set<Integer> red = new HashSet<Integer>(), blue = new HashSet<Integer>();
		Set<Integer> front = new HashSet<Integer>(), back = new HashSet<Integer>();
		// With 3000 draws, the chance that any valid ball never appears is negligible, so the size
		// checks below are stable.
		for (int i = 0; i < 3000; i++) {
			checkPick(BuildLotteryNumber.ssq(), 6, 33, 1, 16, red, blue);
			checkPick(BuildLotteryNumber.dlt(), 5, 35, 2, 12, front, back);
		}
		// 每个号码都能摇出
		assertEquals(33, red.size());
		assertEquals(16, blue.size());
		assertEquals(35, front.size());
		assertEquals(12, back.size());
		StringBuffer sorted = new StringBuffer();
		// sort appends each value to the buffer in ascending order, each with a leading comma:
		// "12,03,33,07" gives ",03,07,12,33".
		BuildLotteryNumber.sort("12,03,33,07", sorted);
		assertEquals(",03,07,12,33", sorted.toString());
	}

	@Test
	public void ids() {
		assertTrue(OrderIdBuildUtils.buildTicketId().matches("3\\d{19}"));
		assertTrue(OrderIdBuildUtils.buildDiyCountOrderId().matches("07\\d{19}"));
		assertTrue(OrderIdBuildUtils.buildCqBatchId().matches("8\\d{19}"));
		assertTrue(OrderIdBuildUtils.buildOrderId().matches("04\\d{28}"));
		assertTrue(UserCodeBuildUtils.userCode().matches("\\d{20}"));
		assertTrue(UserCodeBuildUtils.userNameForUnion().matches("LM\\d{13}"));
		// null and " NULL " both start from 800001, and 800041 steps to 800042, but 899999 gives
		// 8100000 rather than 900000, so the code does not simply add one.
		assertEquals("800001", CooperationIdBuildUtils.buildCode(null));
		assertEquals("800001", CooperationIdBuildUtils.buildCode(" NULL "));
		assertEquals("800042", CooperationIdBuildUtils.buildCode("800041"));
		assertEquals("8100000", CooperationIdBuildUtils.buildCode("899999"));
		assertTrue(CooperationIdBuildUtils.buildPrivateKey().matches("[0-9a-zA-Z]{10}"));
	}

	@Test
	public void prizeLevels() {
		// An empty 't' is filled with a title taken from 'n', so 2 gives 二等奖.
		Level level = new Level("'n':2,'m':5000,'c':3,'a':4,'t':''");
		assertEquals("二等奖", level.getTitle());
		assertEquals("{'n':2,'m':5000,'c':3,'a':4,'t':'二等奖'}", level.toString());
		// Empty strings for total and amount print as 0 in toString, while toMap keeps an empty
		// 'm' as "" and reports a missing 'a' as cityCount "0".
		level.setTotal(new String(""));
		level.setAmount(new String(""));
		assertEquals("{'n':2,'m':0,'c':0,'a':4,'t':'二等奖'}", level.toString());
		Map<String, String> map = new Level("'n':10,'m':,'c':1,'t':'生肖'").toMap();
		assertEquals("10", map.get("classes"));
		assertEquals("", map.get("total"));
		assertEquals("生肖", map.get("title"));
		assertEquals("0", map.get("cityCount"));
		assertEquals("[{'n':1,'m':0,'c':0,'a':0,'t':'一等奖'},{'n':2,'m':0,'c':0,'a':0,'t':'二等奖'}]",
				BonusClassUtils.getDefaultBonusClassByLotteryCode("300"));
		assertTrue(BonusClassUtils.getDefaultBonusClassByLotteryCode("113").endsWith("{'n':18,'m':0,'c':0,'a':0,'t':'八等奖追加'}]"));
		// An unknown lottery code gives an empty list rather than null.
		assertEquals("[]", BonusClassUtils.getDefaultBonusClassByLotteryCode("999"));
	}
}

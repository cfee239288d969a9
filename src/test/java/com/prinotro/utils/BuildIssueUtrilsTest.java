/*
 * Tests the issue generators against the database from applicationContext.xml. Each test seeds the
 * last known issue, either through issueInit or by saving a MainIssue directly, then runs one
 * generator and checks the comma-separated names it returns and the times stored for chosen
 * issues. Stored rows are read back through the shared dao by lottery code and name.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinotro.bean.tms.MainIssue;
import com.prinotro.utils.bonusClass.BonusClassUtils;
import com.prinotro.utils.hibernate.HibernateUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BuildIssueUtrilsTest {

	private static HibernateUtil dao;

	@BeforeClass
	public static void context() {
		new ClassPathXmlApplicationContext("applicationContext.xml");
		// The context must be built first, because getBean reads the static context that building
		// it sets.
		dao = (HibernateUtil) SpringUtils.getBean("mainIssueDaoImpl");
	}

	private static Date d(String s) {
		return Utils.formatDate(s);
	}

	private static String s(Date d) {
		// Returns null for null, so times that were never set compare as null instead of throwing.
		return d == null ? null : Utils.formatDate2Str(d, "yyyy-MM-dd HH:mm:ss");
	}

	private static MainIssue stored(String code, String name) {
		// get(0) throws when no row matches, which fails the test; when several rows match, the
		// first one is used.
		return (MainIssue) dao.findList("from MainIssue o where o.lotteryCode=? and o.name=?", new Object[] { code, name }).get(0);
	}

	@Test
	public void ssqWeeklyFixedTimesWrapsYearAndLastIssue() {
		// Before ssqIssue runs, the last issue is expected to be empty; after it runs, the last
		// issue must equal the final name in the returned list.
		assertEquals("", BuildIssueUtrils.lastIssue());
		// Seed 2012150 ran from Tuesday 18 Dec to Thursday 20 Dec 2012.
		BuildIssueUtrils.issueInit("001", "2012150", d("2012-12-18 21:00:00"), d("2012-12-20 20:00:00"), d("2012-12-20 21:30:00"));
		String names = BuildIssueUtrils.ssqIssue();
		// 2012153 is the last 2012 name, and numbering then starts again at 2013001.
		assertTrue(names, names.startsWith("2012151,2012152,2012153,2013001,2013002,"));
		// 新期从上一期开始的次日算起；复式、截止、开奖时间同本期单式截止时间
		MainIssue i = stored("001", "2012152");
		// 2012152 runs from Sunday 23 Dec to Tuesday 25 Dec.
		assertEquals("2012-12-23 21:00:00", s(i.getStartTime()));
		assertEquals("2012-12-25 19:10:00", s(i.getSimplexTime()));
		assertEquals("2012-12-25 19:10:00", s(i.getEndTime()));
		assertEquals("2012-12-25 19:10:00", s(i.getDuplexTime()));
		assertEquals("2012-12-25 19:10:00", s(i.getBonusTime()));
		assertEquals(names.substring(names.lastIndexOf(',') + 1), BuildIssueUtrils.lastIssue());
	}

	@Test
	public void newYearStartsAtOne() {
		// 3D runs daily: seed 2012364 ends on 30 Dec, and 2012365 is expected to start that same
		// evening at 21:00.
		BuildIssueUtrils.issueInit("002", "2012364", d("2012-12-29 20:00:00"), d("2012-12-30 20:00:00"), d("2012-12-30 22:00:00"));
		String names = BuildIssueUtrils.l3dIssue();
		assertTrue(names, names.startsWith("2012365,2012366,2013001,2013002,"));
		assertEquals("2012-12-30 21:00:00", s(stored("002", "2012365").getStartTime()));
		BuildIssueUtrils.issueInit("003", "2012364", d("2012-12-29 20:00:00"), d("2012-12-30 20:00:00"), d("2012-12-30 22:00:00"));
		names = BuildIssueUtrils.l155Issue();
		assertTrue(names, names.startsWith("2012365,2012366,2013001,2013002,"));
		// 一年不足153期时，新年第一期也从001开始
		BuildIssueUtrils.issueInit("005", "2012140", d("2012-12-17 21:00:00"), d("2012-12-19 20:00:00"), d("2012-12-19 22:00:00"));
		// Six more 2012 names follow seed 2012140 before the year changes.
		names = BuildIssueUtrils.df61Issue();
		assertTrue(names, names.startsWith("2012141,2012142,2012143,2012144,2012145,2012146,2013001,"));
	}

	@Test
	public void dltWeeklyWithLotteryOffsets() {
		// Seed 2012150 ends on Saturday 22 Dec at 20:00, and its draw is at 22:00.
		BuildIssueUtrils.issueInit("113", "2012150", d("2012-12-19 20:00:00"), d("2012-12-22 20:00:00"), d("2012-12-22 22:00:00"));
		String names = BuildIssueUtrils.dltIssue();
		assertTrue(names, names.startsWith("2012151,2012152,2012153,2012154,2012155,2013001,2013002,"));
		MainIssue sat = stored("113", "2012151");
		// 2012151 starts at the seed's endTime and ends on Monday 24 Dec at 20:00; the 113 offsets
		// of 1800 s and 3600 s give 19:30 and 19:00, and the draw keeps the seed's 22:00.
		assertEquals("2012-12-22 20:00:00", s(sat.getStartTime()));
		assertEquals("2012-12-24 20:00:00", s(sat.getEndTime()));
		assertEquals("2012-12-24 19:30:00", s(sat.getSimplexTime()));
		assertEquals("2012-12-24 19:00:00", s(sat.getDuplexTime()));
		assertEquals("2012-12-24 22:00:00", s(sat.getBonusTime()));
		assertEquals(BonusClassUtils.getDefaultBonusClassByLotteryCode("113"), sat.getBonusClass());
		MainIssue wed = stored("113", "2012153");
		// 2012153 runs from Wednesday 26 Dec to Saturday 29 Dec, both times at 20:00.
		assertEquals("2012-12-26 20:00:00", s(wed.getStartTime()));
		assertEquals("2012-12-29 20:00:00", s(wed.getEndTime()));
	}

	@Test
	public void p3DailyWithYearReset() {
		// The seed ends on 30 Dec at 20:00, with its draw at 22:00.
		BuildIssueUtrils.issueInit("108", "2012364", d("2012-12-29 20:00:00"), d("2012-12-30 20:00:00"), d("2012-12-30 22:00:00"));
		String names = BuildIssueUtrils.p3Issue();
		assertTrue(names, names.startsWith("2012365,2012366,2013001,2013002,"));
		assertEquals(300, names.split(",").length);
		MainIssue i = stored("108", "2013001");
		// 2013001 lasts one day from 1 Jan at 20:00; the 108 offsets of 1800 s and 3600 s give
		// 19:30 and 19:00, and the draw keeps 22:00.
		assertEquals("2013-01-01 20:00:00", s(i.getStartTime()));
		assertEquals("2013-01-02 20:00:00", s(i.getEndTime()));
		assertEquals("2013-01-02 19:30:00", s(i.getSimplexTime()));
		assertEquals("2013-01-02 19:00:00", s(i.getDuplexTime()));
		assertEquals("2013-01-02 22:00:00", s(i.getBonusTime()));
	}

	@Test
	public void p5BonusKeepsTheSeedsTimeOfDay() {
		BuildIssueUtrils.issueInit("109", "2012100", d("2012-04-09 20:00:00"), d("2012-04-10 20:00:00"), d("2012-04-10 21:30:00"));
		BuildIssueUtrils.p5Issue();
		MainIssue i = stored("109", "2012105");
		// Issues are daily: 2012105 is five issues after the seed, which ended on 10 Apr, so it
		// ends on 15 Apr, and its draw keeps the seed's 21:30.
		assertEquals("2012-04-15 20:00:00", s(i.getEndTime()));
		assertEquals("2012-04-15 21:30:00", s(i.getBonusTime()));
	}

	@Test
	public void l115IntradayIssues() {
		// Takes the day as text and builds that day's issues without a seed; each name is the date
		// plus a two-digit number from 01 to 65.
		String names = BuildIssueUtrils.l115Issue("2012-10-08");
		String[] arr = names.split(",");
		assertEquals(65, arr.length);
		assertEquals("2012100801", arr[0]);
		assertEquals("2012100865", arr[64]);
		MainIssue first = stored("107", "2012100801");
		assertEquals("2012-10-08 09:00:00", s(first.getStartTime()));
		// The first issue lasts 10 minutes; duplexTime is 180 s before endTime, matching the 107
		// offset, simplexTime equals endTime, and the draw comes 2 minutes later.
		assertEquals("2012-10-08 09:10:00", s(first.getEndTime()));
		assertEquals("2012-10-08 09:10:00", s(first.getSimplexTime()));
		assertEquals("2012-10-08 09:07:00", s(first.getDuplexTime()));
		assertEquals("2012-10-08 09:12:00", s(first.getBonusTime()));
		assertEquals("-", first.getBonusNumber());
		MainIssue last = stored("107", "2012100865");
		// The expected times fit a 12-minute step: 09:00 + 64 × 12 min = 21:48, and 21:48 + 12 min
		// gives the 22:00 draw.
		assertEquals("2012-10-08 21:48:00", s(last.getStartTime()));
		assertEquals("2012-10-08 22:00:00", s(last.getBonusTime()));
	}

	@Test
	public void sfcFootballNamesOnly() {
		MainIssue seed = new MainIssue();
		seed.setLotteryCode("300");
		seed.setName("2012150");
		seed.setStartTime(d("2012-12-29 10:00:00"));
		// Seeded by saving a row directly, with only code, name and start set.
		dao.saveObject(seed);
		String names = BuildIssueUtrils.sfcIssue();
		assertTrue(names, names.startsWith("2012151,2012152,2013001,"));
		assertEquals(300, names.split(",").length);
		MainIssue i = stored("300", "2012151");
		assertEquals("0", i.getPrizePool());
		// Football issues are expected to get a prize pool of "0" and no startTime.
		assertNull(i.getStartTime());
	}

	@Test
	public void nonNumericSeedNameReturnsNull() {
		MainIssue seed = new MainIssue();
		seed.setLotteryCode("004");
		seed.setName("2012ABC");
		dao.saveObject(seed);
		// The stored 004 name is not a number, so qlcIssue is expected to return null rather than
		// throw.
		assertNull(BuildIssueUtrils.qlcIssue());
	}

	@Test
	public void cqsscPrintsTheDaysIssues() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// cqsscIssue returns "" and prints one line per issue, so its output is captured here;
		// finally restores System.out even when the assertion fails.
		System.setOut(new PrintStream(buf));
		try {
			assertEquals("", BuildIssueUtrils.cqsscIssue("2013-02-23"));
		} finally {
			System.setOut(out);
		}
		String[] lines = buf.toString().trim().split("\n");
		// There are 120 issues a day, each named yyMMdd plus a three-digit number. 001 to 023 run
		// 5 minutes each to 01:55 (23 × 5 = 115 min), and 024 spans the gap to 10:00. 025 to 096
		// run 10 minutes each to 22:00 (72 × 10 = 720 min), and 097 to 120 run 5 minutes each to
		// midnight (24 × 5 = 120 min). In each line checked, duplexTime is one minute before
		// endTime.
		assertEquals(120, lines.length);
		assertEquals("issue:130223001|statTime:2013-02-23 00:00:00|duplexTime:2013-02-23 00:04:00|endTime:2013-02-23 00:05:00", lines[0]);
		assertTrue(lines[22], lines[22].endsWith("endTime:2013-02-23 01:55:00"));
		assertEquals("issue:130223024|statTime:2013-02-23 01:55:00|duplexTime:2013-02-23 09:59:00|endTime:2013-02-23 10:00:00", lines[23]);
		assertEquals("issue:130223025|statTime:2013-02-23 10:00:00|duplexTime:2013-02-23 10:09:00|endTime:2013-02-23 10:10:00", lines[24]);
		assertTrue(lines[95], lines[95].endsWith("endTime:2013-02-23 22:00:00"));
		assertEquals("issue:130223120|statTime:2013-02-23 23:55:00|duplexTime:2013-02-23 23:59:00|endTime:2013-02-24 00:00:00", lines[119]);
	}
}

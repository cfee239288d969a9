/*
 * Produces random lottery picks as text. ssq takes six distinct red balls and one blue ball, and
 * dlt takes five distinct front balls and two distinct back balls, each looked up by a
 * Utils.intRandom key. The static block fills the four lookup maps before any draw. Main balls are
 * ordered by the recursive sort, and the groups are joined with "#".
 */
package com.prinotro.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成彩票号码
 * 
 * @ClassName BuildLotteryNumber
 */

public class BuildLotteryNumber {

	private static Map<Integer, String> ssqRedNumber = new HashMap<Integer, String>();
	private static Map<Integer, String> ssqBlueNumber = new HashMap<Integer, String>();
	private static Map<Integer, String> dltQNumber = new HashMap<Integer, String>();
	private static Map<Integer, String> dltHNumber = new HashMap<Integer, String>();

	static {
		forInstance_ssq();
	}

	public static void forInstance_ssq() {
		// Key 0 maps to the same text as key 1, so a key of 0 looks up the same ball as key 1.
		ssqRedNumber.put(0, Utils.fullByZero(1, 2));
		ssqBlueNumber.put(0, Utils.fullByZero(1, 2));

		dltQNumber.put(0, Utils.fullByZero(1, 2));
		dltHNumber.put(0, Utils.fullByZero(1, 2));

		for (int i = 1; i <= 33; i++) {
			ssqRedNumber.put(i, Utils.fullByZero(i, 2));
			if (i <= 16) {
				ssqBlueNumber.put(i, Utils.fullByZero(i, 2));
			}
		}

		for (int i = 1; i <= 35; i++) {
			dltQNumber.put(i, Utils.fullByZero(i, 2));
			if (i <= 12) {
				dltHNumber.put(i, Utils.fullByZero(i, 2));
			}
		}
	}

	/**
	 * 双色球
	 */
	public static String ssq() {
		StringBuilder buffer = new StringBuilder();
		Map<String, String> temp = new HashMap<String, String>();
		for (int i = 0; i < 6;) {
			String ball = ssqRedNumber.get(Utils.intRandom(33));
			// Draws repeat until enough distinct balls are found; a null lookup or a ball already
			// in temp is skipped without counting.
			if (ball != null && !temp.containsKey(ball)) {
				temp.put(ball, ball);
				buffer.append(",").append(ball);
				i++;
			}
		}
		StringBuffer end = new StringBuffer();
		// buffer.substring(1) drops the leading comma before sorting, and end.substring(1) on
		// return drops the comma that sort puts first.
		sort(buffer.substring(1), end);
		end.append("#");
		end.append(ssqBlueNumber.get(Utils.intRandom(16)));
		return end.substring(1);
	}

	/**
	 * 大乐透
	 */
	public static String dlt() {
		StringBuilder buffer = new StringBuilder();
		Map<String, String> temp = new HashMap<String, String>();
		Map<String, String> tempH = new HashMap<String, String>();
		for (int i = 0; i < 5;) {
			String ball = dltQNumber.get(Utils.intRandom(35));
			if (ball != null && !temp.containsKey(ball)) {
				temp.put(ball, ball);
				buffer.append(",").append(ball);
				i++;
			}
		}
		StringBuffer end = new StringBuffer();
		sort(buffer.substring(1), end);
		end.append("#");

		StringBuilder bufferH = new StringBuilder();
		for (int i = 0; i < 2;) {
			String ball = dltHNumber.get(Utils.intRandom(12));
			if (ball != null && !tempH.containsKey(ball)) {
				tempH.put(ball, ball);
				bufferH.append(",").append(ball);
				i++;
			}
		}
		end.append(bufferH.substring(1));
		return end.substring(1);
	}

	/**
	 * Recursive selection sort: picks the entry with the smallest Utils.formatInt value, appends
	 * it to buffer and recurses on the rest. For "12,5,8" it appends 5, then 8, then 12, leaving
	 * ",5,8,12".
	 */
	public static void sort(String number, StringBuffer buffer) {
		String temp = new StringBuilder(",").append(number).toString();
		String[] arr = number.split(",");
		int min = 0;
		String sub = null;
		for (String s : arr) {
			int c = Utils.formatInt(s, 0);
			if (min == 0) {
				min = c;
				sub = s;
			}
			if (c < min) {
				min = c;
				sub = s;
			}
		}
		// Removing ",sub" from the comma-prefixed copy leaves the remaining entries still
		// comma-prefixed, or an empty string once the last entry is taken.
		temp = temp.replace(new StringBuilder(",").append(sub).toString(), "");
		buffer.append(",").append(sub);
		if (!temp.equals("")) {
			sort(temp.substring(1), buffer);
		}
	}

	public static void main(String[] args) {
		for (int i = 0; i < 100; i++) {
			System.out.println(BuildLotteryNumber.dlt());
		}
	}
}

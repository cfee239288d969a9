/*
 * Builds the default prize-level text for a lottery code from a static table of level numbers that
 * is filled when the class loads.
 */
package com.prinotro.utils.bonusClass;

import java.util.HashMap;
import java.util.Map;

/**
 * 各彩种的默认奖级信息
 * @ClassName: BonusClassUtils
 */
public class BonusClassUtils {

	//彩种编号 -> 奖级(Level.classes)
	private static Map<String, int[]> classesMap = new HashMap<String, int[]>();

	static {
		classesMap.put("001", new int[] { 1, 2, 3, 4, 5, 6 });
		classesMap.put("002", new int[] { 1, 2, 3 });
		classesMap.put("003", new int[] { 1, 2, 3 });
		classesMap.put("004", new int[] { 1, 2, 3, 4, 5, 6, 7 });
		classesMap.put("005", new int[] { 1, 2, 3, 4, 5, 6, 10 });
		classesMap.put("107", new int[] { 1 });
		classesMap.put("108", new int[] { 1, 2, 3 });
		classesMap.put("109", new int[] { 1 });
		classesMap.put("110", new int[] { 1, 2, 3, 4, 5, 6 });
		classesMap.put("111", new int[] { 1, 2, 3 });
		// Level numbers are written out in array order and need not run without gaps: 113 jumps
		// from 8 to 11.
		classesMap.put("113", new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 13, 14, 15, 16, 17, 18 });
		classesMap.put("300", new int[] { 1, 2 });
		classesMap.put("301", new int[] { 1 });
		classesMap.put("302", new int[] { 1 });
	}

	/**
	 * 金额、注数为0的默认奖级，如 [{'n':1,'m':0,'c':0,'a':0,'t':'一等奖'},...]；未知彩种返回"[]"
	 */
	public static String getDefaultBonusClassByLotteryCode(String lotteryCode) {
		StringBuilder sb = new StringBuilder();
		int[] classes = classesMap.get(lotteryCode);
		if (classes != null) {
			for (int c : classes) {
				Level level = new Level();
				level.setClasses(c);
				// Each level gets a leading comma, and the first comma is cut off below: two
				// levels give "[a,b]" and one gives "[a]".
				sb.append(",").append(level.toString());
			}
		}
		return "[" + (sb.length() > 0 ? sb.substring(1) : "") + "]";
	}
}

/*
 * Static helpers for lottery-style combinatorics and small int-array chores. They count
 * combinations, list every m-of-n combination as int arrays and parse digit strings. They also
 * check membership, overlap, duplicates and runs of consecutive numbers. Both combination lists
 * come from one recursive filler.
 */
package com.prinotro.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合排列工具集
 * 
 * isInArr(int,int[]) 判断数字是否在数组中
 * 
 * 
 */

public class CombinUtils {

	/**
	 * 组合数
	 * 
	 * @param m
	 *            选取个数
	 * @param n
	 *            总数
	 * @return 组合数
	 */
	public static int getCount(int m, int n) {
		// m equal to n gives 1, even when both are 0; otherwise an m or n of 0, or an m above n,
		// gives 0.
		if (m == n) {
			return 1;
		} else if (m == 0 || n == 0 || m > n) {
			return 0;
		} else {
			int sum = 1;
			// Uses C(n,m)=C(n,n-m) to keep the larger m, which leaves fewer factors. The product
			// (m+1)…n is held in an int before any division. For getCount(2,6), m becomes 4, sum =
			// 5*6 = 30, and 30/2 = 15.
			if (2 * m < n)
				m = n - m;
			for (int i = m + 1; i <= n; i++) {
				sum *= i;
			}
			for (int i = n - m; i > 1; i--) {
				sum /= i;
			}
			return sum;
		}
	}

	/**
	 * 组合数乘以 m/n
	 * 
	 * @param m
	 *            选取个数
	 * @param n
	 *            总数
	 */
	public static int getCountLikeNum(int m, int n) {
		// Multiplying before dividing truncates only once: getCountLikeNum(2,6) = 15*2/6 = 5.
		return getCount(m, n) * m / n;
	}

	public static void main(String[] args) {
		System.out.println(getCount(2, 6));
	}

	/**
	 * Sets intArray[index] to each value from i to j and recurses one position on, with the window
	 * shifted by one. j reaches max exactly at the last position, where a clone is stored so that
	 * later overwrites leave saved results intact. createCombination(2,3) yields [1,2], [1,3],
	 * [2,3].
	 */
	private static void createCombinationIndexFun(int i, int j, int min,
			int max, int[] intArray, int index, List<int[]> list) {
		for (; i <= j; i++) {
			intArray[index] = i;
			if (max == j)
				list.add(intArray.clone());
			else
				createCombinationIndexFun(i + 1, j + 1, min, max, intArray,
						index + 1, list);
		}
	}

	/**
	 * 获取组合列表
	 * 
	 * @param m
	 *            选多少个
	 * @param n
	 *            最大范围，例如：1到10
	 * @return Index组合的Index列表，列表中用int[]表示每一个组合数组的数字
	 */
	public static List<int[]> createCombinationIndex(int m, int n) {
		List<int[]> list = new ArrayList<int[]>();
		int[] c = new int[m];
		// Indexes run 0-based: the first position spans 0..n-m and the last reaches n-1;
		// createCombination uses values 1..n instead.
		createCombinationIndexFun(0, n - m, m, n - 1, c, 0, list);
		return list;
	}

	/**
	 * 获取组合列表
	 * 
	 * @param m
	 *            选多少个
	 * @param n
	 *            最大范围，例如：1到10
	 * @return 组合列表
	 */
	public static List<int[]> createCombination(int m, int n) {
		List<int[]> list = new ArrayList<int[]>();
		int[] c = new int[m];
		createCombinationIndexFun(1, n - m + 1, m, n, c, 0, list);
		return list;
	}

	/**
	 * 把以分隔符隔开的数字字符串转换成int型数组
	 * 
	 * @param str
	 * @param split
	 * @return int[]
	 */
	public static int[] strToIntArray(String str, String split) {
		// Null or blank input gives null. split treats its argument as a regex, and a non-numeric
		// piece throws NumberFormatException.
		if (str == null || "".equals(str.trim())) {
			return null;
		}
		String[] strArray = str.trim().split(split);
		int[] num = new int[strArray.length];
		for (int i = 0; i < strArray.length; i++) {
			num[i] = Integer.parseInt(strArray[i]);
		}
		return num;
	}

	public static int[] intToIntArray(int num) {
		// Splitting on "" breaks the text into single characters, so 305 gives [3,0,5].
		String[] strArray = String.valueOf(num).trim().split("");
		int[] numArray = new int[strArray.length];
		for (int i = 0; i < strArray.length; i++) {
			numArray[i] = Integer.parseInt(strArray[i]);
		}
		return numArray;
	}

	/**
	 * 把相连续的数字字符串转换成int型数组
	 * 
	 * @param num
	 * @return int[]
	 */
	public static int[] strToIntArray(String num) {
		String[] strArray = num.trim().split("");
		int[] numArray = new int[strArray.length];
		for (int i = 0; i < strArray.length; i++) {
			numArray[i] = Integer.parseInt(strArray[i]);
		}
		return numArray;
	}

	/**
	 * 字符串以数字间特殊字符来分割开过
	 * 
	 * @param num
	 * @param split
	 * @return "1,2,3,4"
	 */
	public static String strToStrOfSplit(String num, String split) {
		StringBuffer stringBuffer = new StringBuffer();
		// "1234" with "," gives "1,2,3,4", with no separator after the last character.
		String[] strArray = num.trim().split("");
		for (int i = 0; i < strArray.length; i++) {
			stringBuffer.append(strArray[i]);
			if (i != (strArray.length - 1)) {
				stringBuffer.append(split);
			}
		}
		return stringBuffer.toString();
	}

	/**
	 * 比较两个数组中相同的元素个数
	 * 
	 * @param x
	 * @param y
	 * @return int
	 */
	public static int getArrSameArrCount(int[] x, int[] y) {
		int count = 0;
		// Every equal pair counts, so repeats are counted more than once: [1,1] against [1] gives
		// 2.
		for (int i = 0; i < x.length; i++) {
			for (int j = 0; j < y.length; j++) {
				if (x[i] == y[j]) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * 数组从小到大排序
	 * 
	 * @param num
	 * @return int[]
	 */
	public static int[] maopao(int[] num) {
		// Sorts in place; the returned array is the argument itself.
		for (int i = 0; i < num.length - 1; i++) {
			for (int j = 0; j < num.length - i - 1; j++) {
				if (num[j] > num[j + 1]) {
					int temp = num[j];
					num[j] = num[j + 1];
					num[j + 1] = temp;
				}
			}
		}
		return num;
	}

	public static int getMax(int[] num) {
		// An empty array throws ArrayIndexOutOfBoundsException.
		int max = num[0];
		for (int tNum : num) {
			if (max < tNum) {
				max = tNum;
			}
		}
		return max;
	}

	/**
	 * 判断数字是否在数组中
	 * 
	 * @param num
	 * @param numarr
	 * @return boolean
	 */
	public static boolean isInArr(int num, int[] numarr) {
		boolean temp = false;
		for (int i = 0; i < numarr.length; i++) {
			if (numarr[i] == num) {
				temp = true;
				break;
			}
		}
		return temp;
	}

	/**
	 * 判断数字是否在数组中
	 * 
	 * @param num
	 * @param numarr
	 * @return boolean
	 */
	public static boolean isInArr(int num, List<Integer> numarr) {
		boolean temp = false;
		for (int i = 0; i < numarr.size(); i++) {
			// Each Integer is unboxed, so the comparison is by value.
			if (numarr.get(i) == num) {
				temp = true;
				break;
			}
		}
		return temp;
	}

	/**
	 * 去除重复数组元素中的重复
	 * 
	 * @param num
	 * @return
	 */
	public static int[] filterRepeat(int[] num) {
		// Keeps the first occurrence of each value in order: [3,1,3,2] gives [3,1,2].
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < num.length; i++) {
			if (!isInArr(num[i], list)) {
				list.add(num[i]);
			}
		}
		int[] tNum = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			tNum[i] = list.get(i);
		}
		return tNum;
	}

	/**
	 * 检查自然数组是否连续
	 * 
	 * @param numArr
	 * @param startIndex
	 * @param len
	 * @return
	 */
	public static boolean checkConsecutiveNaturalNumbers(int[] numArr,
			int startIndex, int len) {
		boolean isCon = true;
		// Each of the len elements from startIndex must exceed the previous one by one; a len of 0
		// or 1 gives true. For [4,5,6,9] from index 0 with length 3, the result is true.
		for (int i = startIndex + 1; i < (startIndex + len); i++) {
			if ((numArr[i - 1] + 1) != numArr[i]) {
				return false;
			}
		}
		return isCon;
	}

	/**
	 * 检查自然数组是否连续
	 * 
	 * @param numArr
	 * @param startNum
	 * @param len
	 * @return
	 */
	public static boolean checkConsecutiveNaturalNumbersOfNum(int[] numArr,
			int startNum, int len) {
		boolean isCon = false;
		int i;
		int index = -1;
		// There is no break, so the last position holding startNum is used.
		for (i = 0; i < numArr.length; i++) {
			if (numArr[i] == startNum) {
				index = i;
			}
		}
		if (-1 == index) {
			return isCon;
		}
		// A run reaching past the end throws, and that is reported as false: [1,2,3] from 2 with
		// length 3 fails.
		try {
			for (i = index; i < (index + len - 1); i++) {
				if ((numArr[i] + 1) != numArr[i + 1]) {
					return isCon;
				}
			}
			isCon = true;
		} catch (Exception e) {
			return isCon;
		}
		return isCon;
	}
}

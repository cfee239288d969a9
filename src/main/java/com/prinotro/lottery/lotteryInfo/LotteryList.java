/*
 * Static lookup from a lottery code to its LotteryClass deadline offsets, filled once when the
 * class loads and only read after that.
 */
package com.prinotro.lottery.lotteryInfo;

import com.prinotro.lottery.lotteryInfo.bean.LotteryClass;

import java.util.HashMap;
import java.util.Map;

/**
 * 各彩种的截止设置
 * @ClassName: LotteryList
 */
public class LotteryList {

	private static Map<String, LotteryClass> map = new HashMap<String, LotteryClass>();

	static {
		// The arguments are seconds before endTime, first for single bets and then for multiple
		// bets; for 113 the tests expect an end of 20:00 to give 19:30 and 19:00.
		map.put("001", new LotteryClass(1800, 3600)); //双色球
		map.put("002", new LotteryClass(1800, 3600)); //3D
		map.put("003", new LotteryClass(1800, 3600)); //15选5
		map.put("004", new LotteryClass(1800, 3600)); //七乐彩
		map.put("005", new LotteryClass(1800, 3600)); //东方6+1
		// Short offsets for the 107 intraday issues; the tests expect duplexTime 180 s, that is 3
		// minutes, before endTime.
		map.put("107", new LotteryClass(60, 180)); //11选5，每期600秒
		map.put("108", new LotteryClass(1800, 3600)); //排列三
		map.put("109", new LotteryClass(1800, 3600)); //排列五
		map.put("110", new LotteryClass(1800, 3600)); //七星彩
		map.put("111", new LotteryClass(1800, 3600)); //22选5
		map.put("113", new LotteryClass(1800, 3600)); //大乐透
		map.put("300", new LotteryClass(3600, 7200)); //胜负彩
		map.put("301", new LotteryClass(3600, 7200)); //六场半全场
		map.put("302", new LotteryClass(3600, 7200)); //四场进球
	}

	/**
	 * 按彩种编号取设置，未知编号返回null
	 */
	public static LotteryClass getLotteryClass(String lotteryCode) {
		return map.get(lotteryCode);
	}
}

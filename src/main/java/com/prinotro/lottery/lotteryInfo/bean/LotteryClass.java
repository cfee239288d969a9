/*
 * Immutable pair of deadline offsets in seconds; only the constructor sets them, and there are no
 * setters.
 */
package com.prinotro.lottery.lotteryInfo.bean;

/**
 * 彩种截止设置：单式、复式投注比官方截止时间提前的秒数
 * @ClassName: LotteryClass
 */
public class LotteryClass {
	//单式提前截止秒数
	private int dashi;
	//复式提前截止秒数
	private int early;

	public LotteryClass(int dashi, int early) {
		this.dashi = dashi;
		this.early = early;
	}

	public int getDashi() {
		return dashi;
	}

	public int getEarly() {
		return early;
	}
}

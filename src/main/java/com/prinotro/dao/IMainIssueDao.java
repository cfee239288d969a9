package com.prinotro.dao;

import com.prinotro.bean.tms.MainIssue;

/**
 * 期次DAO
 * @ClassName: IMainIssueDao
 */
public interface IMainIssueDao {

	/**
	 * 该彩种期号最大的已存期次，没有时返回null
	 */
	MainIssue getMainIssueEndForCreate(String lotteryCode);

	/**
	 * 保存期次
	 */
	void save(MainIssue mainIssue);
}

/*
 * Issue DAO that hands queries and saves to the inherited HibernateUtil helpers.
 */
package com.prinotro.dao.impl;

import com.prinotro.bean.tms.MainIssue;
import com.prinotro.dao.IMainIssueDao;
import com.prinotro.utils.hibernate.HibernateUtil;

import java.util.List;

/**
 * 期次DAO，基于HibernateUtil
 * @ClassName: MainIssueDaoImpl
 */
public class MainIssueDaoImpl extends HibernateUtil implements IMainIssueDao {

	public MainIssue getMainIssueEndForCreate(String lotteryCode) {
		// Sorting by name in descending text order puts the latest fixed-width issue first; an
		// empty list gives null.
		List<?> list = findList("from MainIssue o where o.lotteryCode=? order by o.name desc", new Object[] { lotteryCode });
		return list.isEmpty() ? null : (MainIssue) list.get(0);
	}

	public void save(MainIssue mainIssue) {
		saveObject(mainIssue);
	}
}

/*
 * Member lookups through the inherited HibernateUtil query helpers.
 */
package com.prinotro.service.impl;

import com.prinotro.bean.user.Member;
import com.prinotro.service.IMemberService;
import com.prinotro.utils.hibernate.HibernateUtil;

import java.util.List;

/**
 * 合作会员服务，基于HibernateUtil
 * @ClassName: MemberServiceImpl
 */
public class MemberServiceImpl extends HibernateUtil implements IMemberService {

	public Member getMemberBySid(String sid) {
		// sid is unique, so at most one row matches; an empty list gives null.
		List<?> list = findList("from Member o where o.sid=?", new Object[] { sid });
		return list.isEmpty() ? null : (Member) list.get(0);
	}
}

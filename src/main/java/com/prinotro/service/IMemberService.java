package com.prinotro.service;

import com.prinotro.bean.user.Member;

/**
 * 合作会员服务
 * @ClassName: IMemberService
 */
public interface IMemberService {

	/**
	 * 按sid查会员，没有时返回null
	 */
	Member getMemberBySid(String sid);
}

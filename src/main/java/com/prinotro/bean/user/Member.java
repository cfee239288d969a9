/*
 * JPA entity for one cooperation partner: the sid that identifies it and the private key kept with
 * it; MemberServiceImpl looks partners up by sid.
 */
package com.prinotro.bean.user;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Proxy;

/**
 * 合作会员：sid由CooperationIdBuildUtils.buildCode生成，私钥由buildPrivateKey生成
 * @ClassName: Member
 */
@Entity
@Table(name = "MEMBER")
@Proxy(lazy = false)
public class Member {
	@Id
	@GeneratedValue
	private Long id;
	//合作者ID
	@Column(unique = true)
	private String sid;
	//私钥
	@Column(name = "private_key")
	private String privateKey;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}
}

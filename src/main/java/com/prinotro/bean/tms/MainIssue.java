/*
 * JPA entity for one issue of one lottery, stored in TMS_MAIN_ISSUE; the issue generators fill it,
 * and MainIssueDaoImpl saves it and reads it back. Its times run in order for each issue: sale
 * opens at startTime, single and multiple bets close at simplexTime and duplexTime, official sale
 * ends at endTime, and the draw follows at bonusTime. lazy = false makes Hibernate return the
 * loaded object itself rather than a lazy proxy.
 */
package com.prinotro.bean.tms;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Proxy;

/**
 * 彩票期次
 * @ClassName: MainIssue
 */
@Entity
@Table(name = "TMS_MAIN_ISSUE")
@Proxy(lazy = false)
public class MainIssue {
	/**
	 * Ids come from the database sequence SEQ_TMS_MAIN_ISSUE; allocationSize 1 makes each insert
	 * take the next sequence value instead of a block reserved in memory.
	 */
	@Id
	@SequenceGenerator(name = "SEQ_TMS_MAIN_ISSUE", sequenceName = "SEQ_TMS_MAIN_ISSUE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_TMS_MAIN_ISSUE")
	private Long id;
	//彩种编号
	@Column(name = "lottery_code")
	private String lotteryCode;
	//期号
	private String name;
	//期次状态
	private Integer status;
	//出票状态
	@Column(name = "send_status")
	private Integer sendStatus;
	//开奖状态
	@Column(name = "bonus_status")
	private Integer bonusStatus;
	//开奖号码
	@Column(name = "bonus_number")
	private String bonusNumber;
	//奖池
	@Column(name = "prize_pool")
	private String prizePool;
	//运营商派奖
	@Column(name = "operators_award")
	private Integer operatorsAward;
	//开售时间
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time")
	private Date startTime;
	//单式截止时间
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "simplex_time")
	private Date simplexTime;
	//复式截止时间
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "duplex_time")
	private Date duplexTime;
	//官方截止时间
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_time")
	private Date endTime;
	//开奖时间
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "bonus_time")
	private Date bonusTime;
	//奖级信息
	@Column(name = "bonus_class", length = 4000)
	private String bonusClass;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLotteryCode() {
		return lotteryCode;
	}

	public void setLotteryCode(String lotteryCode) {
		this.lotteryCode = lotteryCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}

	public Integer getBonusStatus() {
		return bonusStatus;
	}

	public void setBonusStatus(Integer bonusStatus) {
		this.bonusStatus = bonusStatus;
	}

	public String getBonusNumber() {
		return bonusNumber;
	}

	public void setBonusNumber(String bonusNumber) {
		this.bonusNumber = bonusNumber;
	}

	public String getPrizePool() {
		return prizePool;
	}

	public void setPrizePool(String prizePool) {
		this.prizePool = prizePool;
	}

	public Integer getOperatorsAward() {
		return operatorsAward;
	}

	public void setOperatorsAward(Integer operatorsAward) {
		this.operatorsAward = operatorsAward;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * For 113 the tests expect simplexTime 1800 s and duplexTime 3600 s before endTime, as
	 * LotteryList sets: an end of 20:00 gives 19:30 and 19:00.
	 */
	public Date getSimplexTime() {
		return simplexTime;
	}

	public void setSimplexTime(Date simplexTime) {
		this.simplexTime = simplexTime;
	}

	public Date getDuplexTime() {
		return duplexTime;
	}

	public void setDuplexTime(Date duplexTime) {
		this.duplexTime = duplexTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getBonusTime() {
		return bonusTime;
	}

	public void setBonusTime(Date bonusTime) {
		this.bonusTime = bonusTime;
	}

	/**
	 * Holds the default prize-level text from BonusClassUtils; the column length caps it at 4000
	 * characters.
	 */
	public String getBonusClass() {
		return bonusClass;
	}

	public void setBonusClass(String bonusClass) {
		this.bonusClass = bonusClass;
	}
}

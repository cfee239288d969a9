/*
 * Creates lottery issue records and saves them through the mainIssueDaoImpl bean taken from
 * SpringUtils. Most generators load the latest stored issue for one lottery code and step forward
 * a day at a time from its start. Each candidate is named as the four-digit year plus a
 * three-digit sequence, and it is saved only when its numeric name exceeds the highest seen so
 * far; the saved names are returned joined by commas. Generators that load a LotteryClass set the
 * duplex time to the end time minus getEarly seconds, and most of them set the simplex time to the
 * end time minus getDashi seconds.
 */
package com.prinotro.utils;

import com.prinotro.bean.tms.MainIssue;
import com.prinotro.dao.IMainIssueDao;
import com.prinotro.lottery.lotteryInfo.LotteryList;
import com.prinotro.lottery.lotteryInfo.bean.LotteryClass;
import com.prinotro.utils.bonusClass.BonusClassUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static methods. Each generator fetches its own DAO and builds its own calendars, so
 * calls share no state apart from what the DAO stores.
 */
public class BuildIssueUtrils {

	/**
	 * Creates issues for code "001" on Sunday, Tuesday and Thursday over the 360 days after the
	 * latest stored issue's start. Returns the saved names joined by commas, "" when none are
	 * saved, or null when Utils.formatInt gives null for the part of the stored name after its
	 * first four characters. A stored issue for the code is required, since lstMain.getName() is
	 * called without a check.
	 */
	public static String ssqIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("001");
		// The first four characters are taken as the year, so a stored name 2012039 gives a
		// sequence of 39.
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		Date date = lstMain.getStartTime();
		calBegin.setTime(date);
		// Each new issue starts at 21:00:00 on its draw day. The stored start supplies only the
		// date; its hour, minute and second are replaced.
		calBegin.set(Calendar.HOUR_OF_DAY, 21);
		calBegin.set(Calendar.MINUTE, 0);
		calBegin.set(Calendar.SECOND, 0);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		// End times are fixed at 19:10:00. calEnd moves in step with calBegin, so the day gap
		// between the stored start and end carries over: a stored start on Tuesday with its end on
		// Thursday makes every new issue end two days after it starts.
		calEnd.set(Calendar.HOUR_OF_DAY, 19);
		calEnd.set(Calendar.MINUTE, 10);
		calEnd.set(Calendar.SECOND, 0);
		MainIssue mainIssue;
		// nowIssue holds the highest numeric name seen. It starts at the stored one, for example
		// 2012039, and each saved issue raises it, so the saved names keep growing within one
		// call.
		int n,nowIssue = Utils.formatInt(lstMain.getName(),0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			n = calBegin.get(Calendar.DAY_OF_WEEK);
			// Only these three weekdays create issues; on other days the loop just moves both
			// calendars on. DAY_OF_WEEK is compared with Calendar constants, so the check does not
			// depend on the locale's first day of the week.
			if ((n == Calendar.SUNDAY) || (n == Calendar.TUESDAY) || (n == Calendar.THURSDAY)) {
				// After 153, or on the first draw day of a later year, the sequence goes back to 1.
				// If the year has not changed, that name, for example 2012001, is not greater than
				// nowIssue, so the else branch applies.
				if (lstInt >= 153 || calBegin.get(Calendar.YEAR) > lasYear) {
					lasYear = calBegin.get(Calendar.YEAR);
					lstInt = 1;
				} else {
					lstInt++;
				}
				String lotteryName = calBegin.get(Calendar.YEAR) + Utils.fullByZero(lstInt, 3);
				if(Utils.formatInt(lotteryName, 0) > nowIssue) {
					nowIssue = Utils.formatInt(lotteryName, 0);
					mainIssue = new MainIssue();
					mainIssue.setName(lotteryName);
					mainIssue.setLotteryCode("001"); 				//彩种编号:双色球
					mainIssue.setStartTime(calBegin.getTime());
					mainIssue.setSimplexTime(calEnd.getTime());
					// The duplex, end and bonus times are the new issue's simplex time.
					mainIssue.setDuplexTime(calEnd.getTime());

					mainIssue.setEndTime(calEnd.getTime());				
					mainIssue.setStatus(0);//state
					mainIssue.setSendStatus(0);//ordersend
					mainIssue.setBonusTime(calEnd.getTime());// bonustime
					mainIssue.setBonusStatus(0);//bonustate
					mainIssue.setPrizePool("0");
					str.append(",");
					str.append(mainIssue.getName());
					mainIssueDao.save(mainIssue);	
				} else {
					// A rejected name resets the counter to 0, so the next draw day in the same
					// year builds the year followed by 001.
					lstInt = 0;
				}
			}
			// Both calendars move one day on every pass, draw day or not, so the 360 passes cover
			// 360 calendar days.
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		// With 2012040 and 2012041 saved, str holds ",2012040,2012041", and the substring drops
		// the leading comma.
		if(str.length() < 1) return"";
		return str.substring(1);
	}	
	
	/**
	 * Creates one issue per calendar day for code "002". The sequence has no cap here; it goes
	 * back to 1 when calBegin enters a new year.
	 */
	public static String l3dIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue mainIssue;
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("002");
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		Date date = lstMain.getStartTime();
		calBegin.setTime(date);
		calBegin.set(Calendar.HOUR_OF_DAY, 21);
		calBegin.set(Calendar.MINUTE, 0);
		calBegin.set(Calendar.SECOND, 0);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		calEnd.set(Calendar.HOUR_OF_DAY, 19);
		calEnd.set(Calendar.MINUTE, 10);
		calEnd.set(Calendar.SECOND, 0);
		// With a stored 2012039, the first pass in the same year builds 2012040. That name is
		// above nowIssue, so it is saved, and nowIssue becomes 2012040.
		int nowIssue = Utils.formatInt(lstMain.getName(), 0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			// The sequence rises on every pass, and a day in a later year starts it again at 001.
			// For example, 2012366 is followed by 2013001.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)+ Utils.fullByZero(lstInt, 3);
			if(Utils.formatInt(lotteryName, 0) > nowIssue) {
				nowIssue = Utils.formatInt(lotteryName, 0);
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("002"); 			//彩种编号
				mainIssue.setStartTime(calBegin.getTime());
				mainIssue.setSimplexTime(calEnd.getTime());
				// The duplex, end and bonus times all take the 19:10 end time; only the start uses
				// calBegin.
				mainIssue.setDuplexTime(calEnd.getTime());
				mainIssue.setEndTime(calEnd.getTime());
				mainIssue.setStatus(0);//state
				mainIssue.setSendStatus(0);//ordersend
				mainIssue.setBonusTime(calEnd.getTime());//bonustime
				mainIssue.setBonusStatus(0);//bonustate
				mainIssue.setOperatorsAward(0);
				mainIssue.setPrizePool("0");
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);	
			} else {
				// After a rejected name the next pass adds one to 0, so within the same year it
				// tries the year followed by 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}	
	
	/**
	 * Daily generator for code "003" with the same timing as l3dIssue. Starts are at 21:00:00 and
	 * ends at 19:10:00, and both move one day per pass over 360 passes. Returns the saved names
	 * joined by commas, "" when none are saved, or null when the sequence part of the stored name
	 * gives null.
	 */
	public static String l155Issue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("003");
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		
		Date date = lstMain.getStartTime();
		calBegin.setTime(date);
		calBegin.set(Calendar.HOUR_OF_DAY, 21);
		calBegin.set(Calendar.MINUTE, 0);
		calBegin.set(Calendar.SECOND, 0);
		
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		calEnd.set(Calendar.HOUR_OF_DAY, 19);
		calEnd.set(Calendar.MINUTE, 10);
		calEnd.set(Calendar.SECOND, 0);
		MainIssue mainIssue;
		int nowIssue = Utils.formatInt(lstMain.getName(), 0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			// A day in a later year than the last one starts the sequence again at 001.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)+ Utils.fullByZero(lstInt, 3);
			// Only a name above the highest so far is saved. For example, with the stored 2012039
			// the first candidate in the same year is 2012040.
			if(Utils.formatInt(lotteryName,0) > nowIssue) {
				nowIssue = Utils.formatInt(lotteryName,0);
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("003"); //彩种编号
				mainIssue.setStartTime(calBegin.getTime());
				mainIssue.setSimplexTime(calEnd.getTime());
				mainIssue.setDuplexTime(calEnd.getTime());
				mainIssue.setEndTime(calEnd.getTime());
				mainIssue.setStatus(0);//state
				mainIssue.setSendStatus(0);//ordersend
				mainIssue.setBonusTime(calEnd.getTime());//bonustime
				mainIssue.setBonusStatus(0);//bonustate
				mainIssue.setOperatorsAward(0);
				mainIssue.setPrizePool("0");
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);	
			} else {
				// A rejected name sets the counter to 0, so the next day builds the year followed
				// by 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}	
	
	/**
	 * Same scheme as ssqIssue for code "004", on Monday, Wednesday and Friday. The sequence wraps
	 * after 153.
	 */
	public static String qlcIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("004");
		int nowIssue;
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		Date date = lstMain.getStartTime();
		calBegin.setTime(date);
		calBegin.set(Calendar.HOUR_OF_DAY, 21);
		calBegin.set(Calendar.MINUTE, 0);
		calBegin.set(Calendar.SECOND, 0);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		calEnd.set(Calendar.HOUR_OF_DAY, 19);
		calEnd.set(Calendar.MINUTE, 10);
		calEnd.set(Calendar.SECOND, 0);
		MainIssue mainIssue;
		int n;
		nowIssue = Utils.formatInt(lstMain.getName(),0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			n = calBegin.get(Calendar.DAY_OF_WEEK);
			// Monday, Wednesday and Friday are the only draw days here; the other days only move
			// the calendars.
			if ((n == Calendar.MONDAY) || (n== Calendar.WEDNESDAY) || (n==Calendar.FRIDAY)){
				if (lstInt >= 153 || calBegin.get(Calendar.YEAR) > lasYear) {
					lasYear = calBegin.get(Calendar.YEAR);
					lstInt = 1;
				} else {
					lstInt++;
				}
				String lotteryName = calBegin.get(Calendar.YEAR)	+ Utils.fullByZero(lstInt, 3);
				// The year prefix is read from calBegin at the time of the check. So when the draw
				// days cross into a new year, the first one is named with that year followed by
				// 001.
				if(Utils.formatInt(lotteryName,0) > nowIssue) {
					nowIssue = Utils.formatInt(lotteryName,0);
					mainIssue = new MainIssue();
					mainIssue.setName(lotteryName);
					mainIssue.setLotteryCode("004"); 			//彩种编号-7乐彩
					mainIssue.setStartTime(calBegin.getTime());
					mainIssue.setSimplexTime(calEnd.getTime());
					mainIssue.setDuplexTime(calEnd.getTime());
					mainIssue.setEndTime(calEnd.getTime());
					mainIssue.setStatus(0);//state
					mainIssue.setSendStatus(0);//ordersend
					mainIssue.setBonusTime(calEnd.getTime());//bonustime
					mainIssue.setBonusStatus(0);//bonustate
					mainIssue.setOperatorsAward(0);
					mainIssue.setPrizePool("0");
					str.append(",");
					str.append(mainIssue.getName());
					mainIssueDao.save(mainIssue);	
				} else {
					// After a rejected name the counter drops to 0, so the next draw day in that
					// year tries the year followed by 001.
					lstInt = 0;
				}
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}	
	
	/**
	 * Same scheme for code "005", on Monday, Wednesday and Saturday.
	 */
	public static String df61Issue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("005");
		int nowIssue;
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		Date date = lstMain.getStartTime();
		calBegin.setTime(date);
		calBegin.set(Calendar.HOUR_OF_DAY, 21);
		calBegin.set(Calendar.MINUTE, 0);
		calBegin.set(Calendar.SECOND, 0);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		calEnd.set(Calendar.HOUR_OF_DAY, 19);
		calEnd.set(Calendar.MINUTE, 10);
		calEnd.set(Calendar.SECOND, 0);
		MainIssue mainIssue;
		int n;
		nowIssue = Utils.formatInt(lstMain.getName(),0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			n = calBegin.get(Calendar.DAY_OF_WEEK);
			// 360 passes over three draw days a week give about 154 draw days, so the 153 cap on
			// the sequence can be reached inside one call.
			if ((n == Calendar.MONDAY) || (n== Calendar.WEDNESDAY) || (n==Calendar.SATURDAY)){
				if (lstInt >= 153 || calBegin.get(Calendar.YEAR) > lasYear) {
					lasYear = calBegin.get(Calendar.YEAR);
					lstInt = 1;
				} else {
					lstInt++;
				}
				String lotteryName = calBegin.get(Calendar.YEAR)	+ Utils.fullByZero(lstInt, 3);
				// A saved issue raises nowIssue, so later candidates in the same call must exceed
				// it as well.
				if(Utils.formatInt(lotteryName,0) > nowIssue) {
					nowIssue = Utils.formatInt(lotteryName,0);
					mainIssue = new MainIssue();
					mainIssue.setName(lotteryName);
					mainIssue.setLotteryCode("005"); 			//彩种编号-东方61选5
					mainIssue.setStartTime(calBegin.getTime());
					mainIssue.setSimplexTime(calEnd.getTime());
					mainIssue.setDuplexTime(calEnd.getTime());
					mainIssue.setEndTime(calEnd.getTime());
					mainIssue.setStatus(0);//state
					mainIssue.setSendStatus(0);//ordersend
					mainIssue.setBonusTime(calEnd.getTime());//bonustime
					mainIssue.setBonusStatus(0);//bonustate
					mainIssue.setOperatorsAward(0);
					mainIssue.setPrizePool("0");
					str.append(",");
					str.append(mainIssue.getName());
					mainIssueDao.save(mainIssue);	
				} else {
					lstInt = 0;
				}
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	/**
	 * Creates issues for code "113" on Monday, Wednesday and Saturday over the 300 days after the
	 * latest stored issue's start. Unlike ssqIssue it keeps the stored times of day, has no 153
	 * cap, tracks a separate bonus calendar and derives the simplex and duplex times from the
	 * code's LotteryClass. Returns the saved names joined by commas, "" when none are saved, or
	 * null when the sequence part gives null.
	 */
	public static String dltIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		Calendar calBonus = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("113");
		int nowIssue;
		int lasYear;
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		// The LotteryClass supplies getDashi and getEarly in seconds. It must exist whenever an
		// issue is saved, because both values are read from it then.
		LotteryClass ltc=LotteryList.getLotteryClass("113");
		if (lstInt == null) return null;
		Date date;
		date = lstMain.getStartTime();
		calBegin.setTime(date);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		// The bonus calendar starts at the stored bonus time and moves with the other two, so it
		// keeps its offset from the end time.
		date   = lstMain.getBonusTime(); 
		calBonus.setTime(date);

		MainIssue mainIssue;
		int n,year;
		
		lasYear=calBegin.get(Calendar.YEAR);
		nowIssue = Utils.formatInt(lstMain.getName(),  0);
		for (int i = 1; i <= 300; i++) {
			// The calendars advance at the top of the loop, so the first candidate is the day
			// after the stored start and the last is 300 days after it.
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
			calBonus.add(Calendar.DATE, 1);
			n = calBegin.get(Calendar.DAY_OF_WEEK);
			year = calBegin.get(Calendar.YEAR);

			if ((n == Calendar.MONDAY) || (n== Calendar.WEDNESDAY) || (n==Calendar.SATURDAY)){
				// There is no 153 cap here: only a change of year restarts the sequence at 001.
				if (year > lasYear) {
					lasYear = year;
					lstInt = 1;
				}else{
					lstInt++;
				}
				String lotteryName = calBegin.get(Calendar.YEAR)
						+ Utils.fullByZero(lstInt, 3);
				
				if(Utils.formatInt(lotteryName,0) > nowIssue) {
					
					nowIssue = Utils.formatInt(lotteryName,0);
					
					mainIssue = new MainIssue();
					mainIssue.setName(lotteryName);
					mainIssue.setLotteryCode("113"); 	
					mainIssue.setStartTime(calBegin.getTime());
					
					// These shifts stay in calEnd and calBonus. With a stored Wednesday start and
					// a Saturday end, the first Saturday sees calEnd on Tuesday, and -1 moves it
					// to Monday. The next Monday keeps its Wednesday end. The next Wednesday sees
					// Friday, and +1 moves it to Saturday. So issues run Saturday to Monday,
					// Monday to Wednesday and Wednesday to Saturday.
					if(n==Calendar.WEDNESDAY) {
						calEnd.add(Calendar.DATE, 1);
						calBonus.add(Calendar.DATE, 1);
					}
					if(n == Calendar.SATURDAY ) {
						calEnd.add(Calendar.DATE, -1);
						calBonus.add(Calendar.DATE, -1);
					}
					
					Calendar simplex = Calendar.getInstance();
					simplex.setTime(calEnd.getTime());
					// Example: an end of 20:00:00 with a getDashi of 600 gives a simplex time of
					// 19:50:00. The duplex time below uses getEarly the same way.
					simplex.add(Calendar.SECOND, ltc.getDashi() * -1);
					
					mainIssue.setSimplexTime(simplex.getTime());
					mainIssue.setEndTime(calEnd.getTime());
					mainIssue.setBonusTime(calBonus.getTime());
					
					Calendar duplex = Calendar.getInstance();
					duplex.setTime(calEnd.getTime());
					duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
					
					mainIssue.setDuplexTime(duplex.getTime());
					mainIssue.setPrizePool("0");
					mainIssue.setStatus(0);
					mainIssue.setSendStatus(0);
					mainIssue.setBonusStatus(0);
					mainIssue.setOperatorsAward(0);
					mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode("113"));
					str.append(",");
					str.append(mainIssue.getName());
					
					mainIssueDao.save(mainIssue);
				} else {
					// A rejected name sets the counter to 0, so the next draw day in the same year
					// builds the year followed by 001.
					lstInt = 0;
				}
			}
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	/**
	 * Same scheme as dltIssue for code "110", on Tuesday, Friday and Sunday. The end and bonus
	 * times move +1 day on Tuesday and -1 day on Friday, and these shifts stay in the calendars.
	 */
	public static String qxcIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		Calendar calBonus = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("110");
		int nowIssue;
		int lasYear;
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		LotteryClass ltc=LotteryList.getLotteryClass("110");
		
		if (lstInt == null) return null;
		Date date;
		date = lstMain.getStartTime();
		calBegin.setTime(date);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		date   = lstMain.getBonusTime(); 
		calBonus.setTime(date);
		MainIssue mainIssue;
		int year,n;
		
		lasYear=calBegin.get(Calendar.YEAR);
		nowIssue = Utils.formatInt(lstMain.getName(),  0);
		for (int i = 1; i <= 300; i++) {
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
			calBonus.add(Calendar.DATE, 1);
			// The day-of-week test looks at calBegin, so the draw days are fixed by the start
			// date, whatever day calEnd has reached.
			n = calBegin.get(Calendar.DAY_OF_WEEK);
			year = calBegin.get(Calendar.YEAR);
			if ((n == Calendar.TUESDAY) || (n== Calendar.FRIDAY) || (n==Calendar.SUNDAY)){
				if (year > lasYear) {
					lasYear = year;
					lstInt = 1;
				} else {
					lstInt++;
				}
				String lotteryName = calBegin.get(Calendar.YEAR)
						+ Utils.fullByZero(lstInt, 3);
				
				if(Utils.formatInt(lotteryName,0) > nowIssue) {

					nowIssue = Utils.formatInt(lotteryName, 0);
					mainIssue = new MainIssue();
					mainIssue.setName(lotteryName);
					mainIssue.setLotteryCode("110"); 	
					mainIssue.setStartTime(calBegin.getTime());
					
					// With a stored Tuesday start and a Friday end, the first Friday sees calEnd
					// on Monday, and -1 gives Sunday. The next Sunday keeps its Tuesday end. The
					// next Tuesday sees Thursday, and +1 gives Friday. So issues run Friday to
					// Sunday, Sunday to Tuesday and Tuesday to Friday.
					if(n==Calendar.TUESDAY) {
						calEnd.add(Calendar.DATE, 1);
						calBonus.add(Calendar.DATE, 1);
					}
					if(n == Calendar.FRIDAY ) {
						calEnd.add(Calendar.DATE, -1);
						calBonus.add(Calendar.DATE, -1);
					}
					Calendar simplex = Calendar.getInstance();
					simplex.setTime(calEnd.getTime());
					simplex.add(Calendar.SECOND, ltc.getDashi() * -1);		
					mainIssue.setSimplexTime(simplex.getTime());
					
					mainIssue.setEndTime(calEnd.getTime());
					mainIssue.setBonusTime(calBonus.getTime());
					
					Calendar duplex = Calendar.getInstance();
					duplex.setTime(calEnd.getTime());
					duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
					
					mainIssue.setDuplexTime(duplex.getTime());
					mainIssue.setPrizePool("0");
					mainIssue.setStatus(0);
					mainIssue.setSendStatus(0);
					mainIssue.setBonusStatus(0);
					mainIssue.setOperatorsAward(0);
					mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode("110"));
					str.append(",");
					str.append(mainIssue.getName());
					mainIssueDao.save(mainIssue);	
				} else {
					// After a rejected name the next draw day in the same year tries the year
					// followed by 001.
					lstInt = 0;
				}
			}
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	/**
	 * Daily generator for code "111" over 360 passes. The stored start and end times of day are
	 * kept, the bonus time equals the end time, and the simplex and duplex times come from the
	 * code's LotteryClass. Returns the saved names joined by commas, "" when none are saved, or
	 * null when the sequence part gives null.
	 */
	public static String r2x5Issue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		Calendar calBegin = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("111");
		int nowIssue;
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		LotteryClass ltc=LotteryList.getLotteryClass("111");
		
		if (lstInt == null) return null;
		Date date;
		date = lstMain.getStartTime();
		calBegin.setTime(date);
		date = lstMain.getEndTime();
		calEnd.setTime(date);
		MainIssue mainIssue;
		
		nowIssue = Utils.formatInt(lstMain.getName(),  0);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first date tried is the day after the stored issue's start.
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		for (int i = 1; i <= 360; i++) {
			// A day in a later year than the last one starts the sequence again at 001. The year
			// prefix comes from calBegin alone.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)
					+ Utils.fullByZero(lstInt, 3);
			// nowIssue is not raised inside this branch, so every candidate is compared only with
			// the stored issue's number.
			if(Utils.formatInt(lotteryName,0) > nowIssue) {
				
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("111");  		
				mainIssue.setStartTime(calBegin.getTime());
				Calendar simplex = Calendar.getInstance();
				simplex.setTime(calEnd.getTime());
				simplex.add(Calendar.SECOND, ltc.getDashi() * -1);		
				mainIssue.setSimplexTime(simplex.getTime());
				
				mainIssue.setEndTime(calEnd.getTime());
				// Here the bonus time is the end time itself, with no separate bonus calendar.
				mainIssue.setBonusTime(calEnd.getTime());
				Calendar duplex = Calendar.getInstance();
				duplex.setTime(calEnd.getTime());
				duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
				mainIssue.setDuplexTime(duplex.getTime());
				mainIssue.setPrizePool("0");
				mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode("111"));
				mainIssue.setStatus(0);//state
				mainIssue.setSendStatus(0);//ordersend
				mainIssue.setBonusStatus(0);//bonustate
				mainIssue.setOperatorsAward(0);
				
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);	
			} else {
				// A rejected name sets the counter to 0, so the next pass in the same year builds
				// the year followed by 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	/**
	 * Builds and saves 65 consecutive issues for code "107" on the given day. The argument must be
	 * a date text that Utils.formatDate accepts once " 09:00:00" is appended. No stored issue is
	 * read, and every built issue is saved. Returns the names joined by commas.
	 */
	public static String l115Issue(String startDate) {
		StringBuilder str = new StringBuilder();
		
		startDate += " 09:00:00";

					Calendar cal = Calendar.getInstance();
					cal.setTime(Utils.formatDate(startDate));
					IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
					
					// Names are the day as yyyyMMdd followed by a two-digit count from 01 to 65.
					SimpleDateFormat formatIssue = new SimpleDateFormat("yyyyMMdd");
					String inputString = formatIssue.format(cal.getTime());
		
					LotteryClass ltc=LotteryList.getLotteryClass("107");
					
					for (int i = 1; i <= 65; i++) {
						String lotteryName = inputString + Utils.fullByZero(i, 2);
						MainIssue mainIssue = new MainIssue();
						mainIssue.setName(lotteryName);
						mainIssue.setLotteryCode("107");
						//彩种编号-广东115
						mainIssue.setStartTime(cal.getTime());
						
						// Each issue runs 600 seconds to its end and simplex time, then 120 more
						// seconds to its bonus time, which is also the next issue's start. So
						// issues are 12 minutes apart: issue 1 runs 09:00 to 09:10 with its bonus
						// at 09:12, and issue 65 starts at 21:48, ends at 21:58 and has its bonus
						// at 22:00.
						cal.add(Calendar.SECOND, 600);
						mainIssue.setSimplexTime(cal.getTime());

						Calendar duplex = Calendar.getInstance();
						duplex.setTime(cal.getTime());
						// The duplex time is taken from cal before the 120-second step, so it is
						// counted back from the end, not from the bonus time.
						duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
						
						mainIssue.setDuplexTime(duplex.getTime());

						mainIssue.setEndTime(cal.getTime());
						mainIssue.setStatus(0);
						//state
						mainIssue.setSendStatus(0);
						//ordersend
						cal.add(Calendar.SECOND, 120);
						mainIssue.setBonusTime(cal.getTime());
						//bonustime
						mainIssue.setBonusStatus(0);
						//bonustate
						mainIssue.setOperatorsAward(0);
						// Of the generators in this class, only this one sets a bonus number, and
						// it uses "-".
						mainIssue.setBonusNumber("-");
						mainIssue.setPrizePool("0");
						str.append(",");
						str.append(mainIssue.getName());
						mainIssueDao.save(mainIssue);
						}

								if(str.length() < 1) return "";
								return str.substring(1);
					}
	/**
	 * Returns the name of the latest stored issue for code "001", or "" when the DAO returns null.
	 */
	public static String lastIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("001");
		if(lstMain != null) return lstMain.getName();
		return "";
	}	
	/**
	 * Creates one issue per calendar day for code "300" over 300 passes. It sets only the name,
	 * the code and the prize pool; no times or statuses are set. Returns the saved names joined by
	 * commas, "" when none are saved, or null when the sequence part gives null.
	 */
	public static String sfcIssue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("300");
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		
		Date date = lstMain.getStartTime();
		Calendar calBegin = Calendar.getInstance();
		calBegin.setTime(date);
		int lasYear = calBegin.get(Calendar.YEAR);
		// The first candidate is the day after the stored start. With a stored 2012039 in the same
		// year, the first name is 2012040.
		calBegin.add(Calendar.DATE, 1);
		
		MainIssue mainIssue;
		int nowIssue = Utils.formatInt(lstMain.getName(), 0);
		for(int i=1;i<= 300; i++){
			// A day in a later year than the last one starts the sequence again at 001.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)+ Utils.fullByZero(lstInt, 3);
			if(Utils.formatInt(lotteryName, 0) > nowIssue) {
				nowIssue = Utils.formatInt(lotteryName, 0);
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("300"); 				//彩种编号
				mainIssue.setPrizePool("0");
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);	
			} else {
				// A rejected name drops the counter to 0, so the next day in the same year builds
				// the year followed by 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
		}		
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	public static String lcbqcIssue() {
		// Same daily scheme as sfcIssue for code "301": over 300 passes it stores only the name,
		// the code and the prize pool.
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("301");
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		
		Date date = lstMain.getStartTime();
		Calendar calBegin = Calendar.getInstance();
		calBegin.setTime(date);
		int lasYear = calBegin.get(Calendar.YEAR);
		calBegin.add(Calendar.DATE, 1);
		MainIssue mainIssue;
		int nowIssue = Utils.formatInt(lstMain.getName(),0);
		
		for(int i=1;i<=300;i++){
			// A day in a later year than the last one starts the sequence again at 001.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)+ Utils.fullByZero(lstInt, 3);
			if(Utils.formatInt(lotteryName,0) > nowIssue) {
				nowIssue = Utils.formatInt(lotteryName,0);
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("301"); 				//彩种编号
				mainIssue.setPrizePool("0");
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);	
			} else {
				// Resetting to 0 makes the next day in the same year build the year followed by
				// 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
		}
		if(str.length() < 1) return"";
		return str.substring(1);
	}	
	
	/**
	 * Daily generator for code "108" over 300 passes. It keeps the stored times of day and moves
	 * the start, end and bonus calendars together, so each issue keeps the stored gaps between
	 * them. Returns the saved names joined by commas, "" when none are saved, or null when the
	 * sequence part gives null.
	 */
	public static String p3Issue() {
        IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        Calendar calBonus = Calendar.getInstance();
        StringBuilder str = new StringBuilder();
        MainIssue mainIssue;
        MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("108");
        Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
        if (lstInt == null) return null;
        int nowIssue, year;
        int lasYear;
		LotteryClass ltc=LotteryList.getLotteryClass("108");
        Date date;
        date = lstMain.getStartTime();
        calBegin.setTime(date);
        date = lstMain.getEndTime();
        calEnd.setTime(date);
        date = lstMain.getBonusTime();
        calBonus.setTime(date);
        lasYear = calBegin.get(Calendar.YEAR);
        nowIssue = Utils.formatInt(lstMain.getName(), 0);
        for (int i = 1; i <= 300; i++) {
            // The calendars advance before the name is built, so the first candidate is the day
            // after the stored start.
            calBegin.add(Calendar.DATE, 1);
            calEnd.add(Calendar.DATE, 1);
            calBonus.add(Calendar.DATE, 1);
           
            year = calBegin.get(Calendar.YEAR);
            // Only a change of year restarts the sequence at 001; there is no cap.
            if (year > lasYear) {
                lasYear = year;
                lstInt = 1;
            } else {
                lstInt++;
            }
            String lotteryName = calBegin.get(Calendar.YEAR) + Utils.fullByZero(lstInt, 3);
            if (Utils.formatInt(lotteryName, 0) > nowIssue) {
                nowIssue = Utils.formatInt(lotteryName, 0);
                mainIssue = new MainIssue();
                mainIssue.setName(lotteryName);
                mainIssue.setLotteryCode("108"); // 彩种编号
                mainIssue.setStartTime(calBegin.getTime());
                mainIssue.setEndTime(calEnd.getTime());
				Calendar simplex = Calendar.getInstance();
				simplex.setTime(calEnd.getTime());
				simplex.add(Calendar.SECOND, ltc.getDashi() * -1);		
                mainIssue.setSimplexTime(simplex.getTime());
				// This bonus time is replaced further down by calBonus, so the value saved is the
				// stored bonus time moved on by the same number of days.
				mainIssue.setBonusTime(calEnd.getTime());
				
				Calendar duplex = Calendar.getInstance();
				duplex.setTime(calEnd.getTime());
				duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
				
				mainIssue.setDuplexTime(duplex.getTime());
                
				mainIssue.setStatus(0);
                mainIssue.setSendStatus(0);
                mainIssue.setBonusTime(calBonus.getTime()); // bonustime
                mainIssue.setBonusStatus(0);// bonustate
                mainIssue.setOperatorsAward(0);
                mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode("108"));
                mainIssue.setPrizePool("0");
                str.append(",");
                str.append(mainIssue.getName());
                mainIssueDao.save(mainIssue);
            } else {
                // A rejected name resets the counter to 0, so the next day in the same year builds
                // the year followed by 001.
                lstInt = 0;
            }
        }
        if (str.length() < 1) return "";
		return str.substring(1);
    }
	
    /**
     * Same daily scheme as p3Issue for code "109".
     */
    public static String p5Issue() {
       IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
       Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        Calendar calBonus = Calendar.getInstance();
        StringBuilder str = new StringBuilder();
        MainIssue mainIssue;
        MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("109");
        Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
        if (lstInt == null)	return null;
        int nowIssue, year;
        int lasYear;
		LotteryClass ltc=LotteryList.getLotteryClass("109");
        Date date;
        date = lstMain.getStartTime();
        calBegin.setTime(date);
        date = lstMain.getEndTime();
        calEnd.setTime(date);
        date = lstMain.getBonusTime();
        calBonus.setTime(date);
        lasYear = calBegin.get(Calendar.YEAR);
        nowIssue = Utils.formatInt(lstMain.getName(), 0);
        for (int i = 1; i <= 300; i++) {
            calBegin.add(Calendar.DATE, 1);
            calEnd.add(Calendar.DATE, 1);
            calBonus.add(Calendar.DATE, 1);
            year = calBegin.get(Calendar.YEAR);
            if (year > lasYear) {
                lasYear = year;
                lstInt = 1;
            } else {
                lstInt++;
            }
            String lotteryName = calBegin.get(Calendar.YEAR)
                    + Utils.fullByZero(lstInt, 3);
            if (Utils.formatInt(lotteryName, 0) > nowIssue) {
                nowIssue = Utils.formatInt(lotteryName, 0);
                mainIssue = new MainIssue();
                mainIssue.setName(lotteryName);
                mainIssue.setLotteryCode("109"); // 彩种编号
                mainIssue.setStartTime(calBegin.getTime());
                mainIssue.setEndTime(calEnd.getTime());
				Calendar simplex = Calendar.getInstance();
				simplex.setTime(calEnd.getTime());
				simplex.add(Calendar.SECOND, ltc.getDashi() * -1);		
                mainIssue.setSimplexTime(simplex.getTime());
                // Overwritten further down by calBonus, as in p3Issue.
                mainIssue.setBonusTime(calEnd.getTime());
				
				Calendar duplex = Calendar.getInstance();
				duplex.setTime(calEnd.getTime());
				duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
				
				mainIssue.setDuplexTime(duplex.getTime());
				
				mainIssue.setStatus(0);
                mainIssue.setSendStatus(0);
                mainIssue.setBonusTime(calBonus.getTime()); // bonustime
                mainIssue.setBonusStatus(0);// bonustate
                mainIssue.setOperatorsAward(0);
                mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode("109"));
                mainIssue.setPrizePool("0");
                str.append(",");
                str.append(mainIssue.getName());
               
                mainIssueDao.save(mainIssue);
            } else {
                lstInt = 0;
            }
        }
        if (str.length() < 1) return "";
        return str.substring(1);
    }
	
	//足球系列
	public static String jqcIssue() {
		// Creates one issue per calendar day for code "302" over 300 passes. It stores only the
		// name, the code and the prize pool. Returns the saved names joined by commas, "" when
		// none are saved, or null when the sequence part gives null.
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
		StringBuilder str = new StringBuilder();
		MainIssue lstMain = mainIssueDao.getMainIssueEndForCreate("302");
		Integer lstInt = Utils.formatInt(lstMain.getName().substring(4), null);
		if (lstInt == null) return null;
		Date startTime = lstMain.getStartTime();
		Date endTime   = lstMain.getEndTime();
		Calendar calBegin = Calendar.getInstance();
		calBegin.setTime(startTime);
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime(endTime);
		int lasYear = calBegin.get(Calendar.YEAR);
		calBegin.add(Calendar.DATE, 1);
		calEnd.add(Calendar.DATE, 1);
		MainIssue mainIssue;
		int nowIssue = Utils.formatInt(lstMain.getName(), 0);
		for(int i=1;i<= 300; i++){
			// A day in a later year than the last one starts the sequence again at 001.
			lstInt = calBegin.get(Calendar.YEAR) > lasYear ? 1 : lstInt + 1;
			lasYear = calBegin.get(Calendar.YEAR);
			String lotteryName = calBegin.get(Calendar.YEAR)+ Utils.fullByZero(lstInt, 3);
			if(Utils.formatInt(lotteryName, 0) > nowIssue) {
				nowIssue = Utils.formatInt(lotteryName, 0);
				mainIssue = new MainIssue();
				mainIssue.setName(lotteryName);
				mainIssue.setLotteryCode("302"); 			//彩种编号
				mainIssue.setPrizePool("0");
				str.append(",");
				str.append(mainIssue.getName());
				mainIssueDao.save(mainIssue);
			} else {
				// A rejected name sets the counter to 0, so the next day in the same year builds
				// the year followed by 001.
				lstInt = 0;
			}
			calBegin.add(Calendar.DATE, 1);
			calEnd.add(Calendar.DATE, 1);
		}		
		if(str.length() < 1) return"";
		return str.substring(1);
	}
	
	/*
	 * 时时彩期号规则：
	 * 规则格式：年份2位数字 + 月，天，期号3位数字{第一期从001开始}
	 * 1：期号一共为9位数字：年月日6位数字+后面的期号3位数字；
	 * 2：每到日期变换，期号3位系数重新计数
	 */
	//创建期号
	public static String cqsscIssue(String str) {
			// Only prints the schedule of 120 issues for the day given in the yyyy-MM-dd format;
			// nothing is saved, and the method returns "" after the loop. The schedule starts at
			// 00:00 of that day, since the parsed date carries no time.
			Calendar calBegin =Calendar.getInstance();		
			Date date=Utils.formatDate(str,"yyyy-MM-dd");
			calBegin.setTime(date);
			String inputString =Utils.formatDate2Str(date,"yyMMdd");
			String lotteryName;
			//每天120期
			for (int i=1;i <=120;i++)
			{
				lotteryName= inputString+ Utils.fullByZero(i, 3);
				// Issues 1 to 23 last 5 minutes each, with the duplex time 4 minutes after the
				// start, so from 00:00 the last of them ends at 01:55.
				if(i <24 ){ 								//00:00~01:55
					Date statTime=calBegin.getTime();
					calBegin.add(Calendar.MINUTE,4);
					Date duplexTime=calBegin.getTime();
					calBegin.add(Calendar.MINUTE,1);
					Date endTime=calBegin.getTime();
					System.out.println("issue:"+lotteryName+"|statTime:"+Utils.formatDate2Str(statTime,"yyyy-MM-dd HH:mm:ss")+ "|duplexTime:"+Utils.formatDate2Str(duplexTime,"yyyy-MM-dd HH:mm:ss")+"|endTime:"+Utils.formatDate2Str(endTime,"yyyy-MM-dd HH:mm:ss"));
				}else if( i == 24){ 						//01:55~10:00
					Date statTime=calBegin.getTime();
					// Issue 24 spans the night gap: 01:55 plus 8 hours and 4 minutes gives a
					// duplex time of 09:59, and one more minute ends it at 10:00.
					calBegin.add(Calendar.HOUR_OF_DAY,8);
					calBegin.add(Calendar.MINUTE,4);
					Date duplexTime=calBegin.getTime();
					calBegin.add(Calendar.MINUTE,1);
					Date endTime=calBegin.getTime();
					System.out.println("issue:"+lotteryName+"|statTime:"+Utils.formatDate2Str(statTime,"yyyy-MM-dd HH:mm:ss")+ "|duplexTime:"+Utils.formatDate2Str(duplexTime,"yyyy-MM-dd HH:mm:ss")+"|endTime:"+Utils.formatDate2Str(endTime,"yyyy-MM-dd HH:mm:ss"));
				}else if(i > 24 && i < 97 ){ 				//10:00 ~ 22:00
					Date statTime=calBegin.getTime();
					// Issues 25 to 96 are 72 issues of 10 minutes each, 720 minutes in all, so
					// they end at 22:00.
					calBegin.add(Calendar.MINUTE,9);
					Date duplexTime=calBegin.getTime();
					calBegin.add(Calendar.MINUTE,1);
					Date endTime=calBegin.getTime();
					System.out.println("issue:"+lotteryName+"|statTime:"+Utils.formatDate2Str(statTime,"yyyy-MM-dd HH:mm:ss")+ "|duplexTime:"+Utils.formatDate2Str(duplexTime,"yyyy-MM-dd HH:mm:ss")+"|endTime:"+Utils.formatDate2Str(endTime,"yyyy-MM-dd HH:mm:ss"));
				}else{										//22:00 ~ 00:00
                	Date statTime=calBegin.getTime();
                	// Issues 97 to 120 are 24 issues of 5 minutes each, so the last one ends at
                	// 00:00 of the next day.
                	calBegin.add(Calendar.MINUTE,4);
					Date duplexTime=calBegin.getTime();
					calBegin.add(Calendar.MINUTE,1);
					Date endTime=calBegin.getTime();
					System.out.println("issue:"+lotteryName+"|statTime:"+Utils.formatDate2Str(statTime,"yyyy-MM-dd HH:mm:ss")+ "|duplexTime:"+Utils.formatDate2Str(duplexTime,"yyyy-MM-dd HH:mm:ss")+"|endTime:"+Utils.formatDate2Str(endTime,"yyyy-MM-dd HH:mm:ss"));
                }
						
	
			}
			
			return ""; 
			
	 }
    /**
     * Saves one issue for lotteryCode with the given name, start, end and bonus times, and derives
     * the simplex and duplex times from the code's LotteryClass. It sets status and send status to
     * 1 where the generators use 0. A LotteryClass must exist for the code, because its getDashi
     * and getEarly are read. Example: an endTime of 20:00:00 with a getEarly of 300 gives a duplex
     * time of 19:55:00.
     */
    public static void issueInit(String lotteryCode, String name, Date startTime, Date endTime, Date bonusTime){
    	LotteryClass ltc=LotteryList.getLotteryClass(lotteryCode);
        MainIssue mainIssue = new MainIssue();
        mainIssue.setLotteryCode(lotteryCode);
        mainIssue.setName(name);    //期号
        mainIssue.setStartTime(startTime);
        mainIssue.setEndTime(endTime);
        mainIssue.setBonusTime(bonusTime);
		Calendar simplex = Calendar.getInstance();
		simplex.setTime(endTime);
		simplex.add(Calendar.SECOND, ltc.getDashi() * -1);		
		mainIssue.setSimplexTime(simplex.getTime());
		
		Calendar duplex = Calendar.getInstance();
		duplex.setTime(endTime);
		duplex.add(Calendar.SECOND, ltc.getEarly() * -1);
		mainIssue.setDuplexTime(duplex.getTime());
        mainIssue.setStatus(1);  
        mainIssue.setSendStatus(1);
        mainIssue.setBonusStatus(0);
        mainIssue.setOperatorsAward(0);
        mainIssue.setBonusClass(BonusClassUtils.getDefaultBonusClassByLotteryCode(lotteryCode));
        mainIssue.setPrizePool("0");
        IMainIssueDao mainIssueDao = (IMainIssueDao)SpringUtils.getBean("mainIssueDaoImpl");
        mainIssueDao.save(mainIssue);
    }
    /**
     * Prints the 120-issue schedule for a fixed day through cqsscIssue; nothing is saved.
     */
    public static void main(String []args ){
    	BuildIssueUtrils.cqsscIssue("2013-02-23");
    }
    /**
     * For each of the 200 days after the latest stored "107" issue's start, calls
     * l115Issue(String) and prints the names. That saves 65 issues per day, 13000 in all. A stored
     * "107" issue is required, because its start time is read without a check.
     */
    public static void l115Issue() {
		IMainIssueDao mainIssueDao = (IMainIssueDao) SpringUtils.getBean("mainIssueDaoImpl");
        MainIssue mainIssue = mainIssueDao.getMainIssueEndForCreate("107");
        Calendar cal = Calendar.getInstance();
        cal.setTime(mainIssue.getStartTime());
        for (int i = 0; i < 200; i++) {
        	cal.add(Calendar.DATE, 1);
            System.out.println(l115Issue(Utils.formatDate2Str(cal.getTime(), "yyyy-MM-dd")));
        }
	}
    /**
     * Seeds code "113" with issue 2012039 through issueInit: it starts at 20:00 on a Wednesday,
     * ends at 20:00 on the following Saturday and has its bonus two hours after the end.
     */
    private static void dltInit() {
        Date startTime = Utils.formatDate("2012-04-04 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endTime = Utils.formatDate("2012-04-07 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date bonusTime = Utils.formatDate("2012-04-07 22:00:00", "yyyy-MM-dd HH:mm:ss");
        BuildIssueUtrils.issueInit("113", "2012039", startTime, endTime, bonusTime);
    }
    /**
     * Seeds code "110" with issue 2012039: it starts at 20:00 on a Tuesday, ends at 20:00 on the
     * following Friday and has its bonus at 22:00 that Friday.
     */
    private static void qxcInit(){
    	Date startTime = Utils.formatDate("2012-04-03 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endTime = Utils.formatDate("2012-04-06 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date bonusTime = Utils.formatDate("2012-04-06 22:00:00", "yyyy-MM-dd HH:mm:ss");
        BuildIssueUtrils.issueInit("110", "2012039", startTime, endTime, bonusTime);
    }
    /**
     * Seeds code "108" with issue 2012089, spanning one day from 20:00 to 20:00, with its bonus
     * two hours after the end.
     */
    private static void p3Init(){
    	Date startTime = Utils.formatDate("2012-04-04 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endTime = Utils.formatDate("2012-04-05 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date bonusTime = Utils.formatDate("2012-04-05 22:00:00", "yyyy-MM-dd HH:mm:ss");
        BuildIssueUtrils.issueInit("108", "2012089", startTime, endTime, bonusTime);
    }
    /**
     * Seeds code "109" with issue 2012089, using the same one-day span and bonus offset as p3Init.
     */
    private static void p5Init(){
    	Date startTime = Utils.formatDate("2012-04-04 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date endTime = Utils.formatDate("2012-04-05 20:00:00", "yyyy-MM-dd HH:mm:ss");
        Date bonusTime = Utils.formatDate("2012-04-05 22:00:00", "yyyy-MM-dd HH:mm:ss");
        BuildIssueUtrils.issueInit("109", "2012089", startTime, endTime, bonusTime);
    }
}

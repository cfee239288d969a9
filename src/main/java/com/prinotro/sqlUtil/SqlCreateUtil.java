/*
 * Writes an Oracle SQL script of issue rows for lottery code 107, one INSERT per draw period, for
 * every day from the begin date up to but not including the end date. create11xuan5 steps a
 * Calendar one day at a time. For each day it builds five time stamps anchored at 09:00 and
 * advances them together in 10-minute steps across 78 periods.
 */
package com.prinotro.sqlUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 11选5 sql生成工具
 * @ClassName SqlCreateUtil
 */

public class SqlCreateUtil {
	
	/**
	 * 
	 * @Function SqlCreateUtil.create11xuan5 
	 * @Description  11选五 的sql
	 * @param fileName
	 * @param beginTime
	 * @param endTime
	 * @throws FileNotFoundException
	 * @throws ParseException
	 */
	public void create11xuan5(String fileName,String beginTime,String endTime) throws FileNotFoundException,ParseException{
		PrintWriter pw = new PrintWriter(new File(fileName));
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat termFmt=new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar begin=Calendar.getInstance();
		Calendar end=Calendar.getInstance();
		begin.setTime(fmt.parse(beginTime));
		end.setTime(fmt.parse(endTime));
		System.out.println("the statr");
		// Days are compared as yyyy-MM-dd text, so the end date itself gets no rows: 2012-09-28 to
		// 2013-01-01 covers 2012-09-28 through 2012-12-31.
		while(!fmt.format(begin.getTime()).equals(fmt.format(end.getTime()))){
			System.out.println(fmt.format(begin.getTime()));
			Calendar start_time=Calendar.getInstance();
			Calendar notsingleStop_time=Calendar.getInstance();
			Calendar singleStop_time=Calendar.getInstance();
			Calendar officialStop_time=Calendar.getInstance();
			Calendar draw_time=Calendar.getInstance();
			start_time.setTime(begin.getTime());
			notsingleStop_time.setTime(begin.getTime());
			singleStop_time.setTime(begin.getTime());
			officialStop_time.setTime(begin.getTime());
			draw_time.setTime(begin.getTime());
			// Each period is measured from its own start at :00. The duplex stop falls at +7
			// minutes, the simplex and official stops at +9 and the draw at +10.
			start_time.set(Calendar.HOUR_OF_DAY, 9);
			notsingleStop_time.set(Calendar.HOUR_OF_DAY, 9);
			singleStop_time.set(Calendar.HOUR_OF_DAY, 9);
			officialStop_time.set(Calendar.HOUR_OF_DAY, 9);
			draw_time.set(Calendar.HOUR_OF_DAY, 9);
			start_time.set(Calendar.MINUTE, 0);
			notsingleStop_time.set(Calendar.MINUTE, 7);
			singleStop_time.set(Calendar.MINUTE, 9);
			officialStop_time.set(Calendar.MINUTE, 9);
			draw_time.set(Calendar.MINUTE, 10);
			// With 78 periods of 10 minutes from 09:00, the last period starts at 21:50 and draws
			// at 22:00.
			for(int i=1;i<=78;i++){
				// The issue name is the day followed by a two-digit period index, so 20120928 with
				// period 5 gives 2012092805.
				String name=termFmt.format(begin.getTime()) +(i<10?"0"+i:String.valueOf(i));
				// simplex_time takes singleStop_time (:09) and duplex_time takes
				// notsingleStop_time (:07); end_time and bonus_time take the official stop and the
				// draw.
				String sql="insert into TMS_MAIN_ISSUE (id,lottery_code,status,send_status,bonus_status,bonus_number,prize_pool,operators_award,name,start_time,simplex_time,duplex_time,end_time,bonus_time) values "
							+"(SEQ_TMS_MAIN_ISSUE.NEXTVAL,'107',0,0,0,'-','0',0,  '"+name+"',"
							+"to_date('"+format.format(start_time.getTime())+"','yyyy-mm-dd hh24:mi:ss'),"
							+"to_date('"+format.format(singleStop_time.getTime())+"','yyyy-mm-dd hh24:mi:ss'),"
							+"to_date('"+format.format(notsingleStop_time.getTime())+"','yyyy-mm-dd hh24:mi:ss'),"
							+"to_date('"+format.format(officialStop_time.getTime())+"','yyyy-mm-dd hh24:mi:ss'),"
							+"to_date('"+format.format(draw_time.getTime())+"','yyyy-mm-dd hh24:mi:ss'));";
				start_time.add(Calendar.MINUTE, 10);
				notsingleStop_time.add(Calendar.MINUTE, 10);
				singleStop_time.add(Calendar.MINUTE, 10);
				officialStop_time.add(Calendar.MINUTE, 10);
				draw_time.add(Calendar.MINUTE, 10);
				pw.println(sql);
			}
			begin.add(Calendar.DAY_OF_YEAR, 1);
		}
		pw.close();
		System.out.println("the end");
	}

	public static void main(String[] args) throws FileNotFoundException, ParseException {
		SqlCreateUtil sqlCreate=new SqlCreateUtil();
		sqlCreate.create11xuan5("d:\\test\\init11xuan5.sql","2012-09-28","2013-01-01");
	}
}

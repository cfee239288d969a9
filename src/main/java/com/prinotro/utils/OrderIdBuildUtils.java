/*
 * Builds order-style ids by joining a fixed prefix, a time value and the output of Utils.random.
 * The named builders differ only in their prefix and in which of the two layouts they use.
 */
package com.prinotro.utils;

import java.util.Date;

/**
 * 订单号生成规则 开头的数字
 * @ClassName: OrderIdBuildUtils
 */
public class OrderIdBuildUtils {
	/**
	 * 前缀 + MMddHHmmssSSS + 6位随机数
	 * @return String
	 */
	public static String buildIdEx(String begin){
		StringBuffer stringBuffer = new StringBuffer();
		// The 13-character MMddHHmmssSSS stamp has no year, so stamps repeat each year.
		stringBuffer.append(Utils.formatDate2Str(new Date(),"MMddHHmmssSSS"));
		StringBuffer orderId = new StringBuffer();
		orderId.append(begin);
		orderId.append(stringBuffer);
		orderId.append(Utils.random(6));
		return  orderId.toString();
	}

	/**
	 * 前缀 + 当前毫秒时间戳 + 15位随机数
	 * @return String
	 */
	public static String buildId(String begin){
		StringBuffer stringBuffer = new StringBuffer();
		// getTime() gives epoch milliseconds, currently 13 digits.
		stringBuffer.append(new Date().getTime());
		StringBuffer orderId = new StringBuffer();
		orderId.append(begin);
		orderId.append(stringBuffer);
		orderId.append(Utils.random(15));
		return  orderId.toString();
	}
	/**
	 * 票号
	 * @return
	 */
	public static String buildTicketId(){
		return buildIdEx("3");
	}
	public static String buildDiyCountOrderId(){
		return buildIdEx("07");
	}
	public static String buildOrderId(){
		return buildId("04");
	}
	public static String buildCqBatchId(){
		return buildIdEx("8");
	}
	public static void main(String[] args) {
		System.out.println(buildDiyCountOrderId());
	}
}

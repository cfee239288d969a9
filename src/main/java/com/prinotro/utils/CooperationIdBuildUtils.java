/*
 * Builds sequential partner ids from the mask "8_____" and random private keys. buildCode keeps
 * the mask text before the first "_", increments the previous id's tail and zero-pads it to the
 * mask width.
 */
package com.prinotro.utils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 合作者ID构建器
 * 
 *
 */
public class CooperationIdBuildUtils {
	
	// 合作者ID掩码
	public static final  String COOPERATION_SID_MASK="8_____";
	public static final  String allChar="0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	/**
	 * 构建合作者ID
	 * @param sid
	 * @return
	 */
	public static String buildCode(String sid){
		
		String maskBit="_";
		int suffixStart=COOPERATION_SID_MASK.indexOf(maskBit);
		int maskLen=COOPERATION_SID_MASK.length();
		String prefix=COOPERATION_SID_MASK.substring(0,suffixStart);		
		String suffix="";
		String effectiveNum="1";
		// A sid that fails this test gives "800001". "800041" takes its tail "00041", adds one and
		// gives "800042". A tail longer than five digits gets no padding.
		if(Utils.isNotEmpty(sid) && !"null".equals(sid.trim().toLowerCase())){
			effectiveNum=sid.substring(suffixStart);		
			effectiveNum=String.valueOf(Long.parseLong(effectiveNum)+1L);
		}
		int count=maskLen-suffixStart-effectiveNum.length();
		while(count-->0){			
			suffix+="0";
		}
		suffix+=effectiveNum;
		return prefix+suffix;
	}
	
	/**
	 * 生成私钥
	 * @return
	 */
	public static String buildPrivateKey(){
		return generateString(10);
	}
	
	/**
	 * 随机生成字符串数字
	 * @return
	 */
	public static String generateString(int length) { 
		StringBuffer sb = new StringBuffer(); 
		// Each character is drawn by SecureRandom from the 62 in allChar.
		Random random = new SecureRandom(); 
		for (int i = 0; i < length; i++) { 
			sb.append(allChar.charAt(random.nextInt(allChar.length()))); 
		} 
		return sb.toString(); 
	}
}

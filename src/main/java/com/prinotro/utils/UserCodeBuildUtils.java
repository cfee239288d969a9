/*
 * Builds user codes and union user names from a timestamp followed by the output of
 * Utils.random(3).
 */
package com.prinotro.utils;

public class UserCodeBuildUtils {
	
	/**
	 * 创建用户编码
	 * @return
	 */
	public static String userCode(){
		return new StringBuffer(Utils.today("yyyyMMddHHmmssSSS")).append(Utils.random(3)).toString();
	}
	
	public static String userNameForUnion(){
		return new StringBuffer("LM"+Utils.today("yyMMddHHmm")).append(Utils.random(3)).toString();
	}
	
	public static void main(String[] args) {
		System.out.println(userNameForUnion());
	}
	
}

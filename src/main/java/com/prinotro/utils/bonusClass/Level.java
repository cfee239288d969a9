/*
 * Holds one prize tier's display values (tier number, prize amount, winner count, region count,
 * title). The String constructor parses comma-separated key:value text with single quotes removed,
 * toString writes a brace-wrapped text form, and toMap returns the values under readable keys.
 */
package com.prinotro.utils.bonusClass;

import java.util.HashMap;
import java.util.Map;

/*
 * 用于 前段展示开奖号码 的 开奖信息，如：一等奖 的金额 ，注数 等 --可通过持有level的 list 集合 进行展示
 */
public class Level {
    //等级名字
    public static String[] levelTitleArr = {"一等奖","二等奖","三等奖","四等奖","五等奖","六等奖","七等奖","八等奖","","生肖乐","一等奖追加","二等奖追加","三等奖追加","四等奖追加","五等奖追加","六等奖追加","七等奖追加","八等奖追加"};
    //等级
    private Integer classes  = 0;
    //奖金
    private String total = "0";
    //中奖数量
    private String amount = "0";
    //省市数
    private Long cityCount = 0L;
    //奖级名称
    private String title = ""; // 如一等奖,二等奖
    
    public Level() {};

    /**
     * Keys n, m, c, a and t fill the fields, and a missing key keeps the default. n is read before
     * t, so "n:2,m:5000,t:" gives classes 2, total "5000" and title levelTitleArr[1]. A
     * non-numeric n or a throws NumberFormatException.
     */
    public Level(String json){
    	Map<String,String> map = this.format(json);
    	if(null!=map.get("n")){
    		this.classes = Integer.valueOf(map.get("n"));
    	}
    	if(null!=map.get("m")){
    		this.total = map.get("m");
    	}
    	if(null!=map.get("c")){
    		this.amount = map.get("c");
    	}
    	if(null!=map.get("a")){
    		this.cityCount = Long.valueOf(map.get("a"));
    	}
    	if(null!=map.get("t")){
    		if("".equals(map.get("t")))
    			this.title = levelTitleArr[this.classes-1];
    		else
    			this.title = map.get("t");
    	}
    }
	public Map<String,String> toMap() {
		Map<String,String> map = new HashMap<String,String>();
    	map.put("classes", String.valueOf(this.classes));
    	map.put("total", this.total);
    	map.put("amount", this.amount);
    	map.put("cityCount", String.valueOf(this.cityCount));
    	map.put("title", this.title);
    	return map;
    }
    /**
     * A pair keeps only the text between its first and second colon, a pair with no colon maps to
     * "", and a repeated key keeps its last value, so "'n':3,'c':" gives n=3 and c="".
     */
    private Map<String,String> format(String json){
    	Map<String,String> map = new HashMap<String,String>();
    	String newStr = json.replace("'", "");
    	for(String str:newStr.split(",")){
    		String[] arr = str.split(":");
    		map.put(arr[0], arr.length<2?"":arr[1]);
    	}
    	return map;
    }
    /**
     * An empty total or amount is written as 0, and only the title is quoted.
     */
    public String toString(){
    	StringBuffer nf = new StringBuffer();
    	nf.append("{'n':"+this.classes);
    	nf.append(",'m':"+("".equals(this.total) ? "0":this.total));
    	nf.append(",'c':"+("".equals(this.amount) ? "0":this.amount));
    	nf.append(",'a':"+this.cityCount);
    	nf.append(",'t':'"+this.title + "'}");
    	return nf.toString();
    }

	public Integer getClasses() {
		return classes;
	}

	/**
	 * The title comes from levelTitleArr only while it is still empty, and then classes outside
	 * 1..18 throws ArrayIndexOutOfBoundsException.
	 */
	public void setClasses(Integer classes) {
		this.classes = classes;
		this.title = "".equals(this.title) ? levelTitleArr[classes-1] : this.title;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Null becomes "", which toString then writes as 0.
	 */
	public void setTotal(String total) {
		this.total = (total==null ? "" : total);
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = (amount==null ? "" : amount);
	}

	public Long getCityCount() {
		return cityCount;
	}

	public void setCityCount(Long cityCount) {
		this.cityCount = (cityCount==null ? 0 : cityCount);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = (title==null ? "" : title);
	}	
}

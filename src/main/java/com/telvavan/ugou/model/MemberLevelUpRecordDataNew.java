/*
 * Holds level-up rows much like the Serializable record type, but the outer classes extend
 * BaseModel instead. Each row keeps profit as a list of strings, adds rebate, indexStr and
 * currentIndexStr, and marks its own row with a currentLevel flag.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MemberLevelUpRecordDataNew extends BaseModel{


	/**
	 * data : {"level":1,"list":[{"title":"普通会员","recordTime":"2017.05.26","coupon":"红包100","agentLevel":1,"rewardStatus":1}]}
	 * apiCacheValue :
	 */



	public Data data;
	public String apiCacheValue;

	public static class Data {
		/**
		 * title : 普通会员
		 * recordTime : 2017.05.26
		 * coupon : 红包100
		 * agentLevel : 1
		 * rewardStatus : 1
		 */

		public int level;
		public List<MemberLevelData> list;

		public static class MemberLevelData extends BaseModel {
			public String title;
			public String recordTime;
			public String coupon;
			public String rebate;
			public List<String> profit; // 利润返点


			public String indexStr;
			public String currentIndexStr; // 当前等级
			public int level;
			public int rewardStatus;//0：未领取 1：已领取 -1：不显示按钮
			/**
			 * Primitive boolean, so every row not explicitly marked reads false.
			 */
			public boolean currentLevel;
		}
	}
}

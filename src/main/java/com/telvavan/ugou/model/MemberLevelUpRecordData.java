/*
 * Holds a member's level-up record list: data carries the current level and a list of
 * MemberLevelData rows. Each row has text fields for the record, the reward and shipping details.
 * The two outer classes implement Serializable.
 */
package com.telvavan.ugou.model;

import java.io.Serializable;
import java.util.List;

public class MemberLevelUpRecordData implements Serializable {

	/**
	 * data : {"level":1,"list":[{"title":"普通会员","recordTime":"2017.05.26","coupon":"红包100","agentLevel":1,"rewardStatus":1}]}
	 * apiCacheValue :
	 */

	public Data data;
	public String apiCacheValue;

	public static class Data implements Serializable {
		/**
		 * title : 普通会员
		 * recordTime : 2017.05.26
		 * coupon : 红包100
		 * agentLevel : 1
		 * rewardStatus : 1
		 */

		public int level;
		public List<MemberLevelData> list;

		public static class MemberLevelData extends BaseModel{
			public String title;
			public String recordTime;
			public String coupon;
			public String reward;
			public String reward2;
			public String profit; // 利润返点

			/**
			 * A boxed Double, unlike the primitive fields here, so it can be null and must be
			 * checked before it is unboxed into a double.
			 */
			public Double consumeAmount;//消费总金额

			public int level;
			public int rewardStatus;
			public int type; // 订单类型 1 全返 2 补贴
			public String remark;

			// 实物订单
			public String sender;
			public String logisticsNo;
			public String sendTime;

			public String receiver;
			public String phone;
			public String address;
			public String company; // 物流公司

			public String rewardDesc; //升级特权描述

			public String unit; // 实物奖品单位

			public String value;//升级奖励金额
		}
	}
}

/*
 * Wraps a FriendInfoData holding a list of FriendInfo; since FriendInfo is Comparable,
 * Collections.sort on that list orders it by compareTo.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class FriendInfoBean extends BaseModel{
	
	private FriendInfoData data;
	
	public FriendInfoData getData() {
		return data;
	}
	public void setData(FriendInfoData data) {
		this.data = data;
	}
	public static class FriendInfoData{
		private List<FriendInfo> datas;

		public List<FriendInfo> getDatas() {
			return datas;
		}

		public void setDatas(List<FriendInfo> datas) {
			this.datas = datas;
		}
		
	}

}

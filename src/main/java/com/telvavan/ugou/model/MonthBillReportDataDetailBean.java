/*
 * Holds one page of bill detail rows: data carries totalRow, totalPage, pageNumber and pageSize
 * for paging, and the memberBillCountDetailsDatas list for the rows. Each row has an amount, a
 * description, a time, object and type codes, a totalIncome and an endBalance. The sample reports
 * pageNumber 1 alongside totalRow 0 and an empty list.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MonthBillReportDataDetailBean extends BaseModel{


	/**
	 * data : {"totalRow":0,"totalPage":0,"pageNumber":1,"pageSize":10,"memberBillCountDetailsDatas":[]}
	 * apiCacheValue :
	 */

	public Data data;
	public String apiCacheValue;

	public static class Data {
		/**
		 * totalRow : 0
		 * totalPage : 0
		 * pageNumber : 1
		 * pageSize : 10
		 * memberBillCountDetailsDatas : []
		 */

		public int totalRow;
		public int totalPage;
		public int pageNumber;
		public int pageSize;
		/**
		 * May arrive empty, as in the sample, or stay null if never set, so callers need to handle
		 * both cases.
		 */
		public List<MemberBillCountDetailsDatas> memberBillCountDetailsDatas;


		public static class MemberBillCountDetailsDatas {
			/**
			 * amount : 0.02
			 * type : 1
			 * source : 1
			 * objType : 1
			 * objid : 0
			 * descript :
			 * billtime : 1970-01-16 23:18:22
			 * visible : true
			 * totalIncome : -1
			 * endBalance : 0
			 */
			public double amount;
			public String descript;
			public String billtime;
			public int objid;
			public int objtype;
			public int source;
			public int type;
			public double totalIncome;
			public double endBalance;
		}
	}
}

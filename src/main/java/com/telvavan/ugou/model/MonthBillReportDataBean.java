/*
 * Holds a monthly bill report: data carries inReport and outReport lists of InList rows, each with
 * a type code, an index, a name, an amount and a colour, as well as an inList of the same rows
 * without colours, plus inTotal and outTotal. All three lists share the InList type, so inList
 * rows simply leave color null. No code here sums the amounts into the totals.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MonthBillReportDataBean extends BaseModel {


	/**
	 * data : {"inReport":[{"typeValue":22,"index":0,"name":"订单收款","amount":0,"color":"E96C6C"},{"typeValue":24,"index":1,"name":"退换货退款","amount":0,"color":"50B1FF"},{"typeValue":222,"index":2,"name":"提现退款","amount":0,"color":"FFE48A"},{"typeValue":6,"index":3,"name":"其他收入","amount":0,"color":"50CBC0"}],"outReport":[{"typeValue":231,"index":0,"name":"购物抵扣","amount":0,"color":"E96C6C"},{"typeValue":232,"index":1,"name":"利润抵扣","amount":0,"color":"FFBA50"},{"typeValue":233,"index":2,"name":"商家手动退款","amount":0,"color":"50B1FF"},{"typeValue":234,"index":3,"name":"提现","amount":0,"color":"FFE48A"},{"typeValue":50,"index":4,"name":"其他支出","amount":0,"color":"50CBC0"}],"inList":[{"typeValue":22,"index":0,"name":"订单收款","amount":0},{"typeValue":24,"index":1,"name":"退换货退款","amount":0},{"typeValue":222,"index":2,"name":"提现退款","amount":0},{"typeValue":6,"index":3,"name":"其他收入","amount":0}],"inTotal":0,"outTotal":0}
	 * apiCacheValue :
	 */


	public Data data;
	public String apiCacheValue;

	public static class Data extends BaseModel{
		/**
		 * typeValue : 22
		 * index : 0
		 * name : 订单收款
		 * amount : 0
		 * color : E96C6C
		 */

		public List<InList> inReport;
		public List<InList> outReport;
		public List<InList> inList;
		public double inTotal;
		public double outTotal;

		public static class InList {
			public int typeValue;
			/**
			 * A zero-based position within its own list; the samples number the rows 0 to 3 and 0
			 * to 4.
			 */
			public int index;
			public String name;
			public double amount;
			/**
			 * Six hex digits with no leading '#', as in the sample E96C6C, so the prefix must be
			 * added before passing the value to a parser that requires it, such as Android's
			 * Color.parseColor.
			 */
			public String color;
		}
	}
}

/*
 * Holds one coupon owned by a member: private fields behind getters and setters cover its
 * identity, face value, use condition, validity times and the object it is tied to. Two extra
 * pieces of state ride along, the isChoose flag and a public usedValue. No method here relates
 * usedValue to value; both are plain doubles that callers set independently. The validity times
 * are kept as strings, so any comparison against a clock needs parsing by the caller.
 */
package com.telvavan.ugou.model;

public class MemberCouponsBean extends BaseModel {



	/**
	 * coupid : 90
	 * name : 户籍回到
	 * desc : 而中及反院都
	 * coverpic : Coupon/Img/20151031112634_7.jpg
	 * curr_type : 1
	 * value : 90
	 * use_condition : 3
	 * type : 3
	 * start_time : 2015-09-11 00:00:00
	 * end_time : 2016-09-11 00:00:00
	 * obj_id : 765
	 * obj_type : 11
	 * mcconid : 4081
	 * expiry_date : 2099-10-01 23:59:59
	 * use_type : 1
	 */




	private int coupid;
	private String name;
	private String desc;
	private String coverpic;
	private int curr_type;
	/**
	 * value and use_condition are doubles, so the sample's whole numbers 90 and 3 are held as 90.0
	 * and 3.0.
	 */
	private double value;
	private double use_condition;
	private int type;
	/**
	 * Not part of the sample payload and not set by any constructor, so it starts false on every
	 * new instance until setChoose is called.
	 */
	private boolean isChoose;
	private String start_time;

	//	记录使用了多少面额
	public double usedValue;

	/**
	 * The boolean getter is named isChoose rather than getIsChoose and pairs with setChoose, so by
	 * JavaBeans naming the property is choose, not isChoose.
	 */
	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean choose) {
		isChoose = choose;
	}

	/**
	 * Kept as text like start_time, so checking it against the current time requires the caller to
	 * parse it first.
	 */
	private String end_time;
	private int obj_id;
	private int obj_type;
	private String obj_title;
	private int mcconid;
	/**
	 * Not in the sample payload; as a primitive it reads 0 when never set.
	 */
	private int mebid;
	/**
	 * Another text time, separate from end_time; the sample gives the two different values, and no
	 * code here picks one over the other.
	 */
	private String expiry_date;
	private int use_type;

	public int getCoupid() {
		return coupid;
	}

	public void setCoupid(int coupid) {
		this.coupid = coupid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public int getCurr_type() {
		return curr_type;
	}

	public void setCurr_type(int curr_type) {
		this.curr_type = curr_type;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getUse_condition() {
		return use_condition;
	}

	public void setUse_condition(double use_condition) {
		this.use_condition = use_condition;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getObj_id() {
		return obj_id;
	}

	public void setObj_id(int obj_id) {
		this.obj_id = obj_id;
	}

	public int getObj_type() {
		return obj_type;
	}

	public void setObj_type(int obj_type) {
		this.obj_type = obj_type;
	}

	public String getObj_title() {
		return obj_title;
	}

	public void setObj_title(String obj_title) {
		this.obj_title = obj_title;
	}

	public int getMcconid() {
		return mcconid;
	}

	public void setMcconid(int mcconid) {
		this.mcconid = mcconid;
	}

	public int getMebid() {
		return mebid;
	}

	public void setMebid(int mebid) {
		this.mebid = mebid;
	}

	public String getExpiry_date() {
		return expiry_date;
	}

	public void setExpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}

	public int getUse_type() {
		return use_type;
	}

	public void setUse_type(int use_type) {
		this.use_type = use_type;
	}
}

/*
 * Holds one message entry: its ids, text, picture, link, object type and status, each behind a
 * getter and a setter, plus a public count field. title and type are declared after the getters
 * that return them; field order inside a class does not affect access, so this changes nothing at
 * runtime. toString prints every private field, wrapping the string ones in quotes, but leaves out
 * count.
 */
package com.telvavan.ugou.model;

public class Messages extends BaseModel{


	private String createtime;
	private String description;
	private int mebid;
	/**
	 * A primitive int, so an entry whose id was never set reads 0.
	 */
	private int msgid;
	private int objId;
	private int objType;
	private String objUrl;
	private String pic;
	private int status;
	private int subType;


	public String getCreatetime() {
		return createtime;
	}

	public String getDescription() {
		return description;
	}

	public int getMebid() {
		return mebid;
	}

	public int getMsgid() {
		return msgid;
	}

	public int getObjId() {
		return objId;
	}

	public int getObjType() {
		return objType;
	}

	public String getObjUrl() {
		return objUrl;
	}

	public String getPic() {
		return pic;
	}

	public int getStatus() {
		return status;
	}

	public int getSubType() {
		return subType;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	private String title;
	private int type;

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMebid(int mebid) {
		this.mebid = mebid;
	}

	public void setMsgid(int msgid) {
		this.msgid = msgid;
	}

	public void setObjId(int objId) {
		this.objId = objId;
	}

	public void setObjType(int objType) {
		this.objType = objType;
	}

	public void setObjUrl(String objUrl) {
		this.objUrl = objUrl;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	//    记录购物车购买数量
	public int count;

	/**
	 * String fields are wrapped in single quotes, so a null one prints as 'null' and can be told
	 * apart from text in the log output.
	 */
	@Override
	public String toString() {
		return "Messages{" +
				"createtime='" + createtime + '\'' +
				", description='" + description + '\'' +
				", mebid=" + mebid +
				", msgid=" + msgid +
				", objId=" + objId +
				", objType=" + objType +
				", objUrl='" + objUrl + '\'' +
				", pic='" + pic + '\'' +
				", status=" + status +
				", subType=" + subType +
				", title='" + title + '\'' +
				", type=" + type +
				'}';
	}
}

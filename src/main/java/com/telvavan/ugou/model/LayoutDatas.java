/*
 * Describes one item shown inside a LayoutAreas: its prices, image, title and uBean value, a
 * target given by objId, objType and objUrl, and public fields for dataOrder, tag image, stock
 * text, content config and activity times. It also holds a ComonAdapter reference, so the item
 * carries a UI object alongside its data.
 */
package com.telvavan.ugou.model;

import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;

public class LayoutDatas extends BaseModel{
	private float costPrice; //产品成本价格
	private boolean relevanceGoodsStock; //有关产品的库存
	private String desc;
	private float goodsPrice; //商品价格
	private String imgUrl; //在线图片地址
	private int objId;
	private int objType; //对象类型
	private String objUrl;
	private String title;
	/**
	 * The getter and setter for this field are named getUBean and setUBean.
	 */
	private double uBean;
    public float dataOrder;
    public String tagImageUrl;
    public String stockStr;
    public int contentConfig;
    public String activityStartTime;
    public String activityEndTime;
    /**
     * Public and never read by this class. It stays null unless a caller assigns it, and each item
     * can point at its own adapter.
     */
    public ComonAdapter adapter;



	public float getCostPrice() {
		return costPrice;
	}

	public String getDesc() {
		return desc;
	}

	public float getGoodsPrice() {
		return goodsPrice;
	}

	public String getImgUrl() {
		return imgUrl;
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

	public String getTitle() {
		return title;
	}

	public double getUBean() {
		return uBean;
	}

	public boolean isRelevanceGoodsStock() {
		return relevanceGoodsStock;
	}

	public void setCostPrice(float costPrice) {
		this.costPrice = costPrice;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGoodsPrice(float goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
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

	public void setRelevanceGoodsStock(boolean relevanceGoodsStock) {
		this.relevanceGoodsStock = relevanceGoodsStock;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUBean(double uBean) {
		this.uBean = uBean;
	}
}

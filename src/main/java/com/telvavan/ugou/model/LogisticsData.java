/*
 * Holds one tracking result: com and company, the number no, a status code, updatetime, the list
 * of Logistics entries, a picture URL, an ischeck flag, the odid, and sendship and goodsCount.
 * setData stores the list by reference, so later changes to the list passed in show through
 * getData.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class LogisticsData extends BaseModel{

    private String com;
    private String no;
    private int status;
    private String updatetime;
    /**
     * In this class, data is the List of Logistics entries. In LogisticsBean, data is the
     * LogisticsData object itself.
     */
    private List<Logistics> data;
    private String company;
    private String picurl;
    private boolean ischeck;
    private int odid;

    private int sendship; //发货物流
    private int goodsCount; //商品数量

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public List<Logistics> getData() {
        return data;
    }

    public void setData(List<Logistics> data) {
        this.data = data;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * Named ischeck() rather than isIscheck() or getIscheck(), so callers must use this exact
     * name.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getOdid() {
        return odid;
    }

    public void setOdid(int odid) {
        this.odid = odid;
    }

    public int getSendship() {
        return sendship;
    }

    public void setSendship(int sendship) {
        this.sendship = sendship;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}

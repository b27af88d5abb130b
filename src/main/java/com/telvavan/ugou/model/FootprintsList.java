/*
 * Holds one goods entry with private fields and plain accessors: ids (braid, godsid, shareId),
 * display data (coverpic, name, price, grade, sales, ubean), three timestamps kept as strings and
 * a selected flag.
 */
package com.telvavan.ugou.model;

public class FootprintsList extends BaseModel {

    private int braid;
    private String coverpic;
    /**
     * createtime, lastViewTime and shareTime are plain strings; nothing here parses or orders
     * them.
     */
    private String createtime;
    private int godsid;
    private double grade;
    private String lastViewTime;
    private String name;
    /**
     * price and ubean are float while grade is double, so they differ in precision.
     */
    private float price;
    private int sales;
    private int shareId;
    private String shareTime;
    private float ubean;
    /**
     * selected reads false until set and has two getters, getSelected and isSelected, that return
     * the same field, so either can be used.
     */
    private boolean selected;

    public int getBraid() {
        return braid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getGodsid() {
        return godsid;
    }

    public double getGrade() {
        return grade;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getShareId() {
        return shareId;
    }

    public String getShareTime() {
        return shareTime;
    }

    public float getUbean() {
        return ubean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBraid(int braid) {
        this.braid = braid;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    /**
     * The only way to change selected; nothing else in the class writes it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public void setUbean(int ubean) {
        this.ubean = ubean;
    }
}

/*
 * Holds four values, head, mebid, mobile and nick_name, with plain accessors and a toString that
 * lists all four.
 */
package com.telvavan.ugou.model;

public class DetailedInfo extends BaseModel {

    private String head;
    private int mebid;
    private String mobile;
    private String nick_name;

    public String getHead() {
        return head;
    }

    public int getMebid() {
        return mebid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMebid(int mebid) {
        this.mebid = mebid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public String toString() {
        // Prints string fields inside single quotes and mebid bare; with head unset, mebid 7 and
        // nick_name "a" it yields DetailedInfo{head='null', mebid=7, mobile='null',
        // nick_name='a'}.
        return "DetailedInfo{" +
                "head='" + head + '\'' +
                ", mebid=" + mebid +
                ", mobile='" + mobile + '\'' +
                ", nick_name='" + nick_name + '\'' +
                '}';
    }
}

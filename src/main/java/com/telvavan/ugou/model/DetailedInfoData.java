/*
 * Pairs a DetailedInfo with an is_friend int; toString embeds the DetailedInfo's own toString, so
 * a full dump reads DetailedInfoData{data=DetailedInfo{...}, is_friend=0}.
 */
package com.telvavan.ugou.model;

public class DetailedInfoData extends BaseModel {

    private DetailedInfo data;
    private int is_friend;

    public DetailedInfo getData() {
        return data;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setData(DetailedInfo data) {
        this.data = data;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    @Override
    public String toString() {
        return "DetailedInfoData{" +
                "data=" + data +
                ", is_friend=" + is_friend +
                '}';
    }
}

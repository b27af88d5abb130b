/*
 * Describes one associated account: creation time, head image URL, nickname, platform, sex, type,
 * uid, unionid and a mebassid number. All are private fields with plain getters and setters and no
 * checks or conversions.
 */
package com.telvavan.ugou.model;

public class AssociatesBean extends BaseModel {
    /**
     * createtime is held as a String rather than a date type, so any parsing or formatting is left
     * to the caller.
     */
    private String createtime;
    private String headimgurl;
    private int mebassid;
    private String nickname;
    private String platform;
    /**
     * sex and type are bare ints that start at 0 on a new instance, and this class gives their
     * values no meaning.
     */
    private int sex;
    private int type;
    private String uid;
    private String unionid;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getMebassid() {
        return mebassid;
    }

    public void setMebassid(int mebassid) {
        this.mebassid = mebassid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}

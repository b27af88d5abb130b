/*
 * Response model for the app version check, with public fields only. versionid and minVersionId
 * are ints that can be compared numerically, while versionCode is a String.
 */
package com.telvavan.ugou.model;

/**
 * 检查app版本号
 */
public class CheckVersionData extends BaseModel {

    public DataBean data;

    public static class DataBean {

        //版本id
        public int versionid;

        //版本最低id
        public int minVersionId;

        //版本号
        public String versionCode;

        //版本下载地址
        public String versionLink;

        //更新的文字描述
        public String desc;

        //发布时间
        public String publishDate;
    }
}

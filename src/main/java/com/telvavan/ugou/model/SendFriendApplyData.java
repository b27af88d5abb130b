/*
 * Carries the result of a friend request in data: a failType code, an errMsg text and a status
 * flag.
 */
package com.telvavan.ugou.model;

public class SendFriendApplyData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public int failType;
        public String errMsg;
        public boolean status;
    }
}

/*
 * Holds a nested DataBean with an apply_message string and a friend_status int.
 */
package com.telvavan.ugou.model;

public class FriendRelationData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String apply_message;
        public int friend_status;
    }
}

/*
 * Holds one token result under data: a code, the token, an errorMessage and a userId.
 */
package com.telvavan.ugou.model;

public class IMTokenData extends BaseModel{

    public DataBean data;


    public static class DataBean {

        public int code;
        public String token;
        public String errorMessage;
        public String userId;

    }
}

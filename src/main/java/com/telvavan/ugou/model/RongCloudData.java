package com.telvavan.ugou.model;

/**
 * The chat token the server made for the member.
 */
public class RongCloudData extends BaseModel {
    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

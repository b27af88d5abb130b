package com.telvavan.ugou.model;

import java.io.Serializable;

/**
 * Bind status between this app's account and the partner app's account: bindFlag 1 to 6 and the
 * two phone numbers; errcode 200 on success, 5004 when the token has expired.
 */
public class LjfBindHbgBean implements Serializable {
    public int errcode;
    public Data data;

    public static class Data implements Serializable {
        public int bindFlag;
        public String hbgTel;
        public String xljTel;
        public String errMsg;
    }
}

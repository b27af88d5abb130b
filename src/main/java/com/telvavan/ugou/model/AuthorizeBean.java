/*
 * Holds a reply whose data carries a code, and, unlike in BaseModel, errcode here is an int.
 */
package com.telvavan.ugou.model;

import java.io.Serializable;

/**
 * 授权返回code
 *
 */
public class AuthorizeBean implements Serializable {
    public String apiCacheValue;
    public Data data;
    public int errcode;

    public static class Data implements Serializable {
        public String code;
    }
}

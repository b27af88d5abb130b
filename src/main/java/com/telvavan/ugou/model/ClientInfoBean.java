/*
 * Response model carrying apiCacheValue and a Data object with client id, name and clinetLogo.
 */
package com.telvavan.ugou.model;

public class ClientInfoBean extends BaseModel {
    public String apiCacheValue;
    public Data data;

    public static class Data {
        public String clientId;
        public String clientName;
        public String clinetLogo;
    }
}

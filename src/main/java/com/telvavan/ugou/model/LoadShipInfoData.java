/*
 * Holds a list of shipping entries under data.datas, each pairing an int shipCode with a shipName.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class LoadShipInfoData extends BaseModel{

    public DataBean data;

    public static class DataBean {
        public List<DatasBean> datas;

        public static class DatasBean {

            public int shipCode;
            public String shipName;
        }
    }
}

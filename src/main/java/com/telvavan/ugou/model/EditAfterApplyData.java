/*
 * Holds an application record as public fields: afterType and reason codes, each paired with a
 * separately stored name string, remarks, a float returnMoney and a list of images, each with an
 * osapid and a path.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class EditAfterApplyData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int afterType;
        public String afterTypeName;
        public int osaid;
        public int reason;
        public String reasonName;
        public String remarks;
        public float returnMoney;
        public List<AfterApplyImgsBean> afterApplyImgs;

        public static class AfterApplyImgsBean {
            public int osapid;
            public String path;
        }
    }
}

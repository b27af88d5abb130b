/*
 * Lists goods classes as gclsid and name pairs; here gclsid is a String, while other models store
 * it as int.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GroupGoodsClassBean extends BaseModel {


    public Data data;

    public static class Data {
        public List<ClassDatas> classDatas;

        public static class ClassDatas {
            public String gclsid;
            public String name;
        }
    }

}

/*
 * Region tree response that does not extend BaseModel and so declares its own errcode as a String.
 * data holds the top list of CityDatasBean nodes, each of which may hold a child list of the same
 * type.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * 城市列表
 */
public class CitiesData {

    private DataBean data;
    private String errcode;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public static class DataBean {
        private List<CityDatasBean> cityDatas;//(Array[地址-省或市模型c], optional): 城市数据 ,


        public List<CityDatasBean> getCityDatas() {
            return cityDatas;
        }

        public void setCityDatas(List<CityDatasBean> cityDatas) {
            this.cityDatas = cityDatas;
        }

        /**
         * Recursive node: its id is a province or city code and cityDatas holds its children.
         * Walking the tree needs a null check at each level, since a node whose list was never set
         * returns null.
         */
        public static class CityDatasBean {
            private String name;// (string, optional): 城市名称 ,
            private int id;// (integer, optional): 城市id(省编号或者市编号) ,
            private List<CityDatasBean> cityDatas;//(Array[地址-省或市模型c], optional): 城市数据 ,


            public List<CityDatasBean> getCityDatas() {
                return cityDatas;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setCityDatas(List<CityDatasBean> cityDatas) {
                this.cityDatas = cityDatas;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

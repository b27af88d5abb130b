/*
 * Holds evaluation data: the nested DataBean pairs an odid with a list of EvaluateDatasBean, each
 * carrying a description, a float evaluateVal, a godsid and a goodsPic. Access goes through plain
 * getters and setters; getEvaluateDatas returns the stored list itself, so callers that change it
 * change this object.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * Inside this file, DataBean means the nested class below, not com.telvavan.ugou.model.DataBean. The
 * nested type shadows the top-level one.
 */
public class EvaluateBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and not a BaseModel subclass, while the EvaluateDatasBean entries inside it
     * are.
     */
    public static class DataBean {

        private int odid;
        /**
         * evaluateDatas is null until setEvaluateDatas runs, so getEvaluateDatas can return null.
         */
        private List<EvaluateDatasBean> evaluateDatas;

        public List<EvaluateDatasBean> getEvaluateDatas() {
            return evaluateDatas;
        }

        public int getOdid() {
            return odid;
        }

        public void setEvaluateDatas(List<EvaluateDatasBean> evaluateDatas) {
            this.evaluateDatas = evaluateDatas;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public static class EvaluateDatasBean extends BaseModel {

            private String description;
            /**
             * evaluateVal is a float whose setter applies no range check.
             */
            private float evaluateVal;
            private int godsid;
            private String goodsPic;

            public String getDescription() {
                return description;
            }

            public float getEvaluateVal() {
                return evaluateVal;
            }

            public int getGodsid() {
                return godsid;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEvaluateVal(float evaluateVal) {
                this.evaluateVal = evaluateVal;
            }

            public void setGodsid(int godsid) {
                this.godsid = godsid;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }
        }
    }
}

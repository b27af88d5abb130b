/*
 * Groups product review entries with a list of integer ids named odid. Each EvaluateDatasBean
 * carries one review's goods id, text, score and image address string. Both lists are null until
 * their setters run, and the getters return the stored lists directly, so changes made through
 * them alter this object.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsCommentsBean extends BaseModel {
    private List<EvaluateDatasBean> evaluateDatas;
    private List<Integer> odid;

    public List<EvaluateDatasBean> getEvaluateDatas() {
        return evaluateDatas;
    }

    public List<Integer> getOdid() {
        return odid;
    }

    public void setEvaluateDatas(List<EvaluateDatasBean> evaluateDatas) {
        this.evaluateDatas = evaluateDatas;
    }

    public void setOdid(List<Integer> odid) {
        this.odid = odid;
    }

    /**
     * Each field starts as null or 0; evaluateVal is a plain int with no range check, so any score
     * is kept as given.
     */
    public static class EvaluateDatasBean {

        /**
         * 商品id
         */
        private String godsid;
        private String evaluateDesc;
        private int evaluateVal; //评分
        /**
         * All image addresses are held in a single String rather than a list.
         */
        private String evaluateAlbums; //图片地址

        public String getEvaluateAlbums() {
            return evaluateAlbums;
        }

        public String getEvaluateDesc() {
            return evaluateDesc;
        }

        public int getEvaluateVal() {
            return evaluateVal;
        }

        public String getGodsid() {
            return godsid;
        }

        public void setEvaluateAlbums(String evaluateAlbums) {
            this.evaluateAlbums = evaluateAlbums;
        }

        public void setEvaluateDesc(String evaluateDesc) {
            this.evaluateDesc = evaluateDesc;
        }

        public void setEvaluateVal(int evaluateVal) {
            this.evaluateVal = evaluateVal;
        }

        public void setGodsid(String godsid) {
            this.godsid = godsid;
        }
    }

}

/*
 * Carries the result of a sign-in as two int scores inside data, with no behavior.
 */
package com.telvavan.ugou.model;

public class ScoreBySignData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        //本次签到获取荣誉积分
        public int score;
        //当前总共获得的荣誉积分
        public int totalScore;
    }
}

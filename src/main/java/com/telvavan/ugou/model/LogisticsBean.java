/*
 * Thin wrapper that holds one LogisticsData under data, with only a getter and a setter.
 */
package com.telvavan.ugou.model;

public class LogisticsBean extends BaseModel{


    private LogisticsData data;

    public LogisticsData getData() {
        return data;
    }

    public void setData(LogisticsData data) {
        this.data = data;
    }
}

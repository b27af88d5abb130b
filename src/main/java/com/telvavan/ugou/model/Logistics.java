/*
 * Holds one route step as two strings, its time and its context text; no parsing or ordering of
 * steps happens here.
 */
package com.telvavan.ugou.model;

/**
 * One step of a parcel's route.
 */
public class Logistics extends BaseModel {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

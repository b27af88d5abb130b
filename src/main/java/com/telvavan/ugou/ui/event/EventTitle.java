/*
 * Message object pairing a title string with an int titleType; both fields are public and mutable.
 */
package com.telvavan.ugou.ui.event;

public class EventTitle {

    public String title;
    public int titleType;

    public EventTitle(String title,int titleType) {
        this.title = title;
        this.titleType = titleType;
    }
}

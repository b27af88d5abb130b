/*
 * Holds an order invoice's title and content and two integer codes, type and titleType, as a plain
 * bean. The meaning of the code values is not defined here, and both read 0 when never set.
 */
package com.telvavan.ugou.model;

/**
 * An invoice of an order.
 */
public class InvoiceData extends BaseModel {
    private String title;
    private String content;
    private int type;
    private int titleType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}

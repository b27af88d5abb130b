/*
 * Holds one content string, which is null until setContent is called.
 */
package com.telvavan.ugou.utils.event;

public class ContentEvent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

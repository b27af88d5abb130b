/*
 * Holds a system setting's content string and an int urlType that chooses how the setting is
 * opened.
 */
package com.telvavan.ugou.model;

public class SystemConfigContentData extends BaseModel {
    public String systemContition;
    public int urlType;//1-直接打开html  2-聊天对话
}

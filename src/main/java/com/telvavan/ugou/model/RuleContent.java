/*
 * Holds a rule's numeric code, type and text content as public fields. ShoppingCartDatasBean keeps
 * lists of these.
 */
package com.telvavan.ugou.model;

public class RuleContent extends BaseModel {
    public int rtCode;
    public String ruleType;
    public String content;
}

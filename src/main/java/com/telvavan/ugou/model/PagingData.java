package com.telvavan.ugou.model;

/**
 * Payload of PagingBean: a page of layout items.
 */
public class PagingData extends BaseModel {
    private Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}

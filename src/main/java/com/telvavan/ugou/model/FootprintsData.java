/*
 * Wraps one FootprintsPage; getPage returns null until setPage has been called.
 */
package com.telvavan.ugou.model;

public class FootprintsData extends BaseModel {

    private FootprintsPage page;

    public FootprintsPage getPage() {
        return page;
    }

    public void setPage(FootprintsPage page) {
        this.page = page;
    }
}

/*
 * Holds a paging summary in one nested PagingData object, accessed only through getData and
 * setData.
 */
package com.telvavan.ugou.model;

public class PagingBean extends BaseModel {

    /**
     * data : {"pageNumber":1,"firstPage":true,"lastPage":true,"totalRow":1,"pageSize":10,"totalPage":1}
     */

    private PagingData data;

    public PagingData getData() {
        return data;
    }

    public void setData(PagingData data) {
        this.data = data;
    }
}

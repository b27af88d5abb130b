/*
 * Groups a page's data: a CustomPageDataBean, a PageBean and a list of PageColumnDatasBean, plus
 * the current time held in two forms.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class DataBean extends BaseModel {
    /**
     * currTime is public and has no accessors, while currTimeMs is private behind a getter and
     * setter; the two are stored independently and neither is derived from the other.
     */
    public String currTime;
    private long currTimeMs;
    private CustomPageDataBean customPageData;
    private PageBean page;
    private List<PageColumnDatasBean> pageColumnDatas;



    public long getCurrTimeMs() {
        return currTimeMs;
    }

    public CustomPageDataBean getCustomPageData() {
        return customPageData;
    }

    public PageBean getPage() {
        return page;
    }

    public List<PageColumnDatasBean> getPageColumnDatas() {
        return pageColumnDatas;
    }

    public void setCurrTimeMs(long currTimeMs) {
        this.currTimeMs = currTimeMs;
    }

    public void setCustomPageData(CustomPageDataBean customPageData) {
        this.customPageData = customPageData;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPageColumnDatas(List<PageColumnDatasBean> pageColumnDatas) {
        this.pageColumnDatas = pageColumnDatas;
    }
}

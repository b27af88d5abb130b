/*
 * Holds one page of LayoutAreas items with the same paging counters as Page, which holds
 * LayoutDatas instead. Values are only stored: totalRow, totalPage and pageSize are not derived
 * from one another or from the list size.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * One page of a custom page's layout areas.
 */
public class PageBean extends BaseModel {
    /**
     * Null until set; nothing ties the list size to pageSize, so a page of 3 items can sit beside
     * a pageSize of 10.
     */
    private List<LayoutAreas> list;
    private int pageNumber;
    private int pageSize;
    private int totalPage;
    private int totalRow;
    private boolean firstPage;
    private boolean lastPage;

    public List<LayoutAreas> getList() {
        return list;
    }

    public void setList(List<LayoutAreas> list) {
        this.list = list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}

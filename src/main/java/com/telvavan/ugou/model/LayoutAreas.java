/*
 * Describes one area of a layout: its list of LayoutDatas items, a LayoutStyle, title and more
 * data, a name and a view type, plus public module fields and flags. deepCopy makes an independent
 * copy by serialising the whole object graph into memory and reading it back. toString prints only
 * some of the fields.
 */
package com.telvavan.ugou.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class LayoutAreas extends BaseModel {
    private List<LayoutDatas> layoutDatas;
    private LayoutStyle layoutStyle;
    private TitleData titleData;
    private MoreData moreData;
    private String name;
    private int showMore;
    private int viewType;
    public SystemConfigContentData systemConfigContentData;
    public String moduleName;
    public String moduleOrder;
    public String moduleStatus;
    public int systemConfigContent;
    public boolean dataTitleStatus;
    public boolean dataPriceStatus;
    public boolean dataCostPriceStatus;
    public boolean dataUbeanStatus;
    public boolean dataStockStatus;
    private int hasChangeShow;


    /**
     * 深度拷贝
     */
    public Object deepCopy() throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo=new ByteArrayOutputStream();
        // writeObject walks every object reachable from this area, including each LayoutDatas in
        // the list and everything those reference. If any of them is not Serializable it throws
        // NotSerializableException, which deepCopy passes on to its caller.
        ObjectOutputStream oo=new ObjectOutputStream(bo);
        oo.writeObject(this);
        // 从流里读出来
        ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi=new ObjectInputStream(bi);
        // Returns Object, so callers must cast it to LayoutAreas. The nested lists and objects in
        // the result are new instances built from the bytes, so editing the copy leaves this
        // instance untouched.
        return(oi.readObject());
    }


    public int getHasChangeShow() {
        return hasChangeShow;
    }

    public List<LayoutDatas> getLayoutDatas() {
        return layoutDatas;
    }

    public LayoutStyle getLayoutStyle() {
        return layoutStyle;
    }

    public MoreData getMoreData() {
        return moreData;
    }

    public String getName() {
        return name;
    }

    public int getShowMore() {
        return showMore;
    }

    public TitleData getTitleData() {
        return titleData;
    }

    public int getViewType() {
        return viewType;
    }

    public void setHasChangeShow(int hasChangeShow) {
        this.hasChangeShow = hasChangeShow;
    }

    public void setLayoutDatas(List<LayoutDatas> layoutDatas) {
        this.layoutDatas = layoutDatas;
    }

    public void setLayoutStyle(LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setMoreData(MoreData moreData) {
        this.moreData = moreData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Prints layoutDatas through viewType only. The public module fields, the data status
        // flags and hasChangeShow do not appear in the text.
        return "LayoutAreas{" +
                "layoutDatas=" + layoutDatas +
                ", layoutStyle=" + layoutStyle +
                ", titleData=" + titleData +
                ", moreData=" + moreData +
                ", name='" + name + '\'' +
                ", showMore=" + showMore +
                ", viewType=" + viewType +
                '}';
    }
}

/*
 * Goods class node forming a tree through subGoodsClasses, each node also carrying a BrandNavData
 * and a LayoutAreas. All state is private with plain accessors, except the public isSelected flag.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class ClassDatas extends BaseModel {

    private BrandNavData brandNavData;    //品牌
    private String coverpic; // (string, optional): 分类封面图 ,
    private int gclsid;// (integer, optional): 商品分类id ,
    /**
     * Per the field comments, a child sits in its parent's subGoodsClasses with level one higher
     * and parentGclsid equal to the parent's gclsid. Nothing here checks that, so whoever builds
     * the tree must keep the two links consistent.
     */
    private int level;//  (integer, optional): 1为第一层,依此类推(>=1) ,
    private String name;//  (string, optional): 分类名称 ,
    private int orderno;//  (integer, optional): 排序号 ,
    private int parentGclsid;//  (integer, optional): 父级商品分类id ,
    private int status;// (integer, optional): 商品分类状态(0待审核，1上线，2下线) ,
    private List<ClassDatas> subGoodsClasses;//(Array[商品分类a], optional): 子级商品分类列表
    private LayoutAreas layoutArea;

    /**
     * Public field with no accessor, false by default; it is the only field here not reached
     * through a getter or setter.
     */
    public boolean isSelected;// 设置选中， 默认false

    public LayoutAreas getLayoutArea()
    {
        return layoutArea;
    }

    public BrandNavData getBrandNavData() {
        return brandNavData;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public int getGclsid() {
        return gclsid;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getOrderno() {
        return orderno;
    }

    public int getParentGclsid() {
        return parentGclsid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, or null for a node with no children set.
     */
    public List<ClassDatas> getSubGoodsClasses() {
        return subGoodsClasses;
    }

    public void setBrandNavData(BrandNavData brandNavData) {
        this.brandNavData = brandNavData;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setGclsid(int gclsid) {
        this.gclsid = gclsid;
    }

    public void setLayoutArea(LayoutAreas layoutArea)
    {
        this.layoutArea = layoutArea;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public void setParentGclsid(int parentGclsid) {
        this.parentGclsid = parentGclsid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubGoodsClasses(List<ClassDatas> subGoodsClasses) {
        this.subGoodsClasses = subGoodsClasses;
    }
}

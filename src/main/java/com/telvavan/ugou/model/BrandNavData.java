/*
 * Brand navigation block held by ClassDatas: a title, a list of BoodsBrandDatas entries and a
 * showMore code, all behind plain accessors.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class BrandNavData extends BaseModel {
    private String brandNavName ;  //  (string, optional): 品牌导航名称 ,
    private List<BoodsBrandDatas> goodsBrandDatas ;//  (Array[公共-商品分类-品牌信息b], optional): 品牌列表 ,
    private int showMore ;//  (integer, optional): 是否显示查看更多,1分类,0品牌 ,

    public String getBrandNavName() {
        return brandNavName;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; it
     * is null until set.
     */
    public List<BoodsBrandDatas> getGoodsBrandDatas() {
        return goodsBrandDatas;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setBrandNavName(String brandNavName) {
        this.brandNavName = brandNavName;
    }

    public void setGoodsBrandDatas(List<BoodsBrandDatas> goodsBrandDatas) {
        this.goodsBrandDatas = goodsBrandDatas;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }
}

/*
 * Brand entry with id, name and logo, kept in lists by BrandNavData and read through plain getters
 * and setters; braid reads 0 and the two strings read null until a value is assigned.
 */
package com.telvavan.ugou.model;

public class BoodsBrandDatas extends BaseModel {

    private String braLogo;// (string, optional): 品牌logo ,
    private String braName;//  (string, optional): 品牌名称 ,
    private int braid;// (integer, optional): 品牌id


    public String getBraLogo() {
        return braLogo;
    }

    public String getBraName() {
        return braName;
    }

    public int getBraid() {
        return braid;
    }

    public void setBraLogo(String braLogo) {
        this.braLogo = braLogo;
    }

    public void setBraName(String braName) {
        this.braName = braName;
    }

    public void setBraid(int braid) {
        this.braid = braid;
    }
}

/*
 * Holds the cart's state: the number of checked goods and their total, selection flags, an error
 * message, region codes and level discount settings, together with the grouped order goods.
 */
package com.telvavan.ugou.model;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCarData extends BaseModel {

    public int checkedNum;

    /**
     * checkedTotal is a BigDecimal, so it keeps exact decimal amounts, unlike the float prices
     * elsewhere. It is null if it was not supplied.
     */
    public BigDecimal checkedTotal;

    public boolean checkStatus;

    public String errorMsg;
    //省Code
    public int provinceCode;
    //市Code
    public int cityCode;

    public boolean levelDiscountEnable;

    public String levelDiscountDesc;

    public boolean selectAll;

    public List<OrderGoodsGroupDatas> orderGoodsGroupDatas;
}

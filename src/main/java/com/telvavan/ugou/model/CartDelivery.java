/*
 * One delivery option for cart goods, held by both CartGoodsClassDatasBean and CartGoodsDatasBean.
 * It pairs the requirement code in condition with alCondition and the specialGoods list, all
 * behind plain accessors.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class CartDelivery  extends BaseModel {
    /**
     * Unset ints read 0, which under the codes given here means not met for alCondition and no
     * requirement for condition, so a missing value and an explicit 0 cannot be told apart.
     */
    private int alCondition;// (integer, optional): 是否达到所需商品要求(1：达到，0：未达到) ,
	 private int condition;// (integer, optional): 达到此种配送方式对商品的要求(0：没有要求，1：所有，2：其中一件商品或套装产品) ,
	 private int spfdid;// (integer, optional): 配送方式id ,
	 private String deliveryName;// (string, optional): 送货方式名称 ,
	 private String deliveryDesc;// (string, optional): 送货方式说明 ,
	 private List<SpecialGoods> specialGoods;// (Array[特殊订单商品组b], optional): 配送方式id列表  1：所有，2：其中一件商品 ,


    public int getAlCondition() {
        return alCondition;
    }

    public int getCondition() {
        return condition;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<SpecialGoods> getSpecialGoods() {
        return specialGoods;
    }

    public int getSpfdid() {
        return spfdid;
    }

    public void setAlCondition(int alCondition) {
        this.alCondition = alCondition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setSpecialGoods(List<SpecialGoods> specialGoods) {
        this.specialGoods = specialGoods;
    }

    public void setSpfdid(int spfdid) {
        this.spfdid = spfdid;
    }
}

package com.telvavan.ugou.ui.goodsDetail.view;

/**
 * The coupon (mcconid, -1 or less for none) and the remark chosen for one supplier (gslid) of an
 * order being confirmed; position is the supplier row in the list.
 */
public class CouponItem {
    private int id;
    private String message;
    private int gslid;
    private int position;

    public CouponItem(int id, String message, int gslid, int position) {
        this.id = id;
        this.message = message;
        this.gslid = gslid;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getGslid() {
        return gslid;
    }
}

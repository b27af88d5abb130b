/*
 * Carries the result of confirming an order: one nested OrderConfirmData with an integer `odid`
 * and a string `odno`, read and written through plain accessors with no checks.
 */
package com.telvavan.ugou.model;

public class OrderConfirmBean extends BaseModel{

    /**
     * data : {"odid":50000731,"odno":"201606231200527100375"}
     */

    private OrderConfirmData data;

    public OrderConfirmData getData() {
        return data;
    }

    public void setData(OrderConfirmData data) {
        this.data = data;
    }

    /**
     * Unlike NoParamData, this nested type itself extends BaseModel, so it carries BaseModel's
     * members as well as its own two fields.
     */
    public static class OrderConfirmData extends BaseModel {
        /**
         * odid : 50000731
         * odno : 201606231200527100375
         */

        private int odid;
        /**
         * `odno` is a String while `odid` is an int; the sample's `odno` has 21 digits, more than
         * an int or a long can hold, so keeping it as text preserves every digit.
         */
        private String odno;

        public int getOdid() {
            return odid;
        }

        public String getOdno() {
            return odno;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public void setOdno(String odno) {
            this.odno = odno;
        }
    }
}

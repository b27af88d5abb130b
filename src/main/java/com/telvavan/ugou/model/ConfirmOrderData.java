/*
 * Describes an order awaiting confirmation as a tree of public fields: DataBean carries order-wide
 * totals plus one address, one invoice and a list of supplier groups, and each supplier group
 * carries its own totals, its coupons, its full-cut offers and its goods. No method here computes
 * or checks anything, so the order-wide totals and the per-group figures are held side by side and
 * nothing keeps them consistent; code that changes one must update the other itself. Lists and
 * nested objects stay null until assigned.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class ConfirmOrderData extends BaseModel{

    /**
     * Within this file DataBean names the nested class below, which hides
     * com.telvavan.ugou.model.DataBean; the field is null until set.
     */
    public DataBean data;

    public static class DataBean {

        public int instant;
        /**
         * The total fields are independent floats; none is derived here from supplierGroups or
         * from each other.
         */
        public float totalAmount;
        public float totalFreight;
        public float totalOriginalAmount;
        public float totalFullcut;
        public float totalCoupon;

        public float totalSpecialAmount;

        public float totalUnPayAmount;

        public float cash;
        public float ub;
        public float voucher;

        public AddressBean address;
        public InvoiceBean invoice;
        public List<SupplierGroupsBean> supplierGroups;

        public static class InvoiceBean {
            public String content;
            public String email;
            public int mebid;
            public int mivcid;
            public String remark;
            public String title;
            public int type;
        }

        public static class AddressBean {
            public String address;
            public String area;
            public int areaId;
            public String city;
            public int cityId;
            public int isdefault;
            public String linkMan;
            public int madsid;
            public int mebid;
            public String mobile;
            public String province;
            public int provinceId;
            public int status;
        }

        public static class SupplierGroupsBean {

            public float amount;
            public int count;
            public float freight;
            public String supplier;
            public float totalAmount;
            public float originalAmount;
            /**
             * coupon is an int while totalCoupon and the other group amounts are float, so it
             * holds whole values only.
             */
            public int coupon;
            public float fullcut;
            public float specialCoupon;
            /**
             * 优惠券
             */
            public List<CouponsBean> coupons;
            /**
             * 满减满赠
             */
            public List<FullcutsBean> fullcuts;

            /**
             * 满减活动信息
             */
            public static class FullcutsBean {
                public float alCondition;
                public String cutDesc;
                public String cutName;
                public int tspfcid;
                public float useCondition;
                public float value;
            }

            /**
             * 优惠券
             */
            public static class CouponsBean {
                public int coupid;
                public String coverpic;
                public int curr_type;
                public String desc;
                public String end_time;
                public int mcconid;
                public int mebid;
                public String name;
                public int obj_id;
                public int obj_type;
                public int type;
                public float use_condition;
                public int use_type;
                public float value;
                /**
                 * selected is the only boolean in a coupon and reads false until something sets
                 * it.
                 */
                public boolean selected;
            }

            /**
             * goods belongs to SupplierGroupsBean even though it is declared after the nested
             * classes.
             */
            public List<GoodsBean> goods;

            public static class GoodsBean {

                public String coverpic;
                public int gclsid;
                public int godsid;
                public String name;
                public int num;
                public float originalPrice;
                public float payPrice;
                public List<String> properties;
                public float specialPrice;
                public float weight;
                /**
                 * price is an int, unlike the float originalPrice, payPrice and specialPrice
                 * beside it.
                 */
                public int price;

                public int ubean;
                public int gift;
                public int godmoid;
            }
        }
    }
}

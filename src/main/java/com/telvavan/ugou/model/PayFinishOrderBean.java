/*
 * Carries an order summary: order number and id, total, creation time, an address object, the
 * purchased goods and an optional group-buy record. The outer class wraps one PayFinishOrderData,
 * which holds a nested Group, which in turn lists GroupMembers. The order fields are private with
 * accessors, while the group-buy parts use public fields.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class PayFinishOrderBean extends BaseModel {

    /**
     * data : {"odno":"201607211344443830422","odid":50002067,"total":106,"createTime":1469083484000,"addressData":{"mcalid":1,"city":""},"goodsModelDatas":[{"odgid":50002141,"goodsProperties":null,"goodsCount":2,"goodsName":"热销产品-肉包/菜包","goodsPrice":30,"godsid":102,"propertiesStr":"口味:带肉,份数:1份","exchangeStatus":0,"isGift":0},{"odgid":50002142,"goodsProperties":null,"goodsCount":1,"goodsName":"绍兴特产-手工年糕","goodsPrice":46,"godsid":104,"propertiesStr":"口味:原味,份量:1份","exchangeStatus":0,"isGift":0}]}
     */

    private PayFinishOrderData data;

    public PayFinishOrderData getData() {
        return data;
    }

    public void setData(PayFinishOrderData data) {
        this.data = data;
    }

    public static class PayFinishOrderData {
        /**
         * odno : 201607211344443830422
         * odid : 50002067
         * total : 106
         * createTime : 1469083484000
         * addressData : {"mcalid":1,"city":""}
         * goodsModelDatas : [{"odgid":50002141,"goodsProperties":null,"goodsCount":2,"goodsName":"热销产品-肉包/菜包","goodsPrice":30,"godsid":102,"propertiesStr":"口味:带肉,份数:1份","exchangeStatus":0,"isGift":0},{"odgid":50002142,"goodsProperties":null,"goodsCount":1,"goodsName":"绍兴特产-手工年糕","goodsPrice":46,"godsid":104,"propertiesStr":"口味:原味,份量:1份","exchangeStatus":0,"isGift":0}]
         */

        private String odno;
        private int odid;
        /**
         * total is a float, so a value like 106 reads back as 106.0, and fractional amounts carry
         * float precision.
         */
        private float total;
        /**
         * Kept as a String even though the sample sends a number.
         */
        private String createTime;
        private AddressDatasBean addressData;
        /**
         * Although named goodsModelDatas, each element is typed PictureListBean; the sample
         * elements carry order-item keys such as odgid and goodsCount.
         */
        private List<PictureListBean> goodsModelDatas;

        public String getOdno() {
            return odno;
        }

        public void setOdno(String odno) {
            this.odno = odno;
        }

        public int getOdid() {
            return odid;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public AddressDatasBean getAddressData() {
            return addressData;
        }

        public void setAddressData(AddressDatasBean addressData) {
            this.addressData = addressData;
        }

        public List<PictureListBean> getGoodsModelDatas() {
            return goodsModelDatas;
        }

        public void setGoodsModelDatas(List<PictureListBean> goodsModelDatas) {
            this.goodsModelDatas = goodsModelDatas;
        }

        //拼团数据
        public Group group;

        /**
         * Static nested with public fields only; the `group` field that holds it stays null until
         * assigned.
         */
        public static class Group extends BaseModel {
            public long groupId;
            public int buyCount;
            public String desc;
            public String endTime;
            public String godsName;
            public String heanName;
            public String headPic;
            public String imgUrl;  // 团职图片
            public long  headMebid; //  团长id
            public int joinCount; //已组团数量
            public long remainingTime; //倒计时结束时间戳
            public int  groupSize; //组团人数
            public double groupPrice; //团价
            public double originalPrice;
            public double groupUbean;
            /**
             * godsid is a boxed Long, so unlike the primitive ids around it, it can be null;
             * unboxing a null throws NullPointerException.
             */
            public Long  godsid;
            public String gsnum;
            public String startTime;
            public int status; // 0审核中   1未开始 2组团中 3组团失败（将拼团的会员使用款项退回账户中，后台双处操作） 4组团成功
            public String statusStr;

            public List<GroupMembers> groupMembers;

            /**
             * Declared as a non-static inner class, so every instance is tied to an enclosing
             * Group and must be created as group.new GroupMembers(); it cannot be built from a
             * static context alone.
             */
            public class GroupMembers extends BaseModel {
                public long grmbid;
                public long mebid;
                public String mebPic;
                public String  mebName;
                public String createTime;
                public int count;
                public long godmoid;
                /**
                 * Stored as an int with no range check.
                 */
                public int is_head; // 1是   0否

            }
        }
    }
}

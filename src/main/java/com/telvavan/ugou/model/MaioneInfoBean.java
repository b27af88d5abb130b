/*
 * Plain holder for a response that nests agent application and order details under data, beside an
 * error code and a cache value; all fields are public and have no logic.
 */
package com.telvavan.ugou.model;

public class MaioneInfoBean {
    public Data data;
    public int errcode;
    public String apiCacheValue;

    /**
     * Non-static inner class, so code outside this class needs an enclosing MaioneInfoBean
     * instance to create one.
     */
    public class Data {
        public MaioneAgentInfo maioneAgentInfo;

        public class MaioneAgentInfo {
            public int applyStatus;//申请状态
            public String licenceImage;//营业执照url

            public String odno;//订单编号
            public long maarid;//代理申请表id
            public long maggid;//代理商品id
            public int objType;//订单类型
            public int objId;//活动id
            public String goodsName;//商品名称
            public String skuName;//sku名称
            public double orderAmount;//订单金额
            public boolean isHaveGift;//true:购买送赠品;false:购买不送赠品
            public boolean agent;//true:销售商

            public int sendStatus;//赠品发货状态

            // 收货地址
            public AddressDatasBean addressData;
        }
    }
}

/*
 * Describes a goods detail response as public fields with no behaviour. data holds the goods
 * itself, a special-price promotion, cart delivery promotions, full-cut promotions and purchase
 * limits, each as its own nested class. Goods details carry pictures, selectable properties with
 * their values, and model properties whose keys use the same godproid/godproveid pair of fields as
 * the property values. DataBean, KeysBean and GoodsSpecialPriceBean do not extend BaseModel; the
 * other nested types do. Fields missing from the input keep their Java defaults (0, false or
 * null).
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsDetail extends BaseModel {

    /**
     * Null until assigned, so readers must check it before reaching into the nested fields.
     */
    public DataBean data;

    public static class DataBean {
        public boolean requireCoupon;
        public String requireCouponTips;
        public GoodsDetailsBean goodsDetails;
        public SpecialPriceBean specialPrice;
        /**
         * Each of these lists stays null unless assigned, so iterating code must check before
         * looping.
         */
        public List<CartDeliveriesBean> cartDeliveries;
        public List<FullcutsBean> fullcuts;
        public List<LimiteBuysBean> limiteBuys;

        public static class GoodsDetailsBean extends BaseModel {

            public int gdtlid;
            public int godsid;
            public int gclsid;
            public String coverpic;
            public String code;
            public String name;
            /**
             * This model uses float for prices, grade, ubean and weight, while GoodsDetailV2 uses
             * double or BigDecimal for several fields with the same names.
             */
            public float grade;
            public int gradeNum;
            public String effect;
            public int sales;
            public float price;
            public float maxPrice;
            public String goodsDesc;
            public String createtime;

            public SupplierBean supplier;
            public int status;
            public float ubean;
            public boolean ubeanUp;
            public int score;
            public boolean scoreUp;
            public int shareNum;
            public String goodsSpecifacations;//商品参数字段 数据表里没有  但是规格页面有显示
            public float weight;
            public int stock;
            public float marketPrice;//市场价格 货币格式
            public float minPrice;
            public float maxMarketPrice;
            public float minMarketPrice;
            public int collectNum;
            public List<PicturesBean> pictures;
            public List<String> services;
            public List<String> servicesDesc;
            public List<GoodsPropertiesBean> goodsProperties;
            public List<GoodsModelPropertiesBean> goodsModelProperties;
            public int goodsType; //商品类型（ 1 商品、 2 服务）

            public static class SupplierBean extends BaseModel {

                public int gslid;
                public String name;
                public String tel;
                public String shippingAddr;
                public int sendType;//配送方式
                public String address;
                public String contacts;//联系人
                public String desc;

            }

            public static class PicturesBean extends BaseModel {

                public int gpicid;
                public int order;
                public int currType;  //类型 0 图片，1 视频
                public String picUrl;
            }

            public static class GoodsPropertiesBean extends BaseModel {

                public int godproid;
                public String name;
                public List<ValuesBean> values;

                public static class ValuesBean extends BaseModel {

                    public int godproid;
                    public int godproveid;
                    public boolean isSelected;
                    /**
                     * Independent of isSelected; both are plain booleans and nothing here keeps
                     * them consistent.
                     */
                    public boolean disableSelceted;
                    public String value;
                    /**
                     * Boxed Integer, unlike every other stock field in this file, so a missing
                     * stock can stay null; unboxing a null here throws NullPointerException.
                     */
                    public Integer stock;
                }
            }

            public static class GoodsModelPropertiesBean extends BaseModel {

                public int godmoid;
                public List<KeysBean> keys;
                public float price;
                public float specialPrice;
                public float marketPrice;
                public float ubean;
                public float weight;
                public int stock;
                public String picUrl;
                public int status;
                public GoodsSpecialPriceBean goodsSpecialPrice;

                /**
                 * Holds the same two id fields as ValuesBean and, unlike most nested types here,
                 * does not extend BaseModel.
                 */
                public static class KeysBean {

                    public int godproid;
                    public int godproveid;
                }

                /**
                 * Per-model special price. It mirrors SpecialPriceBean but adds spspid, lacks
                 * maxSalePrice and minSalePrice, and does not extend BaseModel.
                 */
                public static class GoodsSpecialPriceBean {

                    public String name;
                    public String desc;
                    /**
                     * remainingTime is a long, so it can be used in arithmetic directly, whereas
                     * endTime and startTime are strings that would need parsing first.
                     */
                    public long remainingTime;
                    public String endTime;
                    public String startTime;
                    public float price;
                    public int spspid;
                    public int godmoid;
                    public int status;
                }
            }
        }

        public static class SpecialPriceBean extends BaseModel {

            public String name;       //名称
            public String desc;        //描述
            public long remainingTime;//剩余时间(毫秒)
            public String endTime;      //结束时间(yyyy-MM-dd HH:mm:ss)
            public String startTime;    //开始时间(yyyy-MM-dd HH:mm:ss)
            public float price;      //价格
            public int godmoid;
            public float maxSalePrice;
            public float minSalePrice;
            public int status;     //状态: 1 未开始, 2 进行中, 3 已结束
        }

        public static class CartDeliveriesBean extends BaseModel {
            public int spfdid;
            public String deliveryName;//名称
            public String deliveryDesc;// 描述
            public int objType;//促销对象类型（1 商品分类、 2 全部商品）
            public int objId;//促销对象ID（如果促销对象类型为 1 商品分类则表示具体分类ID）
            public String startTime;
            public String endTime;
            public float condition;
            public long remainingTime;//剩余时间(毫秒)
            public float alCondition;//是否已达标
            public int status;//活动状态: 1 未开始, 2 进行中, 3 已结束
            public List<SpecialGoodsBean> specialGoods;

            public static class SpecialGoodsBean extends BaseModel {
                public int godsid;//商品ID
                public int godmoid;//商品型号ID
                public String coverpic;//商品图片
                public String goodsName;//商品名称
                public int num;//购买数量
                public float price;
            }
        }

        public static class FullcutsBean extends BaseModel {

            public int tspfcid;
            /**
             * objType and objId are Strings here, whereas CartDeliveriesBean stores the same-named
             * fields as int, so code shared between the two must convert.
             */
            public String objType;
            public String objId;
            public String cutName;//名称
            public String cutDesc;// 描述
            public String startTime;//开始时间(yyyy-MM-dd HH:mm:ss)
            public String endTime;//结束时间(yyyy-MM-dd HH:mm:ss)
            public int status;//活动状态: 1 未开始, 2 进行中, 3 已结束
            public long remainingTime;
            public float alCondition;//是否解锁
            public int useCondition;//满足条件
            public int value;//满足金额
        }

        /**
         * Every field, including status and limiteNum, is a String here; numeric use needs
         * parsing, which throws NumberFormatException on non-numeric text.
         */
        public static class LimiteBuysBean extends BaseModel {

            public String name;//限购名称
            public String second;
            public String objId;
            public String objType;
            public String limiteWay;//限购方式
            public String limiteNum;//限购数量
            public String remark;//备注
            public String limiteRule;//限购规则
            public String status;
        }
    }
}

/*
 * Models a goods detail response together with the selection state kept alongside it. Goodsdetail2
 * groups the goods detail, a sale promotion summary, purchase limits, group-buy data and set-meal
 * entries. It also holds the chosen model id, the chosen property values, selected text, stock,
 * quantity and a GoodsDetailEvent. Everything is a public field; the only method is
 * GoodsProperties.deepCopy, which clones a property and its values through Java serialization.
 */
package com.telvavan.ugou.model;

import com.telvavan.ugou.utils.event.GoodsDetailEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情2.0
 */
public class GoodsDetailV2 extends BaseModel {

    /**
     * A plain String with no logic attached; GoodsSalesBean and GoodsSetMealInfo carry a field
     * with the same name.
     */
    public String apiCacheValue;

    public Goodsdetail2 data;

    public static class Goodsdetail2 extends BaseModel {

        public GoodsDetail goodsDetails;

        public SalePromotionSimpleData salePromotionSimpleData;

        public GoodsDetailEvent event;

        public int godmoid;

        /**
         * Boxed Integer array, so entries can be null; unboxing a null entry into int throws
         * NullPointerException.
         */
        public Integer[] goodsPropertiesSelectedRecord;

        public String selectedText;

        public List<LimiteBuys> limiteBuys;
        public GroupGoods groupGoods;

        /**
         * Kept separately from goodsDetails.stock and from each model's stock; nothing in this
         * class keeps them in step.
         */
        public int stock;

        public List<GoodsSetMealInfos> goodsSetMealInfos;

        public boolean requireCoupon;
        public String requireCouponTips;

        public boolean isSelected; //false:非多规格商品 true：多规格商品
        /**
         * The field initializer sets it to 1, so a newly constructed instance starts with that
         * quantity until something overwrites it.
         */
        public int num = 1; // 1:默认选择一个商品


        public static class SalePromotionSimpleData extends BaseModel {

            public int srbiId;
            public long remainingTime;
            public int status;//活动状态: 1 未开始, 2 进行中, 3 已结束
            /**
             * curruntTimeMs, startTimeMS and endTimeMS are all longs, so differences are plain
             * subtraction, e.g. 10000 − 4000 = 6000. remainingTime is stored on its own and is not
             * derived here.
             */
            public long curruntTimeMs;
            public long startTimeMS;
            public long endTimeMS;
            public boolean noticeSetted;

            public List<RuleContents> ruleContents;

            public static class RuleContents extends BaseModel {

                public String ruleType;
                public int rtCode;
                public String content;
            }
        }

        public static class LimiteBuys extends BaseModel {

            public String status;
            /**
             * Unlike GoodsDetail.DataBean.LimiteBuysBean, where every field is a String, second,
             * objId, objType, limiteWay and limiteNum are int here; status, limiteRule and name
             * stay String.
             */
            public int second;
            public int objId;
            public int objType;
            public int limiteWay;
            public int limiteNum;
            public String limiteRule;
            public String name;
        }

        public static class GoodsSetMealInfos extends BaseModel {
            public String code;
            public String coverPic;
            public String name;
            /**
             * price is double. Note the spelling coverPic with a capital P, unlike coverpic
             * elsewhere; any name-based mapping must match it exactly.
             */
            public double price;
            public int godsId;
            public int viewType;//1 显示商品名称  2 商品下架了提示：下架了
        }

        public static class GroupGoods extends BaseModel {
            public int groupShoppingCount;
            public String startTime;//开始时间(yyyy-MM-dd HH:mm:ss)
            public String endTime;//结束时间(yyyy-MM-dd HH:mm:ss)
            public long timeLimit;   //2.进行中的活动 秒
            public int groupSize;//成团人数
            public int groupingCount;//拼团人数
            public int joinCount;//参加次数
            public String gsnum;
            public boolean openGroup;//是否跳转到开团
            public List<Group> groups;//拼团数组

            public static class Group extends BaseModel {
                /**
                 * groupId and headMebid are long, unlike the int ids used in most other models
                 * here.
                 */
                public long groupId;
                public int status; //0 拼团中  1 关闭 2 失败 3 成功
                public String startTime;//开始时间(yyyy-MM-dd HH:mm:ss)
                public String endTime;//结束时间(yyyy-MM-dd HH:mm:ss)
                public long headMebid;
                public String headPic;
                /**
                 * The field is spelled heanName; any name-based mapping must use this exact
                 * spelling.
                 */
                public String heanName;
                public long remainingTime;//剩余时间
                public int joinCount;//参加次数
                public int groupSize;//成团人数
                public String gsnum; // 商城id
                public boolean joinGroup; //true 参团

                public List<GroupMembers> groupMembers;

                /**
                 * Not static, so each GroupMembers instance belongs to an enclosing Group;
                 * creating one directly needs an existing Group, as in group.new GroupMembers().
                 */
                public class GroupMembers extends BaseModel {
                    public String createTime;
                    public long grmbid;//拼团成员id
                    public int count;
                    public String mebPic;
                    public String mebName;
                    public int is_head; // 0:成员 1：团长
                    public long mebid;
                    public long godmoid;
                }

            }
        }

        /**
         * Shares its simple name with the top-level com.telvavan.ugou.model.GoodsDetail. Inside
         * GoodsDetailV2 the short name means this nested class, so the top-level model must be
         * written with its full name here.
         */
        public static class GoodsDetail extends BaseModel {//商品详情
            public int gdtlid;
            public int godsid;
            public int gclsid;
            public String coverpic;
            public String code;
            public String name;
            public int braid;//品牌ID
            public float marketPrice;//市场价格 货币格式
            public float weight;
            public int status;//商品状态
            public int sales;
            public float grade;//星
            public int gradeNum;//点评次数
            public int collectNum;//收藏数
            public int shareNum;//分享次数
            public String useCouponPriceDesc1;//描述1
            public String useCouponPriceDesc2;//描述2
            public double price;
            public String goodsDesc;//商品描述
            public String effect;//功效
            public String goodsSpecifacations;//商品参数字段
            /**
             * ubean is BigDecimal here and in GoodsModelProperties, while maxUbean, minUbean and
             * the group ubean fields are double; comparing them needs a conversion such as
             * BigDecimal.valueOf(maxUbean).
             */
            public BigDecimal ubean;
            public double score;
            public String salestag;
            public int goodsType; //商品类型（ 1 商品、 2 服务）
            public Supplier supplier;
            public int stock;
            public double maxMarketPrice;
            public double minMarketPrice;
            public double maxPrice;
            public double minPrice;
            public double maxUseCouponPrice;//最高价
            public double minUseCouponPrice;//最低价
            public double maxUbean;//最高积分
            public double minUbean;//最低积分
            public double maxScore;//最高积分
            public double minScore;//最低积分

            public String groupUseCouponPriceDesc; //拼团的最低拼团价格展示

            public double minGroupPrice; //拼团最低拼团价格
            public double maxGroupPrice; //拼团最高拼团价格
            public double minGroupUbean;  //拼团最低ubean
            public double maxGroupUbean;  //拼团最高ubean
            public boolean scoreUp;
            public boolean ubeanUp;
            public List<GoodsProperties> goodsProperties;
            public List<GoodsModelProperties> goodsModelProperties;
            public List<String> services;//服务保障
            public List<String> servicesDesc;//服务保障
            public List<Pictures> pictures;

            public static class GoodsModelProperties extends BaseModel {
                public int godmoid;
                public List<Keys> keys;
                public float price;
                /**
                 * Boxed Float, so a missing special price stays null; check for null before
                 * unboxing, since unboxing null throws NullPointerException.
                 */
                public Float specialPrice;
                public float marketPrice;
                public BigDecimal ubean;
                /**
                 * weight is int per model but float on the detail itself.
                 */
                public int weight;
                public int stock;
                public String picUrl;
                public int status;//1.上架  2.下架
                public GoodsSpecialPrice goodsSpecialPrice;

                public String useCouponPriceDesc;//使用优惠券描述

                /**
                 * 拼团属性返回字段
                 */
                public String groupUseCouponPriceDesc; //拼团使用优惠券格式化价格
                public double groupUbean;   //拼团ubean
                public double groupPrice;  //拼团价格
                public double useCouponPrice;

                public static class Keys extends BaseModel {
                    public int godproid;
                    public int godproveid;
                }

                public static class GoodsSpecialPrice extends BaseModel {
                    public String endTime;      //结束时间(yyyy-MM-dd HH:mm:ss)
                    public String startTime;    //开始时间(yyyy-MM-dd HH:mm:ss)
                    public String name;       //名称
                    public String desc;        //描述
                    public float price;      //价格
                    public int spspid;      //特价ID
                    public int godmoid;
                    public int status;//特价状态
                    public long remainingTime;//剩余时间(毫秒)
                }
            }

            public static class GoodsProperties extends BaseModel {
                public int godproid;
                public String name;
                public List<Values> values;

                /**
                 * Clones this property by writing its whole object graph, including the values
                 * list, into a byte array with ObjectOutputStream and reading it back. The result
                 * is made of new instances, so flags changed on the copy leave the source
                 * untouched. Every object reached, including BaseModel state and each Values
                 * entry, must be Serializable; otherwise writeObject throws
                 * NotSerializableException. That and other failures propagate as Exception. The
                 * result is typed Object, so callers cast it to GoodsProperties.
                 */
                public Object deepCopy() throws Exception {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    ObjectOutputStream oos = new ObjectOutputStream(bos);
                    oos.writeObject(this);
                    ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                    ObjectInputStream ois = new ObjectInputStream(bis);
                    return ois.readObject();
                }

                public static class Values extends BaseModel {
                    public int godproid;
                    public int godproveid;
                    /**
                     * isSelected and disableSelceted are independent booleans; nothing here keeps
                     * them consistent, and deepCopy carries over whatever values they hold.
                     */
                    public boolean isSelected;
                    public boolean disableSelceted;
                    public String value;
                    public int stock;
                }
            }

            public static class Pictures extends BaseModel {
                public int gpicid;
                public int order;
                public String picUrl;
                public int currType;  //类型 0 图片，1 视频
            }

            public static class Supplier extends BaseModel {
                public int gslid;
                public String name;
                public String tel;
                public String shippingAddr;
                public int sendType;//配送方式
                public String address;
                public String contacts;
                public String desc;
                /**
                 * coverpic exists here but not on the supplier model in GoodsDetail.
                 */
                public String coverpic;
            }
        }
    }
}

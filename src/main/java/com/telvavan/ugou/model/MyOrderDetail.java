/*
 * Holds one order's detail: amounts such as the goods total, freight, discounts and payment parts,
 * identifiers and times, address, invoice and shipping data, a list of sale info entries next to a
 * string form, and an optional group-buy block. The private fields are reached through getter and
 * setter pairs, while the group-buy and discount fields at the end are public with no accessors,
 * so both styles of access appear on the same object. Nothing here computes or cross-checks
 * amounts; each total is stored exactly as given.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class  MyOrderDetail extends BaseModel {

   /**
    * Declared int, unlike the double amounts around it, so it holds whole numbers only.
    */
   private int agentPaymentForGoods;//代理商货款
    private AddressDatasBean addressData;//地址数据
    private double alPayTotal;//累计已付订单金额
    private double comsion;//支付收益
    private double coupon;//红包
    private String couponName;//赠送的优惠券名称
    private String downTime;//下单时间
    /**
     * A primitive int, so it reads 0 when never set; no code here names its possible values.
     */
    private int exchangeStatus;
    private double freight;
    private String freightInfo;//运费信息
    /**
     * Kept as a string like the other times here, so sorting or arithmetic on it needs parsing
     * first.
     */
    private String freightTime;
    private int goodsCount;//商品数量
    private double goodsTotal;//商品合计
    private InvoiceData invoiceData;//商品发票
    private int judgeStatus;//是否评论
    private String message;//用户备注
    private double money;//支付金额
    /**
     * Typed as OrderList, so the shipping details take whatever shape that type defines.
     */
    private OrderList myOrderShipData;
    /**
     * A numeric order id kept apart from the string odno; no code here links the two.
     */
    private int odid;
    private String odno;//订单号
    private String odtime;
    /**
     * Sits beside the orderSaleInfos list with no code keeping the two in step; setting one leaves
     * the other unchanged.
     */
    private String orderSaleInfosStr;

    private List<OrderSaleInfos> orderSaleInfos;//商品信息
    private double payTotal;//应付金额
    private String payway;//付款方式
    private double saleTotal;//商品促销金额
    private String sendNo;//发货单号
    private String shipName;//配送方式
    private int status;//状态
    /**
     * Declared long, while the counts and codes in this class are ints.
     */
    private long timeIntervalStamp;//剩余时间
    private double total;//订单总额
    private double ub;//U币
    private double voucher;//体验金

    public int getAgentPaymentForGoods() {
        return agentPaymentForGoods;
    }

    public void setAgentPaymentForGoods(int agentPaymentForGoods) {
        this.agentPaymentForGoods = agentPaymentForGoods;
    }

    public AddressDatasBean getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressDatasBean addressData) {
        this.addressData = addressData;
    }

    public double getAlPayTotal() {
        return alPayTotal;
    }

    public void setAlPayTotal(double alPayTotal) {
        this.alPayTotal = alPayTotal;
    }

    public double getComsion() {
        return comsion;
    }

    public void setComsion(double comsion) {
        this.comsion = comsion;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }

    public String getFreightTime() {
        return freightTime;
    }

    public void setFreightTime(String freightTime) {
        this.freightTime = freightTime;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public double getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(double goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;
    }

    public int getJudgeStatus() {
        return judgeStatus;
    }

    public void setJudgeStatus(int judgeStatus) {
        this.judgeStatus = judgeStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public OrderList getMyOrderShipData() {
        return myOrderShipData;
    }

    public void setMyOrderShipData(OrderList myOrderShipData) {
        this.myOrderShipData = myOrderShipData;
    }

    public int getOdid() {
        return odid;
    }

    public void setOdid(int odid) {
        this.odid = odid;
    }

    public String getOdno() {
        return odno;
    }

    public void setOdno(String odno) {
        this.odno = odno;
    }

    public String getOdtime() {
        return odtime;
    }

    public void setOdtime(String odtime) {
        this.odtime = odtime;
    }

    public List<OrderSaleInfos> getOrderSaleInfos() {
        return orderSaleInfos;
    }

    public void setOrderSaleInfos(List<OrderSaleInfos> orderSaleInfos) {
        this.orderSaleInfos = orderSaleInfos;
    }

    public String getOrderSaleInfosStr() {
        return orderSaleInfosStr;
    }

    public void setOrderSaleInfosStr(String orderSaleInfosStr) {
        this.orderSaleInfosStr = orderSaleInfosStr;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public double getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(double saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getSendNo() {
        return sendNo;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeIntervalStamp() {
        return timeIntervalStamp;
    }

    public void setTimeIntervalStamp(long timeIntervalStamp) {
        this.timeIntervalStamp = timeIntervalStamp;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getUb() {
        return ub;
    }

    public void setUb(double ub) {
        this.ub = ub;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    /**
     * An inner class, not static, so every instance holds a reference to an enclosing
     * MyOrderDetail and can only be created through one, as in order.new OrderSaleInfos().
     */
    public class OrderSaleInfos{

        private String saleTitle;//优惠

        public String getSaleTitle() {
            return saleTitle;
        }

        public void setSaleTitle(String saleTitle) {
            this.saleTitle = saleTitle;
        }
    }

    /**
     * A static nested group-buy record, so it needs no enclosing order; its fields are public and
     * follow the keys in the block comment, with groupId, headMebid and remainingTime held as
     * longs.
     */
    public static class Group extends BaseModel {

        /*"groupId": 1,//拼团ID
                         "desc": "拼团描述",
                "groupSize": 10,//成团人数
                "joinCount":1,//参与人数
                "imgUrl": "Produce/Goods/2504/8/20161109103254.jpg",
                "groupPrice": 9.85,//拼团价
                "startTime": "2013-08-28 00:00:00",
                "endTime": "2016-11-30 00:00:00",
                "originalPrice": 9985.68,//商品原价
                "godsid": 105, //商品ID
                "godsName": "佳洁士无暴力刷牙含氟龈关爱白色男士牙刷",
                "headPic":"Admin/201612/23/20161224144005.jpg",//拼团头像
                "headMebid": 123456,//团长ID
                "groupMembers":浏览器查看全文 //当前团成员图像
                "remainingTime": 3600000,//剩余拼团时间 秒
                "heanName": "张三",//团长姓名
                "groupUbean":19.98,//拼团分享转售U币
                "groupId": 2003,//拼团id
                "status": 3,//订单状态(-1取消-2删除1待付款2待发货3代发货4确认收货5,6,7交易成功8,9-10待评论)
                "statusStr": "已成团",//订单状态的描述
                "gsnum": “1488463455592”,//订单号*/

        public long groupId;
        /**
         * A boxed Long, unlike the primitive groupId and headMebid, so it may be null and needs a
         * check before it is unboxed.
         */
        public Long godsid;
        /**
         * groupSize and joinCount are plain ints; the sample's 10 and 1 would leave 9 places open,
         * but nothing here computes that difference.
         */
        public int groupSize;
        public String desc;
        public double originalPrice;
        public String headPic;
        public String godsName;
        public double groupUbean;
        public String heanName;
        /**
         * No field stores the gap between groupPrice and originalPrice; with the sample's 9.85
         * against 9985.68, any saving must be worked out by the reader.
         */
        public double groupPrice;
        public int joinCount;
        public String endTime;
        public String imgUrl;
        /**
         * The int codes are described in the block comment above, and statusStr carries a readable
         * form; nothing here maps one to the other.
         */
        public int status;
        public String statusStr;
        public List<GroupMembers> groupMembers;


        public String gsnum; // 拼团订单号
        public long headMebid;
        public long remainingTime; // 拼团剩余时间
        public String startTime;

        /**
         * Also an inner class rather than a static one, so each member instance needs an enclosing
         * Group to be created, as in group.new GroupMembers().
         */
        public class GroupMembers extends BaseModel {
            /*"grmbid": 1,//拼团成员id
                    "count": 1,//邀请人数
                    "createTime": "2016-11-11 11:11:11",
                    "mebid": 5787,
                    "mebPic": "Admin/201612/23/20161224144005.jpg",//成员头像
                    "mebName": "蔚来",//成员名称
                    "godmoid": 1,//成团状态 1:已成团 2:未成团
                    "is_head": 1,//是不是团长*/
            public long grmbid;
            public int count;
            public String createTime;
            public long mebid;
            public String mebPic;
            public String mebName;
            /**
             * Declared long, although the block comment above lists only the values 1 and 2 for
             * it.
             */
            public long godmoid;
            /**
             * An int flag rather than a boolean; the sample sets it to 1.
             */
            public int is_head;
        }
    }

    /**
     * Public flags without accessors; as primitives they start false on every new instance.
     */
    public boolean groupDiscountEnable; // 是否参与拼团促销
    public boolean levelDiscountEnable; // 是否升级折扣

    /**
     * Read directly, with no getter; defaults to false when not set.
     */
    public boolean groupHead;

    /**
     * Null until assigned, so callers must check it before reading any group field.
     */
    public Group group;

    public String groupRemark; // 拼团备注

    public double groupDiscountAmount; // 拼团折扣金额

    /**
     * Stored separately from groupDiscountAmount; no combined discount total is kept.
     */
    public double levelDiscountAmount; // 升级折扣金额
}

/*
 * Holds two lists of named bill type codes: data carries inType and outType, each a list of MyType
 * entries pairing a display name with an int value. The sample shows a value is unique only within
 * its own list: 23, 31, 33, 36 and 37 appear in both inType and outType under different names, so
 * a value alone does not identify a type unless you also know which list it came from.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MemberBillBusinessType extends BaseModel{

	/**
	 * data : {"inType":[{"name":"推荐奖励","value":1},{"name":"下级代理会员奖励","value":2},{"name":"下级间接代理会员奖励","value":3},{"name":"下级返利","value":4},{"name":"下级间接销售单奖励","value":5},{"name":"U币转入","value":6},{"name":"新增储备金","value":7},{"name":"冻结U币回馈","value":9},{"name":"订单支出归还","value":11},{"name":"系统充正","value":13},{"name":"系统充正(推荐会员)","value":22},{"name":"系统充正(购买获得积分)","value":23},{"name":"系统充正(签到获得积分)","value":24},{"name":"系统充正(分享转发获得积分)","value":25},{"name":"系统充正(计入购物金)","value":26},{"name":"系统充正(计入体验金)","value":27},{"name":"流量币转入","value":30},{"name":"流量币收益","value":31},{"name":"订单支出归还(冻结)","value":33},{"name":"礼品换取积分","value":36},{"name":"购物获得的积分","value":37},{"name":"购买商品获得积分","value":38},{"name":"签到获得积分","value":39},{"name":"分享获得积分","value":40},{"name":"代理返利","value":41},{"name":"推荐会员奖励","value":45},{"name":"间接推荐会员奖励","value":46},{"name":"系统充正(邀请会员)","value":48},{"name":"系统充正(购物返购物金)","value":49}],"outType":[{"name":"系统扣除","value":51},{"name":"兑换收货地址","value":52},{"name":"超额扣款","value":53},{"name":"提交审核支出","value":55},{"name":"保密","value":56},{"name":"提交审核支出(冻结)","value":57},{"name":"转入U币(备注:系统)","value":19},{"name":"审核驳回入币","value":23},{"name":"抵用券","value":31},{"name":"下单抵扣流量币","value":32},{"name":"冻结流量币","value":33},{"name":"流量币支出","value":36},{"name":"转入U币(备注:产品 10)","value":37},{"name":"下单支出","value":60},{"name":"下单支出(冻结)","value":62},{"name":"抽奖红包支出","value":63},{"name":"提交审核返还","value":65},{"name":"提交审核返还(冻结)","value":67},{"name":"变身,退年费。","value":70},{"name":"注销账户账户支出","value":72},{"name":"积分兑换","value":77},{"name":"积分兑换商品退回","value":79},{"name":"分销买受赠","value":80},{"name":"扣累计收益","value":90},{"name":"发送礼物","value":92},{"name":"接收礼物","value":93},{"name":"转出到流量币","value":101},{"name":"体验金根据流量币单独计算","value":103},{"name":"积分兑换应用（扣除体验金）","value":104},{"name":"积分兑换应用（扣除U币）","value":105},{"name":"流量币兑换积分","value":106},{"name":"抽奖U币支出","value":110},{"name":"抽奖U币支出（冻结）","value":111},{"name":"U币红包发送","value":112},{"name":"U币红包发送（冻结）","value":113},{"name":"商品赠送体验","value":114},{"name":"商品赠送体验（冻结）","value":115},{"name":"竞拍保证金支出","value":116},{"name":"竞拍支出","value":117},{"name":"竞拍返还保证金","value":118},{"name":"分销资格审核","value":120},{"name":"分销资格审核(冻结)","value":121},{"name":"兑换收货地址(冻结)","value":124},{"name":"竞拍保证金支出(冻结)","value":125},{"name":"竞拍支出(冻结)","value":126},{"name":"再次下单抵扣U币","value":130},{"name":"再次下单收益转入U币","value":134},{"name":"奖励秒杀购买成功而支出","value":135},{"name":"购物金支出（再次购买）","value":136},{"name":"购物金在下订单时转入","value":137},{"name":"积分兑换应用解冻回退","value":138},{"name":"再次下单收益转入到流量币","value":140},{"name":"再次下单个人消费返利（代理商）","value":141},{"name":"再次下单个人消费返利（一级）","value":142},{"name":"再次下单个人消费返利（二级）","value":143},{"name":"再次下单个人消费返利（三级）","value":144},{"name":"兑换平台余额","value":150},{"name":"兑换平台余额（扣云购券）","value":151},{"name":"购物金和体验金选择按比例抵扣","value":157},{"name":"积分兑换(兑换成转售购物金)","value":158},{"name":"积分兑换(兑换成转售体验金)","value":159},{"name":"提现手续费","value":162},{"name":"领券中心滴滴券","value":167},{"name":"领券中心易到券","value":168},{"name":"兑换平台余额(申请中，扣币锁定)","value":250},{"name":"兑换平台余额(已打款)","value":251},{"name":"兑换平台余额(驳回返回)","value":252},{"name":"兑换平台余额(处理时失败)","value":253},{"name":"兑换平台余额(冻结)","value":254},{"name":"兑换Q币(申请中，扣币锁定)","value":305},{"name":"兑换Q币(已打款)","value":306},{"name":"兑换Q币(驳回返回)","value":307},{"name":"兑换Q币(处理时失败)","value":308},{"name":"兑换Q币(冻结)","value":309},{"name":"提现U币","value":310},{"name":"提现预支代理收益U币","value":311},{"name":"提现手续费返还","value":316},{"name":"以礼换礼支出","value":330},{"name":"以礼换礼返还","value":331}]}
	 * apiCacheValue :
	 */



	public String apiCacheValue;
	/**
	 * Null until assigned; callers must check it before reading either list.
	 */
	public Data data;

	/**
	 * Its two lists stay null, not empty, when never assigned, so each needs its own check.
	 */
	public static class Data extends BaseModel{
		/**
		 * Sample entries come in ascending value order with gaps, for example 7 then 9 then 11, so
		 * a value cannot serve as a list index.
		 */
		public List<MyType> inType;
		/**
		 * The outType sample is not sorted by value: 57 is followed by 19 and then 23, so find an
		 * entry by scanning for its value rather than by position or binary search.
		 */
		public List<MyType> outType;

		/**
		 * Pairs a name with its int code; nothing in the class enforces unique values, so
		 * duplicate codes would be kept as given.
		 */
		public static class MyType extends BaseModel{
			public String name;
			/**
			 * Primitive int, so an entry whose value was never set reads 0, a code that neither
			 * sample list uses.
			 */
			public int value;
		}
	}
}

/*
 * Declares the Retrofit endpoints behind the bill, income, partner, team-list and agent screens.
 * Each method's annotations name a path relative to the base URL of the Retrofit instance that
 * builds the interface. Its parameters become either URL query pairs (@Query) or form-encoded body
 * fields (@Field). Every method returns an RxJava 1 Observable of a model type into which the
 * response body is converted, and the HTTP call is made when the caller subscribes. The interface
 * keeps no state, so calls are independent and nothing here enforces an order between them.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.ApplyAgentInfoBean;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.model.BonusCountBean;
import com.telvavan.ugou.model.CashRecordData;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberBillBusinessType;
import com.telvavan.ugou.model.MemberDayIncomeWeekCount;
import com.telvavan.ugou.model.MonthBillReportDataBean;
import com.telvavan.ugou.model.MonthBillReportDataDetailBean;
import com.telvavan.ugou.model.MyPartnerFilterBean;
import com.telvavan.ugou.model.PartnerBillCountData;
import com.telvavan.ugou.model.PartnerMonthlyIncomeData;
import com.telvavan.ugou.model.PartnerWeeklyIncomeData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.RecommendAgentPageData;
import com.telvavan.ugou.model.ShareTotalBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BillApi {
    @FormUrlEncoded
    @POST("i/member_bill/shareTotal")
    Observable<ShareTotalBean> getShareTotal(@Field("mebid") int mebid);

    /**
     * A GET, so all five arguments land in the query string rather than a body. month and year are
     * boxed: passing null for either drops that pair, and the request carries only the remaining
     * ones. A null rt is dropped the same way. pageNumber and pageSize are primitives and are
     * therefore always sent.
     */
    @GET("i/member_bill/billDetails")
    Observable<BillDetail> getBillDetails(@Query("month") Integer month,
                                          @Query("pageNumber") int pageNumber,
                                          @Query("pageSize") int pageSize,
                                          @Query("rt") String rt,
                                          @Query("year") Integer year);

    /**
     * 账单明细（新）
     */
    @GET("i/member_bill/getBillTotalDetailsEx_2")
    Observable<BillDetail> getBillTotalDetailsEx(@Query("businessType") Integer businessType,
                                                 @Query("month") Integer month,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("source") Integer source,
                                                 @Query("type") int type,
                                                 @Query("year") Integer year);

    /**
     * 账单明细（新）
     */
    @FormUrlEncoded
    @POST("i/member_bill/billTotalDetails")
    Observable<BillDetail> billTotalDetails(@Query("businessType") Integer businessType,
                                            @Field("month") Integer month,
                                            @Field("pageNumber") int pageNumber,
                                            @Field("pageSize") int pageSize,
                                            @Field("rt") String rt,
                                            @Field("source") Integer source,
                                            @Field("type") int type,
                                            @Field("year") Integer year);

    /**
     * 账单明细
     */
    @GET("i/member_bill/getBillTotalDetails")
    Observable<BillDetail> getBillTotalDetails(@Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize,
                                               @Query("type") int type);

    /**
     * Builds a request identical to getBillTotalDetails: same GET path and same three query names
     * in the same order. So pageNumber 1, pageSize 20 and type 2 yield
     * ...getBillTotalDetails?pageNumber=1&pageSize=20&type=2 from either method. Editing one
     * declaration does not change the other.
     */
    @GET("i/member_bill/getBillTotalDetails")
    Observable<BillDetail> getBillTotalDetailsByType(@Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize,
                                               @Query("type") int type);

    /**
     * 代理商账单
     */
    @FormUrlEncoded
    @POST("i/member_bill/agentBillDetails")
    Observable<BillDetail> getAgentBillDetails(@Query("businessType") Integer businessType,
                                               @Field("month") Integer month,
                                               @Field("pageNumber") int pageNumber,
                                               @Field("pageSize") int pageSize,
                                               @Field("rt") String rt,
                                               @Field("source") Integer source,
                                               @Field("year") Integer year);

    /**
     * 会员返利账单
     */
    @GET("i/member_bill/memberRebateBill")
    Observable<BillDetail> getMemberRebateBill(@Query("businessType") Integer businessType,
                                               @Query("month") Integer month,
                                               @Query("year") Integer year,
                                               @Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize);

    /**
     * 账单金额明细
     */
    @GET("i/member_bill/billAmountDetails")
    Observable<BillDetail> getBillAmountDetails(@Query("businessType") Integer businessType,
                                                @Query("month") Integer month,
                                                @Query("year") Integer year,
                                                @Query("pageNumber") int pageNumber,
                                                @Query("pageSize") int pageSize,
                                                @Query("source") int source);

    /**
     * 获取账单报告
     */
    @GET("i/member_bill/getMemberMonthBillReportData_2")
    Observable<MonthBillReportDataBean> getMemberMonthBillReportData(@Query("month") int month,
                                                                     @Query("year") int year);

    /**
     * 获取账单报告详情
     */
    @GET("i/member_bill/getMemberMonthBillReportDetailsData")
    Observable<MonthBillReportDataDetailBean> getMemberMonthBillReportDetails(@Query("month") int month, @Query("pageNumber") int pageNumber,
                                                                              @Query("pageSize") int pageSize,@Query("typeValue") int typeValue,@Query("year") int year);

    /**
     * 获取账单业务类型
     */
    @GET("i/member_bill/getMemberBillBusinessType")
    Observable<MemberBillBusinessType> getMemberBillBusinessType(@Query("source") int source);
    /**
     * 获取转化收入明细
     */
    @FormUrlEncoded
    @POST("i/member_bill/getConversionIncome")
    Observable<BillDetail> getConversionIncome(@Query("businessType") Integer businessType,
                                    @Field("month") Integer month,
                                    @Field("pageNumber") int pageNumber,
                                    @Field("pageSize") int pageSize,
                                    @Field("rt") String rt,
                                    @Field("source") Integer source,
                                    @Field("type") int type,
                                    @Field("year") Integer year);





    /**
     * 每日收入周统计
     */
    @FormUrlEncoded
    @Headers("Cache-Control: public, max-age=1800")
    @POST("i/member_bill/getMemberDayIncomeWeekCount")
    Observable<MemberDayIncomeWeekCount> getMemberDayIncomeWeekCount(@Field("rt") String rt);

    /**
     * 获取好友列表
     */
    @FormUrlEncoded
    @POST("i/rebate/getFriendList")
    Observable<FriendListData> getFriendList(@Field("keyword") String keyword,
                                             @Field("level") int level,
                                             @Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize);

    /**
     * The Cache-Control header is added to this request exactly as written. max-age=0 asks any
     * HTTP cache to treat a stored copy as already stale. getMemberDayIncomeWeekCount above
     * instead sends max-age=1800, accepting a copy up to 1800 seconds (30 minutes) old. A null rt
     * omits the query pair.
     */
    @GET("i/member_bill/getMemberAccountData")
    @Headers("Cache-Control: public, max-age=0")
    Observable<MemberAccountData> getMemberAccountData(@Query("rt") String rt);

    /**
     * 合伙人月收入
     */
    @GET("i/member_bill/partnerMonthlyIncome")
    Observable<PartnerMonthlyIncomeData> getPartnerMonthlyIncome(@Query("mebid") int mebid,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("rt") String rt);

    /**
     * 合伙人周收入
     */
    @GET("i/member_bill/partnerWeeklyIncome")
    Observable<PartnerWeeklyIncomeData> getPartnerWeeklyIncome(@Query("mebid") int mebid,
                                                               @Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("rt") String rt);

    /**
     * 合伙人周消费
     */
    @GET("i/member_bill/partnerWeeklyConsume")
    Observable<PartnerWeeklyIncomeData> getPartnerWeeklyConsume(@Query("mebid") int mebid,
                                                                @Query("pageNumber") int pageNumber,
                                                                @Query("pageSize") int pageSize);

    /**
     * 合伙人月消费
     */
    @GET("i/member_bill/partnerMonthlyConsume")
    Observable<PartnerMonthlyIncomeData> getPartnerMonthlyConsume(@Query("mebid") int mebid,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 合伙人账单页面，获取合伙人账单数据
     */
    @GET("i/member_bill/partnerBillCount")
    Observable<PartnerBillCountData> getPartnerBillCount(@Query("mebid") int mebid);

    /**
     * 根据团队层级获取不同层级的，下级团队的会员
     */
    @FormUrlEncoded
    @POST("i/rebate/getSubFriendByLevelCount")
    Observable<MyPartnerFilterBean> getSubFriendByLevelCount(@Field("submebid") int submebid);

    /**
     * 获取会员团队层
     */
    @FormUrlEncoded
    @POST("i/rebate/getFriendListEx")
    Observable<FriendListData> getFriendList(@Field("keyword") String keyword,
                                             @Field("level") int currentLevel,
                                             @Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize,
                                             @Field("reMemberLevel") int memberLevel,
                                             @Field("rt") String rt,
                                             @Field("sortChar") String sortChar,
                                             @Field("sortField") String sortField);

    /**
     * 获取下级会员团队层
     */
    @FormUrlEncoded
    @POST("i/rebate/getSubFriendListEx")
    Observable<FriendListData> getSubFriendListEx(@Field("keyword") String keyword,
                                                  @Field("level") int currentLevel,
                                                  @Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("reMemberLevel") int memberLevel,
                                                  @Field("rt") String rt,
                                                  @Field("sortChar") String sortChar,
                                                  @Field("sortField") String sortField,
                                                  @Field("submebid") int subId);

    /**
     * Takes no arguments, so the GET carries no query string. The write calls below (applyAgent,
     * cancelAgentApply, setAgentAddress and chooseAgentPickGoods) all read their reply into
     * PayPwdBean, whereas this read call uses its own ApplyAgentInfoBean.
     */
    @GET("i/agent/getApplyAgentInfo")
    Observable<ApplyAgentInfoBean> getApplyAgentInfo();

    /**
     * 申请加盟商
     */
    @FormUrlEncoded
    @POST("i/agent/applyAgent")
    Observable<PayPwdBean> applyAgent(@Field("level") int level, @Field("madsid") int madsid);

    /**
     *取消加盟商申请
     */
    @FormUrlEncoded
    @POST("i/agent/cancelApply")
    Observable<PayPwdBean> cancelAgentApply(@Field("apagid") int apagid);

    /**
     * Sends only madsid, under the same field name applyAgent uses for its second argument. The
     * response is read into PayPwdBean, the type shared by the i/agent write calls here and by
     * most of PayApi.
     */
    @FormUrlEncoded
    @POST("i/agent/setAgentAddress")
    Observable<PayPwdBean> setAgentAddress(@Field("madsid") int madsid);

    /**
     * 获取推荐加盟商（推荐加盟列表）
     */
    @FormUrlEncoded
    @POST("i/agent/getRecommendAgentPage")
    Observable<RecommendAgentPageData> getRecommendAgentPage(@Field("level") int level,
                                                             @Field("pageNumber") int pageNumber,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("rt") String rt);

    /**
     * 选择货栈提货
     */
    @FormUrlEncoded
    @POST("i/agent/choseAgentPickGoods")
    Observable<PayPwdBean> chooseAgentPickGoods(@Field("apagid") int apagid,
                                                @Field("pick_goods_num") int pick_goods_num);

    /**
     * 账单提现记录
     */
    @FormUrlEncoded
    @POST("i/cash/getCashRecord")
    Observable<CashRecordData> getCashRecord(@Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize);

    /**
     * 红包数量
     */
    @GET("i/bonus/bonusCount")
    Observable<BonusCountBean> getBonusCount();

    /**
     * Has the same path, form field and result type as CashApi.checkCashStatus, so both interfaces
     * emit the same POST for a given cashType. CashApi also has getCashStatus, a GET on this path
     * with no cashType. getBonusCount just above is a parameterless GET, unlike
     * BonusApi.getBonusCount, which POSTs rt to the same path.
     */
    @FormUrlEncoded
    @POST("i/cash/checkCashStatus")
    Observable<CheckCashStatusData> checkCashStatus(@Field("cashType") int cashType);
}

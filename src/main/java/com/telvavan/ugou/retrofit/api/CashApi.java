/*
 * Declares the Retrofit calls for withdrawals: company and member bank details, tax calculation,
 * submitting a cash request as a member or as a company, saving and deleting bank cards, uploading
 * images, cash records and their details, and withdrawal status and types. Each method returns an
 * RxJava Observable of the converted body. Form POSTs carry their arguments as body fields, and
 * the GETs take no arguments except fetchUrl.
 */
package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.BankInfoBean;
import com.telvavan.ugou.model.BankInfoIDData;
import com.telvavan.ugou.model.CalculationOfTaxData;
import com.telvavan.ugou.model.CashRecordData;
import com.telvavan.ugou.model.CashRecordDetailsData;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.model.EnterpriseBankInfoBean;
import com.telvavan.ugou.model.LoadBankInfoBean;
import com.telvavan.ugou.model.SaveCashByMemberData;
import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.model.WithdrawType;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

public interface CashApi {

    @GET("i/cash/getCashCompanyBankInfo")
    Observable<EnterpriseBankInfoBean> getCashCompanyBankInfo();

    @GET("i/cash/loadMemberBankInfo")
    Observable<BankInfoBean> loadMemberBankInfo();

    @GET("i/cash/loadBankInfo")
    Observable<LoadBankInfoBean> loadBankInfo();


    /**
     * cashMoney is a float written via String.valueOf, so 100 goes out as cashMoney=100.0.
     */
    @FormUrlEncoded
    @POST("i/cash/calculationOfTax")
    Observable<CalculationOfTaxData> calculateTax(@Field("cashMoney") float cashMoney);

    /**
     * payPwdVerifyType is a String here, while PayApi and BonusApi send it as an int.
     */
    @FormUrlEncoded
    @POST("i/cash/saveCashByMember")
    Observable<SaveCashByMemberData> saveCashByMember(@Field("associateType") int associateType,
                                                      @Field("mbid") int mbid,
                                                      @Field("money") float money,
                                                      @Field("payPwdVerifyType") String payPwdVerifyType,
                                                      @Field("payPwdVerifyValue") String payPwdVerifyValue);

    /**
     * Unlike saveCashByMember, posts no bank id. Instead invoice_json, sendNo and sendShip go as
     * plain strings, and a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("i/cash/saveCashByCompany")
    Observable<SaveCashByMemberData> saveCashByCompany(@Field("associateType") int associateType,
                                                       @Field("invoice_json") String invoice_json,
                                                       @Field("money") float money,
                                                       @Field("payPwdVerifyType") String payPwdVerifyType,
                                                       @Field("payPwdVerifyValue") String payPwdVerifyValue,
                                                       @Field("sendNo") String sendNo,
                                                       @Field("sendShip") String sendShip);

    @FormUrlEncoded
    @POST("i/cash/saveMemberBank")
    Observable<WithdrawType> saveMemberBank(@Field("CITY") int CITY,
                                            @Field("PROVINCE") int PROVINCE,
                                            @Field("account_name") String account_name,
                                            @Field("account_number") String account_number,
                                            @Field("bank_name") String bank_name,
                                            @Field("bank_type") String bank_type,
                                            @Field("sub_bank_name") String sub_bank_name);


    /**
     * Multipart POST: each map entry becomes one part named by its key, and the RequestBody
     * supplies that part's content and media type. An empty map makes building the request fail,
     * because OkHttp's multipart builder requires at least one part.
     */
    @Multipart
    @POST("i/cash/uploadCashImg")
    Observable<UploadPhotoBean> uploadCashImg(@PartMap Map<String, RequestBody> map);

    /**
     * Same path, fields and result as BillApi.getCashRecord.
     */
    @FormUrlEncoded
    @POST("i/cash/getCashRecord")
    Observable<CashRecordData> getCashRecord(@Field("pageNumber") int pageNumber,
                                             @Field("pageSize") int pageSize);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST("i/cash/checkCashStatus")
    Observable<CheckCashStatusData> checkCashStatus(@Field("cashType") int cashType);

    /**
     * Same path as checkCashStatus above, but a GET without cashType.
     */
    @GET("i/cash/checkCashStatus")
    Observable<CheckCashStatusData> getCashStatus();

    @FormUrlEncoded
    @POST("i/cash/getBankInfoById")
    Observable<BankInfoIDData> getBankInfoById(@Field("mbid") int mbid);

    @FormUrlEncoded
    @POST("i/cash/delMemberBank")
    Observable<WithdrawType> deleteMemberBank(@Field("mbid") int mbid);

    @FormUrlEncoded
    @POST("i/cash/cancelCashApply")
    Observable<WithdrawType> cancelCashApply(@Field("crcdid") int crcdid);

    /**
     * Lives under i/index rather than i/cash, and shares WithdrawType with the bank-card and
     * cancel calls.
     */
    @GET("i/index/loadCashType")
    Observable<WithdrawType> loadCashType();

    @FormUrlEncoded
    @POST("i/cash/getCashRecordDetails")
    Observable<CashRecordDetailsData> getCashRecordDetails(@Field("crcdid") int crcdid);

}

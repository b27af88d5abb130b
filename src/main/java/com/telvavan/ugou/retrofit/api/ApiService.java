package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.model.MaioneInfoBean;
import com.telvavan.ugou.model.UserInformation;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The "漫妮" agent application (RequestMaioneAgentActivity) and the customer-service picture
 * (ServicesActivity).
 */
public interface ApiService {
    /** The member's application: licence, order, gift address and status. */
    @GET("i/maione/getMaioneInfo")
    Observable<MaioneInfoBean> getMaioneInfo();

    /** Uploads the business licence picture; answers its url as data.iconUrl. */
    @Multipart
    @POST("i/maione/uploadLicence")
    Observable<UserInformation> uploadLicence(@PartMap Map<String, RequestBody> params);

    /** Applies with the uploaded licence url. */
    @FormUrlEncoded
    @POST("i/maione/applyMaioneAgent")
    Observable<CommonBean> applyMaioneAgent(@Field("licenceImage") String licenceImage);

    /** Sets the gift's delivery address. */
    @FormUrlEncoded
    @POST("i/maione/setMaioneAddress")
    Observable<CommonBean> setMaioneAddress(@Field("madsid") int madsid);

    /** The customer-service picture, as data.imgUri. */
    @GET("i/common/getServiceImage")
    Observable<CommonBean> getServiceImage();
}

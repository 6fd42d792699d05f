/*
 * The constructor builds one OkHttp client and one Retrofit service, and every call goes through
 * that service. Each public method calls the matching method of the inner Api interface and
 * composes the result with an RxUtil transformer. handleHttpResult is used for replies with a
 * typed data part, and handleHttpStringResult for replies whose data is a string. No scheduler is
 * set here, and the adapter from RxJava2CallAdapterFactory.create() runs the request on whatever
 * thread subscribes, so callers choose the threads.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.audio.HttpResult;
import com.evritor.community.audio.HttpStringResult;
import com.evritor.community.audio.RxUtil;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityAuthCodeResultBean;
import com.evritor.community.individuation.ehouse.bean.HouseIdentityResultBean;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The E-House backend: each call posts a form and hands on the reply's data, or an ApiException for another code.
 */
public class RetrofitHelper {
    /**
     * Created once per helper; every method shares it, and with it the same client and
     * interceptors.
     */
    private final Api mApi;

    public RetrofitHelper() {
        // Interceptors run in the order they are added: the common-parameter one first, then
        // TokenInterceptor, each seeing the request the one before produced. Connecting must
        // finish within 10 seconds; reading and writing may each take up to 20.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(UploadAudioHelper.getCommonParameterInterceptor())
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // The base URL ends in a slash, which Retrofit requires for relative paths such as
        // steward/getPropertiesList. Gson turns the JSON bodies into the HttpResult types, and the
        // RxJava2 adapter lets the Api methods return Observable.
        mApi = new Retrofit.Builder().baseUrl(EHouseApiAdapter.getHttpsDbCenterHost()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    public Observable<List<HouseBean>> myHouse() {
        // Sends no form fields; the list of houses comes back through handleHttpResult.
        return mApi.myHouse().compose(RxUtil.<List<HouseBean>>handleHttpResult());
    }

    public Observable<HouseAllMembersBean> houseMembers(String unitId) {
        return mApi.houseMembers(unitId).compose(RxUtil.<HouseAllMembersBean>handleHttpResult());
    }

    public Observable<String> deleteHouseMember(String id) {
        // Replies whose data is a string go through handleHttpStringResult, which takes no type
        // argument.
        return mApi.deleteHouseMember(id).compose(RxUtil.handleHttpStringResult());
    }

    public Observable<HouseIdentityResultBean> addHouseMember(String unitId, String custName, String custPhone, String reviewType) {
        return mApi.addHouseMember(unitId, custName, custPhone, reviewType).compose(RxUtil.<HouseIdentityResultBean>handleHttpResult());
    }

    /**
     * The public name differs from the Api method houseBuilding; projectId is the only form field.
     */
    public Observable<List<HouseBuildingBean>> houseBuildingByProject(String projectId) {
        return mApi.houseBuilding(projectId).compose(RxUtil.<List<HouseBuildingBean>>handleHttpResult());
    }

    /**
     * Arguments keep the order name, phone, unitId, which matches the Api's custName, custPhone,
     * unitId.
     */
    public Observable<HouseIdentityAuthCodeResultBean> requestHouseIdentityAuthCode(String name, String phone, String unitId) {
        return mApi.requestAuthCode(name, phone, unitId).compose(RxUtil.<HouseIdentityAuthCodeResultBean>handleHttpResult());
    }

    /**
     * Posts the phone and code to steward/checkAuthCode; the result is a plain string, not a bean.
     */
    public Observable<String> confirmHouseIdentityAuthCode(String phone, String authCode) {
        return mApi.confirmAuthCode(phone, authCode).compose(RxUtil.handleHttpStringResult());
    }

    /**
     * Reorders its arguments for the Api. The signature takes phone, name, unitId, but the call
     * passes unitId, name, phone. Callers must follow this method's own order, or the name and
     * phone land in the wrong fields.
     */
    public Observable<HouseIdentityResultBean> identityHouseOwner(String phone, String name, String unitId, String authcode, String reviewType) {
        return mApi.identityHouse(unitId, name, phone, authcode, reviewType).compose(RxUtil.<HouseIdentityResultBean>handleHttpResult());
    }

    /**
     * Uses the same endpoint as identityHouseOwner, but the authCode field is always sent as an
     * empty string.
     */
    public Observable<HouseIdentityResultBean> identityHouseFamilyOrRenter(String unitId, String name, String phone, String reviewType) {
        return mApi.identityHouse(unitId, name, phone, "", reviewType).compose(RxUtil.<HouseIdentityResultBean>handleHttpResult());
    }

    /**
     * Returns the same List<StewardBean> type that PopupwindowRcyAdapter shows.
     */
    public Observable<List<StewardBean>> mySteward(String projectId) {
        return mApi.mySteward(projectId).compose(RxUtil.<List<StewardBean>>handleHttpResult());
    }

    /**
     * The service number arrives as the reply's string data.
     */
    public Observable<String> propertyServiceNumber(String projectId) {
        return mApi.propertyServiceNumber(projectId).compose(RxUtil.handleHttpStringResult());
    }

    /**
     * Unlike the other calls, this one passes a token as an explicit form field. The resulting
     * list is the PaymentBean type that PopupwindowRcyAdapter lists.
     */
    public Observable<List<PaymentBean>> getPayment1(String token) {
        return mApi.totalPayment(token).compose(RxUtil.<List<PaymentBean>>handleHttpResult());
    }

    /**
     * unitCode is sent under the field name UnitCode with a capital U, as in the other two bill
     * calls.
     */
    public Observable<PaymentDataBean> getPaymentDetails(String unitCode, String paymentStatus) {
        return mApi.paymentDetails(unitCode, paymentStatus).compose(RxUtil.<PaymentDataBean>handleHttpResult());
    }

    /**
     * Adds paymentMonth to the two fields of getPaymentDetails to narrow the bill lines to one
     * month.
     */
    public Observable<BillDataBean> getBillDetails(String unitCode, String paymentStatus, String paymentMonth) {
        return mApi.billDetails(unitCode, paymentStatus, paymentMonth).compose(RxUtil.<BillDataBean>handleHttpResult());
    }

    /**
     * Posts the unit and month to propertyBill/createAppBillOrder and returns the reply's data
     * string.
     */
    public Observable<String> getBillOrder(String unitCode, String paymentMonth) {
        return mApi.billOrder(unitCode, paymentMonth).compose(RxUtil.handleHttpStringResult());
    }

    /**
     * The package-private Retrofit description of the endpoints; only the constructor turns it
     * into a service, through Retrofit.create. Typed replies use HttpResult<T> and string replies
     * use HttpStringResult, and that choice decides which RxUtil transformer the public method
     * applies.
     */
    interface Api {
        /**
         * Has no FormUrlEncoded and no fields, so this POST is built with an empty body.
         */
        @POST("steward/getPropertiesList")
        Observable<HttpResult<List<HouseBean>>> myHouse();

        /**
         * FormUrlEncoded turns each Field into a name=value pair in the body; Retrofit leaves out
         * a field whose argument is null.
         */
        @FormUrlEncoded
        @POST("steward/getHouseMembers")
        Observable<HttpResult<HouseAllMembersBean>> houseMembers(@Field("unitId") String unitId);

        @FormUrlEncoded
        @POST("steward/deleteHouseMember")
        Observable<HttpStringResult> deleteHouseMember(@Field("id") String id);

        @FormUrlEncoded
        @POST("steward/addHouseMember")
        Observable<HttpResult<HouseIdentityResultBean>> addHouseMember(@Field("unitId") String unitId, @Field("custName") String custName,
                                                                       @Field("custPhone") String custPhone, @Field("reviewType") String reviewType);

        @FormUrlEncoded
        @POST("steward/getBuildingList")
        Observable<HttpResult<List<HouseBuildingBean>>> houseBuilding(@Field("projectId") String projectId);

        @FormUrlEncoded
        @POST("steward/sendAuthCode")
        Observable<HttpResult<HouseIdentityAuthCodeResultBean>> requestAuthCode(@Field("custName") String custName,
                                                                                @Field("custPhone") String custPhone, @Field("unitId") String unitId);

        @FormUrlEncoded
        @POST("steward/checkAuthCode")
        Observable<HttpStringResult> confirmAuthCode(@Field("custPhone") String custPhone, @Field("authCode") String authCode);

        /**
         * Five fields go in one form, and identityHouseFamilyOrRenter reuses this method with an
         * empty authCode.
         */
        @FormUrlEncoded
        @POST("steward/identityHouse")
        Observable<HttpResult<HouseIdentityResultBean>> identityHouse(@Field("unitId") String unitId, @Field("custName") String custName,
                                                                      @Field("custPhone") String custPhone, @Field("authCode") String authCode,
                                                                      @Field("reviewType") String reviewType);

        @FormUrlEncoded
        @POST("steward/getStewardList")
        Observable<HttpResult<List<StewardBean>>> mySteward(@Field("projectId") String projectId);

        @FormUrlEncoded
        @POST("steward/getServiceNumber")
        Observable<HttpStringResult> propertyServiceNumber(@Field("projectId") String projectId);

        @FormUrlEncoded
        @POST("propertyBill/getAppPropertyList")
        Observable<HttpResult<List<PaymentBean>>> totalPayment(@Field("token") String token);

        @FormUrlEncoded
        @POST("propertyBill/getAppPaymentList")
        Observable<HttpResult<PaymentDataBean>> paymentDetails(@Field("UnitCode") String unitCode, @Field("paymentStatus") String paymentStatus);

        @FormUrlEncoded
        @POST("propertyBill/getAppBillDetails")
        Observable<HttpResult<BillDataBean>> billDetails(@Field("UnitCode") String unitCode, @Field("paymentStatus") String paymentStatus,
                                                         @Field("paymentMonth") String paymentMonth);

        @FormUrlEncoded
        @POST("propertyBill/createAppBillOrder")
        Observable<HttpStringResult> billOrder(@Field("UnitCode") String unitCode, @Field("paymentMonth") String paymentMonth);
    }
}

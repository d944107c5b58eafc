/*
 * Declares the backend's HTTP endpoints as Retrofit methods whose annotations give the verb and
 * path and whose return type tells the Gson converter which class to parse the JSON reply into.
 * ZenvenorApiSingleton turns the interface into a working object, and callers then run each
 * returned Call with execute or enqueue. The endpoints fall into account, recharge and payment,
 * card and phone, notification and catalog groups, and several share one response class.
 */
package com.zenvenor.sorianamovil.network;

import com.zenvenor.sorianamovil.model.ConsultaSubscripcionResponse;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DashboardResponse;
import com.zenvenor.sorianamovil.model.DisclaimerMsgAppsResponse;
import com.zenvenor.sorianamovil.model.Notification;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.RegisterValidationResult;
import com.zenvenor.sorianamovil.model.SMSResponse;
import com.zenvenor.sorianamovil.model.ZenvenorPushRegisterResponse;
import com.zenvenor.sorianamovil.model.net.AgreementResponse;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.net.CheckPermissionPaymentResponse;
import com.zenvenor.sorianamovil.model.net.LocalidadResponse;
import com.zenvenor.sorianamovil.model.net.LoginResponse;
import com.zenvenor.sorianamovil.model.net.RecoverNoDataPasswordResponse;
import com.zenvenor.sorianamovil.model.net.RecoverPasswordResponse;
import com.zenvenor.sorianamovil.model.net.SignUpResponse;
import com.zenvenor.sorianamovil.model.net.ValidateLimitBalanceResponse;
import com.zenvenor.sorianamovil.model.net.ValidateZenvenorNumberResponse;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRecharge1Response;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeResponse;
import com.zenvenor.sorianamovil.model.soap.doRecharge.GetInfoRechargeResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.GetSubscriberResponse;
import com.zenvenor.sorianamovil.model.soap.getPlacesRecharge.PuntosRecargaReponse;
import com.zenvenor.sorianamovil.model.soap.getPlanActive.GetPlanActive;
import com.zenvenor.sorianamovil.model.soap.getProducts.getProductsResponse;
import com.zenvenor.sorianamovil.model.soap.getSuscriptions.GetMySuscriptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service; relative paths resolve against ZenvenorApiValues.API_URL_BASE set in
 * ZenvenorApiSingleton. Requests take a prebuilt RequestBody, so callers produce the JSON
 * themselves and only responses go through Gson.
 */
public interface ZenvenorApiInterface {

    /**
     * Fields in an interface are implicitly public static final, so these act as shared constants
     * for callers.
     */
    String PLATFORM_ANDROID = "android";
    int APP_ID = 1;

    /**
     * A Call runs only once; to repeat a request, clone it or call the method again.
     */
    @GET("rest/agreement/all")
    Call<AgreementResponse> getAgreement();

    @POST("rest/user/changepassword")
    Call<BaseResponse> changepassword(@Body RequestBody request);

    @POST("rest/user/login")
    Call<LoginResponse> requestLogin(@Body RequestBody request);

    /**
     * This and the next method hit the same PUT endpoint and differ only in the class Gson fills,
     * so the caller picks the reply shape by choosing the method.
     */
    @PUT("rest/user/resetpassword")
    Call<RecoverPasswordResponse> requestPasswordReset(@Body RequestBody request);

    @PUT("rest/user/resetpassword")
    Call<RecoverNoDataPasswordResponse> requestNoDataPasswordReset(@Body RequestBody request);

    /**
     * Same pairing as resetpassword: one POST path, two reply classes.
     */
    @POST("rest/user/forgetpassword")
    Call<RecoverNoDataPasswordResponse> requestRecoverNoPassword(@Body RequestBody request);

    @POST("rest/user/forgetpassword")
    Call<RecoverPasswordResponse> requestRecoverPassword(@Body RequestBody request);

    @PUT("rest/user/insert")
    Call<SignUpResponse> requestSignUp(@Body RequestBody request);

    @POST("zenvenorRestConn/validateZenvenorNumber")
    Call<ValidateZenvenorNumberResponse> validateZenvenorNumber(@Body RequestBody request);

    @POST("zenvenorRestConn/notificationsSMS")
    Call<SMSResponse> requestSMSCode(@Body RequestBody request);

    @GET
    @Headers("Content-Type: application/json")
    Call<LocalidadResponse> getLocalidad(@Url String url);

    @POST("zenvenorRestConn/getInfoRecharge")
    Call<GetInfoRechargeResponse> getInfoRecharge(@Body RequestBody request);

    /**
     * Reuses GetInfoRechargeResponse, so module purchase info arrives in the same shape as
     * recharge info.
     */
    @POST("zenvenorRestConn/getInfoBuyModule")
    Call<GetInfoRechargeResponse> getInfoBuyModule(@Body RequestBody request);

    @POST("zenvenorRestConn/getLimitRechargeWithBalance")
    Call<ValidateLimitBalanceResponse> getLimitRechargeWithBalance(@Body RequestBody request);

    /**
     * Each map entry becomes one request header; Retrofit rejects the call if the map, or any key
     * or value in it, is null.
     */
    @POST("zenvenorRestConn/doRecharge")
    Call<DoRechargeResponse> doRecharge(@HeaderMap Map<String, String> fullNameHeader,
                                        @Body RequestBody request);

    /**
     * Unlike its neighbours, this path sits under sorianaRestConn and sends no header map.
     */
    @POST("sorianaRestConn/doRecharge1")
    Call<DoRecharge1Response> doRecharge1(@Body RequestBody request);

    @POST("zenvenorRestConn/doConfirm")
    Call<DoRechargeResponse> doConfirm(@HeaderMap Map<String, String> fullNameHeader,
                                       @Body RequestBody request);

    /**
     * doConfirm, doRechargeWithBalance, doReverse, doCreateSuscription and doRechargeInStore
     * repeat the doRecharge pattern: header map plus body, DoRechargeResponse back.
     */
    @POST("zenvenorRestConn/doRechargeWithBalance")
    Call<DoRechargeResponse> doRechargeWithBalance(@HeaderMap Map<String, String> fullNameHeader,
                                                   @Body RequestBody request);

    @POST("zenvenorRestConn/doReverse")
    Call<DoRechargeResponse> doReverse(@HeaderMap Map<String, String> fullNameHeader,
                                       @Body RequestBody request);

    @POST("zenvenorRestConn/doCreateSuscription")
    Call<DoRechargeResponse> doCreateSuscription(@HeaderMap Map<String, String> fullNameHeader,
                                                 @Body RequestBody request);

    @POST("zenvenorRestConn/doRechargeInStore")
    Call<DoRechargeResponse> doRechargeInStore(@HeaderMap Map<String, String> fullNameHeader,
                                               @Body RequestBody request);

    /**
     * The reply is a bare JSON array, parsed straight into a List with no BaseResponse wrapper.
     */
    @POST("cards/all")
    Call<List<CreditCard>> getUserCreditCards(@Body RequestBody request);

    @POST("cards/delete")
    Call<BaseResponse> deleteCard(@Body RequestBody request);

    @POST("cards/clientId")
    Call<BaseResponse> registerClientId(@Body RequestBody request);

    @POST("cards/saveUpdate")
    Call<BaseResponse> saveUpdateCard(@Body RequestBody request);

    /**
     * Also a bare array, here declared as ArrayList, which Gson can build directly.
     */
    @POST("phones/all")
    Call<ArrayList<PhoneNumber>> getUserPhones(@Body RequestBody request);

    @POST("phones/delete")
    Call<BaseResponse> deletePhone(@Body RequestBody request);

    @POST("phones/saveUpdate")
    Call<BaseResponse> saveUpdatePhone(@Body RequestBody request);

    /**
     * The full URL is passed per call, and the Content-Type header replaces whatever media type
     * the RequestBody carries.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<ArrayList<Notification>> getNotifications(@Body RequestBody request, @Url String url);

    @POST("zenvenorRestConn/getDashboard")
    Call<DashboardResponse> getDashboard(@Body RequestBody request);

    /**
     * Register and unregister share one response class, and each takes its address as the url
     * argument rather than a fixed path.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<ZenvenorPushRegisterResponse> registerGCM(@Body RequestBody request, @Url String url);

    @Headers("Content-Type: application/json")
    @POST
    Call<ZenvenorPushRegisterResponse> unregisterGCM(@Body RequestBody request, @Url String url);

    @POST("zenvenorRestConn/getSubDetails")
    Call<GetSubscriberResponse> getSubscriberResponse(@Body RequestBody request);

    /**
     * Plan purchase by card and by in-store payment are separate endpoints but return the same
     * DoRechargeResponse.
     */
    @POST("zenvenorRestConn/doRechargePlan")
    Call<DoRechargeResponse> doRechargePlan(@HeaderMap Map<String, String> fullNameHeader,
                                            @Body RequestBody request);

    @POST("zenvenorRestConn/doRechargePlanPayInStore")
    Call<DoRechargeResponse> doRechargePlanPayInStore(@HeaderMap Map<String, String> fullNameHeader,
                                                      @Body RequestBody request);

    /**
     * These credit calls live under zenvenorCreditosRestConn rather than zenvenorRestConn, yet they
     * parse into the same DoRechargeResponse.
     */
    @POST("zenvenorCreditosRestConn/doRechargePlanPersonalCredit")
    Call<DoRechargeResponse> doRechargePlanPersonalCredit(
        @HeaderMap Map<String, String> fullNameHeader, @Body RequestBody request);

    @POST("zenvenorCreditosRestConn/doPayPersonalCredit")
    Call<DoRechargeResponse> doPayPersonalCredit(@HeaderMap Map<String, String> fullNameHeader,
                                                 @Body RequestBody request);

    @POST("zenvenorCreditosRestConn/doPayPersonalCreditInStore")
    Call<DoRechargeResponse> doPayPersonalCreditInStore(@HeaderMap Map<String, String> fullNameHeader,
                                                        @Body RequestBody request);

    @POST("zenvenorCreditosRestConn/doRechargePersonalCredit")
    Call<DoRechargeResponse> doRechargePersonalCredit(@HeaderMap Map<String, String> fullNameHeader,
                                                      @Body RequestBody request);

    /**
     * The only credit call without a header map, and the only one parsing into
     * ConsultaSubscripcionResponse.
     */
    @POST("zenvenorCreditosRestConn/consultaSubscripcionCredito")
    Call<ConsultaSubscripcionResponse> checkPersonalCredit(@Body RequestBody request);

    /**
     * Method name and path differ: getModulesProducts posts to getProducts and parses into
     * getProductsResponse.
     */
    @POST("zenvenorRestConn/getProducts")
    Call<getProductsResponse> getModulesProducts(@Body RequestBody request);

    @POST("zenvenorRestConn/didHavePlan")
    Call<GetPlanActive> getPlanActive(@Body RequestBody request);

    @POST("zenvenorRestConn/checkPermissionPayment")
    Call<CheckPermissionPaymentResponse> checkPermissionPayment(@Body RequestBody request);

    /**
     * Query values are appended in order and URL-encoded; for lat 19.43, lon -99.13 and puntos 5
     * the request becomes catalogoService/getPuntosRecarga?lat=19.43&lon=-99.13&nPuntos=5, and a
     * null lat or lon is left out of the query.
     */
    @GET("catalogoService/getPuntosRecarga")
    Call<PuntosRecargaReponse> getPuntosRecarga(@Query("lat") String lat, @Query("lon") String lon, @Query("nPuntos") int puntos);

    @GET("zenvenorRestConn/getDisclaimerMsgApp")
    Call<DisclaimerMsgAppsResponse> getDisclaimerMsgApp();

    /**
     * asociarTarjeta lives under zenvenorRestConn, apart from the cards and openPay card paths.
     */
    @POST("zenvenorRestConn/asociarTarjeta")
    Call<RegisterValidationResult> asociarTarjeta(@Body RequestBody request);

    /**
     * Card save and delete exist twice: these openPay paths and the cards paths above, each with
     * its own endpoint.
     */
    @POST("openPay/tarjeta")
    Call<BaseResponse> saveUpdateCreditCardOpenPay(@Body RequestBody request);

    @POST("openPay/deleteTarjeta")
    Call<BaseResponse> deleteCardOpenPay(@Body RequestBody request);

    /**
     * Listing and cancelling plans both parse into GetMySuscriptions, so a cancel reply carries
     * the same fields as the list.
     */
    @POST("openPay/listMyPlans")
    Call<GetMySuscriptions> listMyPlans(@Body RequestBody request);

    @POST("openPay/cancelMyPlan")
    Call<GetMySuscriptions> cancelMyPlans(@Body RequestBody request);

    /**
     * Posts a caller-built transaction record and reads back only a BaseResponse.
     */
    @POST("transacciones/log")
    Call<BaseResponse> log(@Body RequestBody request);
}

/*
 * Loads the dashboard for the signed-in line: one POST carrying the session telephone returns
 * balances, plan, bundles, loyalty balance and credit info together. loadInBackground copies each
 * part that is present into a DashboardInformation and leaves absent parts unset, except that
 * bundle lists default to empty. Any exception, including a missing body, turns into an error
 * payload. Successful payloads are cached by deliverResult and redelivered by onStartLoading, so a
 * restarted screen gets the same data without a new request.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.DashboardInformation;
import com.zenvenor.sorianamovil.loader.payload.DashboardLoaderPayload;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.DashboardResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.model.soap.getBalance.MainBalance;
import com.zenvenor.sorianamovil.model.soap.getBalance.PromoBalance;
import com.zenvenor.sorianamovil.model.soap.getBundle.BundleDetails;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds the dashboard from one API call keyed by the session telephone. Fields the response lacks
 * stay unset; a non-2xx answer gives an error payload.
 */
public class DashboardLoader extends AsyncTaskLoader<DashboardLoaderPayload> {

    private static final String LOG_TAG = DashboardLoader.class.getSimpleName();

    /**
     * Most recent successful payload; null until the first success.
     */
    private DashboardLoaderPayload loadedPayload;

    public DashboardLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Only a cached success skips the request; after an error or before any load, a fresh
        // request is forced.
        if ( loadedPayload != null && loadedPayload.wasSuccessful() ){
            /*
             * No necesitamos volver a cargar los datos
             */
            deliverResult( loadedPayload );
        } else {
            forceLoad();
        }
    }

    @Nullable
    @Override
    public DashboardLoaderPayload loadInBackground() {
        /**
         * Preparamos el arreglo de datos
         */
        DashboardInformation dashboardInformation = new DashboardInformation();

        try {
            // The same session helper is read again later for the client id used in the loyalty
            // check.
            CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance( getContext() );

            String telefono= sessionHelper.getUserInformation().getTelephone();
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance( getContext() );
            DashboardRequest requestBody = new DashboardRequest(telefono);
            Gson gson = new Gson();
            String json = gson.toJson(requestBody);
            Call<DashboardResponse> apiCall = apiInterface.getDashboard(RequestBody.create(MediaType.parse("application/json"), json));

            // execute is synchronous, which works here because loadInBackground runs off the main
            // thread.
            Response<DashboardResponse> apiResponse = apiCall.execute();

            // A non-2xx response is handed on as an error payload.
            if (apiResponse.isSuccessful()) {
                /*
                 * Obtenemos el dashboard
                 */
                DashboardResponse dashboardResponse = apiResponse.body();

                // With a 2xx but empty body, dashboardResponse is null and this call throws, so
                // the catch returns an error payload.
                if ( dashboardResponse.getGetBalancesResponse() != null ){
                    /*
                     * Saldo principal
                     */
                    MainBalance mainBalance = dashboardResponse.getGetBalancesResponse().getMainBalance();

                    // Main and promo balances are independent: either can be missing and the other
                    // is still copied.
                    if ( mainBalance != null ){
                        dashboardInformation.setMainBalance( mainBalance.getBalance() );
                        dashboardInformation.setMainBalanceValidity( mainBalance.getValidity() );
                    }

                    /*
                     * Saldo promocional
                     */
                    PromoBalance promoBalance = dashboardResponse.getGetBalancesResponse().getPromoBalance();

                    if ( promoBalance != null ){
                        dashboardInformation.setPromoBalance( promoBalance.getBalance() );
                        dashboardInformation.setPromoBalanceValidity( promoBalance.getValidity() );
                    }
                }

                /**
                 * Obtenemos el plan
                 */
                if (dashboardResponse.getPlan() != null) {

                    if (dashboardResponse.getPlan().getPlanName() != null){
                        dashboardInformation.setPlanName(dashboardResponse.getPlan().getPlanName());
                    }


                    // Any exception while reading or setting the validity is ignored, leaving that
                    // field unset while the rest of the dashboard still loads.
                    try {
                    dashboardInformation.setPlanValidity(dashboardResponse.getPlan().getPlanValidity());
                    }catch (Exception e){

                    }
                    List<BundleDetails> planDetails = dashboardResponse.getPlan().getBundles();
                    // When a plan exists its details are never null, because a missing bundle list
                    // becomes an empty list; with no plan, name, validity and details stay unset.
                    if (planDetails != null){
                        dashboardInformation.setPlanDetails(planDetails);
                    }else {
                        dashboardInformation.setPlanDetails(new ArrayList<>());
                    }

                }

                // Top-level (module) bundles, with or without a plan.
                List<BundleDetails> lstBundles =  dashboardResponse.getBundles();
                // Bundle details are always set on this path, to an empty list when the response
                // has none.
                if (lstBundles != null){
                    dashboardInformation.setBundleDetails(lstBundles);
                }else{
                    dashboardInformation.setBundleDetails(new ArrayList<>());
                }


                /*
                 * Obtenemos la información de la consulta al cliente, solo en caso de tenga tarjeta de lealtad
                 */
                String loyaltyCardNumber = sessionHelper.getUserInformation().getClientId();

                // Points, cash and digital cash are copied only when the response flags a reward,
                // the session has a non-empty client id, and the client result and its balance are
                // present; for example, a reward flag with an empty client id leaves all three
                // unset.
                if ( dashboardResponse.isTieneRecompensa() ){
                    if (!TextUtils.isEmpty(loyaltyCardNumber)) {
                        ConsultClientResult consultClientResult = dashboardResponse.getConsultaClient();

                        if (consultClientResult != null) {
                            if (consultClientResult.getBalance() != null) {
                                dashboardInformation.setCardInfo(consultClientResult.getBalance().getPoints());
                                dashboardInformation.setCash(consultClientResult.getBalance().getCash());
                                dashboardInformation.setDigitalCash(consultClientResult.getBalance().getDigitalCash());
                            }
                        }

                    }
                }

                // Credit info is copied whenever present, independent of the loyalty checks.
                if (dashboardResponse.getInfoCredito() != null){
                    dashboardInformation.setInfoCredito(dashboardResponse.getInfoCredito());
                }

            } else {
                return DashboardLoaderPayload.buildErrorPayload();
            }

        } catch (Exception e){
            // Exceptions are printed and handed on as an error payload.
            e.printStackTrace();
            // An error payload is delivered but not cached, so the next onStartLoading forces
            // another request.
            return DashboardLoaderPayload.buildErrorPayload();
        }
        /**
         * Entregamos el paquete de información.
         * puede ser que algunos de los datos este en nulo, verifiquen ante de usar
         */
        return DashboardLoaderPayload.buildSuccessPayload(dashboardInformation);
    }

    /**
     * Metodo llamado cada que se obtiene algun resultado.
     * @param payload Objeto que contiene la información a entregar
     */
    @Override
    public void deliverResult(DashboardLoaderPayload payload) {
        // Only successes replace the cache; an error keeps any earlier success in loadedPayload.
        if ( payload.wasSuccessful() ){
            this.loadedPayload = payload;
        }

        super.deliverResult(payload);
    }

    @Override
    protected void onStopLoading() {
        // Stopping cancels an in-flight load; a cached success, if any, is kept for the next
        // start.
        cancelLoad();
    }
}

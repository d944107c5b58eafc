/*
 * Loads the payment options for a recharge: the session telephone is posted as JSON, and the
 * answer supplies the saved credit cards and the client's loyalty card number. Success needs both
 * a 2xx status and the response's own success flag. Everything else, including exceptions, gives
 * an error payload. The last success is cached and redelivered on later starts.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.PaymentMethodsLoaderPayload;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.soap.doRecharge.GetInfoRechargeResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentMethodsLoader extends AsyncTaskLoader<PaymentMethodsLoaderPayload> {

    private static final String LOG_TAG = PaymentMethodsLoader.class.getSimpleName();

    /**
     * Set only by deliverResult for successful payloads; read by onStartLoading.
     */
    private PaymentMethodsLoaderPayload loadedPayload;

    public PaymentMethodsLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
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
    public PaymentMethodsLoaderPayload loadInBackground() {
        try {
            CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance( getContext() );

            sessionHelper.getUserInformation().getUserId();

            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance( getContext() );
            DashboardRequest requestBody = new DashboardRequest(sessionHelper.getUserInformation().getTelephone());
            Gson gson = new Gson();
            String json = gson.toJson(requestBody);
            Call<GetInfoRechargeResponse> apiCall = apiInterface.getInfoRecharge(RequestBody.create(MediaType.parse("application/json"), json));

            Response<GetInfoRechargeResponse> apiResponse = apiCall.execute();

            // Success is checked twice: the HTTP status here, then the flag inside the body below.
            if ( apiResponse.isSuccessful() ){
                /*
                 * Obtenemos la respuesta
                 */
                GetInfoRechargeResponse getInfoRechargeResponse = apiResponse.body();

                // A 2xx with an empty body makes this call throw, and the catch turns that into an
                // error payload.
                if ( getInfoRechargeResponse.wasSuccessful() ){
                    /*
                     * Buscamos los datos del cliente
                     */
                    String userCardNumber = getInfoRechargeResponse.getClientInfo().getCardNumber();
                    // An empty or null card number means no loyalty card: for example, "" yields
                    // null, while any non-empty number is wrapped in a LoyaltyCard as is.
                    LoyaltyCard loyaltyCard = TextUtils.isEmpty(userCardNumber) ? null : new LoyaltyCard(userCardNumber);

                    // The card list is passed as the response returns it; the loyalty card may be
                    // null.
                    return PaymentMethodsLoaderPayload.buildSuccessPayload(getInfoRechargeResponse.getCreditCards(), loyaltyCard);
                } else {
                    // HTTP success with the body's flag false is reported the same way as a failed
                    // request.
                    return PaymentMethodsLoaderPayload.buildErrorPayload();
                }

            } else {
                return PaymentMethodsLoaderPayload.buildErrorPayload();
            }
        } catch (Exception e){
            e.printStackTrace();
            // A null client info makes the card number read throw, which also ends here as an
            // error payload.
            return PaymentMethodsLoaderPayload.buildErrorPayload();
        }
    }

    /**
     * Metodo llamado cada que se obtiene algun resultado.
     * @param payload Objeto que contiene la información a entregar
     */
    @Override
    public void deliverResult(PaymentMethodsLoaderPayload payload) {
        if ( payload.wasSuccessful() ){
            this.loadedPayload = payload;
        }

        super.deliverResult(payload);
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}

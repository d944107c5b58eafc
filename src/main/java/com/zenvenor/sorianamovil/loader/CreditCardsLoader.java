/*
 * Fetches the session user's credit cards by posting the session telephone as JSON to the API. A
 * 2xx answer becomes a success payload with the body as the card list and no loyalty card; a
 * non-2xx answer or any exception becomes an error payload. A successful payload is cached and
 * redelivered on later starts, so the request is not repeated.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.PaymentMethodsLoaderPayload;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardsLoader extends AsyncTaskLoader<PaymentMethodsLoaderPayload> {

    private static final String LOG_TAG = CreditCardsLoader.class.getSimpleName();

    /**
     * Most recent successful payload; written by deliverResult and reused by onStartLoading.
     */
    private PaymentMethodsLoaderPayload loadedPayload;

    public CreditCardsLoader(@NonNull Context context) {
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
            // The request carries only the telephone; Gson serializes the DashboardRequest into
            // the JSON body.
            DashboardRequest requestBody = new DashboardRequest(sessionHelper.getUserInformation().getTelephone());
            Gson gson = new Gson();
            String json = gson.toJson(requestBody);
            Call<?> apiCall = apiInterface.getUserCreditCards(RequestBody.create(MediaType.parse("application/json"), json));

            Response<?> apiResponse = apiCall.execute();

            // On a non-2xx reply Retrofit's body is null, so it maps to the error payload.
            if ( !apiResponse.isSuccessful() ){
                return PaymentMethodsLoaderPayload.buildErrorPayload();
            }
            // The body is passed on as a raw List, and null stands for the loyalty card, which
            // this call does not supply.
            return PaymentMethodsLoaderPayload.buildSuccessPayload((List) apiResponse.body(),null);
        } catch (Exception e){
            e.printStackTrace();
            // Failures map to an error payload; it is delivered but not cached, so the next start
            // requests again.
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

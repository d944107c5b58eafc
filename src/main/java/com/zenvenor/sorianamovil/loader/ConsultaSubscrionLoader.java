package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.ConsultaSubscripcionInformation;
import com.zenvenor.sorianamovil.loader.payload.ConsultaSubscripcionLoaderPayload;
import com.zenvenor.sorianamovil.model.ConsultaSubscripcionResponse;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Queries the subscription for the session's telephone number. A non-2xx answer or a failed
 * request gives an error payload; otherwise a success payload whose fields may be null.
 */
public class ConsultaSubscrionLoader extends AsyncTaskLoader<ConsultaSubscripcionLoaderPayload> {

    private static final String LOG_TAG = ConsultaSubscrionLoader.class.getSimpleName();

    private ConsultaSubscripcionLoaderPayload loadedPayload;

    public ConsultaSubscrionLoader(@NonNull Context context) {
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
    public ConsultaSubscripcionLoaderPayload loadInBackground() {
        /**
         * Preparamos el arreglo de datos
         */
        ConsultaSubscripcionInformation consultaSubscripcionInformation = new ConsultaSubscripcionInformation();

        try {
            // The telephone comes from the current session and is sent as a JSON body built from
            // DashboardRequest.
            String telefono= CurrentSessionHelper.getInstance(getContext()).getUserInformation().getTelephone();

            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance( getContext() );
            DashboardRequest requestBody = new DashboardRequest(telefono);
            Gson gson = new Gson();
            String json = gson.toJson(requestBody);
            Call<ConsultaSubscripcionResponse> apiCall = apiInterface.checkPersonalCredit(RequestBody.create(MediaType.parse("application/json"), json));

            Response<ConsultaSubscripcionResponse> apiResponse = apiCall.execute();


            // Only a 2xx response fills the information. Even then the body may be null.
            if (apiResponse.isSuccessful()) {
                /*
                 * Obtenemos la consulta de subscripción
                 */
                ConsultaSubscripcionResponse consultaSubscripcion = apiResponse.body();
                consultaSubscripcionInformation.setConsultaSubscripcion(consultaSubscripcion);
            } else {
                return ConsultaSubscripcionLoaderPayload.buildErrorPayload();
            }

        } catch (Exception e){
            // Exceptions are printed and reported as an error payload, so the load is retried.
            e.printStackTrace();
            return ConsultaSubscripcionLoaderPayload.buildErrorPayload();
        }
        /**
         * Entregamos el paquete de información.
         * puede ser que algunos de los datos este en nulo, verifiquen ante de usar
         */
        return ConsultaSubscripcionLoaderPayload.buildSuccessPayload(consultaSubscripcionInformation);
    }

    /**
     * Metodo llamado cada que se obtiene algun resultado.
     * @param payload Objeto que contiene la información a entregar
     */
    @Override
    public void deliverResult(ConsultaSubscripcionLoaderPayload payload) {
        // Only payloads that report success are cached for reuse by onStartLoading.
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

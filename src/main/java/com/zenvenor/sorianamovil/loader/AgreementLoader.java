/*
 * Loads the agreement list in the background, from the API when the device is online and from the
 * local database when it is not. A successful online answer is first written to the database, and
 * the offline branch reads that saved list back later. A successful payload is kept in the loader
 * and redelivered on later starts instead of loading again. Failures come back as an error payload
 * or as null and are never kept, so the next start loads again.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.loader.payload.AgreementLoaderPayload;
import com.zenvenor.sorianamovil.model.net.AgreementResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.util.DeviceUtils;

import java.sql.SQLException;

import retrofit2.Call;
import retrofit2.Response;

public class AgreementLoader extends AsyncTaskLoader<AgreementLoaderPayload> {

    private static final String LOG_TAG = AgreementLoader.class.getSimpleName();

    /**
     * Last successful payload; written only in deliverResult and read in onStartLoading.
     */
    private AgreementLoaderPayload loadedPayload;

    public AgreementLoader(@NonNull Context context) {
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
    public AgreementLoaderPayload loadInBackground() {
        if ( DeviceUtils.isInternetConnectionAvailable( getContext() ) ){
            /*
             * Dispositivo conectado a la red
             */
            try {

                ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance( getContext() );

                CurrentSessionHelper.getInstance( getContext() );

                Call<AgreementResponse> apiCall = apiInterface.getAgreement();

                Response<AgreementResponse> apiResponse = apiCall
                        .execute();


                // A body with isSuccess false or a null list yields the error payload and leaves
                // the stored agreements untouched.
                if ( apiResponse.body() != null && apiResponse.body().isSuccess() && apiResponse.body().getAgreementList() != null) {
                    /*
                    Guardamos en la DB el acuerdo
                     */
                    ZenvenorApplication.newInstance().getDatabaseHelper().getAgreementDAO().saveList(apiResponse.body().getAgreementList() );
                    // The save runs before this return, so if saveList throws, the catch below
                    // returns null even though the request worked.
                    return AgreementLoaderPayload.buildSuccessPayload( apiResponse.body().getAgreementList() );
                } else {
                    return AgreementLoaderPayload.buildErrorPayload();
                }

            } catch (Exception e){
                // Null rather than an error payload; deliverResult accepts it but does not cache
                // it, so the next start loads again.
                return null;
            }
        } else {
            /*
             * Sin conectividad
             * Cargamos los acuerdos previos
             */
            try {
                // Offline, the result is whatever list an earlier online load saved, reported as a
                // success.
                return AgreementLoaderPayload.buildSuccessPayload(ZenvenorApplication.newInstance().getDatabaseHelper().getAgreementDAO().getAgreementList() );
            } catch (SQLException sqlE){
                return null;
            }
        }
    }

    /**
     * Metodo llamado cada que se obtiene algun resultado.
     * @param payload Objeto que contiene la información a entregar
     */
    @Override
    public void deliverResult(AgreementLoaderPayload payload) {
        // The null check matters here because loadInBackground can return null.
        if ( payload != null && payload.wasSuccessful() ){
            this.loadedPayload = payload;
        }

        super.deliverResult(payload);
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}

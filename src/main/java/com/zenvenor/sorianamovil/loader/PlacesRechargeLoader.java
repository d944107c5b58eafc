/*
 * Loads recharge points near a given position. The coordinates and a point count are fixed at
 * construction and sent as query arguments to the API. A 2xx answer's list is copied into a
 * success payload, and any failure becomes an error payload. Successful payloads are cached and
 * redelivered on later starts, so a new position needs a new loader instance.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.zenvenor.sorianamovil.loader.payload.PlacesRechargePayload;
import com.zenvenor.sorianamovil.model.PlaceRecharge;
import com.zenvenor.sorianamovil.model.soap.getPlacesRecharge.PuntosRecargaReponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PlacesRechargeLoader extends AsyncTaskLoader<PlacesRechargePayload> {

    private static final String LOG_TAG = PhoneNumbersLoader.class.getSimpleName();

    private PlacesRechargePayload loadedPayload;

    private String latitude;
    private String longitude;

    /**
     * Number of points requested; the constructor replaces 0 with 20.
     */
    private int point = 0;

    public PlacesRechargeLoader(@NonNull Context context,String _latitude,String _longitude,int _point) {
        super(context);
        this.latitude = _latitude;
        this.longitude = _longitude;
        // Only 0 is replaced: for example, 0 becomes 20, 5 stays 5, and a negative value is passed
        // on unchanged.
        this.point = _point == 0 ? 20 : _point;
    }

    @Override
    protected void onStartLoading() {
        // This payload type exposes its flag as isWasSuccessful rather than wasSuccessful.
        if ( loadedPayload != null && loadedPayload.isWasSuccessful() ){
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
    public PlacesRechargePayload loadInBackground() {
        List<PlaceRecharge> places = getListPlaces();

        if ( places == null ){
            return PlacesRechargePayload.buildErrorPayload();
        } else {
            return PlacesRechargePayload.buildSuccessPayload( places );
        }
    }

    /**
     * Carga los puntos de recarga de forma sincrona
     * @return Listado de puntos de recarga, null si hubo un error
     */
    @Nullable
    private List<PlaceRecharge> getListPlaces(){

        try {
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(getContext());

            // A null latitude or longitude is sent as an empty string rather than left out.
            Call<PuntosRecargaReponse> apiCall = apiInterface.getPuntosRecarga(latitude == null ? "" : latitude,longitude == null ? "" : longitude,point);

            Response<PuntosRecargaReponse> apiResponse = apiCall.execute();

            if (apiResponse.isSuccessful()) {
                // The list is copied into a new ArrayList; a 2xx with no body or a null list
                // throws here and ends as null in the catch.
                return new ArrayList<>(apiResponse.body().getList());
            } else {
                /*
                 * No se pudo obtener la lista
                 */
                return null;
            }

        } catch (Exception e){
            /*
             * Excepcion durante la llamada
             */
            return null;
        }

    }

    @Override
    public void deliverResult(PlacesRechargePayload payload) {
        if ( payload.isWasSuccessful() ){
            this.loadedPayload = payload;
        }

        super.deliverResult(payload);
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}

/*
 * Builds the list of phone numbers tied to the signed-in customer, with the session's own number
 * always first. getPhoneNumbers queries the API by customer id, drops entries matching the session
 * telephone and prepends that telephone labelled as the user's own. loadInBackground turns a null
 * list into an error payload. Successful payloads are cached and redelivered on later starts.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.PhoneNumbersLoaderPayload;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.net.ListRequest;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneNumbersLoader extends AsyncTaskLoader<PhoneNumbersLoaderPayload> {

    private static final String LOG_TAG = PhoneNumbersLoader.class.getSimpleName();

    private PhoneNumbersLoaderPayload loadedPayload;

    public PhoneNumbersLoader(@NonNull Context context) {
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
    public PhoneNumbersLoaderPayload loadInBackground() {
        // null here stands for any failure inside getPhoneNumbers, whether a non-2xx status or an
        // exception.
        List<PhoneNumber> phoneNumbers = getPhoneNumbers();

        if ( phoneNumbers == null ){
            return PhoneNumbersLoaderPayload.buildErrorPayload();
        } else {
            return PhoneNumbersLoaderPayload.buildSuccessPayload( phoneNumbers );
        }
    }

    /**
     * Carga los numeros telefonicos de forma sincrona
     * @return Listado de numeros, null si hubo un error
     */
    @Nullable
    private List<PhoneNumber> getPhoneNumbers(){

        try {
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(getContext());

            CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(getContext());

            // The request is keyed by customer id, while the telephone read next is used only to
            // filter and label the result.
            long customerID = currentSessionHelper.getUserInformation().getUserId();

            String telefono = currentSessionHelper.getUserInformation().getTelephone();

            ListRequest listRequest = new ListRequest(customerID);
            Gson gson = new Gson();
            String json = gson.toJson(listRequest);
            Call<ArrayList<PhoneNumber>> apiCall = apiInterface.getUserPhones(RequestBody.create(MediaType.parse("application/json"), json));

            Response<ArrayList<PhoneNumber>> apiResponse = apiCall.execute();

            if (apiResponse.isSuccessful()) {

                // A 2xx with no body leaves lista null, so the loop throws and the catch below
                // returns null.
                ArrayList<PhoneNumber> lista= apiResponse.body();
                // Removal shifts later items left, so i-- makes the loop recheck the same index;
                // for example, with ["555","555","777"] and telephone "555", both copies go and
                // "777" is still checked.
                for (int i=0;i<lista.size();i++) {
                    // The match is by substring, so an entry such as "1555" is also removed when
                    // the telephone is "555".
                    if (lista.get(i).getNumber().contains(telefono)) {
                        lista.remove(i);
                        i--;
                    }
                }

                // The session number is inserted at index 0 under the label "Mi Número", so it
                // appears exactly once and first, whatever the server returned.
                lista.add(0, new PhoneNumber(currentSessionHelper.getUserInformation().getTelephone(), "Mi Número"));
                return lista;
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

    /**
     * Metodo llamado cada que se obtiene algun resultado.
     * @param payload Objeto que contiene la información a entregar
     */
    @Override
    public void deliverResult(PhoneNumbersLoaderPayload payload) {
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

/*
 * Fetches a list of Localidad entries from a catalog endpoint on a background thread and hands it
 * to a Callback on the main thread. One task serves two lookups: without params it reports through
 * onLoadStateSuccess, with params through onLoadLocaleSuccess. Both failure codes end in
 * onLoadlocaleError.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import com.zenvenor.sorianamovil.model.Localidad;
import com.zenvenor.sorianamovil.model.net.LocalidadResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LocalidadTask extends AsyncTask<Void, Void, Integer> {
    private static final int RESULT_OK = 1;
    private static final int RESULT_REQUEST_DATA_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private Context context;
    private String params;

    /**
     * Starts as an empty list and is replaced only when the response body is read; if reading
     * fails it keeps its previous value.
     */
    private List<Localidad> list = new ArrayList<>();


    private Callback taskCallback;

    public LocalidadTask(Callback taskCallback, Context context) {
        this.context = context;
        this.taskCallback = taskCallback;
        this.params = "";
    }

    public LocalidadTask(Callback taskCallback, Context context, String params) {
        this.context = context;
        this.taskCallback = taskCallback;
        this.params = params;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        ZenvenorApiInterface retrofitServices = ZenvenorApiSingleton.getApiInterfaceInstance(context);
        // The base address comes from a system property when it is set, otherwise from the
        // built-in default, and is followed by the catalog path.
        String stringurl = System.getProperty("zenvenor.catalog.url", "https://catalog.example/ws-1.0.6/") + "catalogoService/getLocalidad";

        // params are appended as given with no separator, so the caller supplies any path or query
        // syntax; a null or empty value leaves the base URL alone.
        if (params != null && !params.isEmpty()) {
            stringurl += params;
        }

        try {
            Response<LocalidadResponse> response = retrofitServices.getLocalidad(stringurl).execute();

            if (response.isSuccessful()) {

                // A body that cannot be read is only logged; the task still returns RESULT_OK, and
                // the callback receives the list unchanged.
                try {
                    LocalidadResponse localidadResponse = response.body();
                    list = localidadResponse.getList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return RESULT_OK;
            } else {
                return RESULT_REQUEST_DATA_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return RESULT_NETWORK_ERROR;
        }


    }

    @Override
    protected void onPostExecute(Integer result) {
        if (taskCallback == null)
            return;

        switch (result) {
            case RESULT_OK:
                // The success route uses the same params test that built the URL, so each kind of
                // lookup reaches its own callback.
                if (params == null || params.isEmpty()) {
                    taskCallback.onLoadStateSuccess(list);
                } else {
                    taskCallback.onLoadLocaleSuccess(list);
                }

                break;
            // RESULT_REQUEST_DATA_ERROR and RESULT_NETWORK_ERROR both end here, so callers cannot
            // tell them apart.
            default:
                taskCallback.onLoadlocaleError();
                break;
        }
    }

    public interface Callback {
        void onLoadlocaleError();

        void onLoadStateSuccess(List<Localidad> list);

        void onLoadLocaleSuccess(List<Localidad> list);

    }
}

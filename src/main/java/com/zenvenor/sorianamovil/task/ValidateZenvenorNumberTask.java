/*
 * Checks a number against the remote API on a background thread. It wraps the number in a request
 * object, serialises it to JSON with Gson, sends it synchronously through the Retrofit interface
 * from ZenvenorApiSingleton, and reduces the outcome to one of three integer codes. onPostExecute
 * then hands the callback a boolean together with the original number. A rejection by the server
 * and a failed connection both arrive as false.
 */
package com.zenvenor.sorianamovil.task;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.net.Requests.ValidateZenvenorNumberRequest;
import com.zenvenor.sorianamovil.model.net.ValidateZenvenorNumberResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateZenvenorNumberTask extends AsyncTask<Void, Void, Integer> {

    private static final int RESULT_OK = 1;
    private static final int RESULT_CODE_ERROR = 2;
    private static final int RESULT_NETWORK_ERROR = 3;

    private static final String LOG_TAG = ValidateZenvenorNumberTask.class.getSimpleName();

    private String number;
    private Context context;

    @Nullable
    private Callback taskCallback;

    public ValidateZenvenorNumberTask(String number, Callback taskCallback, Context context) {
        this.number = number;
        this.taskCallback = taskCallback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            ZenvenorApiInterface apiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(context);

            ValidateZenvenorNumberRequest request = new ValidateZenvenorNumberRequest(
                    number
            );
            // The JSON text becomes the raw request body, sent with the application/json media
            // type.
            String jsonBody = new Gson().toJson(request);

            Call<ValidateZenvenorNumberResponse> responseCall = apiInterface.validateZenvenorNumber(
                    RequestBody.create(MediaType.parse("application/json"), jsonBody)
            );

            // execute() blocks until the reply arrives, which is allowed here because
            // doInBackground runs off the main thread. Connection failures throw and are caught
            // below.
            Response<ValidateZenvenorNumberResponse> response = responseCall.execute();

            // Success needs both an HTTP 2xx status and the body's own success flag. A 2xx with a
            // null body makes the isSuccess call throw, and the catch turns that into
            // RESULT_NETWORK_ERROR.
            if (response.isSuccessful()) {
                if (response.body().isSuccess())
                    return RESULT_OK; // Número validado correctamente
                else
                    return RESULT_CODE_ERROR; // Error en la respuesta del servidor.
            } else {
                return RESULT_CODE_ERROR; // Error en la respuesta del servidor.
            }

        } catch (Exception e) {
            // Any exception, from API setup, serialisation or the call itself, is reported as a
            // network error.
            return RESULT_NETWORK_ERROR; // Errores de conexión, etc.
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        if (taskCallback == null) {
            return;
        }

        // Only RESULT_OK yields true. Both error codes yield false, so the listener cannot tell
        // them apart.
        switch (result) {
            case RESULT_OK:
                taskCallback.onValidateResult(true, number);
                break;

            case RESULT_CODE_ERROR:
                taskCallback.onValidateResult(false, number);
                break;

            case RESULT_NETWORK_ERROR:
                taskCallback.onValidateResult(false, number);
                break;
        }
    }

    /**
     * The number is passed back so the listener can match the answer to the value it asked about.
     */
    public interface Callback {

        public void onValidateResult(boolean valid, String number);

    }
}

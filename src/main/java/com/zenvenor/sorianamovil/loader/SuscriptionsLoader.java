/*
 * Fetches the signed-in user's current subscriptions by posting their telephone number as JSON to
 * the listMyPlans endpoint, and wraps them in a SuscriptionDownloadPayload. Nothing is cached.
 * onStartLoading starts a load only when takeContentChanged reports a pending change, so the first
 * load needs the caller to force it or to signal a content change.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.zenvenor.sorianamovil.loader.payload.SuscriptionDownloadPayload;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;
import com.zenvenor.sorianamovil.model.soap.getSuscriptions.GetMySuscriptions;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SuscriptionsLoader extends AsyncTaskLoader<SuscriptionDownloadPayload> {

    private static final String LOG_TAG = SuscriptionsLoader.class.getSimpleName();

    public SuscriptionsLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // takeContentChanged also clears the pending flag, so each content change triggers at most
        // one reload here.
        if (takeContentChanged()){
            forceLoad();
        }
    }

    @Override
    public SuscriptionDownloadPayload loadInBackground() {
        try {
            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(getContext());
            CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance(getContext());
            String phoneNumber = sessionHelper.getUserInformation().getTelephone();
            // A single-field msisdn JSON body built by concatenation, the same shape
            // PlanModuloLoader sends.
            String json = "{\"msisdn\":\""+phoneNumber+"\"}";

            RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);
            Call<GetMySuscriptions> getBalanceResponseCall = zenvenorApiInterface.listMyPlans(body);
            Response<GetMySuscriptions> response = getBalanceResponseCall.execute();
            // Only the HTTP status is checked; the body's subscription list is copied into a new
            // ArrayList for the success payload.
            if (response.isSuccessful()){
                ArrayList<SuscriptionInfo> suscriptions = new ArrayList<>();
                suscriptions.addAll(response.body().getSuscriptions());
                return new SuscriptionDownloadPayload(suscriptions,true);
            }
            return new SuscriptionDownloadPayload(false);

        }catch (Exception exception){
            // Exceptions, including network failures from execute(), become an unsuccessful
            // payload.
            return new SuscriptionDownloadPayload(false);
        }
    }

    @Override
    protected void onStopLoading() {
        // Cancels any load in progress when the loader stops.
        cancelLoad();
    }
}

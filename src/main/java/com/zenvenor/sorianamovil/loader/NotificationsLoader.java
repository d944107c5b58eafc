/*
 * Downloads the session user's notifications by posting a JSON query to an endpoint whose base URL
 * comes from a system property. It keeps no cached result and has no deliverResult override. Each
 * outcome is a new NotificationDownloadPayload, built from the body on a 2xx answer and with false
 * otherwise.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.NotificationDownloadPayload;
import com.zenvenor.sorianamovil.model.Notification;
import com.zenvenor.sorianamovil.model.NotificationsQuery;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsLoader extends AsyncTaskLoader<NotificationDownloadPayload> {

    private static final String LOG_TAG = NotificationsLoader.class.getSimpleName();

    public NotificationsLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // A start only loads if takeContentChanged reports a change signaled while stopped;
        // otherwise nothing is requested until something calls onContentChanged or forceLoad.
        if ( takeContentChanged() ){
            forceLoad();
        }

    }

    @Nullable
    @Override
    public NotificationDownloadPayload loadInBackground() {

        try {
            String telefono = CurrentSessionHelper.getInstance(getContext()).getUserInformation().getTelephone();

            // The query's fixed arguments are sent as given; only the telephone comes from the
            // session.
            NotificationsQuery notificationsQuery = new NotificationsQuery( 0, 5, "enviado",true,telefono);
            Gson gson = new Gson();
            String json = gson.toJson(notificationsQuery);

            RequestBody body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json );

            // The base URL falls back to a built-in default when the property is unset, and the
            // endpoint name is appended to it.
            Call<ArrayList<Notification>> networkCall = ZenvenorApiSingleton.getApiInterfaceInstance( getContext() ).getNotifications(body, System.getProperty("zenvenor.notifications.url", "https://api.example/adminWeb/push/") + "listNotificaciones");

            Response<ArrayList<Notification>> networkResponse = networkCall.execute();

            if ( networkResponse.isSuccessful() ){
                return new NotificationDownloadPayload( networkResponse.body() );
            } else {
                return new NotificationDownloadPayload( false );
            }

        } catch (Exception e){
            // Any exception ends as the same failure payload as a non-2xx answer.
            return new NotificationDownloadPayload( false );
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}

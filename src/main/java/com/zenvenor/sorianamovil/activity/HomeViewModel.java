/*
 * Keeps one disclaimer list in static fields shared by every instance. The first instance created
 * starts a background request, and the loading flag stops later instances and calls from starting
 * another while it runs. A failed request clears only the loading flag, so the next constructor or
 * getDisclaimer call retries.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.DisclaimerMsgAppsResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The disclaimers that the screens show before a purchase or a new card. They come once per
 * process from zenvenorRestConn/getDisclaimerMsgApp, loaded when the first screen asks for its
 * view model. getDisclaimer answers from what is loaded (null while nothing is, or when the key
 * has no disclaimer) and also hands the item to messageSelected(); a key asked for before the list
 * arrives is handed on once it does.
 */
public class HomeViewModel extends AndroidViewModel {

    private static List<DisclaimerMsgApps> disclaimers;
    private static boolean loading;
    /**
     * Instances with a pending key. onCleared removes an instance so that a model whose screen is
     * gone is no longer served.
     */
    private static final List<HomeViewModel> waiting = new ArrayList<>();

    private final MutableLiveData<DisclaimerMsgApps> messageSelected = new MutableLiveData<>();
    private String pendingKey;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        loadDisclaimers();
    }

    public LiveData<DisclaimerMsgApps> messageSelected() {
        return messageSelected;
    }

    @Override
    protected void onCleared() {
        waiting.remove(this);
        super.onCleared();
    }

    public DisclaimerMsgApps getDisclaimer(String key) {
        if (disclaimers == null) {
            // Only the latest key is kept: asking for "a" and then "b" before loading ends
            // delivers only "b".
            pendingKey = key;
            if (!waiting.contains(this)) {
                waiting.add(this);
            }
            loadDisclaimers();
            return null;
        }
        DisclaimerMsgApps disclaimer = findDisclaimer(key);
        if (disclaimer != null) {
            messageSelected.setValue(disclaimer);
        }
        return disclaimer;
    }

    /**
     * Linear search on key_msg that returns the first match; the key must not be null, since
     * equals is called on it.
     */
    private static DisclaimerMsgApps findDisclaimer(String key) {
        for (DisclaimerMsgApps disclaimer : disclaimers) {
            if (key.equals(disclaimer.getKey_msg())) {
                return disclaimer;
            }
        }
        return null;
    }

    private void loadDisclaimers() {
        if (disclaimers != null || loading) {
            return;
        }
        loading = true;
        new LoadDisclaimersTask(this).execute();
    }

    private void onDisclaimersLoaded(List<DisclaimerMsgApps> loaded) {
        loading = false;
        // On failure the waiting instances and their keys stay in place, so a later successful
        // load still serves them.
        if (loaded != null) {
            disclaimers = loaded;
            // The list is copied and cleared before the loop, because getDisclaimer now sees a
            // loaded list, resolves directly and never adds back to waiting.
            List<HomeViewModel> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (HomeViewModel waitingModel : ready) {
                if (waitingModel.pendingKey != null) {
                    String key = waitingModel.pendingKey;
                    waitingModel.pendingKey = null;
                    waitingModel.getDisclaimer(key);
                }
            }
        }
    }

    /**
     * Holds the instance that started the load only to call back into it; onDisclaimersLoaded
     * changes only static state, so every waiting instance is served whichever instance that was.
     */
    private static class LoadDisclaimersTask extends AsyncTask<Void, Void, List<DisclaimerMsgApps>> {

        private final HomeViewModel viewModel;

        LoadDisclaimersTask(HomeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        protected List<DisclaimerMsgApps> doInBackground(Void... voids) {
            try {
                Response<DisclaimerMsgAppsResponse> response = ZenvenorApiSingleton
                        .getApiInterfaceInstance(viewModel.getApplication())
                        .getDisclaimerMsgApp().execute();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    return response.body().getDisclaimerMsgApps();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread, so the static fields are updated there and setValue on the
         * LiveData is allowed.
         */
        @Override
        protected void onPostExecute(List<DisclaimerMsgApps> loaded) {
            viewModel.onDisclaimersLoaded(loaded);
        }
    }
}

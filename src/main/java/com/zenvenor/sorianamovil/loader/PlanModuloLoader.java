/*
 * Loads, on a background thread, the modules and subscription options offered to the signed-in
 * user, and whether that user already has an active plan. loadInBackground calls
 * getPlanModuleList. That method posts the user's telephone number as JSON to two API endpoints in
 * turn, saves the returned lists through two DAOs and reads them back into a
 * ResonsePlansSuscriptions holder. A null holder becomes an error payload; otherwise the lists and
 * the userHasActivePlan field form a success payload. deliverResult caches only successful
 * payloads, so onStartLoading can hand back a cached success without a new request.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.loader.payload.PlanModuloPayload;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.dao.PlanModuloDAO;
import com.zenvenor.sorianamovil.model.dao.PlanSuscriptionDAO;
import com.zenvenor.sorianamovil.model.soap.getPlanActive.GetPlanActive;
import com.zenvenor.sorianamovil.model.soap.getProducts.getProductsResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class PlanModuloLoader extends AsyncTaskLoader<PlanModuloPayload> {

    private static final String LOG_TAG = PhoneNumbersLoader.class.getSimpleName();
    /**
     * Last successful payload. It stays null until the first success is delivered, and error
     * payloads never replace it.
     */
    private PlanModuloPayload loadedPayload;
    /**
     * Written by getPlanModuleList on the background thread and read by loadInBackground when it
     * builds the success payload. It keeps its previous value whenever the active-plan call is not
     * successful.
     */
    private boolean userHasActivePlan;

    public PlanModuloLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Only a previously delivered success is reused; in every other case a fresh background
        // load starts.
        if (loadedPayload == null || !loadedPayload.isWasSuccessful()) {
            forceLoad();
        } else {
            deliverResult(loadedPayload);
        }
    }

    @Override
    public PlanModuloPayload loadInBackground() {
        ResonsePlansSuscriptions reson = getPlanModuleList();
        // Null covers both an unsuccessful products response and any exception thrown along the
        // way.
        if (reson == null) {
            return PlanModuloPayload.buildErrorPayload();
        }
        return PlanModuloPayload.buildSuccessPayload(reson.getPlans(), reson.getSuscriptions(), userHasActivePlan);
    }

    /**
     * Returns the plans and subscriptions as read back from the DAOs after saving, or null when
     * the products call fails or anything throws. The active-plan call runs first, and its failure
     * does not stop the products call.
     */
    private ResonsePlansSuscriptions getPlanModuleList() {


        try {
            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(getContext());
            UserInfo userInfo = CurrentSessionHelper.getInstance(getContext()).getUserInformation();
            String phoneNumber = userInfo.getTelephone();

            // A JSON object with one msisdn field set to the user's telephone, built by
            // concatenation. The same body is sent to both endpoints.
            String json = "{\"msisdn\":\"" + phoneNumber + "\"}";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

            // Check if the user has an active plan
            Call<GetPlanActive> getPlanActiveCall = zenvenorApiInterface.getPlanActive(body);
            // execute() blocks until the response arrives, which is why this runs inside
            // loadInBackground's worker thread.
            Response<GetPlanActive> responseActive = getPlanActiveCall.execute();
            if (responseActive.isSuccessful()) {
                userHasActivePlan = responseActive.body().getPlanActive();
            }

            Call<getProductsResponse> getPlanModuloCall = zenvenorApiInterface.getModulesProducts(body);
            Response<getProductsResponse> response = getPlanModuloCall.execute();
            if (response.isSuccessful()) {
                // The response lists are copied into new ArrayLists before being handed to the
                // DAOs.
                ArrayList<PlanModulo> plans = new ArrayList<>(response.body().getDescription());
                ArrayList<SuscriptionPlan> suscriptions = new ArrayList<>(response.body().getSuscriptionsOptions());


                PlanSuscriptionDAO planSuscriptionDAO = ZenvenorApplication.newInstance().getDatabaseHelper().getPlanSuscriptionDAO();
                // Both lists are saved before anything is read, so the holder receives whatever
                // each DAO's getPlans returns after the save, not the response lists themselves.
                planSuscriptionDAO.saveList(suscriptions, true);

                PlanModuloDAO planModuloDAO = ZenvenorApplication.newInstance().getDatabaseHelper().getPlanModuloDAO();
                planModuloDAO.saveList(plans, true);

                ResonsePlansSuscriptions reson = new ResonsePlansSuscriptions();
                reson.setPlans(planModuloDAO.getPlans());
                reson.setSuscriptions(planSuscriptionDAO.getPlans());
                return reson;
            }
        } catch (Exception exception) {
            return null;
        }

        return null;
    }

    @Override
    public void deliverResult(PlanModuloPayload data) {
        // A failed result is still passed on to the caller but leaves the cached success
        // untouched.
        if (data.isWasSuccessful()) {
            loadedPayload = data;
        }
        super.deliverResult(data);
    }

    @Override
    protected void onStopLoading() {
        // Cancels any load in progress; the next onStartLoading chooses again between the cache
        // and a new load.
        cancelLoad();
    }

    /**
     * Pairs the two DAO results so getPlanModuleList can return both as one value, or null.
     */
    class ResonsePlansSuscriptions {
        List<PlanModulo> plans;
        List<SuscriptionPlan> suscriptions;

        public List<PlanModulo> getPlans() {
            return plans;
        }

        public void setPlans(List<PlanModulo> plans) {
            this.plans = plans;
        }

        public List<SuscriptionPlan> getSuscriptions() {
            return suscriptions;
        }

        public void setSuscriptions(List<SuscriptionPlan> suscriptions) {
            this.suscriptions = suscriptions;
        }
    }


}

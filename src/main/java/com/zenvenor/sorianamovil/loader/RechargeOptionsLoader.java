/*
 * Loads, on a background thread, what a user needs to recharge or buy a module: destination phone
 * numbers, payment cards, an optional loyalty card and, for recharges, the allowed amounts. The
 * constructor flag picks which of two API endpoints receives the user's telephone as a
 * Gson-serialised DashboardRequest; both return a GetInfoRechargeResponse. loadInBackground passes
 * several status checks and validates the lists, then packs them into RechargeOptions inside a
 * success payload. A failed check or any exception yields an error payload instead. deliverResult
 * caches successful payloads, and onStartLoading reuses them.
 */
package com.zenvenor.sorianamovil.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.loader.payload.RechargeOptionsPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DashboardRequest;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.RechargeOptions;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.model.soap.doRecharge.GetInfoRechargeResponse;
import com.zenvenor.sorianamovil.model.soap.getDenominatios.GetDenominations;
import com.zenvenor.sorianamovil.network.ZenvenorApiInterface;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeOptionsLoader extends AsyncTaskLoader<RechargeOptionsPayload> {

    private static final String LOG_TAG = RechargeOptionsLoader.class.getSimpleName();
    /**
     * Last successful payload; null until the first success is delivered.
     */
    private RechargeOptionsPayload loadedPayload;

    /**
     * Fixed at construction. True selects the recharge endpoint and denomination parsing; false
     * selects the module-purchase endpoint and leaves both amount lists empty.
     */
    private boolean isRecharge;

    public RechargeOptionsLoader(Context context, boolean isRecharge) {
        super(context);
        this.isRecharge = isRecharge;
    }

    @Override
    protected void onStartLoading() {
        // Only a cached success is redelivered; otherwise a new load starts.
        if (loadedPayload == null || !loadedPayload.wasSuccessful()) {
            forceLoad();
        } else {
            deliverResult(loadedPayload);
        }
    }

    @Override
    public RechargeOptionsPayload loadInBackground() {

        try {
            CurrentSessionHelper sessionHelper = CurrentSessionHelper.getInstance(getContext());
            UserInfo userInfo = sessionHelper.getUserInformation();
            ZenvenorApiInterface zenvenorApiInterface = ZenvenorApiSingleton.getApiInterfaceInstance(getContext());
            DashboardRequest dashboardRequest = new DashboardRequest(userInfo.getTelephone());
            String json = new Gson().toJson(dashboardRequest);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            Call<GetInfoRechargeResponse> call;
            // Both endpoints take the same body and return the same type, so everything after the
            // call is shared.
            if (isRecharge) {
                call = zenvenorApiInterface.getInfoRecharge(body);

            } else {
                call = zenvenorApiInterface.getInfoBuyModule(body);
            }
            Response<GetInfoRechargeResponse> response = call.execute();

            // Three gates must all pass: the HTTP status, the body's isSuccess flag and its
            // wasSuccessful flag. Each failing gate falls through to its own error payload.
            if (response.isSuccessful()) {
                if (response.body().isSuccess()) {
                    GetInfoRechargeResponse responseGet = response.body();
                    if (responseGet.wasSuccessful()) {
                        // Both lists get the same values in the same order. For a purchase load
                        // they stay empty.
                        List<Integer> sugerenciasRecarga = new ArrayList<>();
                        List<GetDenominations> getDenominations = responseGet.getDenominaciones();
                        ArrayList<Integer> denomina = new ArrayList<>();
                        if (isRecharge) {
                            if (getDenominations != null) {
                                for (GetDenominations denominations : getDenominations) {
                                    // Each denomination value becomes an Integer appended to both
                                    // lists; for example, values 50 and 100 give [50, 100] in
                                    // each.
                                    denomina.add(Integer.valueOf(denominations.getValue()));
                                    sugerenciasRecarga.add(Integer.valueOf(denominations.getValue()));
                                }
                            } else {
                                // A recharge with no denomination list counts as a failure.
                                // Purchase loads never reach this check.
                                return RechargeOptionsPayload.buildErrorPayload();
                            }
                        }

                        List<PhoneNumber> phoneNumbers = responseGet.getPhoneNumbers();
                        if (phoneNumbers != null) {
                            // The session user's own number is inserted at position 0 with a fixed
                            // label, ahead of the numbers from the response.
                            phoneNumbers.add(0, new PhoneNumber(sessionHelper.getUserInformation().getTelephone(), "Mi N\u00famero"));
                        } else {
                            return RechargeOptionsPayload.buildErrorPayload();
                        }

                        List<CreditCard> creditCards = responseGet.getCreditCards();
                        // The card list must be present, although it may be empty.
                        if (creditCards == null) {
                            return RechargeOptionsPayload.buildErrorPayload();
                        }

                        LoyaltyCard loyaltyCard = null;
                        // A loyalty card is built only when the user has a non-empty client id and
                        // the response carries a non-empty card number; otherwise loyaltyCard
                        // stays null.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getClientId())) {
                            String cardNumber = responseGet.getClientInfo().getCardNumber();
                            if (!TextUtils.isEmpty(cardNumber)) {
                                loyaltyCard = new LoyaltyCard(cardNumber);
                            }
                        }
                        // Besides the validated lists, three response values are passed through
                        // without checks: the client query and two credit-info objects.
                        return RechargeOptionsPayload.buildSuccessPayload(new RechargeOptions(phoneNumbers, loyaltyCard, creditCards, sugerenciasRecarga, denomina, responseGet.getConsultaClient(), responseGet.getInfoCredito(), responseGet.getInfoCreditoDebt()));
                    }
                    return RechargeOptionsPayload.buildErrorPayload();
                }
                return RechargeOptionsPayload.buildErrorPayload();
            }
            return RechargeOptionsPayload.buildErrorPayload();
        } catch (Exception exception) {
            // Any exception, including a network failure from execute(), becomes an error payload
            // instead of propagating.
            return RechargeOptionsPayload.buildErrorPayload();
        }
    }


    @Override
    public void deliverResult(RechargeOptionsPayload data) {
        // Only successes are cached; failures are still delivered.
        if (data.wasSuccessful()) {
            loadedPayload = data;
        }
        super.deliverResult(data);
    }

    @Override
    protected void onStopLoading() {
        // Cancels a running load; the next start decides again between cache and reload.
        cancelLoad();
    }


}

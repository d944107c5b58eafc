/*
 * Builds the recharge screen, whose buttons pass their actions to the host activity through
 * Callback. It also offers to reopen the most recent pay-in-store codes saved in preferences.
 * onCreateView first shows a pending-payment dialog when a payment request is stored, then
 * restyles the shared toolbar. It then reads two JSON records, one for a recharge and one for a
 * plan, and shows each entry only until its validTo moment has passed. The parsed records stay in
 * fields so the showLastPayInStore methods can send them on to ConfirmPayInStoreActivity.
 */
package com.zenvenor.sorianamovil.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.databinding.DefaultToolbarBinding;
import com.zenvenor.sorianamovil.databinding.FragmentRechargeBinding;
import com.zenvenor.sorianamovil.fragment.dialog.PendingPaymentConfirmationDialogFragment;
import com.zenvenor.sorianamovil.model.soap.doRecharge.DoRechargeInStoreInfoResponse;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.util.Date;

public class RechargeFragment extends Fragment {

    /**
     * Tag under which the pending-payment dialog is registered, so validatePendingPayment can find
     * one that is already showing.
     */
    private static final String FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG = "FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG";

    private final String LOG_TAG = "RechargeActivity";

    private FragmentRechargeBinding binding;

    private DefaultToolbarBinding toolbarBinding;

    ViewGroup container;

    private RechargeFragment.Callback callback;

    /**
     * Parsed from preferences in onCreateView and serialized again by showLastPayInStore and
     * showLastPayInStorePlan; not assigned when nothing is stored or when parsing throws.
     */
    private DoRechargeInStoreInfoResponse lastPayInStoreInfo;
    private DoRechargeInStoreInfoResponse lastPayInStoreInfoPlan;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    public RechargeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);

        // Gives the layout's binding expressions access to this fragment's public methods, such as
        // makeARecharge and showLastPayInStore.
        binding.setPresenter(this);

        // Runs on every view creation, so returning to this screen checks again for a stored
        // payment request.
        validatePendingPayment();

        setupToolBar();

        ZenvenorPreferenceSingleton singleton = ZenvenorPreferenceSingleton.getInstance(this.getContext());

        try {
            String lastDoRechargeInStoreInfo = singleton.getLastPayInStoreRecharge();
            // When nothing is stored, the entry keeps the visibility set in the layout.
            if (lastDoRechargeInStoreInfo != null) {
                Log.d(getClass().getSimpleName(), "******* lastPayInStoreInf:\n" + lastDoRechargeInStoreInfo);
                lastPayInStoreInfo = new Gson().fromJson(lastDoRechargeInStoreInfo, DoRechargeInStoreInfoResponse.class);
                // Only a record flagged as a recharge is shown here; the plan entry below takes
                // the opposite flag.
                if(lastPayInStoreInfo.isRecharge()){

                    Date dateValidTo = new Date(lastPayInStoreInfo.getValidTo());
                    // Example: a validTo one minute in the past makes after return true and hides
                    // the entry; at any moment up to validTo the entry stays visible.
                    if(new Date().after(dateValidTo)) {
                        // Expired: hide the last pay-in-store code
                        binding.lastPayInStore.setVisibility(View.GONE);
                    }else{
                        // Still valid: show the last pay-in-store code
                        binding.lastPayInStore.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.lastPayInStore.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON, is only logged and leaves the entry as it was;
            // the plan check below still runs because it has its own try.
            Log.d(getClass().getSimpleName(), "******* Exception:\n");
            e.printStackTrace();
        }


        try {
            String lastDoRechargeInStoreInfoPlan = singleton.getLastPayInStorePlan();
            if (lastDoRechargeInStoreInfoPlan != null) {
                lastPayInStoreInfoPlan = new Gson().fromJson(lastDoRechargeInStoreInfoPlan, DoRechargeInStoreInfoResponse.class);
                // Mirrors the recharge check: this entry is shown only for a record whose
                // isRecharge is false and whose validTo has not passed.
                if(!lastPayInStoreInfoPlan.isRecharge()){
                    Date dateValidTo = new Date(lastPayInStoreInfoPlan.getValidTo());
                    if(new Date().after(dateValidTo)) {
                        // Expired: hide the last pay-in-store code
                        binding.lastPayInStorePlan.setVisibility(View.GONE);
                    }else{
                        // Still valid: show the last pay-in-store code
                        binding.lastPayInStorePlan.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.lastPayInStorePlan.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "******* Exception:\n");
            e.printStackTrace();
        }


        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at once with a message naming the activity, since every button handler depends
            // on the host implementing Callback.
            callback = (RechargeFragment.Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity "
                    + activity.getClass().getSimpleName()
                    + " must implement " + RechargeFragment.Callback.class.getSimpleName());
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detachment stop at the null checks in the handlers
        // instead of reaching a detached activity.
        callback = null;
    }


    /**
     * Each handler below only passes the call to the host, and does nothing while detached.
     */
    public void makeARecharge(){
        if (callback != null) {
            callback.makeARecharge();
        }
    }

    public void adminPaymentMethods(){
        if(callback != null){
            callback.adminPaymentMethods();
        }
    }

    public void adminRegisteredNumbers(){
        if(callback != null){
            callback.adminRegisteredNumbers();
        }
    }

    public void openPlacesRecharge(){
        if(callback != null){
            callback.openPlacesRecharge();
        }
    }

    public void showAgreement(){
        if(callback != null){
            callback.showAgreement();
        }
    }


    public void showLastPayInStore() {
        Log.i(this.getClass().getSimpleName(), "******* showLastPayInStore");
        Intent intent = new Intent(getContext(), ConfirmPayInStoreActivity.class);
        String lastDoRechargeInStoreInfo = new Gson().toJson(lastPayInStoreInfo);
        // The flag is passed as the string "true" rather than as a boolean extra.
        intent.putExtra("CONSULT_STATUS", "true");
        intent.putExtra("EXTRA_RECHARGE", lastDoRechargeInStoreInfo);
        startActivity(intent);
    }

    public void showLastPayInStorePlan() {
        Log.i(this.getClass().getSimpleName(), "******* showLastPayInStorePlan");
        Intent intent = new Intent(getContext(), ConfirmPayInStoreActivity.class);
        // Uses the same extra keys as showLastPayInStore, so ConfirmPayInStoreActivity receives a
        // recharge record or a plan record under EXTRA_RECHARGE alike.
        String lastDoRechargeInStoreInfo = new Gson().toJson(lastPayInStoreInfoPlan);
        intent.putExtra("CONSULT_STATUS", "true");
        intent.putExtra("EXTRA_RECHARGE", lastDoRechargeInStoreInfo);
        startActivity(intent);
    }

    public void setupToolBar(){
        // Same HomeActivity cast as the other screens, so any other host throws
        // ClassCastException; only the title differs.
        Toolbar toolbar = (Toolbar) ((HomeActivity)getActivity()).binding.included.toolbar;
        ImageView toolbarLogo = ((HomeActivity)getActivity()).binding.included.toolbarLogo;
        if(toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_red_24dp);
            toolbarLogo.setVisibility(View.GONE);
            toolbar.setTitle(R.string.recharge_title_fragment);
            toolbar.setTitleTextColor(getResources().getColor(R.color.zenvenor_red));
        }
    }

    //Muestra el dialogo de pago pendiente si existe una solicitud de pago guardada
    private void validatePendingPayment(){
        ZenvenorPreferenceSingleton zenvenorPreferenceSingleton = ZenvenorPreferenceSingleton.getInstance(getContext());
        // Only the presence of a stored request matters here; its content is not read.
        if (zenvenorPreferenceSingleton.getPaymentRequest() != null) {

            PendingPaymentConfirmationDialogFragment paymentConfirmationDialog =
            (PendingPaymentConfirmationDialogFragment) getFragmentManager().findFragmentByTag(FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG);

            // A dialog already registered under the tag, for example one restored after rotation,
            // is left as it is so a second copy is not stacked on top.
            if (paymentConfirmationDialog == null) {
                paymentConfirmationDialog = PendingPaymentConfirmationDialogFragment.newInstance();
                paymentConfirmationDialog.show(getFragmentManager(), FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG);
            }
        }
    }

    /**
     * Must be implemented by the host activity, which onAttach enforces.
     */
    public interface Callback {
        void adminPaymentMethods();
        void adminRegisteredNumbers();
        void makeARecharge();
        void openPlacesRecharge();
        void showAgreement();

    }
}

/*
 * Screen that confirms a subscription purchase. onCreate recovers the Suscription (saved state
 * first, then the intent extra, failing if neither has one), fills the binding and gets a device
 * session id. Once the acceptance box is checked, pay() adds or reuses a headless worker fragment,
 * shows a progress dialog and sends it the plan, phone number, card token and session id. The
 * callback methods below close the progress dialog and show either a success dialog with the folio
 * or an error message. Each dialog is looked up by tag first, so repeated calls show at most one.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityBuySuscriptionConfirmationBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuySuscriptionDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoSuscriptionWorkerFragment;
import com.zenvenor.sorianamovil.model.Suscription;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.task.DoSuscriptionTask;

import java.text.NumberFormat;
import java.util.Locale;

import mx.openpay.android.Openpay;

/**
 * Confirms a monthly subscription chosen in BuySuscriptionActivity (extra EXTRA_BUY_PLAN, a
 * Suscription) and creates it with the saved card through DoSuscriptionWorkerFragment.
 */
public class BuySuscriptionConfirmationActivity extends BaseActivity implements DoSuscriptionTask.TaskCallback,
        SuccessfulBuySuscriptionDialogFragment.Callback {

    public static final String EXTRA_BUY_PLAN = "EXTRA_BUY_PLAN";

    /**
     * Key under which onSaveInstanceState stores the subscription, so a recreated screen keeps the
     * one it was given.
     */
    private static final String STATE_SUSCRIPTION = "STATE_SUSCRIPTION";

    /**
     * These tags let each method find a fragment already added, so a second tap or a recreated
     * activity reuses the worker and does not stack a second copy of a dialog.
     */
    private static final String FRAGMENT_TAG_BUY_WORKER = "FRAGMENT_TAG_BUY_WORKER";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";

    private ActivityBuySuscriptionConfirmationBinding binding;

    private Suscription suscription;

    /**
     * Not saved in onSaveInstanceState; onCreate fetches a new one on every creation, recreation
     * included.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent; the intent is read only when nothing was saved.
        if (savedInstanceState != null) {
            suscription = savedInstanceState.getParcelable(STATE_SUSCRIPTION);
        }
        if (suscription == null) {
            suscription = getIntent().getParcelableExtra(EXTRA_BUY_PLAN);
        }
        if (suscription == null) {
            throw new IllegalStateException("You need to provide the subscription via: " + EXTRA_BUY_PLAN);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_suscription_confirmation);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        SuscriptionPlan plan = suscription.getSuscriptionPlan();
        // The price is formatted for Spanish (Mexico), so a price of 199 becomes text such as
        // $199.00 before it goes into the amount_credit_card string.
        NumberFormat fmt = NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
        binding.setPhoneNumber(suscription.getPhoneNumber());
        binding.setModule(plan);
        binding.setPlan(getString(R.string.amount_credit_card, fmt.format(plan.getPrice())));
        binding.setCreditCardName(suscription.getCreditCard().getName());
        binding.setIsCreditCardPayment(true);

        // The device session id goes with the card charge, as on the plan confirmation.
        Openpay openpay = new Openpay("OPENPAY_MERCHANT_ID", "OPENPAY_PUBLIC_KEY", true);
        sessionId = openpay.getDeviceCollectorDefaultImpl().setup(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SUSCRIPTION, suscription);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the subscription once the purchase is accepted.
     */
    public void pay() {
        // Without the acceptance checkbox nothing is sent; only a short toast appears.
        if (!binding.checkCreditCardAccept.isChecked()) {
            Toast.makeText(this, R.string.error_you_must_accept_the_buy, Toast.LENGTH_SHORT).show();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        DoSuscriptionWorkerFragment worker = (DoSuscriptionWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_BUY_WORKER);
        // commit() schedules the add rather than running it at once; requestRechargePlan below is
        // called on the object directly.
        if (worker == null) {
            worker = DoSuscriptionWorkerFragment.newInstance();
            fm.beginTransaction().add(worker, FRAGMENT_TAG_BUY_WORKER).commit();
        }

        FragmentTransaction progressTransaction = fm.beginTransaction();
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog == null) {
            ProgressDialogFragment.newInstance().show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            // A progress dialog already showing is kept, and the opened transaction is simply
            // committed.
            progressTransaction.commit();
        }

        // The card token and session id go with the plan; the phone is passed as its number string
        // alone.
        worker.requestRechargePlan(suscription.getSuscriptionPlan(), suscription.getPhoneNumber().getNumber(),
                suscription.getCreditCard().getToken(), sessionId);
    }

    public void onClickedTermsAndConditions() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG) == null) {
            TermsDialogFragment.newInstance().show(fm, FRAGMENT_TAG_TERMS_DIALOG);
        }
    }

    private void closeProgressDialog() {
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        // Does nothing when no progress dialog is showing.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void showResultMessage(String message) {
        closeProgressDialog();
        // Every error shares the buy_module_error title and only the body differs; a message
        // already showing is not replaced.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE) == null) {
            MessageDialogFragment.newInstance(getString(R.string.buy_module_error), message)
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRechargePlanSuccess(String folio) {
        closeProgressDialog();
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE) == null) {
            SuccessfulBuySuscriptionDialogFragment.newInstance(folio)
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }
        // RESULT_OK tells the caller the subscription was made. The screen itself stays open until
        // onConsumedRechargeSuccess finishes it.
        setResult(RESULT_OK);
    }

    @Override
    public void onRechargePlanError(String message) {
        showResultMessage(getString(R.string.buy_mod_request_error, message));
    }

    @Override
    public void onRechargePlanNetworkError() {
        // Network failures carry no server text, so a fixed string is shown.
        showResultMessage(getString(R.string.recharge_network_error));
    }

    @Override
    public void onConsumedRechargeSuccess() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

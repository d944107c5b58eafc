/*
 * Shows the chosen payment way and amount from the Recharge extra. Once the acceptance box is
 * checked, it adds or reuses a headless worker fragment of the matching kind and starts the
 * payment behind a progress dialog. The worker reports back through the TaskCallback methods. An
 * error closes the progress dialog and shows a message dialog. A card payment shows a success
 * dialog whose callback reopens Home, and an in-store payment opens ConfirmPayInStoreActivity with
 * the returned data. Fragment tags keep each dialog and the worker single across repeated taps.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityPayPersonalCreditConfirmationBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoPayPersonalCreditInStoreWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoPayPersonalCreditWorkerFragment;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.task.DoPayPersonalCreditInStoreTask;
import com.zenvenor.sorianamovil.task.DoPayPersonalCreditTask;

import java.text.NumberFormat;
import java.util.Locale;

import mx.openpay.android.Openpay;

/**
 * Confirms paying off the personal-credit debt that PayPersonalCreditActivity put in the
 * EXTRA_RECHARGE Recharge: with a saved card (DoPayPersonalCreditWorkerFragment) or in store
 * (payInStore 1, DoPayPersonalCreditInStoreWorkerFragment).
 */
public class PayPersonalCreditConfirmationActivity extends AppCompatActivity implements
        DoPayPersonalCreditTask.TaskCallback, DoPayPersonalCreditInStoreTask.TaskCallback,
        SuccessfulRechargeDialogFragment.Callback {

    public static final String EXTRA_RECHARGE = "EXTRA_RECHARGE";
    /**
     * Both worker kinds share this tag; the casts in pay() rely on the fragment under it being the
     * kind that payInStore selects.
     */
    private static final String FRAGMENT_TAG_PAYMENT_WORKER = "FRAGMENT_TAG_PAYMENT_WORKER";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";
    private static final int REQUEST_PAY_IN_STORE = 126;

    private ActivityPayPersonalCreditConfirmationBinding binding;
    private Recharge mRecharge;
    /**
     * Device session id from Openpay's device collector, set once in onCreate and sent only with
     * card payments.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required, since every later step reads mRecharge without a null check.
        mRecharge = getIntent().getParcelableExtra(EXTRA_RECHARGE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_personal_credit_confirmation);
        binding.setPresenter(this);
        setSupportActionBar(binding.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // payInStore 1 means in store; any other value is treated as a card payment, which needs
        // getCreditCard() to be non-null.
        if (mRecharge.getPayInStore() == 1) {
            binding.setCreditCardName(getString(R.string.spinner_option_in_store));
        } else {
            binding.setCreditCardName(getString(R.string.spinner_option_credit_card, mRecharge.getCreditCard().getName()));
        }
        binding.setAmount(getString(R.string.recharge_amount_to_pay,
                NumberFormat.getCurrencyInstance(new Locale("es", "MX")).format(mRecharge.getAmount())));

        // Device session id for Openpay's anti-fraud checks, sent with the card token
        sessionId = new Openpay("YOUR_MERCHANT_ID", "YOUR_PUBLIC_API_KEY", true).getDeviceCollectorDefaultImpl().setup(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClickedTermsAndConditions() {
        // The tag lookup keeps a second tap from stacking another terms dialog.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG) == null) {
            TermsDialogFragment.newInstance().show(getSupportFragmentManager(), FRAGMENT_TAG_TERMS_DIALOG);
        }
    }

    public void pay() {
        if (!binding.checkCreditCardAccept.isChecked()) {
            Toast.makeText(this, R.string.error_you_must_accept_the_recharge, Toast.LENGTH_SHORT).show();
            return;
        }
        // One transaction carries both the worker add, when a new worker is needed, and the
        // progress dialog, and show(ft, tag) commits it.
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String phone = mRecharge.getPhoneNumber().getNumber();
        if (mRecharge.getPayInStore() == 1) {
            DoPayPersonalCreditInStoreWorkerFragment worker = (DoPayPersonalCreditInStoreWorkerFragment)
                    getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PAYMENT_WORKER);
            // An attached worker is reused, so repeated taps don't add a second fragment under the
            // tag.
            if (worker == null) {
                worker = DoPayPersonalCreditInStoreWorkerFragment.newInstance();
                ft.add(worker, FRAGMENT_TAG_PAYMENT_WORKER);
            }
            ProgressDialogFragment.newInstance().show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
            // In store, only the amount and the phone number go to the worker, with no card token
            // or session id.
            worker.requestRecharge(mRecharge.getAmount(), phone);
        } else {
            DoPayPersonalCreditWorkerFragment worker = (DoPayPersonalCreditWorkerFragment)
                    getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PAYMENT_WORKER);
            if (worker == null) {
                worker = DoPayPersonalCreditWorkerFragment.newInstance();
                ft.add(worker, FRAGMENT_TAG_PAYMENT_WORKER);
            }
            ProgressDialogFragment.newInstance().show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
            // The card is charged by its saved token, together with the device session id.
            worker.requestRecharge(mRecharge.getAmount(), phone, mRecharge.getCreditCard().getToken(), sessionId);
        }
    }

    private void closeProgressDialog() {
        ProgressDialogFragment progressDialogFragment
                = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    /**
     * The progress dialog is closed first; if a message dialog is already showing, it stays and
     * the new message is dropped.
     */
    private void showError(String message) {
        closeProgressDialog();
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE) == null) {
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), message)
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRechargeSuccess(String folio) {
        closeProgressDialog();
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE) == null) {
            SuccessfulRechargeDialogFragment.newInstance(folio).show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }
        // RESULT_OK is set even if the user leaves without confirming the dialog, so the caller
        // still sees the success.
        setResult(RESULT_OK);
    }

    @Override
    public void onRechargeError(String errorMessage) {
        showError(getString(R.string.recharge_request_error, errorMessage));
    }

    @Override
    public void onRechargeNetworkError() {
        showError(getString(R.string.recharge_network_error));
    }

    /**
     * The string received is handed on unchanged as ConfirmPayInStoreActivity's EXTRA_RECHARGE,
     * which that screen parses as the JSON of a DoRechargeInStoreInfoResponse.
     */
    @Override
    public void onPayInStoreSuccess(String folio) {
        closeProgressDialog();
        Intent intent = new Intent(this, ConfirmPayInStoreActivity.class);
        intent.putExtra(ConfirmPayInStoreActivity.EXTRA_RECHARGE, folio);
        startActivityForResult(intent, REQUEST_PAY_IN_STORE);
    }

    @Override
    public void onPayInStoreError(String errorMessage) {
        showError(getString(R.string.recharge_request_error, errorMessage));
    }

    @Override
    public void onPayInStoreNetworkError() {
        showError(getString(R.string.recharge_network_error));
    }

    /**
     * Like a recharge, a paid debt ends on Home's balance section, on a new task.
     */
    @Override
    public void onConsumedRechargeSuccess() {
        // NEW_TASK with CLEAR_TASK removes every activity of the current task, this one included,
        // before Home starts.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("GO_TO_BALANCE", "vamos_a_saldos");
        startActivity(intent);
        finish();
    }
}

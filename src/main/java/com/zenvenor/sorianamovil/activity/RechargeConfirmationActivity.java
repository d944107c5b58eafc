/*
 * Shows a confirmation screen for a phone recharge passed in as a parcelable extra, and on pay()
 * starts it through one of four headless worker fragments. The choice rests on the loyalty-card
 * flag and on getPayInStore(): 1 means pay in store, 2 means personal credit, and anything else
 * means a credit card. The worker and a progress dialog go in one fragment transaction. The task
 * callback methods then close that dialog and show either a success dialog or a message dialog,
 * each looked up by tag so that only one copy is added. Card and personal-credit successes both
 * end in onConfirmSuccess, while pay-in-store success opens ConfirmPayInStoreActivity. The success
 * dialog's callback clears the pending payment request and restarts HomeActivity as a fresh task.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityRechargeConfirmationBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulRechargeDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargePayInStoreWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargePersonalCreditWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargeWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.LoyaltyCardPaymentWorker;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.DoConfirmTask;
import com.zenvenor.sorianamovil.task.DoRechargeInStoreTask;
import com.zenvenor.sorianamovil.task.DoRechargePersonalCreditTask;
import com.zenvenor.sorianamovil.task.DoRechargeTask;
import com.zenvenor.sorianamovil.task.DoReverseTask;
import com.zenvenor.sorianamovil.task.LoyaltyCardPaymentTask;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.text.NumberFormat;
import java.util.Locale;

import mx.openpay.android.Openpay;

/**
 * Implements the loyalty-card, recharge, confirm, reverse, pay-in-store and personal-credit task
 * callbacks, so each outcome comes back here as a method call, plus the success dialog's callback.
 */
public class RechargeConfirmationActivity extends AppCompatActivity implements
        LoyaltyCardPaymentTask.TaskCallback, DoRechargeTask.TaskCallback, DoConfirmTask.TaskCallback, DoReverseTask.TaskCallback ,
        DoRechargeInStoreTask.TaskCallback, DoRechargePersonalCreditTask.TaskCallback,
        SuccessfulRechargeDialogFragment.Callback {

    private static final String LOG_TAG = RechargeConfirmationActivity.class.getSimpleName();

    /**
     * Key for the Recharge parcelable in the incoming intent, and also for the plain rechargeData
     * string sent on to ConfirmPayInStoreActivity.
     */
    public static final String EXTRA_RECHARGE = "EXTRA_RECHARGE";
    private static final String FRAGMENT_TAG_PAYMENT_WORKER = "FRAGMENT_TAG_PAYMENT_WORKER";
    /**
     * This one tag serves three worker classes. The cast after each lookup holds because
     * mRecharge, and so its getPayInStore value, is only set in onCreate, so one activity only
     * ever adds one kind under this tag.
     */
    private static final String FRAGMENT_TAG_RECHARGE_WORKER = "FRAGMENT_TAG_RECHARGE_WORKER";
    private static final String FRAGMENT_TAG_CONFIRM_WORKER = "FRAGMENT_TAG_CONFIRM_WORKER";
    private static final String FRAGMENT_TAG_REVERSE_WORKER = "FRAGMENT_TAG_REVERSE_WORKER";

    /**
     * Dialog tags let every show path first look for an existing dialog, so recreation or repeated
     * callbacks never stack a second copy.
     */
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";
    /**
     * Keys for the saved-state bundle read back in onCreate.
     */
    private static final String STATE_RECHARGE = "STATE_RECHARGE";
    private static final String STATE_RECHARGE_SUCCESS_MESSAGE = "STATE_RECHARGE_SUCCESS_MESSAGE";
    private static final String STATE_CLOSE_PROGRESS = "STATE_CLOSE_PROGRESS";

    /**
     * Request code for the pay-in-store confirmation screen started in onPayInStoreSuccess.
     */
    private static final int REQUEST_PAY_IN_STORE = 126;

    private ActivityRechargeConfirmationBinding b;
    /**
     * Comes from saved state when the activity is recreated, otherwise from the intent. Every
     * later method dereferences it without a null check.
     */
    private Recharge mRecharge;
    /**
     * Optional custom text for the success dialog, restored from saved state. While it is null,
     * onConfirmSuccess uses the one-argument dialog factory.
     */
    private String mRechargeSuccessMessage;
    private boolean mCloseProgressDialog;
    /**
     * Holds the folio from the last card or personal-credit success before it is passed to
     * onConfirmSuccess.
     */
    private String paymentFolioXius;
    /**
     * Device session id from the Openpay collector set up in onCreate. It is sent only with
     * credit-card recharge requests.
     */
    private String sessionId;
    /**
     * Set when the terms dialog could not be shown because state was already saved, and consumed
     * by onResumeFragments.
     */
    private boolean showTermsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch only the intent is read. On recreation the saved Recharge is preferred
        // and the intent is the fallback.
        if (savedInstanceState == null) {
            mRecharge = getExtraRecharge();
        } else {
            mRecharge = savedInstanceState.getParcelable(STATE_RECHARGE);
            mRechargeSuccessMessage = savedInstanceState.getString(STATE_RECHARGE_SUCCESS_MESSAGE);
            mCloseProgressDialog = savedInstanceState.getBoolean(STATE_CLOSE_PROGRESS);
            // getExtraRecharge throws rather than returning null, so a missing extra fails with
            // IllegalStateException here.
            if (mRecharge == null) {
                mRecharge = getExtraRecharge();
                if (mRecharge == null) {
                    finish();
                }
            }
        }
        b = DataBindingUtil.setContentView(this, R.layout.activity_recharge_confirmation);
        b.setPresenter(this);
        setSupportActionBar(b.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Fills the bound fields from the recharge. The loyalty-card mask and the credit-card name
        // are set only when those objects exist.
        b.setPhoneNumber(mRecharge.getPhoneNumber());
        LoyaltyCard loyaltyCard = mRecharge.getLoyaltyCard();
        if (loyaltyCard != null) {
            b.setRewardsCardNumber(getString(R.string.card_mask, loyaltyCard.getFinalDigits()));
        }
        if (mRecharge.getCreditCard() != null) {
            b.setCreditCardName(mRecharge.getCreditCard().getName());
        }
        // The flag is inverted because the first template is for card payments. A loyalty-card
        // recharge gets the amount string twice through the second template.
        b.setAmount(buildAmountString(mRecharge.getAmount(), !mRecharge.isRechargeViaLoyaltyCard()));
        if (mRecharge.isRechargeViaLoyaltyCard()) {
            // Points are shown only for loyalty-card recharges. intValue truncates, so 50.75 pesos
            // is converted as 50.
            b.setPointsToRemove(buildPointsRemovedString(mRecharge.getAmount().intValue()));
        }

        // Runs after the credit-card name is set above, so for payInStore 2 this fixed label
        // replaces any card name.
        if(mRecharge.getPayInStore() == 2){
            b.setCreditCardName("Usar mi crédito de emergencia");
        }

        b.setIsCreditCardPayment(!mRecharge.isRechargeViaLoyaltyCard());

        // Device session id required by Openpay's anti-fraud checks on card payments
        Openpay openpay = new Openpay("YOUR_MERCHANT_ID","YOUR_PUBLIC_API_KEY", true);
        // Registers this activity with the Openpay device collector and keeps the returned session
        // id. This runs on every onCreate, including after recreation.
        sessionId=openpay.getDeviceCollectorDefaultImpl().setup(this);

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared before the retry. If show fails again, the catch in
        // onClickedTermsAndConditions sets it back for the next resume, so nothing loops within
        // one resume.
        if (showTermsDialog) {
            showTermsDialog = false;
            onClickedTermsAndConditions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the recharge and the success message are written here. onCreate reads them back
        // under the same keys.
        outState.putParcelable(STATE_RECHARGE, mRecharge);
        outState.putString(STATE_RECHARGE_SUCCESS_MESSAGE, mRechargeSuccessMessage);
    }

    private String buildAmountString(Double amount, boolean showCardRechargeAmount) {
        // Formats with the es-MX currency locale, so 100.0 becomes "$100.00" before being put into
        // the matching string resource.
        final String amountString = NumberFormat
                .getCurrencyInstance(new Locale("es", "MX"))
                .format(amount);

        if (showCardRechargeAmount) {
            return getString(R.string.amount_credit_card, amountString);
        } else {
            return getString(R.string.amount_loyalty_card, amountString, amountString);
        }
    }

    private String buildPointsRemovedString(int amount) {
        // Converts the truncated peso amount with PointsUtil and inserts the result into the
        // points string resource.
        return getString(R.string.amount_points, PointsUtil.convertMoneyToPoints(amount));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void pay() {
        // Each payment kind has its own acceptance checkbox, and only the one matching the
        // recharge type is checked. If it is unticked, a toast is shown and no worker or dialog is
        // created.
        if (mRecharge.isRechargeViaLoyaltyCard()) {
            if (b.checkLoyaltyCardAccept.isChecked()) {
                startPaymentProcess();
            } else {
                Toast.makeText(this, R.string.error_you_must_accept_the_recharge, Toast.LENGTH_SHORT).show();
            }
        } else {
            final boolean accepted = b.checkCreditCardAccept.isChecked();
            if (!accepted) {
                Toast.makeText(this, R.string.error_you_must_accept_the_recharge, Toast.LENGTH_SHORT).show();
            }
            if (accepted) {
                startPaymentProcess();
            }
        }
    }

    private void startPaymentProcess() {

        // One transaction carries any new worker together with the progress dialog, so both are
        // added in the same commit.
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        LoyaltyCardPaymentWorker paymentWorker = null;
        DoRechargeWorkerFragment rechargeWorkerFragment = null;
        DoRechargePayInStoreWorkerFragment payInStoreWorkerFragment = null;
        DoRechargePersonalCreditWorkerFragment personalCreditWorkerFragment = null;

        if (mRecharge.isRechargeViaLoyaltyCard()) {
            // An existing worker found by tag, for example one kept across recreation, is reused
            // instead of adding a second one.
            paymentWorker = (LoyaltyCardPaymentWorker) getSupportFragmentManager().findFragmentByTag(
                    FRAGMENT_TAG_PAYMENT_WORKER);
            if (paymentWorker == null) {
                paymentWorker = LoyaltyCardPaymentWorker.newInstance();
                ft.add(paymentWorker, FRAGMENT_TAG_PAYMENT_WORKER);
            }
        } else {
            if (mRecharge.getPayInStore() == 1) {
                payInStoreWorkerFragment = (DoRechargePayInStoreWorkerFragment) getSupportFragmentManager().findFragmentByTag(
                        FRAGMENT_TAG_RECHARGE_WORKER);
                if (payInStoreWorkerFragment == null) {
                    payInStoreWorkerFragment = DoRechargePayInStoreWorkerFragment.newInstance();
                    ft.add(payInStoreWorkerFragment, FRAGMENT_TAG_RECHARGE_WORKER);
                }
            }
            else if (mRecharge.getPayInStore() == 2) {
                personalCreditWorkerFragment = (DoRechargePersonalCreditWorkerFragment) getSupportFragmentManager().findFragmentByTag(
                        FRAGMENT_TAG_RECHARGE_WORKER);
                if (personalCreditWorkerFragment == null) {
                    personalCreditWorkerFragment = DoRechargePersonalCreditWorkerFragment.newInstance();
                    ft.add(personalCreditWorkerFragment, FRAGMENT_TAG_RECHARGE_WORKER);
                }
            }
            else {
                rechargeWorkerFragment = (DoRechargeWorkerFragment) getSupportFragmentManager().findFragmentByTag(
                        FRAGMENT_TAG_RECHARGE_WORKER);
                if (rechargeWorkerFragment == null) {
                    rechargeWorkerFragment = DoRechargeWorkerFragment.newInstance();
                    ft.add(rechargeWorkerFragment, FRAGMENT_TAG_RECHARGE_WORKER);
                }
            }
        }

        // DialogFragment.show(transaction, tag) commits the transaction it is given. A manual
        // commit is therefore needed only when the progress dialog already exists, and committing
        // twice would throw.
        boolean needsCommit = true;
        final ProgressDialogFragment progressDialogFragment
                = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialogFragment == null) {
            // show() commits the transaction itself
            needsCommit = false;
            ProgressDialogFragment.newInstance().show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
        }

        if (needsCommit) {
            ft.commit();
        }

        // Dispatch mirrors the branch above. In the last branch a non-null rechargeWorkerFragment
        // marks the card path, and otherwise the loyalty-card worker from the first branch is
        // used.
        if(mRecharge.getPayInStore() == 1){
            payInStoreWorkerFragment.requestRecharge(mRecharge.getAmount(), mRecharge.getPhoneNumber().getNumber());
        }
        else if(mRecharge.getPayInStore() == 2){
            personalCreditWorkerFragment.requestRecharge(mRecharge.getAmount(), mRecharge.getPhoneNumber().getNumber());
        }
        else {
            if (rechargeWorkerFragment != null) {
                // Only the card path sends the card token and the Openpay sessionId along with the
                // amount and number.
                rechargeWorkerFragment.requestRecharge(mRecharge.getAmount(), mRecharge.getPhoneNumber().getNumber(),mRecharge.getCreditCard().getToken(), sessionId);
            } else {
                paymentWorker.requestCardPayment(mRecharge.getLoyaltyCard(), mRecharge.getAmount(), mRecharge.getPhoneNumber().getNumber());
            }
        }
    }

    public void onClickedTermsAndConditions() {
        try {
            final FragmentManager fm = getSupportFragmentManager();
            // Reuses a terms dialog already registered under its tag. show is called either way.
            TermsDialogFragment termsDialogFragment = (TermsDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG);
            if (termsDialogFragment == null) {
                termsDialogFragment = TermsDialogFragment.newInstance();
            }
            termsDialogFragment.show(fm, FRAGMENT_TAG_TERMS_DIALOG);
        } catch (IllegalStateException e) {
            // State already saved; retry once fragments resume
            showTermsDialog = true;
        }
    }

    //region LoyaltyCard Operations

    private Recharge getExtraRecharge() {
        // Throws when there are no extras or no Recharge under EXTRA_RECHARGE, so this method
        // never returns null.
        if (getIntent().getExtras() == null) {
            throw new IllegalStateException("You need to provide the recharge information via: " + EXTRA_RECHARGE);
        }
        final Recharge recharge = getIntent().getParcelableExtra(EXTRA_RECHARGE);
        if (recharge == null) {
            throw new IllegalStateException("You need to provide the recharge information via: " + EXTRA_RECHARGE);
        }

        return recharge;
    }

    private void closeProgressDialog() {
        // Does nothing when no progress dialog is present, so every callback can call it whether
        // or not one is showing.
        ProgressDialogFragment progressDialogFragment
                = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    @Override
    public void onLoyaltyCardPaymentSuccess(String rechargeData) {
        // Dismisses the progress dialog first, then shows the success dialog unless one already
        // exists under its tag.
        closeProgressDialog();

        SuccessfulRechargeDialogFragment successMessage = (SuccessfulRechargeDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        if (successMessage == null) {
            SuccessfulRechargeDialogFragment.newInstance(rechargeData).show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }

        // RESULT_OK is set while the success dialog is still open, so the caller sees success even
        // if the user leaves by another route.
        setResult(RESULT_OK);
    }

    @Override
    public void onLoyaltyCardPaymentError(String error) {
        closeProgressDialog();

        // A null or empty error is replaced by the network-error text. For example, "" shows the
        // same message as onLoyaltyCardPaymentNetworkError.
        if (TextUtils.isEmpty(error)) {
            error = getString(R.string.recharge_network_error);
        }

        // Despite the variable name, this looks up the result message dialog, and a new one is
        // shown only when none is already present.
        MessageDialogFragment successMessage = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (successMessage == null) {
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), error)
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onLoyaltyCardPaymentNetworkError() {
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(
                    getString(R.string.recharge_error), getString(R.string.recharge_network_error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    /**
     * Clears the stored payment request, then starts HomeActivity with NEW_TASK and CLEAR_TASK.
     * Together these flags drop the whole back stack before Home starts with the GO_TO_BALANCE
     * extra.
     */
    @Override
    public void onConsumedRechargeSuccess() {
        // The user has seen the folio: the payment is no longer pending (LoyaltyCardPaymentTask).
        ZenvenorPreferenceSingleton.getInstance(this).setPaymentRequest(null);
        Intent mIntent = new Intent(RechargeConfirmationActivity.this,HomeActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.putExtra("GO_TO_BALANCE","vamos_a_saldos");
        this.startActivity(mIntent);
        // Finishes this activity explicitly as well, right after the new Home task is started.
        finish();
    }

    //endregion

    //region CreditCard operations
    @Override
    public void onRechargeSuccess(String rechargeData) {
        // A card recharge success is not followed by a separate step here. The folio goes straight
        // to onConfirmSuccess, which closes the progress dialog and shows the success dialog.
        Log.d(getLocalClassName(), "******* onRechargeSuccess, paymentFolio:\n" + rechargeData);
        paymentFolioXius  = rechargeData;
        onConfirmSuccess(paymentFolioXius);
    }

    @Override
    public void onRechargeError(String error) {
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            // The server error text is inserted into the recharge_request_error template under the
            // generic recharge_error title.
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_request_error, error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRechargeNetworkError() {
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(
                    getString(R.string.recharge_error), getString(R.string.recharge_network_error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onConfirmSuccess(String rechargeData) {
        // Shared by card and personal-credit successes, so it must close the progress dialog
        // itself.
        closeProgressDialog();

        Log.d(getLocalClassName(), "******* onConfirmSuccess, folio:\n" + rechargeData);

        SuccessfulRechargeDialogFragment successMessage = (SuccessfulRechargeDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        if (successMessage == null) {
            // With no custom message the one-argument factory is used. Otherwise the saved text is
            // passed along with the folio.
            if (mRechargeSuccessMessage == null) {
                SuccessfulRechargeDialogFragment.newInstance(rechargeData).show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
            } else {
                SuccessfulRechargeDialogFragment.newInstance(rechargeData, mRechargeSuccessMessage).show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
            }
        }
        // Marks the result OK for the calling activity as soon as a folio is received.
        setResult(RESULT_OK);
    }

    @Override
    public void onConfirmError(String error) {
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_request_error, error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onConfirmNetworkError() {
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(
                    getString(R.string.recharge_error), getString(R.string.recharge_network_error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onReverseSuccess(String rechargeData) {
        // A successful reversal is still reported to the user as a failed recharge, with the
        // general error text. rechargeData is not shown.
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_request_error_gral))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }

    }

    @Override
    public void onreverseError(String error) {
        // Same dialog as the other request errors, with the reversal error text inserted into the
        // template.
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_request_error, error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onReverseNetworkError() {
        // Same network-error dialog as the other network failures, added only if none is showing.
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(
                    getString(R.string.recharge_error), getString(R.string.recharge_network_error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    //endregion

    @Override
    public void onPayInStoreSuccess(String rechargeData) {
        // Hands the rechargeData string to ConfirmPayInStoreActivity under EXTRA_RECHARGE.
        // RESULT_OK is not set on this path.
        closeProgressDialog();

        Intent intent = new Intent(this, ConfirmPayInStoreActivity.class);
        intent.putExtra(EXTRA_RECHARGE, rechargeData);
        startActivityForResult(intent, REQUEST_PAY_IN_STORE);
    }

    @Override
    public void onPayInStoreError(String error) {
        closeProgressDialog();
        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            // The pay-in-store error uses the same title and template as the card errors.
            MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_request_error, error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onPayInStoreNetworkError() {
        // Pay-in-store network failures show the shared network-error text under the recharge
        // error title.
        closeProgressDialog();

        MessageDialogFragment message = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (message == null) {
            MessageDialogFragment.newInstance(
                    getString(R.string.recharge_error), getString(R.string.recharge_network_error))
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onPayPersonalCredit(String rechargeData) {
        // Follows the same path as onRechargeSuccess, including its log label: store the folio,
        // then show success through onConfirmSuccess.
        Log.d(getLocalClassName(), "******* onRechargeSuccess, paymentFolio:\n" + rechargeData);
        paymentFolioXius  = rechargeData;
        onConfirmSuccess(paymentFolioXius);
    }
}

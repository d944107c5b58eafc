/*
 * Runs the confirmation step of buying a plan. onCreate reads a Recharge from the intent, or from
 * saved state, into buy. It binds the phone number, loyalty card digits, payment label, price and,
 * for point payments, the points to the layout, and starts an Openpay device-collector session.
 * pay() checks the acceptance checkbox for its route and then either calls startPaymentProcess,
 * which hands the request to a worker fragment for the route, or starts a RechargeWithBalanceTask.
 * Every route shows the dialog tagged FRAGMENT_TAG_PROGRESS_DIALOG first, and the task callbacks
 * dismiss it before showing one success or error dialog. Dialogs and workers are looked up by tag
 * before being created, so repeated calls reuse what is already attached.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityBuyPlanConfirmationBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SuccessfulBuyPlanDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargePayInStorePlanWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargePersonalCreditPlanWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.DoRechargePlanWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.LoyaltyCardPaymentWorker;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.task.DoRechargePayInStorePlanTask;
import com.zenvenor.sorianamovil.task.DoRechargePersonalCreditPlanTask;
import com.zenvenor.sorianamovil.task.DoRechargePlanTask;
import com.zenvenor.sorianamovil.task.LoyaltyCardPaymentTask;
import com.zenvenor.sorianamovil.task.RechargeWithBalanceTask;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.text.NumberFormat;
import java.util.Locale;

import mx.openpay.android.Openpay;

/**
 * One instance receives the results of every payment route: loyalty card, card token, pay in
 * store, personal credit and balance.
 */
public class BuyPlanConfirmationActivity extends BaseActivity implements LoyaltyCardPaymentTask.TaskCallback,
        DoRechargePlanTask.TaskCallback, SuccessfulBuyPlanDialogFragment.Callback, DoRechargePayInStorePlanTask.TaskCallback, DoRechargePersonalCreditPlanTask.TaskCallback, RechargeWithBalanceTask.Callback {

    private static final String LOG_TAG = BuyPlanConfirmationActivity.class.getSimpleName();

    /**
     * Can contain an instance of Recharge representing the Buy Plan parameters.
     */
    public static final String EXTRA_BUY_PLAN = "EXTRA_BUY_PLAN";
    /**
     * String extra read only by getExtraClavePlan. Only the balance route in pay() needs it, so a
     * missing value surfaces as an IllegalStateException when the user pays, not when the screen
     * opens.
     */
    public static final String EXTRA_BUY_PLAN_CLAV = "EXTRA_BUY_PLAN_CLAV";

    /**
     * Keys for the state variables.
     */
    private static final String STATE_RECHARGE = "STATE_RECHARGE";
    /**
     * Written in onSaveInstanceState and read back in onCreate, together with STATE_RECHARGE.
     */
    private static final String STATE_RECHARGE_SUCCESS_MESSAGE = "STATE_RECHARGE_SUCCESS_MESSAGE";
    private static final String STATE_CLOSE_PROGRESS = "STATE_CLOSE_PROGRESS";

    /**
     * Request code to handle the Pay In Store payment.
     */
    private static final int REQUEST_PAY_IN_STORE = 127;

    /**
     * Tags for the fragments.
     */
    private static final String FRAGMENT_TAG_BUY_WORKER = "FRAGMENT_TAG_BUY_WORKER";
    /**
     * Every payment route and closeProgressDialog use this one tag, so whichever route is running,
     * the callback dismisses the same dialog.
     */
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    /**
     * Error callbacks show a dialog only when none with this tag exists, so a second error that
     * arrives while one is on screen is not shown.
     */
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";
    /**
     * Success callbacks check this tag before creating a dialog, so the same result arriving twice
     * produces one dialog.
     */
    private static final String FRAGMENT_TAG_SUCCESS_MESSAGE = "FRAGMENT_TAG_SUCCESS_MESSAGE";
    private static final String FRAGMENT_TAG_CONFIRM_WORKER = "FRAGMENT_TAG_CONFIRM_WORKER";
    private static final String FRAGMENT_TAG_REVERSE_WORKER = "FRAGMENT_TAG_REVERSE_WORKER";

    /**
     * Tag for the loyalty card payment worker.
     */
    private static final String FRAGMENT_TAG_PAYMENT_WORKER = "FRAGMENT_TAG_PAYMENT_WORKER";

    /**
     * To mount the recharge module information.
     */
    private ActivityBuyPlanConfirmationBinding binding;

    /**
     * To recharge the phone with.
     */
    private Recharge buy;

    /**
     * Restored state flag to close the progress dialog.
     */
    private boolean closeProgressDialog;

    /**
     * Custom recharge message to show to the user after a successful recharge process is completed.
     */
    private String rechargeSuccessMessage;

    /**
     * Device-collector session id returned by the Openpay setup in onCreate. Only the card-token
     * route in startPaymentProcess sends it, alongside the card token.
     */
    private String sessionId;

    /**
     * Payment folio from the last successful plan or personal-credit purchase.
     * onRechargePlanSuccess passes this field to the success dialog.
     */
    private String paymentFolioXius;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a first launch the recharge must come from the intent; getExtraRecharge throws
        // IllegalStateException when it is absent.
        if (savedInstanceState == null) {
            // The first time is shown, get the extra recharge.
            buy = getExtraRecharge();
        } else {
            // The phoneNumberObject, module and payment method data has been populated, get the right data.
            buy = savedInstanceState.getParcelable(STATE_RECHARGE);
            rechargeSuccessMessage = savedInstanceState.getString(STATE_RECHARGE_SUCCESS_MESSAGE);
            closeProgressDialog = savedInstanceState.getBoolean(STATE_CLOSE_PROGRESS);

            // If the saved bundle holds no recharge, fall back to the intent extra the activity
            // was started with.
            if (buy == null) {
                buy = getExtraRecharge();

                if (buy == null) {
                    finish();
                }
            }
        }

        // inflate layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_plan_confirmation);
        // Exposes this activity to the layout as its presenter variable.
        binding.setPresenter(this);

        // part of action bar
        setSupportActionBar(binding.included.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // display back button
            actionBar.setDisplayHomeAsUpEnabled(true);

            //hide title in actionbar
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // set phone number
        binding.setPhoneNumber(buy.getPhoneNumber());
        // set rewards card number
        LoyaltyCard loyaltyCard = buy.getLoyaltyCard();
        if (loyaltyCard != null) {
            // The card_mask string receives only the card's final digits, so the full loyalty
            // number is not shown.
            binding.setRewardsCardNumber(getString(R.string.card_mask, loyaltyCard.getFinalDigits()));
        }
        // Set earlier credit card information.
        CreditCard cc = buy.getCreditCard();
        // The payment label comes from the chosen card. A card whose id is -1 gets the
        // other-way-of-payment text in the payment view instead.
        if (cc != null) {
            binding.setCreditCardName(buy.getCreditCard().getName());
            if(cc.getId()==-1){
                binding.textViewPaymentWay.setText(getString(R.string.tag_confirmation_other_way_payment));
            }

        }
        // set module information
        PlanModulo module = buy.getPlanModulo();
        // With a loyalty card and hasDiscount == 1 the discounted price is shown in red, otherwise
        // the full price in black. For example, price 100 with price_discount 80 shows 80 in red;
        // the same module with hasDiscount 0 shows 100 in black.
        binding.setNumberHasLoyaltyCard(buy.isHasLoyaltyCard());
        binding.setPlan(buildPlanString(module, !buy.isRechargeViaLoyaltyCard()));
        binding.amountTxt.setTextColor(buy.isHasLoyaltyCard() && module.getHasDiscount() == 1 ? Color.RED : Color.BLACK);
        binding.setModule(module);

        if (buy.isRechargeViaLoyaltyCard()) {
            // The points line is bound only when paying with loyalty points. It is computed from
            // the same price choice as the amount.
            binding.setPointsToRemove(buildPointsRemovedString(buy.getPlanModulo()));
        }

        // A payInStore value of 2 is the personal-credit route. This fixed label runs after the
        // card name was set, so it replaces that name.
        if (buy.getPayInStore() == 2) {
            binding.setCreditCardName("Usar mi crédito de emergencia");
        }

        // Tells the layout whether this is a money payment rather than a points payment.
        binding.setIsCreditCardPayment(!buy.isRechargeViaLoyaltyCard());


        // we use this session id to send payments
        Openpay openpay = new Openpay("OPENPAY_MERCHANT_ID", "OPENPAY_PUBLIC_KEY", true);
        // The session id is computed once per onCreate. startPaymentProcess later sends it with
        // the card token.
        sessionId = openpay.getDeviceCollectorDefaultImpl().setup(this);

        // Only checking the box does anything: it shows the disclaimer stored under
        // "tap_accept_purcharse_plan", when the view model has one. Unchecking shows nothing.
        binding.checkCreditCardAccept.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DisclaimerMsgApps disclaimer = getViewModel().getDisclaimer("tap_accept_purcharse_plan");
                if (disclaimer != null) {
                    showDisclaimer(disclaimer, null, null);
                }
            }
        });



    }

    /**
     * Set when showing the terms dialog throws IllegalStateException, which happens once the state
     * is saved. onResumeFragments then clears it and tries again when fragments can be committed.
     */
    private boolean showTermsDialog;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Clearing the flag before the retry means a further failure sets it again for the next
        // resume, instead of looping.
        if (showTermsDialog) {
            showTermsDialog = false;
            onClickedTermsAndConditions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // rechargeSuccessMessage is saved next to the recharge so a restored activity can still
        // pass it to the success dialog.
        outState.putParcelable(STATE_RECHARGE, buy);
        outState.putString(STATE_RECHARGE_SUCCESS_MESSAGE, rechargeSuccessMessage);
    }

    /**
     * Builds a string with the information about the module.
     *
     * @param module Module to be recharged.
     * @return Module data in human readable form.
     */
    private String buildPlanString(PlanModulo module, boolean isCreditCardPayment) {
        // es-MX currency formatting. For example, a price of 80 is formatted as a peso amount such
        // as "$80.00" before going into the amount_credit_card text.
        Locale locale = new Locale("es", "MX");
        NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);
        // Picks price_discount only when the number has a loyalty card and the module's
        // hasDiscount equals 1; otherwise it uses price. This matches the red/black choice made in
        // onCreate.
        return getString(R.string.amount_credit_card, fmt.format(buy.isHasLoyaltyCard() && module.getHasDiscount() == 1 ? module.getPrice_discount() : module.getPrice()));
    }

    /**
     * Builds a string with the amount of points that are going to be removed.
     *
     * @param module Module to be recharged.
     * @return Amount to be removed from points.
     */
    private String buildPointsRemovedString(PlanModulo module) {
        // PointsUtil converts the chosen money amount to points. For example, a discounted price
        // of 80 is converted, not the full price of 100.
        return getString(R.string.amount_points, PointsUtil.convertMoneyToPoints(buy.isHasLoyaltyCard() && module.getHasDiscount() == 1 ? module.getPrice_discount() : module.getPrice()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button closes the screen without calling setResult, so the caller gets the
            // default result.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Confirm the recharge using the specified payment method.
     */
    public void pay() {




        // Routing: loyalty points need the loyalty checkbox. payInStore 1 or 2 need the credit
        // checkbox. A real card (payInStore not -1 and card id not -1) needs the credit checkbox
        // too. Anything else goes straight to the balance task.
        if (buy.isRechargeViaLoyaltyCard()) {
            if (binding.checkLoyaltyCardAccept.isChecked()) {
                startPaymentProcess();
            } else {
                Toast.makeText(this, R.string.error_you_must_accept_the_buy, Toast.LENGTH_SHORT).show();
            }
        } else {


            // payInStore 1 is pay in store and 2 is personal credit. Both paths go through
            // startPaymentProcess once the box is checked.
            if (buy.getPayInStore() == 1 || buy.getPayInStore() == 2) {
                boolean checked = binding.checkCreditCardAccept.isChecked();

                if (!checked) {
                    Toast.makeText(this, R.string.error_you_must_accept_the_buy, Toast.LENGTH_SHORT).show();
                }
                if (checked)
                    startPaymentProcess();
            } else {

                // For example, payInStore 0 with card id 5 takes the card-token route. payInStore
                // -1, or a card with id -1, falls to the balance branch below, which checks no
                // box.
                if (buy.getPayInStore() != -1 && buy.getCreditCard().getId() != -1) {
                    boolean checked = binding.checkCreditCardAccept.isChecked();

                    if (!checked) {
                        Toast.makeText(this, R.string.error_you_must_accept_the_buy, Toast.LENGTH_SHORT).show();
                    }
                    if (checked)
                        startPaymentProcess();
                }
                else {

                    // The progress dialog is shown before the task starts. If a dialog with that
                    // tag already exists, the empty transaction is just committed.
                    FragmentTransaction progressTransaction = getSupportFragmentManager().beginTransaction();

                    ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
                    if (progressDialog == null) {
                        progressDialog = ProgressDialogFragment.newInstance();
                        progressDialog.show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
                    } else
                        progressTransaction.commit();

                    // The balance purchase uses the plan key from the intent rather than the bound
                    // module. Its outcome arrives in onRechargeWithBalanceSuccess or
                    // onRechargeWithBalanceError.
                    new RechargeWithBalanceTask(this, this, getExtraClavePlan()).execute();
                }
            }
        }
    }

    /**
     * Start the payment process using the selected payment method.
     */
    private void startPaymentProcess() {

        // On the loyalty route this single transaction both attaches the worker and shows the
        // progress dialog, so they are committed together. The other routes commit their worker
        // separately.
        FragmentTransaction progressTransaction = getSupportFragmentManager().beginTransaction();
        if (buy.isRechargeViaLoyaltyCard()) {
            // Pay with the loyalty card points.
            LoyaltyCardPaymentWorker f = (LoyaltyCardPaymentWorker) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PAYMENT_WORKER);
            if (f == null) {
                f = LoyaltyCardPaymentWorker.newInstance();
                progressTransaction.add(f, FRAGMENT_TAG_PAYMENT_WORKER);
            }

            // request payment using loyalty card
            f.requestCardPaymentModule(buy.getLoyaltyCard(), buy.getPlanModulo(), buy.getPhoneNumber().getNumber());

            // Show the progress dialog unless it is already shown.
            ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
            } else
                progressTransaction.commit();
        } else if (buy.getPayInStore() == 1) {

            // All three money workers share FRAGMENT_TAG_BUY_WORKER, so this cast relies on buy's
            // payInStore value not changing while the activity lives.
            DoRechargePayInStorePlanWorkerFragment f = (DoRechargePayInStorePlanWorkerFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BUY_WORKER);
            if (f == null) {
                f = DoRechargePayInStorePlanWorkerFragment.newInstance();
                // Attached in its own commit, separate from the progress-dialog transaction used
                // below.
                getSupportFragmentManager().beginTransaction().add(f, FRAGMENT_TAG_BUY_WORKER).commit();
            }

            // Show the progress dialog unless it is already shown.
            ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
            } else
                progressTransaction.commit();
            // Module and phone number are read back from the binding, where onCreate stored them
            // from buy.
            f.requestRechargePlan(binding.getModule(), binding.getPhoneNumber().getNumber());
        } else if (buy.getPayInStore() == 2) {

            // Same pattern as pay in store, but with the personal-credit worker under the shared
            // worker tag.
            DoRechargePersonalCreditPlanWorkerFragment f = (DoRechargePersonalCreditPlanWorkerFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BUY_WORKER);
            if (f == null) {
                f = DoRechargePersonalCreditPlanWorkerFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(f, FRAGMENT_TAG_BUY_WORKER).commit();
            }

            // Show the progress dialog unless it is already shown.
            ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
            } else
                progressTransaction.commit();
            f.requestRechargePlan(binding.getModule(), binding.getPhoneNumber().getNumber());

        } else {


            // Fallback route for a saved card. It is the only worker that receives the card token
            // and the Openpay session id.
            DoRechargePlanWorkerFragment f = (DoRechargePlanWorkerFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BUY_WORKER);
            if (f == null) {
                f = DoRechargePlanWorkerFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(f, FRAGMENT_TAG_BUY_WORKER).commit();
            }

            // Show the progress dialog unless it is already shown.
            ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newInstance();
                progressDialog.show(progressTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
            } else
                progressTransaction.commit();

            System.out.println("Mando el modulo " + binding.getModule());
            // The token comes from the card chosen earlier. The session id is the one set up in
            // onCreate for this instance.
            f.requestRechargePlan(binding.getModule(), binding.getPhoneNumber().getNumber(), buy.getCreditCard().getToken(), sessionId);
        }

    }

    /**
     * Show the terms and conditions fragment dialog.
     */
    public void onClickedTermsAndConditions() {
        // Show dialog
        try {
            // An existing terms dialog found by tag is reused rather than creating a second one.
            FragmentManager fm = getSupportFragmentManager();
            TermsDialogFragment dialog = (TermsDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG);
            if (dialog == null) {
                dialog = TermsDialogFragment.newInstance();
            }
            // DialogFragment.show commits a transaction, which throws IllegalStateException once
            // the state has been saved. The catch defers the dialog to onResumeFragments through
            // showTermsDialog.
            dialog.show(fm, FRAGMENT_TAG_TERMS_DIALOG);
        }catch (IllegalStateException e){
            showTermsDialog=true;
        }
    }

    /**
     * Extract the extra phone recharge from the intent. If it is not provided, this activity will throw
     * an IllegalStateException exception.
     *
     * @return Extra recharge from the intent.
     */
    private Recharge getExtraRecharge() {
        // A missing extras bundle and a missing or null recharge both end in the same exception,
        // so onCreate never continues without a recharge from this method.
        if (getIntent().getExtras() == null)
            throw new IllegalStateException("You need to provide the recharge information via: " + EXTRA_BUY_PLAN);

        Recharge buy = getIntent().getParcelableExtra(EXTRA_BUY_PLAN);

        if (buy == null)
            throw new IllegalStateException("You need to provide the recharge information via: " + EXTRA_BUY_PLAN);

        return buy;
    }

    /**
     * Extract the extra clave plan from the intent. If it is not provided, this activity will throw
     * an IllegalStateException exception.
     *
     * @return Extra clave plan from the intent.
     */
    private String getExtraClavePlan() {
        // Called only from the balance route in pay(), so the exception is raised at payment time.
        if (getIntent().getExtras() == null)
            throw new IllegalStateException("You need to provide the clave plan via: " + EXTRA_BUY_PLAN_CLAV);

        String claveplan = getIntent().getStringExtra(EXTRA_BUY_PLAN_CLAV);

        if (claveplan == null)
            throw new IllegalStateException("You need to provide the clave plan via: " + EXTRA_BUY_PLAN_CLAV);

        return claveplan;
    }

    /**
     * Close the progress dialog used to show busy screen to the user.
     */
    private void closeProgressDialog() {
        // Does nothing when no progress dialog is attached, so callbacks can call it even if the
        // dialog was already dismissed.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    //region LoyaltyCardPaymentTask.TaskCallback

    /**
     * When the server successfully processes the plan buy request using the loyalty card.
     */
    @Override
    public void onLoyaltyCardPaymentSuccess(String successMessage) {
        // On success the progress dialog is closed and a success dialog shown if none exists.
        // RESULT_OK is then set for the caller, but this activity stays open.
        closeProgressDialog();
        SuccessfulBuyPlanDialogFragment progressDialog = (SuccessfulBuyPlanDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        if (progressDialog == null) {
            progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(successMessage);
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }

        // Send result to start activity.
        setResult(RESULT_OK);
    }

    @Override
    public void onNetworkError() {
        // A balance purchase that lost its connection ends as the plan payment's network error.
        onRechargePlanNetworkError();
    }

    /**
     * On error validating the card for payment.
     */
    @Override
    public void onLoyaltyCardPaymentError(String errorMessage) {
        closeProgressDialog();
        // A null or empty server message is replaced by the generic network-error text, so the
        // dialog never has an empty body.
        if(TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.recharge_network_error);
        }
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), errorMessage);
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    /**
     * On request network error.
     */
    @Override
    public void onLoyaltyCardPaymentNetworkError() {
        // Network failure of the points payment shows the fixed network-error text under the
        // buy-module error title.
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), getString(R.string.recharge_network_error));
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    //endregion

    //region DoRechargePlanTask.TaskCallback

    /**
     * When the consumed recharge succeeds, go back to the home screen.
     */
    @Override
    public void onConsumedRechargeSuccess() {
        // Opens HomeActivity and closes this screen without calling setResult.
        Log.d(LOG_TAG, "******* GO TO HOME");
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
    @Override
    public void onRechargePlanSuccess(String paymentFolio) {
        // The folio is kept in paymentFolioXius before the dialog is built, and the dialog without
        // a custom message reads it from there.
        this.paymentFolioXius=paymentFolio;
        System.out.println("Tenemos un folio "+paymentFolio);
        closeProgressDialog();
        SuccessfulBuyPlanDialogFragment progressDialog = (SuccessfulBuyPlanDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        // With no custom message the dialog gets the folio alone; otherwise it gets the folio plus
        // rechargeSuccessMessage.
        if (progressDialog == null) {
            // use the custom success message when there is one
            if (rechargeSuccessMessage == null)
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(this.paymentFolioXius);
            else {
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(paymentFolio, rechargeSuccessMessage);
            }
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }

        // Send result to start activity.
        setResult(RESULT_OK);
    }

    /**
     * On error when making a recharge.
     */
    @Override
    public void onRechargePlanError(String message) {
        // The server message is placed inside the buy_mod_request_error text, unlike the
        // pay-in-store and balance errors, which show the message as it is.
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), getString(R.string.buy_mod_request_error, message));
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    /**
     * On request network error.
     */
    @Override
    public void onRechargePlanNetworkError() {
        // Shared by the card-token route and onNetworkError, so both show the same network-error
        // dialog.
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), getString(R.string.recharge_network_error));
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    //endregion

    @Override
    public void onRechargePlanPayInStoreSuccess(String message) {
        // Pay-in-store success opens no dialog here. Instead, the server message is passed under
        // the literal key "EXTRA_RECHARGE".
        closeProgressDialog();
        // The message is handed to ConfirmPayInStoreActivity, and its result comes back under
        // REQUEST_PAY_IN_STORE.
        Intent intent = new Intent(this, ConfirmPayInStoreActivity.class);
        intent.putExtra("EXTRA_RECHARGE", message);
        startActivityForResult(intent, REQUEST_PAY_IN_STORE);
    }

    @Override
    public void onRechargePlanPayInStoreError(String message) {
        // Shows the server message unchanged under the buy-module error title.
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), message);
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRechargePlanNetworkPayInStoreError() {
        // Uses the recharge_error title, not buy_module_error as the other network errors in this
        // class do.
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.recharge_error), getString(R.string.recharge_network_error));
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRechargePlanPersonalCreditSuccess(String paymentFolio) {
        // Same success handling as onRechargePlanSuccess: store the folio, close progress, show
        // one success dialog and set RESULT_OK.
        Log.d(getLocalClassName(), "******* onRechargeSuccess, paymentFolio:\n" + paymentFolio);

        this.paymentFolioXius=paymentFolio;
        System.out.println("Tenemos un folio "+paymentFolio);
        closeProgressDialog();
        SuccessfulBuyPlanDialogFragment progressDialog = (SuccessfulBuyPlanDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        if (progressDialog == null) {
            // use the custom success message when there is one
            if (rechargeSuccessMessage == null)
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(paymentFolio);
            else {
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(paymentFolio, rechargeSuccessMessage);
            }

            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }
        // Send result to start activity.
        setResult(RESULT_OK);
    }


    @Override
    public void onRechargeWithBalanceSuccess(String message, String paymentFolio) {
        // The balance route does not store a folio in paymentFolioXius.
        closeProgressDialog();
        SuccessfulBuyPlanDialogFragment progressDialog = (SuccessfulBuyPlanDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_SUCCESS_MESSAGE);
        if (progressDialog == null) {

            // With no message the dialog is built from the folio alone. With a message, the
            // message is passed with the flag true and the folio is not passed.
            if (message == null) {
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(paymentFolio);
            } else {
                progressDialog = SuccessfulBuyPlanDialogFragment.newInstance(message, true);
            }

            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_SUCCESS_MESSAGE);
        }

        // Send result to start activity.
        setResult(RESULT_OK);
    }

    @Override
    public void onRechargeWithBalanceError(String message) {
        closeProgressDialog();
        MessageDialogFragment progressDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (progressDialog == null) {
            // The message is shown as it is under the buy-module error title. A null message is
            // not replaced, unlike in onLoyaltyCardPaymentError.
            progressDialog = MessageDialogFragment.newInstance(getString(R.string.buy_module_error), message);
            progressDialog.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

}

/*
 * Lets the user pay the outstanding balance of a personal credit. Once the inherited password
 * check passes, a loader fetches the recharge options, fills a payment-method spinner and shows
 * the debt in the es-MX currency format. The view state (loading, error, loaded) lives in
 * viewState, is pushed to the data binding and survives recreation, along with the flag that a
 * payment succeeded. Picking a method can open loyalty dialogs or the card form, and recharge
 * builds a Recharge for the full debt and opens the confirmation screen. Card or phone
 * registration results reload the options, and a successful payment is reported as RESULT_OK when
 * the activity closes.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.RechargeDenominationsAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePaymentMethodsAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePhoneNumbersAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityPayPersonalCreditBinding;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardPromotionDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;
import com.zenvenor.sorianamovil.loader.RechargeOptionsLoader;
import com.zenvenor.sorianamovil.loader.payload.RechargeOptionsPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.model.RechargeOptions;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PayPersonalCreditActivity extends PasswordValidationActivity
        implements LoyaltyCardPromotionDialogFragment.Callback, LoyaltyCardNotSetDialogFragment.Callback, RegisterCardNameDialogFragment.Callback,
        LoaderManager.LoaderCallbacks<RechargeOptionsPayload> {
    private static final String LOG_TAG = "BalanceFragment";
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADED = 3;
    /**
     * Both request codes are 125, so a result from the confirmation screen reaches the
     * REQUEST_CODE_CARD_REGISTER case in onActivityResult.
     */
    private static final int REQUEST_RECHARGE = 125;
    private static final int REQUEST_CODE_CARD_REGISTER = 125;
    // Fragments tag
    private static final String FRAG_TAG_LOYALTY_PROMOTION_DIALOG = "FRAG_TAG_LOYALTY_PROMOTION_DIALOG";
    private static final String FRAG_TAG_LOYALTY_NOT_SET_DIALOG = "FRAG_TAG_LOYALTY_NOT_SET_DIALOG";
    private final static int ACTIVITY_REQUEST_REGISTER_PHONE = 123;

    private final static int ACTIVITY_REQUEST_CARD_REGISTER = 124;
    private static final int LOADER_ID_RECHARGE_OPTIONS = 123;
    private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";
    // Constants
    private static final String STATE_TAG_VIEW_STATE = "STATE_TAG_VIEW_STATE";
    private static final String STATE_TAG_RECHARGE_SUCCESS = "STATE_TAG_RECHARGE_SUCCESS";
    /**
     * Card payments only offer denominations at or above this amount; points payments keep every
     * denomination.
     */
    public final int AMOUNT_MIN_CARD_RECHARGE_DENOMINATION = 50;
    private RechargePhoneNumbersAdapter phoneNumbersAdapter;
    // Data Binding
    private ActivityPayPersonalCreditBinding binding;
    // Data
    private RechargeOptions rechargeOptions;
    private ConsultClientResult consultClientResult;
    /**
     * Changed only through updateViewState, so this field and the binding's state stay the same
     * value.
     */
    private int viewState = STATE_LOADING;
    /**
     * Set when the confirmation request returns RESULT_OK; the back, up and recreation paths turn
     * it into RESULT_OK for the calling activity.
     */
    private boolean wasRechargeSuccessful = false;
    private RechargeDenominationsAdapter rechargeDenominationsAdapter;
    private RechargePaymentMethodsAdapter rechargePaymentMethodsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_personal_credit);

        // UI
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // A restored instance resumes the last shown state instead of loading, and the binding is
        // updated right away so the layout matches before any loader result arrives.
        if (savedInstanceState == null) {
            viewState = STATE_LOADING;
        } else {
            viewState = savedInstanceState.getInt(STATE_TAG_VIEW_STATE, STATE_LOADING);
            wasRechargeSuccessful = savedInstanceState.getBoolean(STATE_TAG_RECHARGE_SUCCESS, false);
        }
        updateViewState(viewState);

        // Before the password check passes nothing is loaded here and onPasswordValidated starts
        // the loader later; after recreation initLoader reconnects to the existing loader with
        // this id instead of fetching again.
        if (isPasswordValidated()) {
            getSupportLoaderManager().initLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
        }

        // A result set before recreation belonged to the old instance, so it is set again on the
        // new one.
        if (wasRechargeSuccessful) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_TAG_VIEW_STATE, viewState);
        outState.putBoolean(STATE_TAG_RECHARGE_SUCCESS, wasRechargeSuccessful);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Confirmation results share code 125 with this case and set the success flag only on
        // RESULT_OK before reaching the superclass; registration results below are handled here
        // alone and not passed on.
        switch (requestCode) {
            case REQUEST_CODE_CARD_REGISTER:
                if (resultCode == RESULT_OK) {
                    wasRechargeSuccessful = true;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case ACTIVITY_REQUEST_REGISTER_PHONE:
            case ACTIVITY_REQUEST_CARD_REGISTER:
                // Either a plain success or the card screen's own registered code counts; the
                // caller is told something changed and the options are fetched again so the new
                // phone or card can appear in the spinner.
                if (resultCode == RESULT_OK || resultCode == RegisterCardActivity.RESULT_CARD_REGISTERED) {
                    setResult(RESULT_OK);
                    getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // App Icon in the action bar is clicked; go home
                if (wasRechargeSuccessful) {
                    setResult(RESULT_OK);
                }
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // If the recharge was successful then the previous activity should know about it
        if (wasRechargeSuccessful) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onPasswordValidated() {
        // initLoader reuses a loader already running under this id rather than starting a second
        // fetch.
        getSupportLoaderManager().initLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }

    @Override
    protected void onInvalidApp(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.cancel();
                        finish();
                    }
                });
        builder.setMessage(message);
        // With cancel disabled, back or an outside tap cannot dismiss the dialog, so the only way
        // out is OK, which closes the activity.
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from a stopped state reloads the options once the password check has
        // passed, picking up data changed on other screens.
        if (isPasswordValidated()) {
            getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
        }
    }

    @Override
    public void onLoyaltyPromotionConsumed() {
        // Do nothing
    }

    public void onReloadClicked() {
        // restartLoader drops the previous result and fetches again, and onCreateLoader switches
        // the screen to loading meanwhile.
        getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }

    private void updateViewState(@FormState int newState) {
        viewState = newState;
        binding.setState(newState);
    }

    @Override
    public Loader<RechargeOptionsPayload> onCreateLoader(int id, Bundle args) {
        // Every new loader, including one made by restartLoader, puts the screen back into loading
        // until onLoadFinished runs.
        updateViewState(STATE_LOADING);
        return new RechargeOptionsLoader(this, true);
    }

    /**
     * Builds the denomination adapter from a fresh list: for card payments values under
     * AMOUNT_MIN_CARD_RECHARGE_DENOMINATION are dropped, so [20, 50, 100] becomes [50, 100], while
     * points payments keep the list as given.
     */
    private void setUpRechargeDenominations(List<Integer> rechargeDenominations, boolean isRechargeCard) {
        List<Integer> finalDenominations = new ArrayList<>();
        if (isRechargeCard) {
            for (Integer rechargeDenomination : rechargeDenominations) {
                if (rechargeDenomination >= AMOUNT_MIN_CARD_RECHARGE_DENOMINATION) {
                    finalDenominations.add(rechargeDenomination);
                }
            }
        } else {
            finalDenominations.addAll(rechargeDenominations);
        }

        rechargeDenominationsAdapter = new RechargeDenominationsAdapter(this, finalDenominations, isRechargeCard);
    }

    @Override
    public void onLoadFinished(Loader<RechargeOptionsPayload> loader, RechargeOptionsPayload data) {
        if (data.wasSuccessful()) {
            updateViewState(STATE_LOADED);
            rechargeOptions = data.getRechargeOptions();
            // Computed once per load and captured by the listener below, so a loyalty card added
            // later is seen only after the options are reloaded.
            boolean isLoyaltyCardSet = (rechargeOptions.getLoyaltyCard() != null);
            consultClientResult = data.getRechargeOptions().getConsultClientResult();
            rechargePaymentMethodsAdapter = new RechargePaymentMethodsAdapter(this, rechargeOptions, 0);
            binding.spinnerRechargePaymentMethod.setAdapter(rechargePaymentMethodsAdapter);
            setUpRechargeDenominations(rechargeOptions.getCardRechargeDenominations(), true);

            binding.spinnerRechargePaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the row with no method chosen; ignoring it means the spinner's
                    // initial selection and onChangePaymentMethodFromLoyalty trigger nothing.
                    if (i > 0) {
                        int type = rechargePaymentMethodsAdapter.getPositionObject(i).getPaymentMethodType();
                        // 1: loyalty points, 2: card, 3: add a new card
                        switch (type) {
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                                if (isLoyaltyCardSet) {
                                    setUpRechargeDenominations(rechargeOptions.getPointsRechargeDenominations(), false);
                                    openLoyaltyCardPromotion();
                                } else {
                                    openLoyaltyCardNotSetDialog();
                                }
                                break;
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                                List<Integer> finalDenominations = new ArrayList<>();
                                for (Integer rechargeDenomination : rechargeOptions.getCardRechargeDenominations()) {
                                    if (rechargeDenomination >= AMOUNT_MIN_CARD_RECHARGE_DENOMINATION) {
                                        finalDenominations.add(rechargeDenomination);
                                    }
                                }
                                setUpRechargeDenominations(finalDenominations, true);
                                break;
                            // Choosing the add-a-method row opens the card form, whose result
                            // reloads the options through onActivityResult.
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                                registerPaymentMethod();
                                break;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Formats the debt with the es-MX currency format, so a debt of 1234.5 is shown as
            // $1,234.50.
            NumberFormat moneyFormat = NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
            binding.txtSaldoPersonalCredit.setText(moneyFormat.format(rechargeOptions.getInfoCreditoDebt().getMontoDeuda()));
        } else {
            // A failed load shows the error state, from which onReloadClicked can start a new
            // fetch.
            updateViewState(STATE_ERROR);
        }
    }

    @Override
    public void onLoaderReset(Loader<RechargeOptionsPayload> loader) {
        // When the loader's data is released, the screen falls back to loading rather than showing
        // old values.
        updateViewState(STATE_LOADING);
    }

    @Override
    public void onSubmitName(String name) {
        // The entered name reaches the card registration screen as an extra, and its result
        // arrives in the ACTIVITY_REQUEST_CARD_REGISTER case.
        Intent newCardIntent = new Intent(this, RegisterCardActivity.class);
        newCardIntent.putExtra("EXTRA_CREDIT_CARD_NAME", name);
        startActivityForResult(newCardIntent, ACTIVITY_REQUEST_CARD_REGISTER);
    }

    // UI Event Handlers

    private void registerNewPhone() {
        // A phone registration result follows the same reload path as card registration in
        // onActivityResult.
        Intent intent = new Intent(this, RegisterPhoneActivity.class);
        startActivityForResult(intent, ACTIVITY_REQUEST_REGISTER_PHONE);
    }

    private void registerPaymentMethod() {
        Intent intent = new Intent(this, CreditCardFormActivity.class);

        // Set the disclaimer
        DisclaimerMsgApps disclaimer = getViewModel().getDisclaimer("disclaimer_add_card");

        if (disclaimer != null) {
            intent.putExtra("disclaimer", disclaimer.getDesc_msg());
        }

        startActivityForResult(intent, ACTIVITY_REQUEST_CARD_REGISTER);
    }

    // Business Logic
    private void openLoyaltyCardPromotion() {
        LoyaltyCardPromotionDialogFragment dialog = (LoyaltyCardPromotionDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_PROMOTION_DIALOG);

        if (dialog == null) {
            dialog = LoyaltyCardPromotionDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_PROMOTION_DIALOG);
        }
    }

    private void openLoyaltyCardNotSetDialog() {
        LoyaltyCardNotSetDialogFragment dialog = (LoyaltyCardNotSetDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_NOT_SET_DIALOG);

        if (dialog == null) {
            dialog = LoyaltyCardNotSetDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_NOT_SET_DIALOG);
        }
    }


    /**
     * Pays the whole current debt: the method must pass getSelectedPaymentMethod, the phone is
     * matched against the credit's MSISDN, and only credit card or in-store methods reach the
     * confirmation screen.
     */
    public void recharge() {
        // Get the payment method and send it to confirmation
        // Validate

        RechargePaymentMethodsAdapter.PaymentMethodHolder methodHolder = getSelectedPaymentMethod();
        if (methodHolder == null) {
            return;
        }

        String msisdnActive = rechargeOptions.getInfoCredito().getMsisdn();
        PhoneNumber phoneNumber = new PhoneNumber("11", "notUse");
        // The match ignores case; when no registered number matches, the PhoneNumber created
        // before the loop is passed on unchanged.
        for (PhoneNumber phone : rechargeOptions.getPhoneNumbers()) {
            if (phone.getNumber().equalsIgnoreCase(msisdnActive)) {
                phoneNumber = phone;
                break;
            }
        }
        Double debtAmount = rechargeOptions.getInfoCreditoDebt().getMontoDeuda();
        Recharge recharge = null;
        if (methodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD) {
            CreditCard creditCard = (CreditCard) methodHolder.getPaymentMethod();
            recharge = new Recharge(phoneNumber, null, creditCard, debtAmount);
        } else if (methodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_IN_STORE) {
            // In-store payments use the constructor that takes no card.
            recharge = new Recharge(phoneNumber, 1, debtAmount);
        } else {
            // Any other method type stops here with a message and opens nothing.
            Toast.makeText(this, "Metódo inválido", Toast.LENGTH_SHORT).show();
            return;
        }



        Intent intentConfirmation = new Intent(this, PayPersonalCreditConfirmationActivity.class);
        intentConfirmation.putExtra("EXTRA_RECHARGE", recharge);
        startActivityForResult(intentConfirmation, REQUEST_RECHARGE);
    }

    @Override
    public void onChangePaymentMethodFromLoyalty() {
        // Returning to position 0 leaves no method chosen, which the item listener ignores and
        // getSelectedPaymentMethod rejects.
        binding.spinnerRechargePaymentMethod.setSelection(0);
    }

    @Override
    public void onRegisterLoyaltyCard() {
        // Started without a request code; when the user returns, onRestart reloads the options
        // because the password was already validated.
        startActivity(new Intent(this, RegisterLoyaltyCardActivity.class));
    }

    /**
     * Shows a toast and returns null both when nothing is selected and when the selected holder
     * fails isAValidSelection, so callers only need a null check.
     */
    private RechargePaymentMethodsAdapter.PaymentMethodHolder getSelectedPaymentMethod() {
        int index = binding.spinnerRechargePaymentMethod.getSelectedItemPosition();

        // If selected is POSITION_NO_SELECTION (-1) or 0
        if (index == AdapterView.INVALID_POSITION || index == 0) {
            Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();
            return null;
        } else if (rechargePaymentMethodsAdapter.getPositionObject(index).isAValidSelection()) {
            return rechargePaymentMethodsAdapter.getPositionObject(index);
        }

        Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Limits updateViewState's argument to these three constants for lint checks; SOURCE retention
     * means the annotation does not exist at run time.
     */
    @IntDef({STATE_LOADING, STATE_ERROR, STATE_LOADED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FormState {
    }
}

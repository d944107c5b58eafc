/*
 * Drives the phone recharge screen: once the inherited password check passes, a loader fetches the
 * recharge options, and onLoadFinished fills three spinners (phone number, payment method,
 * amount). It also attaches listeners that swap the amount list, open dialogs or start
 * registration screens. viewState mirrors what the layout shows through the binding, and it
 * survives recreation along with wasRechargeSuccessful. recharge() reads the three selections,
 * checks them for the chosen payment type and hands a Recharge to the confirmation screen. Child
 * screen results either reload the options or mark the recharge as done, and the back, up and
 * recreation paths turn that flag into RESULT_OK for the caller.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.RechargeDenominationsAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePaymentMethodsAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePhoneNumbersAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityRechargeBinding;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardPromotionDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;
import com.zenvenor.sorianamovil.loader.RechargeOptionsLoader;
import com.zenvenor.sorianamovil.loader.payload.RechargeOptionsPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.model.RechargeOptions;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends PasswordValidationActivity implements LoyaltyCardPromotionDialogFragment.Callback,
        LoyaltyCardNotSetDialogFragment.Callback, RegisterCardNameDialogFragment.Callback, MessageDialogFragment.Callback,
        LoaderManager.LoaderCallbacks<RechargeOptionsPayload> {
    private static final String LOG_TAG = "BalanceFragment";
    private static final int LOADER_ID_RECHARGE_OPTIONS = 123;
    /**
     * Request codes for startActivityForResult. 0x7B and 0x7C are 123 and 124, and
     * onActivityResult handles them together.
     */
    private static final int ACTIVITY_REQUEST_REGISTER_PHONE = 0x0000007B;
    private static final int ACTIVITY_REQUEST_CARD_REGISTER = 0x0000007C;
    private static final String STATE_TAG_VIEW_STATE = "STATE_TAG_VIEW_STATE";
    private static final String STATE_TAG_RECHARGE_SUCCESS = "STATE_TAG_RECHARGE_SUCCESS";
    private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final int REQUEST_PAY_PERSONAL_CREDIT = 0x0000007D;

    //region Properties
    private static final int REQUEST_CODE_CARD_REGISTER = 0x0000007D;
    private static final int REQUEST_RECHARGE = 0X0000007D;
    private static final String FRAG_TAG_LOYALTY_PROMOTION_DIALOG = "FRAG_TAG_LOYALTY_PROMOTION_DIALOG";
    private static final String FRAG_TAG_LOYALTY_NOT_SET_DIALOG = "FRAG_TAG_LOYALTY_NOT_SET_DIALOG";

    /**
     * These are the values the FormState annotation allows, and the layout receives one of them
     * through binding.setState.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADED = 3;
    public final int AMOUNT_MIN_CARD_RECHARGE_DENOMINATION = 50; //$50
    /**
     * Vista que se está mostrando actualmente.
     */
    @FormState
    private int viewState = STATE_LOADING;
    /**
     * Created in onCreate and used by every later method. All selections are read back from the
     * spinners it holds.
     */
    private ActivityRechargeBinding binding;
    /**
     * Null until the first successful load. The selection listeners, validateCredit and recharge()
     * read it once onLoadFinished has attached the adapters.
     */
    private RechargeOptions rechargeOptions;
    /**
     * Each adapter is replaced rather than updated. The getSelected methods read these fields, so
     * each field must hold the adapter currently set on its spinner.
     */
    private RechargePhoneNumbersAdapter phoneNumbersAdapter;
    private RechargePaymentMethodsAdapter rechargePaymentMethodsAdapter;
    private RechargeDenominationsAdapter rechargeDenominationsAdapter;
    /**
     * Copied from the loaded options. recharge() uses its points balance for loyalty card payments
     * and refuses the payment when it is null.
     */
    private ConsultClientResult consultClientResult;

    /**
     * Set when a 0x7D result comes back RESULT_OK. It is saved in onSaveInstanceState and becomes
     * RESULT_OK in onCreate, on the up arrow and on back.
     */
    private boolean wasRechargeSuccessful = false;
    //endregion

    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout gets this activity as its presenter, so its bindings can reach public methods
        // such as recharge() and onReloadClicked().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // A fresh start shows the loading state. After recreation, the saved state and success
        // flag are restored, defaulting to loading and false.
        if (savedInstanceState == null) {
            viewState = STATE_LOADING;
        } else {
            viewState = savedInstanceState.getInt(STATE_TAG_VIEW_STATE, STATE_LOADING);
            wasRechargeSuccessful = savedInstanceState.getBoolean(STATE_TAG_RECHARGE_SUCCESS, false);
        }

        // Pushes the state into the binding before any loader callback runs, so a restored screen
        // shows its last state at once.
        updateViewState(viewState);

        // Options load here only if the password was already validated; otherwise
        // onPasswordValidated starts the same loader later. After recreation, initLoader
        // reconnects to the existing loader instead of creating a new one.
        if (isPasswordValidated()) {
            getSupportLoaderManager().initLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
        }

        // The new instance starts without the previous instance's result, so RESULT_OK is applied
        // again from the restored flag.
        if (wasRechargeSuccessful) {
            setResult(RESULT_OK);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // onCreate reads both values back. The options themselves are not saved and come from the
        // loader again.
        outState.putInt(STATE_TAG_VIEW_STATE, viewState);
        outState.putBoolean(STATE_TAG_RECHARGE_SUCCESS, wasRechargeSuccessful);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Both request codes share one outcome. The card screen's RESULT_CARD_REGISTERED (123)
            // counts as success just like RESULT_OK. Success also marks this screen's own result OK
            // and reloads the options so the new phone or card shows up.
            case ACTIVITY_REQUEST_REGISTER_PHONE:
            case ACTIVITY_REQUEST_CARD_REGISTER:
                if (resultCode == RESULT_OK || resultCode == RegisterCardActivity.RESULT_CARD_REGISTERED) {
                    setResult(RESULT_OK);
                    getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
                }
                break;
            // REQUEST_RECHARGE has the same value (0x7D) as REQUEST_PAY_PERSONAL_CREDIT. Results
            // from the personal credit screen therefore also land here, and RESULT_OK from it
            // marks the recharge as successful.
            case REQUEST_RECHARGE:
                if (resultCode == RESULT_OK) {
                    wasRechargeSuccessful = true;
                }
            // The REQUEST_RECHARGE case has no break, so it falls through here. Every code except
            // the two registration codes therefore also reaches the superclass.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back: the success flag decides the result before finishing.
        if (item.getItemId() == android.R.id.home) {
            if (wasRechargeSuccessful) {
                setResult(RESULT_OK);
            }

            finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, after passing on a successful recharge.
        if (wasRechargeSuccessful) {
            setResult(RESULT_OK);
        }

        finish();
    }
    //endregion

    //region PasswordValidationActivity Callback

    @Override
    protected void onPasswordValidated() {
        // Called when the password check succeeds, covering the case onCreate skipped. initLoader
        // reuses the loader if one already exists.
        getSupportLoaderManager().initLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }
    //endregion

    @Override
    protected void onInvalidApp(String message) {
        // Back presses and outside taps cannot dismiss the dialog. Its only button closes it and
        // finishes the activity, so the screen cannot be used past this point.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        builder.setMessage(message);
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    //region Click Listener
    public void onReloadClicked() {
        // restartLoader drops the previous loader and fetches again. onCreateLoader switches the
        // view to loading, and onLoadFinished then shows either the form or the error state.
        getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }
    //endregion

    //region Private Methods
    private void updateViewState(@FormState int viewState) {
        // Keeps the field, which onSaveInstanceState saves, and the layout's state in step; the
        // two must change together.
        this.viewState = viewState;
        binding.setState(viewState);
    }
    //endregion

    //region Loader Callback
    @Override
    public Loader<RechargeOptionsPayload> onCreateLoader(int id, Bundle args) {
        // Every start or restart of the loader shows the loading state first.
        updateViewState(STATE_LOADING);

        return new RechargeOptionsLoader(this, true);
    }

    /**
     * Both branches copy the given values into a new list in the same order, and isCard goes to
     * the adapter with them. The new adapter replaces the old one, which resets the amount spinner
     * and the field that getSelectedDenomination reads. A null list throws in either branch.
     */
    private void setUpRechargeDenominations(List<Integer> denominations, boolean isCard) {
        List<Integer> exampleDenominations = new ArrayList<>();
        if (isCard) {
            for (Integer denomination : denominations) {
                exampleDenominations.add(denomination);
            }
        } else {
            exampleDenominations.addAll(denominations);
        }
        rechargeDenominationsAdapter = new RechargeDenominationsAdapter(this, exampleDenominations, isCard);
        binding.spinnerRechargeAmount.setAdapter(rechargeDenominationsAdapter);
    }

    @Override
    public void onLoadFinished(Loader<RechargeOptionsPayload> loader, RechargeOptionsPayload payload) {
        // On failure only the error state is set; the earlier options and adapters stay as they
        // were.
        if (payload.wasSuccessful()) {
            updateViewState(STATE_LOADED);

            rechargeOptions = payload.getRechargeOptions();
            // Captured once per load and read by the payment listener below. That listener is
            // attached again on each load, so it always sees the value from the latest load.
            boolean isLoyaltyCardSet = rechargeOptions.getLoyaltyCard() != null;
            consultClientResult = payload.getRechargeOptions().getConsultClientResult();

            // The listener below and getSelectedPhoneNumber both treat this adapter's position 0
            // as no choice.
            phoneNumbersAdapter = new RechargePhoneNumbersAdapter(this, rechargeOptions.getPhoneNumbers());
            binding.spinnerRechargeNumber.setAdapter(phoneNumbersAdapter);

            // Built with 0 here. validateCredit rebuilds it with 1 when personal credit is active
            // for "Mi Número".
            rechargePaymentMethodsAdapter = new RechargePaymentMethodsAdapter(this, rechargeOptions, 0);
            binding.spinnerRechargePaymentMethod.setAdapter(rechargePaymentMethodsAdapter);

            // The amount list starts with the card denominations. Choosing the loyalty card
            // switches it to points denominations, and choosing a credit card switches it back.
            setUpRechargeDenominations(rechargeOptions.getCardRechargeDenominations(), true);

            // Position 0 is skipped, so the placeholder selection set with the adapter opens
            // nothing.
            binding.spinnerRechargeNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        RechargePhoneNumbersAdapter.PhoneHolder reference = phoneNumbersAdapter.getPositionObject(position);

                        // 2: "register new phone" entry. Otherwise, only the entry described
                        // exactly as "Mi Número" (any case) can use the personal credit, so only
                        // it triggers validateCredit.
                        if (reference.getPhoneHolderType() == RechargePhoneNumbersAdapter.PhoneHolder.PHONE_OTHER) {
                            registerNewPhone();
                        } else if (reference.getPhoneNumber().getDescription().equalsIgnoreCase("Mi N\u00famero")) {
                            Log.i(getClass().getCanonicalName(), "Telefono seleccionado: reference: " + new Gson().toJson(reference));
                            validateCredit();
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The listener reads the rechargePaymentMethodsAdapter field rather than a captured
            // adapter, so it still works after validateCredit swaps the adapter.
            binding.spinnerRechargePaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        RechargePaymentMethodsAdapter.PaymentMethodHolder selectedPaymentMethod = rechargePaymentMethodsAdapter.getPositionObject(position);

                        // 1: loyalty card, 2: credit card, 3: register new card
                        switch (selectedPaymentMethod.getPaymentMethodType()) {
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                                if (isLoyaltyCardSet) {
                                    // The points denominations are set before the promotion dialog
                                    // opens, so the amount list already matches the loyalty
                                    // payment whatever the dialog's outcome.
                                    setUpRechargeDenominations(rechargeOptions.getPointsRechargeDenominations(), false);
                                    openLoyaltyCardPromotion();
                                } else {
                                    // Without a loyalty card, the amount list stays as it was and
                                    // the not-set dialog opens instead.
                                    openLoyaltyCardNotSetDialog();
                                }
                                break;
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                                // The card denominations are copied here and again inside
                                // setUpRechargeDenominations, so the final list equals the loaded
                                // one.
                                List<Integer> exampleDenominations = new ArrayList<>();
                                for (Integer denomination : rechargeOptions.getCardRechargeDenominations()) {
                                    exampleDenominations.add(denomination);
                                }
                                setUpRechargeDenominations(exampleDenominations, true);
                                break;
                            case RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                                // Opening the card form leaves this entry selected. A successful
                                // result reloads the options, which rebuilds this spinner.
                                registerPaymentMethod();
                                break;

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Checked on every successful load, including reloads after registration. The tag
            // check in showAlertDebt keeps the alert from stacking.
            if (rechargeOptions.getInfoCredito() != null && rechargeOptions.getInfoCredito().showAlertDebt()) {
                Log.d(LOG_TAG, "****** is CreditActive: ");
                showAlertDebt();

            }
        } else {
            updateViewState(STATE_ERROR);
        }
    }

    public void showAlertDebt() {
        // Looks up the dialog by tag, so a reload or recreation does not add a second copy. A new
        // one, with this activity as its callback, is created only when none is attached under
        // that tag.
        MessageDialogFragment messageDialogFragment = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (messageDialogFragment == null) {
            String title = "¡Atención!";
            String message = "Recuerda que tienes un crédito activo ¿no te gustaria saldarlo primero?";

            messageDialogFragment = MessageDialogFragment.newInstance(title,message);
            messageDialogFragment.setCallback(this);
            messageDialogFragment.show(getSupportFragmentManager(),FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onCancelled() {
        Log.d(LOG_TAG, "****** goToPayPersonalCredit: ");
        // Cancelling the debt alert opens the personal credit payment screen, started for a result
        // under 0x7D.
        Intent payPersonalCreditIntent = new Intent(getApplicationContext(), PayPersonalCreditActivity.class);
        startActivityForResult(payPersonalCreditIntent, REQUEST_PAY_PERSONAL_CREDIT);
    }

    @Override
    public void onLoaderReset(Loader<RechargeOptionsPayload> loader) {
        // A reset loader returns the screen to loading, though the adapters already set stay on
        // the spinners.
        updateViewState(STATE_LOADING);
    }

    @Override
    public void onSubmitName(String name) {
        // The name from the card-name dialog goes to the card registration screen. Its result uses
        // the card request code, so success reloads the options.
        Intent intent = new Intent(RechargeActivity.this, RegisterCardActivity.class);
        intent.putExtra("EXTRA_CREDIT_CARD_NAME", name);
        startActivityForResult(intent, ACTIVITY_REQUEST_CARD_REGISTER);
    }
    //endregion

    //region Baiscis Methods onClick
    private void registerNewPhone() {
        // A successful registration reloads the options, so the new number appears in the spinner.
        Intent intent = new Intent(this, RegisterPhoneActivity.class);

        startActivityForResult(intent, ACTIVITY_REQUEST_REGISTER_PHONE);
    }

    private void validateCredit() {
        // Only with active personal credit is the payment spinner rebuilt, with 1 instead of 0.
        // Setting a new adapter resets the payment selection to its first position.
        if (rechargeOptions.getInfoCredito() != null && rechargeOptions.getInfoCredito().isCreditActive()) {
            Log.i(getClass().getCanonicalName(), "validateCredit: " + new Gson().toJson(rechargeOptions.getInfoCredito()));
            rechargePaymentMethodsAdapter = new RechargePaymentMethodsAdapter(RechargeActivity.this, rechargeOptions, 1);
            binding.spinnerRechargePaymentMethod.setAdapter(rechargePaymentMethodsAdapter);
        }
    }

    private void registerPaymentMethod() {
        Intent intent = new Intent(RechargeActivity.this, CreditCardFormActivity.class);

        // The disclaimer extra is added only when the view model has an entry for this key.
        DisclaimerMsgApps disclaimerMsgApps = getViewModel().getDisclaimer("disclaimer_add_card");
        if (disclaimerMsgApps != null) {
            intent.putExtra("disclaimer",disclaimerMsgApps.getDesc_msg());
        }
        // A RESULT_OK from the card form reloads the options so the new card shows up.
        startActivityForResult(intent, ACTIVITY_REQUEST_CARD_REGISTER);
    }

    private void openLoyaltyCardPromotion() {
        // The tag check keeps repeated selections from stacking the promotion dialog.
        LoyaltyCardPromotionDialogFragment loyaltyCardPromotionDialogFragment = (LoyaltyCardPromotionDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_PROMOTION_DIALOG);

        if (loyaltyCardPromotionDialogFragment == null) {
            loyaltyCardPromotionDialogFragment = LoyaltyCardPromotionDialogFragment.newInstance();
            loyaltyCardPromotionDialogFragment.show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_PROMOTION_DIALOG);
        }
    }

    private void openLoyaltyCardNotSetDialog() {
        // The tag check keeps repeated selections from stacking the not-set dialog.
        LoyaltyCardNotSetDialogFragment loyaltyCardNotSetDialogFragment = (LoyaltyCardNotSetDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_NOT_SET_DIALOG);

        if (loyaltyCardNotSetDialogFragment == null) {
            loyaltyCardNotSetDialogFragment = LoyaltyCardNotSetDialogFragment.newInstance();
            loyaltyCardNotSetDialogFragment.show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_NOT_SET_DIALOG);
        }
    }
    //endregion


    public void recharge() {
        // Each getter shows its own toast and returns null, or -1, when a choice is missing, so
        // these early returns need no further message.
        RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = getSelectedPhoneNumber();
        if (phoneHolder == null) return;
        RechargePaymentMethodsAdapter.PaymentMethodHolder paymentMethodHolder = getSelectedPaymentMethod();
        if (paymentMethodHolder == null) return;
        // The int amount becomes a Double through its string form: 100 becomes "100" and then
        // 100.0, and the -1 marker becomes -1.0.
        Double denomination = Double.parseDouble("" + getSelectedDenomination());
        if (denomination == -1.0) return;
        PhoneNumber phoneNumber = phoneHolder.getPhoneNumber();
        Recharge recharge;

        // 2: credit card, 1: loyalty card, -2 / -3: personal credit types
        if (paymentMethodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD) {
            // The holder's payment method is cast by type: a CreditCard here and a LoyaltyCard in
            // the next branch.
            CreditCard currentCreditCard = (CreditCard) paymentMethodHolder.getPaymentMethod();
            recharge = new Recharge(phoneNumber, null, currentCreditCard, denomination);
        } else if (paymentMethodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD) {
            LoyaltyCard selectedLoyaltyCard = (LoyaltyCard) paymentMethodHolder.getPaymentMethod();
            // The points balance comes from consultClientResult, so a loyalty payment cannot go on
            // without it.
            if (consultClientResult == null) {
                Toast.makeText(this, "Hubo un error consultando los datos de tu tarjeta Zenvenor", Toast.LENGTH_SHORT).show();
                return;
            }

            // The Recharge is built before the points check, and it is dropped when the check
            // fails.
            recharge = new Recharge(phoneNumber, selectedLoyaltyCard, denomination);
            try {
                // The points balance is a string parsed here and compared with the amount
                // converted by PointsUtil. A non-numeric balance or a null in the chain lands in
                // the catch with the generic error toast. If the conversion gives 500 and the
                // balance is "300", the recharge stops with a message showing 300.
                if (Integer.parseInt(consultClientResult.getBalance().getPoints()) < PointsUtil.convertMoneyToPoints(denomination)) {
                    Toast.makeText(this, "Lo sentimos solo cuentas con (" + consultClientResult.getBalance().getPoints() + ") puntos en tu tarjeta Zenvenor", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Hubo un error consultando los datos de tu tarjeta Zenvenor", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (paymentMethodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_IN_STORE) {
            // In-store payment carries 1 as its method code, and personal credit below carries 2.
            recharge = new Recharge(phoneNumber, 1, denomination);
        } else if (paymentMethodHolder.getPaymentMethodType() == RechargePaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_WITH_CREDIT) {
            Double montoAutorizado = rechargeOptions.getInfoCredito().getMontoAutorizado();

            // The credit applies only to the entry described as "Mi Número", the same rule the
            // phone listener uses.
            if (!phoneNumber.getDescription().equalsIgnoreCase("Mi N\u00famero")) {
                Toast.makeText(this, "Tu crédito no puede usarse en otro números", Toast.LENGTH_SHORT).show();
                return;
            } else if (!(montoAutorizado >= denomination)) {
                // Reached when the authorized amount is below the recharge, for example 80.0
                // authorized against 100.0. An equal amount passes.
                Toast.makeText(this, "Tu crédito no es suficiente", Toast.LENGTH_SHORT).show();
                return;
            } else {
                recharge = new Recharge(phoneNumber, 2, denomination);
            }
        } else {
            // Any payment type not matched above stops here with a generic toast.
            Toast.makeText(this, "Metódo inválido", Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirmation screen answers under REQUEST_RECHARGE, and RESULT_OK there sets
        // wasRechargeSuccessful.
        Intent intent = new Intent(this, RechargeConfirmationActivity.class);
        intent.putExtra("EXTRA_RECHARGE", recharge);

        startActivityForResult(intent, REQUEST_RECHARGE);
    }
    @Override
    public void onLoyaltyPromotionConsumed() {
        // Nothing to do here; the points denominations chosen earlier stay in place.
        return;
    }
    @Override
    public void onChangePaymentMethodFromLoyalty() {
        // Position 0 is the placeholder that the listener ignores and getSelectedPaymentMethod
        // rejects, so the user must choose again. The amount list keeps whatever the last
        // selection set.
        binding.spinnerRechargePaymentMethod.setSelection(0);
    }

    @Override
    public void onRegisterLoyaltyCard() {
        // Started without a result, so onActivityResult never sees it.
        Intent intent = new Intent(this, RegisterLoyaltyCardActivity.class);

        startActivity(intent);
    }

    private RechargePhoneNumbersAdapter.PhoneHolder getSelectedPhoneNumber() {
        int position = binding.spinnerRechargeNumber.getSelectedItemPosition();

        // Position 0 is the placeholder entry, so it counts as no choice, the same as an empty
        // spinner.
        if (position == AdapterView.INVALID_POSITION || position == 0) {
            Toast.makeText(this, R.string.select_phone_number, Toast.LENGTH_SHORT).show();

            return null;
        } else {
            return phoneNumbersAdapter.getPositionObject(position);
        }
    }

    private RechargePaymentMethodsAdapter.PaymentMethodHolder getSelectedPaymentMethod() {
        int position = binding.spinnerRechargePaymentMethod.getSelectedItemPosition();

        // Besides the placeholder, a holder that reports itself as not a valid selection is
        // rejected with the same toast.
        if (position == AdapterView.INVALID_POSITION || position == 0
                || !rechargePaymentMethodsAdapter.getPositionObject(position).isAValidSelection()) {
            Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();

            return null;
        } else {
            return rechargePaymentMethodsAdapter.getPositionObject(position);
        }
    }

    private int getSelectedDenomination() {
        int position = binding.spinnerRechargeAmount.getSelectedItemPosition();

        // Unlike the other spinners, position 0 is a real amount here, so only an empty spinner is
        // rejected. The -1 return is the marker recharge() checks.
        if (position == AdapterView.INVALID_POSITION) {
            Toast.makeText(this, R.string.select_denomination, Toast.LENGTH_SHORT).show();

            return -1;
        } else {

            // Reads from the current adapter field, which holds whichever list
            // setUpRechargeDenominations set last.
            return rechargeDenominationsAdapter.getDenominationOfPosition(position);
        }
    }

    //region Class Lifecycle
    @Override
    protected void onRestart() {
        // Reloads the options each time the user comes back from another screen once the password
        // check has passed. One case is loyalty card registration, which is started without a
        // result. onCreateLoader switches the view to loading each time.
        super.onRestart();
        if (isPasswordValidated()) {
            getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
        }
    }

    /**
     * Source-only retention: the annotation lets lint check that only the three state constants
     * reach ints it marks, such as the parameter of updateViewState. Nothing of it remains at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_LOADING, STATE_ERROR, STATE_LOADED})
    public @interface FormState {
    }
    //endregion
}

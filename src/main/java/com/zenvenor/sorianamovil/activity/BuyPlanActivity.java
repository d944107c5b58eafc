/*
 * Runs the screen where the user buys a plan or a module for a phone number and picks how to pay.
 * onCreate reads the extras and starts ValidateLimitBalanceTask. That task's success stores the
 * balance limit and starts RechargeOptionsLoader, and onLoadFinished fills the number,
 * payment-method and plan spinners and wires their listeners. Picking a number can run
 * ValidateZenvenorNumberTask, whose answers are cached in two lists that decide discounted prices
 * and which payment methods appear. buyplan checks the choices, builds a Recharge and passes it to
 * validatePassword, and onPasswordValidated opens BuyPlanConfirmationActivity, whose success is
 * kept across recreation and returned as RESULT_OK.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.adapter.BuyPlanPaymentMethodsAdapter;
import com.zenvenor.sorianamovil.adapter.BuyPlansSelectedAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePhoneNumbersAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityBuyPlanBinding;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardPromotionDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;
import com.zenvenor.sorianamovil.loader.RechargeOptionsLoader;
import com.zenvenor.sorianamovil.loader.payload.RechargeOptionsPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DatabaseHelper;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.model.RechargeOptions;
import com.zenvenor.sorianamovil.model.Suscription;
import com.zenvenor.sorianamovil.model.dao.PlanModuloDAO;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.ValidateLimitBalanceTask;
import com.zenvenor.sorianamovil.task.ValidateZenvenorNumberTask;
import com.zenvenor.sorianamovil.util.PointsUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Besides its own lifecycle, the activity receives callbacks from the dialogs it shows, from the
 * two validation tasks and from the recharge-options loader. The loader is the only source of
 * rechargeOptions, which every spinner rebuild reads.
 */
public class BuyPlanActivity
        extends PasswordValidationFinishActivity
        implements MessageDialogFragment.Callback,
        ValidateZenvenorNumberTask.Callback,
        LoyaltyCardPromotionDialogFragment.Callback,
        LoyaltyCardNotSetDialogFragment.Callback,
        RegisterCardNameDialogFragment.Callback, LoaderManager.LoaderCallbacks<RechargeOptionsPayload>, ValidateLimitBalanceTask.Callback {

    private static final String LOG_TAG = "BuyPlanActivity";

    /**
     * Key in the saved-state bundle for viewState, so a recreated screen reopens in the same
     * loading, error or loaded state.
     */
    private static final String STATE_TAG_VIEW_STATE = "STATE_TAG_VIEW_STATE";
    /**
     * Key in the saved-state bundle for wasRechargeSuccessful, so a purchase confirmed before
     * recreation is still reported to the caller.
     */
    private static final String STATE_TAG_RECHARGE_SUCCESS = "STATE_TAG_RECHARGE_SUCCESS";
    private static final String FRAG_TAG_LOYALTY_NOT_SET_DIALOG = "FRAG_TAG_LOYALTY_NOT_SET_DIALOG";
    private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";

    /**
     * Each call to restartLoader uses this id, so every reload replaces the same loader instead of
     * adding a new one.
     */
    private static final int LOADER_ID_RECHARGE_OPTIONS = 123;

    private static final int REQUEST_PAY_PERSONAL_CREDIT = 125;
    private static final int REQUEST_BUY_PLAN = 1265;
    private static final int ACTIVITY_REQUEST_REGISTER_PHONE = 3123;
    private static final int REQUEST_CODE_CARD_REGISTER = 125;
    private static final int ACTIVITY_REQUEST_CARD_REGISTER = 1144;
    private static final String FRAGMENT_TAG_PROGRESS = "FRAGMENT_TAG_PROGRESS";

    /**
     * Limits updateViewState to the three values below, which the layout reads through
     * binding.setState.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_LOADING, STATE_ERROR, STATE_LOADED})
    public @interface FormState {
    }

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOADED = 3;

    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    /**
     * Intent extras read in onCreate. A plan id greater than 0 preselects that plan, the cve id is
     * passed to the balance check, and a type of 1 means plans while any other value means
     * modules.
     */
    public static final String ARG_ID_PLAN = "ARG_ID_PLAN";
    public static final String ARG_CVE_ID = "ARG_CVE_ID";
    public static final String ARG_TYPE_PLAN = "ARG_TYPE_PLAN";

    private ActivityBuyPlanBinding binding;
    /**
     * Mirrors the state last pushed to the binding, so onSaveInstanceState can store it.
     */
    private int viewState = STATE_LOADING;
    /**
     * Set only when the confirmation screen returns RESULT_OK. Back, up and onCreate turn it into
     * RESULT_OK for the caller.
     */
    private boolean wasRechargeSuccessful = false;

    private DatabaseHelper databaseHelper = ZenvenorApplication.newInstance().getDatabaseHelper();
    private PlanModuloDAO planModuloDAO;
    private PlanModulo planModuloSelected = null;
    private BuyPlansSelectedAdapter buyPlansSelectedAdapter;

    private String cve_id;
    /**
     * Chooses the data source everywhere. A value of 1 lists planModuloDAO.getPlans(), and any
     * other value lists getModules(), in both onLoadFinished and reloadSpinnerModules.
     */
    private int typePlan;
    /**
     * Balance the user may spend, filled by onValidateRechargeWithBalanceSuccess. While it stays
     * 0, balance payment is offered only for a price of 0 or less.
     */
    private double limitAmountByPaymentWithBalance = 0;

    /**
     * Caches of ValidateZenvenorNumberTask answers per phone number. Membership in the first list
     * turns on discounted prices and the loyalty flag on the Recharge. A number found in either
     * list is not sent to the task again.
     */
    private ArrayList<String> numbersWithLoyaltyCard = new ArrayList<>();
    private ArrayList<String> numbersWithNoLoyaltyCard = new ArrayList<>();
    private RechargePhoneNumbersAdapter phoneNumbersAdapter;
    private BuyPlanPaymentMethodsAdapter rechargePaymentMethodsAdapter;
    /**
     * True when the loaded options include a loyalty card. When it is false, choosing the loyalty
     * payment type opens the not-set dialog instead.
     */
    private boolean isLoyaltyCardSet = false;
    /**
     * The signed-in user's phone. Only this number can pay with balance or credit, and it skips
     * the remote number check.
     */
    private String myPhoneNumber = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_plan);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        try {
            planModuloDAO = databaseHelper.getPlanModuloDAO();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedInstanceState == null) {
            viewState = STATE_LOADING;
        } else {
            // Defaults to the loading state and to no success when the saved bundle lacks the
            // keys.
            viewState = savedInstanceState.getInt(STATE_TAG_VIEW_STATE, STATE_LOADING);
            wasRechargeSuccessful = savedInstanceState.getBoolean(STATE_TAG_RECHARGE_SUCCESS, false);
        }

        // Pushes the restored or initial state to the layout before any data arrives, so the
        // loading view shows at once.
        updateViewState(viewState);
        Bundle args = getIntent().getExtras();
        if (args != null) {

            cve_id = args.getString(ARG_CVE_ID, null);
            /**Primero iniciamos task para conocer la cantidad de saldo que tiene el cliente*/
            String myPhone = ZenvenorPreferenceSingleton.getInstance(this).getStoredCredentials().getPhone();

            // The balance check comes first. Its success callback is what starts the
            // recharge-options loader, so the spinners are built with
            // limitAmountByPaymentWithBalance already known.
            ValidateLimitBalanceTask validateLimitBalanceTask = new ValidateLimitBalanceTask(
                    this,
                    this,
                    myPhone,
                    args.getString(ARG_CVE_ID, null));
            validateLimitBalanceTask.execute();


            int idPlan = args.getInt(ARG_ID_PLAN, 0);
            // An id of 0 means no extra was given. In that case nothing is preselected and the
            // binding item stays unset until the plan spinner reports a selection.
            if (idPlan > 0) {
                planModuloSelected = planModuloDAO.getPlanId(idPlan);
                binding.setItem(planModuloSelected);
            }

            typePlan = args.getInt(ARG_TYPE_PLAN, 0);
            if (typePlan == 1) {//Plan
                binding.txtTitle.setText(getString(R.string.buy_plan));
                binding.txtTypePlan.setText(getString(R.string.plan));
            } else {

                binding.txtTitle.setText(getString(R.string.buy_module));
                binding.txtTypePlan.setText(getString(R.string.module));
            }
        }

        // Re-applies RESULT_OK right away when the restored flag says a purchase succeeded, so the
        // caller sees it however the screen is closed afterwards.
        if (wasRechargeSuccessful) {
            setResult(Activity.RESULT_OK);
        }



        // Read after the listeners and the task have been created, but before any callback can use
        // it, because the loader only finishes later on the main thread.
        myPhoneNumber =  ZenvenorPreferenceSingleton.getInstance(this).getStoredCredentials().getPhone();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAG_VIEW_STATE, viewState);
        outState.putBoolean(STATE_TAG_RECHARGE_SUCCESS, wasRechargeSuccessful);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns from the phone registration and card screens. Both REQUEST_CODE_CARD_REGISTER
        // and REQUEST_PAY_PERSONAL_CREDIT are 125, so a return from the credit payment screen also
        // takes this branch. A successful return tells the caller that data changed and reloads
        // the options, so a new number or card shows in the spinners.
        if (requestCode == ACTIVITY_REQUEST_REGISTER_PHONE || requestCode == ACTIVITY_REQUEST_CARD_REGISTER || requestCode == REQUEST_CODE_CARD_REGISTER) {
            if (resultCode == RESULT_OK || resultCode == RegisterCardActivity.RESULT_CARD_REGISTERED) {
                setResult(RESULT_OK);
                getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
            }
        } else if (requestCode == REQUEST_BUY_PLAN) {
            if (resultCode == Activity.RESULT_OK) {
                wasRechargeSuccessful = true;
            }

            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up behaves like back. A success recorded earlier becomes RESULT_OK before the screen
            // closes.
            if (wasRechargeSuccessful) {
                setResult(RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (wasRechargeSuccessful) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Retry entry point bound through setPresenter. It restarts the same loader, which puts the
     * screen back into the loading state through onCreateLoader.
     */
    public void onReloadClicked() {
        getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }

    /**
     * Single place that changes the visible state, keeping the field and the layout binding in
     * step.
     */
    private void updateViewState(@FormState int state) {
        viewState = state;
        binding.setState(state);
    }

    @NonNull
    @Override
    public Loader<RechargeOptionsPayload> onCreateLoader(int id, @Nullable Bundle args) {
        // Every load, including restarts, first switches the screen to loading. onLoadFinished
        // then moves it to loaded or error.
        updateViewState(STATE_LOADING);
        return new RechargeOptionsLoader(this, false);
    }




    @Override
    public void onLoadFinished(@NonNull Loader<RechargeOptionsPayload> loader, RechargeOptionsPayload data) {
        // On failure only the error state is shown. The spinners and listeners stay as they were
        // from any earlier successful load.
        if (data.wasSuccessful()) {
            updateViewState(STATE_LOADED);
            rechargeOptions = data.getRechargeOptions();
            if (rechargeOptions.getLoyaltyCard() != null) {
                isLoyaltyCardSet = true;
            } else {
                isLoyaltyCardSet = false;
            }

            // A user with a loyalty card gets their own number in the cached list, so the own
            // number gets discounted prices and setHasLoyaltyCard(true) without running the remote
            // check.
            if (isLoyaltyCardSet) {
                //Inicializa el número de loyaltycard
                numbersWithLoyaltyCard.add(myPhoneNumber);
            }

            // Kept for buyplan, which reads the card's point balance from it when paying with the
            // loyalty card.
            consultClientResult = data.getRechargeOptions().getConsultClientResult();

            phoneNumbersAdapter = new RechargePhoneNumbersAdapter(this, rechargeOptions.getPhoneNumbers());
            binding.spinnerRechargeNumber.setAdapter(phoneNumbersAdapter);

            rechargePaymentMethodsAdapter = new BuyPlanPaymentMethodsAdapter(this, rechargeOptions);
            binding.spinnerRechargePaymentMethod.setAdapter(rechargePaymentMethodsAdapter);

            // First build of the plan list without the discount flag. reloadSpinnerModules
            // rebuilds it with the flag once the selected number is known to have a loyalty card.
            buyPlansSelectedAdapter = new BuyPlansSelectedAdapter(this, typePlan == 1 ? planModuloDAO.getPlans() : planModuloDAO.getModules(), false);
            binding.spinnerModule.setAdapter(buyPlansSelectedAdapter);

            binding.spinnerRechargeNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Payment methods are rebuilt before any remote check, because balance and
                    // credit depend on whether the chosen number is the user's own.
                    reloadSpinnerMethosPayments();
                    // Position 0 is the placeholder entry, so nothing else happens until a real
                    // number is chosen.
                    if (position > 0) {
                        RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = getSelectedPhoneNumber();
                        // type 2: "add new number" entry
                        if (phoneHolder.getPhoneHolderType() == RechargePhoneNumbersAdapter.PhoneHolder.PHONE_OTHER) {
                            registerNewPhone();
                        } else {
                            // Other numbers go through validateNumberZenvenorStartTask, which
                            // caches each answer in the two lists. The own number skips that
                            // check.
                            if (!phoneHolder.getPhoneNumber().getNumber().equalsIgnoreCase(myPhoneNumber)) {
                                validateNumberZenvenorStartTask(phoneHolder.getPhoneNumber().getNumber());
                            } else {
                                reloadSpinnerMethosPayments();
                            }
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            binding.spinnerRechargePaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 is the placeholder and triggers nothing. A loyalty card choice
                    // without a card opens a dialog whose callbacks either reset this spinner to 0
                    // or open the card registration screen.
                    if (position > 0) {
                        BuyPlanPaymentMethodsAdapter.PaymentMethodHolder paymentMethodHolder = rechargePaymentMethodsAdapter.getPositionObject(position);
                        switch (paymentMethodHolder.getPaymentMethodType()) {
                            case BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD: // loyalty card
                                if (!isLoyaltyCardSet) {
                                    openLoyaltyCardNotSetDialog();
                                }
                                break;
                            case BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_OTHER: // add new payment method
                                registerPaymentMethod();
                                break;
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            binding.spinnerModule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Updating the bound item refreshes the shown plan details. The payment
                    // methods are then rebuilt because balance eligibility compares this plan's
                    // price with the balance limit.
                    PlanModulo sel = buyPlansSelectedAdapter.getItem(position);
                    binding.setItem(sel);
                    reloadSpinnerMethosPayments();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Moves the plan spinner to the plan passed in the intent. The lookup uses the
            // adapter's position of the object read from the DAO, and any failure leaves the
            // default selection.
            if (planModuloSelected != null && buyPlansSelectedAdapter != null) {
                try {
                    int pos = buyPlansSelectedAdapter.getPosition(planModuloSelected);
                    binding.spinnerModule.setSelection(pos);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**Valida si debe hacer una alerta*/
            if (rechargeOptions.getInfoCredito() != null && rechargeOptions.getInfoCredito().showAlertDebt()) {
                Log.d(LOG_TAG, "****** is CreditActive: ");
                showAlertDebt();
            }

        } else {
            updateViewState(STATE_ERROR);
        }
    }

    /**
     * Mostrar el diálogo alertando la de las deudas
     */
    public void showAlertDebt() {
        // Looks up the tag first, so reloads and restarts do not stack a second alert while one is
        // still showing.
        MessageDialogFragment f = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);
        if (f == null) {
            f = MessageDialogFragment.newInstance("¡Atención!", "Recuerda que tienes un crédito activo ¿no te gustaria saldarlo primero?");
            f.setCallback(this);
            f.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }


    /**
     * Callback of the debt alert, registered through setCallback in showAlertDebt. It opens the
     * personal credit payment screen with a request code that onActivityResult treats like the
     * card registration return.
     */
    @Override
    public void onCancelled() {
        Log.d(LOG_TAG, "****** goToPayPersonalCredit: ");
        startActivityForResult(new Intent(getApplicationContext(), PayPersonalCreditActivity.class), REQUEST_PAY_PERSONAL_CREDIT);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<RechargeOptionsPayload> loader) {
        updateViewState(STATE_LOADING);
    }

    /**
     * Called by the card-name dialog. The entered name goes to RegisterCardActivity, whose return
     * reloads the options through onActivityResult.
     */
    @Override
    public void onSubmitName(String name) {
        Intent addCardIntent = new Intent(this, RegisterCardActivity.class);
        addCardIntent.putExtra("EXTRA_CREDIT_CARD_NAME", name);
        startActivityForResult(addCardIntent, ACTIVITY_REQUEST_CARD_REGISTER);
    }

    private void registerNewPhone() {
        Intent intent = new Intent(this, RegisterPhoneActivity.class);
        startActivityForResult(intent, ACTIVITY_REQUEST_REGISTER_PHONE);
    }

    /**
     * Sends the add-card disclaimer text from the view model when one exists. The card form's
     * result returns under REQUEST_CODE_CARD_REGISTER.
     */
    private void registerPaymentMethod() {
        Intent intent = new Intent(this, CreditCardFormActivity.class);
        DisclaimerMsgApps disclaimer = getViewModel().getDisclaimer("disclaimer_add_card");
        if (disclaimer != null) {
            intent.putExtra("disclaimer", disclaimer.getDesc_msg());
        }
        startActivityForResult(intent, REQUEST_CODE_CARD_REGISTER);
    }

    private void openLoyaltyCardNotSetDialog() {
        // The tag check keeps repeated loyalty selections from opening more than one dialog.
        LoyaltyCardNotSetDialogFragment dialog = (LoyaltyCardNotSetDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_NOT_SET_DIALOG);
        if (dialog == null) {
            dialog = LoyaltyCardNotSetDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_NOT_SET_DIALOG);
        }
    }


    // CheckBox stuff
    public void onCheckChange(boolean isChecked) {
        // The continue button is shown only while the check box is ticked, which gates access to
        // buyplan.
        binding.viewContinueButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Each getter below shows its own toast and returns null when its spinner has no real choice,
     * so the purchase stops at the first missing choice.
     */
    public void buyplan() {

        RechargePhoneNumbersAdapter.PhoneHolder phoneNumber = getSelectedPhoneNumber();
        if (phoneNumber == null) {
            return;
        }

        BuyPlanPaymentMethodsAdapter.PaymentMethodHolder paymentMethod = getSelectedPaymentMethod();
        if (paymentMethod == null) {
            return;
        }

        PlanModulo itemSelected = getSelectedPlanModule();
        if (itemSelected == null) {
            return;
        }

        //validar si tiene saldo suficiente
        if(paymentMethod.getPaymentMethodType() == BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_BALANCE){
            Double minAmount= itemSelected.getPrice();
            if(phoneNumber!=null && numbersWithLoyaltyCard.contains(phoneNumber.getPhoneNumber().getNumber()) && itemSelected.getHasDiscount()==1){
                minAmount= itemSelected.getPrice_discount();
            }
            if (minAmount > limitAmountByPaymentWithBalance) {
                Toast.makeText(this, "Lo sentimos solo cuentas con (" + limitAmountByPaymentWithBalance + ") MXN de saldo", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        Recharge recharge;
        PhoneNumber selectedPhoneNumber = phoneNumber.getPhoneNumber();

        // Type 2 uses a saved card and -1 the balance item (a CreditCard with id -1); -2 and -3
        // build the recharge with 1 and 2. Every other type is cast to a loyalty card.
        if (paymentMethod.getPaymentMethodType() == BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD || paymentMethod.getPaymentMethodType() == BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_BALANCE) {
            CreditCard creditCard = (CreditCard) paymentMethod.getPaymentMethod();
            recharge = new Recharge(selectedPhoneNumber, null, creditCard,itemSelected);
        } else {
            // In-store and credit payments carry no payment object, so the Recharge gets the
            // numeric codes 1 and 2 instead.
            if (paymentMethod.getPaymentMethodType() == BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_IN_STORE) {
                recharge = new Recharge(selectedPhoneNumber, 1,itemSelected);
            }else if(paymentMethod.getPaymentMethodType() == BuyPlanPaymentMethodsAdapter.PaymentMethodHolder.PAYMENT_WITH_CREDIT){

                // Credit is checked against the full price, with no discount. The number's
                // description must equal "Mi Número" when case is ignored. Example: authorized
                // amount 90 and price 100 gives the credit-too-low toast.
                Double cantidad = itemSelected.getPrice();
                Double montoNecesario = rechargeOptions.getInfoCredito().getMontoAutorizado();
                if(!selectedPhoneNumber.getDescription().equalsIgnoreCase("Mi Número")){
                   Toast.makeText(this,"Tu crédito no puede usarse en otro números",Toast.LENGTH_SHORT).show();
                   return;
                }
                if(!(montoNecesario>=cantidad)){
                    Toast.makeText(this,"Tu crédito no es suficiente",Toast.LENGTH_SHORT).show();
                    return;
                }

                recharge = new Recharge(selectedPhoneNumber, 2,itemSelected);
            } else {
                LoyaltyCard paymentMethodLoyaltyCard = (LoyaltyCard) paymentMethod.getPaymentMethod();


                // Without the client result from the last load, the card's points cannot be
                // checked, so the purchase stops.
                if(consultClientResult==null){
                    Toast.makeText(this,"Hubo un error consultando los datos de tu tarjeta Zenvenor",Toast.LENGTH_SHORT).show();
                    return;
                }

                try {

                    // The same discount rule as the balance check picks the amount, which
                    // PointsUtil turns into points. The card's points text is parsed as an int, so
                    // a null balance or text that is not a number ends in the error toast.
                    Double cantidad = itemSelected.getPrice();
                    if(phoneNumber!=null && numbersWithLoyaltyCard.contains(phoneNumber.getPhoneNumber().getNumber()) && itemSelected.getHasDiscount()==1){
                        cantidad = itemSelected.getPrice_discount();
                    }

                    int montoNecesario = PointsUtil.convertMoneyToPoints(cantidad);

                    try{

                        if(!(Integer.parseInt(consultClientResult.getBalance().getPoints())>=montoNecesario)){
                            Toast.makeText(this,"Lo sentimos solo cuentas con ("+consultClientResult.getBalance().getPoints()+") puntos en tu tarjeta Zenvenor",Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(this,"Hubo un error consultando los datos de tu tarjeta Zenvenor",Toast.LENGTH_SHORT).show();
                        return;
                    }



                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(this,"Hubo un error consultando los datos de tu tarjeta Zenvenor",Toast.LENGTH_SHORT).show();
                    return;
                }

                recharge = new Recharge(selectedPhoneNumber, paymentMethodLoyaltyCard,itemSelected);
            }
        }
        // The loyalty flag follows the cached check result for the chosen number, not the payment
        // method. A loyalty number paying by card still gets true.
        recharge.setHasLoyaltyCard(false);
        if (numbersWithLoyaltyCard.contains(phoneNumber.getPhoneNumber().getNumber())) {
            recharge.setHasLoyaltyCard(true);
        }
        // Checks the password through the parent class, which calls onPasswordValidated(Recharge)
        // with this same object.
        validatePassword(recharge);
    }

    @Override
    protected void onPasswordValidated(Recharge recharge) {
        Intent buyPlanIntent = new Intent(this, BuyPlanConfirmationActivity.class);
        buyPlanIntent.putExtra("EXTRA_BUY_PLAN", recharge);

        // A card with id -1 is the balance item. Only balance purchases also send the plan's
        // identification key to the confirmation screen.
        if(recharge.getCreditCard()!=null && recharge.getCreditCard().getId()==-1){
            buyPlanIntent.putExtra("EXTRA_BUY_PLAN_CLAV", recharge.getPlanModulo().getCveIdentification());
        }

        // The confirmation's RESULT_OK comes back under REQUEST_BUY_PLAN and sets
        // wasRechargeSuccessful.
        startActivityForResult(buyPlanIntent, REQUEST_BUY_PLAN);
    }

    @Override
    protected void onPasswordValidated(Suscription suscription) {

    }

    @Override
    public void onChangePaymentMethodFromLoyalty() {
        // Puts the payment spinner back on its placeholder when the user declines to set up a
        // loyalty card.
        binding.spinnerRechargePaymentMethod.setSelection(0);
    }

    @Override
    public void onRegisterLoyaltyCard() {
        // Started without a result. onRestart reloads the options when this screen comes back,
        // which picks up a newly registered card.
        Intent intent = new Intent(this, RegisterLoyaltyCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoyaltyPromotionConsumed() {

    }

    @Override
    public void onNetworkError() {
    }

    /**
     * Position 0 is the placeholder entry and counts as no selection, just like an invalid
     * position. Both cases show a toast.
     */
    private RechargePhoneNumbersAdapter.PhoneHolder getSelectedPhoneNumber() {
        int position = binding.spinnerRechargeNumber.getSelectedItemPosition();
        if (position != AdapterView.INVALID_POSITION && position != 0) {
            return phoneNumbersAdapter.getPositionObject(position);
        }

        Toast.makeText(this, R.string.select_phone_number, Toast.LENGTH_SHORT).show();
        return null;
    }

    private BuyPlanPaymentMethodsAdapter.PaymentMethodHolder getSelectedPaymentMethod() {
        int position = binding.spinnerRechargePaymentMethod.getSelectedItemPosition();
        // Besides skipping the placeholder, the holder must report itself as a valid choice, so
        // entries that do not count as a real selection are rejected here too.
        if (position != AdapterView.INVALID_POSITION && position != 0 && rechargePaymentMethodsAdapter.getPositionObject(position).isAValidSelection()) {
            return rechargePaymentMethodsAdapter.getPositionObject(position);
        }
        Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Unlike the other two getters, position 0 is accepted here. Only an invalid position or a
     * null item is refused.
     */
    private PlanModulo getSelectedPlanModule() {
        int position = binding.spinnerModule.getSelectedItemPosition();
        if (position != AdapterView.INVALID_POSITION && buyPlansSelectedAdapter.getItem(position) != null) {
            return buyPlansSelectedAdapter.getItem(position);
        }
        Toast.makeText(this, R.string.select_plan_method, Toast.LENGTH_SHORT).show();
        return null;
    }





    @Override
    public void onValidateRechargeWithBalanceSuccess(double amount) {
        limitAmountByPaymentWithBalance=amount;
        getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }

    /**
     * Failure changes nothing, so the limit keeps its default of 0.
     */
    @Override
    public void onValidateRechargeWithBalanceError() {

    }


    @Override
    public void onValidateResult(boolean isZenvenor, String phoneNumber) {

        // The task reports the number it checked. The answer is therefore cached under that number
        // even if the user has since picked another one.
        Log.i("result", isZenvenor + " " + phoneNumber);
        if (isZenvenor) {
            // Caching the answer lets validateNumberZenvenorStartTask skip the task for this number
            // next time.
            numbersWithLoyaltyCard.add(phoneNumber);
        } else {
            numbersWithNoLoyaltyCard.add(phoneNumber);
        }
        // Closes the progress dialog that validateNumberZenvenorStartTask opened, looked up by tag
        // so a recreated dialog is found as well.
        ProgressDialogFragment fragment2 = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS);

        if (fragment2 != null) {
            fragment2.dismiss();

        }

        // Rebuilding the plans applies or drops the discount for the selected number, and
        // rebuilding the methods re-checks balance eligibility against the new prices.
        reloadSpinnerModules();
        reloadSpinnerMethosPayments();
    }

    private void validateNumberZenvenorStartTask(String phoneValidate) {
        // Numbers already in either cache skip the remote check and go straight to the spinner
        // rebuild, so each number is checked at most once per screen.
        if (!numbersWithLoyaltyCard.contains(phoneValidate) && !numbersWithNoLoyaltyCard.contains(phoneValidate)) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ProgressDialogFragment fragment2 = (ProgressDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS);

            // A progress dialog that already exists is reused. The transaction begun above is then
            // committed empty instead of showing a second dialog.
            if (fragment2 == null) {
                fragment2 = ProgressDialogFragment.newInstance(getString(R.string.loading));
                fragment2.show(ft, FRAGMENT_TAG_PROGRESS);
            } else {
                ft.commit();
            }

            ValidateZenvenorNumberTask validateZenvenorNumberTask = new ValidateZenvenorNumberTask(phoneValidate, this, this);
            validateZenvenorNumberTask.execute();

        } else {
            reloadSpinnerModules();
            reloadSpinnerMethosPayments();
        }
    }

    private void reloadSpinnerModules() {

        RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = getSelectedPhoneNumber();

        // The discount flag is true only when the selected number is cached as a loyalty member.
        // With no number selected, the plans are listed at normal prices.
        boolean hasLoyaltyDiscount = false;
        if (phoneHolder != null) {
            hasLoyaltyDiscount = numbersWithLoyaltyCard.contains(phoneHolder.getPhoneNumber().getNumber());
        }

        Log.i(getClass().getCanonicalName(),"validateCredit: "+new Gson().toJson(rechargeOptions.getInfoCredito()));

        // A new adapter replaces the old one, so the plan spinner shows prices for the current
        // number.
        buyPlansSelectedAdapter = new BuyPlansSelectedAdapter(this, typePlan == 1 ? planModuloDAO.getPlans() : planModuloDAO.getModules(), hasLoyaltyDiscount);
        binding.spinnerModule.setAdapter(buyPlansSelectedAdapter);
    }

    private void reloadSpinnerMethosPayments() {
        int phonePosition = binding.spinnerRechargeNumber.getSelectedItemPosition();
        // Reads the number by position directly instead of through getSelectedPhoneNumber, so no
        // toast appears while nothing is chosen.
        RechargePhoneNumbersAdapter.PhoneHolder phoneNumber = phonePosition > 0 ? phoneNumbersAdapter.getPositionObject(phonePosition) : null;
        PlanModulo selectedPlan = getSelectedPlanModule();
        Double cantidad = selectedPlan != null ? selectedPlan.getPrice() : null;
        if(phoneNumber!=null && selectedPlan != null && numbersWithLoyaltyCard.contains(phoneNumber.getPhoneNumber().getNumber()) && selectedPlan.getHasDiscount()==1){
            cantidad = selectedPlan.getPrice_discount();
        }

        // Balance is offered only for the user's own number and a price within the limit. Example:
        // price 100 with limit 150 offers it, while limit 50 or no plan selected leaves it out.
        boolean canUseBalance = phoneNumber != null && phoneNumber.getPhoneNumber().getNumber().equalsIgnoreCase(myPhoneNumber);
        //validar si puede acceder al saldo
        canUseBalance = canUseBalance && cantidad != null && cantidad <= limitAmountByPaymentWithBalance;


        // Credit is offered only when credit information exists, reports an active credit, and the
        // selected number is the user's own.
        boolean hasCredit = false;
        if (rechargeOptions.getInfoCredito() != null) {
            hasCredit = rechargeOptions.getInfoCredito().isCreditActive();
            hasCredit &= phoneNumber != null && phoneNumber.getPhoneNumber().getNumber().equalsIgnoreCase(myPhoneNumber);
        }

        rechargePaymentMethodsAdapter = new BuyPlanPaymentMethodsAdapter(this, rechargeOptions, canUseBalance, hasCredit);
        binding.spinnerRechargePaymentMethod.setAdapter(rechargePaymentMethodsAdapter);
    }

    /**
     * Both are filled only by onLoadFinished. The spinner listeners that read them are attached in
     * that same method, so they are never read before a successful load.
     */
    private RechargeOptions rechargeOptions;
    private ConsultClientResult consultClientResult;

    /**
     * Reloads the options each time the screen returns from another activity, including ones
     * started without a result, such as loyalty card registration.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }
}

/*
 * Runs a screen where the user buys a subscription plan or module for a phone number, choosing
 * among three spinners: number, plan and payment method. When extras are present, onCreate reads
 * them and starts ValidateLimitBalanceTask, whose success stores the balance limit and starts the
 * recharge-options loader. onLoadFinished then fills the spinners and wires their listeners.
 * Choosing another user's number runs ValidateZenvenorNumberTask, and the answer is cached in two
 * lists that decide loyalty pricing. buyplan checks the selections and the balance limit, then
 * asks for the password, and a confirmed purchase launches the confirmation screen. A RESULT_OK
 * from that screen is kept in wasRechargeSuccessful and handed back to the caller when the screen
 * closes.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.adapter.BuySuscriptionSelectedAdapter;
import com.zenvenor.sorianamovil.adapter.RechargePhoneNumbersAdapter;
import com.zenvenor.sorianamovil.adapter.RechargeSuscriptionsMethodsAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityBuySuscriptionBinding;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardNotSetDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.LoyaltyCardPromotionDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;
import com.zenvenor.sorianamovil.loader.RechargeOptionsLoader;
import com.zenvenor.sorianamovil.loader.payload.RechargeOptionsPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DatabaseHelper;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.Recharge;
import com.zenvenor.sorianamovil.model.RechargeOptions;
import com.zenvenor.sorianamovil.model.Suscription;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.model.dao.PlanSuscriptionDAO;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;
import com.zenvenor.sorianamovil.task.ValidateLimitBalanceTask;
import com.zenvenor.sorianamovil.task.ValidateZenvenorNumberTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class BuySuscriptionActivity
  extends PasswordValidationFinishActivity
  implements ValidateZenvenorNumberTask.Callback, LoyaltyCardPromotionDialogFragment.Callback, LoyaltyCardNotSetDialogFragment.Callback, RegisterCardNameDialogFragment.Callback, LoaderManager.LoaderCallbacks<RechargeOptionsPayload>, ValidateLimitBalanceTask.Callback
{
  /**
   * Intent extra keys. ARG_CVE_ID goes to the balance-limit task. ARG_ID_PLAN preselects a plan
   * when it is greater than zero. ARG_TYPE_PLAN equal to 1 switches the titles to plan wording,
   * and any other value uses module wording.
   */
  public static final String ARG_CVE_ID = "ARG_CVE_ID";
  public static final String ARG_ID_PLAN = "ARG_ID_PLAN";
  public static final String ARG_TYPE_PLAN = "ARG_TYPE_PLAN";
  /**
   * Results for card registration and phone registration share one branch in onActivityResult: on
   * success the recharge options are reloaded so the new entry appears.
   */
  private static final int ACTIVITY_REQUEST_CARD_REGISTER = 1144;
  private static final int ACTIVITY_REQUEST_REGISTER_PHONE = 3123;
  private static final String FRAGMENT_TAG_PROGRESS = "FRAGMENT_TAG_PROGRESS";
  private static final String FRAG_TAG_LOYALTY_NOT_SET_DIALOG = "FRAG_TAG_LOYALTY_NOT_SET_DIALOG";
  private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";
  private static final int LOADER_ID_RECHARGE_OPTIONS = 123;
  /**
   * A RESULT_OK under this code marks the purchase as done.
   */
  private static final int REQUEST_BUY_PLAN = 1265;
  private static final int REQUEST_CODE_CARD_REGISTER = 125;
  /**
   * View states pushed to the layout through binding.setState and saved across recreation in
   * onSaveInstanceState.
   */
  public static final int STATE_ERROR = 2;
  public static final int STATE_LOADED = 3;
  public static final int STATE_LOADING = 1;
  private static final String STATE_TAG_RECHARGE_SUCCESS = "STATE_TAG_RECHARGE_SUCCESS";
  private static final String STATE_TAG_VIEW_STATE = "STATE_TAG_VIEW_STATE";
  private ActivityBuySuscriptionBinding binding;
  private BuySuscriptionSelectedAdapter buyPlansSelectedAdapter;
  private ConsultClientResult consultClientResult;
  private DatabaseHelper databaseHelper = ZenvenorApplication.newInstance().getDatabaseHelper();
  private String cve_id;
  private boolean isLoyaltyCardSet = false;
  /**
   * Stays 0.0 until the balance task succeeds, so before then a balance payment rejects any plan
   * with a positive price.
   */
  private double limitAmountByPaymentWithBalance = 0.0D;
  /**
   * Read at the end of onCreate from stored credentials; onLoadFinished adds it to
   * numbersWithLoyaltyCard when a loyalty card is set.
   */
  private String myPhoneNumber = null;
  /**
   * Cache of ValidateZenvenorNumberTask answers; a number already in either list skips the network
   * check.
   */
  private ArrayList<String> numbersWithLoyaltyCard = new ArrayList();
  private ArrayList<String> numbersWithNoLoyaltyCard = new ArrayList();
  private PlanSuscriptionDAO planModuloDAO;
  /**
   * Plan chosen through ARG_ID_PLAN; once the spinners exist, onLoadFinished moves the plan
   * spinner to it.
   */
  private SuscriptionPlan planModuloSelected = null;
  private RechargePhoneNumbersAdapter phoneNumbersAdapter;
  private RechargeOptions rechargeOptions;
  private RechargeSuscriptionsMethodsAdapter rechargePaymentMethodsAdapter;
  private int typePlan;
  private int viewState = STATE_LOADING;
  /**
   * Set when the confirmation screen returns RESULT_OK; turned into RESULT_OK for the caller on
   * back, on up, and again after recreation.
   */
  private boolean wasRechargeSuccessful = false;
  
  private RechargePhoneNumbersAdapter.PhoneHolder getSelectedPhoneNumber()
  {
    int position = this.binding.spinnerRechargeNumber.getSelectedItemPosition();
    // Position 0 counts as no selection, just like INVALID_POSITION, so the first row is never
    // returned. Callers get null after the toast.
    if ((position == AdapterView.INVALID_POSITION) || (position == 0))
    {
      Toast.makeText(this, R.string.select_phone_number, Toast.LENGTH_SHORT).show();
      return null;
    }
    return this.phoneNumbersAdapter.getPositionObject(position);
  }
  
  private RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder getSelectedPaymentMethod()
  {
    int position = this.binding.spinnerRechargePaymentMethod.getSelectedItemPosition();
    // Besides the placeholder row, rows whose holder reports isAValidSelection() false are also
    // rejected with the same toast.
    if ((position == AdapterView.INVALID_POSITION) || (position == 0) || (!this.rechargePaymentMethodsAdapter.getPositionObject(position).isAValidSelection()))
    {
      Toast.makeText(this, R.string.select_payment_method, Toast.LENGTH_SHORT).show();
      return null;
    }
    return this.rechargePaymentMethodsAdapter.getPositionObject(position);
  }
  
  private SuscriptionPlan getSelectedPlanModule()
  {
    int position = this.binding.spinnerModule.getSelectedItemPosition();
    // Unlike the phone and payment getters, position 0 is accepted here; only a missing item
    // counts as no selection.
    if ((position == AdapterView.INVALID_POSITION) || (this.buyPlansSelectedAdapter.getItem(position) == null))
    {
      Toast.makeText(this, R.string.select_plan_method, Toast.LENGTH_SHORT).show();
      return null;
    }
    return this.buyPlansSelectedAdapter.getItem(position);
  }
  
  private void openLoyaltyCardNotSetDialog()
  {
    // The tag lookup keeps a second dialog from stacking when the payment listener fires again.
    if (getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LOYALTY_NOT_SET_DIALOG) == null) {
      LoyaltyCardNotSetDialogFragment.newInstance().show(getSupportFragmentManager(), FRAG_TAG_LOYALTY_NOT_SET_DIALOG);
    }
  }
  
  private void registerNewPhone()
  {
    startActivityForResult(new Intent(this, RegisterPhoneActivity.class), ACTIVITY_REQUEST_REGISTER_PHONE);
  }
  
  private void registerPaymentMethod()
  {
    Intent intent = new Intent(this, CreditCardFormActivity.class);
    // The "disclaimer" extra is added only when the view model has a disclaimer_add_card entry.
    DisclaimerMsgApps disclaimer = getViewModel().getDisclaimer("disclaimer_add_card");
    if (disclaimer != null) {
      intent.putExtra("disclaimer", disclaimer.getDesc_msg());
    }
    startActivityForResult(intent, REQUEST_CODE_CARD_REGISTER);
  }
  
  private void reloadSpinnerMethosPayments()
  {
    int phonePosition = this.binding.spinnerRechargeNumber.getSelectedItemPosition();
    RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = phonePosition > 0 ? this.phoneNumbersAdapter.getPositionObject(phonePosition) : null;
    if (phoneHolder != null) {
      this.numbersWithLoyaltyCard.contains(phoneHolder.getPhoneNumber().getNumber());
    }
    SuscriptionPlan selectedPlan = getSelectedPlanModule();
    if (selectedPlan != null) {
      selectedPlan.getPrice();
    }
    // Builds a fresh payment adapter from rechargeOptions, so rechargeOptions must already be
    // loaded. Every caller is reached only after onLoadFinished succeeded.
    this.rechargePaymentMethodsAdapter = new RechargeSuscriptionsMethodsAdapter(this, this.rechargeOptions, true);
    this.binding.spinnerRechargePaymentMethod.setAdapter(this.rechargePaymentMethodsAdapter);
  }
  
  private void reloadSpinnerModules()
  {
    // When no number is chosen, this shows the select-number toast and plans fall back to
    // non-loyalty pricing.
    RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = getSelectedPhoneNumber();
    boolean hasLoyaltyCard;
    if (phoneHolder != null) {
      hasLoyaltyCard = this.numbersWithLoyaltyCard.contains(phoneHolder.getPhoneNumber().getNumber());
    } else {
      hasLoyaltyCard = false;
    }
    // Plan prices depend on whether the selected number is in the loyalty list, so this must run
    // after that number's classification is cached.
    this.buyPlansSelectedAdapter = new BuySuscriptionSelectedAdapter(this, this.planModuloDAO.getPlans(), hasLoyaltyCard);
    this.binding.spinnerModule.setAdapter(this.buyPlansSelectedAdapter);
  }
  
  private void updateViewState(int state)
  {
    // Keeps the field and the layout in step so that onSaveInstanceState stores the state actually
    // shown.
    this.viewState = state;
    this.binding.setState(state);
  }
  
  private void validateNumberZenvenorStartTask(final String number)
  {
    // Cached numbers rebuild the spinners at once. Otherwise a progress dialog appears and
    // onValidateResult dismisses it and rebuilds.
    if ((this.numbersWithLoyaltyCard.contains(number)) || (this.numbersWithNoLoyaltyCard.contains(number)))
    {
      reloadSpinnerModules();
      reloadSpinnerMethosPayments();
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // If a progress dialog is already showing, the new transaction is committed empty rather than
    // adding a second dialog.
    if (fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS) == null) {
      ProgressDialogFragment.newInstance(getString(R.string.loading)).show(transaction, FRAGMENT_TAG_PROGRESS);
    } else {
      transaction.commit();
    }
    new ValidateZenvenorNumberTask(number, this, this).execute();
  }
  
  public void buyplan()
  {
    // Checks run in the order phone, payment, plan. The first missing one returns after its own
    // toast, so only one toast is shown per attempt.
    Object selectedPhone = getSelectedPhoneNumber();
    if (selectedPhone == null) {
      return;
    }
    RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder paymentMethodHolder = getSelectedPaymentMethod();
    if (paymentMethodHolder == null) {
      return;
    }
    SuscriptionPlan plan = getSelectedPlanModule();
    if (plan == null) {
      return;
    }
    if (paymentMethodHolder.getPaymentMethodType() == RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_BALANCE)
    {
      if (selectedPhone != null) {
        this.numbersWithLoyaltyCard.contains(((RechargePhoneNumbersAdapter.PhoneHolder)selectedPhone).getPhoneNumber().getNumber());
      }
      // For balance payments the price must not exceed the limit. For example, a price of 150.0
      // against a limit of 100.0 shows "(100.0) MXN" and stops, while a price equal to the limit
      // passes.
      if (plan.getPrice() > this.limitAmountByPaymentWithBalance)
      {
        Toast.makeText(this, "Lo sentimos solo cuentas con (" + this.limitAmountByPaymentWithBalance + ") MXN de saldo", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    // The Object variable is reused to hold the PhoneNumber taken out of the holder.
    selectedPhone = ((RechargePhoneNumbersAdapter.PhoneHolder)selectedPhone).getPhoneNumber();
    Suscription suscription = new Suscription((PhoneNumber)selectedPhone, (CreditCard)paymentMethodHolder.getPaymentMethod(), plan);
    // Password confirmation goes to the inherited validatePassword; the Suscription overload of
    // onPasswordValidated below carries the purchase on.
    validatePassword(suscription);
  }
  
  public Loader<RechargeOptionsPayload> onCreateLoader(int id, Bundle args)
  {
    // The screen switches to loading before the loader runs, so a restart shows the loading state
    // until onLoadFinished.
    updateViewState(STATE_LOADING);
    return new RechargeOptionsLoader(this, false);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the card- and phone-registration codes reach the reload branch.
    // REQUEST_CODE_CARD_REGISTER is not among them and goes to the superclass; onRestart still
    // reloads when this screen returns.
    if ((requestCode != ACTIVITY_REQUEST_CARD_REGISTER) && (requestCode != ACTIVITY_REQUEST_REGISTER_PHONE))
    {
      if (requestCode == REQUEST_BUY_PLAN)
      {
        if (resultCode == RESULT_OK) {
          this.wasRechargeSuccessful = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
        return;
      }
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }
    // RegisterCardActivity.RESULT_CARD_REGISTERED counts as success alongside RESULT_OK. The
    // caller also gets RESULT_OK, and the options reload.
    if ((resultCode == RESULT_OK) || (resultCode == RegisterCardActivity.RESULT_CARD_REGISTERED))
    {
      setResult(RESULT_OK);
      getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_suscription);
    this.binding.setPresenter(this);
    setSupportActionBar(this.binding.included.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
    // If the DAO cannot be obtained, the exception is only printed and planModuloDAO stays null.
    try
    {
      this.planModuloDAO = this.databaseHelper.getPlanSuscriptionDAO();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (savedInstanceState == null)
    {
      this.viewState = STATE_LOADING;
    }
    else
    {
      // A recreated activity gets back its view state and purchase flag, with loading and false as
      // defaults.
      this.viewState = savedInstanceState.getInt(STATE_TAG_VIEW_STATE, STATE_LOADING);
      this.wasRechargeSuccessful = savedInstanceState.getBoolean(STATE_TAG_RECHARGE_SUCCESS, false);
    }
    updateViewState(this.viewState);
    Bundle extras = getIntent().getExtras();
    int i;
    SuscriptionPlan plan;
    if (extras != null)
    {
      this.cve_id = extras.getString(ARG_CVE_ID, null);
      // This call needs extras: without them no balance limit is fetched, and nothing in onCreate
      // starts the loader.
      new ValidateLimitBalanceTask(this, this, ZenvenorPreferenceSingleton.getInstance(this).getStoredCredentials().getPhone(), extras.getString(ARG_CVE_ID, null)).execute();
      i = extras.getInt(ARG_ID_PLAN, 0);
      // The preselected plan is bound before the spinners exist, so its details show while options
      // are loading.
      if (i > 0)
      {
        plan = this.planModuloDAO.getPlanId(i);
        this.planModuloSelected = plan;
        this.binding.setItem(plan);
      }
      i = extras.getInt(ARG_TYPE_PLAN, 0);
      this.typePlan = i;
      // Only the value 1 selects plan wording; 0, the default when the extra is missing, gives
      // module wording.
      if (i == 1)
      {
        this.binding.txtTitle.setText(getString(R.string.buy_plan));
        this.binding.txtTypePlan.setText(getString(R.string.plan));
      }
      else
      {
        this.binding.txtTitle.setText(getString(R.string.buy_module));
        this.binding.txtTypePlan.setText(getString(R.string.module));
      }
    }
    // Needed because a recreated instance does not carry over an earlier setResult.
    if (this.wasRechargeSuccessful) {
      setResult(RESULT_OK);
    }
    this.myPhoneNumber = ZenvenorPreferenceSingleton.getInstance(this).getStoredCredentials().getPhone();
  }
  
  public void onCheckChange(boolean checked)
  {
    View continueButton = this.binding.viewContinueButton;
    int visibility;
    // The continue button is shown while checked and set to GONE otherwise, so it takes no layout
    // space.
    if (checked) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    continueButton.setVisibility(visibility);
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      // Finishing directly, with RESULT_OK only when a purchase was confirmed.
      if (this.wasRechargeSuccessful) {
        setResult(RESULT_OK);
      }
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onBackPressed()
  {
    if (this.wasRechargeSuccessful) {
      setResult(RESULT_OK);
    }
    finish();
  }
  
  public void onChangePaymentMethodFromLoyalty()
  {
    // Returns the payment spinner to its placeholder row, which getSelectedPaymentMethod treats as
    // no selection.
    this.binding.spinnerRechargePaymentMethod.setSelection(0);
  }
  
  public void onLoadFinished(Loader<RechargeOptionsPayload> loader, RechargeOptionsPayload payload)
  {
    // On failure only the error state is set, leaving earlier adapters and listeners as they were.
    if (payload.wasSuccessful())
    {
      updateViewState(STATE_LOADED);
      // rechargeOptions must be stored before any adapter is built, because
      // reloadSpinnerMethosPayments reads it from the listeners attached below.
      this.rechargeOptions = payload.getRechargeOptions();
      this.isLoyaltyCardSet = this.rechargeOptions.getLoyaltyCard() != null;
      // When a loyalty card exists, the user's own number counts as loyalty. Own numbers are never
      // sent for validation, so this is their only source of that status.
      if (this.isLoyaltyCardSet) {
        this.numbersWithLoyaltyCard.add(this.myPhoneNumber);
      }
      this.consultClientResult = payload.getRechargeOptions().getConsultClientResult();
      this.phoneNumbersAdapter = new RechargePhoneNumbersAdapter(this, this.rechargeOptions.getPhoneNumbers());
      this.binding.spinnerRechargeNumber.setAdapter(this.phoneNumbersAdapter);
      this.rechargePaymentMethodsAdapter = new RechargeSuscriptionsMethodsAdapter(this, this.rechargeOptions, true);
      this.binding.spinnerRechargePaymentMethod.setAdapter(this.rechargePaymentMethodsAdapter);
      // Plans start with non-loyalty pricing until a number is selected.
      this.buyPlansSelectedAdapter = new BuySuscriptionSelectedAdapter(this, this.planModuloDAO.getPlans(), false);
      this.binding.spinnerModule.setAdapter(this.buyPlansSelectedAdapter);
      this.binding.spinnerRechargeNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
          // The payment spinner is rebuilt on every phone selection, including the placeholder
          // row. The PHONE_OTHER row opens phone registration, and the result reloads the options.
          BuySuscriptionActivity.this.reloadSpinnerMethosPayments();
          if (position > 0)
          {
            RechargePhoneNumbersAdapter.PhoneHolder phoneHolder = BuySuscriptionActivity.this.getSelectedPhoneNumber();
            if (phoneHolder.getPhoneHolderType() == RechargePhoneNumbersAdapter.PhoneHolder.PHONE_OTHER) {
              BuySuscriptionActivity.this.registerNewPhone();
            } else if (!phoneHolder.getPhoneNumber().getNumber().equalsIgnoreCase(BuySuscriptionActivity.this.myPhoneNumber)) {
              BuySuscriptionActivity.this.validateNumberZenvenorStartTask(phoneHolder.getPhoneNumber().getNumber());
            } else {
              BuySuscriptionActivity.this.reloadSpinnerModules();
              BuySuscriptionActivity.this.reloadSpinnerMethosPayments();
            }
          }
        }
        
        public void onNothingSelected(AdapterView<?> parent) {}
      });
      this.binding.spinnerRechargePaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
          if (position > 0)
          {
            int paymentMethodType = BuySuscriptionActivity.this.rechargePaymentMethodsAdapter.getPositionObject(position).getPaymentMethodType();
            // A loyalty-card choice opens the not-set dialog when no card is registered; the OTHER
            // type opens the card form; other types do nothing here.
            if (paymentMethodType != RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD)
            {
              if (paymentMethodType == RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder.PAYMENT_TYPE_OTHER) {
                BuySuscriptionActivity.this.registerPaymentMethod();
              }
            }
            else if (!BuySuscriptionActivity.this.isLoyaltyCardSet) {
              BuySuscriptionActivity.this.openLoyaltyCardNotSetDialog();
            }
          }
        }
        
        public void onNothingSelected(AdapterView<?> parent) {}
      });
      this.binding.spinnerModule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
          // The item may be null, and it is bound as is; a plan change also rebuilds the payment
          // methods.
          SuscriptionPlan item = BuySuscriptionActivity.this.buyPlansSelectedAdapter.getItem(position);
          BuySuscriptionActivity.this.binding.setItem(item);
          BuySuscriptionActivity.this.reloadSpinnerMethosPayments();
        }
        
        public void onNothingSelected(AdapterView<?> parent) {}
      });
      // Moves the plan spinner to the plan preselected from the intent; any exception from the
      // lookup is printed and the spinner keeps its current row.
      SuscriptionPlan selectedPlan = this.planModuloSelected;
      if (selectedPlan != null)
      {
        BuySuscriptionSelectedAdapter plansAdapter = this.buyPlansSelectedAdapter;
        if (plansAdapter != null) {
          try
          {
            int position = plansAdapter.getPosition(selectedPlan);
            this.binding.spinnerModule.setSelection(position);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    else
    {
      updateViewState(STATE_ERROR);
    }
  }
  
  public void onLoaderReset(Loader<RechargeOptionsPayload> loader)
  {
    // A reset loader puts the screen back in the loading state.
    updateViewState(STATE_LOADING);
  }
  
  /**
   * Interface callbacks that need no action on this screen.
   */
  public void onLoyaltyPromotionConsumed() {}
  
  public void onNetworkError() {}
  
  /**
   * The Recharge overload only logs; purchases on this screen go through the Suscription overload.
   */
  protected void onPasswordValidated(Recharge recharge)
  {
    Log.i("onPasswordValidated", "*********** onPasswordValidated Recharge");
  }
  
  protected void onPasswordValidated(Suscription suscription)
  {
    Intent intent = new Intent(this, BuySuscriptionConfirmationActivity.class);
    // The suscription travels as the "EXTRA_BUY_PLAN" extra, and REQUEST_BUY_PLAN lets
    // onActivityResult record success.
    intent.putExtra("EXTRA_BUY_PLAN", suscription);
    startActivityForResult(intent, REQUEST_BUY_PLAN);
  }
  
  public void onRegisterLoyaltyCard()
  {
    // Started without a request code; the options refresh through onRestart when the user returns.
    startActivity(new Intent(this, RegisterLoyaltyCardActivity.class));
  }
  
  protected void onRestart()
  {
    super.onRestart();
    // Reloads the options whenever the activity comes back from another screen, so new cards,
    // phones or loyalty data appear.
    getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
  }
  
  public void onReloadClicked()
  {
    // Retry from the error state, which also resets the view to loading through onCreateLoader.
    getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
  }
  
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saves the view state and purchase flag that onCreate reads back after recreation.
    outState.putInt(STATE_TAG_VIEW_STATE, this.viewState);
    outState.putBoolean(STATE_TAG_RECHARGE_SUCCESS, this.wasRechargeSuccessful);
  }
  
  public void onSubmitName(String name)
  {
    Intent intent = new Intent(this, RegisterCardActivity.class);
    // The name goes on as "EXTRA_CREDIT_CARD_NAME", and the result is handled by the registration
    // branch of onActivityResult.
    intent.putExtra("EXTRA_CREDIT_CARD_NAME", name);
    startActivityForResult(intent, ACTIVITY_REQUEST_CARD_REGISTER);
  }
  
  /**
   * On error the balance limit keeps its current value, and nothing here starts the loader.
   */
  public void onValidateRechargeWithBalanceError() {}
  
  /**
   * Caches the classification, dismisses the progress dialog opened by
   * validateNumberZenvenorStartTask, then rebuilds the plan and payment spinners.
   */
  public void onValidateResult(boolean isZenvenorNumber, String number)
  {
    StringBuilder builder = new StringBuilder();
    builder.append(isZenvenorNumber);
    builder.append(" ");
    builder.append(number);
    Log.i("result", builder.toString());
    // A true answer puts the number in the loyalty list, so the rebuilt plan adapter uses loyalty
    // pricing for it.
    if (isZenvenorNumber) {
      this.numbersWithLoyaltyCard.add(number);
    } else {
      this.numbersWithNoLoyaltyCard.add(number);
    }
    ProgressDialogFragment fragment = (ProgressDialogFragment)getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS);
    if (fragment != null) {
      fragment.dismiss();
    }
    reloadSpinnerModules();
    reloadSpinnerMethosPayments();
  }
  
  public void onValidateRechargeWithBalanceSuccess(double limitAmountByPaymentWithBalance)
  {
    // The limit is stored before the reload, so it is in place by the time the user can press buy.
    this.limitAmountByPaymentWithBalance = limitAmountByPaymentWithBalance;
    getSupportLoaderManager().restartLoader(LOADER_ID_RECHARGE_OPTIONS, null, this);
  }
  
  /**
   * Marker annotation with source retention and no members; nothing in this class applies it.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface FormState {}
}

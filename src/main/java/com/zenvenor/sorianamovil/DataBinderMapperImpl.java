/*
 * Builds Android data binding objects for the app's layouts. getDataBinder turns an R.layout id
 * into a dense internal number from 1 to 79 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag is the one string accepted for that layout, and constructs the matching
 * BindingImpl class; it throws when the tag is missing or different. Numbers 1 to 39 are switched
 * on inline, and 40 to 79 are passed to internalGetViewDataBinding0. getLayoutId goes the other
 * way, from a tag string back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. All three
 * tables are filled once in static initializers and only read afterwards, so a layout change must
 * touch the constant, both lookup tables, the switch case and the import together.
 */
package com.zenvenor.sorianamovil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvenor.sorianamovil.databinding.ActivityAgreementBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityBaseBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityBuyPlanBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityBuyPlanConfirmationBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityBuySuscriptionBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityBuySuscriptionConfirmationBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityConfirmPayInStoreBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityCreditCardBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityCreditCardFormBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityDisplayModulesBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityEditPhoneBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityGetTokenBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityHomeBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityLoginBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityLoyaltyCardBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityPayPersonalCreditBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityPayPersonalCreditConfirmationBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityPaymentMethodsBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityPhoneNumbersBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityPlacesRechargeBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRechargeBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRechargeConfirmationBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverCodeBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverPasswordBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRecoverPasswordInAppBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRegisterLoyaltyCardBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityRegisterPhoneBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivitySignUpBindingImpl;
import com.zenvenor.sorianamovil.databinding.ActivityUpdateBalanceBindingImpl;
import com.zenvenor.sorianamovil.databinding.BuyPlanSpinnerItemBindingImpl;
import com.zenvenor.sorianamovil.databinding.DefaultToolbarBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogConfirmationPaymentPendingBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogEditCardNameBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogLogInBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogLoyaltyCardNotSetBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogLoyaltyPromotionBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogMessageBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogPrivacyPolicyBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogProgressBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogRegisterCardNameBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogSecurityCodeBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogSignUpBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulBuyPlanBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulBuySuscriptionBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogSuccessfulRechargeBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogTermsBindingImpl;
import com.zenvenor.sorianamovil.databinding.DialogValidatePasswordBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentBalanceBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentBuyModuleBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentChangePasswordBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentHomeLayoutBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentNotificationsBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentRechargeBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentSuscriptionDetailBindingImpl;
import com.zenvenor.sorianamovil.databinding.FragmentSuscriptionsBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemAddPaymentMethodBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemAddPhoneBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemAgreementBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemBuyPlansBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemBuySuscriptionBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemCounterBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemCreditCardBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemLoyaltyCardBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemLoyaltyPlanBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemModulesBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemPersonalCreditBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemPhoneNumberBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemPlanBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemRechargeBindingImpl;
import com.zenvenor.sorianamovil.databinding.ItemRowPlanModuleBindingImpl;
import com.zenvenor.sorianamovil.databinding.LayoutChangePasswordSuccessBindingImpl;
import com.zenvenor.sorianamovil.databinding.RowNotificationChildBindingImpl;
import com.zenvenor.sorianamovil.databinding.RowNotificationParentBindingImpl;
import com.zenvenor.sorianamovil.databinding.RowSuscriptionChildBindingImpl;
import com.zenvenor.sorianamovil.databinding.RowSuscriptionParentBindingImpl;
import com.zenvenor.sorianamovil.databinding.ZenvenorDropdownSpinnerItemBindingImpl;
import com.zenvenor.sorianamovil.databinding.ZenvenorSpinnerItemBindingImpl;
import com.zenvenor.sorianamovil.databinding.TitleBuyPlanSpinnerItemBindingImpl;
import com.zenvenor.sorianamovil.databinding.WorkingRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every method reads the static tables, so any two
 * instances answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder reads 0 as "not one of these layouts". The numbers run without gaps up
   * to 79, and that contiguous range is what the two switches divide between them.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYBUYPLAN = 3;

  private static final int LAYOUT_ACTIVITYBUYPLANCONFIRMATION = 4;

  private static final int LAYOUT_ACTIVITYBUYSUSCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYBUYSUSCRIPTIONCONFIRMATION = 6;

  private static final int LAYOUT_ACTIVITYCONFIRMPAYINSTORE = 7;

  private static final int LAYOUT_ACTIVITYCREDITCARD = 8;

  private static final int LAYOUT_ACTIVITYCREDITCARDFORM = 9;

  private static final int LAYOUT_ACTIVITYDISPLAYMODULES = 10;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 11;

  private static final int LAYOUT_ACTIVITYGETTOKEN = 12;

  /**
   * Number 13, used in the worked example on getDataBinder: R.layout.activity_home maps here, and
   * its case accepts only the tag "layout/activity_home_0".
   */
  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOYALTYCARD = 15;

  private static final int LAYOUT_ACTIVITYPAYPERSONALCREDIT = 16;

  private static final int LAYOUT_ACTIVITYPAYPERSONALCREDITCONFIRMATION = 17;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 18;

  private static final int LAYOUT_ACTIVITYPHONENUMBERS = 19;

  private static final int LAYOUT_ACTIVITYPLACESRECHARGE = 20;

  private static final int LAYOUT_ACTIVITYRECHARGE = 21;

  private static final int LAYOUT_ACTIVITYRECHARGECONFIRMATION = 22;

  private static final int LAYOUT_ACTIVITYRECOVERCODE = 23;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORDINAPP = 25;

  private static final int LAYOUT_ACTIVITYREGISTERLOYALTYCARD = 26;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 27;

  private static final int LAYOUT_ACTIVITYSIGNUP = 28;

  private static final int LAYOUT_ACTIVITYUPDATEBALANCE = 29;

  /**
   * From 30 on, the numbers cover spinner items, the toolbar, dialogs, fragments, list items and
   * rows. Only the pairing of each number with a resource id and with a switch case affects
   * behaviour; the order of the declarations does not.
   */
  private static final int LAYOUT_BUYPLANSPINNERITEM = 30;

  private static final int LAYOUT_DEFAULTTOOLBAR = 31;

  private static final int LAYOUT_DIALOGCONFIRMATIONPAYMENTPENDING = 32;

  private static final int LAYOUT_DIALOGEDITCARDNAME = 33;

  private static final int LAYOUT_DIALOGLOGIN = 34;

  private static final int LAYOUT_DIALOGLOYALTYCARDNOTSET = 35;

  private static final int LAYOUT_DIALOGLOYALTYPROMOTION = 36;

  private static final int LAYOUT_DIALOGMESSAGE = 37;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 38;

  /**
   * 39 is the highest number handled by the inline switch in getDataBinder; any layout numbered
   * above it is resolved by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGPROGRESS = 39;

  /**
   * 40 is the first number handled by internalGetViewDataBinding0 rather than by the inline
   * switch.
   */
  private static final int LAYOUT_DIALOGREGISTERCARDNAME = 40;

  private static final int LAYOUT_DIALOGSECURITYCODE = 41;

  private static final int LAYOUT_DIALOGSIGNUP = 42;

  private static final int LAYOUT_DIALOGSUCCESSFULBUYPLAN = 43;

  private static final int LAYOUT_DIALOGSUCCESSFULBUYSUSCRIPTION = 44;

  private static final int LAYOUT_DIALOGSUCCESSFULRECHARGE = 45;

  private static final int LAYOUT_DIALOGTERMS = 46;

  private static final int LAYOUT_DIALOGVALIDATEPASSWORD = 47;

  /**
   * Numbers 48 to 55 belong to fragment layouts, and all of them fall in the helper's half of the
   * range.
   */
  private static final int LAYOUT_FRAGMENTBALANCE = 48;

  private static final int LAYOUT_FRAGMENTBUYMODULE = 49;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 50;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 51;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 52;

  private static final int LAYOUT_FRAGMENTRECHARGE = 53;

  private static final int LAYOUT_FRAGMENTSUSCRIPTIONDETAIL = 54;

  private static final int LAYOUT_FRAGMENTSUSCRIPTIONS = 55;

  /**
   * Numbers 56 to 70 belong to item layouts, each with its own case in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMADDPAYMENTMETHOD = 56;

  private static final int LAYOUT_ITEMADDPHONE = 57;

  private static final int LAYOUT_ITEMAGREEMENT = 58;

  private static final int LAYOUT_ITEMBUYPLANS = 59;

  private static final int LAYOUT_ITEMBUYSUSCRIPTION = 60;

  private static final int LAYOUT_ITEMCOUNTER = 61;

  private static final int LAYOUT_ITEMCREDITCARD = 62;

  private static final int LAYOUT_ITEMLOYALTYCARD = 63;

  private static final int LAYOUT_ITEMLOYALTYPLAN = 64;

  private static final int LAYOUT_ITEMMODULES = 65;

  private static final int LAYOUT_ITEMPERSONALCREDIT = 66;

  private static final int LAYOUT_ITEMPHONENUMBER = 67;

  private static final int LAYOUT_ITEMPLAN = 68;

  private static final int LAYOUT_ITEMRECHARGE = 69;

  private static final int LAYOUT_ITEMROWPLANMODULE = 70;

  private static final int LAYOUT_LAYOUTCHANGEPASSWORDSUCCESS = 71;

  private static final int LAYOUT_ROWNOTIFICATIONCHILD = 72;

  private static final int LAYOUT_ROWNOTIFICATIONPARENT = 73;

  private static final int LAYOUT_ROWSUSCRIPTIONCHILD = 74;

  private static final int LAYOUT_ROWSUSCRIPTIONPARENT = 75;

  /**
   * This constant and the next one are paired, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch,
   * with spinner-item layouts whose resource and class names differ from the constant names. The
   * pairing decides behaviour, not the name.
   */
  private static final int LAYOUT_SORIANADROPDOWNSPINNERITEM = 76;

  private static final int LAYOUT_SORIANASPINNERITEM = 77;

  private static final int LAYOUT_TITLEBUYPLANSPINNERITEM = 78;

  /**
   * 79 is both the highest number and the count of layouts, and it matches the initial capacities
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WORKINGRECYCLER = 79;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its keys in a
   * sorted int array, searches it by binary search and avoids boxing. The capacity of 79 equals
   * the number of puts below, so the arrays never need to grow, and a key that is missing reads as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Runs when DataBinderMapperImpl is initialized, so the table is complete before any
    // getDataBinder call reads it. Each resource id appears once as a key and each internal number
    // once as a value, which keeps the mapping one-to-one in both directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_buy_plan, LAYOUT_ACTIVITYBUYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_buy_plan_confirmation, LAYOUT_ACTIVITYBUYPLANCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_buy_suscription, LAYOUT_ACTIVITYBUYSUSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_buy_suscription_confirmation, LAYOUT_ACTIVITYBUYSUSCRIPTIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_confirm_pay_in_store, LAYOUT_ACTIVITYCONFIRMPAYINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_credit_card, LAYOUT_ACTIVITYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_credit_card_form, LAYOUT_ACTIVITYCREDITCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_display_modules, LAYOUT_ACTIVITYDISPLAYMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_get_token, LAYOUT_ACTIVITYGETTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_loyalty_card, LAYOUT_ACTIVITYLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_pay_personal_credit, LAYOUT_ACTIVITYPAYPERSONALCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_pay_personal_credit_confirmation, LAYOUT_ACTIVITYPAYPERSONALCREDITCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_payment_methods, LAYOUT_ACTIVITYPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_phone_numbers, LAYOUT_ACTIVITYPHONENUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_places_recharge, LAYOUT_ACTIVITYPLACESRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_recharge_confirmation, LAYOUT_ACTIVITYRECHARGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_recover_code, LAYOUT_ACTIVITYRECOVERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_recover_password_in_app, LAYOUT_ACTIVITYRECOVERPASSWORDINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_register_loyalty_card, LAYOUT_ACTIVITYREGISTERLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.activity_update_balance, LAYOUT_ACTIVITYUPDATEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.buy_plan_spinner_item, LAYOUT_BUYPLANSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.default_toolbar, LAYOUT_DEFAULTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_confirmation_payment_pending, LAYOUT_DIALOGCONFIRMATIONPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_edit_card_name, LAYOUT_DIALOGEDITCARDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_log_in, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_loyalty_card_not_set, LAYOUT_DIALOGLOYALTYCARDNOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_loyalty_promotion, LAYOUT_DIALOGLOYALTYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_register_card_name, LAYOUT_DIALOGREGISTERCARDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_security_code, LAYOUT_DIALOGSECURITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_sign_up, LAYOUT_DIALOGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_successful_buy_plan, LAYOUT_DIALOGSUCCESSFULBUYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_successful_buy_suscription, LAYOUT_DIALOGSUCCESSFULBUYSUSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_successful_recharge, LAYOUT_DIALOGSUCCESSFULRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_terms, LAYOUT_DIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.dialog_validate_password, LAYOUT_DIALOGVALIDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_buy_module, LAYOUT_FRAGMENTBUYMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_suscription_detail, LAYOUT_FRAGMENTSUSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.fragment_suscriptions, LAYOUT_FRAGMENTSUSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_add_payment_method, LAYOUT_ITEMADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_add_phone, LAYOUT_ITEMADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_buy_plans, LAYOUT_ITEMBUYPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_buy_suscription, LAYOUT_ITEMBUYSUSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_counter, LAYOUT_ITEMCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_loyalty_card, LAYOUT_ITEMLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_loyalty_plan, LAYOUT_ITEMLOYALTYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_modules, LAYOUT_ITEMMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_personal_credit, LAYOUT_ITEMPERSONALCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_phone_number, LAYOUT_ITEMPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_plan, LAYOUT_ITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.item_row_plan_module, LAYOUT_ITEMROWPLANMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.layout_change_password_success, LAYOUT_LAYOUTCHANGEPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.row_notification_child, LAYOUT_ROWNOTIFICATIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.row_notification_parent, LAYOUT_ROWNOTIFICATIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.row_suscription_child, LAYOUT_ROWSUSCRIPTIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.row_suscription_parent, LAYOUT_ROWSUSCRIPTIONPARENT);
    // The two spinner-item resource ids here map to 76 and 77; the cases for those numbers test
    // tags built from these same layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.zenvenor_dropdown_spinner_item, LAYOUT_SORIANADROPDOWNSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.zenvenor_spinner_item, LAYOUT_SORIANASPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.title_buy_plan_spinner_item, LAYOUT_TITLEBUYPLANSPINNERITEM);
    // Last entry. A layout added to this table also needs a case in one of the two switches;
    // without one, the lookup would find it, both switches would miss, and the helper would return
    // null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvenor.sorianamovil.R.layout.working_recycler, LAYOUT_WORKINGRECYCLER);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.activity_home
   * looks up to 13 and, with the tag "layout/activity_home_0", returns an ActivityHomeBindingImpl.
   * With the tag "layout/activity_login_0", the same call throws IllegalArgumentException naming
   * activity_home and the received tag. A resource id absent from the table returns null without
   * the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any resource id this mapper does not list, because SparseIntArray.get falls
    // back to 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 79, so this test separates known layouts from unknown
    // ones exactly; a layout that is not listed skips the tag checks altogether.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed on to the helper, so both switches compare against the
      // same object.
      final Object tag = view.getTag();
      // A null tag is rejected before any case, so the equals calls below never see null. Each
      // string literal is the receiver of equals, so a tag of another type, such as an Integer,
      // simply fails the comparison and reaches that case's IllegalArgumentException.
      if(tag == null) {
        // The missing-tag path carries no layout name in its message. The wrong-tag path throws
        // the narrower IllegalArgumentException, which names both the layout and the received tag.
        throw new RuntimeException("view must have a tag");
      }
      // Handles internal numbers 1 to 39. Every case returns or throws, so control leaves this
      // switch normally only for numbers 40 to 79, which go to the helper.
      switch(localizedLayoutId) {
        // Each case has the same shape: one accepted tag of the form "layout/" plus the layout
        // name plus "_0", and one binding class built from the component and the root view.
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // This literal must equal the key stored for the same layout in InnerLayoutIdLookup.
          // Then "layout/activity_agreement_0" goes through getLayoutId to
          // R.layout.activity_agreement, looks up to 1, and is accepted here, so both directions
          // agree.
          if ("layout/activity_agreement_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing is cached or reused
            // between calls.
            return new ActivityAgreementBindingImpl(component, view);
          }
          // The concatenation turns tag into text through String.valueOf, so the message shows the
          // tag's toString whatever its type.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPLAN: {
          if ("layout/activity_buy_plan_0".equals(tag)) {
            return new ActivityBuyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPLANCONFIRMATION: {
          if ("layout/activity_buy_plan_confirmation_0".equals(tag)) {
            return new ActivityBuyPlanConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_plan_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYSUSCRIPTION: {
          if ("layout/activity_buy_suscription_0".equals(tag)) {
            return new ActivityBuySuscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_suscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYSUSCRIPTIONCONFIRMATION: {
          if ("layout/activity_buy_suscription_confirmation_0".equals(tag)) {
            return new ActivityBuySuscriptionConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_suscription_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPAYINSTORE: {
          if ("layout/activity_confirm_pay_in_store_0".equals(tag)) {
            return new ActivityConfirmPayInStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_pay_in_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARD: {
          if ("layout/activity_credit_card_0".equals(tag)) {
            return new ActivityCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARDFORM: {
          if ("layout/activity_credit_card_form_0".equals(tag)) {
            return new ActivityCreditCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYMODULES: {
          if ("layout/activity_display_modules_0".equals(tag)) {
            return new ActivityDisplayModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_modules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONE: {
          if ("layout/activity_edit_phone_0".equals(tag)) {
            return new ActivityEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETTOKEN: {
          if ("layout/activity_get_token_0".equals(tag)) {
            return new ActivityGetTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYCARD: {
          if ("layout/activity_loyalty_card_0".equals(tag)) {
            return new ActivityLoyaltyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_card is invalid. Received: " + tag);
        }
        // The tag is compared whole, so "layout/activity_pay_personal_credit_confirmation_0" fails
        // this case even though it begins with the same layout name; that tag is accepted only by
        // case 17.
        case  LAYOUT_ACTIVITYPAYPERSONALCREDIT: {
          if ("layout/activity_pay_personal_credit_0".equals(tag)) {
            return new ActivityPayPersonalCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_personal_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPERSONALCREDITCONFIRMATION: {
          if ("layout/activity_pay_personal_credit_confirmation_0".equals(tag)) {
            return new ActivityPayPersonalCreditConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_personal_credit_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODS: {
          if ("layout/activity_payment_methods_0".equals(tag)) {
            return new ActivityPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUMBERS: {
          if ("layout/activity_phone_numbers_0".equals(tag)) {
            return new ActivityPhoneNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACESRECHARGE: {
          if ("layout/activity_places_recharge_0".equals(tag)) {
            return new ActivityPlacesRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_places_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGECONFIRMATION: {
          if ("layout/activity_recharge_confirmation_0".equals(tag)) {
            return new ActivityRechargeConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERCODE: {
          if ("layout/activity_recover_code_0".equals(tag)) {
            return new ActivityRecoverCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_code is invalid. Received: " + tag);
        }
        // As with the personal-credit pair, "layout/activity_recover_password_in_app_0" does not
        // satisfy this case; it is accepted only by case 25, below.
        case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
          if ("layout/activity_recover_password_0".equals(tag)) {
            return new ActivityRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOVERPASSWORDINAPP: {
          if ("layout/activity_recover_password_in_app_0".equals(tag)) {
            return new ActivityRecoverPasswordInAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recover_password_in_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERLOYALTYCARD: {
          if ("layout/activity_register_loyalty_card_0".equals(tag)) {
            return new ActivityRegisterLoyaltyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if ("layout/activity_register_phone_0".equals(tag)) {
            return new ActivityRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEBALANCE: {
          if ("layout/activity_update_balance_0".equals(tag)) {
            return new ActivityUpdateBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_balance is invalid. Received: " + tag);
        }
        // Number 30 is the first non-activity layout, and the same exact-tag rule applies to
        // spinner items, the toolbar and dialogs.
        case  LAYOUT_BUYPLANSPINNERITEM: {
          if ("layout/buy_plan_spinner_item_0".equals(tag)) {
            return new BuyPlanSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_plan_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTTOOLBAR: {
          if ("layout/default_toolbar_0".equals(tag)) {
            return new DefaultToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATIONPAYMENTPENDING: {
          if ("layout/dialog_confirmation_payment_pending_0".equals(tag)) {
            return new DialogConfirmationPaymentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation_payment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCARDNAME: {
          if ("layout/dialog_edit_card_name_0".equals(tag)) {
            return new DialogEditCardNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_card_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_log_in_0".equals(tag)) {
            return new DialogLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOYALTYCARDNOTSET: {
          if ("layout/dialog_loyalty_card_not_set_0".equals(tag)) {
            return new DialogLoyaltyCardNotSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_card_not_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOYALTYPROMOTION: {
          if ("layout/dialog_loyalty_promotion_0".equals(tag)) {
            return new DialogLoyaltyPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        // The last inline case. Its throw ends the block, so a wrong tag for number 39 never
        // reaches the helper.
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
      }
      // The remaining layouts are resolved by the helper below
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; null marks the layout
    // as unknown to this mapper.
    return null;
  }

  /**
   * Applies the same exact-tag rule to internal numbers 40 to 79. It assumes a non-null tag,
   * because its only caller has already thrown on null; it does not check again.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases run from 40 to 79, matching the numbers that leave the inline switch without
    // returning or throwing.
    switch(internalId) {
        // For R.layout.dialog_register_card_name, the lookup gives 40; the inline switch has no
        // case 40, so the call arrives here, where only "layout/dialog_register_card_name_0" is
        // accepted.
        case LAYOUT_DIALOGREGISTERCARDNAME: {
          if ("layout/dialog_register_card_name_0".equals(tag)) {
            return new DialogRegisterCardNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_card_name is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSECURITYCODE: {
          if ("layout/dialog_security_code_0".equals(tag)) {
            return new DialogSecurityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_code is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSIGNUP: {
          if ("layout/dialog_sign_up_0".equals(tag)) {
            return new DialogSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_up is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUCCESSFULBUYPLAN: {
          if ("layout/dialog_successful_buy_plan_0".equals(tag)) {
            return new DialogSuccessfulBuyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_successful_buy_plan is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUCCESSFULBUYSUSCRIPTION: {
          if ("layout/dialog_successful_buy_suscription_0".equals(tag)) {
            return new DialogSuccessfulBuySuscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_successful_buy_suscription is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSUCCESSFULRECHARGE: {
          if ("layout/dialog_successful_recharge_0".equals(tag)) {
            return new DialogSuccessfulRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_successful_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTERMS: {
          if ("layout/dialog_terms_0".equals(tag)) {
            return new DialogTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGVALIDATEPASSWORD: {
          if ("layout/dialog_validate_password_0".equals(tag)) {
            return new DialogValidatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_validate_password is invalid. Received: " + tag);
        }
        // For example, R.layout.fragment_balance looks up to 48 and resolves here; the same root
        // tagged with any other string throws an IllegalArgumentException naming fragment_balance.
        case LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBUYMODULE: {
          if ("layout/fragment_buy_module_0".equals(tag)) {
            return new FragmentBuyModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_module is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOMELAYOUT: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSUSCRIPTIONDETAIL: {
          if ("layout/fragment_suscription_detail_0".equals(tag)) {
            return new FragmentSuscriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suscription_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSUSCRIPTIONS: {
          if ("layout/fragment_suscriptions_0".equals(tag)) {
            return new FragmentSuscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suscriptions is invalid. Received: " + tag);
        }
        // Number 56 opens the item layouts; each item binding is created the same way, one binding
        // per root view passed in.
        case LAYOUT_ITEMADDPAYMENTMETHOD: {
          if ("layout/item_add_payment_method_0".equals(tag)) {
            return new ItemAddPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_payment_method is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMADDPHONE: {
          if ("layout/item_add_phone_0".equals(tag)) {
            return new ItemAddPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_phone is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAGREEMENT: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBUYPLANS: {
          if ("layout/item_buy_plans_0".equals(tag)) {
            return new ItemBuyPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_plans is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBUYSUSCRIPTION: {
          if ("layout/item_buy_suscription_0".equals(tag)) {
            return new ItemBuySuscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_suscription is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCOUNTER: {
          if ("layout/item_counter_0".equals(tag)) {
            return new ItemCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_counter is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCREDITCARD: {
          if ("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLOYALTYCARD: {
          if ("layout/item_loyalty_card_0".equals(tag)) {
            return new ItemLoyaltyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loyalty_card is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLOYALTYPLAN: {
          if ("layout/item_loyalty_plan_0".equals(tag)) {
            return new ItemLoyaltyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loyalty_plan is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMODULES: {
          if ("layout/item_modules_0".equals(tag)) {
            return new ItemModulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modules is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPERSONALCREDIT: {
          if ("layout/item_personal_credit_0".equals(tag)) {
            return new ItemPersonalCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_credit is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHONENUMBER: {
          if ("layout/item_phone_number_0".equals(tag)) {
            return new ItemPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_number is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPLAN: {
          if ("layout/item_plan_0".equals(tag)) {
            return new ItemPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMROWPLANMODULE: {
          if ("layout/item_row_plan_module_0".equals(tag)) {
            return new ItemRowPlanModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_plan_module is invalid. Received: " + tag);
        }
        // Number 71 is the one layout whose name begins with "layout_", which gives its tag the
        // prefix "layout/layout_"; the whole string is still matched exactly.
        case LAYOUT_LAYOUTCHANGEPASSWORDSUCCESS: {
          if ("layout/layout_change_password_success_0".equals(tag)) {
            return new LayoutChangePasswordSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_change_password_success is invalid. Received: " + tag);
        }
        case LAYOUT_ROWNOTIFICATIONCHILD: {
          if ("layout/row_notification_child_0".equals(tag)) {
            return new RowNotificationChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_child is invalid. Received: " + tag);
        }
        case LAYOUT_ROWNOTIFICATIONPARENT: {
          if ("layout/row_notification_parent_0".equals(tag)) {
            return new RowNotificationParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_parent is invalid. Received: " + tag);
        }
        case LAYOUT_ROWSUSCRIPTIONCHILD: {
          if ("layout/row_suscription_child_0".equals(tag)) {
            return new RowSuscriptionChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_suscription_child is invalid. Received: " + tag);
        }
        case LAYOUT_ROWSUSCRIPTIONPARENT: {
          if ("layout/row_suscription_parent_0".equals(tag)) {
            return new RowSuscriptionParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_suscription_parent is invalid. Received: " + tag);
        }
        // Number 76 is paired with the dropdown spinner-item layout; the tag literal and the
        // constructed class come from the layout's own name, not from the constant's.
        case LAYOUT_SORIANADROPDOWNSPINNERITEM: {
          if ("layout/zenvenor_dropdown_spinner_item_0".equals(tag)) {
            return new ZenvenorDropdownSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zenvenor_dropdown_spinner_item is invalid. Received: " + tag);
        }
        case LAYOUT_SORIANASPINNERITEM: {
          if ("layout/zenvenor_spinner_item_0".equals(tag)) {
            return new ZenvenorSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zenvenor_spinner_item is invalid. Received: " + tag);
        }
        case LAYOUT_TITLEBUYPLANSPINNERITEM: {
          if ("layout/title_buy_plan_spinner_item_0".equals(tag)) {
            return new TitleBuyPlanSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_buy_plan_spinner_item is invalid. Received: " + tag);
        }
        // Number 79, the last case. Its tag must match the last key in InnerLayoutIdLookup,
        // "layout/working_recycler_0".
        case LAYOUT_WORKINGRECYCLER: {
          if ("layout/working_recycler_0".equals(tag)) {
            return new WorkingRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for working_recycler is invalid. Received: " + tag);
        }
    }
    // Not reached from getDataBinder with the current tables, since every number from 40 to 79 has
    // a case above that returns or throws; for any other int it gives the method a defined null
    // result.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; the tag is taken from the first
   * view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant, so an unknown resource id returns null here
    // as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries in views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout whose first view has a tag, control therefore
      // falls through to the null return, and the method's only effect is the null-tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id. For example, "layout/item_plan_0" gives
   * R.layout.item_plan, while "layout/item_plan_1" or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 straight away keeps a null tag away from the lookup; HashMap would accept a null
    // key, but it has no entry for one.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 79-entry map is
    // built on the first getLayoutId call rather than when the outer class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing; returning the Integer directly for an absent key
    // would throw NullPointerException. 0 is never a valid Android resource id, so it safely means
    // "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id, for example 19 gives "item", 31 gives
   * "presenter" and 0 gives "_all". Ids outside 0 to 39 find no entry, and SparseArray.get then
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, filling its 40 names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh mapper from the data binding base
   * adapters library; the initial capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a static nested class, it is
   * initialized on first use, separately from the outer class and from InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 40 matches the ids 0 to 39 put below; SparseArray would grow if more were
     * added, and the number only sizes its first arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is "_all", and the remaining names follow in character-code order. That is why
      // "itemText" comes before "itemplace": uppercase letters sort ahead of lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "agreement");
      sKeys.put(2, "amount");
      sKeys.put(3, "buttonTitle");
      sKeys.put(4, "cardBank");
      sKeys.put(5, "cardName");
      sKeys.put(6, "cardNumber");
      sKeys.put(7, "counterName");
      sKeys.put(8, "creditCard");
      sKeys.put(9, "creditCardName");
      sKeys.put(10, "disclaimer");
      sKeys.put(11, "emptyMessage");
      sKeys.put(12, "emptyResource");
      sKeys.put(13, "emptyTitle");
      sKeys.put(14, "errorMessage");
      sKeys.put(15, "errorResource");
      sKeys.put(16, "errorTitle");
      sKeys.put(17, "folio");
      sKeys.put(18, "isCreditCardPayment");
      sKeys.put(19, "item");
      sKeys.put(20, "itemText");
      sKeys.put(21, "itemplace");
      sKeys.put(22, "loyaltyCard");
      sKeys.put(23, "message");
      sKeys.put(24, "module");
      sKeys.put(25, "municipiopresenter");
      sKeys.put(26, "notification");
      sKeys.put(27, "numberHasLoyaltyCard");
      sKeys.put(28, "phoneNumber");
      sKeys.put(29, "plan");
      sKeys.put(30, "pointsToRemove");
      sKeys.put(31, "presenter");
      sKeys.put(32, "priceDiscount");
      sKeys.put(33, "rewardsCardNumber");
      sKeys.put(34, "state");
      // "suscripcion" (35) and "suscription" (36) are two distinct names with separate ids; a
      // lookup of one never returns the other.
      sKeys.put(35, "suscripcion");
      sKeys.put(36, "suscription");
      sKeys.put(37, "title");
      sKeys.put(38, "titlemessage");
      // "viewModel" is the last name, at 39. Since ids follow name order, a new name sorting
      // before it would shift the ids of every name after it.
      sKeys.put(39, "viewModel");
    }
  }

  /**
   * The tag-to-resource-id table used by getLayoutId. Together with the tag literals in the
   * switches, it inverts the mapping kept by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 79 up to a table of 128 entries with a resize threshold of 96,
     * so the 79 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key must be exactly the string tested in the matching switch case. Otherwise
      // getLayoutId could return a resource id for a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/activity_agreement_0", com.zenvenor.sorianamovil.R.layout.activity_agreement);
      sKeys.put("layout/activity_base_0", com.zenvenor.sorianamovil.R.layout.activity_base);
      sKeys.put("layout/activity_buy_plan_0", com.zenvenor.sorianamovil.R.layout.activity_buy_plan);
      sKeys.put("layout/activity_buy_plan_confirmation_0", com.zenvenor.sorianamovil.R.layout.activity_buy_plan_confirmation);
      sKeys.put("layout/activity_buy_suscription_0", com.zenvenor.sorianamovil.R.layout.activity_buy_suscription);
      sKeys.put("layout/activity_buy_suscription_confirmation_0", com.zenvenor.sorianamovil.R.layout.activity_buy_suscription_confirmation);
      sKeys.put("layout/activity_confirm_pay_in_store_0", com.zenvenor.sorianamovil.R.layout.activity_confirm_pay_in_store);
      sKeys.put("layout/activity_credit_card_0", com.zenvenor.sorianamovil.R.layout.activity_credit_card);
      sKeys.put("layout/activity_credit_card_form_0", com.zenvenor.sorianamovil.R.layout.activity_credit_card_form);
      sKeys.put("layout/activity_display_modules_0", com.zenvenor.sorianamovil.R.layout.activity_display_modules);
      sKeys.put("layout/activity_edit_phone_0", com.zenvenor.sorianamovil.R.layout.activity_edit_phone);
      sKeys.put("layout/activity_get_token_0", com.zenvenor.sorianamovil.R.layout.activity_get_token);
      sKeys.put("layout/activity_home_0", com.zenvenor.sorianamovil.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.zenvenor.sorianamovil.R.layout.activity_login);
      sKeys.put("layout/activity_loyalty_card_0", com.zenvenor.sorianamovil.R.layout.activity_loyalty_card);
      sKeys.put("layout/activity_pay_personal_credit_0", com.zenvenor.sorianamovil.R.layout.activity_pay_personal_credit);
      sKeys.put("layout/activity_pay_personal_credit_confirmation_0", com.zenvenor.sorianamovil.R.layout.activity_pay_personal_credit_confirmation);
      sKeys.put("layout/activity_payment_methods_0", com.zenvenor.sorianamovil.R.layout.activity_payment_methods);
      sKeys.put("layout/activity_phone_numbers_0", com.zenvenor.sorianamovil.R.layout.activity_phone_numbers);
      sKeys.put("layout/activity_places_recharge_0", com.zenvenor.sorianamovil.R.layout.activity_places_recharge);
      sKeys.put("layout/activity_recharge_0", com.zenvenor.sorianamovil.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_confirmation_0", com.zenvenor.sorianamovil.R.layout.activity_recharge_confirmation);
      sKeys.put("layout/activity_recover_code_0", com.zenvenor.sorianamovil.R.layout.activity_recover_code);
      sKeys.put("layout/activity_recover_password_0", com.zenvenor.sorianamovil.R.layout.activity_recover_password);
      sKeys.put("layout/activity_recover_password_in_app_0", com.zenvenor.sorianamovil.R.layout.activity_recover_password_in_app);
      sKeys.put("layout/activity_register_loyalty_card_0", com.zenvenor.sorianamovil.R.layout.activity_register_loyalty_card);
      sKeys.put("layout/activity_register_phone_0", com.zenvenor.sorianamovil.R.layout.activity_register_phone);
      sKeys.put("layout/activity_sign_up_0", com.zenvenor.sorianamovil.R.layout.activity_sign_up);
      sKeys.put("layout/activity_update_balance_0", com.zenvenor.sorianamovil.R.layout.activity_update_balance);
      sKeys.put("layout/buy_plan_spinner_item_0", com.zenvenor.sorianamovil.R.layout.buy_plan_spinner_item);
      sKeys.put("layout/default_toolbar_0", com.zenvenor.sorianamovil.R.layout.default_toolbar);
      sKeys.put("layout/dialog_confirmation_payment_pending_0", com.zenvenor.sorianamovil.R.layout.dialog_confirmation_payment_pending);
      sKeys.put("layout/dialog_edit_card_name_0", com.zenvenor.sorianamovil.R.layout.dialog_edit_card_name);
      sKeys.put("layout/dialog_log_in_0", com.zenvenor.sorianamovil.R.layout.dialog_log_in);
      sKeys.put("layout/dialog_loyalty_card_not_set_0", com.zenvenor.sorianamovil.R.layout.dialog_loyalty_card_not_set);
      sKeys.put("layout/dialog_loyalty_promotion_0", com.zenvenor.sorianamovil.R.layout.dialog_loyalty_promotion);
      sKeys.put("layout/dialog_message_0", com.zenvenor.sorianamovil.R.layout.dialog_message);
      sKeys.put("layout/dialog_privacy_policy_0", com.zenvenor.sorianamovil.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_progress_0", com.zenvenor.sorianamovil.R.layout.dialog_progress);
      // From here on, the keys belong to layouts numbered 40 to 79, which resolve in
      // internalGetViewDataBinding0; the table itself makes no such split.
      sKeys.put("layout/dialog_register_card_name_0", com.zenvenor.sorianamovil.R.layout.dialog_register_card_name);
      sKeys.put("layout/dialog_security_code_0", com.zenvenor.sorianamovil.R.layout.dialog_security_code);
      sKeys.put("layout/dialog_sign_up_0", com.zenvenor.sorianamovil.R.layout.dialog_sign_up);
      sKeys.put("layout/dialog_successful_buy_plan_0", com.zenvenor.sorianamovil.R.layout.dialog_successful_buy_plan);
      sKeys.put("layout/dialog_successful_buy_suscription_0", com.zenvenor.sorianamovil.R.layout.dialog_successful_buy_suscription);
      sKeys.put("layout/dialog_successful_recharge_0", com.zenvenor.sorianamovil.R.layout.dialog_successful_recharge);
      sKeys.put("layout/dialog_terms_0", com.zenvenor.sorianamovil.R.layout.dialog_terms);
      sKeys.put("layout/dialog_validate_password_0", com.zenvenor.sorianamovil.R.layout.dialog_validate_password);
      sKeys.put("layout/fragment_balance_0", com.zenvenor.sorianamovil.R.layout.fragment_balance);
      sKeys.put("layout/fragment_buy_module_0", com.zenvenor.sorianamovil.R.layout.fragment_buy_module);
      sKeys.put("layout/fragment_change_password_0", com.zenvenor.sorianamovil.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_home_layout_0", com.zenvenor.sorianamovil.R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_notifications_0", com.zenvenor.sorianamovil.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_recharge_0", com.zenvenor.sorianamovil.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_suscription_detail_0", com.zenvenor.sorianamovil.R.layout.fragment_suscription_detail);
      sKeys.put("layout/fragment_suscriptions_0", com.zenvenor.sorianamovil.R.layout.fragment_suscriptions);
      sKeys.put("layout/item_add_payment_method_0", com.zenvenor.sorianamovil.R.layout.item_add_payment_method);
      sKeys.put("layout/item_add_phone_0", com.zenvenor.sorianamovil.R.layout.item_add_phone);
      sKeys.put("layout/item_agreement_0", com.zenvenor.sorianamovil.R.layout.item_agreement);
      sKeys.put("layout/item_buy_plans_0", com.zenvenor.sorianamovil.R.layout.item_buy_plans);
      sKeys.put("layout/item_buy_suscription_0", com.zenvenor.sorianamovil.R.layout.item_buy_suscription);
      sKeys.put("layout/item_counter_0", com.zenvenor.sorianamovil.R.layout.item_counter);
      sKeys.put("layout/item_credit_card_0", com.zenvenor.sorianamovil.R.layout.item_credit_card);
      sKeys.put("layout/item_loyalty_card_0", com.zenvenor.sorianamovil.R.layout.item_loyalty_card);
      sKeys.put("layout/item_loyalty_plan_0", com.zenvenor.sorianamovil.R.layout.item_loyalty_plan);
      sKeys.put("layout/item_modules_0", com.zenvenor.sorianamovil.R.layout.item_modules);
      sKeys.put("layout/item_personal_credit_0", com.zenvenor.sorianamovil.R.layout.item_personal_credit);
      sKeys.put("layout/item_phone_number_0", com.zenvenor.sorianamovil.R.layout.item_phone_number);
      sKeys.put("layout/item_plan_0", com.zenvenor.sorianamovil.R.layout.item_plan);
      sKeys.put("layout/item_recharge_0", com.zenvenor.sorianamovil.R.layout.item_recharge);
      sKeys.put("layout/item_row_plan_module_0", com.zenvenor.sorianamovil.R.layout.item_row_plan_module);
      sKeys.put("layout/layout_change_password_success_0", com.zenvenor.sorianamovil.R.layout.layout_change_password_success);
      sKeys.put("layout/row_notification_child_0", com.zenvenor.sorianamovil.R.layout.row_notification_child);
      sKeys.put("layout/row_notification_parent_0", com.zenvenor.sorianamovil.R.layout.row_notification_parent);
      sKeys.put("layout/row_suscription_child_0", com.zenvenor.sorianamovil.R.layout.row_suscription_child);
      sKeys.put("layout/row_suscription_parent_0", com.zenvenor.sorianamovil.R.layout.row_suscription_parent);
      // These two spinner-item tags map to the resource ids that INTERNAL_LAYOUT_ID_LOOKUP sends
      // to 76 and 77.
      sKeys.put("layout/zenvenor_dropdown_spinner_item_0", com.zenvenor.sorianamovil.R.layout.zenvenor_dropdown_spinner_item);
      sKeys.put("layout/zenvenor_spinner_item_0", com.zenvenor.sorianamovil.R.layout.zenvenor_spinner_item);
      sKeys.put("layout/title_buy_plan_spinner_item_0", com.zenvenor.sorianamovil.R.layout.title_buy_plan_spinner_item);
      // The last of the 79 keys. It is put in the same order as INTERNAL_LAYOUT_ID_LOOKUP,
      // although a HashMap does not depend on insertion order.
      sKeys.put("layout/working_recycler_0", com.zenvenor.sorianamovil.R.layout.working_recycler);
    }
  }
}

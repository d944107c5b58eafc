/*
 * Backs a payment-method spinner. Each constructor turns a RechargeOptions into an ordered list of
 * PaymentMethodHolder rows, and getView and getDropDownView map each row's type to a label.
 * buildReference builds that list once. It always starts with a not-set row, then adds a
 * with-credit or loyalty-card row, an optional in-store row, the cards, an optional balance row
 * and an optional trailing other row. The caller reads the chosen row through getPositionObject
 * and checks it with isAValidSelection. showBuyWithBalance is read both while building and while
 * drawing the list.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ZenvenorDropdownSpinnerItemBinding;
import com.zenvenor.sorianamovil.databinding.ZenvenorSpinnerItemBinding;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.model.RechargeOptions;

import java.util.ArrayList;
import java.util.List;

public class BuyPlanPaymentMethodsAdapter extends ArrayAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Set only by the four-argument constructor and false otherwise. It decides whether balance
     * rows are added and whether a balance card gets a label.
     */
    private boolean showBuyWithBalance;
    /**
     * The spinner rows in display order; an index in this list is a spinner position.
     */
    private List<PaymentMethodHolder> reference;

    public BuyPlanPaymentMethodsAdapter(Context context, RechargeOptions rechargeOptions){
        // ArrayAdapter gets resource 0 and no objects; rows come from reference through the
        // overridden getCount, and views are inflated by hand.
        super(context, 0);
        this.layoutInflater = LayoutInflater.from(context);
        List<CreditCard> creditCardList = new ArrayList<>();
        LoyaltyCard loyaltyCard = rechargeOptions.getLoyaltyCard();
        // Gives [not set, loyalty card]: the empty card list, rechargeType -1 and payload 0 leave
        // out every other row, and showBuyWithBalance is still false.
        buildReference(creditCardList, loyaltyCard, -1, 0);
    }

    public BuyPlanPaymentMethodsAdapter(Context context, RechargeOptions rechargeOptions, int rechargeType){
        super(context, 0);
        this.layoutInflater = LayoutInflater.from(context);
        // rechargeType 1 puts a with-credit row at index 1, and anything else puts the loyalty row
        // there. Both calls add in-store and other rows, and balance-id cards from the list are
        // dropped because showBuyWithBalance is false.
        if(rechargeType == 1){
            buildReference(rechargeOptions.getCreditCards(), rechargeOptions.getLoyaltyCard(), 1, 1);
        }else{
            buildReference(rechargeOptions.getCreditCards(), rechargeOptions.getLoyaltyCard(), 0, 2);
        }
    }

    public BuyPlanPaymentMethodsAdapter(Context context, RechargeOptions rechargeOptions, boolean isBuyWithBalanceEnable, boolean hasCredit){
        super(context, 0);
        this.layoutInflater = LayoutInflater.from(context);
        // Must come before buildReference, which reads it.
        showBuyWithBalance = isBuyWithBalanceEnable;
        // With credit the list starts [not set, with credit, in store]; without it, [not set,
        // loyalty, in store]. When showBuyWithBalance is true, a balance-id card from the list is
        // inserted only in the credit case. Without credit it is skipped, leaving just the
        // generated balance row.
        if(hasCredit){
            buildReference(rechargeOptions.getCreditCards(), rechargeOptions.getLoyaltyCard(), 1, 3);
        }else{
            buildReference(rechargeOptions.getCreditCards(), rechargeOptions.getLoyaltyCard(), 0, 4);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZenvenorSpinnerItemBinding zenvenorSpinnerItemBinding;
        View view;
        // A non-null convertView was made by this method earlier, so its tag holds a
        // BaseItemHolder and the binding is reused instead of inflated again.
        if (convertView == null) {
            zenvenorSpinnerItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.zenvenor_spinner_item, parent, false);
            BaseItemHolder baseItemHolder = new BaseItemHolder(zenvenorSpinnerItemBinding);
            view = zenvenorSpinnerItemBinding.getRoot();
            view.setTag(baseItemHolder);
        }else{
            view = convertView;
            BaseItemHolder baseItemHolder = (BaseItemHolder) view.getTag();
            zenvenorSpinnerItemBinding = (ZenvenorSpinnerItemBinding) baseItemHolder.getBindObject();
        }

        PaymentMethodHolder pmh = reference.get(position);
        // A card whose id equals PAYMENT_TYPE_BALANCE shows its bare name, and other cards fill
        // spinner_option_credit_card with their name. The generated balance row has type
        // PAYMENT_TYPE_BALANCE and takes the balance_recharge case instead.
        switch (pmh.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_WITH_CREDIT:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_option_with_credit));
                break;
            case PaymentMethodHolder.PAYMENT_IN_STORE:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_option_in_store));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_option_loyalty_card));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_BALANCE:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.balance_recharge));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard creditCard = (CreditCard) pmh.getPaymentMethod();
                if(creditCard.getId() == PaymentMethodHolder.PAYMENT_TYPE_BALANCE){
                    if(showBuyWithBalance){
                        zenvenorSpinnerItemBinding.setItemText(creditCard.getName());
                    }
                }else{
                    zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_option_credit_card, creditCard.getName()));
                }
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                zenvenorSpinnerItemBinding.setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * Same labels as getView, case for case, on the dropdown layout. The two switches are separate
     * copies, so a label change has to be made in both.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ZenvenorDropdownSpinnerItemBinding itemBinding;
        View view;
        if(convertView == null){
            itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.zenvenor_dropdown_spinner_item, parent, false);
            DropDownItemHolder dropDownItemHolder = new DropDownItemHolder(itemBinding);
            view = itemBinding.getRoot();
            view.setTag(dropDownItemHolder);
        }else{
            view = convertView;
            DropDownItemHolder dropDownItemHolder = (DropDownItemHolder) view.getTag();
            itemBinding = (ZenvenorDropdownSpinnerItemBinding) dropDownItemHolder.getBindObject();
        }

        PaymentMethodHolder pmh = reference.get(position);
        switch (pmh.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_WITH_CREDIT:
                itemBinding.setItemText(getContext().getString(R.string.spinner_option_with_credit));
                break;
            case PaymentMethodHolder.PAYMENT_IN_STORE:
                itemBinding.setItemText(getContext().getString(R.string.spinner_option_in_store));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                itemBinding.setItemText(getContext().getString(R.string.spinner_option_loyalty_card));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_BALANCE:
                itemBinding.setItemText(getContext().getString(R.string.balance_recharge));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard creditCard = (CreditCard) pmh.getPaymentMethod();
                if(creditCard.getId() == PaymentMethodHolder.PAYMENT_TYPE_BALANCE) {
                    if(showBuyWithBalance){
                       itemBinding.setItemText(creditCard.getName());
                    }
                }else{
                    itemBinding.setItemText(getContext().getString(R.string.spinner_option_credit_card, creditCard.getName()));
                }
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                itemBinding.setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                itemBinding.setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public int getCount() {
        // reference is assigned in every constructor; the null check covers reads before that.
        return reference == null ? 0 : reference.size();
    }

    private void buildReference(List<CreditCard> creditCardList, LoyaltyCard loyaltyCard, int rechargeType, int payload){
        List<PaymentMethodHolder> temp = new ArrayList<>();
        PaymentMethodHolder pmh = new PaymentMethodHolder(false);
        // Index 0 is always the not-set row, which is why getPositionObject returns null for
        // position 0.
        temp.add(pmh); //Adding default id 0 not set item
        // The with-credit row and the loyalty row exclude each other, so index 1 holds one or the
        // other.
        if(rechargeType == 1){
            pmh = new PaymentMethodHolder(1);
            temp.add(pmh);
        }

        if(rechargeType != 1){
            //Loyalty card item, with an empty card when none is given.
            pmh = new PaymentMethodHolder(loyaltyCard == null ? new LoyaltyCard((String) null) : loyaltyCard);
            temp.add(pmh);
        }

        // Only whether payload is zero matters here and below: any nonzero value adds the in-store
        // row and the trailing other row.
        if(payload != 0) {
            pmh = new PaymentMethodHolder(); //Payment in store for limited payment methods spinner.
            temp.add(pmh);
        }

        if(creditCardList != null && !creditCardList.isEmpty()){
            for(CreditCard creditCard : creditCardList){
                // Cards with the balance id never go to the end of the list; when
                // showBuyWithBalance is on, they are inserted at a fixed index. Example with
                // credit and cards A (id 5) and B (id -1): [not set, credit, in store] becomes
                // [not set, credit, in store, A]. B then goes in at index 2, giving [not set,
                // credit, B, in store, A], and the balance and other rows follow.
                if(creditCard.getId() == PaymentMethodHolder.PAYMENT_TYPE_BALANCE){
                    if(showBuyWithBalance){
                        if(rechargeType == 1){
                            temp.add(2, new PaymentMethodHolder(creditCard));
                        }else if(rechargeType == PaymentMethodHolder.PAYMENT_TYPE_BALANCE){
                            temp.add(1, new PaymentMethodHolder(creditCard));
                        }
                    }
                }else {
                    pmh = new PaymentMethodHolder(creditCard);
                    temp.add(pmh);
                }
            }
        }

        if(showBuyWithBalance){
            CreditCard creditCard = new CreditCard(getContext().getString(R.string.balance_recharge), "");
            // Gets the balance id so it compares like a balance card. Its type is then changed
            // from the card type the constructor sets to PAYMENT_TYPE_BALANCE, so the views label
            // it with balance_recharge.
            creditCard.setId(PaymentMethodHolder.PAYMENT_TYPE_BALANCE);
            PaymentMethodHolder paymentMethod = new PaymentMethodHolder(creditCard);
            paymentMethod.setPaymentMethodType(PaymentMethodHolder.PAYMENT_TYPE_BALANCE);
            temp.add(paymentMethod);
        }

        if(payload != 0) {
            pmh = new PaymentMethodHolder(true); //Placeholder null payment method for "other" item.
            temp.add(pmh);
        }
        reference = temp;
    }

    public PaymentMethodHolder getPositionObject(int position){
        // Position 0 (the not-set row) and negative positions give null; a position at or past
        // getCount throws from List.get.
        if(position > 0){
            return reference.get(position);
        }else{
            return null;
        }
    }

    private class BaseItemHolder extends BindViewHolder<ZenvenorSpinnerItemBinding>{
        public BaseItemHolder(ZenvenorSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }

    private class DropDownItemHolder extends BindViewHolder<ZenvenorDropdownSpinnerItemBinding>{
        public DropDownItemHolder(ZenvenorDropdownSpinnerItemBinding bindObject) {
            super(bindObject);
        }
    }

    /**
     * Pairs a payment object with its type code. Rows with no object (not set, other, in store,
     * with credit) keep paymentMethod null.
     */
    public class PaymentMethodHolder {

        public static final int PAYMENT_NOT_SET = 0; //Default value on spinner start.
        public static final int PAYMENT_TYPE_CREDIT_CARD = 2; //Payment with credit card.
        public static final int PAYMENT_TYPE_LOYALTY_CARD = 1; //Payment with loyalty card.
        public static final int PAYMENT_TYPE_OTHER = 3; //Placeholder indicating un-selectable value. Just to add an "Other..." spinner footer.
        public static final int PAYMENT_TYPE_BALANCE = -1; //Pago con saldo.
        public static final int PAYMENT_IN_STORE = -2; //Pago en tienda.
        public static final int PAYMENT_WITH_CREDIT = -3; //Pago con credito.

        private Object paymentMethod;
        private int paymentMethodType;

        public PaymentMethodHolder(CreditCard creditCard){
            this.paymentMethod = creditCard;
            this.paymentMethodType = PAYMENT_TYPE_CREDIT_CARD;
        }

        public PaymentMethodHolder(LoyaltyCard loyaltyCard){
            this.paymentMethod = loyaltyCard;
            this.paymentMethodType = PAYMENT_TYPE_LOYALTY_CARD;
        }

        public PaymentMethodHolder(boolean defaultValue){
            this.paymentMethodType = defaultValue ? 3 : PAYMENT_NOT_SET; //"Other" item or not set item depending on param.
            this.paymentMethod = null;
        }

        public  PaymentMethodHolder(){
            this.paymentMethodType = PAYMENT_IN_STORE;
            this.paymentMethod = null;
        }

        /**
         * The argument is not read; every holder built this way is a with-credit row.
         */
        public PaymentMethodHolder(int rechargeType){
            this.paymentMethodType = PAYMENT_WITH_CREDIT;
            this.paymentMethod = null;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentMethodType() {
            return paymentMethodType;
        }

        /**
         * buildReference uses it to turn the generated balance card into a PAYMENT_TYPE_BALANCE
         * row.
         */
        public void setPaymentMethodType(int paymentMethodType){
            this.paymentMethodType = paymentMethodType;
        }

        /**
         * Not-set and "other" are never valid. A loyalty card counts only with a non-empty number;
         * the balance item and balance cards from the card list count.
         */
        public boolean isAValidSelection(){
            // The cast relies on loyalty rows always carrying a LoyaltyCard; buildReference
            // substitutes an empty one for null.
            return paymentMethodType == PAYMENT_TYPE_CREDIT_CARD || paymentMethodType == PAYMENT_TYPE_BALANCE || paymentMethodType == PAYMENT_IN_STORE || paymentMethodType == PAYMENT_WITH_CREDIT ||
                    (paymentMethodType == PAYMENT_TYPE_LOYALTY_CARD && !TextUtils.isEmpty(((LoyaltyCard) paymentMethod).getNumber()));
        }
    }

}

/*
 * Turns a RechargeOptions into an ordered list of payment choices and shows them in a spinner.
 * Each constructor calls buildReference once, which fills reference with PaymentMethodHolder
 * entries. getCount, getView and getDropDownView then read that list by position, so the items
 * held by the ArrayAdapter superclass stay empty. Both view methods pick their text from each
 * entry's type, and getPositionObject hands the selected entry back so callers can test it with
 * isAValidSelection. Which entries appear depends on the constructor used and on
 * showBuyWithBalance.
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

public class RechargePaymentMethodsAdapter extends ArrayAdapter {

    /**
     * Entries in display order, with the not-set placeholder always at index 0. Only
     * buildReference assigns it, and only constructors call that, so the list is fixed for the
     * adapter's lifetime.
     */
    private List<PaymentMethodHolder> reference;
    private LayoutInflater layoutInflater;
    /**
     * Controls whether cards with id -1 are listed and labelled. It stays false unless the
     * four-argument constructor sets it.
     */
    private boolean showBuyWithBalance;

    /**
     * Builds [not set, loyalty card] only: the card list is empty, flag -1 means no with-credit
     * entry, and second 0 leaves out both in store and other. A null loyalty card is replaced by a
     * LoyaltyCard built from a null string.
     */
    public RechargePaymentMethodsAdapter(Context context, RechargeOptions options) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        buildReference(new ArrayList<>(), options.getLoyaltyCard(), -1, 0);
    }

    /**
     * flag 1 yields [not set, with credit, in store, cards..., other], and any other flag yields
     * [not set, loyalty card, in store, cards..., other]. Cards with id -1 are always left out
     * here because showBuyWithBalance is still false.
     */
    public RechargePaymentMethodsAdapter(Context context, RechargeOptions options, int flag) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        if (flag == 1) {
            buildReference(options.getCreditCards(), options.getLoyaltyCard(), 1, 1);
        } else {
            buildReference(options.getCreditCards(), options.getLoyaltyCard(), 0, 2);
        }
    }

    public RechargePaymentMethodsAdapter(Context context, RechargeOptions options, boolean showBalance, boolean buyWithCredit) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        // Must be assigned before buildReference, which reads it to decide whether cards with id
        // -1 are kept. With buyWithCredit such a card is inserted at index 2, just after with
        // credit. Without it (flag 0) the card is dropped even when showBalance is true.
        showBuyWithBalance = showBalance;
        if (buyWithCredit) {
            buildReference(options.getCreditCards(), options.getLoyaltyCard(), 1, 3);
        } else {
            buildReference(options.getCreditCards(), options.getLoyaltyCard(), 0, 4);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseItemHolder holder;
        // A new binding is inflated only when no recycled view is offered. The holder is kept in
        // the view tag so a reused view fetches it instead of inflating again.
        if (convertView == null) {
            final ZenvenorSpinnerItemBinding binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.zenvenor_spinner_item,
                    parent,
                    false);
            holder = new BaseItemHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BaseItemHolder) convertView.getTag();
        }

        PaymentMethodHolder tmp = reference.get(position);
        switch (tmp.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_loyalty_card));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard tmpCa = (CreditCard) tmp.getPaymentMethod();
                // A card with id -1 shows its bare name, and only when showBuyWithBalance is set;
                // otherwise this call sets no text. Other cards use the credit card format string
                // filled with the card name.
                if (tmpCa.getId() == -1) {
                    if (showBuyWithBalance) {
                        holder.getBindObject().setItemText(tmpCa.getName());
                    }
                } else {
                    holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_credit_card, tmpCa.getName()));
                }
                break;
            case PaymentMethodHolder.PAYMENT_IN_STORE:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_in_store));
                break;
            case PaymentMethodHolder.PAYMENT_WITH_CREDIT:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_with_credit));
                break;
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final DropDownItemHolder holder;
        // Same recycling as getView but with the drop-down layout and its own holder type, so the
        // two kinds of view never share a tag type.
        if (convertView == null) {
            final ZenvenorDropdownSpinnerItemBinding binding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.zenvenor_dropdown_spinner_item,
                    parent,
                    false);
            holder = new DropDownItemHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (DropDownItemHolder) convertView.getTag();
        }

        PaymentMethodHolder tmp = reference.get(position);
        // Labels match getView case for case, so the closed spinner and its open list show the
        // same text for a position.
        switch (tmp.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_loyalty_card));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard tmpCa = (CreditCard) tmp.getPaymentMethod();
                if (tmpCa.getId() == -1) {
                    if (showBuyWithBalance) {
                        holder.getBindObject().setItemText(tmpCa.getName());
                    }
                } else {
                    holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_credit_card, tmpCa.getName()));
                }
                break;
            case PaymentMethodHolder.PAYMENT_IN_STORE:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_in_store));
                break;
            case PaymentMethodHolder.PAYMENT_WITH_CREDIT:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_with_credit));
                break;
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Backs both view methods in place of the superclass's own item count.
        return reference == null ? 0 : reference.size();
    }

    /**
     * flag picks the second entry: 1 gives with credit, anything else a loyalty card. flag also
     * places id -1 cards: index 2 for 1, index 1 for -1, dropped otherwise. Any nonzero second
     * adds in store after the second entry and other at the end. Example with flag 0, second 2 and
     * cards A and B: [not set, loyalty, in store, A, B, other].
     */
    private void buildReference(List<CreditCard> creditCards, LoyaltyCard loyaltyCard, int flag, int second) {
        List<PaymentMethodHolder> tmp = new ArrayList<>();


        tmp.add(new PaymentMethodHolder(false));

        // The int argument selects the PaymentMethodHolder(int) constructor, which ignores its
        // value, so this entry has type PAYMENT_WITH_CREDIT.
        if (flag == 1)
            tmp.add(new PaymentMethodHolder(PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD));

        if (flag != 1)
            tmp.add(new PaymentMethodHolder(loyaltyCard == null ? new LoyaltyCard((String) null) : loyaltyCard));

        if (second != 0)
            tmp.add(new PaymentMethodHolder());

        // Regular cards are appended in list order. An id -1 card is inserted at a fixed index
        // instead. Example with flag 1 and cards A, balance card X, B: [not set, with credit, in
        // store, A], then X at index 2, then B gives [not set, with credit, X, in store, A, B],
        // before other is added.
        if (creditCards != null && !creditCards.isEmpty()) {
            for (CreditCard card : creditCards) {
                if (card.getId() == -1) {
                    if (showBuyWithBalance) {
                        if (flag == 1) {
                            tmp.add(2, new PaymentMethodHolder(card));
                        } else if (flag == -1) {
                            tmp.add(1, new PaymentMethodHolder(card));
                        }
                    }
                } else {
                    tmp.add(new PaymentMethodHolder(card));
                }
            }
        }

        if (showBuyWithBalance) {
            CreditCard card = new CreditCard(getContext().getString(R.string.balance_recharge), "");
            card.setId(-1);
            PaymentMethodHolder pay = new PaymentMethodHolder(card);
            pay.setPaymentMethodType(-1);
        }

        // Other always comes after every card.
        if (second != 0)
            tmp.add(new PaymentMethodHolder(true));

        reference = tmp;
    }

    /**
     * Index 0 is the not-set placeholder, so it gives null, as does any negative position. A
     * position at or beyond getCount throws from List.get.
     */
    public RechargePaymentMethodsAdapter.PaymentMethodHolder getPositionObject(int position) {
        if (position > 0) {
            return reference.get(position);
        }
        return null;
    }

    /**
     * Tags one spinner entry with a type code and, for cards, the card object. Each overloaded
     * constructor fixes the type, so the argument's static type decides which entry is made. It is
     * an inner class, so it can only be created through an adapter instance.
     */
    public class PaymentMethodHolder {
        public static final int PAYMENT_TYPE_BALANCE = -1;
        public static final int PAYMENT_IN_STORE = -2;
        public static final int PAYMENT_WITH_CREDIT = -3;
        public static final int PAYMENT_NOT_SET = 0;
        public static final int PAYMENT_TYPE_LOYALTY_CARD = 1;
        public static final int PAYMENT_TYPE_CREDIT_CARD = 2;
        public static final int PAYMENT_TYPE_OTHER = 3;


        private int paymentMethodType;
        /**
         * Holds a LoyaltyCard or CreditCard for those types and null for the rest. Callers cast it
         * according to paymentMethodType.
         */
        private Object paymentMethod;

        public PaymentMethodHolder(LoyaltyCard loyaltyCard) {
            paymentMethodType = PAYMENT_TYPE_LOYALTY_CARD;
            paymentMethod = loyaltyCard;
        }

        public PaymentMethodHolder(CreditCard creditCard) {
            paymentMethodType = PAYMENT_TYPE_CREDIT_CARD;
            paymentMethod = creditCard;
        }

        /**
         * true makes the trailing other entry, false the leading not-set placeholder.
         */
        public PaymentMethodHolder(boolean value) {
            paymentMethodType = value ? PAYMENT_TYPE_OTHER : PAYMENT_NOT_SET;
            paymentMethod = null;
        }

        public PaymentMethodHolder() {
            paymentMethodType = PAYMENT_IN_STORE;
            paymentMethod = null;
        }

        public PaymentMethodHolder(int value) {
            paymentMethodType = PAYMENT_WITH_CREDIT;
            paymentMethod = null;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentMethodType() {
            return paymentMethodType;
        }

        public void setPaymentMethodType(int paymentMethodType) {
            this.paymentMethodType = paymentMethodType;
        }

        /**
         * Not set and other are never valid. A loyalty card counts only when its number is neither
         * null nor empty. That branch casts paymentMethod, so it must hold a LoyaltyCard.
         */
        public boolean isAValidSelection() {
            return paymentMethodType == PAYMENT_TYPE_CREDIT_CARD ||
                    paymentMethodType == PAYMENT_IN_STORE ||
                    paymentMethodType == PAYMENT_WITH_CREDIT ||
                    (paymentMethodType == PAYMENT_TYPE_LOYALTY_CARD &&
                            !TextUtils.isEmpty(((LoyaltyCard) paymentMethod).getNumber()));
        }
    }

    /**
     * Wraps the closed-spinner binding so it can be stored in and read back from the view tag.
     */
    private class BaseItemHolder extends BindViewHolder<ZenvenorSpinnerItemBinding> {

        public BaseItemHolder(ZenvenorSpinnerItemBinding binding) {
            super(binding);
        }
    }

    private class DropDownItemHolder extends BindViewHolder<ZenvenorDropdownSpinnerItemBinding> {

        public DropDownItemHolder(ZenvenorDropdownSpinnerItemBinding binding) {
            super(binding);
        }
    }
}

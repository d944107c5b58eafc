/*
 * Lists a user's credit cards in a spinner for choosing a payment method, between a not-set
 * placeholder and an other entry. Both constructors call buildReference once with the cards from
 * RechargeOptions. getCount, getView and getDropDownView then serve rows from the resulting
 * reference list instead of the ArrayAdapter's empty store. Each view method reuses a holder
 * stored in the view tag and sets text by entry type. getPositionObject returns the picked entry,
 * or null for the placeholder; for entries built here, isAValidSelection is true only for cards.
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

public class RechargeSuscriptionsMethodsAdapter extends ArrayAdapter {

    /**
     * Entries in display order. They are assigned once by buildReference from a constructor.
     */
    private List<PaymentMethodHolder> reference;
    private LayoutInflater layoutInflater;
    private boolean isSuscription;

    public RechargeSuscriptionsMethodsAdapter(Context context, RechargeOptions options) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        buildReference(options.getCreditCards(), options.getLoyaltyCard());
    }

    /**
     * Builds the same list as the two-argument constructor; it also stores the suscription flag.
     */
    public RechargeSuscriptionsMethodsAdapter(Context context, RechargeOptions options, boolean suscription) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
        isSuscription = suscription;
        buildReference(options.getCreditCards(), options.getLoyaltyCard());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseItemHolder holder;
        if (convertView == null) {
            // A binding is inflated only for a fresh view. Recycled views return their holder from
            // the tag.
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
        // Cases cover all three types that buildReference creates, so every row receives text.
        switch (tmp.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard tmpCa = (CreditCard) tmp.getPaymentMethod();
                // Card rows use the credit card format string filled with the card name.
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_credit_card, tmpCa.getName()));
                break;
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final DropDownItemHolder holder;
        if (convertView == null) {
            // Same recycling as getView, using the drop-down layout and its own holder type.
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
        // Same labels as getView, so the closed spinner and the open list agree.
        switch (tmp.getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_NOT_SET:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_not_set_payment_method));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_OTHER:
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_other));
                break;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                CreditCard tmpCa = (CreditCard) tmp.getPaymentMethod();
                holder.getBindObject().setItemText(getContext().getString(R.string.spinner_option_credit_card, tmpCa.getName()));
                break;
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Backs both view methods in place of the superclass count.
        return reference == null ? 0 : reference.size();
    }

    /**
     * Always yields the not-set placeholder first and other last, with no in-store, loyalty or
     * with-credit entries.
     */
    private void buildReference(List<CreditCard> creditCards, LoyaltyCard loyaltyCard) {
        List<PaymentMethodHolder> tmp = new ArrayList<>();


        tmp.add(new PaymentMethodHolder(false));

        if (creditCards != null && !creditCards.isEmpty()) {
            for (CreditCard card : creditCards) {
                // Cards are filtered by token rather than by id: any card whose token is "-1" is
                // left out. Each card must have a non-null token, since equalsIgnoreCase is called
                // on it. Example: tokens t1, -1, t2 give [not set, t1, t2, other], so getCount
                // returns 4.
                if (!card.getToken().equalsIgnoreCase("-1")) {
                    tmp.add(new PaymentMethodHolder(card));
                }
            }
        }

        tmp.add(new PaymentMethodHolder(true));

        reference = tmp;
    }

    /**
     * Position 0, the placeholder, and negative positions give null. Positions past the end throw
     * from List.get.
     */
    public RechargeSuscriptionsMethodsAdapter.PaymentMethodHolder getPositionObject(int position) {
        if (position > 0) {
            return reference.get(position);
        }
        return null;
    }

    /**
     * Pairs an entry type code with the card object for card entries. Only the two constructors
     * set the type, which never changes afterwards.
     */
    public class PaymentMethodHolder {

        public static final int PAYMENT_TYPE_BALANCE = -1;
        public static final int PAYMENT_IN_STORE = -2;
        public static final int PAYMENT_NOT_SET = 0;
        public static final int PAYMENT_TYPE_LOYALTY_CARD = 1;
        public static final int PAYMENT_TYPE_CREDIT_CARD = 2;
        public static final int PAYMENT_TYPE_OTHER = 3;


        private int paymentMethodType;
        private Object paymentMethod;

        public PaymentMethodHolder(CreditCard creditCard) {
            paymentMethodType = PAYMENT_TYPE_CREDIT_CARD;
            paymentMethod = creditCard;
        }

        /**
         * true gives the trailing other entry, false the leading placeholder. Neither carries a
         * payment object.
         */
        public PaymentMethodHolder(boolean value) {
            paymentMethodType = value ? PAYMENT_TYPE_OTHER : PAYMENT_NOT_SET;
            paymentMethod = null;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentMethodType() {
            return paymentMethodType;
        }

        /**
         * Not set and other never match. The loyalty branch casts paymentMethod and treats a null
         * or empty number as invalid.
         */
        public boolean isAValidSelection() {
            return paymentMethodType == PAYMENT_TYPE_CREDIT_CARD ||
                    paymentMethodType == PAYMENT_IN_STORE ||
                    (paymentMethodType == PAYMENT_TYPE_LOYALTY_CARD &&
                            !TextUtils.isEmpty(((LoyaltyCard) paymentMethod).getNumber()));
        }
    }

    /**
     * Holder for the closed-spinner binding, kept in the view tag.
     */
    private class BaseItemHolder extends BindViewHolder<ZenvenorSpinnerItemBinding> {

        public BaseItemHolder(ZenvenorSpinnerItemBinding binding) {
            super(binding);
        }
    }

    /**
     * Holder for the drop-down binding, kept apart from the closed-spinner holder.
     */
    private class DropDownItemHolder extends BindViewHolder<ZenvenorDropdownSpinnerItemBinding> {

        public DropDownItemHolder(ZenvenorDropdownSpinnerItemBinding binding) {
            super(binding);
        }
    }
}

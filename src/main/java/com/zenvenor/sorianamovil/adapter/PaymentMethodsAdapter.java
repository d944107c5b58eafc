/*
 * Shows a customer's payment methods in a RecyclerView: an optional loyalty card first, then any
 * credit cards, then one trailing "add payment method" row. The constructor flattens these inputs
 * into a list of PaymentMethodHolder entries. getItemViewType maps each entry's type to a view
 * type, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder casts
 * the entry's payload back to its model class. Each binding gets the adapter as its presenter, and
 * the click methods pass events on to an optional AdapterCallback. The entry list is built once in
 * the constructor, and no method here rebuilds it.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemAddPaymentMethodBinding;
import com.zenvenor.sorianamovil.databinding.ItemCreditCardBinding;
import com.zenvenor.sorianamovil.databinding.ItemLoyaltyCardBinding;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.LoyaltyCard;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * RecyclerView pools and reuses holders by these values, so each layout needs its own distinct
     * constant.
     */
    private static final int VIEW_TYPE_LOYALTY_CARD = 1;
    private static final int VIEW_TYPE_CREDIT_CARD = 2;
    private static final int VIEW_TYPE_ADD_CARD = 3;

    /**
     * Fixed at construction, and later decides whether adding a loyalty card is offered.
     */
    private boolean hasLoyaltyCard;

    private LayoutInflater layoutInflater;
    /**
     * One entry per row in display order; the adapter reads its row count and row types from this
     * list, not from the constructor arguments.
     */
    private List<PaymentMethodHolder> positionReference;

    private AdapterCallback adapterCallback;

    /**
     * Either argument may be null; a null loyalty card omits that row, and a null or empty card
     * list omits the card rows.
     */
    public PaymentMethodsAdapter(List<CreditCard> creditCards, LoyaltyCard loyaltyCard, Context context) {
        layoutInflater = LayoutInflater.from(context);
        hasLoyaltyCard = loyaltyCard != null;
        buildReference(creditCards, loyaltyCard);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOYALTY_CARD: {
                ItemLoyaltyCardBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_loyalty_card, parent, false);
                return new LoyaltyCardHolder(binding);
            }
            case VIEW_TYPE_CREDIT_CARD: {
                ItemCreditCardBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_credit_card, parent, false);
                return new CreditCardHolder(binding);
            }
            case VIEW_TYPE_ADD_CARD: {
                ItemAddPaymentMethodBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_add_payment_method, parent, false);
                return new AddCardHolder(binding);
            }
            default: {
                throw new IllegalArgumentException("Invalid view type: " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row data comes from the same position index that getItemViewType used, so the cast below
        // matches what that entry holds.
        PaymentMethodHolder reference = positionReference.get(position);
        // The holder cast in each branch assumes RecyclerView passes a holder made by
        // onCreateViewHolder for this same view type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_LOYALTY_CARD: {
                LoyaltyCardHolder loyaltyCardHolder = (LoyaltyCardHolder) holder;
                ItemLoyaltyCardBinding binding = loyaltyCardHolder.bindObject;
                binding.setPresenter(this);
                // The payload is an Object, so the cast relies on the loyalty view type only being
                // produced for entries built from a LoyaltyCard.
                binding.setLoyaltyCard((LoyaltyCard) reference.getPaymentMethod());
                break;
            }
            case VIEW_TYPE_CREDIT_CARD: {
                CreditCardHolder creditCardHolder = (CreditCardHolder) holder;
                ItemCreditCardBinding binding = creditCardHolder.bindObject;
                binding.setPresenter(this);
                CreditCard creditCard = (CreditCard) reference.getPaymentMethod();
                binding.setCreditCard(creditCard);
                // The number text is the card_mask string resource formatted with the card's name,
                // set directly on the view after the card is bound.
                binding.txtCreditCardNumber.setText(layoutInflater.getContext().getString(R.string.card_mask, creditCard.getName()));
                break;
            }
            case VIEW_TYPE_ADD_CARD: {
                AddCardHolder addCardHolder = (AddCardHolder) holder;
                ItemAddPaymentMethodBinding binding = addCardHolder.bindObject;
                binding.setPresenter(this);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type for position: " + position);
        }
    }

    @Override
    public int getItemCount() {
        if (positionReference == null) return 0;
        return positionReference.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holder type constants and view type constants have the same numbers but are separate
        // sets, so this switch converts between them explicitly.
        switch (positionReference.get(position).getPaymentMethodType()) {
            case PaymentMethodHolder.PAYMENT_TYPE_LOYALTY_CARD:
                return VIEW_TYPE_LOYALTY_CARD;
            case PaymentMethodHolder.PAYMENT_TYPE_CREDIT_CARD:
                return VIEW_TYPE_CREDIT_CARD;
            case PaymentMethodHolder.PAYMENT_TYPE_ADD:
                return VIEW_TYPE_ADD_CARD;
            default:
                throw new IllegalArgumentException("Invalid view type for position: " + position);
        }
    }

    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Public so the bound layouts can reach it through the presenter variable; clicks made before
     * setAdapterCallback are dropped.
     */
    public void onClickedCreditCard(CreditCard creditCard) {
        if (adapterCallback != null) adapterCallback.onViewCreditCard(creditCard);
    }

    public void onClickedLoyaltyCard(LoyaltyCard loyaltyCard) {
        if (adapterCallback != null) adapterCallback.onViewLoyaltyCard(loyaltyCard);
    }

    /**
     * Agregar una nueva forma de pago
     */
    public void onAddPaymentMethod() {
        // Passes true only when no loyalty card was given at construction, so the add flow can
        // offer a loyalty card only if the customer does not already have one.
        if (adapterCallback != null) adapterCallback.onAddPaymentMethod(!hasLoyaltyCard);
    }

    /**
     * Construir la referencia de posiciones en el adapter
     */
    private void buildReference(List<CreditCard> creditCards, LoyaltyCard loyaltyCard) {
        // Example: a loyalty card and two credit cards give positions 0 (loyalty), 1–2 (cards in
        // list order) and 3 (add), for a count of 4; with both inputs null, only the add row
        // remains.
        List<PaymentMethodHolder> holders = new ArrayList<>();
        if (loyaltyCard != null) holders.add(new PaymentMethodHolder(loyaltyCard));
        if (creditCards != null && !creditCards.isEmpty()) {
            for (CreditCard creditCard : creditCards) {
                holders.add(new PaymentMethodHolder(creditCard));
            }
        }
        // Added unconditionally, so the list always has at least one row and the add row is always
        // last.
        holders.add(new PaymentMethodHolder());

        this.positionReference = holders;
    }

    /**
     * Receives the row events; onAddPaymentMethod gets the allowLoyaltyCard flag worked out from
     * hasLoyaltyCard.
     */
    public interface AdapterCallback {
        void onAddPaymentMethod(boolean allowLoyaltyCard);

        void onViewCreditCard(CreditCard creditCard);

        void onViewLoyaltyCard(LoyaltyCard loyaltyCard);
    }

    public class LoyaltyCardHolder extends BindViewHolder<ItemLoyaltyCardBinding> {

        public LoyaltyCardHolder(ItemLoyaltyCardBinding bindObject) {
            super(bindObject);
        }
    }

    public class CreditCardHolder extends BindViewHolder<ItemCreditCardBinding> {

        public CreditCardHolder(ItemCreditCardBinding bindObject) {
            super(bindObject);
        }
    }

    public class AddCardHolder extends BindViewHolder<ItemAddPaymentMethodBinding> {

        public AddCardHolder(ItemAddPaymentMethodBinding bindObject) {
            super(bindObject);
        }
    }

    /**
     * Pairs one row's payload with a type tag, because the payload is stored as a plain Object.
     */
    public class PaymentMethodHolder {
        public static final int PAYMENT_TYPE_LOYALTY_CARD = 1;
        public static final int PAYMENT_TYPE_CREDIT_CARD = 2;
        public static final int PAYMENT_TYPE_ADD = 3;

        private Object paymentMethod;
        private int paymentMethodType;

        public PaymentMethodHolder(LoyaltyCard loyaltyCard) {
            this.paymentMethodType = PAYMENT_TYPE_LOYALTY_CARD;
            this.paymentMethod = loyaltyCard;
        }

        public PaymentMethodHolder(CreditCard creditCard) {
            this.paymentMethodType = PAYMENT_TYPE_CREDIT_CARD;
            this.paymentMethod = creditCard;
        }

        /**
         * The add row carries no payment method, so its payload is null and its binding receives
         * only the presenter.
         */
        public PaymentMethodHolder() {
            this.paymentMethodType = PAYMENT_TYPE_ADD;
            this.paymentMethod = null;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentMethodType() {
            return paymentMethodType;
        }
    }
}

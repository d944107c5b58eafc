/*
 * Shows the signed-in user's payment methods in a WorkingRecyclerView filled by a
 * PaymentMethodsLoader. The loader is started in onCreate and restarted on onRestart, on a reload
 * tap, and when a card screen returns RESULT_OK or RegisterCardActivity.RESULT_CARD_REGISTERED. A
 * successful load with credit cards builds a PaymentMethodsAdapter with the credit cards and
 * loyalty card. When the credit card list is empty, agregarMetodo is set so the recycler's button
 * opens the add-card flow instead of reloading. Adapter and dialog callbacks open detail, form or
 * register screens under request codes that onActivityResult maps back to a reload.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.PaymentMethodsAdapter;
import com.zenvenor.sorianamovil.databinding.ActivityPaymentMethodsBinding;
import com.zenvenor.sorianamovil.fragment.dialog.RegisterCardNameDialogFragment;
import com.zenvenor.sorianamovil.loader.PaymentMethodsLoader;
import com.zenvenor.sorianamovil.loader.payload.PaymentMethodsLoaderPayload;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.DisclaimerMsgApps;
import com.zenvenor.sorianamovil.model.LoyaltyCard;
import com.zenvenor.sorianamovil.view.WorkingRecyclerView;

public class PaymentMethodsActivity extends BaseActivity implements
        WorkingRecyclerView.RecyclerCallback,
        PaymentMethodsAdapter.AdapterCallback,
        RegisterCardNameDialogFragment.Callback,
        LoaderManager.LoaderCallbacks<PaymentMethodsLoaderPayload> {

    private static final int REQUEST_CODE_VIEW_CREDIT_CARD = 123;
    private static final int REQUEST_CODE_VIEW_LOYALTY_CARD = 124;
    private static final int REQUEST_CODE_CARD_REGISTER = 125;
    /**
     * Loader IDs and activity request codes are looked up in separate tables, so sharing the value
     * 123 with REQUEST_CODE_VIEW_CREDIT_CARD does not collide.
     */
    private static final int LOADER_ID_PAYMENT_METHODS = 123;
    private static final String FRAG_TAG_REGISTER_NEW_CARD_NAME = "FRAG_TAG_REGISTER_NEW_CARD_NAME";

    private ActivityPaymentMethodsBinding binding;
    /**
     * Starts at 0 and is set to 1 by a successful load with no credit cards; onReloadClicked reads
     * it to choose between reloading and opening the add-card flow.
     */
    private int agregarMetodo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods);
        // Registered before the loader starts, so reload taps on the recycler's error state reach
        // onReloadClicked.
        binding.workingRecyclerPaymentMethods.setCallbackListener(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        // initLoader reuses a loader already registered under this ID, for example after a
        // rotation, and only calls onCreateLoader when none exists.
        getSupportLoaderManager().initLoader(LOADER_ID_PAYMENT_METHODS, null, this);
    }

    /**
     * Recibe el resultado de las vistas de tarjetas y del registro de tarjeta
     * y recarga la lista de metodos de pago.
     *
     * @param requestCode el codigo con el que se invoco la vista.
     * @param resultCode  <value>-1</value> o <value>123</value> para recargar la lista.
     * @param data        datos devueltos por la vista.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_VIEW_CREDIT_CARD:
            case REQUEST_CODE_VIEW_LOYALTY_CARD:
            case REQUEST_CODE_CARD_REGISTER:
                // RESULT_OK is -1; any other result, such as a cancel, leaves the current list on
                // screen.
                if (resultCode == RESULT_OK
                        || resultCode == RegisterCardActivity.RESULT_CARD_REGISTERED) {
                    getSupportLoaderManager().restartLoader(LOADER_ID_PAYMENT_METHODS, null, this);
                }
                break;
            // Request codes not started here, such as those of fragments or of BaseActivity, go to
            // the parent.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * metodo para actualizar la lista de Metodos de Pago
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(getLocalClassName(), "******* onRestart");
        // Reloads every time the activity comes back from the stopped state, whatever result a
        // child screen returned.
        getSupportLoaderManager().restartLoader(LOADER_ID_PAYMENT_METHODS, null, this);
    }


    @NonNull
    @Override
    public Loader<PaymentMethodsLoaderPayload> onCreateLoader(int i, @Nullable Bundle bundle) {
        // restartLoader also goes through here, so every reload first puts the recycler into state
        // 1.
        binding.workingRecyclerPaymentMethods.updateRecyclerState(1);
        return new PaymentMethodsLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PaymentMethodsLoaderPayload> loader,
                               @NonNull PaymentMethodsLoaderPayload paymentMethodsLoaderPayload) {
        if (paymentMethodsLoaderPayload.wasSuccessful()) {
            // Only the credit card list decides emptiness; a loyalty card alone still shows the
            // empty state and the add button.
            if (paymentMethodsLoaderPayload.getCreditCards().isEmpty()) {
                agregarMetodo = 1;
                binding.workingRecyclerPaymentMethods.updateRecyclerState(2);
                binding.workingRecyclerPaymentMethods.setErrorTexts(getString(R.string.default_empty_title),
                        getString(R.string.default_empty_message_cc));
                binding.workingRecyclerPaymentMethods.setButtonText("Agregar método de pago");
            } else {
                // A new adapter is built on each load, so the list always matches the latest
                // payload.
                PaymentMethodsAdapter paymentMethodsAdapter = new PaymentMethodsAdapter(
                        paymentMethodsLoaderPayload.getCreditCards(),
                        paymentMethodsLoaderPayload.getLoyaltyCard(), this);
                paymentMethodsAdapter.setAdapterCallback(this);
                binding.workingRecyclerPaymentMethods
                        .setAdapter(paymentMethodsAdapter, new LinearLayoutManager(this));
                binding.workingRecyclerPaymentMethods.updateRecyclerState(4);
            }
        } else {
            // agregarMetodo is left as it was, so the button keeps the action chosen by the last
            // successful load.
            binding.workingRecyclerPaymentMethods.updateRecyclerState(2);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PaymentMethodsLoaderPayload> loader) {
        binding.workingRecyclerPaymentMethods.updateRecyclerState(1);
    }

    @Override
    public void onReloadClicked() {
        // Example: after a load with zero credit cards agregarMetodo is 1, so a tap opens the card
        // form rather than restarting the loader.
        if (agregarMetodo == 1) {
            onAddPaymentMethod(false);
        } else {
            getSupportLoaderManager().restartLoader(LOADER_ID_PAYMENT_METHODS, null, this);
        }

    }

    @Override
    public void onViewLoyaltyCard(LoyaltyCard loyaltyCard) {
        Intent intent = new Intent(this, LoyaltyCardActivity.class);
        // The result is handled in onActivityResult, which reloads the list on RESULT_OK.
        intent.putExtra("EXTRA_LOYALTY_CARD", loyaltyCard);
        startActivityForResult(intent, REQUEST_CODE_VIEW_LOYALTY_CARD);
    }

    @Override
    public void onViewCreditCard(CreditCard creditCard) {
        Intent intent = new Intent(this, CreditCardActivity.class);
        intent.putExtra("EXTRA_CREDIT_CARD", creditCard);
        startActivityForResult(intent, REQUEST_CODE_VIEW_CREDIT_CARD);
    }

    @Override
    public void onAddPaymentMethod(boolean isLoyaltyCard) {
        Log.i(PaymentMethodsActivity.class.getSimpleName(), "******* onAddPaymentMethod");
        // Both disclaimers are read from the base view model by key; either may be null.
        final DisclaimerMsgApps disclaimer = getViewModel().getDisclaimer("add_payment_method");
        final DisclaimerMsgApps disclaimerAddCard = getViewModel().getDisclaimer("disclaimer_add_card");

        if (disclaimer != null) {
            // With a disclaimer, the form is opened from the listener passed to showDisclaimer,
            // and the second disclaimer's text is forwarded as the disclaimer extra when present.
            this.showDisclaimer(disclaimer, (dialogInterface, i) -> {
                Intent intent = new Intent(this, CreditCardFormActivity.class);
                if (disclaimerAddCard != null) {
                    intent.putExtra("disclaimer", disclaimerAddCard.getDesc_msg());
                }
                startActivityForResult(intent, REQUEST_CODE_CARD_REGISTER);
            }, null);
        } else {
            // Without the first disclaimer the form opens at once and carries no disclaimer extra,
            // even if disclaimer_add_card exists.
            Intent intent = new Intent(this, CreditCardFormActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CARD_REGISTER);
        }
    }

    @Override
    public void onSubmitName(String name) {
        Intent intent = new Intent(this, RegisterCardActivity.class);
        intent.putExtra("EXTRA_CREDIT_CARD_NAME", name);
        // Uses REQUEST_CODE_CARD_REGISTER, so a RESULT_CARD_REGISTERED answer from
        // RegisterCardActivity reloads the list.
        startActivityForResult(intent, REQUEST_CODE_CARD_REGISTER);
    }
}

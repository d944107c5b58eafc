/*
 * Collects card details in a form, turns them into a token with the Openpay SDK, then asks a
 * worker fragment to register the card. The request carries the field values, the token id and a
 * device session id. sendCard is the public entry point: it validates every field, and only a
 * valid form reaches tokenization. Token errors show a message and keep the form open. A token
 * success adds the worker and a progress dialog in one transaction and starts the request. The
 * worker reports back through the Callback methods, and the success and error dialogs there get
 * this activity as their callback.
 */
package com.zenvenor.sorianamovil.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityCreditCardFormBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.RegisterCreditCardOpWorkerFragment;
import com.zenvenor.sorianamovil.task.RegisterCreditCardOpenPayTask;

import java.util.Calendar;

import mx.openpay.android.Openpay;
import mx.openpay.android.OperationCallBack;
import mx.openpay.android.OperationResult;
import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.exceptions.ServiceUnavailableException;
import mx.openpay.android.model.Card;
import mx.openpay.android.model.Token;

public class CreditCardFormActivity extends BaseActivity implements RegisterCreditCardOpenPayTask.Callback, MessageDialogFragment.Callback {

    /**
     * Used for token, registration and network messages alike; the lookup-first paths below reuse
     * a dialog already showing.
     */
    private static final String FRAGMENT_TAG_RESULT_MESSAGE = "FRAGMENT_TAG_RESULT_MESSAGE";
    private static final String FRAG_TAG_PROGRESS_DIALOG = "FRAG_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_REGISTER_CC_OPEN_PAY = "FRAGMENT_TAG_REGISTER_CC_OPEN_PAY";

    private ActivityCreditCardFormBinding binding;
    /**
     * Set from the SDK device collector before each tokenization and sent with the registration
     * request.
     */
    private String sessionId = "";
    private boolean wasDeleteSuccessful = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card_form);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The observer ignores null items and empty descriptions, so only real disclaimer text
        // replaces the layout's.
        getViewModel().messageSelected().observe(this, item -> {
            if (item != null && !TextUtils.isEmpty(item.getDesc_msg())) {
                binding.setDisclaimer(item.getDesc_msg());
            }
        });
        getViewModel().getDisclaimer("disclaimer_add_card");

        // A non-empty disclaimer from the intent is shown right away; a later non-empty answer
        // from the observer above replaces it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("disclaimer"))) {
            binding.setDisclaimer(getIntent().getStringExtra("disclaimer"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses plain dismiss, so it must run while the activity can still commit fragment state.
     */
    private void closeProgressDialog() {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    public void sendCard() {
        // An invalid form only marks the failing fields; no tokenization or request starts.
        if (validateForm()) {
            Log.i(getLocalClassName(), "******* validateForm");
            startPhoneRegistration();
        }
    }

    private void startPhoneRegistration() {

        // validateForm has already checked that these fields are non-empty, so parseInt here
        // relies on that check.
        int mes = Integer.parseInt(binding.monthCard.getText().toString());
        int ano = Integer.parseInt(binding.yearCard.getText().toString());
        String cvv = binding.cvvTarjeta.getText().toString();
        String alias = binding.aliasTarjeta.getText().toString();
        String noTarget = binding.numeroTarjeta.getText().toString();

        // Each call builds a new SDK client and card; nothing is kept between attempts apart from
        // sessionId.
        Openpay openpay = new Openpay("YOUR_MERCHANT_ID", "YOUR_PUBLIC_API_KEY", true);

        Card card = new Card();
        card.holderName(alias);
        card.cardNumber(noTarget);
        card.expirationMonth(mes);
        card.expirationYear(ano);
        card.cvv2(cvv);

        // Collected before tokenizing and stored in the field, because callWebService sends it
        // after the token arrives.
        sessionId = openpay.getDeviceCollectorDefaultImpl().setup(this);

        // Create token
        openpay.createToken(card, new OperationCallBack() {
            @Override
            public void onError(OpenpayServiceException e) {
                // The SDK rejected the card data; the error is logged before the message is shown.
                Log.e(getLocalClassName(), "createToken onError", e);
                // The form stays open, so the user can correct the card and try again.
                MessageDialogFragment.newInstance("¡Error!", "No se pudo validar la tarjeta")
                        .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
            }

            @Override
            public void onCommunicationError(ServiceUnavailableException e) {
                Log.e(getLocalClassName(), "createToken onCommunicationError", e);
                // The payment service could not be reached, so no token exists and no registration
                // request is made.
                MessageDialogFragment.newInstance("¡Error!", "No se pudo conectar con el servicio de pagos")
                        .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
            }

            @Override
            public void onSuccess(OperationResult operationResult) {
                // The result of createToken is cast to Token; only its id is forwarded.
                Token token = (Token) operationResult.getResult();
                callWebService(token);
            }
        });
    }

    /**
     * Adds the worker and progress dialog in one transaction; show() commits it for a new dialog,
     * otherwise commit() does.
     */
    private void callWebService(Token token) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        RegisterCreditCardOpWorkerFragment fragment = (RegisterCreditCardOpWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_REGISTER_CC_OPEN_PAY);

        if (fragment == null) {

            fragment = RegisterCreditCardOpWorkerFragment.newInstance();
            transaction.add(fragment, FRAGMENT_TAG_REGISTER_CC_OPEN_PAY);

        }

        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fm.findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment == null) {

            progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.register_card_loader));
            progressDialogFragment.show(transaction, FRAG_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }

        // The fields are read again from the views at this point rather than reused from
        // startPhoneRegistration.
        int mes = Integer.parseInt(binding.monthCard.getText().toString());
        int ano = Integer.parseInt(binding.yearCard.getText().toString());
        String cvv = binding.cvvTarjeta.getText().toString();
        String alias = binding.aliasTarjeta.getText().toString();
        String noTarget = binding.numeroTarjeta.getText().toString();
        String idToken = token.getId();

        // The callback is set before every request, including on a worker that was found by tag.
        fragment.setCallback(this);
        fragment.requestPhoneRegister(mes, ano, cvv, alias, noTarget, idToken, sessionId);
    }

    /**
     * Checks all five fields without stopping at the first failure, so every error shows at once;
     * a passing field clears its earlier error.
     */
    private boolean validateForm() {
        boolean isValidForm = true;

        if (binding.aliasTarjeta.getText().toString().isEmpty()) {
            binding.aliasTarjetaError.setError("Campo requerrido");
            isValidForm = false;
        } else {
            binding.aliasTarjetaError.setErrorEnabled(false);
        }

        if (binding.numeroTarjeta.getText().toString().isEmpty()) {
            binding.numeroTarjetaError.setError("Campo requerrido");
            isValidForm = false;
        } else {
            binding.numeroTarjetaError.setErrorEnabled(false);
        }

        if (binding.cvvTarjeta.getText().toString().isEmpty()) {
            binding.cvvTarjetaError.setError("Campo requerrido");
            isValidForm = false;
        } else {
            binding.cvvTarjetaError.setErrorEnabled(false);
        }

        if (binding.yearCard.getText().toString().isEmpty()) {
            binding.yearCardError.setError("Campo requerrido");
            isValidForm = false;
        } else {
            // The limit is the current year minus 2000, so a two-digit entry must be that value or
            // more, and a four-digit entry is always above it.
            int year = Calendar.getInstance().get(Calendar.YEAR) - 2000;
            if (Integer.parseInt(binding.yearCard.getText().toString()) >= year) {
                binding.yearCardError.setErrorEnabled(false);
            } else {
                binding.yearCardError.setError("Año inválido");
                isValidForm = false;
            }
        }

        if (binding.monthCard.getText().toString().isEmpty()) {
            binding.monthCardError.setError("Campo requerrido");
            isValidForm = false;
        } else {
            int month = Integer.parseInt(binding.monthCard.getText().toString());
            // Months 1 through 12 pass; 0 and 13 both fail.
            if (month != 0 && month <= 12) {
                binding.monthCardError.setErrorEnabled(false);
            } else {
                binding.monthCardError.setError("Mes inválido");
                isValidForm = false;
            }
        }
        return isValidForm;
    }

    @Override
    public void onRegisterCreditCardSuccess() {
        Log.i(getLocalClassName(), "******* onRegisterSuccess");
        closeProgressDialog();

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            fragment = MessageDialogFragment.newInstance(
                    "¡FELICIDADES!",
                    "Se agregó correctamente la tarjeta"
            );
            // The success dialog reports back to this activity through
            // MessageDialogFragment.Callback.
            fragment.setCallback(this);
            fragment.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRegisterCreditCardError(String msg) {
        Log.i(getLocalClassName(), "******* onRegisterError");
        closeProgressDialog();

        MessageDialogFragment fragment = (MessageDialogFragment)
                getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_RESULT_MESSAGE);

        if (fragment == null) {
            // The worker's message is shown as given, under a fixed error title.
            fragment = MessageDialogFragment.newInstance("¡Error!", msg);
            fragment.setCallback(this);
            fragment.show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
        }
    }

    @Override
    public void onRegisterNetworkError() {
        Log.i(getLocalClassName(), "******* onRegisterNetworkError");
        closeProgressDialog();
        // As the token errors, it leaves the form open, so the user can try again.
        MessageDialogFragment.newInstance("¡Error!", "Error de conexión al registrar la tarjeta de crédito")
                .show(getSupportFragmentManager(), FRAGMENT_TAG_RESULT_MESSAGE);
    }

    @Override
    public void onNotZenvenorPhone() {
        // Only logged; no dialog or navigation follows.
        Log.i(getLocalClassName(), "******* onNotZenvenorPhone");
    }

    @Override
    public void onInvalidPhone() {
        Log.i(getLocalClassName(), "******* onInvalidPhone");
    }

    @Override
    public void onCancelled() {
        Log.i(getLocalClassName(), "******* onCancelled");

        // Closing the activity here ends the form; no result code is set on this path.
        finish();
    }
}

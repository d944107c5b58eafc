/*
 * Handles the outcome of registering a credit card whose name must arrive as an intent extra. The
 * name is kept across recreation through the saved bundle. Success finishes with
 * RESULT_CARD_REGISTERED; either failure shows a message dialog, and its onCancelled finishes the
 * activity. A failure reported after the fragment manager has saved state is parked in
 * showErrorDialog and errorMessage and shown from onResumeFragments.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.task.RegisterCreditCardTask;

public class RegisterCardActivity extends AppCompatActivity implements MessageDialogFragment.Callback, RegisterCreditCardTask.Callback {

    public static final String EXTRA_CREDIT_CARD_TOKEN = "EXTRA_CREDIT_CARD_TOKEN";
    public static final String EXTRA_CREDIT_CARD_NAME = "EXTRA_CREDIT_CARD_NAME";

    private static final String FRAG_TAG_REGISTER_CARD = "FRAG_TAG_REGISTER_CARD";
    private static final String FRAG_TAG_PROGRESS_DIALOG = "FRAG_TAG_PROGRESS_DIALOG";
    private static final String FRAG_TAG_MESSAGE_DIALOG = "FRAG_TAG_MESSAGE_DIALOG";

    private static final String STATE_CREDIT_CARD_NAME = "STATE_CREDIT_CARD_NAME";

    public static final int RESULT_CARD_REGISTERED = 123;

    private String cardName;

    /**
     * Pending-dialog pair set when an error arrives while fragment state is saved. The flag is
     * cleared after the dialog is shown once.
     */
    private boolean showErrorDialog;
    private String errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // On first creation a missing or empty extra throws at once; after recreation the
            // saved name is used instead.
            cardName = getExtraCardName();
        } else {
            cardName = savedInstanceState.getString(STATE_CREDIT_CARD_NAME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(STATE_CREDIT_CARD_NAME, cardName);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Show pending error dialog
        if (showErrorDialog) {
            // Fragment transactions are allowed again here, so the parked message can be shown;
            // clearing the flag keeps it from showing on every resume.
            showErrorDialog(errorMessage);
            showErrorDialog = false;
        }
    }

    private String getExtraCardName() {
        if (getIntent() == null) {
            throw new IllegalStateException("You need to provide a card name via " + EXTRA_CREDIT_CARD_NAME);
        }

        // Get extra
        String cardName = getIntent().getStringExtra(EXTRA_CREDIT_CARD_NAME);
        if (TextUtils.isEmpty(cardName)) {
            throw new IllegalStateException("You need to provide a card name via " + EXTRA_CREDIT_CARD_NAME);
        }
        return cardName;
    }

    private void closeProgressDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) fm.findFragmentByTag(FRAG_TAG_PROGRESS_DIALOG);
        if (progressDialog != null) {
            // Allowing state loss lets the dialog close even when the result arrives after
            // onSaveInstanceState.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private void showErrorDialog(String errorMessage) {
        FragmentManager fm = getSupportFragmentManager();

        // Don't show if already shown
        MessageDialogFragment errorDialog = (MessageDialogFragment) fm.findFragmentByTag(FRAG_TAG_MESSAGE_DIALOG);
        // A dialog already under the tag is left in place, so repeated errors don't stack dialogs.
        if (errorDialog == null) {
            errorDialog = MessageDialogFragment.newInstance(errorMessage);
            errorDialog.setCallback(this);
            errorDialog.show(getSupportFragmentManager(), FRAG_TAG_MESSAGE_DIALOG);
        }
    }

    @Override
    public void onCancelled() {
        // Closing any message dialog ends the activity without setting a result.
        finish();
    }

    @Override
    public void onRegisterSuccess() {
        closeProgressDialog();
        // The caller sees 123 as the result code; no data intent is attached.
        setResult(RESULT_CARD_REGISTERED);
        finish();
    }

    @Override
    public void onRegisterError() {
        closeProgressDialog();

        FragmentManager fm = getSupportFragmentManager();

        // Don't show if already shown
        MessageDialogFragment errorDialog = (MessageDialogFragment) fm.findFragmentByTag(FRAG_TAG_MESSAGE_DIALOG);
        // Showing a dialog after state is saved would throw, so the message is stored for
        // onResumeFragments instead.
        if (fm.isStateSaved()) {
            errorMessage = "Error al registrar la tarjeta de crédito";
            showErrorDialog = true;
        } else if (errorDialog == null) {
            errorDialog = MessageDialogFragment.newInstance("Error al registrar la tarjeta de crédito");
            errorDialog.setCallback(this);
            errorDialog.show(getSupportFragmentManager(), FRAG_TAG_MESSAGE_DIALOG);
        }
    }

    @Override
    public void onRegisterNetworkError() {
        closeProgressDialog();

        FragmentManager fm = getSupportFragmentManager();

        // Don't show if already shown
        MessageDialogFragment errorDialog = (MessageDialogFragment) fm.findFragmentByTag(FRAG_TAG_MESSAGE_DIALOG);
        // Same deferral as onRegisterError, with a connection-error message.
        if (fm.isStateSaved()) {
            errorMessage = "Error de conexión al registrar la tarjeta de crédito";
            showErrorDialog = true;
        } else if (errorDialog == null) {
            errorDialog = MessageDialogFragment.newInstance("Error de conexión al registrar la tarjeta de crédito");
            errorDialog.setCallback(this);
            errorDialog.show(getSupportFragmentManager(), FRAG_TAG_MESSAGE_DIALOG);
        }
    }
}

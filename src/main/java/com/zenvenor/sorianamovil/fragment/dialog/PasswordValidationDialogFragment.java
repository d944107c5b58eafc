/*
 * Collects a password and lets the host activity judge it. onValidate rejects empty input locally;
 * otherwise it hides the error text and calls onValidatePassword, leaving the dialog open. The
 * host then calls setValidationError or setValidationNetworkError, both of which write to the same
 * error view through showError, or dismisses the fragment itself. Cancelling by the button or by
 * going back reports onCancelValidation.
 */
package com.zenvenor.sorianamovil.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.DialogValidatePasswordBinding;

/**
 * Asks the user's password again before money moves. The host activity implements Callback: it
 * checks the password and answers with setValidationError / setValidationNetworkError, or closes
 * the dialog when the password is right.
 */
public class PasswordValidationDialogFragment extends AppCompatDialogFragment {

    public interface Callback {
        void onValidatePassword(String password);

        void onCancelValidation();
    }

    /**
     * Set in onCreateView, and used by onValidate, showError and both setters, so none of them may
     * be called before the view exists.
     */
    private DialogValidatePasswordBinding binding;
    private Callback callback;

    public static PasswordValidationDialogFragment newInstance() {
        return new PasswordValidationDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement Callback; otherwise attaching throws with the host's class
            // name.
            callback = (Callback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling context: " + context.getClass().getSimpleName() + " must implement " + Callback.class.getSimpleName());
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.MessageDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_validate_password, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void onValidate() {
        // The text is not trimmed, so a password of spaces is passed on as typed.
        String password = binding.editPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.error_field_required));
            return;
        }
        // Hides an earlier error while the host checks; the dialog stays open until the host
        // dismisses it or reports an error.
        binding.txtValidationError.setVisibility(View.GONE);
        if (callback != null) {
            callback.onValidatePassword(password);
        }
    }

    /**
     * This is the button path. dismiss does not call onCancel(DialogInterface), so
     * onCancelValidation is sent once, from here.
     */
    public void onCancel() {
        dismiss();
        if (callback != null) {
            callback.onCancelValidation();
        }
    }

    /**
     * Going back leaves the screen that asked for the password, like the cancel button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancelValidation();
        }
    }

    /**
     * Meant for the host to call when the password is wrong; the dialog stays open for another
     * try.
     */
    public void setValidationError() {
        showError(getString(R.string.invalid_password_message));
    }

    /**
     * Same view as the wrong-password error; only the message differs.
     */
    public void setValidationNetworkError() {
        showError(getString(R.string.validate_password_network_error));
    }

    /**
     * One TextView serves both local and host errors, so the newest message replaces the last one.
     */
    private void showError(String message) {
        binding.txtValidationError.setText(message);
        binding.txtValidationError.setVisibility(View.VISIBLE);
    }
}

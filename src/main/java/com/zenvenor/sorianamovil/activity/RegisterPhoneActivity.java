/*
 * Collects a phone description, number and confirmation, validates them, and sends a PhoneNumber
 * through a worker fragment found by tag while a progress dialog is shown. Each
 * RegisterPhoneTask.Callback outcome closes that dialog and shows a message dialog, and only
 * onRegisterSuccess sets isRegistrationSuccessful. That flag is kept across recreation. Once it is
 * true, either onCancelled from the result dialog or a recreated onCreate finishes the activity
 * with RESULT_OK.
 */
package com.zenvenor.sorianamovil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityRegisterPhoneBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.RegisterPhoneWorkerFragment;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.task.RegisterPhoneTask;
import com.zenvenor.sorianamovil.util.FormUtils;

public class RegisterPhoneActivity extends AppCompatActivity implements RegisterPhoneTask.Callback,
        MessageDialogFragment.Callback {

    /**
     * Tags let instances be found after recreation and reused or dismissed instead of being
     * stacked as duplicates.
     */
    private static final String FRAGMENT_TAG_RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_REGISTER_PHONE_WORKER = "FRAGMENT_TAG_REGISTER_PHONE_WORKER";

    private static final String STATE_REGISTRATION_SUCCESSFUL = "STATE_REGISTRATION_SUCCESSFUL";

    private ActivityRegisterPhoneBinding binding;

    /**
     * Set only by onRegisterSuccess and saved across recreation; it decides whether closing the
     * result dialog finishes the activity.
     */
    private boolean isRegistrationSuccessful;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_phone);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // On a fresh start the else branch sets the flag to false explicitly.
        if (savedInstanceState != null) {
            isRegistrationSuccessful = savedInstanceState.getBoolean(STATE_REGISTRATION_SUCCESSFUL,
                    false);
        } else {
            isRegistrationSuccessful = false;
        }

        // A success from before recreation is reported immediately; nothing else in onCreate
        // follows, so no early return is needed.
        if (isRegistrationSuccessful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REGISTRATION_SUCCESSFUL, isRegistrationSuccessful);
    }

    /**
     * Runs every check so all failing fields show errors together. focusView is overwritten by
     * each failure, so focus lands on the last invalid field in the order description, phone,
     * confirmation. Example: a valid phone with an empty confirmation skips the mismatch branch
     * and fails the confirmation's required check instead.
     */
    private boolean isPhoneFormValid() {
        //region Getting views and clearing errors.
        final TextInputEditText edtDescription = binding.edtDescription;
        final TextInputEditText edtPhoneNumber = binding.edtPhoneNumber;
        final TextInputEditText edtPhoneNumberConfirmation = binding.edtPhoneNumberConfirmation;
        final TextInputLayout txtInputDescription = binding.txtInputDescription;
        final TextInputLayout txtInputPhone = binding.txtInputPhone;
        final TextInputLayout txtInputPhoneConfirmation = binding.txtInputPhoneConfirmation;
        // Errors from an earlier attempt are cleared so only this run's failures remain.
        txtInputDescription.setError(null);
        txtInputPhone.setError(null);
        txtInputPhoneConfirmation.setError(null);
        //endregion

        boolean isFormValid = true;
        String errorMessage;
        View focusView = null;

        final String description = FormUtils.getText(edtDescription);
        final String phoneNumber = FormUtils.getText(edtPhoneNumber);
        final String phoneNumberConfirmation = FormUtils.getText(edtPhoneNumberConfirmation);

        // Description validation
        if (TextUtils.isEmpty(description)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputDescription.setError(errorMessage);
            isFormValid = false;
            focusView = edtDescription;
        }

        // Phone validation
        if (TextUtils.isEmpty(phoneNumber)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputPhone.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumber;
        } else if (!FormUtils.isPhoneValid(phoneNumber)) {
            errorMessage = getString(R.string.error_invalid_phone);
            txtInputPhone.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumber;
        } else if (!TextUtils.isEmpty(phoneNumberConfirmation)
                && !phoneNumber.equalsIgnoreCase(phoneNumberConfirmation)) {
            // A mismatch is reported on the confirmation field, and only when the phone is valid
            // and the confirmation is non-empty; equalsIgnoreCase ignores letter case when
            // comparing the two texts.
            errorMessage = getString(R.string.error_phone_confirmation_mismatch);
            txtInputPhoneConfirmation.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumberConfirmation;
        }

        // Phone confirmation validation
        if (TextUtils.isEmpty(phoneNumberConfirmation)) {
            // Empty confirmation is checked separately because the mismatch branch skips it. The
            // two errors never fire together, since the mismatch needs a non-empty confirmation.
            errorMessage = getString(R.string.error_field_required);
            txtInputPhoneConfirmation.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumberConfirmation;
        }

        if (!isFormValid) {
            // focusView is non-null here because each failing branch sets it.
            focusView.requestFocus();
        }

        return isFormValid;
    }

    public void onRegisterPhone() {
        // A failed check shows a summary dialog on top of the per-field errors; a passing one
        // starts the request.
        if (isPhoneFormValid()) {
            startPhoneRegistration();
        } else {
            final String title = getString(R.string.invalid_loyalty_card_form_title);
            final String message = getString(R.string.invalid_loyalty_card_form_message);
            showMessageDialog(title, message);
        }
    }

    public void onCancelRegister() {
        finish();
    }

    /**
     * Reuses a worker found by tag or adds a new one in the same transaction as the progress
     * dialog. show(transaction, tag) commits that transaction, so commit is called directly only
     * when a progress dialog already exists.
     */
    private void startPhoneRegistration() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        RegisterPhoneWorkerFragment worker;
        worker = (RegisterPhoneWorkerFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_REGISTER_PHONE_WORKER);
        if (worker == null) {
            worker = RegisterPhoneWorkerFragment.newInstance();
            transaction.add(worker, FRAGMENT_TAG_REGISTER_PHONE_WORKER);
        }

        final ProgressDialogFragment progressDialog;
        progressDialog = (ProgressDialogFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (progressDialog == null) {
            String message = getString(R.string.registering_phone);
            ProgressDialogFragment.newInstance(message)
                    .show(transaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }

        final String phone = FormUtils.getText(binding.edtPhoneNumber);
        final String description = FormUtils.getText(binding.edtDescription);
        // The request carries the number and description as typed; the confirmation field serves
        // only for validation.
        final PhoneNumber phoneNumber = new PhoneNumber(phone, description);
        worker.requestPhoneRegister(phoneNumber);
    }

    private void showMessageDialog(@Nullable String title, String message) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final MessageDialogFragment existingFragment;
        existingFragment = (MessageDialogFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_RESULT_DIALOG);

        // Any message dialog still registered under the tag is dismissed before the new one is
        // shown; a null title selects the message-only factory.
        if (existingFragment != null) {
            existingFragment.dismiss();
        }

        MessageDialogFragment fragment;
        if (title != null) {
            fragment = MessageDialogFragment.newInstance(title, message);
        } else {
            fragment = MessageDialogFragment.newInstance(message);
        }

        fragment.setCallback(this);
        fragment.show(fragmentManager, FRAGMENT_TAG_RESULT_DIALOG);
    }

    @Override
    public void onCancelled() {
        // Closing the result dialog finishes with RESULT_OK only after success; after an error
        // dialog the user stays on the form to try again.
        if (isRegistrationSuccessful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void closeProgressDialog() {
        final FragmentManager manager = getSupportFragmentManager();
        final ProgressDialogFragment fragment;
        fragment = (ProgressDialogFragment) manager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        if (fragment != null) {
            // A missing progress dialog is simply ignored.
            fragment.dismiss();
        }
    }

    @Override
    public void onRegisterSuccess() {
        closeProgressDialog();

        isRegistrationSuccessful = true;
        final String title = getString(R.string.phone_registration_success_title);
        final String message = getString(R.string.phone_registration_success_message);
        showMessageDialog(title, message);
    }

    /**
     * Each failure outcome closes the progress dialog and shows the shared error title with its
     * own message. The flag stays false, so the form remains open for another attempt.
     */
    @Override
    public void onRegisterError() {
        closeProgressDialog();

        final String title = getString(R.string.phone_registration_error_title);
        final String message = getString(R.string.phone_registration_error_message);
        showMessageDialog(title, message);
    }

    @Override
    public void onRegisterNetworkError() {
        closeProgressDialog();

        final String title = getString(R.string.phone_registration_error_title);
        final String message = getString(R.string.phone_registration_network_error_message);
        showMessageDialog(title, message);
    }

    @Override
    public void onNotZenvenorPhone() {
        closeProgressDialog();

        final String title = getString(R.string.phone_registration_error_title);
        final String message = getString(R.string.phone_registration_not_zenvenor_phone);
        showMessageDialog(title, message);
    }

    @Override
    public void onInvalidPhone() {
        closeProgressDialog();

        final String title = getString(R.string.phone_registration_error_title);
        final String message = getString(R.string.phone_registration_invalid_phone);
        showMessageDialog(title, message);
    }
}

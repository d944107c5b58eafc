/*
 * Edits or deletes a phone-number entry handed in through the launching intent. The form is
 * checked locally, then the work goes to worker fragments that are looked up by tag, while a
 * progress dialog is shown. The worker reports back through the UpdatePhoneTask and
 * DeletePhoneTask callbacks, which close the progress dialog and show a message or a toast. A
 * success flag is kept in the saved state so that, after a recreation or once the success message
 * is cancelled, the activity finishes with RESULT_OK. Delete is reached from the options menu
 * after a confirmation dialog.
 */
package com.zenvenor.sorianamovil.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.databinding.ActivityEditPhoneBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.DeletePhoneWorkerFragment;
import com.zenvenor.sorianamovil.fragment.worker.UpdatePhoneWorkerFragment;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.task.DeletePhoneTask;
import com.zenvenor.sorianamovil.task.UpdatePhoneTask;
import com.zenvenor.sorianamovil.util.FormUtils;

public class UpdatePhoneActivity extends AppCompatActivity
        implements MessageDialogFragment.Callback, UpdatePhoneTask.Callback, DeletePhoneTask.Callback {

    /**
     * Required Parcelable PhoneNumber. On a first creation, a missing extras bundle or a missing
     * value makes getExtraPhoneToUpdate throw IllegalStateException.
     */
    public static final String EXTRA_PHONE_TO_UPDATE = "EXTRA_PHONE_TO_UPDATE";
    /**
     * When true, the delete menu item is hidden. It defaults to false when absent.
     */
    public static final String EXTRA_IS_MY_PHONE = "EXTRA_IS_MY_PHONE";

    private static final String STATE_PHONE_TO_UPDATE = "STATE_PHONE_TO_UPDATE";
    private static final String STATE_IS_MY_PHONE = "STATE_IS_MY_PHONE";
    /**
     * Despite its name, this key stores isUpdateSuccessful.
     */
    private static final String STATE_REGISTRATION_SUCCESSFUL = "STATE_REGISTRATION_SUCCESSFUL";
    /**
     * Tags let later calls find an existing fragment instead of adding a second one, including
     * after recreation.
     */
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_UPDATE_PHONE_WORKER = "FRAGMENT_TAG_UPDATE_PHONE_WORKER";
    private static final String FRAGMENT_TAG_DELETE_PHONE_WORKER = "FRAGMENT_TAG_DELETE_PHONE_WORKER";
    private static final String FRAGMENT_TAG_RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";

    private ActivityEditPhoneBinding binding;
    private boolean isMyPhone;
    private PhoneNumber phoneToUpdate;

    /**
     * Set to true by either success callback. onCreate and onCancelled read it to decide whether
     * to finish with RESULT_OK.
     */
    private boolean isUpdateSuccessful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_phone);
        // Hands this activity to the layout binding as its presenter.
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Saved state takes priority over the intent. The restored phoneToUpdate may already hold
        // values written by startPhoneUpdate.
        if (savedInstanceState != null) {
            isUpdateSuccessful = savedInstanceState.getBoolean(STATE_REGISTRATION_SUCCESSFUL, false);
            phoneToUpdate = savedInstanceState.getParcelable(STATE_PHONE_TO_UPDATE);
            isMyPhone = savedInstanceState.getBoolean(STATE_IS_MY_PHONE, false);
        } else {
            isUpdateSuccessful = false;
            phoneToUpdate = getExtraPhoneToUpdate();
            isMyPhone = getExtraIsMyPhone();
        }
        if (phoneToUpdate != null) {
            binding.edtPhoneNumber.setText(phoneToUpdate.getNumber());
            binding.edtDescription.setText(phoneToUpdate.getDescription());
        }
        // A recreation after a success that the user had not yet acknowledged skips the form and
        // returns RESULT_OK at once.
        if (isUpdateSuccessful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_edit_phone, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared. This assumes the inflated menu contains
        // action_delete, otherwise findItem returns null.
        if (isMyPhone) {
            MenuItem item = menu.findItem(R.id.action_delete);
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up finishes without setResult, so the caller receives the default result,
        // RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        switch (id) {
            case R.id.action_delete:
                showDeleteConfirmation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_REGISTRATION_SUCCESSFUL, isUpdateSuccessful);
        outState.putParcelable(STATE_PHONE_TO_UPDATE, phoneToUpdate);
        outState.putBoolean(STATE_IS_MY_PHONE, isMyPhone);
    }

    /**
     * Only called when there is no saved state. It fails fast rather than letting a null phone
     * reach the form and the workers.
     */
    private PhoneNumber getExtraPhoneToUpdate() {
        if (getIntent().getExtras() == null) {
            throw new IllegalStateException("You need to provide a phone to update via EXTRA_PHONE_TO_UPDATE");
        }
        PhoneNumber phoneToUpdate = getIntent().getParcelableExtra(EXTRA_PHONE_TO_UPDATE);
        if (phoneToUpdate == null) {
            throw new IllegalStateException("You need to provide a phone to update via EXTRA_PHONE_TO_UPDATE");
        }
        return phoneToUpdate;
    }

    private boolean getExtraIsMyPhone() {
        return getIntent().getBooleanExtra(EXTRA_IS_MY_PHONE, false);
    }

    /**
     * Clears all three errors first, so only the current problems are shown. Each failing check
     * overwrites edtToFocus, so focus lands on the last failing field in the order description,
     * phone, confirmation. For example, an empty description plus an empty confirmation sets both
     * errors and focuses the confirmation field.
     */
    private boolean isPhoneFormValid() {
        TextInputEditText edtToFocus = null;
        TextInputEditText edtPhoneNumber = binding.edtPhoneNumber;
        TextInputEditText edtDescription = binding.edtDescription;
        TextInputEditText edtPhoneNumberConfirmation = binding.edtPhoneNumberConfirmation;

        TextInputLayout txtInputPhoneNumberLayout = binding.txtInputPhone;
        TextInputLayout txtInputPhoneConfirmationLayout = binding.txtInputPhoneConfirmation;
        TextInputLayout txtInputDescriptionLayout = binding.txtInputDescription;

        txtInputDescriptionLayout.setError(null);
        txtInputPhoneNumberLayout.setError(null);
        txtInputPhoneConfirmationLayout.setError(null);

        boolean isValid = true;

        String description = FormUtils.getText(edtDescription);
        String phoneNo = FormUtils.getText(edtPhoneNumber);
        String phoneConfirmation = FormUtils.getText(edtPhoneNumberConfirmation);

        if (TextUtils.isEmpty(description)) {
            txtInputDescriptionLayout.setError(getString(R.string.error_field_required));
            edtToFocus = edtDescription;
            isValid = false;

        }
        // The phone checks are exclusive. Required comes first, then format through
        // FormUtils.isPhoneValid, then the mismatch check, which runs only on a valid number.
        if (TextUtils.isEmpty(phoneNo)) {
            txtInputPhoneNumberLayout.setError(getString(R.string.error_field_required));
            edtToFocus = edtPhoneNumber;
            isValid = false;

        } else if (!FormUtils.isPhoneValid(phoneNo)) {
            txtInputPhoneNumberLayout.setError(getString(R.string.error_invalid_phone));
            edtToFocus = edtPhoneNumber;
            isValid = false;

        } else if (!TextUtils.isEmpty(phoneConfirmation) && !phoneNo.equalsIgnoreCase(phoneConfirmation)) {
            // The comparison ignores case. An empty confirmation is left to the required check
            // below, so it is reported as required rather than as a mismatch.
            txtInputPhoneConfirmationLayout.setError(getString(R.string.error_phone_confirmation_mismatch));
            edtToFocus = edtPhoneNumberConfirmation;
            isValid = false;

        }
        if (TextUtils.isEmpty(phoneConfirmation)) {
            txtInputPhoneConfirmationLayout.setError(getString(R.string.error_field_required));
            edtToFocus = edtPhoneNumberConfirmation;
            isValid = false;
        }
        // edtToFocus is non-null here because every branch that clears isValid also assigns it.
        if (!isValid) {
            edtToFocus.requestFocus();
        }
        return isValid;
    }

    /**
     * Only the positive button starts deletion. Cancel and outside taps just dismiss the dialog.
     */
    private void showDeleteConfirmation() {
        new AlertDialog.Builder(UpdatePhoneActivity.this)
                .setCancelable(true)
                .setTitle(R.string.delete_phone_dialog_title)
                .setMessage(R.string.delete_phone_dialog_message)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startPhoneDelete();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * An invalid form shows a message dialog in addition to the inline field errors. Nothing is
     * sent.
     */
    public void onUpdatePhone() {
        boolean isFormValid = isPhoneFormValid();
        if (isFormValid) {
            startPhoneUpdate();
        } else {
            showMessageDialog(getString(R.string.invalid_loyalty_card_form_title), getString(R.string.invalid_loyalty_card_form_message));
        }
    }

    public void onCancelUpdate() {
        finish();
    }

    /**
     * Reuses the worker fragment if one is already registered under its tag. When the progress
     * dialog is new, DialogFragment.show commits the transaction, which also carries any worker
     * add. Otherwise the explicit commit is what applies the add.
     */
    private void startPhoneDelete() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DeletePhoneWorkerFragment workerFragment = (DeletePhoneWorkerFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_DELETE_PHONE_WORKER);
        if (workerFragment == null) {
            workerFragment = DeletePhoneWorkerFragment.newInstance();
            fragmentTransaction.add(workerFragment, FRAGMENT_TAG_DELETE_PHONE_WORKER);
        }

        ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (fragment == null) {
            fragment = ProgressDialogFragment.newInstance(getString(R.string.updating_phone));
            fragment.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            fragmentTransaction.commit();
        }

        // The unedited phoneToUpdate is sent. Deletion ignores whatever is in the form fields.
        workerFragment.requestPhoneDelete(phoneToUpdate);
    }

    /**
     * Follows the same fragment and transaction sequence as startPhoneDelete, but with the update
     * worker and its tag.
     */
    private void startPhoneUpdate() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        UpdatePhoneWorkerFragment workerFragment = (UpdatePhoneWorkerFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_UPDATE_PHONE_WORKER);
        if (workerFragment == null) {
            workerFragment = UpdatePhoneWorkerFragment.newInstance();
            fragmentTransaction.add(workerFragment, FRAGMENT_TAG_UPDATE_PHONE_WORKER);
        }

        ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (fragment == null) {
            fragment = ProgressDialogFragment.newInstance(getString(R.string.updating_phone));
            fragment.show(fragmentTransaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            fragmentTransaction.commit();
        }
        // The fields are read only after validation has passed. The shared phoneToUpdate is
        // changed in place, so the edited values stay in the saved state even if the update then
        // fails.
        String phoneNo = FormUtils.getText(binding.edtPhoneNumber);
        String description = FormUtils.getText(binding.edtDescription);
        phoneToUpdate.setNumber(phoneNo);
        phoneToUpdate.setDescription(description);
        workerFragment.requestPhoneUpdate(phoneToUpdate);
    }

    /**
     * Dismisses any dialog already under the result tag so that only one message is showing. A
     * null title selects the message-only factory. Every caller in this class passes a title.
     */
    private void showMessageDialog(String title, String message) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MessageDialogFragment fragment = (MessageDialogFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_RESULT_DIALOG);

        if (fragment != null) {
            fragment.dismiss();
        }

        if (title != null) {
            fragment = MessageDialogFragment.newInstance(title, message);
        } else {
            fragment = MessageDialogFragment.newInstance(message);
        }
        // Registers this activity so that onCancelled is reached from the dialog.
        fragment.setCallback(this);
        fragment.show(fragmentManager, FRAGMENT_TAG_RESULT_DIALOG);
    }

    /**
     * Finishes only after a success. Cancelling an error message leaves the form open so the user
     * can retry.
     */
    @Override
    public void onCancelled() {
        if (isUpdateSuccessful) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Does nothing when no progress dialog is present under the tag.
     */
    private void closeProgressDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Does not finish here. The flag makes the activity finish when the success message is
     * cancelled, or straight away if it is recreated first.
     */
    @Override
    public void onPhoneUpdateSuccess() {
        closeProgressDialog();
        isUpdateSuccessful = true;
        showMessageDialog(getString(R.string.phone_update_success_title), getString(R.string.phone_update_success_message));
    }

    /**
     * isUpdateSuccessful is left unchanged, so the form stays open after the error message.
     */
    @Override
    public void onPhoneUpdateError() {
        closeProgressDialog();
        showMessageDialog(getString(R.string.phone_update_error_title), getString(R.string.phone_update_error_message));
    }

    /**
     * Handled like onPhoneUpdateError, but with the network-error message text.
     */
    @Override
    public void onPhoneUpdateNetworkError() {
        closeProgressDialog();
        showMessageDialog(getString(R.string.phone_update_error_title), getString(R.string.phone_update_network_error_message));
    }

    /**
     * Unlike an update, a delete leaves nothing to edit. It confirms with a toast and returns
     * RESULT_OK immediately, without a message dialog.
     */
    @Override
    public void onPhoneDeleteSuccess() {
        closeProgressDialog();
        isUpdateSuccessful = true;
        Toast.makeText(this, R.string.phone_delete_success_title, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The entry remains, and the activity stays open for another attempt.
     */
    @Override
    public void onPhoneDeleteError() {
        closeProgressDialog();
        showMessageDialog(getString(R.string.phone_delete_error_title), getString(R.string.phone_delete_error_message));
    }

    /**
     * Uses the same title as the other delete error, with the network-specific message.
     */
    @Override
    public void onPhoneDeleteNetworkError() {
        closeProgressDialog();
        showMessageDialog(getString(R.string.phone_delete_error_title), getString(R.string.phone_delete_network_error_message));
    }
}

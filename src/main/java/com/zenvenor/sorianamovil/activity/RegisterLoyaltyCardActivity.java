/*
 * Runs a two-step loyalty card registration form. saveForm validates the fields; if they pass, it
 * locks them and swaps the continue button for the confirmation actions. register then sends the
 * request through a worker fragment found by tag, with a progress dialog shown while it runs. The
 * RegisterLoyaltyCardTask.Callback methods close that dialog and show a message dialog, and an
 * error sends the form back to step one. isInSecondStep and isSignUpSuccessful survive recreation
 * through the saved state. Once registration has succeeded, either closing the result dialog or
 * recreating the activity finishes it with RESULT_OK.
 */
package com.zenvenor.sorianamovil.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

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
import com.zenvenor.sorianamovil.databinding.ActivityRegisterLoyaltyCardBinding;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.TermsDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.RegisterLoyaltyCardWorkerFragment;
import com.zenvenor.sorianamovil.model.LoyaltyCardRegisterRequest;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.task.RegisterLoyaltyCardTask;
import com.zenvenor.sorianamovil.util.BuildVersionUtils;
import com.zenvenor.sorianamovil.util.FormUtils;
import com.zenvenor.sorianamovil.util.FourDigitCardFormatWatcher;
import com.zenvenor.sorianamovil.view.NameInputFilter;

public class RegisterLoyaltyCardActivity extends AppCompatActivity implements MessageDialogFragment.Callback,
        RegisterLoyaltyCardTask.Callback {

    private static final String LOG_TAG = RegisterLoyaltyCardActivity.class.getSimpleName();

    /**
     * Same value that setResult receives on success, so a caller can compare the returned result
     * code against this constant.
     */
    public static final int ACTIVITY_RESULT_LOYALTY_CARD_REGISTERED = Activity.RESULT_OK;

    /**
     * Tags let each fragment be found again after recreation, so register, closeProgressDialog and
     * showMessageDialog reuse or dismiss the instance already in the FragmentManager instead of
     * stacking a second one.
     */
    private static final String FRAGMENT_TAG_RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_SIGN_UP_WORKER = "FRAGMENT_TAG_SIGN_UP_WORKER";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";

    /**
     * Bundle keys for the two flags written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_IS_IN_SECOND_STEP = "STATE_IS_IN_SECOND_STEP";
    private static final String STATE_IS_SIGN_UP_SUCCESSFUL = "STATE_IS_SIGN_UP_SUCCESSFUL";

    /**
     * Digit count required once spaces are stripped from the card field.
     */
    private static final int LOYALTY_CARD_NUMBER_LENGTH = 16;

    private ActivityRegisterLoyaltyCardBinding binding;

    /**
     * True once the form has passed validation and the fields are locked for confirmation;
     * onRegisterError resets it to false.
     */
    private boolean isInSecondStep;
    /**
     * Set when openTermsDialog could not show the dialog at that moment; onResumeFragments clears
     * it and tries again.
     */
    private boolean showTermsDialog;
    /**
     * Set only by onRegisterSuccess; it makes both onCancelled and a recreated onCreate finish
     * with RESULT_OK.
     */
    private boolean isSignUpSuccessful = false;

    /*==============================================================================================
     * Activity events
     *============================================================================================*/

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_loyalty_card);
        binding.setPresenter(this);

        setSupportActionBar(binding.included.toolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The flags are restored before anything reads them, so a recreation during confirmation
        // comes back locked in step two rather than in the editable first step.
        if (savedInstanceState != null) {
            isInSecondStep = savedInstanceState.getBoolean(STATE_IS_IN_SECOND_STEP, false);
            isSignUpSuccessful = savedInstanceState.getBoolean(STATE_IS_SIGN_UP_SUCCESSFUL, false);
        }

        // A registration that already succeeded before recreation is reported straight away, and
        // returning early skips setting up a form for an activity that is finishing.
        if (isSignUpSuccessful) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        // Pre-fills the phone with the telephone stored for the current session's user; it stays
        // editable during step one.
        binding.edtPhoneNumber.setText(CurrentSessionHelper.getInstance(this).getUserInformation().getTelephone());
        // Each name field gets its own filter array and capitalised-words text input.
        binding.edtName.setFilters(new InputFilter[]{new NameInputFilter()});
        binding.edtLastName.setFilters(new InputFilter[]{new NameInputFilter()});
        binding.edtSecondLastName.setFilters(new InputFilter[]{new NameInputFilter()});
        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.edtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.edtSecondLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Applies the restored step so the field lock and buttons match isInSecondStep; on a fresh
        // start it is false and the form is editable.
        updateViewState(isInSecondStep);
        setUpTermsSpannable();
        // Validation and register both strip spaces from this field's text before using the
        // number.
        binding.edtLoyaltyCard.addTextChangedListener(new FourDigitCardFormatWatcher());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Retries a terms dialog that openTermsDialog could not show earlier; clearing the flag
        // first prevents a repeat on every later resume.
        if (showTermsDialog) {
            showTermsDialog = false;
            openTermsDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two flags are written here; onCreate reads them back before it builds the
        // form.
        outState.putBoolean(STATE_IS_IN_SECOND_STEP, isInSecondStep);
        outState.putBoolean(STATE_IS_SIGN_UP_SUCCESSFUL, isSignUpSuccessful);
    }

    /*==============================================================================================
     * Public API
     *============================================================================================*/

    public void saveForm() {
        // Moves to the confirmation step only when every field passes. On failure the per-field
        // errors are already set, and the dialog adds a summary.
        if (isRegisterFormValid()) {
            isInSecondStep = true;
            updateViewState(true);
        } else {
            final String title = getString(R.string.invalid_loyalty_card_form_title);
            final String message = getString(R.string.invalid_loyalty_card_form_message);
            showMessageDialog(title, message);
        }
    }

    /**
     * Leaves without a result, the same as the up arrow.
     */
    public void cancel() {
        finish();
    }

    /**
     * Reads the fields as they stand without calling isRegisterFormValid again, so the check in
     * saveForm is what guards these values.
     */
    public void register() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        RegisterLoyaltyCardWorkerFragment worker;
        // A worker that survived recreation is reused; a new one is added only when none is found,
        // in the same transaction as the progress dialog.
        worker = (RegisterLoyaltyCardWorkerFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG_SIGN_UP_WORKER);
        if (worker == null) {
            worker = RegisterLoyaltyCardWorkerFragment.newInstance();
            transaction.add(worker, FRAGMENT_TAG_SIGN_UP_WORKER);
        }

        final ProgressDialogFragment progressDialog;
        progressDialog = (ProgressDialogFragment) fragmentManager.
                findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        // DialogFragment.show(transaction, tag) adds the dialog and commits the transaction, so
        // the else branch commits only when no dialog is shown. Either way the transaction is
        // committed exactly once.
        if (progressDialog == null) {
            String message = getString(R.string.registering_card);
            ProgressDialogFragment
                    .newInstance(message)
                    .show(transaction, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            transaction.commit();
        }

        final String phone = FormUtils.getText(binding.edtPhoneNumber);
        final String name = FormUtils.getText(binding.edtName);
        final String lastName = FormUtils.getText(binding.edtLastName);
        final String secondLastName = FormUtils.getText(binding.edtSecondLastName);
        final String password = FormUtils.getText(binding.edtPassword);
        // Spaces are removed so the request carries the bare digits, the same form the validator
        // checked.
        final String loyaltyCard = FormUtils.getText(binding.edtLoyaltyCard).replace(" ", "");
        final LoyaltyCardRegisterRequest request;
        request = new LoyaltyCardRegisterRequest(phone, name, lastName, secondLastName, password, loyaltyCard);
        worker.requestRegisterLoyaltyCard(request);
    }

    /*==============================================================================================
     * Private API
     *============================================================================================*/

    private boolean isRegisterFormValid() {
        //region Getting views and clearing errors.
        final TextInputEditText edtPhoneNumber = binding.edtPhoneNumber;
        final TextInputEditText edtName = binding.edtName;
        final TextInputEditText edtLastName = binding.edtLastName;
        final TextInputEditText edtSecondLastName = binding.edtSecondLastName;
        final TextInputEditText edtPassword = binding.edtPassword;
        final TextInputEditText edtLoyaltyCard = binding.edtLoyaltyCard;
        final TextInputLayout txtInputPhone = binding.txtInputPhone;
        final TextInputLayout txtInputName = binding.txtInputName;
        final TextInputLayout txtInputLastName = binding.txtInputLastName;
        final TextInputLayout txtInputSecondLastName = binding.txtInputSecondLastName;
        final TextInputLayout txtInputPassword = binding.txtInputPassword;
        final TextInputLayout txtInputLoyaltyCard = binding.txtInputLoyaltyCard;
        // Clearing every error first means only the fields that fail this run keep a message.
        txtInputPhone.setError(null);
        txtInputName.setError(null);
        txtInputLastName.setError(null);
        txtInputSecondLastName.setError(null);
        txtInputPassword.setError(null);
        txtInputLoyaltyCard.setError(null);
        //endregion

        boolean isFormValid = true;
        // Each check runs regardless of earlier failures, so every invalid field gets an error at
        // once. focusView is overwritten by each failure, leaving focus on the last invalid field
        // in the order phone, name, last name, second last name, password, card. For example, with
        // name and password both empty, both show the required error and the password field gets
        // focus.
        String errorMessage;
        View focusView = null;

        final String phone = FormUtils.getText(edtPhoneNumber);
        final String name = FormUtils.getText(edtName);
        final String lastName = FormUtils.getText(edtLastName);
        final String secondLastName = FormUtils.getText(edtSecondLastName);
        final String password = FormUtils.getText(edtPassword);
        // Example: '1234 5678 9012 3456' becomes 16 digits and passes; '1234 5678' becomes 8
        // digits and fails the length check with the invalid-number error.
        final String loyaltyCard = FormUtils.getText(edtLoyaltyCard).replace(" ", "");

        //region Phone validation.
        if (TextUtils.isEmpty(phone)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputPhone.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumber;
        } else if (!FormUtils.isPhoneValid(phone)) {
            errorMessage = getString(R.string.error_invalid_phone);
            txtInputPhone.setError(errorMessage);
            isFormValid = false;
            focusView = edtPhoneNumber;
        }
        //endregion

        //region Name validation.
        if (TextUtils.isEmpty(name)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputName.setError(errorMessage);
            isFormValid = false;
            focusView = edtName;
        }
        //endregion

        //region Last name validation.
        if (TextUtils.isEmpty(lastName)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputLastName.setError(errorMessage);
            isFormValid = false;
            focusView = edtLastName;
        }
        //endregion

        //region Second last name validation.
        if (TextUtils.isEmpty(secondLastName)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputSecondLastName.setError(errorMessage);
            isFormValid = false;
            focusView = edtSecondLastName;
        }
        //endregion

        //region Password validation.
        if (TextUtils.isEmpty(password)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputPassword.setError(errorMessage);
            isFormValid = false;
            focusView = edtPassword;
        }
        //endregion

        //region Loyalty card number validation.
        if (TextUtils.isEmpty(loyaltyCard)) {
            errorMessage = getString(R.string.error_field_required);
            txtInputLoyaltyCard.setError(errorMessage);
            isFormValid = false;
            focusView = edtLoyaltyCard;
        } else if (!TextUtils.isDigitsOnly(loyaltyCard) || loyaltyCard.length() != LOYALTY_CARD_NUMBER_LENGTH) {
            errorMessage = getString(R.string.invalid_loyalty_card_number);
            txtInputLoyaltyCard.setError(errorMessage);
            isFormValid = false;
            focusView = edtLoyaltyCard;
        }
        //endregion

        if (!isFormValid) {
            // focusView is non-null here because every branch that clears isFormValid also sets
            // it.
            focusView.requestFocus();
        }

        return isFormValid;
    }

    /**
     * Turns the tail of the terms disclaimer into a link that opens the terms dialog.
     */
    private void setUpTermsSpannable() {
        final String termsDisclaimer = getString(R.string.terms_and_conditions_disclaimer);
        final Spannable termsSpannable = new SpannableString(termsDisclaimer);

        final int greenColor;
        // The Theme overload of getColor exists only from API 23; earlier versions fall back to
        // the single-argument form.
        if (BuildVersionUtils.isMarshmallowOrUp()) {
            greenColor = getResources().getColor(R.color.zenvenor_green, getTheme());
        } else {
            greenColor = getResources().getColor(R.color.zenvenor_green);
        }

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openTermsDialog();
            }
        };

        final int termsDisclaimerLength = termsDisclaimer.length();
        // Only characters from index 26 to the end are clickable, so this offset is tied to the
        // wording of terms_and_conditions_disclaimer. A string shorter than 26 characters would
        // make setSpan throw.
        termsSpannable.setSpan(termsSpan, 26, termsDisclaimerLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final TextView txtDisclaimer = binding.txtTermsDisclaimer;
        txtDisclaimer.setLinkTextColor(greenColor);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // is drawn in the link colour but ignores clicks.
        txtDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        txtDisclaimer.setText(termsSpannable);
    }

    private void openTermsDialog() {
        try {
            final FragmentManager manager = getSupportFragmentManager();
            TermsDialogFragment dialog;
            // An instance already registered under the tag is shown again rather than a duplicate
            // being created.
            dialog = (TermsDialogFragment) manager.findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG);

            if (dialog == null) {
                dialog = TermsDialogFragment.newInstance();
            }

            dialog.show(manager, FRAGMENT_TAG_TERMS_DIALOG);
        } catch (IllegalStateException ise) {
            // show throws IllegalStateException when the fragment state has already been saved,
            // such as after onSaveInstanceState; the flag defers the dialog to onResumeFragments.
            showTermsDialog = true;
        }
    }

    /**
     * Both animators fade to the target alpha and set visibility only in onAnimationEnd, so each
     * view keeps its place while fading and leaves the layout only once invisible. The six fields
     * are enabled in step one and disabled in step two.
     */
    private void updateViewState(final boolean isInSecondStep) {
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        final ViewPropertyAnimator removeButtonAnimator = binding.btnContinue.animate();
        removeButtonAnimator.setDuration(shortAnimTime).alpha(isInSecondStep ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.btnContinue.setVisibility(isInSecondStep ? View.GONE : View.VISIBLE);
                    }
                });

        final ViewPropertyAnimator confirmationAnimator = binding.layoutConfirmationActions.animate();
        confirmationAnimator.setDuration(shortAnimTime).alpha(isInSecondStep ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.layoutConfirmationActions
                                .setVisibility(isInSecondStep ? View.VISIBLE : View.GONE);
                    }
                });

        binding.edtPhoneNumber.setEnabled(!isInSecondStep);
        binding.edtName.setEnabled(!isInSecondStep);
        binding.edtLastName.setEnabled(!isInSecondStep);
        binding.edtSecondLastName.setEnabled(!isInSecondStep);
        binding.edtPassword.setEnabled(!isInSecondStep);
        binding.edtLoyaltyCard.setEnabled(!isInSecondStep);
    }

    @Override
    public void onRegisterSuccess(String message) {
        // The message argument is not shown; the dialog uses fixed strings. Setting the flag
        // before showing it lets onCancelled finish the activity when that dialog reports back.
        closeProgressDialog();

        isSignUpSuccessful = true;
        final String title = getString(R.string.register_success_title);
        final String notificationMessage = getString(R.string.register_success_message);
        showMessageDialog(title, notificationMessage);
    }

    @Override
    public void onRegisterError(String errorTitle, String errorMessage) {
        // A rejected registration unlocks the form and returns to step one so the user can correct
        // the fields.
        closeProgressDialog();
        isInSecondStep = false;
        updateViewState(false);
        showMessageDialog(errorTitle, errorMessage);
    }

    @Override
    public void onRegisterConnectionError() {
        // Unlike onRegisterError, the step is kept, so the user can call register again from the
        // confirmation actions without re-entering anything. The null title selects the
        // message-only dialog.
        closeProgressDialog();
        String errorMessage;
        errorMessage = getString(R.string.registering_loyalty_card_connection_error);
        showMessageDialog(null, errorMessage);
    }

    private void closeProgressDialog() {
        final FragmentManager manager = getSupportFragmentManager();
        final ProgressDialogFragment fragment;
        fragment = (ProgressDialogFragment) manager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        // A missing progress dialog is simply ignored.
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Any message dialog still registered under the tag is dismissed first, so the new result
     * replaces it. The activity sets itself as the callback to receive onCancelled.
     */
    private void showMessageDialog(@Nullable String title, String message) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final MessageDialogFragment existingFragment;
        existingFragment = (MessageDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_RESULT_DIALOG);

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
        // Closing the result dialog finishes the activity only after a successful registration;
        // after validation or error dialogs the user stays on the form.
        if (isSignUpSuccessful) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}

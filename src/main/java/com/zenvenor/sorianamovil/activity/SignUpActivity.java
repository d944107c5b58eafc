/*
 * Runs the account sign-up screen. On creation it fills the phone field if phone-state permission
 * is granted, starts loading the list of states, and wires the state spinner so that each
 * selection loads that state's municipalities. A tap on sign-up validates the form, then passes a
 * SignUpRequest to a worker fragment that has no UI; the four SignUpTask callbacks report the
 * outcome. Loading and sign-up share one progress-dialog tag, so any completion callback dismisses
 * whichever dialog is open. The chosen birthday survives recreation through the saved-state
 * bundle, and a legal dialog that cannot be shown after state is saved is deferred to
 * onResumeFragments.
 */
package com.zenvenor.sorianamovil.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.adapter.LocalidadAdapter;
import com.zenvenor.sorianamovil.databinding.ActivitySignUpBinding;
import com.zenvenor.sorianamovil.fragment.dialog.DatePickerDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.ProgressDialogFragment;
import com.zenvenor.sorianamovil.fragment.dialog.SignUpLegalDialogFragment;
import com.zenvenor.sorianamovil.fragment.worker.SignUpWorkerFragment;
import com.zenvenor.sorianamovil.model.Localidad;
import com.zenvenor.sorianamovil.model.net.SignUpRequest;
import com.zenvenor.sorianamovil.task.LocalidadTask;
import com.zenvenor.sorianamovil.task.SignUpTask;
import com.zenvenor.sorianamovil.util.DeviceUtils;
import com.zenvenor.sorianamovil.util.FormUtils;
import com.zenvenor.sorianamovil.view.NameInputFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements three callback interfaces: sign-up outcomes, the date picker result, and the state
 * and municipality list loads.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpTask.Callback, DatePickerDialogFragment.Callback,
        LocalidadTask.Callback {

    private static final String LOG_TAG = SignUpActivity.class.getSimpleName();

    /**
     * Tags let the fragment manager find an existing instance after recreation, so each fragment
     * or dialog is reused instead of added twice.
     */
    private static final String FRAGMENT_TAG_SIGN_UP_WORKER = "FRAGMENT_TAG_SIGN_UP_WORKER";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    private static final String FRAGMENT_TAG_DATE_PICKER_DIALOG = "FRAGMENT_TAG_DATE_PICKER_DIALOG";
    private static final String FRAGMENT_TAG_TERMS_DIALOG = "FRAGMENT_TAG_TERMS_DIALOG";

    /**
     * Bundle key for the birthday, stored as epoch milliseconds.
     */
    private static final String STATE_USER_BIRTHDAY = "STATE_USER_BIRTHDAY";

    private ActivitySignUpBinding binding;
    /**
     * Both adapters are replaced with new instances on every successful load; they are never
     * updated in place.
     */
    private LocalidadAdapter arrayAdapterState;
    private LocalidadAdapter arrayAdapterLocale;

    /**
     * Used only to display the birthday; for example, 5 March 1990 shows as 05/03/1990.
     */
    private SimpleDateFormat birthdayFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "ES"));

    /**
     * Null until a date is picked or restored. Validation rejects the form while it is null.
     */
    private Date userBirthday;

    /**
     * Set when opening a legal dialog throws IllegalStateException. onResumeFragments reads it
     * together with pendingDocType and clears it.
     */
    private boolean showTermsDialog;
    private int pendingDocType;

    /**
     * Initial value for the layout's municipality variable. Spinner selections rebind the layout
     * directly and leave this field unchanged.
     */
    private Localidad municipio = new Localidad();
    /**
     * Holds only the most recently started load, because every call to loadState or loadLocale
     * overwrites it.
     */
    private LocalidadTask localidadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setSupportActionBar, because the toolbar comes from the
        // included layout inside it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        binding.setPresenter(this);
        binding.setMunicipiopresenter(municipio);
        setSupportActionBar(binding.included.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Besides building the legal links, this call starts the states load and attaches both
        // spinner listeners.
        setUpLegalSpannable();

        if (savedInstanceState != null) {
            // -1 is the sentinel for "nothing saved", because onSaveInstanceState writes the key
            // only when a birthday exists.
            long lastBirthday = savedInstanceState.getLong(STATE_USER_BIRTHDAY, -1L);

            if (lastBirthday != -1) {
                // Goes through onDateSelected so the label text and its black colour are restored
                // along with the field.
                onDateSelected(0, new Date(lastBirthday));
            }

        }

        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.edtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // setFilters replaces the whole filter array, so NameInputFilter becomes the only filter
        // on each name field.
        binding.edtName.setFilters(new InputFilter[]{new NameInputFilter()});
        binding.edtLastName.setFilters(new InputFilter[]{new NameInputFilter()});
        // The phone number is prefilled only if permission is already granted. Otherwise the
        // request's answer arrives in onRequestPermissionsResult, which calls setNumber on a
        // grant.
        if (ContextCompat.checkSelfPermission(SignUpActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_READ_STATE);
        } else {
            setNumber();
        }
    }

    public void setNumber() {
        // Overwrites anything already typed in the phone field.
        binding.edtPhoneNumber.setText(DeviceUtils.getTelephoneNumber(getApplicationContext()));
    }

    /**
     * Request code that matches the permission result back to this request. As an instance field
     * it is initialised before onCreate runs, even though it is declared below it.
     */
    private final int PERMISSION_READ_STATE = 12812;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // This callback comes after fragment state becomes usable again, so a legal dialog that
        // failed to open earlier can be shown now. The flag is cleared before the call.
        if (showTermsDialog) {
            showTermsDialog = false;
            openTermsDialog(pendingDocType);
            pendingDocType = -1;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key is left out when no date was chosen, which is what makes the -1 default
        // meaningful on restore.
        if (userBirthday != null)
            outState.putLong(STATE_USER_BIRTHDAY, userBirthday.getTime());

    }

    public void onSelectDate() {
        // The tag check stops repeated taps from stacking several date pickers.
        DatePickerDialogFragment fragment = (DatePickerDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_DATE_PICKER_DIALOG);

        if (fragment == null)
            DatePickerDialogFragment.newInstance(0)
                    .show(getSupportFragmentManager(), FRAGMENT_TAG_DATE_PICKER_DIALOG);

    }

    /**
     * One transaction both adds the worker fragment and shows the progress dialog. show(ft, tag)
     * commits it; when the dialog already exists, ft.commit() does so explicitly. If a state or
     * municipality check below returns early, the transaction is never committed.
     */
    private void startSignUpTask() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SignUpWorkerFragment workerFragment = (SignUpWorkerFragment) fm.findFragmentByTag(FRAGMENT_TAG_SIGN_UP_WORKER);

        if (workerFragment == null) {
            workerFragment = SignUpWorkerFragment.newInstance();
            ft.add(workerFragment, FRAGMENT_TAG_SIGN_UP_WORKER);
        }

        String phoneNumber = FormUtils.getText(binding.edtPhoneNumber);
        String name = FormUtils.getText(binding.edtName);
        String lastName = FormUtils.getText(binding.edtLastName);
        String email = FormUtils.getText(binding.edtEmail);
        String password = FormUtils.getText(binding.edtPassword);
        String address = FormUtils.getText(binding.edtAddress);
        String city = FormUtils.getText(binding.edtCity);
        // getSelectedItem returns null while a spinner has no adapter or no items. In that case
        // the name stays "" and the required check below rejects it.
        Localidad estado = (Localidad) binding.spinnerState.getSelectedItem();
        // This local variable shadows the municipio field.
        Localidad municipio = (Localidad) binding.spinnerLocale.getSelectedItem();
        String stringEstado = "";
        String stringMunicipio = "";

        if (estado != null) {
            stringEstado = estado.getNombre();
        }

        if (municipio != null) {
            // A municipality entry with id -1 makes the free-text field edtCoOther supply the
            // name. For example, selecting id -1 and typing "Centro" sends "Centro".
            if (municipio.getId() == -1) {
                stringMunicipio = "";
            } else {
                stringMunicipio = municipio.getNombre();
            }
            if (stringMunicipio == "") {
                stringMunicipio = FormUtils.getText(binding.edtCoOther);
            }
        }

        // These two checks are not in isSignUpFormValid. They return before any dialog is shown or
        // any request is sent.
        if (stringEstado.length() == 0) {
            Toast.makeText(SignUpActivity.this, "El estado es requerido", Toast.LENGTH_SHORT).show();
            return;
        }
        if (stringMunicipio.length() == 0) {
            Toast.makeText(SignUpActivity.this, "El municipio es requerido", Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)
                fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.creating_account));
            progressDialogFragment.show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            ft.commit();
        }

        String zipCode = FormUtils.getText(binding.edtCp);
        SignUpRequest request = new SignUpRequest(
                phoneNumber,
                name,
                lastName,
                email,
                password,
                binding.radioGroupGender.getCheckedRadioButtonId() == R.id.radio_gender_male ? 1 : 2,
                userBirthday,
                address,
                city,
                stringMunicipio,
                stringEstado,
                zipCode
        );

        // The four SignUpTask.Callback methods below each close the progress dialog opened above
        // before reporting the result.
        workerFragment.requestSignUp(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the phone-state request code is handled. On denial, the phone field keeps whatever
        // the user typed.
        switch (requestCode) {
            case PERMISSION_READ_STATE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setNumber();
                } else {
                    Toast.makeText(SignUpActivity.this, "Necesitas conceder los permisos para obtener tu numero", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Clears all errors first, so fields that were fixed lose stale messages. It then checks every
     * field instead of stopping at the first failure, so all errors show at once. focusView ends
     * on the last failing field in check order: an invalid phone plus an empty zip code focuses
     * the zip field. The birthday and checkbox checks never move focus.
     */
    private boolean isSignUpFormValid() {
        TextInputEditText txtEdtPhoneNumber = binding.edtPhoneNumber;
        TextInputEditText txtEdtName = binding.edtName;
        TextInputEditText txtEdtLastName = binding.edtLastName;
        TextInputEditText txtEdtEmail = binding.edtEmail;
        TextInputEditText txtEdtPassword = binding.edtPassword;
        TextInputEditText txtEdtPasswordConfirmation = binding.edtPasswordConfirmation;

        TextInputEditText txtEdtAddress = binding.edtAddress;
        TextInputEditText txtEdtCity = binding.edtCity;
        TextInputEditText txtEdtZipCode = binding.edtCp;

        TextInputLayout txtInputPhone = binding.txtInputPhone;
        TextInputLayout txtInputName = binding.txtInputName;
        TextInputLayout txtInputLastName = binding.txtInputLastName;
        TextInputLayout txtInputEmail = binding.txtInputEmail;
        TextInputLayout txtInputPassword = binding.txtInputPassword;
        TextInputLayout txtInputPasswordConfirmation = binding.txtInputPasswordConfirmation;

        TextInputLayout txtInputAddress = binding.txtInputAddress;
        TextInputLayout txtInputCity = binding.txtInputCity;
        TextInputLayout txtInputZipCode = binding.txtInputCp;

        txtInputPhone.setError(null);
        txtInputName.setError(null);
        txtInputLastName.setError(null);
        txtInputEmail.setError(null);
        txtInputPassword.setError(null);
        txtInputPasswordConfirmation.setError(null);

        txtInputAddress.setError(null);
        txtInputCity.setError(null);
        txtInputZipCode.setError(null);

        String phoneNumber = FormUtils.getText(txtEdtPhoneNumber);
        String name = FormUtils.getText(txtEdtName);
        String lastName = FormUtils.getText(txtEdtLastName);
        String email = FormUtils.getText(txtEdtEmail);
        String password = FormUtils.getText(txtEdtPassword);
        String passwordConfirmation = FormUtils.getText(txtEdtPasswordConfirmation);

        String address = FormUtils.getText(txtEdtAddress);
        String city = FormUtils.getText(txtEdtCity);
        String zipCode = FormUtils.getText(txtEdtZipCode);

        boolean isValid = true;
        View focusView = null;

        if (TextUtils.isEmpty(phoneNumber)) {
            txtInputPhone.setError(getString(R.string.error_field_required));
            focusView = txtEdtPhoneNumber;
            isValid = false;

        } else if (!FormUtils.isPhoneValid(phoneNumber)) {
            txtInputPhone.setError(getString(R.string.error_invalid_phone));
            focusView = txtEdtPhoneNumber;
            isValid = false;

        }

        if (TextUtils.isEmpty(name)) {
            txtInputName.setError(getString(R.string.error_field_required));
            focusView = txtEdtName;
            isValid = false;
        }

        if (TextUtils.isEmpty(lastName)) {
            txtInputLastName.setError(getString(R.string.error_field_required));
            focusView = txtEdtLastName;
            isValid = false;
        }

        if (TextUtils.isEmpty(email)) {
            txtInputEmail.setError(getString(R.string.error_field_required));
            focusView = txtEdtEmail;
            isValid = false;

        } else if (!FormUtils.isEmailValid(email)) {
            txtInputEmail.setError(getString(R.string.error_invalid_email));
            focusView = txtEdtEmail;
            isValid = false;

        }

        if (TextUtils.isEmpty(password)) {
            txtInputPassword.setError(getString(R.string.error_field_required));
            focusView = txtEdtPassword;
            isValid = false;

        } else if (password.length() < 4) {
            txtInputPassword.setError(getString(R.string.error_password_min));
            focusView = txtEdtPassword;
            isValid = false;

        } else if (TextUtils.isEmpty(passwordConfirmation)) {
            txtInputPasswordConfirmation.setError(getString(R.string.error_field_required));
            focusView = txtEdtPasswordConfirmation;
            isValid = false;

        } else if (!password.equals(passwordConfirmation)) {
            txtInputPasswordConfirmation.setError(getString(R.string.error_passwords_must_match));
            focusView = txtEdtPasswordConfirmation;
            isValid = false;

        }

        if (TextUtils.isEmpty(address)) {
            txtInputAddress.setError(getString(R.string.error_field_required));
            focusView = txtEdtAddress;
            isValid = false;
        }

        if (TextUtils.isEmpty(city)) {
            txtInputCity.setError(getString(R.string.error_field_required));
            focusView = txtEdtCity;
            isValid = false;
        }

        if (TextUtils.isEmpty(zipCode)) {
            txtInputZipCode.setError(getString(R.string.error_field_required));
            focusView = txtEdtZipCode;
            isValid = false;
        }

        if (userBirthday == null) {
            // The red label is set back to black by onDateSelected once a date is picked.
            binding.txtBirthday.setTextColor(Color.RED);
            Toast.makeText(this, R.string.select_your_birthday, Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        if (!binding.checkboxLegal.isChecked()) {
            Toast.makeText(this, R.string.accept_legals, Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        if (!isValid) {
            if (focusView != null)
                focusView.requestFocus();
            // A summary toast shown in addition to the per-field errors.
            Toast.makeText(this, R.string.check_form_info, Toast.LENGTH_SHORT).show();

        }

        return isValid;
    }

    public void signUp() {

        // The request is sent only if the form passes validation. startSignUpTask may still refuse
        // it over a missing state or municipality.
        if (isSignUpFormValid())
            startSignUpTask();

    }

    @Override
    public void onSignUpSuccess() {
        // Closing the progress dialog comes first in every outcome callback, so the dialog never
        // outlives the request.
        closeProgressDialog();

        String number = FormUtils.getText(binding.edtPhoneNumber);

        String msg = "Usuario registrado con \u00e9xito";
        int duration = Toast.LENGTH_LONG;

        Toast.makeText(this, msg, duration).show();

        /**
         * Regresa a logearse
         */
        Intent loginActivity = new Intent(this, LoginActivity.class);
        startActivity(loginActivity);
        // finish removes the sign-up screen, so Back from the login screen does not return here.
        finish();
    }

    @Override
    public void onSignUpDataError() {
        // Each failure callback leaves the form as entered, so the user can correct it and retry.
        // Only the message differs per failure kind.
        closeProgressDialog();
        Toast.makeText(this, R.string.invalid_sign_up_data, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSignUpError() {
        closeProgressDialog();
        Toast.makeText(this, R.string.error_doing_sign_up, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNotZenvenorPhone() {
        closeProgressDialog();
        Toast.makeText(this, R.string.phone_registration_not_zenvenor_phone, Toast.LENGTH_LONG).show();
    }

    /**
     * The same tag serves the sign-up and loading dialogs, so any completion closes whichever one
     * is open. Dismiss allows state loss so it also works once state is saved; any error is only logged.
     */
    private void closeProgressDialog() {
        ProgressDialogFragment prevProgress = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);

        if (prevProgress != null)
            try {
                prevProgress.dismissAllowingStateLoss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

    }

    /**
     * The disclaimer's clickable range runs from character index 22 to the end of the string.
     * setSpan throws if the string is shorter than that. Tapping it toggles all four legal links
     * together, and their new visibility follows the terms-and-conditions view alone.
     */
    private void setUpLegalSpannable() {
        int color = ContextCompat.getColor(this, R.color.zenvenor_green);

        Spannable spanMain = new SpannableString(getString(R.string.legal_disclaimer));

        spanMain.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                int visibility = binding.txtLegalTermsAndConditions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                binding.txtLegalTermsAndConditions.setVisibility(visibility);
                binding.txtLegalPrivacyPolicy.setVisibility(visibility);
                binding.txtLegalContract.setVisibility(visibility);
                binding.txtLegalLetterOfRights.setVisibility(visibility);
            }
        }, 22, spanMain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtLegal.setLinkTextColor(color);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The same
        // applies to each link below.
        binding.txtLegal.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtLegal.setText(spanMain);

        /**
         * TERMS AND CONDITIONS
         */
        Spannable spanTyC = new SpannableString(getString(R.string.legal_terms_and_conditions));

        spanTyC.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The doc types in use are 0 for terms, 1 for letter of rights, 2 for privacy
                // policy and 3 for contract. The numbering does not follow the on-screen order.
                openTermsDialog(0);
            }
        }, 0, spanTyC.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtLegalTermsAndConditions.setLinkTextColor(color);
        binding.txtLegalTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtLegalTermsAndConditions.setText(spanTyC);

        /**
         * PRIVACY POLICY
         */
        Spannable spanPrivacyPolicy = new SpannableString(getString(R.string.legal_privacy_policy));

        spanPrivacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openTermsDialog(2);
            }
        }, 0, spanPrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtLegalPrivacyPolicy.setLinkTextColor(color);
        binding.txtLegalPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtLegalPrivacyPolicy.setText(spanPrivacyPolicy);

        /**
         * CONTRACT
         */
        Spannable spanContract = new SpannableString(getString(R.string.legal_contract));

        spanContract.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openTermsDialog(3);
            }
        }, 0, spanContract.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtLegalContract.setLinkTextColor(color);
        binding.txtLegalContract.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtLegalContract.setText(spanContract);

        /**
         * LETTER OF RIGHTS
         */
        Spannable spanLetterOfRights = new SpannableString(getString(R.string.legal_letter_of_rights));

        spanLetterOfRights.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openTermsDialog(1);
            }
        }, 0, spanLetterOfRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtLegalLetterOfRights.setLinkTextColor(color);
        binding.txtLegalLetterOfRights.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtLegalLetterOfRights.setText(spanLetterOfRights);

        // Starts the states load while still inside onCreate.
        loadState();
        binding.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocalidadAdapter spinnerAdapter = (LocalidadAdapter) binding.spinnerState.getAdapter();
                Localidad descriptor = spinnerAdapter.getItem(position);
                // Each state selection starts a municipality load for that state's id.
                loadLocale(descriptor.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinnerLocale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LocalidadAdapter spinnerAdapter = (LocalidadAdapter) binding.spinnerLocale.getAdapter();
                Localidad descriptor = spinnerAdapter.getItem(position);
                // Rebinds the layout's municipality variable to the chosen entry. startSignUpTask
                // reads the spinner directly instead.
                binding.setMunicipiopresenter(descriptor);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * show() throws IllegalStateException once state has been saved. The catch records the request
     * so onResumeFragments can retry it. If a legal dialog is already open, the new doc type is
     * ignored.
     */
    private void openTermsDialog(int docType) {

        try {
            FragmentManager fm = getSupportFragmentManager();
            SignUpLegalDialogFragment fragment = (SignUpLegalDialogFragment) fm
                    .findFragmentByTag(FRAGMENT_TAG_TERMS_DIALOG);

            if (fragment == null)
                SignUpLegalDialogFragment.newInstance(docType)
                        .show(fm, FRAGMENT_TAG_TERMS_DIALOG);
        } catch (IllegalStateException ex) {
            showTermsDialog = true;
            pendingDocType = docType;
        }

    }

    @Override
    public void onDateSelected(int outputId, Date date) {
        userBirthday = date;
        binding.txtBirthday.setText(birthdayFormat.format(date));
        binding.txtBirthday.setTextColor(Color.BLACK);
    }

    public void loadState() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)
                fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        // Shares the sign-up dialog tag. If a dialog is already open it is reused, and the empty
        // transaction is just committed.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.loading_states));
            progressDialogFragment.show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
        } else {
            ft.commit();
        }

        // The activity passes itself as both the context and the callback. This form passes no
        // query string, unlike the municipality load.
        this.localidadTask = new LocalidadTask(this, this);

        this.localidadTask.execute();
    }

    public void loadLocale(int idEstado) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)
                    fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
            if (progressDialogFragment == null) {
                progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.loading_states));
                progressDialogFragment.show(ft, FRAGMENT_TAG_PROGRESS_DIALOG);
            } else {
                ft.commit();
            }

            // Appends the state id as a query parameter; for example, state id 7 produces
            // "?idEstado=7".
            this.localidadTask = new LocalidadTask(this, this, "?idEstado=" + idEstado);

            this.localidadTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadStateSuccess(List<Localidad> states) {
        // A new adapter replaces the old one. Setting it on the spinner can trigger a selection,
        // which starts a municipality load.
        arrayAdapterState = new LocalidadAdapter(this, android.R.layout.simple_spinner_item, states);
        arrayAdapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerState.setAdapter(arrayAdapterState);
        closeProgressDialog();
    }

    @Override
    public void onLoadLocaleSuccess(List<Localidad> locale) {
        arrayAdapterLocale = new LocalidadAdapter(this, android.R.layout.simple_spinner_item, locale);
        arrayAdapterLocale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Replacing the adapter discards any earlier municipality choice.
        binding.spinnerLocale.setAdapter(arrayAdapterLocale);
        closeProgressDialog();
    }

    @Override
    public void onLoadlocaleError() {
        // Shows the toast before closing the dialog. Neither spinner is changed, so the previous
        // lists remain.
        Toast.makeText(this, "Hubo un error obteniendo los estados", Toast.LENGTH_SHORT).show();
        closeProgressDialog();
    }
}

/*
 * Walks the sign-up form from the launcher. fillForm grants READ_PHONE_STATE, opens
 * SignUpActivity, waits for the municipio spinner to load, types every field, picks a birthday
 * through the date picker, ticks the legal box and taps sign up. Each test then reads the outcome:
 * a LoginActivity with a success toast, a toast for a number that is not an active line, or an
 * error for a confirmation that differs. The created account is then checked through
 * AppTestSupport.login and the session's e-mail.
 */
package com.zenvenor.sorianamovil.account;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.activity.SignUpActivity;
import com.zenvenor.sorianamovil.model.Localidad;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign up from the launcher (states, municipios, birthday, name filter), then log in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    /** Opens sign-up from the launcher and fills the form for the given number and passwords. */
    private static SignUpActivity fillForm(String phone, String password, String confirmation) {
        // The user grants the phone-state permission the screen asks for (the device number is
        // unknown here, so the user types it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_up).performClick();
        SignUpActivity signUp = AppTestSupport.next(login, SignUpActivity.class);
        Spinner states = signUp.findViewById(R.id.spinner_state);
        Spinner locales = signUp.findViewById(R.id.spinner_locale);
        // The municipio spinner has no items at first, so wait for its adapter to hold some before
        // reading the defaults Jalisco and Guadalajara.
        AppTestSupport.waitUntil(() -> locales.getAdapter() != null && locales.getAdapter().getCount() > 0);
        assertEquals("Jalisco", ((Localidad) states.getSelectedItem()).getNombre());
        assertEquals("Guadalajara", ((Localidad) locales.getSelectedItem()).getNombre());

        type(signUp, R.id.edt_phone_number, phone);
        type(signUp, R.id.edt_name, "Carlos 2");
        type(signUp, R.id.edt_last_name, "Ruiz");
        type(signUp, R.id.edt_email, "carlos@mail.example");
        type(signUp, R.id.edt_password, password);
        type(signUp, R.id.edt_password_confirmation, confirmation);
        type(signUp, R.id.edt_address, "Calle 1");
        type(signUp, R.id.edt_city, "Guadalajara");
        type(signUp, R.id.edt_cp, "44100");
        ((RadioButton) signUp.findViewById(R.id.radio_gender_male)).setChecked(true);
        // The name field drops the digit: typing Carlos 2 leaves "Carlos " with its trailing
        // space.
        assertEquals("Carlos ", ((EditText) signUp.findViewById(R.id.edt_name)).getText().toString());

        signUp.findViewById(R.id.txt_birthday).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is March and the field reads 05/03/1990 in
        // day/month/year order.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> true);
        assertEquals("05/03/1990", ((TextView) signUp.findViewById(R.id.txt_birthday)).getText().toString());

        ((CheckBox) signUp.findViewById(R.id.checkbox_legal)).setChecked(true);
        signUp.findViewById(R.id.btn_sign_up).performClick();
        return signUp;
    }

    private static void type(SignUpActivity signUp, int id, String text) {
        ((EditText) signUp.findViewById(id)).setText(text);
    }

    @Test
    public void signUpCreatesAnAccountThatCanLogIn() {
        // 5534567890 is a number sign-up accepts. The success toast is read once the flow has
        // moved on to LoginActivity.
        SignUpActivity signUp = fillForm("5534567890", "4321", "4321");
        AppTestSupport.next(signUp, LoginActivity.class);
        assertEquals("Usuario registrado con \u00e9xito", ShadowToast.getTextOfLatestToast());

        AppTestSupport.login("5534567890", "4321");
        assertEquals("carlos@mail.example",
                CurrentSessionHelper.getInstance(signUp).getUserInformation().getUserEmail());
    }

    @Test
    public void aNumberThatIsNoActiveLineIsRefused() {
        // 5556789012 gets the phone_registration_not_zenvenor_phone toast and no next screen.
        SignUpActivity signUp = fillForm("5556789012", "4321", "4321");
        String notALine = signUp.getString(R.string.phone_registration_not_zenvenor_phone);
        AppTestSupport.waitUntil(() -> notALine.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void aConfirmationThatDiffersOnlyInCaseIsRefused() {
        // Clave and clave differ only in the case of the first letter. The mismatch error on the
        // confirmation layout shows the comparison is case-sensitive.
        SignUpActivity signUp = fillForm("5534567890", "Clave", "clave");
        assertEquals("Las contraseñas no coinciden",
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.txt_input_password_confirmation)).getError()));
        AppTestSupport.waitUntil(() -> true);
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}

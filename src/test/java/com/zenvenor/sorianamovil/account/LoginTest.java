/*
 * Exercises LoginActivity from a fresh launch. The type helper fills phone and password, sets the
 * remember checkbox and taps log in, and AppTestSupport.next picks up the HomeActivity that
 * follows. The first test reads the session CurrentSessionHelper holds after login, and checks
 * that a ticked box pre-fills the next launch while an unticked one leaves it empty. The second
 * checks refusals shown as toasts and a field error for an empty input.
 */
package com.zenvenor.sorianamovil.account;

import android.widget.EditText;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.textfield.TextInputLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in from the launcher, with and without "remember", and the failures it shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    private static LoginActivity launcher() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * All three inputs are set on every call, so a later call with remember false overrides a box
     * that an earlier launch pre-ticked.
     */
    private static void type(LoginActivity login, String phone, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox_remember_password)).setChecked(remember);
        login.findViewById(R.id.btn_log_in).performClick();
    }

    @Test
    public void logInOpensHomeWithTheSessionAndRemembersTheCredentialsWhenTicked() {
        LoginActivity login = launcher();
        type(login, "5512345678", "1234", true);
        HomeActivity home = AppTestSupport.next(login, HomeActivity.class);
        // A successful login finishes the launcher as it opens home.
        assertTrue(login.isFinishing());
        UserInfo user = CurrentSessionHelper.getInstance(home).getUserInformation();
        assertEquals("5512345678", user.getTelephone());
        assertEquals("ana@mail.example", user.getUserEmail());
        assertEquals("Ana", user.getUserName());
        // The account type is compared with the app's own full_prepaid string, so the session
        // holds the localized label.
        assertEquals(home.getString(R.string.full_prepaid), user.getAccountType());

        // A new launcher after a remembered login starts with both fields filled in. Logging in
        // again unticked leaves the next launcher's phone field empty.
        LoginActivity again = launcher();
        assertEquals("5512345678", ((EditText) again.findViewById(R.id.edt_phone_number)).getText().toString());
        assertEquals("1234", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
        type(again, "5512345678", "1234", false);
        AppTestSupport.next(again, HomeActivity.class);
        assertEquals("", ((EditText) launcher().findViewById(R.id.edt_phone_number)).getText().toString());
    }

    @Test
    public void wrongPasswordInactiveLineAndEmptyFieldAreRefused() {
        LoginActivity login = launcher();
        type(login, "5512345678", "9999", false);
        // The refusal comes after the login request is answered, so wait for any toast before
        // comparing its text.
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());

        // 5545678901 is the inactive line of the test name, and its refusal uses the separate
        // account_disabled_error toast.
        type(login, "5545678901", "5678", false);
        AppTestSupport.waitUntil(() -> login.getString(R.string.account_disabled_error).equals(ShadowToast.getTextOfLatestToast()));

        // An empty password is caught on the screen: the error sits on the password's
        // TextInputLayout, no next screen is started and the launcher does not finish.
        type(login, "5512345678", "", false);
        assertEquals(login.getString(R.string.error_field_required),
                ((TextInputLayout) login.findViewById(R.id.edt_layout_password)).getError().toString());
        AppTestSupport.waitUntil(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}

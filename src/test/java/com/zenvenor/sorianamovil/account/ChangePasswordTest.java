/*
 * Drives the logged-in change-password form and the in-app reset flow, with
 * AppTestSupport.freshServer called before every test. changePasswordSection logs in as 5512345678
 * with 1234, opens the drawer item and returns the HomeActivity that every test works on.
 * changePassword fills the old field and puts the same value in both new fields. The reset tests
 * hand off to Recovery for the mailed code and the code screen's steps. The first two tests end by
 * logging in with the new password, which shows what the server now holds.
 */
package com.zenvenor.sorianamovil.account;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.ChangePasswordSuccessActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.activity.RecoverCodeActivity;
import com.zenvenor.sorianamovil.activity.RecoverPasswordInAppActivity;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the password while logged in, or reset it from inside the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    /** Logs in and opens "change password" from the drawer. */
    private static HomeActivity changePasswordSection() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_change_pwd, 0);
        // The form is not in the view tree as soon as the menu action runs, so wait until the
        // old-password field can be found before typing into it.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.ed_txt_old) != null);
        return home;
    }

    private static void changePassword(HomeActivity home, String old, String password) {
        Recovery.type(home, R.id.ed_txt_old, old);
        Recovery.type(home, R.id.ed_txt_new1, password);
        Recovery.type(home, R.id.ed_txt_new2, password);
        // Both new fields always get the same value, so in these tests only the old-password check
        // can refuse the change.
        home.findViewById(R.id.btn_change_password).performClick();
    }

    @Test
    public void changingThePasswordShowsSuccessAndTheOldOneStopsWorking() {
        HomeActivity home = changePasswordSection();
        // 0000 is not the current password 1234, so the change is refused and the toast text is
        // the signal. The form stays on screen for the retry below.
        changePassword(home, "0000", "9876");
        AppTestSupport.waitUntil(() -> "La contraseña actual no es correcta".equals(ShadowToast.getTextOfLatestToast()));

        changePassword(home, "1234", "9876");
        // With the right old password the flow moves on to the success screen, and its continue
        // button finishes that screen.
        ChangePasswordSuccessActivity success = AppTestSupport.next(home, ChangePasswordSuccessActivity.class);
        success.findViewById(R.id.btn_continue).performClick();
        assertTrue(success.isFinishing());

        // A fresh launcher shows that the old password 1234 now gets the invalid_credentials
        // toast. AppTestSupport.login then succeeds with 9876.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Recovery.type(login, R.id.edt_phone_number, "5512345678");
        Recovery.type(login, R.id.edt_password, "1234");
        login.findViewById(R.id.btn_log_in).performClick();
        String refused = login.getString(R.string.invalid_credentials);
        AppTestSupport.waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.login("5512345678", "9876");
    }

    @Test
    public void resettingFromInsideTheAppMailsACodeAndReturnsToTheApp() {
        HomeActivity home = changePasswordSection();
        home.findViewById(R.id.btn_forgotten_password).performClick();
        RecoverPasswordInAppActivity reset = AppTestSupport.next(home, RecoverPasswordInAppActivity.class);
        assertEquals(reset.getString(R.string.recover_password_instructions_1_in, "5512345678", "ana***@mail.example"),
                ((TextView) reset.findViewById(R.id.txt_recovery_instructions_1)).getText().toString());

        // Recovery.sendAndReadMail taps continue, reads the six-digit code from what was printed
        // to System.out, and accepts the result dialog.
        String code = Recovery.sendAndReadMail(reset);
        RecoverCodeActivity codeScreen = AppTestSupport.next(reset, RecoverCodeActivity.class);
        Recovery.type(codeScreen, R.id.edt_recovery_code, code);
        Recovery.setNewPassword(codeScreen, "9876");
        // The in-app flow ends with in_app_with_new_password_message, not the
        // log_in_with_new_password_message that the launcher flow shows.
        assertEquals(codeScreen.getString(R.string.in_app_with_new_password_message),
                ((TextView) codeScreen.findViewById(R.id.txt_messaje)).getText().toString());
        codeScreen.findViewById(R.id.btn_continue).performClick();
        assertTrue(codeScreen.isFinishing());
        // Continue only finishes the code screen and starts nothing, so the user goes back to the
        // screens already open below it.
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        AppTestSupport.login("5512345678", "9876");
    }

    @Test
    public void theResetScreenOpensForAnAccountWithoutAnEmail() {
        HomeActivity home = changePasswordSection();
        // Blanking the e-mail held by CurrentSessionHelper before the tap tests the mask for an
        // empty address, which is shown as ***.
        CurrentSessionHelper.getInstance(home).getUserInformation().setUserEmail("");
        home.findViewById(R.id.btn_forgotten_password).performClick();
        RecoverPasswordInAppActivity reset = AppTestSupport.next(home, RecoverPasswordInAppActivity.class);
        assertEquals(reset.getString(R.string.recover_password_instructions_1_in, "5512345678", "***"),
                ((TextView) reset.findViewById(R.id.txt_recovery_instructions_1)).getText().toString());
    }
}

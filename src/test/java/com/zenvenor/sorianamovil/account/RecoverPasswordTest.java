/*
 * Covers forgotten-password recovery started from the launcher. recoverScreenWithEmail opens the
 * recovery screen, types the account e-mail and confirms it, after which Recovery.sendAndReadMail
 * returns the six-digit code from the mail. The code reaches RecoverCodeActivity by three routes:
 * from the screen that sent the mail, through the get-token screen with a code already held, or
 * through a view link that carries token and mail query values. Each test ends by logging in to
 * show which password is in force.
 */
package com.zenvenor.sorianamovil.account;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.GetTokenActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.activity.RecoverCodeActivity;
import com.zenvenor.sorianamovil.activity.RecoverPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Recover a forgotten password from the launcher, by the mailed code or a token. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {

    /**
     * Address of the account 5512345678. The tests type it and compare the confirmation and
     * prefilled fields with it.
     */
    private static final String EMAIL = "ana@mail.example";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    /** Launcher, "forgotten password", e-mail typed and confirmed. */
    private static RecoverPasswordActivity recoverScreenWithEmail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forgotten_password).performClick();
        RecoverPasswordActivity recover = AppTestSupport.next(login, RecoverPasswordActivity.class);
        Recovery.type(recover, R.id.edt_recovery_email, EMAIL);
        recover.findViewById(R.id.btn_continue).performClick();
        // After continue, the screen echoes the typed address unmasked in its confirmation text.
        assertEquals(EMAIL, ((TextView) recover.findViewById(R.id.txt_email_confirmation)).getText().toString());
        return recover;
    }

    @Test
    public void theMailedCodeSetsANewPasswordToLogInWith() {
        RecoverPasswordActivity recover = recoverScreenWithEmail();
        String code = Recovery.sendAndReadMail(recover);
        RecoverCodeActivity codeScreen = AppTestSupport.next(recover, RecoverCodeActivity.class);
        Recovery.type(codeScreen, R.id.edt_recovery_code, code);
        Recovery.setNewPassword(codeScreen, "9876");
        // Recovery started from the launcher ends with the log-in message, and continue leads to a
        // LoginActivity.
        assertEquals(codeScreen.getString(R.string.log_in_with_new_password_message),
                ((TextView) codeScreen.findViewById(R.id.txt_messaje)).getText().toString());
        codeScreen.findViewById(R.id.btn_continue).performClick();
        AppTestSupport.next(codeScreen, LoginActivity.class);

        AppTestSupport.login("5512345678", "9876");
    }

    @Test
    public void aTokenAlreadyHeldGoesThroughTheTokenScreen() {
        RecoverPasswordActivity first = recoverScreenWithEmail();
        // A mail is sent first so that a valid code exists. Backing out of the code screen returns
        // to a RecoverPasswordActivity, where the token link is used instead.
        String code = Recovery.sendAndReadMail(first);
        RecoverCodeActivity left = AppTestSupport.next(first, RecoverCodeActivity.class);
        left.onBackPressed();
        RecoverPasswordActivity recover = AppTestSupport.next(left, RecoverPasswordActivity.class);
        Recovery.type(recover, R.id.edt_recovery_email, EMAIL);
        recover.findViewById(R.id.txt_get_token).performClick();
        GetTokenActivity token = AppTestSupport.next(recover, GetTokenActivity.class);
        // The token screen arrives prefilled with the e-mail typed on the recovery screen, and its
        // continue carries the typed code into the code screen's field.
        assertEquals(EMAIL, ((EditText) token.findViewById(R.id.edt_recovery_email)).getText().toString());
        Recovery.type(token, R.id.edt_recovery_code, code);
        token.findViewById(R.id.btn_continue).performClick();
        RecoverCodeActivity codeScreen = AppTestSupport.next(token, RecoverCodeActivity.class);
        assertEquals(code, ((EditText) codeScreen.findViewById(R.id.edt_recovery_code)).getText().toString());
        Recovery.setNewPassword(codeScreen, "9876");
        codeScreen.findViewById(R.id.btn_continue).performClick();
        AppTestSupport.next(codeScreen, LoginActivity.class);

        AppTestSupport.login("5512345678", "9876");
    }

    @Test
    public void aRecoveryLinkWithAWrongCodeLeavesThePasswordAsItWas() {
        // A view link with token 000000 and the account's mail. Resolving it through the package
        // manager checks that the manifest routes such links to RecoverCodeActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sorianamovil/?token=000000&mail=" + EMAIL));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(RecoverCodeActivity.class.getName(), target.activityInfo.name);
        RecoverCodeActivity codeScreen = Robolectric.buildActivity(RecoverCodeActivity.class, link).setup().get();
        // Opened from the link, the screen shows the mail masked in the same ana***@ form as the
        // in-app reset.
        assertEquals("ana***@mail.example",
                ((TextView) codeScreen.findViewById(R.id.txt_email_confirmation)).getText().toString());

        // Step 2 opens without the code being refused. The error_validating_code toast comes only
        // after the new password is submitted, and nothing is started.
        Recovery.continueTo(codeScreen, R.id.layout_recover_code_step_2);
        Recovery.type(codeScreen, R.id.edt_new_password, "9876");
        Recovery.type(codeScreen, R.id.edt_new_password_confirmation, "9876");
        codeScreen.findViewById(R.id.btn_continue).performClick();
        String refused = codeScreen.getString(R.string.error_validating_code);
        AppTestSupport.waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        // The old password 1234 still logs in, so the refused attempt left the account unchanged.
        AppTestSupport.login("5512345678", "1234");
    }
}

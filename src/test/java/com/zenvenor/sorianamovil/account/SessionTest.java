/*
 * Checks two ways of leaving a logged-in session: log-out from the drawer and Back on the home
 * screen. Each raises an AlertDialog, and confirm waits for the one with the expected title,
 * accepts it, then waits for HomeActivity to finish. Log-out also starts a LoginActivity and
 * leaves CurrentSessionHelper with no user information.
 */
package com.zenvenor.sorianamovil.account;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNull;

/** Log out from the drawer, leave the app with Back. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    /** Accepts the question with this title that the home screen asks. */
    private static void confirm(HomeActivity home, int title) {
        // The latest dialog must be an AlertDialog, be showing and carry this title in appcompat's
        // alertTitle view, so an earlier dialog or one with another title is never accepted.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && home.getString(title).equals(((TextView) ShadowDialog.getLatestDialog()
                        .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // In both tests, accepting the question finishes home.
        AppTestSupport.waitUntil(home::isFinishing);
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_action_close_session, 0);
        confirm(home, R.string.close_session_dialog_title);
        AppTestSupport.next(home, LoginActivity.class);
        assertNull(CurrentSessionHelper.getInstance(home).getUserInformation());
    }

    @Test
    public void backOnHomeAsksAndLeaves() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        // Back on home first asks the close_app question instead of leaving at once.
        home.onBackPressed();
        confirm(home, R.string.close_app);
    }
}

/*
 * Robolectric tests of the support call and the legal texts. The drawer's support item must start
 * a call intent. The terms, privacy and sign-up contract links must each open a dialog fragment
 * with the right title. shownDialog waits for a fragment by tag, asserts that it is showing, and
 * reads the title from the Toolbar that is the first child of its view. The privacy dialog is
 * closed through its toolbar menu, and the test waits for its fragment to be removed.
 */
package com.zenvenor.sorianamovil.home;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;
import com.zenvenor.sorianamovil.activity.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportAndLegalTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    /** The dialog shown under the tag, once it is showing; checks its toolbar's title. */
    private static DialogFragment shownDialog(FragmentActivity activity, String tag, String title) {
        // Waits until a fragment is registered under the tag, since it may not be added yet when
        // the action returns.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        // Requires the dialog's root view to be a ViewGroup whose first child is the Toolbar. Any
        // other layout fails with a ClassCastException.
        Toolbar toolbar = (Toolbar) ((android.view.ViewGroup) dialog.getView()).getChildAt(0);
        assertEquals(title, toolbar.getTitle().toString());
        return dialog;
    }

    @Test
    public void supportItemDialsTheSupportNumber() {
        // With CALL_PHONE granted, the item can start ACTION_CALL, not only a dial screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = AppTestSupport.login("5512345678", "1234");

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_action_support, 0);

        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The support number is checked as the exact tel: URI string of the started intent.
        assertEquals("tel:*5050", call.getDataString());
    }

    @Test
    public void legalTextsOpenFromTheDrawerAndTheSignUpLinks() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_action_terms_and_conditions, 0);
        DialogFragment terms = shownDialog(home, "FRAG_TAG_DIALOG_TERMS", "Términos y condiciones");
        // The terms dialog loads a bundled asset page into its WebView, and the shadow records the
        // last URL it loaded.
        assertEquals("file:///android_asset/terms.html",
                shadowOf(terms.getDialog().<android.webkit.WebView>findViewById(R.id.web_view_terms)).getLastLoadedUrl());
        terms.dismiss();

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_action_privacy_policy, 0);
        // Close is an action on the dialog's toolbar menu. Waiting for the fragment to disappear
        // shows that the action removed it.
        DialogFragment privacy = shownDialog(home, "FRAG_TAG_DIALOG_PRIVACY_POLICY", "Aviso de privacidad");
        ((Toolbar) privacy.getDialog().findViewById(R.id.toolbar_privacy_policy)).getMenu()
                .performIdentifierAction(R.id.action_close, 0);
        AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_DIALOG_PRIVACY_POLICY") == null);

        // A separate LoginActivity is built alongside the logged-in home, and onSignUp is called
        // directly to open sign-up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onSignUp();
        SignUpActivity signUp = AppTestSupport.next(login, SignUpActivity.class);
        TextView contract = signUp.findViewById(R.id.txt_legal_contract);
        // The contract link is a ClickableSpan inside the text. The first span is invoked
        // directly, as a tap on it would do.
        Spanned link = (Spanned) contract.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(contract);
        shownDialog(signUp, "FRAGMENT_TAG_TERMS_DIALOG", "Contrato");
    }
}

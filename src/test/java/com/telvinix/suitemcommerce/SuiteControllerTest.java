/*
 * Runs the payment library's SuiteController end to end under Robolectric: each test reseeds the
 * stub server, builds a bare host activity, a Recorder delegate and a sandbox controller, then
 * drives the card screen and the 3-D Secure browser through ThreeDSecureBrowser. Jobs are awaited
 * by running the main looper until the Recorder holds a token, payment, error code or cancel flag,
 * so a field must be cleared before a second job of the same kind, as tokenise and the repeated
 * payment do. The stale-key tests write a freshly generated RSA key into the library's preferences
 * to force its key-refresh path.
 */
package com.telvinix.suitemcommerce;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.telvinix.suitemcommerce.controller.AuthenticateActivity;
import com.telvinix.suitemcommerce.controller.SuiteController;
import com.telvinix.suitemcommerce.utilities.Environment;
import com.zenvenor.sorianamovil.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.security.KeyPairGenerator;
import java.util.Base64;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import static com.telvinix.suitemcommerce.example.SuiteExample.bean3DS;
import static com.telvinix.suitemcommerce.example.SuiteExample.tokenization;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's jobs through SuiteController against the gateway replacement, then their rules.
 * card.io's classes carry no stack map frames, which the JVM (unlike Android) requires: Robolectric
 * instruments them, and so writes the frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThreeDSecureBrowser.PostingWebView.class, instrumentedPackages = "io.card.payment")
public class SuiteControllerTest {

    /**
     * Expected text colours of the card field for a rejected and an accepted number, compared as
     * whole ARGB ints with getCurrentTextColor.
     */
    private static final int RED = 0xFFE00000;
    private static final int BLUE = 0xFF0266A9;

    private Activity host;
    private ThreeDSecureBrowser.Recorder delegate;
    private SuiteController suite;

    @Before
    public void setUp() throws Exception {
        // Reseeding comes first so the controller built below meets the seeded gateway state, not
        // what an earlier test left.
        AppTestSupport.freshServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        delegate = new ThreeDSecureBrowser.Recorder();
        suite = new SuiteController(Environment.SANDBOX, host, delegate);
    }

    @Test
    public void tokenisesACardWith3DSecure() throws Exception {
        String token = tokenise("4111111111111111");

        // A token keeps the card's length, 16, and its last four digits, here 1111.
        assertEquals(16, token.length());
        assertTrue(token.endsWith("1111"));
        assertEquals("Pedido 1001", delegate.token.getTokenReference());
    }

    @Test
    public void paysWithAToken() throws Exception {
        String token = tokenise("5105105105105100");

        pay(token, "250.00");
        assertEquals("approved", delegate.payment.getResponse());
        assertEquals("250.00", delegate.payment.getAmount());
        // The returned number is masked: twelve asterisks and the last four digits of
        // 5105105105105100.
        assertEquals("************5100", delegate.payment.getCcNumber());
        assertEquals("MASTERCARD", delegate.payment.getCcType());
    }

    @Test
    public void scanButtonStartsCardIoAndItsResultFillsTheFields() {
        AuthenticateActivity screen = openScreen();
        screen.findViewById(R.id.buttonCardIO).performClick();

        // The scan button must start card.io for a result, asking for the expiry; the test then
        // hands back a CreditCard as card.io's answer.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
        CreditCard card = new CreditCard("5555555555554444", 7, 2031, null, null, null);
        shadowOf(screen).receiveResult(scan.intent, CardIOActivity.RESULT_CARD_INFO,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));

        // The screen shows the scanned number in four groups of four, and month 7 of 2031 as a
        // two-digit month and year, 07/31.
        assertEquals("5555 5555 5555 4444", text(screen, R.id.card));
        assertEquals("07/31", text(screen, R.id.mmYY));
    }

    @Test
    public void cardNumberNeedsTheLuhnCheckAndAVisaOrMastercardPrefix() {
        AuthenticateActivity screen = openScreen();
        // The other fields hold valid values, so only the card number decides the colour checked
        // in the loop.
        ThreeDSecureBrowser.type(screen, "Ana López", "4111111111111111", "12/30", "123");
        EditText card = screen.findViewById(R.id.card);
        String[][] cases = {{"4111111111111111", "ok"}, {"5105105105105100", "ok"}, {"4111111111111112", "Luhn"},
                {"5610591081018250", "prefix 56"}, {"6011111111111117", "prefix 6"}};
        for (String[] c : cases) {
            card.setText(c[0]);
            // The message carries the number and its case, so a failure names the rule that was
            // broken.
            assertEquals(c[0] + " " + c[1], c[1].equals("ok") ? BLUE : RED, card.getCurrentTextColor());
        }

        // The field still holds the last case, a rejected number, so done shows the parameters
        // dialog and nothing is posted to the WebView.
        shadowOf(screen).clickMenuItem(R.id.action_done);
        assertEquals(screen.getString(R.string.authenticate_parameters), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(((ThreeDSecureBrowser.PostingWebView) Shadow.extract(screen.findViewById(R.id.web))).postedUrl);
    }

    @Test
    public void tkn002FetchesTheNewKeyAndResumesTheJob() throws Exception {
        // The stale key is written before the tokenise and again before the payment, so both jobs
        // must fetch the gateway's key and resume to succeed.
        storeKeyTheGatewayNoLongerHolds();
        String token = tokenise("4111111111111111");

        storeKeyTheGatewayNoLongerHolds();
        pay(token, "100.00");
        assertEquals("approved", delegate.payment.getResponse());
    }

    @Test
    public void tkn003RedoesThe3DSecureOfTheCardThenPays() throws Exception {
        String token = tokenise("4111111111111111");
        pay(token, "1500.00");
        // Cleared so the wait below sees only the second payment's result.
        delegate.payment = null;

        // The second large payment needs a new 3-D Secure; meanwhile the gateway's key changed.
        suite.sndPayWithToken(tokenization(token, "1500.00"), bean3DS());
        // With null, any dialog shown satisfies the wait.
        AlertDialog redo = waitForNewDialog(null);
        assertEquals("Este pago requiere autenticar de nuevo tu tarjeta", shadowOf(redo).getMessage());
        // The key is made stale after the prompt and before accepting it, so the renewed 3-D
        // Secure also meets the key refresh.
        storeKeyTheGatewayNoLongerHolds();
        redo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ThreeDSecureBrowser.authenticate(host, "Ana López", "4111111111111111", "12/30", "123");
        AppTestSupport.waitUntil(() -> delegate.payment != null || delegate.errorCode != null);
        assertNull(delegate.errorCode);
        assertEquals("1500.00", delegate.payment.getAmount());

        suite.sndPayWithToken(tokenization(token, "1500.00"), bean3DS());
        // The third attempt's prompt is a new dialog instance; declining it must end in
        // canceledProcessByUser.
        waitForNewDialog(redo).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil(() -> delegate.canceled);
    }

    @Test
    public void aRootedDeviceIsRefused() {
        // A test-keys build tag makes the constructor refuse the device with the rooted dialog;
        // authenticate then starts no activity.
        ShadowBuild.setTags("release-keys,test-keys");
        SuiteController rooted = new SuiteController(Environment.SANDBOX, host, delegate);

        assertEquals(host.getString(R.string.suite_rooted), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        rooted.authenticate(tokenization(null, null), bean3DS());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private AuthenticateActivity openScreen() {
        suite.authenticate(tokenization(null, null), bean3DS());
        return AppTestSupport.next(host, AuthenticateActivity.class);
    }

    private String tokenise(String card) throws Exception {
        // Cleared so an earlier tokenise's token cannot satisfy the wait.
        delegate.token = null;
        suite.authenticate(tokenization(null, null), bean3DS());
        ThreeDSecureBrowser.authenticate(host, "Ana López", card, "12/30", "123");
        AppTestSupport.waitUntil(() -> delegate.token != null || delegate.errorCode != null);
        assertNull(delegate.errorCode);
        return delegate.token.getToken();
    }

    private void pay(String token, String amount) {
        suite.sndPayWithToken(tokenization(token, amount), bean3DS());
        AppTestSupport.waitUntil(() -> delegate.payment != null || delegate.errorCode != null);
        assertNull(delegate.errorCode);
    }

    /**
     * Compares by identity: returns once a dialog other than previous is the latest one.
     */
    private static AlertDialog waitForNewDialog(AlertDialog previous) {
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A public key from an earlier start of the gateway, as the library's preferences keep it. */
    private void storeKeyTheGatewayNoLongerHolds() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String old = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        // commit writes synchronously, so the stale key is stored before the next library call
        // starts.
        host.getSharedPreferences("SUITE", Context.MODE_PRIVATE).edit().putString("tokenizeKey", old).commit();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the recharge and personal-credit flows through the app's real screens under Robolectric,
 * against a stub server made fresh for each test. Each test logs in, opens a screen from Home's
 * menu, passes the password dialog, picks spinner rows by their visible text, ticks an accept
 * checkbox and presses "Pagar". It then checks the folio dialog, the balance text, a toast or the
 * next started activity. The private steps find views by their label or by their fragment tag, and
 * each action ends with AppTestSupport.waitUntil before the next lookup. Only recreateWhilePaying
 * uses the server field directly: it holds the doRecharge1 answer while the confirmation screen is
 * recreated.
 */
package com.zenvenor.sorianamovil.recharge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.PayPersonalCreditActivity;
import com.zenvenor.sorianamovil.activity.PayPersonalCreditConfirmationActivity;
import com.zenvenor.sorianamovil.activity.RechargeActivity;
import com.zenvenor.sorianamovil.activity.RechargeConfirmationActivity;
import com.zenvenor.sorianamovil.activity.RegisterPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.zenvenor.sorianamovil.AppTestSupport.find;
import static com.zenvenor.sorianamovil.AppTestSupport.first;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recharge jobs through the real screens against the stub server: Ana (5512345678) has 150.00,
 * a card "Mi Visa", 2000 loyalty points, Beto's number saved and 100.00 of personal credit; Beto
 * (5523456789) owes 50.00 of personal credit and has a card "Débito".
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    /**
     * Assigned in setUp before each test; only recreateWhilePaying reads it, to hold a request's
     * answer.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from AppTestSupport.freshServer, so the amounts the asserts expect are
        // computed from the starting accounts in the class comment and not from earlier tests.
        server = AppTestSupport.freshServer();
    }

    @Test
    public void rechargeWithSavedCardTopsUpTheBalance() {
        RechargeActivity recharge = openRecharge(AppTestSupport.login("5512345678", "1234"), "1234");
        choose(recharge, R.id.spinner_recharge_number, "Mi Número");
        choose(recharge, R.id.spinner_recharge_payment_method, "Tarjeta Mi Visa");
        choose(recharge, R.id.spinner_recharge_amount, "$100");
        click(recharge, "Continuar");

        RechargeConfirmationActivity confirmation = AppTestSupport.next(recharge, RechargeConfirmationActivity.class);
        pay(confirmation, R.id.check_credit_card_accept);
        HomeActivity balance = acceptFolio(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE");
        // Ana's 150.00 plus the 100 recharge gives the $250.00 waited for on the balance that
        // acceptFolio opens.
        AppTestSupport.waitUntil(() -> text(balance).contains("$250.00"));
    }

    @Test
    public void rechargeWithLoyaltyPointsSpendsEightPointsAPeso() {
        RechargeConfirmationActivity confirmation = payWithPoints(AppTestSupport.login("5512345678", "1234"));
        HomeActivity balance = acceptFolio(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE");
        // 100 pesos at 8 points a peso cost 800 of Ana's 2000 points, leaving 1200.
        assertTrue(balance(balance).contains("1200 puntos"));
    }

    @Test
    public void rechargeChargedToPersonalCreditTopsUpTheOwnNumber() {
        RechargeActivity recharge = openRecharge(AppTestSupport.login("5512345678", "1234"), "1234");
        choose(recharge, R.id.spinner_recharge_number, "Mi Número");
        choose(recharge, R.id.spinner_recharge_payment_method, "Usar mi crédito de emergencia");
        choose(recharge, R.id.spinner_recharge_amount, "$50");
        click(recharge, "Continuar");

        RechargeConfirmationActivity confirmation = AppTestSupport.next(recharge, RechargeConfirmationActivity.class);
        // The personal-credit payment is accepted through the same check_credit_card_accept box as
        // a card payment.
        pay(confirmation, R.id.check_credit_card_accept);
        HomeActivity balance = acceptFolio(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE");
        // The 50 charged to the 100.00 credit is added to the 150.00 balance, giving $200.00.
        AppTestSupport.waitUntil(() -> text(balance).contains("$200.00"));
    }

    /** Each way of paying reports a payment that was still running to the screen recreated meanwhile (turned). */
    @Test
    public void aCardPaymentRunningWhileTheScreenIsRecreatedReportsToTheNewScreen() {
        // Only the points case recharges Beto and uses the loyalty checkbox; recreateWhilePaying
        // also accepts the loyalty promotion dialog for that case.
        recreateWhilePaying("Mi Número", "Tarjeta Mi Visa", "$100", R.id.check_credit_card_accept);
    }

    @Test
    public void aPersonalCreditPaymentRunningWhileTheScreenIsRecreatedReportsToTheNewScreen() {
        recreateWhilePaying("Mi Número", "Usar mi crédito de emergencia", "$50", R.id.check_credit_card_accept);
    }

    @Test
    public void aPointsPaymentRunningWhileTheScreenIsRecreatedReportsToTheNewScreen() {
        recreateWhilePaying("Beto", "Tarjeta de recompensas", "$100", R.id.check_loyalty_card_accept);
    }

    @Test
    public void payInStoreShowsAReferenceThatTheRechargeMenuReopens() {
        RechargeActivity recharge = openRecharge(AppTestSupport.login("5512345678", "1234"), "1234");
        choose(recharge, R.id.spinner_recharge_number, "Beto");
        choose(recharge, R.id.spinner_recharge_payment_method, "Pagar en tienda");
        choose(recharge, R.id.spinner_recharge_amount, "$100");
        click(recharge, "Continuar");

        RechargeConfirmationActivity confirmation = AppTestSupport.next(recharge, RechargeConfirmationActivity.class);
        // Pay in store also goes through the card accept box, but it ends on
        // ConfirmPayInStoreActivity instead of a folio dialog.
        pay(confirmation, R.id.check_credit_card_accept);
        ConfirmPayInStoreActivity store = AppTestSupport.next(confirmation, ConfirmPayInStoreActivity.class);
        String reference = reference(store);
        assertTrue(text(store), text(store).contains("$100.00"));
        // The progress dialog must be gone from the confirmation screen once the store screen is
        // shown.
        assertNull(confirmation.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_PROGRESS_DIALOG"));
        click(store, "Aceptar");

        HomeActivity home = AppTestSupport.next(store, HomeActivity.class);
        showRechargeMenu(home);
        click(home, "Ver mi última referencia de pago en tienda");
        // The reference shown from the recharge menu must equal the one shown right after paying;
        // reference() also checks its 98-plus-14-digit form.
        assertEquals(reference, reference(AppTestSupport.next(home, ConfirmPayInStoreActivity.class)));
    }

    @Test
    public void payOffPersonalCreditWithCardClearsTheDebt() {
        HomeActivity home = AppTestSupport.login("5523456789", "abcd");
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_balance));
        // Beto's 50.00 of personal credit debt shows on the balance before it is paid.
        assertTrue(balance(home).contains("$50.00"));
        click(home, "Pagar crédito");

        PayPersonalCreditActivity payCredit = AppTestSupport.next(home, PayPersonalCreditActivity.class);
        validatePassword(payCredit, "abcd");
        // The amount owed must load on the pay-credit screen before a payment method is picked.
        AppTestSupport.waitUntil(() -> text(payCredit).contains("$50.00"));
        choose(payCredit, R.id.spinner_recharge_payment_method, "Tarjeta Débito");
        click(payCredit, "Continuar");

        PayPersonalCreditConfirmationActivity confirmation = AppTestSupport.next(payCredit, PayPersonalCreditConfirmationActivity.class);
        pay(confirmation, R.id.check_credit_card_accept);
        HomeActivity balance = acceptFolio(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE");
        String rows = balance(balance);
        // After payment the balance shows neither the 50.00 debt nor the "Pagar crédito" action.
        assertFalse(rows, rows.contains("$50.00") || rows.contains("Pagar crédito"));
    }

    @Test
    public void pendingPaymentConfirmedFromHomeShowsItsFolioAndKeepsThePointsSpent() {
        // payWithPoints returns once the success dialog shows, without pressing its Aceptar, so
        // the folio stays unacknowledged.
        payWithPoints(AppTestSupport.login("5512345678", "1234"));
        // The app is left before the folio was acknowledged; the next start finds the payment.
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        click(dialog(home, "FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG"), "Confirmar pago");
        DialogFragment success = dialog(home, "FRAGMENT_TAG_PENDING_PAYMENT_RESULT");
        assertTrue(text(success), ((TextView) decor(success).findViewById(R.id.txt_dialog_folio)).getText().toString().startsWith("ZV"));
        click(success, "Aceptar");
        // Confirming keeps the 800 points spent, so 1200 remain.
        assertTrue(balance(home).contains("1200 puntos"));
        showRechargeMenu(home);
        // Once confirmed, the incomplete-payment dialog does not come back when the recharge menu
        // is shown.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG"));
    }

    @Test
    public void pendingPaymentReversedFromHomeGivesThePointsBack() {
        payWithPoints(AppTestSupport.login("5512345678", "1234"));
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        click(dialog(home, "FRAG_TAG_PAYMENT_INCOMPLETE_DIALOG"), "Cancelar pago");
        AppTestSupport.waitUntil(() -> text(dialog(home, "FRAGMENT_TAG_PENDING_PAYMENT_RESULT")).contains("No se pudo completar el pago"));
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_balance));
        // Reversing returns the 800 points, back to 2000.
        assertTrue(balance(home).contains("2000 puntos"));
    }

    @Test
    public void rechargeRefusesTooFewPointsAndAmountsAboveTheCreditLimitAndOffersANewNumber() {
        RechargeActivity recharge = openRecharge(AppTestSupport.login("5512345678", "1234"), "1234");
        choose(recharge, R.id.spinner_recharge_number, "Beto");
        choose(recharge, R.id.spinner_recharge_payment_method, "Tarjeta de recompensas");
        click(dialog(recharge, "FRAG_TAG_LOYALTY_PROMOTION_DIALOG"), "Pagar con puntos");
        choose(recharge, R.id.spinner_recharge_amount, "$300");
        click(recharge, "Continuar");
        // $300 at 8 points a peso needs 2400 points, more than Ana's 2000, so the toast refuses
        // it.
        assertEquals("Lo sentimos solo cuentas con (2000) puntos en tu tarjeta Zenvenor", ShadowToast.getTextOfLatestToast());

        choose(recharge, R.id.spinner_recharge_number, "Mi Número");
        choose(recharge, R.id.spinner_recharge_payment_method, "Usar mi crédito de emergencia");
        choose(recharge, R.id.spinner_recharge_amount, "$150");
        click(recharge, "Continuar");
        // $150 is above Ana's 100.00 of personal credit.
        assertEquals("Tu crédito no es suficiente", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // Choosing the "Otro" row at once starts RegisterPhoneActivity to add a new number.
        choose(recharge, R.id.spinner_recharge_number, "Otro");
        assertEquals(RegisterPhoneActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordKeepsThePaymentOptionsClosed() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        showRechargeMenu(home);
        click(home, "Hacer una recarga");
        RechargeActivity recharge = AppTestSupport.next(home, RechargeActivity.class);
        validatePassword(recharge, "9999");
        DialogFragment passwordDialog = dialog(recharge, "FRAG_TAG_DIALOG_PASSWORD_VALIDATION");
        // The dialog must stay with its error, and the form's spinners stay hidden.
        AppTestSupport.waitUntil(() -> text(passwordDialog).contains("La contraseña no es correcta"));
        assertFalse(recharge.findViewById(R.id.spinner_recharge_number).isShown());
    }

    // ------------------------------------------------------------------ steps

    private static RechargeConfirmationActivity payWithPoints(HomeActivity home) {
        // Pays Beto's $100 with loyalty points and stops at the success dialog; the callers decide
        // whether the folio is accepted.
        RechargeActivity recharge = openRecharge(home, "1234");
        choose(recharge, R.id.spinner_recharge_number, "Beto");
        choose(recharge, R.id.spinner_recharge_payment_method, "Tarjeta de recompensas");
        click(dialog(recharge, "FRAG_TAG_LOYALTY_PROMOTION_DIALOG"), "Pagar con puntos");
        choose(recharge, R.id.spinner_recharge_amount, "$100");
        click(recharge, "Continuar");
        RechargeConfirmationActivity confirmation = AppTestSupport.next(recharge, RechargeConfirmationActivity.class);
        pay(confirmation, R.id.check_loyalty_card_accept);
        // Waits for the success dialog only; its folio is neither read nor accepted here.
        dialog(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE");
        return confirmation;
    }

    /** Pays while the server holds the answer, recreates the screen, then drops the connection. */
    private void recreateWhilePaying(String number, String method, String amount, int acceptId) {
        RechargeActivity recharge = openRecharge(AppTestSupport.login("5512345678", "1234"), "1234");
        choose(recharge, R.id.spinner_recharge_number, number);
        choose(recharge, R.id.spinner_recharge_payment_method, method);
        if (acceptId == R.id.check_loyalty_card_accept) {
            click(dialog(recharge, "FRAG_TAG_LOYALTY_PROMOTION_DIALOG"), "Pagar con puntos");
        }
        choose(recharge, R.id.spinner_recharge_amount, amount);
        click(recharge, "Continuar");
        ActivityController<RechargeConfirmationActivity> controller =
                AppTestSupport.started(recharge, RechargeConfirmationActivity.class);
        // Every payment method tested here goes through the doRecharge1 path; its answer is held
        // until the latch is counted down.
        CountDownLatch release = AppTestSupport.dropLater(server, "/ws-1.0.6/sorianaRestConn/doRecharge1");
        pay(controller.get(), acceptId);
        // The screen is recreated while the payment request is still held.
        RechargeConfirmationActivity recreated = controller.recreate().get();
        // Counting down releases the held request only after recreation, so its outcome arrives at
        // the new instance.
        release.countDown();
        // The connection error must reach the recreated screen's result dialog, not the one that
        // started the payment.
        assertTrue(text(dialog(recreated, "FRAGMENT_TAG_RESULT_MESSAGE")).contains("No se pudo completar el pago. Revisa tu conexión"));
    }

    /** All the balance's rows, scrolled through. */
    private static String balance(HomeActivity home) {
        // "Recargar" on screen is taken as the sign that the balance rows have loaded.
        AppTestSupport.waitUntil(() -> text(home).contains("Recargar"));
        RecyclerView rows = (RecyclerView) first(home.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        StringBuilder out = new StringBuilder();
        // Each row is scrolled into view and the whole screen's text appended, so rows the list
        // would not show at once are captured. Rows may repeat, which the contains checks allow.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppTestSupport.waitUntil(() -> true);
            out.append(text(home));
        }
        return out.toString();
    }

    private static void showRechargeMenu(HomeActivity home) {
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_recharge));
        // Waits for the recharge option before callers click it.
        AppTestSupport.waitUntil(() -> text(home).contains("Hacer una recarga"));
    }

    private static RechargeActivity openRecharge(HomeActivity home, String password) {
        showRechargeMenu(home);
        click(home, "Hacer una recarga");
        RechargeActivity recharge = AppTestSupport.next(home, RechargeActivity.class);
        validatePassword(recharge, password);
        // The spinners only show after the password is accepted, so this wait also proves
        // validation passed.
        AppTestSupport.waitUntil(() -> recharge.findViewById(R.id.spinner_recharge_number).isShown());
        return recharge;
    }

    private static void validatePassword(FragmentActivity activity, String password) {
        DialogFragment dialog = dialog(activity, "FRAG_TAG_DIALOG_PASSWORD_VALIDATION");
        ((EditText) decor(dialog).findViewById(R.id.edit_password)).setText(password);
        // Does not wait for the outcome; callers wait for what they expect, whether the form or an
        // error.
        click(dialog, "Validar");
    }

    private static void pay(FragmentActivity confirmation, int acceptId) {
        ((CheckBox) confirmation.findViewById(acceptId)).setChecked(true);
        click(confirmation, "Pagar");
    }

    /** The folio in the success dialog; its OK opens Home on the balance. */
    private static HomeActivity acceptFolio(FragmentActivity activity, String tag) {
        DialogFragment success = dialog(activity, tag);
        TextView folio = decor(success).findViewById(R.id.txt_dialog_folio);
        // Every folio in these flows must begin with "ZV"; the folio text is the failure message.
        assertTrue(folio.getText().toString(), folio.getText().toString().startsWith("ZV"));
        click(success, "Aceptar");
        // The next activity started from the given screen must be Home.
        return AppTestSupport.next(activity, HomeActivity.class);
    }

    private static String reference(ConfirmPayInStoreActivity store) {
        // The value is the view right after the "Referencia" label in the same parent, so it
        // depends on that layout order.
        View label = find(store.getWindow().getDecorView(), "Referencia");
        ViewGroup parent = (ViewGroup) label.getParent();
        String reference = ((TextView) parent.getChildAt(parent.indexOfChild(label) + 1)).getText().toString();
        // Sixteen digits, starting with 98.
        assertTrue(reference, reference.matches("98\\d{14}"));
        return reference;
    }

    // ------------------------------------------------------------------ views

    /** Picks the spinner row whose text starts with the given one. */
    private static void choose(FragmentActivity activity, int spinnerId, String row) {
        Spinner spinner = activity.findViewById(spinnerId);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each row view is built fresh with no recycled view and its data binding executed, so
            // text1 holds the row's text before it is read.
            View view = spinner.getAdapter().getView(i, null, spinner);
            DataBindingUtil.getBinding(view).executePendingBindings();
            String text = ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
            rows.append(text).append('|');
            if (text.startsWith(row)) {
                spinner.setSelection(i);
                AppTestSupport.waitUntil(() -> true);
                return;
            }
        }
        // The failure lists every row read, separated by '|'.
        throw new AssertionError("no row " + row + " in " + rows);
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Waits until a fragment with the tag exists, then casts it; a non-dialog fragment with
        // that tag would fail the cast.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View decor(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void click(DialogFragment dialog, String label) {
        click(decor(dialog), label);
    }

    private static void click(FragmentActivity activity, String label) {
        click(activity.getWindow().getDecorView(), label);
    }

    private static void click(View root, String label) {
        View view = find(root, label);
        // The view must exist and be shown; the message includes the screen's text to help find a
        // wrong label.
        assertTrue("no " + label + " in " + AppTestSupport.text(root), view != null && view.isShown());
        view.performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    private static String text(FragmentActivity activity) {
        return AppTestSupport.text(activity.getWindow().getDecorView());
    }

    private static String text(DialogFragment dialog) {
        return AppTestSupport.text(decor(dialog));
    }
}

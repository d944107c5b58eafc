/*
 * Tests the payment-methods list of 5512345678 and the card screens opened from it. setUp logs in,
 * opens the recharge section, taps Mis formas de pago, and keeps both the PaymentMethodsActivity
 * and its controller. The helpers use the controller to pause and stop the list while the form or
 * a card screen covers it, and to restart and resume it afterwards. The server is kept so a test
 * can swap a route's handler or hold a request back with dropLater. Tests assert on screen text,
 * dialog tags and toasts.
 */
package com.zenvenor.sorianamovil.cards;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.CreditCardActivity;
import com.zenvenor.sorianamovil.activity.CreditCardFormActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.PaymentMethodsActivity;
import com.zenvenor.sorianamovil.activity.RechargeActivity;
import com.zenvenor.sorianamovil.fragment.dialog.MessageDialogFragment;

import com.sun.net.httpserver.HttpExchange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import stub.server.StubServer;

import static com.zenvenor.sorianamovil.cards.Screens.click;
import static com.zenvenor.sorianamovil.cards.Screens.dialog;
import static com.zenvenor.sorianamovil.cards.Screens.dialogText;
import static com.zenvenor.sorianamovil.cards.Screens.returnTo;
import static com.zenvenor.sorianamovil.AppTestSupport.text;
import static com.zenvenor.sorianamovil.cards.Screens.type;
import static com.zenvenor.sorianamovil.cards.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest {

    /**
     * Two-digit year one ahead of the current one, so the expiry is never in the past. % 100 keeps
     * only the last two digits, so a year ending in 99 gives "0".
     */
    private static final String NEXT_YEAR = String.valueOf((Calendar.getInstance().get(Calendar.YEAR) + 1) % 100);

    private StubServer server;
    private HomeActivity home;
    /**
     * Lets the tests pause and stop the list while a child screen is in front, and restart and
     * resume it when that screen returns.
     */
    private ActivityController<PaymentMethodsActivity> listController;
    private PaymentMethodsActivity list;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        home = AppTestSupport.login("5512345678", "1234");
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_recharge));
        waitFor(home, "Mis formas de pago");
        click(home, "Mis formas de pago");
        // started returns a controller rather than the screen, so the list's lifecycle can be
        // driven from the test.
        listController = AppTestSupport.started(home, PaymentMethodsActivity.class);
        list = listController.get();
        waitFor(list, "Agregar método de pago");
    }

    @Test
    public void paymentMethodsListTheLoyaltyCardAndTheSavedCards() {
        // The list text joins its rows: the loyalty card with last digits 0001, the saved card Mi
        // Visa behind masked digits, and the add row last.
        assertEquals("Tarjeta de recompensas\n0001\n**** **** **** Mi Visa\nAgregar método de pago\n",
                text(list.findViewById(R.id.working_recycler_payment_methods)));
    }

    @Test
    public void anAddedCardShowsInTheListAndInTheRechargePaymentMethods() {
        CreditCardFormActivity form = openForm();
        // Month 12 with NEXT_YEAR passes the form's expiry checks.
        fill(form, "Nómina", "4242424242424242", "12", NEXT_YEAR);
        click(form, "Agregar tarjeta");
        assertTrue(dialogText(form, "FRAGMENT_TAG_RESULT_MESSAGE").contains("Se agregó correctamente la tarjeta"));
        click(Screens.dialog(form, "FRAGMENT_TAG_RESULT_MESSAGE").getDialog().getWindow().getDecorView(), "Aceptar");
        assertTrue(form.isFinishing());
        backToList(form);
        waitFor(list, "**** **** **** Nómina");

        // Back on home, the recharge flow asks for the password in a dialog before it shows the
        // payment-method spinner.
        click(home, "Hacer una recarga");
        RechargeActivity recharge = AppTestSupport.next(home, RechargeActivity.class);
        DialogFragment password = Screens.dialog(recharge, "FRAG_TAG_DIALOG_PASSWORD_VALIDATION");
        ((TextView) password.getDialog().findViewById(R.id.edit_password)).setText("1234");
        click(password.getDialog().getWindow().getDecorView(), "Validar");
        Spinner methods = recharge.findViewById(R.id.spinner_recharge_payment_method);
        AppTestSupport.waitUntil(methods::isShown);
        StringBuilder rows = new StringBuilder();
        // Spinner rows use data binding, so each row view is built from the adapter and its
        // pending bindings run before the label is read from text1.
        for (int i = 0; i < methods.getCount(); i++) {
            View row = methods.getAdapter().getView(i, null, methods);
            DataBindingUtil.getBinding(row).executePendingBindings();
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append('|');
        }
        assertTrue(rows.toString(), rows.toString().contains("Tarjeta Nómina"));
    }

    @Test
    public void aSavedCardIsStillShownAfterTheScreenIsRecreated() {
        // Recreating the card screen checks that it still shows the alias, the masked number and
        // the bank.
        CreditCardActivity card = cardScreen("**** **** **** Mi Visa").recreate().get();
        String shown = text(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Mi Visa\nXXXX-XXXX-XXXX-1111\nBANAMEX"));
    }

    @Test
    public void aRenameThatFailsWhileTheAppIsInTheBackgroundIsReportedOnReturn() {
        ActivityController<CreditCardActivity> controller = cardScreen("**** **** **** Mi Visa");
        CreditCardActivity card = controller.get();
        // dropLater returns a latch for the saveUpdate route. The latch is counted down only after
        // the card screen is paused and stopped, so the rename's outcome arrives while the screen
        // is in the background.
        CountDownLatch inBackground = AppTestSupport.dropLater(server, "/ws-1.0.6/cards/saveUpdate");
        menu(card, R.id.action_edit);
        DialogFragment rename = Screens.dialog(card, "FRAG_TAG_REGISTER_NEW_CARD_NAME");
        ((TextView) rename.getDialog().findViewById(R.id.edt_card_name)).setText("Viajes");
        click(rename.getDialog().getWindow().getDecorView(), "Aceptar");
        controller.pause().stop();
        inBackground.countDown();
        // The progress dialog goes away while the screen is stopped, and the failure message is
        // checked only after start and resume.
        AppTestSupport.waitUntil(() -> card.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_PROGRESS_DIALOG") == null);
        controller.start().resume();
        assertTrue(dialogText(card, "FRAGMENT_TAG_RESULT_MESSAGE").contains("No se pudo actualizar la tarjeta. Revisa tu conexión"));
    }

    @Test
    public void aSavedCardIsShownRenamedAndDeleted() {
        CreditCardActivity card = openCard("**** **** **** Mi Visa");
        String shown = text(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Mi Visa\nXXXX-XXXX-XXXX-1111\nBANAMEX"));

        menu(card, R.id.action_edit);
        DialogFragment rename = Screens.dialog(card, "FRAG_TAG_REGISTER_NEW_CARD_NAME");
        ((TextView) rename.getDialog().findViewById(R.id.edt_card_name)).setText("Viajes");
        click(rename.getDialog().getWindow().getDecorView(), "Aceptar");
        // The new alias shows on the card screen, and the toolbar's home item leads back to the
        // list, which then shows Viajes.
        waitFor(card, "Viajes\nXXXX-XXXX-XXXX-1111");
        shadowOf(card).clickMenuItem(android.R.id.home);
        returnTo(list, card);
        waitFor(list, "**** **** **** Viajes");

        CreditCardActivity again = openCard("**** **** **** Viajes");
        menu(again, R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(again::isFinishing);
        assertEquals("Éxito al eliminar la tarjeta", ShadowToast.getTextOfLatestToast());
        returnTo(list, again);
        AppTestSupport.waitUntil(() -> text(list.getWindow().getDecorView()).contains("Agregar método de pago"));
        assertFalse(text(list.getWindow().getDecorView()).contains("Viajes"));
    }

    @Test
    public void theCardFormRefusesAMonthOutOfRangeAndAShortCardNumberAndReportsALostConnection() {
        CreditCardFormActivity form = openForm();
        // Month 13 is caught on the form: the error shows under the month and the progress dialog
        // never appears.
        fill(form, "Nómina", "4242424242424242", "13", NEXT_YEAR);
        click(form, "Agregar tarjeta");
        assertEquals("Mes inválido", ((TextInputLayout) form.findViewById(R.id.month_card_error)).getError().toString());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_PROGRESS_DIALOG"));

        // Replacing the card route's handler with close ends each exchange without a reply. The
        // form reports a connection error and removes its progress dialog.
        server.handle("/ws-1.0.6/openPay/tarjeta", HttpExchange::close);
        fill(form, "Nómina", "4242424242424242", "12", NEXT_YEAR);
        click(form, "Agregar tarjeta");
        assertTrue(dialogText(form, "FRAGMENT_TAG_RESULT_MESSAGE").contains("Error de conexión al registrar la tarjeta de crédito"));
        assertNull(form.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_PROGRESS_DIALOG"));
        ((MessageDialogFragment) dialog(form, "FRAGMENT_TAG_RESULT_MESSAGE")).onAccept();
        AppTestSupport.waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_RESULT_MESSAGE") == null);

        // A four-digit number passes the month check, since the month error is off, but fails card
        // validation, and the form stays open.
        fill(form, "Nómina", "4242", "12", NEXT_YEAR);
        click(form, "Agregar tarjeta");
        assertFalse(((TextInputLayout) form.findViewById(R.id.month_card_error)).isErrorEnabled());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("FRAG_TAG_PROGRESS_DIALOG"));
        assertTrue(dialogText(form, "FRAGMENT_TAG_RESULT_MESSAGE").contains("No se pudo validar la tarjeta"));
        ((MessageDialogFragment) dialog(form, "FRAGMENT_TAG_RESULT_MESSAGE")).onAccept();
        assertFalse(form.isFinishing());
        shadowOf(form).clickMenuItem(android.R.id.home);
        backToList(form);
        waitFor(list, "**** **** **** Mi Visa");
        // No card was added: back on the list only Mi Visa shows, with no Nómina row.
        assertFalse(text(list.getWindow().getDecorView()).contains("Nómina"));
    }

    private CreditCardFormActivity openForm() {
        click(list, "Agregar método de pago");
        // Tapping add may first show an AlertDialog; accept it if one appeared, otherwise the form
        // has already been started.
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null
                || shadowOf(list).peekNextStartedActivity() != null);
        if (ShadowAlertDialog.getLatestDialog() != null) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        CreditCardFormActivity form = AppTestSupport.next(list, CreditCardFormActivity.class);
        // The form now covers the list, so the list is paused and stopped. backToList restarts it.
        listController.pause().stop();
        return form;
    }

    private static void fill(CreditCardFormActivity form, String alias, String number, String month, String year) {
        type(form, R.id.alias_tarjeta, alias);
        type(form, R.id.numero_tarjeta, number);
        type(form, R.id.cvv_tarjeta, "123");
        type(form, R.id.month_card, month);
        type(form, R.id.year_card, year);
    }

    /** The form has finished: its result reaches the list, which then comes back to the front. */
    private void backToList(CreditCardFormActivity form) {
        returnTo(list, form);
        // After returnTo hands the form's result to the list, restart and resume bring the list
        // back to the front.
        listController.restart().resume();
        AppTestSupport.waitUntil(() -> true);
    }

    /** Opens the card's screen through a controller, so a test can recreate it or send it to the background. */
    private ActivityController<CreditCardActivity> cardScreen(String row) {
        click(list, row);
        // Unlike openCard, returns the controller so the test can recreate the card screen or stop
        // it.
        return AppTestSupport.started(list, CreditCardActivity.class);
    }

    private CreditCardActivity openCard(String row) {
        click(list, row);
        return AppTestSupport.next(list, CreditCardActivity.class);
    }

    private static void menu(CreditCardActivity card, int item) {
        Toolbar toolbar = card.findViewById(R.id.support_toolbar);
        // Menu actions go through the screen's support toolbar rather than the options menu.
        toolbar.getMenu().performIdentifierAction(item, 0);
        AppTestSupport.waitUntil(() -> true);
    }
}

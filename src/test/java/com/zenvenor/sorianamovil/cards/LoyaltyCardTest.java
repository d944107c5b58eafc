/*
 * Tests linking a loyalty card for account 5523456789, which has none, and opening the already
 * linked card of 5512345678 from the payment methods. openForm logs in, shows the balance section,
 * taps Registrar tarjeta and keeps the HomeActivity in home so the first test can return to it.
 * fill types the holder's names, the password and a 16-digit number. The Screens helpers take
 * visible labels such as Continuar, and outcomes are read from the dialog tagged RESULT_DIALOG.
 */
package com.zenvenor.sorianamovil.cards;

import android.widget.TextView;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoyaltyCardActivity;
import com.zenvenor.sorianamovil.activity.PaymentMethodsActivity;
import com.zenvenor.sorianamovil.activity.RegisterLoyaltyCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvenor.sorianamovil.cards.Screens.click;
import static com.zenvenor.sorianamovil.cards.Screens.dialogText;
import static com.zenvenor.sorianamovil.cards.Screens.returnTo;
import static com.zenvenor.sorianamovil.AppTestSupport.text;
import static com.zenvenor.sorianamovil.cards.Screens.type;
import static com.zenvenor.sorianamovil.cards.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest {

    /**
     * Tag under which the form shows its outcome dialog. Both registration tests read it.
     */
    private static final String RESULT_DIALOG = "FRAGMENT_TAG_RESULT_DIALOG";

    /**
     * Set by openForm and used after registration to bring the balance back with returnTo.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    @Test
    public void registeringTheCardShowsItsPointsOnTheBalance() {
        RegisterLoyaltyCardActivity form = openForm();
        fill(form, "abcd");
        // The field groups the typed 6000000000000002 into blocks of four digits.
        assertEquals("6000 0000 0000 0002", ((TextView) form.findViewById(R.id.edt_loyalty_card)).getText().toString());
        click(form, "Continuar");
        click(form, "Registrar");
        assertTrue(dialogText(form, RESULT_DIALOG).contains("Tu tarjeta de recompensas quedó registrada"));
        click(Screens.dialog(form, RESULT_DIALOG).getDialog().getWindow().getDecorView(), "Aceptar");
        returnTo(home, form);
        // Once the form is done, the balance shows the new card's 400 points.
        waitFor(home, "400 puntos");
    }

    @Test
    public void aWrongPasswordDoesNotAssociateTheCard() {
        RegisterLoyaltyCardActivity form = openForm();
        // zzzz is not Beto's password abcd, so the result dialog shows the error and the password
        // field stays enabled for another try.
        fill(form, "zzzz");
        click(form, "Continuar");
        click(form, "Registrar");
        String shown = dialogText(form, RESULT_DIALOG);
        assertTrue(shown, shown.contains("Contraseña incorrecta") && shown.contains("La contraseña no es correcta"));
        assertTrue(form.findViewById(R.id.edt_password).isEnabled());
    }

    @Test
    public void theLoyaltyCardOpensFromThePaymentMethods() {
        PaymentMethodsActivity list = Screens.fromRechargeSection("5512345678", "1234",
                "Mis formas de pago", PaymentMethodsActivity.class);
        waitFor(list, "Tarjeta de recompensas");
        click(list, "Tarjeta de recompensas");
        LoyaltyCardActivity card = AppTestSupport.next(list, LoyaltyCardActivity.class);
        // 5512345678 already has a card ending in 0001, shown masked on the card screen.
        assertTrue(text(card.getWindow().getDecorView()).contains("**** **** **** 0001"));
    }

    /** Beto has no loyalty card linked: the balance offers to register one. */
    private RegisterLoyaltyCardActivity openForm() {
        home = AppTestSupport.login("5523456789", "abcd");
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_balance));
        waitFor(home, "Registrar tarjeta");
        click(home, "Registrar tarjeta");
        return AppTestSupport.next(home, RegisterLoyaltyCardActivity.class);
    }

    private static void fill(RegisterLoyaltyCardActivity form, String password) {
        type(form, R.id.edt_name, "Beto");
        type(form, R.id.edt_last_name, "Pérez");
        type(form, R.id.edt_second_last_name, "Gómez");
        type(form, R.id.edt_password, password);
        type(form, R.id.edt_loyalty_card, "6000000000000002");
    }
}

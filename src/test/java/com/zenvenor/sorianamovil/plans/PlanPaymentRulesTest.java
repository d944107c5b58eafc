package com.zenvenor.sorianamovil.plans;

import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.BuyPlanActivity;
import com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity;
import com.zenvenor.sorianamovil.activity.ConfirmPayInStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

import static com.zenvenor.sorianamovil.AppTestSupport.login;
import static com.zenvenor.sorianamovil.AppTestSupport.next;
import static com.zenvenor.sorianamovil.AppTestSupport.waitUntil;
import static com.zenvenor.sorianamovil.plans.PlanScreens.ANA;
import static com.zenvenor.sorianamovil.plans.PlanScreens.BETO;
import static com.zenvenor.sorianamovil.plans.PlanScreens.balanceShows;
import static com.zenvenor.sorianamovil.plans.PlanScreens.choose;
import static com.zenvenor.sorianamovil.plans.PlanScreens.continueTo;
import static com.zenvenor.sorianamovil.plans.PlanScreens.dialogView;
import static com.zenvenor.sorianamovil.plans.PlanScreens.openBuyPlan;
import static com.zenvenor.sorianamovil.plans.PlanScreens.pay;
import static com.zenvenor.sorianamovil.plans.PlanScreens.row;
import static com.zenvenor.sorianamovil.plans.PlanScreens.shows;
import static com.zenvenor.sorianamovil.plans.PlanScreens.spinner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The other ways to pay for a plan (points, in store, personal credit, balance) and the rules they
 * rest on: the loyalty price, the balance limit. Ana (5512345678) has a loyalty card, 2000 points,
 * a balance of 150.00 and 100.00 of personal credit; Beto's number is saved in her account.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPaymentRulesTest {

    private static final String REPLACES = "reemplaza tu plan actual";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
    }

    private static String amount(BuyPlanConfirmationActivity confirmation) {
        return ((TextView) confirmation.findViewById(R.id.amount_txt)).getText().toString();
    }

    /** Plan 199 costs 179 for a number with the loyalty card (Ana's own), 199 for one without (Beto's). */
    @Test
    public void loyaltyPriceOnlyForANumberWithTheLoyaltyCard() {
        BuyPlanActivity buy = openBuyPlan(login(ANA, "1234"), "Plan 199", REPLACES);
        choose(buy, ANA, "Plan 199", "Mi Visa");
        BuyPlanConfirmationActivity own = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);
        assertTrue(amount(own), amount(own).contains("179.00"));
        own.finish();

        choose(buy, BETO, "Plan 199", "Mi Visa");
        BuyPlanConfirmationActivity other = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);
        assertTrue(amount(other), amount(other).contains("199.00"));
    }

    /** Points pay a plan for another number: 8 points a peso of the full price. */
    @Test
    public void buyAPlanWithLoyaltyPoints() {
        BuyPlanActivity buy = openBuyPlan(login(ANA, "1234"), "Plan 99", REPLACES);
        choose(buy, BETO, "Plan 99", "Tarjeta de recompensas");
        BuyPlanConfirmationActivity confirmation = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);
        assertTrue(shows(confirmation.findViewById(android.R.id.content), "792 puntos"));

        assertTrue(pay(confirmation, R.id.check_loyalty_card_accept, "Pagar").startsWith("ZV"));
    }

    /** Pay in store hands the store reference to ConfirmPayInStoreActivity and closes the progress. */
    @Test
    public void buyAPlanPayingInStore() {
        BuyPlanActivity buy = openBuyPlan(login(ANA, "1234"), "Plan 99", REPLACES);
        choose(buy, ANA, "Plan 99", "Pagar en tienda");
        BuyPlanConfirmationActivity confirmation = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);
        confirmation.findViewById(R.id.check_credit_card_accept).performClick();
        PlanScreens.accept("");
        PlanScreens.tap(confirmation.findViewById(android.R.id.content), "Pagar");

        ConfirmPayInStoreActivity reference = next(confirmation, ConfirmPayInStoreActivity.class);
        assertTrue(shows(reference.findViewById(android.R.id.content), "980000000"));
        assertNull(dialogView(confirmation, "FRAGMENT_TAG_PROGRESS_DIALOG"));
    }

    /** The personal credit pays a plan for the own number. */
    @Test
    public void buyAPlanWithThePersonalCredit() {
        BuyPlanActivity buy = openBuyPlan(login(ANA, "1234"), "Plan 99", REPLACES);
        choose(buy, ANA, "Plan 99", "Usar mi crédito de emergencia");
        BuyPlanConfirmationActivity confirmation = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);

        assertTrue(pay(confirmation, R.id.check_credit_card_accept, "Pagar").startsWith("ZV"));
        balanceShows(confirmation, "Plan 99");
    }

    /**
     * Balance is offered only while the price fits it: not for Plan 199 (179 > 150), yes for Plan 99,
     * whose price then leaves the balance.
     */
    @Test
    public void buyAPlanWithBalanceOnlyWithinTheLimit() {
        BuyPlanActivity buy = openBuyPlan(login(ANA, "1234"), "Plan 199", REPLACES);
        Spinner methods = spinner(buy, R.id.spinner_recharge_payment_method);
        choose(buy, ANA, "Plan 199", null);
        assertEquals(-1, row(methods, "Saldo"));

        BuyPlanConfirmationActivity confirmation = continueWithBalance(buy);

        assertTrue(pay(confirmation, R.id.check_credit_card_accept, "Pagar").startsWith("ZV"));
        balanceShows(confirmation, "51.00");
    }

    /** A balance purchase that loses its connection closes the progress and says so. */
    @Test
    public void aBalancePurchaseThatLosesItsConnectionSaysSo() {
        server.handle("/ws-1.0.6/zenvenorRestConn/doRechargeWithBalance", HttpExchange::close);
        BuyPlanConfirmationActivity confirmation = continueWithBalance(openBuyPlan(login(ANA, "1234"), "Plan 99", REPLACES));
        PlanScreens.startPayment(confirmation, R.id.check_credit_card_accept, "Pagar");
        waitUntil(() -> shows(dialogView(confirmation, "FRAGMENT_TAG_RESULT_MESSAGE"), "Revisa tu conexión"));
        assertNull(dialogView(confirmation, "FRAGMENT_TAG_PROGRESS_DIALOG"));
    }

    /** Picks Plan 99 for the own number, paid with the app's own balance row (after the card rows). */
    private static BuyPlanConfirmationActivity continueWithBalance(BuyPlanActivity buy) {
        Spinner methods = spinner(buy, R.id.spinner_recharge_payment_method);
        choose(buy, ANA, "Plan 99", null);
        int balance = row(methods, "Saldo", row(methods, "Mi Visa"));
        assertTrue(balance > 0);
        methods.setSelection(balance);
        waitUntil(() -> methods.getSelectedItemPosition() == balance);
        return continueTo(buy, "1234", BuyPlanConfirmationActivity.class);
    }
}

/*
 * Robolectric tests that drive the plan and subscription purchases through the app's real screens
 * against the stub server, always logged in as Ana. Each test goes from home through the
 * buy-modules section, a disclaimer dialog, a buy screen, the password dialog and a confirmation
 * screen, using the PlanScreens helpers as a user would tap. A purchase is judged by the folio in
 * the success dialog starting with "ZV" and by what the next home screen then shows. Within a test
 * the steps must keep their order: numbers, plans and methods are chosen before continuing, and
 * the success dialog is dismissed before the new home is read.
 */
package com.zenvenor.sorianamovil.plans;

import android.view.View;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.BuyPlanActivity;
import com.zenvenor.sorianamovil.activity.BuyPlanConfirmationActivity;
import com.zenvenor.sorianamovil.activity.BuySuscriptionActivity;
import com.zenvenor.sorianamovil.activity.BuySuscriptionConfirmationActivity;
import com.zenvenor.sorianamovil.activity.DisplayModulesActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.zenvenor.sorianamovil.AppTestSupport.login;
import static com.zenvenor.sorianamovil.AppTestSupport.next;
import static com.zenvenor.sorianamovil.AppTestSupport.waitUntil;
import static com.zenvenor.sorianamovil.plans.PlanScreens.ANA;
import static com.zenvenor.sorianamovil.plans.PlanScreens.accept;
import static com.zenvenor.sorianamovil.plans.PlanScreens.balanceShows;
import static com.zenvenor.sorianamovil.plans.PlanScreens.buyFromPager;
import static com.zenvenor.sorianamovil.plans.PlanScreens.choose;
import static com.zenvenor.sorianamovil.plans.PlanScreens.continueTo;
import static com.zenvenor.sorianamovil.plans.PlanScreens.dialogView;
import static com.zenvenor.sorianamovil.plans.PlanScreens.openBuyModules;
import static com.zenvenor.sorianamovil.plans.PlanScreens.openBuyPlan;
import static com.zenvenor.sorianamovil.plans.PlanScreens.pay;
import static com.zenvenor.sorianamovil.plans.PlanScreens.shows;
import static com.zenvenor.sorianamovil.plans.PlanScreens.tap;
import static com.zenvenor.sorianamovil.plans.PlanScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan and subscription jobs, each from a logged-in home screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps the seeded state apart between tests: one test cancels the
        // seeded subscription and others replace Ana's plan, so sharing a server would make
        // results depend on test order.
        AppTestSupport.freshServer();
    }

    /** Ana (on Plan 199) buys Plan 99 with her saved card; it replaces her plan on the line. */
    @Test
    public void buyAPlanWithASavedCardReplacesTheActivePlan() {
        HomeActivity home = login(ANA, "1234");
        // The disclaimer text tells the plan-replacing warning apart from the additive one that
        // modules get.
        BuyPlanActivity buy = openBuyPlan(home, "Plan 99", "reemplaza tu plan actual");
        // This reselects the plan and the method until both hold twice, because choosing a number
        // rebuilds the lists and moves them back to their first rows.
        choose(buy, ANA, "Plan 99", "Mi Visa");
        BuyPlanConfirmationActivity confirmation = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);

        // pay ticks the acceptance box, accepts any alert that pops up, taps "Pagar" and returns
        // the folio text shown in the success dialog.
        assertTrue(pay(confirmation, R.id.check_credit_card_accept, "Pagar").startsWith("ZV"));
        // This dismisses the success dialog, opens the balance section on the new home and waits
        // for the new plan's name to appear there.
        balanceShows(confirmation, "Plan 99");
    }

    /** The password dialog, still open when the buy screen is recreated (turned), goes on to the payment. */
    @Test
    public void aPasswordGivenAfterTheBuyScreenIsRecreatedGoesOnToThePayment() {
        HomeActivity home = login(ANA, "1234");
        buyFromPager(openBuyModules(home), "Plan 99");
        accept("reemplaza tu plan actual");
        // The buy screen is taken as a controller, not through openBuyPlan, so that it can be
        // recreated below.
        ActivityController<BuyPlanActivity> controller = AppTestSupport.started(home, BuyPlanActivity.class);
        waitUntil(() -> PlanScreens.spinner(controller.get(), R.id.spinner_module).getAdapter() != null);
        choose(controller.get(), ANA, "Plan 99", "Mi Visa");
        controller.get().findViewById(R.id.btn_buy).performClick();
        // The dialog must already be showing, or the recreation would not test whether it
        // survives.
        waitUntil(() -> dialogView(controller.get(), "FRAG_TAG_DIALOG_PASSWORD_VALIDATION") != null);

        // After recreate, givePassword finds the dialog by its tag on the new instance, so this
        // passes only if the restored dialog still leads on to the confirmation screen.
        PlanScreens.givePassword(controller.recreate().get(), "1234", BuyPlanConfirmationActivity.class);
    }

    /** A data module picked from the module list goes through the same purchase. */
    @Test
    public void buyASingleModuleFromTheModuleList() {
        HomeActivity home = login(ANA, "1234");
        tap(openBuyModules(home).getView(), "Datos");
        accept("se suma a lo que ya tienes");
        DisplayModulesActivity list = next(home, DisplayModulesActivity.class);
        waitUntil(() -> shows(list.findViewById(R.id.recycler_view), "1 GB extra"));
        tap(list.findViewById(R.id.recycler_view), "Comprar");
        // Robolectric does not hand the finished list's result back to home by itself, so the test
        // passes on its result code and intent so that home can go on to the buy screen.
        assertTrue(list.isFinishing());
        shadowOf(home).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        accept("reemplaza tu plan actual");
        BuyPlanActivity buy = next(home, BuyPlanActivity.class);
        waitUntil(() -> PlanScreens.spinner(buy, R.id.spinner_module).getAdapter() != null);
        choose(buy, ANA, "1 GB extra", "Mi Visa");
        BuyPlanConfirmationActivity confirmation = continueTo(buy, "1234", BuyPlanConfirmationActivity.class);

        assertTrue(pay(confirmation, R.id.check_credit_card_accept, "Pagar").startsWith("ZV"));
    }

    /**
     * A monthly plan paid with the saved card (the list offers no balance row); the
     * subscriptions section then lists it.
     */
    @Test
    public void subscribeToAMonthlyPlan() {
        HomeActivity home = login(ANA, "1234");
        buyFromPager(openBuyModules(home), "Plan mensual 149");
        accept("se cobra cada mes");
        BuySuscriptionActivity buy = next(home, BuySuscriptionActivity.class);
        waitUntil(() -> PlanScreens.spinner(buy, R.id.spinner_recharge_payment_method).getAdapter() != null);
        choose(buy, ANA, "Plan mensual 149", "Mi Visa");
        // row returns -1 when no drop-down row contains "Saldo", so the balance method is not
        // offered here.
        assertEquals(-1, PlanScreens.row(PlanScreens.spinner(buy, R.id.spinner_recharge_payment_method), "Saldo"));
        BuySuscriptionConfirmationActivity confirmation = continueTo(buy, "1234", BuySuscriptionConfirmationActivity.class);

        assertTrue(pay(confirmation, R.id.check_credit_card_accept, "Suscribirme").startsWith("ZV"));

        tap(dialogView(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE"), "Aceptar");
        HomeActivity after = next(confirmation, HomeActivity.class);
        tap(after.findViewById(R.id.content_home), after.getString(R.string.suscriptions_title_fragment));
        // Ana's number in the subscriptions section stands for the subscription just bought.
        waitUntil(() -> shows(after.findViewById(R.id.content_home), ANA));
    }

    /** The seeded subscription is listed, opened in detail and cancelled; the list then is empty. */
    @Test
    public void listOpenAndCancelASubscription() {
        HomeActivity home = login(ANA, "1234");
        View content = home.findViewById(R.id.content_home);
        tap(content, home.getString(R.string.suscriptions_title_fragment));
        waitUntil(() -> shows(home.findViewById(R.id.content_home), "Plan mensual 149"));

        // The text view itself has no click listener, so the tap goes to its enclosing clickable
        // row.
        rowOf(home, "Plan mensual 149").performClick();
        waitUntil(() -> shows(home.findViewById(R.id.content_home), "Ver detalle"));
        rowOf(home, "Ver detalle").performClick();
        waitUntil(() -> shows(home.findViewById(R.id.content_home), "Cancelar suscripción"));
        View detail = home.findViewById(R.id.content_home);
        // The detail names the subscribed line, Beto's number.
        assertTrue(shows(detail, "5523456789"));
        assertTrue(shows(detail, "2030-01-15"));

        tap(detail, "Cancelar suscripción");
        accept(home.getString(R.string.cancel_succes_dialog_message));
        // After cancelling, only the empty-list message remains.
        waitUntil(() -> shows(home.findViewById(R.id.content_home), home.getString(R.string.empty_suscriptions)));
    }

    /** The clickable row (R.id.base_view / lower_selector_view) around the text. */
    private static View rowOf(HomeActivity home, String text) {
        View view = withText(home.findViewById(R.id.content_home), text);
        // Because && binds tighter than ||, the walk stops only at a view that has one of the two
        // row ids and also has a click listener.
        while (view.getId() != R.id.lower_selector_view && view.getId() != R.id.base_view || !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}

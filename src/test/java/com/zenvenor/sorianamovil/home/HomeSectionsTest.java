/*
 * Robolectric tests of switching home sections. Each test logs in, then uses the drawer or the
 * home fragment's buttons and checks which fragment fills content_home. Every step waits until
 * that container holds the expected fragment type before the next one. Two tests cover the modules
 * button. Its permission check must open the modules section again after going back, and also when
 * it completes while the activity is stopped.
 */
package com.zenvenor.sorianamovil.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.fragment.BalanceFragment;
import com.zenvenor.sorianamovil.fragment.BuyModulesFragment;
import com.zenvenor.sorianamovil.fragment.ChangePasswordFragment;
import com.zenvenor.sorianamovil.fragment.HomeFragment;
import com.zenvenor.sorianamovil.fragment.SuscriptionsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, because no test here changes an endpoint.
        AppTestSupport.freshServer();
    }

    /**
     * The fragment currently in the home content container; findFragmentById gives null while none
     * is placed.
     */
    private static Fragment section(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_home);
    }

    @Test
    public void homeCongratulatesAnEligibleLineAndItsButtonsOpenTheSections() {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        AppTestSupport.waitUntil(() -> section(home) instanceof HomeFragment);

        // For this line, home opens a credit message dialog. It is found by tag, its text checked,
        // and it is dismissed before navigating.
        AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_RESULT_MESSAGE") != null);
        DialogFragment message = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_RESULT_MESSAGE");
        TextView text = message.getDialog().findViewById(R.id.txt_dialog_message);
        assertEquals("Tienes un crédito de $100.00 para recargas y paquetes.", text.getText().toString());
        message.dismiss();

        // The home fragment's balance button switches sections the same way the drawer item does.
        home.findViewById(R.id.balance_btn).performClick();
        AppTestSupport.waitUntil(() -> section(home) instanceof BalanceFragment);

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_change_pwd, 0);
        AppTestSupport.waitUntil(() -> section(home) instanceof ChangePasswordFragment);

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_section_home, 0);
        AppTestSupport.waitUntil(() -> section(home) instanceof HomeFragment);
        ArrayList<View> subscriptions = new ArrayList<>();
        // The subscriptions entry is found by its text inside the home fragment's view, and the
        // first match is clicked.
        section(home).getView().findViewsWithText(subscriptions, "Suscripciones", View.FIND_VIEWS_WITH_TEXT);
        subscriptions.get(0).performClick();
        AppTestSupport.waitUntil(() -> section(home) instanceof SuscriptionsFragment);
    }

    @Test
    public void theModulesButtonPassesItsPermissionCheckAgainAfterGoingBack() {
        // A different line, 5523456789, with its own password, is used for the modules tests.
        HomeActivity home = AppTestSupport.login("5523456789", "abcd");
        AppTestSupport.waitUntil(() -> section(home) instanceof HomeFragment);
        // Two visits: the second proves the permission check still lets the button through after
        // returning with back from the first.
        for (int visit = 0; visit < 2; visit++) {
            home.findViewById(R.id.module_btn).performClick();
            AppTestSupport.waitUntil(() -> section(home) instanceof BuyModulesFragment);
            home.onBackPressed();
            AppTestSupport.waitUntil(() -> section(home) instanceof HomeFragment);
        }
    }

    @Test
    public void aPermissionCheckThatEndsInTheBackgroundStillOpensTheModules() {
        AppTestSupport.login("5523456789", "abcd");
        // A second HomeActivity is built on the session the login left. Its lifecycle can then be
        // driven through the controller.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        AppTestSupport.waitUntil(() -> section(home) instanceof HomeFragment);
        home.findViewById(R.id.module_btn).performClick();
        // Stopping right after the click lets the permission check complete while the activity is
        // in the background. The modules section must still be placed.
        controller.pause().stop();
        AppTestSupport.waitUntil(() -> section(home) instanceof BuyModulesFragment);
        controller.start().resume();
        // After resuming, the placed fragment itself must reach the resumed state.
        AppTestSupport.waitUntil(() -> section(home).isResumed());
    }
}

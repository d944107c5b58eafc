package com.zenvenor.sorianamovil.plans;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.BuyPlanActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.fragment.BuyModulesFragment;

import org.robolectric.shadows.ShadowDialog;

import static com.zenvenor.sorianamovil.AppTestSupport.next;
import static com.zenvenor.sorianamovil.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the plans tests move through the screens: taps, spinner choices and dialogs, as a user would. */
final class PlanScreens {

    static final String ANA = "5512345678";
    static final String BETO = "5523456789";

    private PlanScreens() {
    }

    /** The first text view under root whose text contains text (only shown ones when shown is set). */
    static View withText(View root, String text, boolean shown) {
        return AppTestSupport.first(root, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains(text) && (!shown || v.isShown()));
    }

    static View withText(View root, String text) {
        return withText(root, text, true);
    }

    static boolean shows(View root, String text) {
        return root != null && withText(root, text) != null;
    }

    static void tap(View root, String text) {
        View view = withText(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    /** The shown dialog of a DialogFragment added under tag, or null. */
    static View dialogView(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) {
            return null;
        }
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Waits for the alert dialog (a disclaimer or a result) that says text, and taps its accept button. */
    static void accept(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** Home's modules button, behind the payment permission check, opens the buy-modules section. */
    static BuyModulesFragment openBuyModules(HomeActivity home) {
        home.findViewById(R.id.module_btn).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_home) instanceof BuyModulesFragment
                && shows(home.findViewById(R.id.content_home), "Plan mensual 149"));
        // the server's disclaimers are in, so each tap below meets the one it should
        waitUntil(() -> home.getViewModel().getDisclaimer("tap_add_module") != null);
        return (BuyModulesFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_home);
    }

    /** Taps the buy button of the pager page that shows name. */
    static void buyFromPager(BuyModulesFragment section, String name) {
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : section.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && shows(f.getView().findViewById(R.id.namePlan), name)) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        page[0].getView().findViewById(R.id.buyButton).performClick();
    }

    /** From home: the buy screen of the plan name, after the disclaimer that says disclaimer. */
    static BuyPlanActivity openBuyPlan(HomeActivity home, String name, String disclaimer) {
        buyFromPager(openBuyModules(home), name);
        accept(disclaimer);
        BuyPlanActivity buy = next(home, BuyPlanActivity.class);
        waitUntil(() -> spinner(buy, R.id.spinner_recharge_payment_method).getAdapter() != null);
        return buy;
    }

    static Spinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The first row of the spinner whose drop-down text contains text. */
    static int row(Spinner spinner, String text) {
        return row(spinner, text, 0);
    }

    /** The first row from from on whose drop-down text contains text, or -1. */
    static int row(Spinner spinner, String text, int from) {
        for (int i = from; i < spinner.getAdapter().getCount(); i++) {
            View view = spinner.getAdapter().getDropDownView(i, null, spinner);
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (binding != null) {
                binding.executePendingBindings();
            }
            if (withText(view, text, false) != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the number, the plan and the payment method on a buy screen. Choosing a number rebuilds
     * the method list (and, for a number other than one's own, the plan list once the server has
     * said whether it gets the loyalty price), and a rebuilt list moves back to its first row, so
     * the plan and the method are chosen again until both hold twice with the looper idle between.
     */
    static void choose(Activity buy, String number, String plan, String method) {
        Spinner numbers = spinner(buy, R.id.spinner_recharge_number);
        Spinner plans = spinner(buy, R.id.spinner_module);
        Spinner methods = spinner(buy, R.id.spinner_recharge_payment_method);
        Object waitFor = number.equals(ANA) ? methods.getAdapter() : plans.getAdapter();
        Spinner rebuilt = number.equals(ANA) ? methods : plans;
        int numberRow = row(numbers, number);
        if (numbers.getSelectedItemPosition() != numberRow) {
            // one onItemSelected, as on a device: Robolectric's own extra call would ask the server
            // twice about another number, and the late second answer rebuilds the lists again
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            numbers.setSelection(numberRow);
            System.clearProperty("robolectric.useRealSpinnerSelection");
            waitUntil(() -> rebuilt.getAdapter() != waitFor);
        }
        boolean[] held = {false};
        waitUntil(() -> {
            boolean holds = select(plans, plan) & (method == null || select(methods, method));
            boolean done = holds && held[0];
            held[0] = holds;
            return done;
        });
    }

    /** Selects the row that says text; true when it already was. */
    private static boolean select(Spinner spinner, String text) {
        int row = row(spinner, text);
        assertTrue("no row " + text, row >= 0);
        if (spinner.getSelectedItemPosition() == row) {
            return true;
        }
        spinner.setSelection(row);
        return false;
    }

    /** After a purchase: taps the success dialog's button and waits until the new home's balance section shows text. */
    static void balanceShows(FragmentActivity confirmation, String text) {
        tap(dialogView(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE"), "Aceptar");
        HomeActivity home = next(confirmation, HomeActivity.class);
        home.findViewById(R.id.balance_btn).performClick();
        waitUntil(() -> shows(home.findViewById(R.id.content_home), text));
    }

    /** Taps continue on a buy screen and confirms the password; returns the confirmation screen. */
    static <T extends Activity> T continueTo(FragmentActivity buy, String password, Class<T> confirmation) {
        buy.findViewById(R.id.btn_buy).performClick();
        return givePassword(buy, password, confirmation);
    }

    /** Confirms the password in the buy screen's password dialog; returns the confirmation screen. */
    static <T extends Activity> T givePassword(FragmentActivity buy, String password, Class<T> confirmation) {
        View[] dialog = new View[1];
        waitUntil(() -> (dialog[0] = dialogView(buy, "FRAG_TAG_DIALOG_PASSWORD_VALIDATION")) != null);
        ((EditText) dialog[0].findViewById(R.id.edit_password)).setText(password);
        tap(dialog[0], buy.getString(R.string.validate_password_button));
        return next(buy, confirmation);
    }

    /** Accepts the purchase on a confirmation screen and taps its pay button. */
    static void startPayment(FragmentActivity confirmation, int acceptBox, String payButton) {
        confirmation.findViewById(acceptBox).performClick();
        waitUntil(() -> true);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            accept("");
        }
        tap(confirmation.findViewById(android.R.id.content), payButton);
    }

    /** Accepts the purchase on a confirmation screen and pays; returns the folio the success dialog shows. */
    static String pay(FragmentActivity confirmation, int acceptBox, String payButton) {
        startPayment(confirmation, acceptBox, payButton);
        View[] success = new View[1];
        waitUntil(() -> (success[0] = dialogView(confirmation, "FRAGMENT_TAG_SUCCESS_MESSAGE")) != null);
        String folio = ((TextView) success[0].findViewById(R.id.txt_dialog_folio)).getText().toString();
        assertEquals(View.VISIBLE, success[0].findViewById(R.id.txt_dialog_folio).getVisibility());
        return folio;
    }
}

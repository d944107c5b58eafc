package com.zenvenor.sorianamovil.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;

import static com.zenvenor.sorianamovil.AppTestSupport.find;
import static com.zenvenor.sorianamovil.AppTestSupport.first;
import static com.zenvenor.sorianamovil.AppTestSupport.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the cards tests do on the screens: open a section, tap a label, read texts, answer a screen's result. */
final class Screens {

    private Screens() {
    }

    /** Logs in and opens a screen of the recharge section through its button. */
    static <T extends Activity> T fromRechargeSection(String phone, String password, String button, Class<T> type) {
        HomeActivity home = AppTestSupport.login(phone, password);
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_section_recharge));
        AppTestSupport.waitUntil(() -> find(home.getWindow().getDecorView(), button) != null);
        click(home, button);
        return AppTestSupport.next(home, type);
    }

    static void click(Activity activity, String label) {
        click(activity.getWindow().getDecorView(), label);
    }

    static void click(View root, String label) {
        View view = find(root, label);
        assertTrue("no " + label + " in " + text(root), view != null && view.isShown());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent(); // a tap on a row's text reaches the row
        }
        view.performClick();
        AppTestSupport.waitUntil(() -> true);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen to show the text. */
    static void waitFor(Activity activity, String text) {
        AppTestSupport.waitUntil(() -> text(activity.getWindow().getDecorView()).contains(text));
    }

    static DialogFragment dialog(FragmentActivity activity, String tag) {
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String dialogText(FragmentActivity activity, String tag) {
        return text(dialog(activity, tag).getDialog().getWindow().getDecorView());
    }

    /** Once the child screen has finished, hands its result to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        AppTestSupport.waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppTestSupport.waitUntil(() -> true);
    }
}

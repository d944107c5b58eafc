package com.zenvenor.sorianamovil.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the password-recovery tests share: reading the mailed code and the code screen's steps. */
final class Recovery {

    private static final Pattern MAILED_CODE = Pattern.compile("\\[stub mail to [^\\]]+\\][^\\n]*?(\\d{6})");

    private Recovery() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps "continue" on a screen that sends the recovery mail, closes the success message the
     * screen shows and returns the code that the server mailed.
     */
    static String sendAndReadMail(FragmentActivity screen) {
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            screen.findViewById(R.id.btn_continue).performClick();
            AppTestSupport.waitUntil(() ->
                    screen.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_RESULT_DIALOG") != null);
        } finally {
            System.setOut(console);
        }
        Matcher code = MAILED_CODE.matcher(mail.toString());
        if (!code.find()) {
            throw new AssertionError("no code mailed: " + mail);
        }
        DialogFragment message = (DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_RESULT_DIALOG");
        message.getDialog().findViewById(R.id.btn_dialog_accept).performClick();
        return code.group(1);
    }

    /** Taps continue on the code screen and waits for the given step to show (its fade included). */
    static void continueTo(Activity codeScreen, int stepId) {
        codeScreen.findViewById(R.id.btn_continue).performClick();
        View step = codeScreen.findViewById(stepId);
        AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return step.getVisibility() == View.VISIBLE;
        });
    }

    /** From the code step with the code typed: sets the new password and shows the last step. */
    static void setNewPassword(Activity codeScreen, String password) {
        continueTo(codeScreen, R.id.layout_recover_code_step_2);
        type(codeScreen, R.id.edt_new_password, password);
        type(codeScreen, R.id.edt_new_password_confirmation, password);
        continueTo(codeScreen, R.id.layout_recover_code_step_3);
    }
}

/*
 * Static form helpers: an email check against Android's EMAIL_ADDRESS pattern, a phone check, and
 * reading an EditText's text as a String.
 */
package com.zenvenor.sorianamovil.util;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class FormUtils {
    public static final int PHONE_NUMBER_LENGTH = 10;

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhoneValid(String phone) {
        // Requires exactly ten digits. For example, "5512345678" passes, while "+525512345678"
        // fails on the '+' and on its length. Null or empty input fails the first test.
        return !TextUtils.isEmpty(phone) && TextUtils.isDigitsOnly(phone) && phone.length() == PHONE_NUMBER_LENGTH;
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}

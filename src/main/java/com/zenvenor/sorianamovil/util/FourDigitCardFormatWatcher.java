package com.zenvenor.sorianamovil.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows a card number in groups of four digits ("1234 5678 9012 3456") while it is typed: after
 * every change the spaces are taken out and one is put after each fourth digit.
 */
public class FourDigitCardFormatWatcher implements TextWatcher {

    private static final char SPACE = ' ';
    private static final int GROUP_LENGTH = 4;

    /**
     * The edits made here call the watcher again; this flag ignores those calls.
     */
    private boolean isFormatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        isFormatting = true;
        for (int i = s.length() - 1; i >= 0; i--) {
            if (s.charAt(i) == SPACE) {
                s.delete(i, i + 1);
            }
        }
        for (int i = GROUP_LENGTH; i < s.length(); i += GROUP_LENGTH + 1) {
            s.insert(i, String.valueOf(SPACE));
        }
        isFormatting = false;
    }
}

package com.zenvenor.sorianamovil.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only letters (accented ones included) and spaces in a name field; any other character
 * typed or pasted is dropped.
 */
public class NameInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || c == ' ') {
                kept.append(c);
            }
        }
        // null accepts the source unchanged.
        return kept.length() == end - start ? null : kept;
    }
}

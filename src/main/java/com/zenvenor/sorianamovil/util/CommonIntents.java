package com.zenvenor.sorianamovil.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents the screens hand to other apps.
 */
public class CommonIntents {

    /**
     * Calls the number straight away (the caller holds CALL_PHONE). Characters such as '#' are
     * encoded, so service codes dial as written.
     */
    public static Intent makePhoneCall(String number) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
    }
}

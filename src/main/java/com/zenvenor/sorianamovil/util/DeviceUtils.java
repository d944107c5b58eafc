/*
 * Device helpers. getTelephoneNumber reads the phone's own number, first from TelephonyManager
 * and, on API 23 and up, from the active SIM subscriptions. It returns an empty string when
 * READ_PHONE_STATE is not granted, when no number is found, or when anything throws.
 * isInternetConnectionAvailable reports whether an active network is connected or connecting.
 */
package com.zenvenor.sorianamovil.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class DeviceUtils {

    public static String getTelephoneNumber(Context context) {
        try {
            String telephoneNumber = "";

            // Without READ_PHONE_STATE no telephony call is made and the empty default is
            // returned.
            boolean permissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED;

            if(permissionGranted) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String number = "";

                // getLine1Number can yield null or an empty string. Either one, or a swallowed
                // NullPointerException that leaves "", sends control to the subscription lookup.
                try {
                    number = telephonyManager.getLine1Number();
                } catch (NullPointerException e2) {
                }

                if ((number == null || number.equals(""))) {
                    // Devices below API 23 stop after the line-1 attempt.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                        if(subscriptionInfoList != null && !subscriptionInfoList.isEmpty())
                            for (int index = 0; index < subscriptionInfoList.size() && (number == null || number.equals("")); index++) {
                                SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(index);
                                number = subscriptionInfo.getNumber();
                            }
                    }
                }

                // A null from the last lookup is turned into "", so callers get a non-null string
                // on every path.
                return number != null ? number : telephoneNumber;
            } else
                return telephoneNumber;

        } catch (Exception e) {
            // Any failure is logged to the stack trace and reported as an empty number rather than
            // thrown.
            e.printStackTrace();

            return "";
        }
    }

    /**
     * Returns whether or not there is an internet connection available.
     * <p>
     *
     * @return true if connection available.
     */
    public static boolean isInternetConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService
                (Activity.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network and gives false. A network that is still
        // connecting already counts as available.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }
}

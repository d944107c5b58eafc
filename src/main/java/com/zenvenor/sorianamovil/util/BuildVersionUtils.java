/*
 * Static checks on the running platform's API level, used to guard calls to APIs added in a given
 * release. Each method compares Build.VERSION.SDK_INT with one version code and returns true at or
 * above it. The private constructor keeps the class from being instantiated.
 */
package com.zenvenor.sorianamovil.util;

import android.os.Build;

/**
 * Build helper to know if we are in certain api version or up.
 */
public final class BuildVersionUtils {

    /**
     * Hiding the constructor to avoid instantiation.
     */
    private BuildVersionUtils() {
    }

    /**
     * The comparison is >=, so the named release itself counts. On an API 23 device,
     * isMarshmallowOrUp is true and isNougatOrUp is false.
     */
    public static boolean isGingerbreadOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isHoneycombOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isHoneycombMR1OrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean isHoneycombMR2OrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    public static boolean isICSOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isJellyBeanOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isJellyBeanMr1OrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isJellyBeanMr2OrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isKitKatOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isKitKatWatchOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isLollipopOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * API 23, the level PermissionsUtil and UserProfilePreferences test before runtime permission
     * calls and Context.getColor.
     */
    public static boolean isMarshmallowOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * API 24, the highest level checked here.
     */
    public static boolean isNougatOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

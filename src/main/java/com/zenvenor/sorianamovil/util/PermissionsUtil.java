package com.zenvenor.sorianamovil.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zenvenor.sorianamovil.R;

public class PermissionsUtil {

    /**
     * Determines whether your app already has a specific set of permissions granted
     * by the user.
     * <p>
     *
     * @param context     {@link Context}
     * @param permissions permissions that will be checked
     * @return true: if all permissions are granted, false, otherwise.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (BuildVersionUtils.isMarshmallowOrUp()) {
            if (permissions == null || permissions.length == 0) {
                return false;
            }

            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted = allGranted && ActivityCompat.checkSelfPermission(context,
                        permission) == PackageManager.PERMISSION_GRANTED;
            }
            return allGranted;
        } else {
            return true;
        }
    }

    /**
     * Ask the user for a list of permissions. Make sure you specify {@link android.app.Activity#onRequestPermissionsResult(int, String[],
     * int[])}
     *
     * @param activity              {@link Activity}
     * @param title                 title for the dialog
     * @param message               message for the dialog
     * @param permissionRequestCode identifier fot the request
     * @param permissions           permissions that will be requested.
     */
    public static AlertDialog askPermissions(final Activity activity, String title, String message,
                                         final int permissionRequestCode,
                                         final String... permissions) {
        if (!BuildVersionUtils.isMarshmallowOrUp()) {
            throw new IllegalStateException("You can only check for permissions in API +23");
        }

        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("You need to provide a set of permissions...");
        }

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(activity,
                                permissions,
                                permissionRequestCode);
                    }
                })
                .show();

        return alertDialog;
    }

    /**
     * Ask the user for a list of permissions. Make sure you specify {@link Fragment#onRequestPermissionsResult(int, String[],
     * int[])}
     *
     * @param fragment              {@link Fragment}
     * @param title                 title for the dialog
     * @param message               message for the dialog
     * @param permissionRequestCode identifier fot the request
     * @param permissions           permissions that will be requested.
     */
    public static AlertDialog askPermissionsFragment(final Fragment fragment, String title, String message,
                                                     final int permissionRequestCode,
                                                     final String... permissions) {
        if (!BuildVersionUtils.isMarshmallowOrUp()) {
            throw new IllegalStateException("You can only check for permissions in API +23");
        }

        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("You need to provide a set of permissions...");
        }

        AlertDialog alertDialog = new AlertDialog.Builder(fragment.getContext())
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        fragment.requestPermissions(permissions, permissionRequestCode);
                    }
                })
                .show();

        return alertDialog;
    }

    /**
     * Verify which permissions are granted.
     * <p>
     *
     * @param activity         {@link Activity}
     * @param deniedTitle      Title that will be presented if some permission is denied.
     * @param deniedMessage    Message that will be presented if some permission is denied.
     * @param neverAskAgainMsg Message that will be presented if some permission is denied and
     *                         selected to never ask again.
     * @param grantResults     the result of the permisions.
     */
    public static boolean handlePermissionsResult(final Activity activity, String deniedTitle,
                                                  String deniedMessage, String neverAskAgainMsg,
                                                  final int[] grantResults,
                                                  final String... permissions) {
        //Check if the permissions where granted.
        boolean allPermissionsGranted = true;

        for (int grantResult : grantResults) {
            allPermissionsGranted = allPermissionsGranted &&
                    grantResult == PackageManager.PERMISSION_GRANTED;
        }

        if (allPermissionsGranted) {
            return true;
        }

        //Check if the permission was denied and the user checked NEVER ASK AGAIN.
        boolean neverAskAgain = true;
        for (String permission : permissions) {
            neverAskAgain = neverAskAgain &&
                    !activity.shouldShowRequestPermissionRationale(permission);
        }

        if (!neverAskAgain) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(deniedTitle)
                    .setMessage(deniedMessage)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        } else {
            Toast.makeText(activity, neverAskAgainMsg, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Verify which permissions are granted.
     * <p>
     *
     * @param fragment         {@link Fragment}
     * @param deniedTitle      Title that will be presented if some permission is denied.
     * @param deniedMessage    Message that will be presented if some permission is denied.
     * @param neverAskAgainMsg Message that will be presented if some permission is denied and
     *                         selected to never ask again.
     * @param grantResults     the result of the permissions.
     */
    public static boolean handlePermissionsResultFragment(final Fragment fragment,
                                                          String deniedTitle,
                                                          String deniedMessage,
                                                          String neverAskAgainMsg,
                                                          final int[] grantResults,
                                                          final String... permissions) {
        //Check if the permissions where granted.
        boolean allPermissionsGranted = true;

        for (int grantResult : grantResults) {
            allPermissionsGranted = allPermissionsGranted &&
                    grantResult == PackageManager.PERMISSION_GRANTED;
        }

        if (allPermissionsGranted) {
            return true;
        }

        //Check if the permission was denied and the user checked NEVER ASK AGAIN.
        boolean neverAskAgain = true;
        for (String permission : permissions) {
            neverAskAgain = neverAskAgain &&
                    !fragment.shouldShowRequestPermissionRationale(permission);
        }

        if (!neverAskAgain) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

            builder.setTitle(deniedTitle)
                    .setMessage(deniedMessage)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        } else {
            Toast.makeText(fragment.getContext(), neverAskAgainMsg, Toast.LENGTH_SHORT).show();
        }

        return false;
    }
}

/*
 * Holds the size limits for the profile picture and builds the UCrop options for cropping it. The
 * options ask for JPEG output and a 3 by 3 crop grid. Grid, toolbar, status bar and active widgets
 * take the app's colour resources, and the toolbar title is black.
 */
package com.zenvenor.sorianamovil.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zenvenor.sorianamovil.R;
import com.yalantis.ucrop.UCrop;

public class UserProfilePreferences {

    /**
     * Profile image bounds: at most 512 by 512 pixels with a 1:1 aspect ratio. As compile-time
     * constants they can be read as ImageAttributes.PROFILE_MAX_WIDTH without an outer instance.
     */
    public class ImageAttributes {
        public static final int PROFILE_MAX_WIDTH = 512;
        public static final int PROFILE_MAX_HEIGHT = 512;
        public static final int PROFILE_ASPECT_RATIO_X = 1;
        public static final int PROFILE_ASPECT_RATIO_Y = 1;
    }

    public static UCrop.Options generateProfileUCropOptions(Context context) {
        int primaryColor;
        int primaryDarkColor;
        int activeWidgetColor;

        // Context.getColor exists only from API 23. Older devices go through Resources.getColor
        // for the same three colour resources.
        if (BuildVersionUtils.isMarshmallowOrUp()) {
            primaryColor = context.getColor(R.color.colorPrimary);
            primaryDarkColor = context.getColor(R.color.colorPrimaryDark);
            activeWidgetColor = context.getColor(R.color.zenvenor_red);
        } else {
            primaryColor = context.getResources().getColor(R.color.colorPrimary);
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            activeWidgetColor = context.getResources().getColor(R.color.zenvenor_red);
        }

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCropGridColor(primaryColor);
        options.setToolbarColor(primaryColor);
        options.setToolbarTitleTextColor(Color.BLACK);
        // The title comes from a string resource, so it follows the device language.
        options.setToolbarTitle(context.getString(R.string.cropper_title));
        options.setStatusBarColor(primaryDarkColor);
        // Three columns and three rows of grid lines over the crop area.
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);
        options.setActiveWidgetColor(activeWidgetColor);

        return options;
    }
}

// Stand-in for the uCrop image-cropping library, written for this project: a small working replacement (see UCropActivity).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
    static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.UcropToolbarTitleText";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /**
     * Unlike uCrop, this class has no getError for reading why a crop failed.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop screen's look; only the compression format and the title change what is done here. */
    public static class Options {

        final Bundle bundle = new Bundle();

        /**
         * uCrop's Options can also set the compression quality; this one has no such setter, so
         * the quality stays at the screen's fixed value.
         */
        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setToolbarTitle(String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }

        public void setCropGridColor(int color) {
            bundle.putInt("com.yalantis.ucrop.CropGridColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarTitleTextColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setCropGridColumnCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridColumnCount", count);
        }

        public void setCropGridRowCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridRowCount", count);
        }

        public void setActiveWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropColorWidgetActive", color);
        }
    }
}

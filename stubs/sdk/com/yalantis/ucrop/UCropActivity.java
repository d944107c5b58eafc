// Stand-in for the uCrop library's crop screen, written for this project: crops at the centre, with no crop frame to drag.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the source image, cuts the largest centred part with the asked aspect ratio, scales it
 * down to the maximum size, writes it to the destination in the options' compression format and
 * returns RESULT_OK with the destination (UCrop.getOutput), or UCrop.RESULT_ERROR.
 */
public class UCropActivity extends Activity {

    /**
     * Equal to uCrop's default quality, which this screen uses for every crop because no quality
     * option reaches it.
     */
    private static final int COMPRESSION_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        setTitle(extras.getString(UCrop.EXTRA_TOOLBAR_TITLE, ""));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent result = null;
                try {
                    // uCrop also returns the crop's aspect ratio, size and offsets with the output
                    // Uri; this result carries only the Uri.
                    result = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, crop(extras));
                } catch (IOException | RuntimeException e) {
                    Log.e("UCropActivity", "The image could not be cropped", e);
                }
                final Intent data = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure uCrop puts the error in the result for UCrop.getError; here
                        // the error only goes to Logcat and the result has no data.
                        setResult(data == null ? UCrop.RESULT_ERROR : RESULT_OK, data);
                        finish();
                    }
                });
            }
        }).start();
    }

    private Uri crop(Bundle extras) throws IOException {
        Uri source = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri destination = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        int maxWidth = extras.getInt(UCrop.EXTRA_MAX_SIZE_X);
        int maxHeight = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                extras.getString(UCrop.EXTRA_COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name()));
        if (source == null || destination == null) {
            throw new IOException("No source or destination image");
        }
        ContentResolver resolver = getContentResolver();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, source, options);
        int[] part = centredPart(options.outWidth, options.outHeight, ratioX, ratioY);
        // Decode with the largest power-of-two reduction that still leaves the part at least the maximum size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && part[0] / (options.inSampleSize * 2) >= maxWidth && part[1] / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap image = decode(resolver, source, options);
        if (image == null) {
            throw new IOException("The source is not an image: " + source);
        }
        part = centredPart(image.getWidth(), image.getHeight(), ratioX, ratioY);
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - part[0]) / 2, (image.getHeight() - part[1]) / 2, part[0], part[1]);
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / part[0], (float) maxHeight / part[1]));
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(part[0] * scale)),
                    Math.max(1, Math.round(part[1] * scale)), true);
        }
        OutputStream out = resolver.openOutputStream(destination);
        if (out == null) {
            throw new IOException("Cannot write " + destination);
        }
        try {
            if (!cropped.compress(format, COMPRESSION_QUALITY, out)) {
                throw new IOException("Cannot compress the image");
            }
        } finally {
            out.close();
        }
        return destination;
    }

    private static Bitmap decode(ContentResolver resolver, Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot read " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Width and height of the largest part of a width x height image with the ratio x:y (all of it without a ratio). */
    private static int[] centredPart(int width, int height, float ratioX, float ratioY) throws IOException {
        if (width <= 0 || height <= 0) {
            throw new IOException("The source is not an image");
        }
        if (ratioX <= 0 || ratioY <= 0) {
            return new int[]{width, height};
        }
        if (width * ratioY > height * ratioX) {
            return new int[]{Math.max(1, Math.round(height * ratioX / ratioY)), height};
        }
        return new int[]{width, Math.max(1, Math.round(width * ratioY / ratioX))};
    }
}

/*
 * Robolectric test of changing the profile picture from the drawer header. A chooser dialog offers
 * sources, and the gallery option starts a pick intent. The picked image goes through uCrop, and
 * the cropped file's URI is stored in preferences and shown in the header. Native graphics mode
 * really encodes and decodes bitmaps, which is what lets the test measure the cropped output.
 * Every activity started for a result is answered by hand with receiveResult, in the same order
 * the app starts them.
 */
package com.zenvenor.sorianamovil.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    @Test
    public void aGalleryPictureIsCroppedStoredAndShownInTheDrawer() {
        // Granted up front so the flow is not stopped by a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The gallery's picture: 800 x 600
        Uri picked = Uri.parse("content://media/external/images/media/77");
        // An 800 by 600 PNG is encoded in memory. Each read of the picked URI gets a fresh stream
        // over the same bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(resolver).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        View header = home.binding.navView.getHeaderView(0);
        header.findViewById(R.id.nav_profile_image_view).performClick();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = chooser.getRecyclerView();
        // The chooser's rows are filled after it shows. The second of its two rows is the gallery
        // choice, as the ACTION_PICK check below confirms.
        AppTestSupport.waitUntil(() -> options.getChildCount() == 2);
        options.getChildAt(1).performClick();

        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answering the pick with the chosen URI is what makes the activity start the crop.
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The output URI is taken from the crop intent. Writes to it land in croppedBytes, and
        // later reads are served from those same bytes, so the stored picture can be decoded.
        Uri cropped = UCrop.getOutput(crop.intent);
        ByteArrayOutputStream croppedBytes = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(cropped, croppedBytes);
        shadowOf(resolver).registerInputStreamSupplier(cropped, () -> new ByteArrayInputStream(croppedBytes.toByteArray()));
        // UCropActivity runs for real on the crop intent. It finishes by itself, and its result is
        // forwarded to the home activity.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        AppTestSupport.waitUntil(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        // The stored URI is the crop output, not the original gallery URI.
        assertEquals(cropped, ZenvenorPreferenceSingleton.getInstance(home).getLocalProfileImageURI());
        Bitmap stored = BitmapFactory.decodeByteArray(croppedBytes.toByteArray(), 0, croppedBytes.size());
        // The 800 by 600 source comes out as 512 by 512, so the crop enforced both a square shape
        // and that size.
        assertEquals(512, stored.getWidth());
        assertEquals(512, stored.getHeight());
        assertNotNull(((ImageView) header.findViewById(R.id.nav_profile_image_view)).getDrawable());
        // Picasso hands its results over in batches, after a delay on the (paused) clock
        ImageView blurred = header.findViewById(R.id.mgv_blur_profile);
        // Each poll advances the paused main looper by 100 ms, so delayed image batches are
        // delivered. Without it the blurred header would never receive its drawable.
        AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return blurred.getDrawable() != null;
        });
    }
}

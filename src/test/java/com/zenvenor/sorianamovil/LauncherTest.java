/*
 * Checks that the package's launch intent opens an activity showing the phone and password fields,
 * with the stub server reseeded first.
 */
package com.zenvenor.sorianamovil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
    }

    @Test
    public void launcherOpensTheLoginScreenWithItsPhoneAndPasswordFields() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        // The activity class comes from the launch intent's component, not a fixed name, so the
        // test follows whatever the manifest marks as launcher.
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed so the screen starts as it would from the home screen.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_phone_number).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_password).getVisibility());
    }
}

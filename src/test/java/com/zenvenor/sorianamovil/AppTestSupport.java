package com.zenvenor.sorianamovil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stub server and the waits.
 * <p>
 * The app reads the server's address once per process (ZenvenorApiValues, the Retrofit
 * singleton), so the server always listens on the same loopback port in one JVM; freshServer()
 * restarts it there from the seed, so each test begins with the seeded state. It also drops the
 * app's process-wide singletons, which would otherwise outlive Robolectric's per-test application.
 */
public final class AppTestSupport {

    private static final long TIMEOUT_MILLIS = 15000;

    private static StubServer server;

    private AppTestSupport() {
    }

    /** Call first in each test (@Before): the seeded server, and the app pointed at it. */
    public static StubServer freshServer() throws Exception {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = new StubServer().start(port);
        server.setSystemProperties();
        reset("com.zenvenor.sorianamovil.preference.CurrentSessionHelper", "instance", null);
        reset("com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton", "instance", null);
        reset("com.zenvenor.sorianamovil.activity.HomeViewModel", "disclaimers", null);
        reset("com.zenvenor.sorianamovil.activity.HomeViewModel", "loading", false);
        return server;
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the next activity that `from` starts, and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** As next, through a controller, so a test can recreate the screen. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue("started " + started[0].getComponent(),
                type.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /**
     * Holds the server's answer at path until the returned latch is counted down, and then drops
     * the connection, so a screen can be recreated while its request is still running.
     */
    public static CountDownLatch dropLater(StubServer server, String path) {
        CountDownLatch release = new CountDownLatch(1);
        server.handle(path, exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        return release;
    }

    /** Logs in through the launcher screen and opens the home screen it starts. */
    public static HomeActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phoneField = login.findViewById(R.id.edt_phone_number);
        assertNotNull(phoneField);
        phoneField.setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.onLogIn();
        HomeActivity home = next(login, HomeActivity.class);
        // Home asks the server whether the line may take a personal credit (and congratulates it
        // if so): let that answer come before the test goes on, so later dialogs are the latest.
        waitUntil(() -> {
            Fragment section = home.getSupportFragmentManager().findFragmentById(R.id.content_home);
            return section != null && !LoaderManager.getInstance(section).hasRunningLoaders();
        });
        return home;
    }

    /** The first text view under root that says exactly label, or null. */
    public static View find(View root, String label) {
        return first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(label));
    }

    /** The first view under root (root included) that passes the test, or null. */
    public static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under root, one a line. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        first(root, v -> {
            if (v instanceof TextView && v.isShown()) {
                out.append(((TextView) v).getText()).append('\n');
            }
            return false;
        });
        return out.toString();
    }

    private static void reset(String className, String fieldName, Object value) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}

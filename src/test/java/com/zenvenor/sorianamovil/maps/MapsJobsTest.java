/*
 * Robolectric tests of the recharge map, agreements, notifications and push registration, starting
 * from a logged-in session against the stub server. The map test registers fake navigation and
 * dialer apps and reads markers as the map view's children by content description. It then
 * simulates a device location to check their order. Agreements are checked online and then
 * offline, with no active network. The push tests drive the GCM receiver, listener and intent
 * services by hand. run drains started-service intents until one for the wanted class appears,
 * then handles it synchronously.
 */
package com.zenvenor.sorianamovil.maps;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.zenvenor.sorianamovil.AppTestSupport;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.ZenvenorApplication;
import com.zenvenor.sorianamovil.activity.AgreementActivity;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.activity.PlacesRechargeActivity;
import com.zenvenor.sorianamovil.fragment.NotificationsFragment;
import com.zenvenor.sorianamovil.gcm.GCMInstanceIDListenerService;
import com.zenvenor.sorianamovil.gcm.RegisterGCMService;
import com.zenvenor.sorianamovil.gcm.UnRegisterGCMService;
import com.zenvenor.sorianamovil.model.Agreement;
import com.zenvenor.sorianamovil.model.dao.AgreementDAO;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map, agreements and notifications jobs, from a logged-in session against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsJobsTest {

    /**
     * The Robolectric application, used for permissions, system services and the queue of started
     * services.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void rechargePointsNearTheDeviceAreMarkersWhoseDetailOpensNavigationAndTheDialer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers a fake navigation app and a fake dialer so that intents with the
        // google.navigation and tel schemes resolve to an activity.
        installApp(packages, new ComponentName("com.google.android.apps.maps", "maps.Navigation"), Intent.ACTION_VIEW, "google.navigation");
        installApp(packages, new ComponentName("dialer", "dialer.Dial"), Intent.ACTION_DIAL, "tel");
        HomeActivity home = section(R.id.nav_section_recharge);
        click(home, R.string.recharge_places);
        PlacesRechargeActivity places = AppTestSupport.next(home, PlacesRechargeActivity.class);
        // The map fragment's view is read as a plain ViewGroup. Its children stand for the
        // markers, each labelled by its content description.
        ViewGroup map = (ViewGroup) places.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Three labelled children mean the server's points are on the map.
        AppTestSupport.waitUntil(() -> markers(map).size() == 3); // the map is ready

        // A GPS fix near 19.35, -99.16, with a current time and 20 m accuracy, after which the
        // markers are expected in distance order.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.35);
        here.setLongitude(-99.16);
        here.setAccuracy(20);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The Coyoacán point, whose navigation URI below carries 19.3467, -99.1617, is expected to
        // come first as the nearest.
        List<String> nearestFirst = Arrays.asList("Pago en comercio Coyoacán", "Tienda Centro", "Tienda Zapopan");
        AppTestSupport.waitUntil(() -> markers(map).equals(nearestFirst));

        // The first child is now the nearest point, and clicking it must make the detail panel
        // visible.
        map.getChildAt(0).performClick();
        AppTestSupport.waitUntil(() -> places.findViewById(R.id.place_detail).getVisibility() == View.VISIBLE);
        // After the address check, the directions label's parent, which is the clickable button,
        // is tapped. The navigation URI it starts carries the point as q=lat,lng.
        assertNotNull(withText(places, "Av. Universidad 300, CDMX"));
        ((View) withText(places, places.getString(R.string.places_recharge_directions)).getParent()).performClick();
        assertEquals("google.navigation:q=19.3467,-99.1617", shadowOf(places).getNextStartedActivity().getDataString());
        ((View) withText(places, places.getString(R.string.places_recharge_call)).getParent()).performClick();
        // The call button's parent is tapped the same way. It must use ACTION_DIAL, which opens
        // the dialer with the number and needs no call permission.
        Intent dial = shadowOf(places).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5534567890", dial.getDataString());
    }

    @Test
    public void agreementsOfTheServerAreListedAndStoredForOffline() throws Exception {
        HomeActivity home = section(R.id.nav_section_recharge);
        click(home, R.string.recharge_agreements);
        AgreementActivity agreements = AppTestSupport.next(home, AgreementActivity.class);

        // Waiting on one title proves the list loaded. The terminated promotion must then be
        // absent while the other agreement is shown.
        AppTestSupport.waitUntil(() -> withText(agreements, "2x1 en cine los martes") != null);
        assertNotNull(withText(agreements, "10% en cafeterías"));
        assertNull(withText(agreements, "Promoción terminada"));

        // With no active network, a new AgreementActivity must still list the agreement kept from
        // the online visit.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AgreementActivity offline = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> withText(offline, "2x1 en cine los martes") != null);
    }

    @Test
    public void offlineOnlyTheStoredAgreementsWithinTheirDatesAreListed() throws Exception {
        // day is 86,400,000 ms. The three agreements sit around now: one current, one that ended a
        // day ago, and one that starts in a day.
        long now = System.currentTimeMillis(), day = 86400000L;
        // The agreements are saved directly through the app's DAO, so the offline list can only
        // come from the database.
        AgreementDAO stored = ZenvenorApplication.newInstance().getDatabaseHelper().getAgreementDAO();
        stored.saveList(Arrays.asList(agreement(1, "Vigente", now - day, now + day),
                agreement(2, "Vencido", now - 2 * day, now - day), agreement(3, "Futuro", now + day, now + 2 * day)));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AgreementActivity agreements = Robolectric.buildActivity(AgreementActivity.class).setup().get();

        // Only the agreement whose range covers now is listed; the past and future ones stay
        // hidden.
        AppTestSupport.waitUntil(() -> withText(agreements, "Vigente") != null);
        assertNull(withText(agreements, "Vencido"));
        assertNull(withText(agreements, "Futuro"));
    }

    @Test
    public void notificationsOfTheLineAreListedAndExpandToTheirMessage() throws Exception {
        HomeActivity home = section(R.id.nav_section_notifications);

        AppTestSupport.waitUntil(() -> withText(home, "Tu plan vence pronto") != null);
        // Aviso anterior must stay hidden while the current notices show. After that check, the
        // Nuevos paquetes title's grandparent row is clicked to expand it.
        assertNull(withText(home, "Aviso anterior"));
        ((View) withText(home, "Nuevos paquetes").getParent().getParent()).performClick();
        AppTestSupport.waitUntil(() -> withText(home, "Conoce el Plan 199 con 5 GB.") != null);
    }

    @Test
    public void aReceivedPushIsNotifiedAndItsTapOpensTheNotifications() throws Exception {
        AppTestSupport.login("5512345678", "1234");
        // A GCM receive broadcast aimed at the app's package, carrying the title and alert in a
        // JSON payload under android.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("payload", "{\"android\":{\"title\":\"Promo\",\"alert\":\"Recarga hoy\"}}");
        app.sendBroadcast(push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the single push.
        AppTestSupport.waitUntil(() -> shadowOf(manager).size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Promo", shadowOf(notification).getContentTitle().toString());
        assertEquals("Recarga hoy", shadowOf(notification).getContentText().toString());
        // The tap's pending intent can hold several saved intents. The last one is used to build
        // HomeActivity, which must open on the notifications section.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, tap[tap.length - 1]).setup().get();
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.content_home) instanceof NotificationsFragment);
    }

    @Test
    public void theDeviceTokenIsRegisteredReplacedOnRefreshAndUnregisteredOnLogOut() throws Exception {
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        ZenvenorPreferenceSingleton preferences = ZenvenorPreferenceSingleton.getInstance(app);
        // run requires that RegisterGCMService was already started by the login flow. Running it
        // stores the instance's token as the GCM reference.
        run(RegisterGCMService.class);
        String token = instanceToken();
        assertEquals(token, preferences.getGCMReference());

        // the instance's token rotates: the old one is dropped and the refresh is announced
        InstanceID.getInstance(app).deleteToken(app.getString(R.string.gcm_sender_id_prod), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        // The listener service is started with the InstanceID action, as the system would deliver
        // a refresh. run then handles the registration started after it.
        Robolectric.buildService(GCMInstanceIDListenerService.class,
                new Intent("com.google.android.gms.iid.InstanceID")).create().startCommand(0, 1);
        run(RegisterGCMService.class);
        // The token obtained after deletion differs from the first one and has replaced it in
        // preferences.
        assertNotEquals(token, instanceToken());
        assertEquals(instanceToken(), preferences.getGCMReference());

        // Logging out goes through a confirmation AlertDialog, which is confirmed with its
        // positive button.
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_action_close_session));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> true);
        // the server unlinks only a token it holds; then the reference is cleared
        run(UnRegisterGCMService.class);
        assertNull(preferences.getGCMReference());
    }

    /** Logs in and opens a section of the drawer. */
    private static HomeActivity section(int item) {
        // Always logs in as 5512345678 before opening the item.
        HomeActivity home = AppTestSupport.login("5512345678", "1234");
        // The menu item is passed straight to onNavigationItemSelected, so the drawer never has to
        // be opened.
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(item));
        AppTestSupport.waitUntil(() -> true);
        return home;
    }

    /**
     * Finds a shown view by a string resource's text and clicks it. A missing view ends in a
     * NullPointerException.
     */
    private static void click(FragmentActivity activity, int text) {
        withText(activity, activity.getString(text)).performClick();
    }

    private static View withText(FragmentActivity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        // Matches only shown TextViews whose text is exactly equal. Tests assert absence with
        // assertNull, so no match yields null.
        return AppTestSupport.first(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Marker titles in child order. A child without a description contributes the string "null",
     * because String.valueOf is used.
     */
    private static List<String> markers(ViewGroup map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            titles.add(String.valueOf(map.getChildAt(i).getContentDescription()));
        }
        return titles;
    }

    /**
     * The intent filter needs CATEGORY_DEFAULT because implicit startActivity calls carry that
     * category. addActivityIfNotPresent keeps the activity from being added twice.
     */
    private static void installApp(ShadowPackageManager packages, ComponentName activity, String action, String scheme) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /**
     * Builds an agreement with only an id, a description, and start and end times in epoch
     * milliseconds.
     */
    private static Agreement agreement(long id, String description, long from, long to) {
        Agreement agreement = new Agreement();
        agreement.setId(id);
        agreement.setDescription(description);
        agreement.setDate_initial(from);
        agreement.setDate_final(to);
        return agreement;
    }

    /** Runs the service that the app last started, as the system would. */
    private void run(Class<? extends android.app.IntentService> type) {
        // Pulls started-service intents one at a time, discarding those for other classes, until
        // one for the wanted class appears. Null means none was queued.
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !type.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("started " + type.getSimpleName(), started);
        // Runs the service's intent handling on the test thread, so its effects can be asserted
        // right after.
        Robolectric.buildIntentService(type, started).create().handleIntent();
    }

    /**
     * Gets the current InstanceID token for the production sender id. After deleteToken, this call
     * yields a different token.
     */
    private String instanceToken() throws Exception {
        return InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_sender_id_prod), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
    }
}

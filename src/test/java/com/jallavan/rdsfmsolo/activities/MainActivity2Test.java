/*
 * Drives MainActivity2 in Robolectric against a local WAV server and a RadioService bound by the
 * host. It covers playback, recreation, volume, power, the call dialog, outgoing links and the
 * menu. start points the stream preference at the server before launching, and finish tears
 * everything down again. playing waits on the statuses recorded by onEvent, so each assertion runs
 * only after the screen has reacted.
 */
package com.jallavan.rdsfmsolo.activities;

import static com.jallavan.rdsfmsolo.StartApp.bindRadioService;
import static com.jallavan.rdsfmsolo.StartApp.idle;
import static com.jallavan.rdsfmsolo.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.exoplayer2.Player;
import com.jallavan.rdsfmsolo.R;
import com.jallavan.rdsfmsolo.RDSFMSolo;
import com.jallavan.rdsfmsolo.StartApp;
import com.jallavan.rdsfmsolo.activities.exo.RadioService;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    HttpServer server;
    String url;
    RadioService service;
    ActivityController<MainActivity2> controller;
    MainActivity2 activity;
    List<String> seen = new ArrayList<>();

    /** Records each status after the screen has shown it. */
    @Subscribe(priority = -1)
    public void onEvent(String status) {
        // The suffix lets playing check both the status and the visible pause button in one
        // string.
        seen.add(status + (activity.btPause.getVisibility() == View.VISIBLE ? " pause shown" : ""));
    }

    @Before
    public void start() throws Exception {
        server = StartApp.serveWav(0);
        // Each test gets its own server on a free port, and the URL is stored before launch so the
        // activity reads it when it is created.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.wav";
        RDSFMSolo.preferences.edit().putString("settings_stream_url", url).commit();
        launch(null);
        // Registered only after launch, because onEvent reads activity and would fail while it is
        // still null.
        EventBus.getDefault().register(this);
    }

    void launch(Bundle state) {
        // Every launch gets a new service, since recreationRestoresTheStream destroys the one
        // before.
        service = bindRadioService();
        controller = Robolectric.buildActivity(MainActivity2.class);
        // setup(state) hands the saved bundle to the new activity, as a recreated activity would
        // receive it.
        controller = state == null ? controller.setup() : controller.setup(state);
        activity = controller.get();
        idle();
    }

    @After
    public void finish() {
        idle(); // lets ButterKnife's debouncing re-enable clicks for the next test
        EventBus.getDefault().unregister(this);
        // The activity is torn down before the service releases its player, and the server stops
        // last with no grace delay.
        controller.pause().stop().destroy();
        service.onDestroy();
        server.stop(0);
    }

    void click(View view) {
        // performClick runs the listener at once, and idle then runs whatever it posted to the
        // main looper.
        view.performClick();
        idle();
    }

    /** Waits until the service reports playing and the screen shows the pause button. */
    void playing() throws Exception {
        waitFor(() -> seen.contains("PlaybackStatus_PLAYING pause shown"));
        // Cleared, so the next call waits for a fresh PLAYING event instead of matching an old
        // one.
        seen.clear();
    }

    Intent started() {
        // Takes the next recorded started intent, or null when the activity started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void playAndPauseTheStream() throws Exception {
        click(activity.btPlay);
        playing();
        // The activity played the URL taken from the preference set in start.
        assertEquals(url, service.streamUrl);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The only notification is the service's playing notification, whose title is the app
        // name.
        assertEquals("RDSFMSolo", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));

        click(activity.btPause);
        // Pausing keeps the media loaded, so the status becomes PAUSED rather than STOPPED, and
        // the notification is cancelled.
        assertEquals("PlaybackStatus_PAUSED", service.getStatus());
        assertFalse(service.exoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.btPlay.getVisibility());
        assertEquals(View.GONE, activity.btPause.getVisibility());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void recreationRestoresTheStream() throws Exception {
        click(activity.btPlay);
        playing();
        Bundle state = new Bundle();
        // The bundle is the only link to the next launch. That launch gets a new service and must
        // reach PLAYING without a click.
        controller.saveInstanceState(state).pause().stop().destroy();
        service.onDestroy();

        launch(state);
        playing();
    }

    @Test
    public void volumeMutesAndUnmutes() {
        // btVolumeOn mutes to volume 0 and btVolumeOff brings back full volume 1, and each click
        // swaps which of the two is visible.
        click(activity.btVolumeOn);
        assertEquals(0f, service.exoPlayer.getVolume(), 0f);
        assertEquals(View.VISIBLE, activity.btVolumeOff.getVisibility());
        assertEquals(View.GONE, activity.btVolumeOn.getVisibility());

        click(activity.btVolumeOff);
        assertEquals(1f, service.exoPlayer.getVolume(), 0f);
        assertEquals(View.GONE, activity.btVolumeOff.getVisibility());
        assertEquals(View.VISIBLE, activity.btVolumeOn.getVisibility());
    }

    @Test
    public void powerOffStopsAndDisablesThenPowerOnResumes() throws Exception {
        click(activity.btPlay);
        playing();
        View[] controls = {activity.btVolumeOff, activity.btVolumeOn, activity.btPlay, activity.btCall,
                activity.btWhatsapp, activity.btShare, activity.btWebsite};

        click(activity.btPower);
        // Power off stops the player outright, leaving it idle rather than paused, and disables
        // the stream controls.
        assertEquals("PlaybackStatus_STOPPED", service.getStatus());
        assertEquals(Player.STATE_IDLE, service.exoPlayer.getPlaybackState());
        for (View control : controls) assertFalse(control.isEnabled());

        click(activity.btPower);
        // Power on starts the stream again with no play click.
        playing();
        for (View control : controls) assertTrue(control.isEnabled());
    }

    @Test
    public void callDialogButtonsStartTheirIntentsAndClose() {
        // The three arrays run in parallel: entry i pairs a dialog button with the action and data
        // it must start.
        int[] buttons = {R.id.bt_call_hp, R.id.bt_call_pstn, R.id.bt_sms_hp, R.id.bt_wa};
        String[] actions = {Intent.ACTION_DIAL, Intent.ACTION_DIAL, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        String[] uris = {"tel:080000000001", "tel:0270000000", "sms:080000000001",
                "https://api.whatsapp.com/send?phone=6280000000001"};
        for (int i = 0; i < buttons.length; i++) {
            // The dialog is opened again each round, because every button closes it.
            click(activity.btCall);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog.findViewById(buttons[i]));
            assertFalse(dialog.isShowing());
            Intent intent = started();
            assertEquals(actions[i], intent.getAction());
            assertEquals(uris[i], intent.getDataString());
        }
    }

    @Test
    public void shareWebsiteProgrammeAndWhatsappIntents() {
        click(activity.btShare);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the store id is checked, not the whole share text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.radiokota"));
        click(activity.btWebsite);
        assertView("http://www.radio-kota.example/", started());
        click(activity.btAcara);
        assertView("http://www.radio-kota.example/", started());
        click(activity.btWhatsapp);
        assertView("https://api.whatsapp.com/send?phone=6280000000001", started());
    }

    /**
     * Opens the popup menu and clicks the row at position, then returns the intent it started, or
     * null when it started none.
     */
    Intent menu(int position) {
        click(activity.btMenu);
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
        idle();
        return started();
    }

    /**
     * Registers a pretend installed activity in app that handles VIEW intents with this scheme, so
     * package manager queries for such intents find it.
     */
    void handle(String app, String scheme) {
        ComponentName component = new ComponentName(app, app + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void menuOpensWebLinksOrInstalledAppsAndAbout() throws Exception {
        // With checkActivities on, starting an intent that no registered activity handles throws,
        // so a browser is registered first for the web links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("com.android.browser", "https");
        String[] web = {"https://www.instagram.com/radiokota/", "https://facebook.com/radiokota/",
                "https://youtube.com/channel/UC0000000000000000000000", "https://twitter.com/radiokota"};
        // With only the browser installed, each of the first four rows opens its web page with no
        // target package.
        for (int i = 0; i < 4; i++) {
            Intent intent = menu(i);
            assertView(web[i], intent);
            assertNull(intent.getPackage());
        }

        // Index 1 stays null because that row is tested further down through its own scheme.
        String[] apps = {"com.instagram.android", null, "com.google.android.youtube", "com.twitter.android"};
        // Once an app for the service is installed, the same page opens but is aimed at that app's
        // package.
        for (int i : new int[] {0, 2, 3}) {
            handle(apps[i], "https");
            Intent intent = menu(i);
            assertView(web[i], intent);
            assertEquals(apps[i], intent.getPackage());
        }
        handle("com.facebook.katana", "fb");
        // With a handler for the fb scheme installed, row 1 switches to a page link in that
        // scheme.
        assertView("fb://page/radiokota", menu(1));
        // Raising the installed app's version code switches row 1 to a link that wraps the web
        // page.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.facebook.katana").versionCode = 3002851;
        assertView("fb://facewebmodal/f?href=https://facebook.com/radiokota/", menu(1));

        // Row 4 starts no activity and shows the about dialog instead.
        assertNull(menu(4));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // Tapping the logo in the about dialog opens the app's store page.
        click(about.findViewById(R.id.logo));
        assertView("https://play.google.com/store/apps/details?id=com.example.radiokota", started());
    }
}

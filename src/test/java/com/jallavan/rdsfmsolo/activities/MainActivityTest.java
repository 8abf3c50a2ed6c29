/*
 * Drives MainActivity in Robolectric with a RadioService bound by the host. A station picked from
 * the two-row list starts its stream, and the play button then toggles between the play and pause
 * icons. A stream with no server behind it ends in ERROR and a toast. Statuses are recorded
 * together with the play button's drawable resource id, so each wait checks the service and the
 * screen in one step.
 */
package com.jallavan.rdsfmsolo.activities;

import static com.jallavan.rdsfmsolo.StartApp.bindRadioService;
import static com.jallavan.rdsfmsolo.StartApp.idle;
import static com.jallavan.rdsfmsolo.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.jallavan.rdsfmsolo.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    RadioService service;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    List<String> seen = new ArrayList<>();

    /** Records each status with the play button's icon after the screen has shown it. */
    @Subscribe(priority = -1)
    public void onEvent(String status) {
        // onEvent runs after the default-priority subscribers, so icon already reflects how the
        // activity handled this status.
        seen.add(status + " " + icon());
    }

    @Before
    public void start() {
        service = bindRadioService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Registered only after setup, because onEvent reads activity and would fail while it is
        // still null.
        EventBus.getDefault().register(this);
    }

    @After
    public void finish() {
        idle(); // lets ButterKnife's debouncing re-enable clicks for the next test
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        service.onDestroy();
    }

    int icon() {
        // Robolectric records which resource a drawable was created from, and that id is how the
        // icon is compared.
        return shadowOf(activity.trigger.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedStationPlaysAndPlayButtonToggles() throws Exception {
        // A fixed port is used because the station URL checked below points at it.
        HttpServer server = StartApp.serveWav(18765);
        try {
            assertEquals(2, activity.listView.getCount());
            // The adapter's getView is called directly, so the row text can be read without laying
            // out the list.
            View row = activity.listView.getAdapter().getView(1, null, activity.listView);
            assertEquals("Studio 2", ((TextView) row).getText().toString());

            activity.trigger.performClick();
            idle();
            // Before any station is picked, the play button leaves the service untouched and its
            // status stays IDLE.
            assertEquals("PlaybackStatus_IDLE", service.getStatus());

            // Picking row 0 shows the station's name and the player panel, and starts that
            // station's stream.
            shadowOf(activity.listView).performItemClick(0);
            assertEquals("Studio", activity.textView.getText().toString());
            assertEquals(View.VISIBLE, activity.subPlayer.getVisibility());
            waitFor(() -> seen.contains("PlaybackStatus_PLAYING " + R.drawable.ic_pause_black));
            assertEquals("http://127.0.0.1:18765/studio.wav", service.streamUrl);

            activity.trigger.performClick();
            idle();
            assertEquals("PlaybackStatus_PAUSED", service.getStatus());
            assertEquals(R.drawable.ic_play_arrow_black, icon());
        } finally {
            // The server stops even when an assertion fails, so the fixed port is free for the
            // next test.
            server.stop(0);
        }
    }

    @Test
    public void refusedStreamShowsNoStreamToast() throws Exception {
        // No server runs in this test, so row 1's stream cannot connect. The player fails, the
        // play icon stays, and the screen shows the no-stream toast.
        shadowOf(activity.listView).performItemClick(1);
        waitFor(() -> seen.contains("PlaybackStatus_ERROR " + R.drawable.ic_play_arrow_black));
        assertEquals(activity.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());
    }
}

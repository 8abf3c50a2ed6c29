/*
 * The test method performs one launch and prints what came up. The other tests import
 * bindRadioService, idle, waitFor and serveWav from here. bindRadioService has to run before an
 * activity is built, because only then does the activity's bindService call find the registered
 * binder.
 */
package com.jallavan.rdsfmsolo;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.jallavan.rdsfmsolo.activities.exo.RadioService;
import com.sun.net.httpserver.HttpServer;

import app.radio.RadioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Starts the app in Robolectric as a device would: the Application from the manifest, the launcher
 * activity created, started and resumed, and RadioService bound. Run it with
 * {@code bash build.sh -Dtest=StartApp [-Dstream=URL]}. Its static helpers are the host's part the
 * tests share: binding the service, serving a WAV stream on 127.0.0.1 and running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String stream = System.getProperty("stream");
        // The optional stream property overrides the stream URL before the activity is created and
        // reads its preferences.
        if (stream != null) RDSFMSolo.preferences.edit().putString("settings_stream_url", stream).commit();
        RadioService service = bindRadioService();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the manifest's launch intent, so the test follows
        // whichever activity is marked as the launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the main-thread work that is still pending, such as the service connection
        // callback, before RadioManager is checked.
        idle();
        // The activity's binding must have given RadioManager the very instance the host created.
        assertSame(service, RadioManager.service);
        System.out.println("Started " + app.getClass().getSimpleName() + ": " + activity.getClass().getSimpleName()
                + " resumed, RadioService bound, status " + service.getStatus());
    }

    /** The host's part of binding: creates the declared service and hands its binder to bindService. */
    public static RadioService bindRadioService() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService calls onCreate, so the player and the notification info exist before onBind
        // is called.
        RadioService service = Robolectric.setupService(RadioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(new Intent(app, RadioService.class)));
        return service;
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on Robolectric's clock until the condition holds, for 30 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is real time. Each pass moves the looper clock on by 10 ms so delayed
        // player messages run, and sleeps 5 ms so the loading threads and the server make
        // progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /**
     * Serves a 16-bit PCM WAV stream of silence (8 kHz mono, 5 min) on 127.0.0.1 for any path, paced at
     * five times real time as a radio server paces its stream. Robolectric's audio output plays at once
     * whatever arrives, so the player buffers between short spells of playing.
     */
    public static HttpServer serveWav(int port) throws IOException {
        // Port 0 lets the system pick a free port, which callers read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A cached pool lets another request be served while one handler is sleeping between
        // chunks.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // size is 8000 samples × 2 bytes × 300 s = 4,800,000 bytes of data.
            int rate = 8000, size = rate * 2 * 300;
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            // The canonical 44-byte header: RIFF size 36 + data size, a 16-byte fmt block, format
            // 1 (PCM), 1 channel, the sample rate, a byte rate of rate × 2, a block align of 2 and
            // 16 bits per sample.
            header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                    .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(size);
            // The declared length is the header plus all the data, so the player sees a response
            // of fixed length.
            exchange.sendResponseHeaders(200, 44 + size);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(header.array());
                // 4000 bytes every 50 ms is 80,000 bytes/s, five times the 16,000 bytes/s the
                // audio plays at.
                for (int sent = 0; sent < size; sent += 4000) {
                    body.write(new byte[4000]);
                    body.flush();
                    Thread.sleep(50);
                }
            } catch (IOException | InterruptedException closedByPlayer) {
                // the player closed the stream
            }
        });
        server.start();
        return server;
    }
}

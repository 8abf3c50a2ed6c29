/*
 * Wraps one ExoPlayer that is built in onCreate and released in onDestroy, so every other method
 * needs onCreate to have run first. A client that binds gets the service itself through
 * LocalBinder and calls play, setStream, stop or setVolume. The player's three listener callbacks
 * all lead to update, which turns the player's state into one status string. setStatus stores that
 * string, shows or cancels the notification, and then posts it. streamUrl holds the last URL given
 * to start, and isPlaying compares against it.
 */
package com.jallavan.rdsfmsolo.activities.exo;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.jallavan.rdsfmsolo.R;

import app.channels.ChannelList;
import app.radio.RadioServiceInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one stream at a time and posts each status change on EventBus as a "PlaybackStatus_..."
 * string; a notification is shown while the stream plays, and stays while it buffers again.
 */
public class RadioService extends Service implements Player.Listener {

    /**
     * One id is shared by notify and by both cancel calls, so a new notification replaces the old
     * one and any cancel removes it.
     */
    public static final int NOTIFICATION_ID = 1;

    public ExoPlayer exoPlayer;
    public RadioServiceInfo info;
    public String streamUrl;
    /**
     * update keeps this value while the player is idle, so IDLE is the status reported until a
     * stream is first started.
     */
    public String status = "PlaybackStatus_IDLE";

    public class LocalBinder extends Binder {
        /**
         * The outer instance is handed over as a plain field, so the binding client calls the
         * service's methods directly.
         */
        public RadioService service = RadioService.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.addListener(this);
        info = new RadioServiceInfo(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        exoPlayer.release();
        info.helper.cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    /**
     * Starts the stream, or pauses it when it is the one already playing.
     */
    public void play(String url) {
        if (isPlaying(url)) {
            exoPlayer.pause();
        } else {
            start(url);
        }
    }

    public void setStream(String url) {
        // Unlike play, this never pauses: calling it again with the URL already playing does
        // nothing.
        if (!isPlaying(url)) start(url);
    }

    public void stop() {
        // After stop the player is idle, and update keeps the previous status while idle, so
        // without this line the status would stay at PLAYING or PAUSED.
        exoPlayer.stop();
        setStatus("PlaybackStatus_STOPPED");
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns true only for the current URL while playback is wanted and the player is buffering
     * or ready. A paused, stopped, ended or failed player counts as not playing, so play restarts
     * it through start.
     */
    public boolean isPlaying(String url) {
        int state = exoPlayer.getPlaybackState();
        return url.equals(streamUrl) && exoPlayer.getPlayWhenReady()
                && (state == Player.STATE_BUFFERING || state == Player.STATE_READY);
    }

    public void start(String url) {
        // Recorded first, so that isPlaying and the callbacks fired by loading already see the new
        // URL.
        streamUrl = url;
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        // play sets playWhenReady before prepare begins loading, so playback begins as soon as
        // enough data has arrived.
        exoPlayer.play();
        exoPlayer.prepare();
    }

    /**
     * Any of these three changes can alter the derived status; update ignores the arguments and
     * reads the player again.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        update();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        update();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        update();
    }

    /**
     * Derives the status from the player; an idle player (new or stopped) keeps the last one.
     */
    public void update() {
        int state = exoPlayer.getPlaybackState();
        // The checks run in order: actually playing wins, then a player error, then ended, then
        // idle. For example, a refused connection leaves playWhenReady true but sets an error, so
        // the result is ERROR rather than LOADING.
        String status = exoPlayer.isPlaying() ? "PlaybackStatus_PLAYING"
                : exoPlayer.getPlayerError() != null ? "PlaybackStatus_ERROR"
                : state == Player.STATE_ENDED ? "PlaybackStatus_STOPPED"
                : state == Player.STATE_IDLE ? this.status
                : exoPlayer.getPlayWhenReady() ? "PlaybackStatus_LOADING" : "PlaybackStatus_PAUSED";
        // Repeats are skipped, so the notification and the post happen once per change even when
        // several callbacks fire for one transition.
        if (!status.equals(this.status)) setStatus(status);
    }

    public void setStatus(String status) {
        this.status = status;
        if (status.equals("PlaybackStatus_PLAYING")) {
            // The channel id is the name of the first entry in ChannelList.channels, and
            // setOngoing keeps the user from swiping the notification away.
            info.helper.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, ChannelList.channels.get(0).name)
                    .setSmallIcon(R.drawable.ic_play_arrow_black)
                    .setContentTitle(info.appName)
                    .setContentText(info.subtitle)
                    .setOngoing(true)
                    .build());
        } else if (!status.equals("PlaybackStatus_LOADING")) {
            info.helper.cancel(NOTIFICATION_ID);
        }
        // The post comes after the notification is updated, so a subscriber already finds the
        // notification matching the status.
        EventBus.getDefault().post(status);
    }
}

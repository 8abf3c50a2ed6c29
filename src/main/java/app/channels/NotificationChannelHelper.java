/*
 * Registers each entry of ChannelList.channels with the system notification manager, on Android O
 * and later only. The manager is fetched in the constructor, so createChannels needs a constructed
 * helper and does nothing on older versions.
 */
package app.channels;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelHelper {

    public NotificationManager notificationManager;

    public NotificationChannelHelper(Context context) {
        context.getApplicationContext();
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        for (ChannelInfo channelInfo: ChannelList.channels) {
            // The channel name is also used as its id, so two entries with the same name map to
            // one channel id.
            NotificationChannel channel = new NotificationChannel(channelInfo.name, channelInfo.name, channelInfo.importance);
            channel.setDescription(channelInfo.description);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

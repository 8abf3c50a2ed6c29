/*
 * Supplies the notification channel definitions that NotificationChannelHelper registers, as one
 * static list.
 */
package app.channels;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.os.Build;

import com.jallavan.rdsfmsolo.R;
import com.jallavan.rdsfmsolo.RDSFMSolo;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class ChannelList {
    /**
     * Filled by an instance initializer when the class first loads, so RDSFMSolo.context must
     * already be set by then; it holds a single backups channel.
     */
    public static List<ChannelInfo> channels = new ArrayList<ChannelInfo>() {
        {
             add(new ChannelInfo(
                     NotificationManager.IMPORTANCE_DEFAULT,
                     RDSFMSolo.context.getString(R.string.channel_backups_name),
                     RDSFMSolo.context.getString(R.string.channel_backups_description)));
        }
    };
}

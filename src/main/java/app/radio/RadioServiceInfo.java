/*
 * Gathers, for a given RadioService, its resources, the app name string, a fixed "Live Broadcast"
 * subtitle and a NotificationManagerCompat, all resolved once in the constructor.
 */
package app.radio;

import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import com.jallavan.rdsfmsolo.R;
import com.jallavan.rdsfmsolo.activities.exo.RadioService;

public class RadioServiceInfo {

    public RadioService service;
    public Resources resources;
    public String appName;
    public String subtitle;
    public NotificationManagerCompat helper;

    public RadioServiceInfo(RadioService service) {
        this.service = service;
        resources = service.getResources();
        appName = resources.getString(R.string.app_name);
        subtitle = "Live Broadcast";
        helper = NotificationManagerCompat.from(service);
    }

}

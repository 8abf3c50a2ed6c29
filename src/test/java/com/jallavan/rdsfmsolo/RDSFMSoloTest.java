/*
 * Checks under Robolectric what starting the application sets up. The static context must be the
 * running application, and the static preferences must write to the app's default shared
 * preferences file. The Radio notification channel must exist with its name, description and
 * default importance.
 */
package com.jallavan.rdsfmsolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RDSFMSoloTest {

    @Test
    public void startSetsContextPreferencesAndChannel() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, RDSFMSolo.context);
        // commit writes synchronously, so the value can be read back at once through a separate
        // lookup of the same file.
        RDSFMSolo.preferences.edit().putString("settings_language", "id").commit();
        assertEquals("id", app.getSharedPreferences("com.jallavan.rdsfmsolo_preferences", Context.MODE_PRIVATE)
                .getString("settings_language", null));

        // The channel is looked up by the id Radio, and its display name is expected to be the
        // same string.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("Radio");
        assertEquals("Radio", channel.getName());
        assertEquals("Shows the station while it plays", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}

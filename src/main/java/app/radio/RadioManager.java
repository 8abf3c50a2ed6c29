/*
 * Binds a Context to RadioService and forwards playback commands to it. The service is kept in a
 * static field shared by every RadioManager and set when the connection hands over the
 * LocalBinder. play, setStream, stop, mute and unmute call it directly, so a connection must have
 * come up first, through this or another instance, or they throw NullPointerException. An optional
 * listener hears when the connection comes up.
 */
package app.radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jallavan.rdsfmsolo.activities.exo.RadioService;

import org.greenrobot.eventbus.EventBus;

public class RadioManager {

    /**
     * Static, so a service connected by one instance is visible to all others;
     * onServiceDisconnected does not clear it.
     */
    public static RadioService service;
    public ServiceConnection connection;
    public Context context;
    public boolean bound;
    public ConnectionListener listener;

    public RadioManager(Context context) {

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                RadioService.LocalBinder localBinder = (RadioService.LocalBinder) binder;
                RadioManager.service = localBinder.service;
                bound = true;
                if (listener != null) {
                    listener.onConnectionChanged(bound);
                }
                System.out.println("DEBUG: RadioManager >> onServiceConnected >> service: " + service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };

        this.context = context;
        bound = false;
    }

    public RadioManager(Context context, ConnectionListener listener) {

        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                RadioService.LocalBinder localBinder = (RadioService.LocalBinder) binder;
                RadioManager.service = localBinder.service;
                bound = true;
                // Here listener is the constructor parameter captured by the anonymous class, not
                // the field.
                if (listener != null) {
                    listener.onConnectionChanged(bound);
                }
                System.out.println("DEBUG: RadioManager >> onServiceConnected >> service: " + service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };

        this.context = context;
        this.listener = listener;
        bound = false;
    }

    public void bind() {
        Intent i = new Intent(context, RadioService.class);
        context.bindService(i, connection, Context.BIND_AUTO_CREATE);
        // bindService connects asynchronously, so on a first bind service is still null and
        // nothing is posted; once connected, each later bind posts the current status to EventBus
        // subscribers at once.
        if (service != null) EventBus.getDefault().post(service.getStatus());

        System.out.println("DEBUG: RadioManager >> bind()");
    }

    public void play(String streamUrl) {
        System.out.println("DEBUG: sevice: " + service + " streamUrl: " + streamUrl);
        service.play(streamUrl);
    }


    public void setStream(String streamUrl) {
        service.setStream(streamUrl);
    }

    public void stop() {
        service.stop();
    }

    public void mute() {
        // Volume runs from 0.0 for mute to 1.0 for full; unmute always sets 1.0, not any earlier
        // level.
        service.setVolume(0.0F);
    }

    public void unmute() {
        service.setVolume(1.0F);
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }
}

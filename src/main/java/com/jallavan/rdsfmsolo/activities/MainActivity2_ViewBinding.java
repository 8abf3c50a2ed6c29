/*
 * Binds MainActivity2's view fields to the inflated layout and wires its buttons to activity
 * methods, following the pattern ButterKnife generates. The constructor runs inside
 * ButterKnife.bind, so every field it assigns is set by the time onCreate continues. Each wired
 * button calls back into the activity through a debouncing listener, and the activity's handlers
 * then drive the player, dialogs and intents.
 */
package com.jallavan.rdsfmsolo.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallavan.rdsfmsolo.R;

public class MainActivity2_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: Utils throws, quoting the field description, when an id is missing
     * from the layout. A renamed id therefore fails at bind time rather than later as a null
     * field.
     */
    public MainActivity2_ViewBinding(MainActivity2 target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        // One lookup result serves both the cast into the field and the listener, so the field and
        // the click target are the same view.
        View view = Utils.findRequiredView(source, R.id.bt_play, "field 'btPlay' and method 'onClicked'");
        target.btPlay = Utils.castView(view, R.id.bt_play, "field 'btPlay'", ViewGroup.class);
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // runs, so a quick double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bt_pause, "field 'btPause' and method 'onClickedPause'");
        target.btPause = Utils.castView(view2, R.id.bt_pause, "field 'btPause'", ViewGroup.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickedPause();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'openCallDialog'");
        target.btCall = Utils.castView(view3, R.id.bt_call, "field 'btCall'", ViewGroup.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openCallDialog();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.bt_volume_off, "field 'btVolumeOff' and method 'onVolumeOff'");
        target.btVolumeOff = Utils.castView(view4, R.id.bt_volume_off, "field 'btVolumeOff'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onVolumeOff();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.bt_volume_on, "field 'btVolumeOn' and method 'onVolumeOn'");
        target.btVolumeOn = Utils.castView(view5, R.id.bt_volume_on, "field 'btVolumeOn'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onVolumeOn();
            }
        });
        // btMenu only gets its field here; buildOverflowMenu in the activity sets its click
        // listener.
        target.btMenu = Utils.findRequiredViewAsType(source, R.id.bt_menu, "field 'btMenu'", ImageView.class);
        // Each tap on the power button calls switchPower, which flips the activity between its on
        // and off states.
        View view6 = Utils.findRequiredView(source, R.id.bt_power, "field 'btPower' and method 'switchPower'");
        target.btPower = Utils.castView(view6, R.id.bt_power, "field 'btPower'", ImageButton.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.switchPower();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.bt_whatsapp, "field 'btWhatsapp' and method 'openWhatsapp'");
        target.btWhatsapp = Utils.castView(view7, R.id.bt_whatsapp, "field 'btWhatsapp'", ImageView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openWhatsapp();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'openShareApp'");
        target.btShare = Utils.castView(view8, R.id.bt_share, "field 'btShare'", ImageView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openShareApp();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.bt_website, "field 'btWebsite' and method 'openWebsite'");
        target.btWebsite = Utils.castView(view9, R.id.bt_website, "field 'btWebsite'", ImageView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openWebsite();
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.bt_acara, "field 'btAcara' and method 'openWebsiteAcara'");
        target.btAcara = Utils.castView(view10, R.id.bt_acara, "field 'btAcara'", ImageView.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.openWebsiteAcara();
            }
        });
    }

    /**
     * Does nothing: fields and listeners stay set after unbind is called.
     */
    public void unbind() {

    }
}

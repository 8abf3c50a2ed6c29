package com.jallavan.rdsfmsolo.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.jallavan.rdsfmsolo.R;

/**
 * Fills MainActivity2's view fields from the inflated layout and wires each clickable view to its
 * handler. It must finish before initUi, since buildOverflowMenu reads btMenu.
 */
public class MainActivity2_ViewBinding implements Unbinder {
    public MainActivity2_ViewBinding(MainActivity2 target, View source) {
        // root is only looked up, never clicked. applyGrayscale and removeGrayscale set its layer
        // paint.
        target.root = c_2.b(source, R.id.root, "field 'root'", ViewGroup.class);
        // Each clickable view is found once, and that same view supplies both the field value and
        // the listener. The description string names the field and the method, so rename all three
        // together.
        View view = c_2.a(source, R.id.bt_play, "field 'btPlay' and method 'onClicked'");
        target.btPlay = c_2.a(view, R.id.bt_play, "field 'btPlay'", ViewGroup.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClicked();
            }
        });
        View view2 = c_2.a(source, R.id.bt_pause, "field 'btPause' and method 'onClickedPause'");
        target.btPause = c_2.a(view2, R.id.bt_pause, "field 'btPause'", ViewGroup.class);
        view2.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickedPause();
            }
        });
        View view3 = c_2.a(source, R.id.bt_call, "field 'btCall' and method 'openCallDialog'");
        target.btCall = c_2.a(view3, R.id.bt_call, "field 'btCall'", ViewGroup.class);
        view3.setOnClickListener(new b_2() {
            public void a(View v) {
                target.openCallDialog();
            }
        });
        View view4 = c_2.a(source, R.id.bt_volume_off, "field 'btVolumeOff' and method 'onVolumeOff'");
        target.btVolumeOff = c_2.a(view4, R.id.bt_volume_off, "field 'btVolumeOff'", ImageView.class);
        view4.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onVolumeOff();
            }
        });
        View view5 = c_2.a(source, R.id.bt_volume_on, "field 'btVolumeOn' and method 'onVolumeOn'");
        target.btVolumeOn = c_2.a(view5, R.id.bt_volume_on, "field 'btVolumeOn'", ImageView.class);
        view5.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onVolumeOn();
            }
        });
        // No listener here; the menu click is set in buildOverflowMenu.
        target.btMenu = c_2.b(source, R.id.bt_menu, "field 'btMenu'", ImageView.class);
        View view6 = c_2.a(source, R.id.bt_power, "field 'btPower' and method 'switchPower'");
        target.btPower = c_2.a(view6, R.id.bt_power, "field 'btPower'", ImageButton.class);
        view6.setOnClickListener(new b_2() {
            public void a(View v) {
                target.switchPower();
            }
        });
        View view7 = c_2.a(source, R.id.bt_whatsapp, "field 'btWhatsapp' and method 'openWhatsapp'");
        target.btWhatsapp = c_2.a(view7, R.id.bt_whatsapp, "field 'btWhatsapp'", ImageView.class);
        view7.setOnClickListener(new b_2() {
            public void a(View v) {
                target.openWhatsapp();
            }
        });
        View view8 = c_2.a(source, R.id.bt_share, "field 'btShare' and method 'openShareApp'");
        target.btShare = c_2.a(view8, R.id.bt_share, "field 'btShare'", ImageView.class);
        view8.setOnClickListener(new b_2() {
            public void a(View v) {
                target.openShareApp();
            }
        });
        View view9 = c_2.a(source, R.id.bt_website, "field 'btWebsite' and method 'openWebsite'");
        target.btWebsite = c_2.a(view9, R.id.bt_website, "field 'btWebsite'", ImageView.class);
        view9.setOnClickListener(new b_2() {
            public void a(View v) {
                target.openWebsite();
            }
        });
        View view10 = c_2.a(source, R.id.bt_acara, "field 'btAcara' and method 'openWebsiteAcara'");
        target.btAcara = c_2.a(view10, R.id.bt_acara, "field 'btAcara'", ImageView.class);
        view10.setOnClickListener(new b_2() {
            public void a(View v) {
                target.openWebsiteAcara();
            }
        });
    }

    /**
     * Does nothing, so fields and listeners stay set after unbinding.
     */
    public void unbind() {

    }
}

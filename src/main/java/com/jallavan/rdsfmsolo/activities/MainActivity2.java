/*
 * Main screen of a streaming radio player. It binds its views through the generated view binding
 * and reads the stream address from preferences. It drives a RadioManager that it creates in
 * onCreate, binds in onResume and unbinds in onDestroy. Playback status arrives as strings posted
 * on the default EventBus, which the activity listens to between onStart and onStop, and the play
 * and pause buttons swap visibility from those strings. The playing flag survives recreation
 * through the saved-state bundle and decides whether the player is called again when the service
 * reconnects or power is switched back on. The other buttons and the overflow menu launch dial,
 * SMS, share, browser and social app intents.
 */
package com.jallavan.rdsfmsolo.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.ButterKnife;

import com.jallavan.rdsfmsolo.R;
import com.jallavan.rdsfmsolo.RDSFMSolo;

import app.radio.RadioManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity2 extends AppCompatActivity implements RadioManager.ConnectionListener {

    /**
     * Created in onCreate before anything else uses it; onResume binds it and onDestroy unbinds
     * its connection.
     */
    public RadioManager player;
    /**
     * Changed only by switchPower; false means the screen has been grayed by applyGrayscale.
     */
    public boolean powerOn = true;
    /**
     * Set by the play and pause handlers and restored from the saved bundle under the key isPlay.
     * onConnectionChanged and switchPower read it to decide whether to hand the stream to the
     * player again.
     */
    public boolean playing = false;


    /**
     * Default address, replaced in onCreate by the settings_stream_url preference when that key is
     * stored. An empty value makes the play, pause and power handlers skip their player calls.
     */
    public String streamUrl = "http://203.0.113.10:9900/studio";

    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them through
     * MainActivity2_ViewBinding, so no code may touch them earlier.
     */
    public ViewGroup root;

    public ViewGroup btPlay;

    public ViewGroup btPause;

    public ViewGroup btCall;

    public ImageView btMenu;

    public ImageView btVolumeOff;

    public ImageView btVolumeOn;

    public ImageView btWhatsapp;

    public ImageView btShare;

    public ImageView btWebsite;

    public ImageView btAcara;

    public ImageButton btPower;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_3);
        // Publishes this instance in a static field. onDestroy clears it only if it still points
        // here, so a newer instance is not wiped.
        RDSFMSolo.activity=this;
        // Reads the application-wide preferences object, so that object must already exist when
        // this activity is created.
        streamUrl = RDSFMSolo.preferences.getString("settings_stream_url", streamUrl);
        // Must come after setContentView, since the binding looks views up in the inflated layout.
        // Must come before initUi, whose popup menu anchors on btMenu.
        ButterKnife.bind(this);

        // Created here so it exists before onResume calls bind on it.
        player = new RadioManager(getApplicationContext(), this);

        // Then restore state if we have one in bundle
        if (savedInstanceState != null) {
            // Only the flag is restored here; the player is handed the stream again in
            // onConnectionChanged once the service connects.
            playing = savedInstanceState.getBoolean("isPlay");
        }

        initUi();
        onUiReady();
    }

    @Override
    public void onDestroy() {
        // If player is null, a fresh manager is created so the unbind call below has a context and
        // connection to use.
        if(player == null)
            player = new RadioManager(this.getApplicationContext(),this);
        // Unbinds on the manager's own context, pairing with the bind done in onResume.
        player.context.unbindService(player.connection);
        if (RDSFMSolo.activity == this) RDSFMSolo.activity = null;
        super.onDestroy();
    }

    public void onUiReady() {
    }

    public void initUi() {
        buildOverflowMenu();
    }

    // Builds the popup menu with the social links and the about entry
    public void buildOverflowMenu() {
        // One popup instance is built here and kept by the click lambda at the end, which only
        // shows it.
        final PopupMenu popupMenu = new PopupMenu(this, this.btMenu);

        // Every entry uses group 1, with item id and order both running from 1 to 5. The findItem
        // calls below rely on those ids.
        popupMenu.getMenu().add(1,1,1,"Instagram");
        popupMenu.getMenu().add(1,2,2,"Facebook");
        popupMenu.getMenu().add(1,3,3,"YouTube");
        popupMenu.getMenu().add(1,4,4,"Twitter");
        popupMenu.getMenu().add(1,5,5,"Tentang Radio Kota");

        // Each listener returns false, leaving the click unconsumed so the menu's default handling
        // still runs.
        popupMenu.getMenu().findItem(1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                openInstagram("https://www.instagram.com/radiokota/");
                return false;
            }
        });

        popupMenu.getMenu().findItem(2).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                openFacebook();
                return false;
            }
        });

        popupMenu.getMenu().findItem(3).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                openYoutube("https://youtube.com/channel/UC0000000000000000000000");
                return false;
            }
        });

        popupMenu.getMenu().findItem(4).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                openTwitter("https://twitter.com/radiokota");
                return false;
            }
        });


        popupMenu.getMenu().findItem(5).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                showAboutDialog();
                return false;
            }
        });

        btMenu.setOnClickListener(view -> popupMenu.show());
    }

    // Updates the play and pause buttons from playback status events
    @Subscribe
    public void onEvent(String status) {
        // The switch only adds a toast for the error status; the loading case does nothing.
        switch(status) {
            case "PlaybackStatus_ERROR":
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show();
                break;

            case "PlaybackStatus_LOADING":
                break;
        }
        // Any status other than the playing one, including error and loading, shows play and hides
        // pause.
        if (status.equals("PlaybackStatus_PLAYING")) {
            btPlay.setVisibility(View.GONE);
            btPause.setVisibility(View.VISIBLE);
        }else{
            btPlay.setVisibility(View.VISIBLE);
            btPause.setVisibility(View.GONE);
        }
    }

    // Restores the stream when the service connects while playing
    @Override
    public void onConnectionChanged(boolean connected) {
        // Acts only when the connection is up and the playing flag is set; a disconnect or an idle
        // state leaves the buttons as they are. Example: after a rotation while playing, onCreate
        // restores playing as true, onResume binds, and this callback sets the stream again.
        if(connected && playing) {
            player.setStream(streamUrl);
            btPlay.setVisibility(View.GONE);
            btPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume; the matching unbind is in onDestroy.
        player.bind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so status events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putBoolean("isPlay", playing);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Click listeners for Activity-specific UI elements
    public void onClicked() {
        // The flag is set only after a non-empty URL is handed to the player; an empty URL leaves
        // both the player and the flag untouched.
        if(!TextUtils.isEmpty(streamUrl)) {
            player.play(streamUrl);
            playing = true;
        }
    }

    public void onClickedPause() {
        if(!TextUtils.isEmpty(streamUrl)) {
            player.play(streamUrl);
            playing = false;
        }
    }
    /**
     * Tapping the volume-off icon unmutes the player and swaps it for the volume-on icon.
     * onVolumeOn does the reverse, so after either call exactly one of the two icons is visible.
     */
    public void onVolumeOff() {
        player.unmute();
        btVolumeOff.setVisibility(View.GONE);
        btVolumeOn.setVisibility(View.VISIBLE);
    }
    public void onVolumeOn() {
        player.mute();
        btVolumeOff.setVisibility(View.VISIBLE);
        btVolumeOn.setVisibility(View.GONE);
    }
    public void openCallDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);

        Button callHp = layout.findViewById(R.id.bt_call_hp);
        Button callPstn = layout.findViewById(R.id.bt_call_pstn);
        Button smsHp = layout.findViewById(R.id.bt_sms_hp);
        Button wa = layout.findViewById(R.id.bt_wa);

        // Density converts dp to pixels: at density 2.0, the 19 dp sides become 38 px and the 14
        // dp side becomes 28 px.
        float d = getApplicationContext().getResources().getDisplayMetrics().density;

        // The four sizes are the left, top, right and bottom spacing around the custom view, in
        // pixels.
        builder.setView(layout, (int) (19 * d), (int) (19 * d), (int) (14 * d), (int) (19 * d));

        // Created before the listeners so each button can dismiss this same dialog after launching
        // its intent.
        final AlertDialog dialog = builder.create();

        callHp.setOnClickListener(view -> {
            callHp();
            dialog.dismiss();
        });
        callPstn.setOnClickListener(view -> {
            callPstn();
            dialog.dismiss();
        });
        smsHp.setOnClickListener(view -> {
            smsHp();
            dialog.dismiss();
        });
        wa.setOnClickListener(view -> {
            openWhatsapp();
            dialog.dismiss();
        });

        // Clears the window background so only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    public void openShareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Sends a fixed message with a store link; shareText sends arbitrary text the same way.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Assalamualaikum. Unduh aplikasi Radio Kota untuk mendengarkan radio streaming Radio Kota dengan nyaman.\n\nLink download: \n\nhttps://play.google.com/store/apps/details?id=com.example.radiokota\n\nBagikan juga ke sahabat tercinta anda yang lainnya.");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    public void openWebsite(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.radio-kota.example/"));
        startActivity(browserIntent);
    }
    public void openWebsiteAcara(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.radio-kota.example/"));
        startActivity(browserIntent);
    }
    /**
     * Goes through the generic openUrl path rather than pinning an app package.
     */
    public void openWhatsapp(){
        this.openUrl("https://api.whatsapp.com/send?phone=6280000000001");
    }

    public void showAboutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);

        // Tapping the logo opens the store listing while the dialog stays open.
        layout.findViewById(R.id.logo).setOnClickListener(view ->{
            this.openUrl("https://play.google.com/store/apps/details?id=com.example.radiokota");
        });

        float d = getApplicationContext().getResources().getDisplayMetrics().density;
        // Uses the same dp-to-pixel scaling as the call dialog, with 30 dp at top and bottom; at
        // density 3.0 that is 90 px.
        builder.setView(layout, (int) (19 * d), (int) (30 * d), (int) (14 * d), (int) (30 * d));

        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void callHp(){
        // ACTION_DIAL only fills in the dialer; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:080000000001"));
        startActivity(intent);
    }

    public void callPstn(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0270000000"));
        startActivity(intent);
    }

    public void openTwitter(String url){
        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // absent. The catch then retries the same URI without a package, so any handler, such as a
        // browser, can open it.
        likeIng.setPackage("com.twitter.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void openFacebook(){
        try {
            final PackageManager packageManager = this.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the app is not installed, which
            // sends control to the web page in the catch.
            final int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            String uri = "fb://page/radiokota";
            // Installed versions above this version code get the facewebmodal URI form; older ones
            // keep the page URI.
            if (versionCode > 3002850) {
                uri = "fb://facewebmodal/f?href=https://facebook.com/radiokota/";
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage("com.facebook.katana");
            this.startActivity(intent);
        }
        catch (PackageManager.NameNotFoundException e) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/radiokota/")));
        }
    }

    public void smsHp(){
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with an sms: URI opens a messaging app with the number filled in.
        sendIntent.setData(Uri.parse("sms:080000000001"));
        startActivity(sendIntent);
    }


    public void openYoutube(String url){
        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Same pinned-package attempt and unpinned fallback as openTwitter.
        likeIng.setPackage("com.google.android.youtube");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public void openInstagram(String url){
        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Same pinned-package attempt and unpinned fallback as openTwitter.
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
    public void openUrl(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public void shareText(String text){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void switchPower(){
        // Power off grays the screen, stops playback and disables the controls. Power on restores
        // color, plays again if the playing flag is still set, and re-enables the controls.
        if(powerOn){
            //power disable
            applyGrayscale();
            powerOn = false;
            // Stopping and disabling happen only with a non-empty URL; with an empty one the
            // screen is grayed but the buttons stay enabled.
            if(!TextUtils.isEmpty(streamUrl)) {
                player.stop();
                btVolumeOff.setEnabled(false);
                btVolumeOn.setEnabled(false);
                btPlay.setEnabled(false);
                btCall.setEnabled(false);
                btWhatsapp.setEnabled(false);
                btShare.setEnabled(false);
                btWebsite.setEnabled(false);
            }
        }else {
            //power enable
            removeGrayscale();
            powerOn = true;
            // playing is not cleared on power off, so it still records whether sound was on. When
            // it is set but the URL is empty, the method returns here, before the buttons are
            // re-enabled.
            if(playing) {
                if(TextUtils.isEmpty(streamUrl)) {
                    return;
                }
                player.play(streamUrl);
                playing = true;
            }
            btVolumeOff.setEnabled(true);
            btVolumeOn.setEnabled(true);
            btPlay.setEnabled(true);
            btCall.setEnabled(true);
            btWhatsapp.setEnabled(true);
            btShare.setEnabled(true);
            btWebsite.setEnabled(true);
        }
    }

    public void applyGrayscale() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0.1 keeps a tenth of the color, so the whole view tree renders almost gray.
        matrix.setSaturation(0.1f);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        // A hardware layer with a color-filtered paint applies the filter to the root and all its
        // children in one pass.
        root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
    public void removeGrayscale() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 1 is the identity matrix, so colors return to normal while the layer stays in
        // place.
        matrix.setSaturation(1);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}

package com.jallavan.rdsfmsolo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Application;

import app.channels.NotificationChannelHelper;

/**
 * Classe principale di gestione dell'app RDSFMSolo
 */
public class RDSFMSolo extends Application {

    /**
     * Application context, set in onCreate. It lives as long as the process, so holding it
     * statically does not keep an activity alive.
     */
    public static Context  context;
    /**
     * Null until onCreate runs. It opens the same file as the default shared preferences: package
     * name plus "_preferences".
     */
    public static SharedPreferences preferences;



    //**********************
    //  gestione activity
    //**********************
    public static AppCompatActivity activity;




    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }



    @Override
    public void onCreate() {
        super.onCreate();

        //impostazione dell'app a livello applicativo
        RDSFMSolo.context = getApplicationContext();

        //impostazione della preferenza
        RDSFMSolo.preferences = RDSFMSolo.context.getSharedPreferences(RDSFMSolo.context.getPackageName() + "_preferences", MODE_PRIVATE);

        //legge se il dispositivo è un tablet (valore non utilizzato)
        getResources().getBoolean(R.bool.isTablet);

        //crea i canali di notifica
        NotificationChannelHelper helper = new NotificationChannelHelper(this);
        helper.createChannels();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String language	= RDSFMSolo.preferences.getString("settings_language", "");
    }




}

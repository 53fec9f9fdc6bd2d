/*
 * Application subclass that starts the OneSignal SDK at launch, installs multidex before that, and
 * keeps two integer settings, font and night, in the private preferences file "lastposition". The
 * constructor sets the static instance, so getAppInstance returns null until the framework creates
 * the application. Each getter and saver reopens that file and overwrites the shared field.
 */
package com.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;

public class ApplicationContextHolder  extends Application {

    public static ApplicationContextHolder instance;
    public SharedPreferences LastPositionHolder;
    public static ApplicationContextHolder getAppInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .init();
    }
    public ApplicationContextHolder() {
        instance = this;
    }
    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can load when onCreate starts
        // the SDK.
        MultiDex.install(this);
    }
    public  void saveFont(int value) {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        SharedPreferences.Editor editor=LastPositionHolder.edit();
        editor.putInt("font",value);
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }
    public  int getFont() {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        int value=0;
        if (LastPositionHolder!=null) {
            // Returns 0 when no font was ever saved, the same as a saved 0.
            value=LastPositionHolder.getInt("font",0);
        }
        return value;
    }
    public void saveNight(int value) {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        SharedPreferences.Editor editor=LastPositionHolder.edit();
        editor.putInt("night",value);
        editor.commit();
    }
    public int getNight() {
        LastPositionHolder = getSharedPreferences("lastposition", MODE_PRIVATE);
        int value=0;
        if (LastPositionHolder!=null) {
            value=LastPositionHolder.getInt("night",0);
        }
        return value;
    }

}

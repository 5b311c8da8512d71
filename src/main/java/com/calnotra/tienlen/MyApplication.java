/*
 * Initializes the Mobile Ads SDK when the app process starts and hands out one lazily built
 * Analytics tracker.
 */
package com.calnotra.tienlen;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
    }

    /**
     * Synchronized so that two concurrent first calls cannot each build a tracker; every later
     * call returns the cached one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }
}

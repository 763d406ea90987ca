/*
 * At startup it gives RealmHelper the application context, before any activity runs. It also
 * creates the analytics tracker lazily, on first request, from the tracking id string resource.
 */
package com.drarolix.sgbus;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application as the Realm context, so the context lives as long as the process.
        RealmHelper.initInstance().setRealmContext(this);
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            // Because the method is synchronized, concurrent first calls still create only one
            // tracker, and every later call returns that same one.
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        return mTracker;
    }
}

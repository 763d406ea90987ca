/*
 * Registers one listener with every enabled provider, GPS first and then network, and starts from
 * the newest last-known fix among them. Each update that arrives through onLocationChanged
 * replaces that fix. Callers check canGetLocation, then read the coordinates, and call
 * stopUsingGPS when they are done so the listener is removed. If no provider is enabled,
 * showSettingsAlert offers to open the system location settings. Both the coordinate getters and
 * the dialog depend on state that the constructor sets, so build the tracker before calling
 * either.
 */
package com.drarolix.sgbus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

/**
 * Gives the user's location from the GPS or the network provider, whichever is enabled.
 */
public class GPSTracker implements LocationListener {

    /**
     * 1000 * 60 ms, so a provider is asked for updates no more than once a minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    /**
     * Given to requestLocationUpdates as its minimum distance, which that call treats as metres.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context context;
    private final LocationManager locationManager;
    /**
     * True as soon as any provider is enabled, and set before the permission check, so it shows
     * whether a provider is on, not whether a fix was obtained.
     */
    private boolean canGetLocation;
    /**
     * Null until a last-known fix is found or the first update arrives.
     */
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                canGetLocation = true;
                try {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Location lastKnown = locationManager.getLastKnownLocation(provider);
                    // Keeps whichever provider's fix is newer. For example, a GPS fix timed 1000
                    // followed by a network fix timed 2000 leaves the network fix in place.
                    if (lastKnown != null && (location == null || lastKnown.getTime() > location.getTime())) {
                        location = lastKnown;
                    }
                } catch (SecurityException e) {
                    // A denied permission skips only this provider; the loop goes on to the next
                    // one.
                    Log.v("GPSTracker", "no location permission for " + provider);
                }
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // Returns 0 when there is no fix yet, as does getLongitude.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /* Stop the location updates that this tracker asked for. */
    public void stopUsingGPS() {
        // Removes this listener from every provider it was registered with, so onLocationChanged
        // stops being called.
        locationManager.removeUpdates(this);
    }

    /* Ask the user to turn on location in Settings. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen where location sources are turned on.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Replaces the stored fix with every update, whatever its provider or time.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

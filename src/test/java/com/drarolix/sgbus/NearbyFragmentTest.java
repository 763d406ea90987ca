/*
 * Robolectric tests of the Nearby tab that set providers and fixes on the shadow LocationManager
 * before the activity is built. With a GPS fix, stops are listed nearest first with their
 * distances, and the tapped one opens. Leaving the tab and coming back keeps a single update
 * listener, which is removed when the activity is destroyed. With both providers off, the tab
 * shows a caption and an alert that leads to location settings.
 */
package com.drarolix.sgbus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.drarolix.sgbus.MainActivityTest.text;
import static com.drarolix.sgbus.TestSupport.idle;
import static com.drarolix.sgbus.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /**
     * Set up before each activity is built, so the tracker created for the Nearby tab sees these
     * providers and fixes.
     */
    private final ShadowLocationManager locationManager = shadowOf((LocationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    @Test
    public void listsTheStopsAroundTheLocationNearestFirstAndOpensTheTappedOne() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2975);
        here.setLongitude(103.8545);
        // The tracker picks the newest last-known fix by its time, so this fix is stamped with the
        // current time.
        here.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<MainActivity> controller = selectNearbyTab();
        MainActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.nearbyBusListView);
        assertEquals(View.VISIBLE, list.getVisibility());

        List<String> codes = new ArrayList<>();
        double previous = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            codes.add(text(row, R.id.tvBusStopNo));
            String distance = text(row, R.id.tvDistance);
            // The distance has two decimal places followed by " km".
            assertTrue(distance, distance.matches("\\d+\\.\\d\\d km"));
            double km = Double.parseDouble(distance.replace(" km", ""));
            // Each distance must be at least the one before it, so the rows run nearest first.
            assertTrue(km >= previous);
            previous = km;
        }
        // Only five of the twelve stops are listed, in this exact order.
        assertEquals(Arrays.asList("01029", "01039", "01013", "01019", "01012"), codes);

        row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01029", GlobalInstance.initInstance().getGlobalBusStop().getBusStopCode());

        selectTab(activity, 2);
        selectTab(activity, 1);
        // Going to another tab and back must leave exactly one GPS listener, and destroying the
        // activity must remove it.
        assertEquals(1, locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        controller.destroy();
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void withLocationOffSaysSoAndOffersTheSettings() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off, the tracker reports that it cannot get a location.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        MainActivity activity = selectNearbyTab().get();
        // The caption is looked up in the list's parent view.
        TextView caption = (TextView) ((View) activity.findViewById(R.id.nearbyBusListView).getParent())
                .findViewById(R.id.captionText);
        assertEquals("GPS is not enabled. Nearby feature is disabled.", caption.getText().toString());

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The positive button opens the system location settings screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private static ActivityController<MainActivity> selectNearbyTab() {
        TestSupport.grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab(controller.get(), 1);
        return controller;
    }

    /**
     * idle() lets the tab change and the fragment work finish before assertions run.
     */
    private static void selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
    }
}

/*
 * Robolectric tests of the main screen. They cover the three tabs, loading stops and services into
 * Realm without duplicates, the Bus Stop list and its search, search after the activity is
 * recreated, each menu item's Intent and dialog, and the analytics hits recorded. The helpers
 * selectBusStopTab and text are also used by the other screen tests. Location permission is
 * granted before each test.
 */
package com.drarolix.sgbus;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.drarolix.sgbus.TestSupport.idle;
import static com.drarolix.sgbus.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void grantLocation() {
        TestSupport.grantLocation();
    }

    @Test
    public void startShowsTabsLoadsTheAssetsOnceAndSendsTheHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Tabs appear in this order: Favourites at 0, Nearby at 1, Bus Stop at 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Favourites", tabs.getTabAt(0).getText());
        assertEquals("Nearby", tabs.getTabAt(1).getText());
        assertEquals("Bus Stop", tabs.getTabAt(2).getText());

        RealmHelper realmHelper = RealmHelper.initInstance();
        // The bundled data give 12 stops and 5 services.
        assertEquals(12, realmHelper.getBusCount());
        assertEquals(5, realmHelper.getAllBusServiceData().size());
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second launch leaves both counts the same, so the data are not loaded twice.
        assertEquals(12, realmHelper.getBusCount());
        assertEquals(5, realmHelper.getAllBusServiceData().size());

        Tracker tracker = ((MyApplication) activity.getApplication()).getDefaultTracker();
        Map<String, String> hit = tracker.getHits().get(0);
        // "&t" is the hit type and "&cd" is the screen name, and the home screen view is the first
        // hit recorded.
        assertEquals("screenview", hit.get("&t"));
        assertEquals("SG Bus~Home", hit.get("&cd"));
    }

    @Test
    public void busStopTabListsEveryStopAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = selectBusStopTab(activity);

        assertEquals(12, list.getAdapter().getCount());
        View first = row(list, 0);
        // The row shows the code, the road and the description in separate views.
        assertEquals("01012", text(first, R.id.tvBusStopNo));
        assertEquals("Victoria St", text(first, R.id.tvRoadName));
        assertEquals("Hotel Grand Pacific", text(first, R.id.tvLandmark));

        // Row 5 is stop 09022. Tapping it stores the stop in GlobalInstance and starts
        // BusDetailActivity.
        row(list, 5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("09022", GlobalInstance.initInstance().getGlobalBusStop().getBusStopCode());
    }

    @Test
    public void searchKeepsTheStopsWhoseCodeDescriptionOrRoadHoldsTheText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        SearchView search = (SearchView) activity.findViewById(R.id.searchView);

        // Uppercase "ORCHARD" matches four stops, so matching ignores case. "cube" matches a
        // description, "5200" matches part of code 52009, and an empty query brings back all 12
        // stops.
        search.setQuery("ORCHARD", false);
        ListView list = (ListView) activity.findViewById(R.id.busListView);
        assertEquals(new TreeSet<>(Arrays.asList("09022", "09023", "09038", "09047")), codes(list));
        search.setQuery("cube", false);
        assertEquals(new TreeSet<>(Arrays.asList("01039")), codes(list));
        search.setQuery("5200", false);
        assertEquals(new TreeSet<>(Arrays.asList("52009")), codes(list));
        search.setQuery("", false);
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void searchStillReachesTheTabsAfterTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectBusStopTab(controller.get());
        // Recreation destroys the activity and builds a new one, and search must then reach the
        // new tab's list.
        controller.recreate();
        ListView list = selectBusStopTab(controller.get());
        ((SearchView) controller.get().findViewById(R.id.searchView)).setQuery("cube", false);
        assertEquals(new TreeSet<>(Arrays.asList("01039")), codes(list));
    }

    @Test
    public void menuItemsDoTheirJobsAndSendTheirEvents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tracker tracker = ((MyApplication) activity.getApplication()).getDefaultTracker();

        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(feedback.isShowing());
        assertEquals("Suggestion", feedback.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Report a bug", feedback.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        feedback.dismiss();

        shadowOf(activity).clickMenuItem(R.id.action_about);
        // Each link item starts an ACTION_VIEW Intent for its URL string resource. viewed() takes
        // the next started Intent, so the order of clicks matters.
        assertEquals(activity.getString(R.string.appListURL), viewed(activity));

        shadowOf(activity).clickMenuItem(R.id.action_facebook);
        assertEquals(activity.getString(R.string.fbURL), viewed(activity));

        shadowOf(activity).clickMenuItem(R.id.action_twitter);
        assertEquals(activity.getString(R.string.twitterURL), viewed(activity));

        shadowOf(activity).clickMenuItem(R.id.action_rate);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate SG Bus", shadowOf(rate).getTitle().toString());
        // idle() runs the click before the next started Intent is read.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.drarolix.sgbus", viewed(activity));

        List<String> actions = new ArrayList<>();
        for (Map<String, String> hit : tracker.getHits()) {
            if ("event".equals(hit.get("&t"))) {
                actions.add(hit.get("&ea"));
            }
        }
        // containsAll ignores the order of the events and any extra ones.
        assertTrue(actions.containsAll(Arrays.asList("Feedback", "Step Up Apps", "Facebook", "Twitter", "Rate App")));
    }

    @Test
    public void facebookOpensTheAppPageWhenAnAppHandlesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent fbApp = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("fb://page/Sample-Page-100000000000000"));
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.facebook.katana";
        info.activityInfo.name = "Page";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(fbApp, info);

        shadowOf(activity).clickMenuItem(R.id.action_facebook);
        assertEquals("fb://page/Sample-Page-100000000000000", viewed(activity));
    }

    /**
     * Selects the Bus Stop tab, idles so the fragment is attached, and checks that its list has an
     * adapter.
     */
    static ListView selectBusStopTab(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.busListView);
        assertNotNull(list.getAdapter());
        return list;
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call sees the next one in
     * order.
     */
    private static String viewed(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * A TreeSet makes the comparison ignore row order and duplicates.
     */
    private static TreeSet<String> codes(ListView list) {
        TreeSet<String> codes = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.add(text(row(list, i), R.id.tvBusStopNo));
        }
        return codes;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of the stop detail screen. Setup calls TestSupport.useDataMall, builds
 * MainActivity, taps the first row of the Bus Stop tab and keeps the Intent that tap started, so
 * every test opens the same stop, 01012. The tests check the per-service arrival rows, their load
 * colours and wheelchair icons, tap-to-refresh, the favourite toggle stored in Realm, and that a
 * refresh after a failed one still reloads.
 */
package com.drarolix.sgbus;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drarolix.sgbus.MainActivityTest.selectBusStopTab;
import static com.drarolix.sgbus.MainActivityTest.text;
import static com.drarolix.sgbus.TestSupport.row;
import static com.drarolix.sgbus.TestSupport.tapWhileDataMallFails;
import static com.drarolix.sgbus.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusDetailActivityTest {

    /**
     * Replayed by open(), so each call builds a fresh BusDetailActivity for the same stop.
     */
    private Intent openStop;

    @Before
    public void tapStop01012() throws Exception {
        TestSupport.useDataMall();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 of the stop list is stop 01012.
        row(selectBusStopTab(main), 0).performClick();
        openStop = shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsEachServiceWithItsNextBusesLoadsAndWheelchairs() {
        BusDetailActivity activity = open();
        assertEquals("01012", activity.getTitle().toString());
        assertEquals("Victoria St / Hotel Grand Pacific", ((TextView) activity.findViewById(R.id.address)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.detailListView);
        // This stop has three services: row 0 is 7, row 1 is 14 and row 2 is 36.
        assertEquals(3, list.getAdapter().getCount());

        View bus7 = row(list, 0);
        assertEquals("7", text(bus7, R.id.textViewBusNumber));
        // The first bus shows "Arr" rather than a number of minutes, and each slot's text colour
        // shows how full that bus is.
        assertBus(bus7, R.id.textViewNextBus1, "Arr", R.color.seat_available);
        assertBus(bus7, R.id.textViewNextBus2, "8", R.color.standing_available);
        assertBus(bus7, R.id.textViewNextBus3, "15", R.color.limited_standing);
        assertEquals(View.VISIBLE, bus7.findViewById(R.id.imageViewWheelChairAvailable1).getVisibility());
        // Only the second bus of service 7 has no wheelchair icon.
        assertEquals(View.GONE, bus7.findViewById(R.id.imageViewWheelChairAvailable2).getVisibility());
        assertEquals(View.VISIBLE, bus7.findViewById(R.id.imageViewWheelChairAvailable3).getVisibility());

        View bus36 = row(list, 2);
        assertEquals("36", text(bus36, R.id.textViewBusNumber));
        assertBus(bus36, R.id.textViewNextBus1, "5", R.color.limited_standing);
        // Service 36 lists a single bus, so its second slot is empty and has no icon.
        assertEquals("", text(bus36, R.id.textViewNextBus2));
        assertEquals(View.GONE, bus36.findViewById(R.id.imageViewWheelChairAvailable2).getVisibility());

        // A refresh installs a new adapter, so seeing a different adapter object proves the reload
        // finished.
        Object before = list.getAdapter();
        bus36.performClick();
        assertEquals("Refreshing data", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> list.getAdapter() != before);
    }

    @Test
    public void favouriteButtonAddsThenRemovesThePairAndReopeningShowsIt() {
        BusDetailActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.detailListView);
        Button button = (Button) row(list, 1).findViewById(R.id.btnAddFavourite);
        // getCreatedFromResId shows which drawable resource the background was built from; it
        // starts as fav_off.
        assertEquals(R.mipmap.fav_off, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.fav_on, shadowOf(button.getBackground()).getCreatedFromResId());
        assertTrue(RealmHelper.initInstance().checkFavouriteAvailable("01012", "14"));
        // A new activity for the same stop reads the favourite back from Realm and shows fav_on.
        Button reopened = (Button) row((ListView) open().findViewById(R.id.detailListView), 1).findViewById(R.id.btnAddFavourite);
        assertEquals(R.mipmap.fav_on, shadowOf(reopened.getBackground()).getCreatedFromResId());

        // A second click on the same button turns the favourite off.
        button.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.fav_off, shadowOf(button.getBackground()).getCreatedFromResId());
        assertFalse(RealmHelper.initInstance().checkFavouriteAvailable("01012", "14"));
    }

    @Test
    public void aTapAfterAFailedRefreshLoadsAgain() throws Exception {
        ListView list = (ListView) open().findViewById(R.id.detailListView);
        // The first tap is made while the data source fails. The next tap must still replace the
        // adapter, showing that a failure does not stop later refreshes.
        tapWhileDataMallFails(() -> row(list, 0).performClick());
        Object before = list.getAdapter();
        row(list, 0).performClick();
        waitUntil(() -> list.getAdapter() != before);
    }

    /**
     * The list gets its adapter only after the arrivals load, so the helper waits for it before
     * returning.
     */
    private BusDetailActivity open() {
        BusDetailActivity activity = Robolectric.buildActivity(BusDetailActivity.class, openStop).setup().get();
        waitUntil(() -> ((ListView) activity.findViewById(R.id.detailListView)).getAdapter() != null);
        return activity;
    }

    /**
     * Checks the text and compares the text colour with the colour resource resolved through the
     * row's resources.
     */
    private static void assertBus(View row, int id, String minutes, int colour) {
        TextView textView = (TextView) row.findViewById(id);
        assertEquals(minutes, textView.getText().toString());
        assertEquals(row.getResources().getColor(colour), textView.getCurrentTextColor());
    }
}

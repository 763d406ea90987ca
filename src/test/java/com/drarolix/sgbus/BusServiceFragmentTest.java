/*
 * Robolectric tests of the Favourites tab, starting from two favourites stored in Realm. The tests
 * check the arrival times and stop addresses shown, refreshing a tapped row, removing a favourite,
 * search filtering, the toast shown when the server fails, and a refresh after a failed one.
 * Helpers add favourites, wait for a given number of rows and find a row by its bus number, so the
 * tests do not depend on row order.
 */
package com.drarolix.sgbus;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.drarolix.sgbus.MainActivityTest.text;
import static com.drarolix.sgbus.TestSupport.closedPort;
import static com.drarolix.sgbus.TestSupport.proxyTo;
import static com.drarolix.sgbus.TestSupport.row;
import static com.drarolix.sgbus.TestSupport.tapWhileDataMallFails;
import static com.drarolix.sgbus.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BusServiceFragmentTest {

    @Before
    public void twoFavourites() throws Exception {
        TestSupport.useDataMall();
        // The first activity build fills Realm with the stops that favourite() searches.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The two favourites sit on different stops, which lets the search test tell them apart.
        favourite("01012", "7");
        favourite("09022", "14");
    }

    @Test
    public void listsFavouritesWithTimesRefreshesATappedRowAndRemovesOne() {
        ListView list = favouritesList(2);
        View bus7 = rowFor(list, "7");
        assertEquals("Arr", text(bus7, R.id.textViewNextBus1));
        assertEquals("8", text(bus7, R.id.textViewNextBus2));
        assertEquals("Victoria St / Hotel Grand Pacific", text(bus7, R.id.address));
        assertEquals("Orchard Rd / Lucky Plaza", text(rowFor(list, "14"), R.id.address));

        // Reads the adapter's own row list so that Service objects can be compared by identity.
        List<BusServiceFragment.ExtendedFavourites> rows = ((BusServiceFragment.CustomAdapter) list.getAdapter()).extendedFavouritesAdapterList;
        Service before = rows.get(0).service;
        row(list, 0).performClick();
        assertEquals("Refreshing data", ShadowToast.getTextOfLatestToast());
        // A refresh puts a new Service object into the tapped row but keeps the same service
        // number.
        waitUntil(() -> rows.get(0).service != before);
        assertEquals(before.getServiceNo(), rows.get(0).service.getServiceNo());

        rowFor(list, "7").findViewById(R.id.btnAddFavourite).performClick();
        assertEquals("Removed bus from favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(RealmHelper.initInstance().checkFavouriteAvailable("01012", "7"));
        // Checked straight after the click: the ListView's count must already match its adapter,
        // before the reload ends.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // After the reload only service 14 remains.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("14", text(row(list, 0), R.id.textViewBusNumber));
    }

    @Test
    public void searchReloadsOnlyTheFavouritesThatHoldTheText() {
        ListView list = favouritesList(2);
        SearchView search = (SearchView) list.getRootView().findViewById(R.id.searchView);
        // Lowercase "orchard" matches 09022's "Orchard Rd / Lucky Plaza", and later "hotel"
        // matches 01012's "Hotel Grand Pacific". Passing false changes the text without submitting
        // it.
        search.setQuery("orchard", false);
        assertEquals(list.getAdapter().getCount(), list.getCount());
        waitUntil(() -> list.getAdapter().getCount() == 1 && "14".equals(text(row(list, 0), R.id.textViewBusNumber)));
        search.setQuery("hotel", false);
        waitUntil(() -> list.getAdapter().getCount() == 1 && "7".equals(text(row(list, 0), R.id.textViewBusNumber)));
    }

    @Test
    public void serverFailureSaysSo() throws Exception {
        // proxyTo returns the earlier target as a string. The finally block parses it and points
        // back there, so later tests reach the working server.
        String dataMall = proxyTo(closedPort());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The toast appears once the request to the closed port fails.
            waitUntil(() -> "Server error. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            proxyTo(Integer.parseInt(dataMall));
        }
    }

    @Test
    public void aTapAfterAFailedRefreshRefreshesAgain() throws Exception {
        ListView list = favouritesList(2);
        // Same as the detail-screen test: after a failed refresh, the next tap must still put in a
        // new Service.
        tapWhileDataMallFails(() -> row(list, 0).performClick());
        List<BusServiceFragment.ExtendedFavourites> rows = ((BusServiceFragment.CustomAdapter) list.getAdapter()).extendedFavouritesAdapterList;
        Service before = rows.get(0).service;
        row(list, 0).performClick();
        waitUntil(() -> rows.get(0).service != before);
    }

    /**
     * Stores a favourite using a Service that holds only its number, with empty strings and 0 for
     * the other arguments. If no stop has the code, nothing is stored.
     */
    private static void favourite(String busStopCode, String serviceNo) {
        RealmHelper realmHelper = RealmHelper.initInstance();
        Service service = new Service();
        service.setServiceNo(serviceNo);
        for (BusStop busStop : realmHelper.getAllData()) {
            if (busStop.getBusStopCode().equals(busStopCode)) {
                realmHelper.updateFavouriteBus(service, new BusStopObject(busStop), "", "", 0);
            }
        }
    }

    /**
     * Builds a new MainActivity and waits until its favourites list has exactly count rows.
     */
    private static ListView favouritesList(int count) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.busServiceListView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Throws AssertionError if no row shows the bus number.
     */
    private static View rowFor(ListView list, String serviceNo) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (serviceNo.equals(text(row(list, i), R.id.textViewBusNumber))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row for " + serviceNo);
    }
}

/*
 * Tests RealmHelper on Realm under Robolectric. It covers loading the stop and service assets into
 * the default realm, searching stops, services and favourites, the nearby box, toggling
 * favourites, and migrating from schema version 0 to 2. Every test first installs a default
 * configuration that names RealmHelper as its migration, and then calls RealmHelper, which works
 * on that realm.
 */
package com.drarolix.sgbus;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.BusServiceRealmProxy;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance of this class for each test, so initInstance runs once per test.
     */
    private final RealmHelper realmHelper = RealmHelper.initInstance();

    @Before
    public void configure() {
        // Runs before each test, so the helper's realm calls use schema version 2 with this helper
        // as its migration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(2).migration(realmHelper).build());
    }

    @Test
    public void loadsEveryStopAndServiceOfTheAssets() {
        realmHelper.loadBusDataFromFile(context);
        realmHelper.loadBusServiceDataFromFile(context);

        List<BusStop> stops = realmHelper.getAllData();
        // The stop asset holds 12 stops, read in file order.
        assertEquals(12, stops.size());
        BusStop first = stops.get(0);
        assertEquals("01012", first.getBusStopCode());
        assertEquals("Victoria St", first.getRoadName());
        assertEquals("Hotel Grand Pacific", first.getDescription());
        assertEquals(1.29684825487647, first.getLatitude(), 0);
        assertEquals(103.85253591654006, first.getLongitude(), 0);
        // The index of a stop is its position in the list: the twelfth stop has 11.
        assertEquals(11, stops.get(11).getIndex());

        List<BusService> services = realmHelper.getAllBusServiceData();
        assertEquals(5, services.size());
        BusService service = services.get(2);
        // The service comes back as its generated proxy, so it is stored in a table and read
        // through that proxy rather than kept as a plain object.
        assertTrue(service instanceof BusServiceRealmProxy);
        assertEquals("36", service.getServiceNo());
        assertEquals("SBST", service.getOperator());
        assertEquals("1", service.getDirection());
        assertEquals("TRUNK", service.getCategory());
        assertEquals("95129", service.getOriginCode());
        assertEquals("95129", service.getDestinationCode());
        assertEquals("07-10", service.getAmPeakFreq());
        assertEquals("08-12", service.getAmOffPeakFreq());
        assertEquals("08-11", service.getPmPeakFreq());
        assertEquals("10-12", service.getPmOffPeakFreq());
        assertEquals("Orchard Rd", service.getLoopDesc());
        assertEquals(2, service.getIndex());
    }

    @Test
    public void searchesStopsByCodeDescriptionOrRoadInAnyCase() {
        realmHelper.loadBusDataFromFile(context);
        // Empty text matches every stop.
        assertEquals(12, search("").size());
        // Lower-case "victoria" finds "Victoria St" stops, so matching ignores case.
        assertEquals(new TreeSet<>(Arrays.asList("01012", "01013", "01019")), codes(search("victoria")));
        assertEquals(new TreeSet<>(Arrays.asList("52071")), codes(search("TOA PAYOH S")));
        // Compared as a list rather than a set, so the order of the results is checked as well.
        assertEquals(Arrays.asList("52009", "52071", "52189"), Arrays.asList(search("toa payoh").stream().map(BusStop::getBusStopCode).toArray()));
        // "010" finds the five stops whose codes contain it.
        assertEquals(new TreeSet<>(Arrays.asList("01012", "01013", "01019", "01029", "01039")), codes(search("010")));
        assertTrue(search("nowhere").isEmpty());
    }

    @Test
    public void searchesServicesByAnyOfTheFields() {
        realmHelper.loadBusServiceDataFromFile(context);
        // The three field names come first, then the text; "Orchard" appears only as the loop
        // description of service 36.
        List<BusService> found = realmHelper.searchBusService("serviceNo", "operator", "loopDesc", "Orchard");
        assertEquals(1, found.size());
        assertEquals("36", found.get(0).getServiceNo());
    }

    @Test
    public void nearbyKeepsOnlyTheStopsInsideTheBox() {
        realmHelper.loadBusDataFromFile(context);
        // Around (1.3040, 103.8330) four stops fall inside the box.
        assertEquals(new TreeSet<>(Arrays.asList("09022", "09023", "09038", "09047")),
                codes(realmHelper.getNearByData(1.3040, 103.8330)));
        // Moving 0.008 east leaves 09038 outside the box, so an edge lies between the two points.
        assertEquals(new TreeSet<>(Arrays.asList("09022", "09023", "09047")),
                codes(realmHelper.getNearByData(1.3040, 103.8410)));
        assertTrue(realmHelper.getNearByData(1.35, 103.90).isEmpty());
    }

    @Test
    public void favouriteTogglesAndIsFoundBySearch() {
        realmHelper.loadBusDataFromFile(context);
        BusStopObject hotel = new BusStopObject(realmHelper.getAllData().get(0));
        Service bus7 = new Service();
        bus7.setServiceNo("7");

        // The form that takes objects: a Service and a BusStopObject, with empty code strings. It
        // returns true when the favourite is added.
        assertTrue(realmHelper.updateFavouriteBus(bus7, hotel, "", "", 0));
        assertTrue(realmHelper.checkFavouriteAvailable("01012", "7"));
        assertFalse(realmHelper.checkFavouriteAvailable("01013", "7"));
        // "GRAND" matches the description "Hotel Grand Pacific" whatever the case.
        assertEquals(1, realmHelper.searchFavouriteBusService("busStopCode", "roadName", "description", "busNo", "GRAND").size());
        assertTrue(realmHelper.searchFavouriteBusService("busStopCode", "roadName", "description", "busNo", "orchard").isEmpty());
        assertEquals(1, realmHelper.searchFavouriteBusService("busStopCode", "roadName", "description", "busNo", "").size());

        // The other form: null objects, with the stop code and bus number given as strings.
        assertTrue(realmHelper.updateFavouriteBus(null, null, "01013", "14", 0));
        assertTrue(realmHelper.checkFavouriteAvailable("01013", "14"));
        // A call for a pair that is already a favourite removes it and returns false.
        assertFalse(realmHelper.updateFavouriteBus(null, null, "01013", "14", 0));
        assertFalse(realmHelper.updateFavouriteBus(null, null, "01012", "7", 0));
        assertFalse(realmHelper.checkFavouriteAvailable("01012", "7"));
        // Both favourites were toggled off, so none remain.
        assertTrue(realmHelper.getAllFavouritBusServiceData().isEmpty());
    }

    @Test
    public void migrateTurnsVersionZeroStringCoordinatesIntoDoubles() {
        // Opened with a fresh configuration, not the default one, to build the version-0 shape by
        // hand.
        DynamicRealm realm = DynamicRealm.getInstance(new RealmConfiguration.Builder().build());
        realm.getSchema().create("BusStop")
                .addField("busStopCode", String.class)
                .addField("latitude", String.class)
                .addField("longitude", String.class);
        DynamicRealmObject stop = realm.createObject("BusStop");
        stop.setString("busStopCode", "01012");
        stop.setString("latitude", "1.29684825487647");
        stop.setString("longitude", "103.85253591654006");

        // Migrating from version 0 to 2 rewrites the string coordinates of the same row as
        // doubles.
        realmHelper.migrate(realm, 0, 2);

        // A delta of 0 requires the parsed value to be exact.
        assertEquals(1.29684825487647, stop.getDouble("latitude"), 0);
        assertEquals(103.85253591654006, stop.getDouble("longitude"), 0);
    }

    private List<BusStop> search(String text) {
        return realmHelper.searchBusStop("busStopCode", "roadName", "description", text);
    }

    /**
     * A TreeSet makes these comparisons ignore order and duplicates.
     */
    private static TreeSet<String> codes(List<BusStop> stops) {
        TreeSet<String> codes = new TreeSet<>();
        for (BusStop stop : stops) {
            codes.add(stop.getBusStopCode());
        }
        return codes;
    }
}

/*
 * Stores and queries the app's bus stop, bus service and favourite data in the default Realm.
 * Realm.init, through setRealmContext, has to run before any method that calls getDefaultRealm,
 * and every query method opens the default instance itself rather than keeping one. The two
 * loaders fill BusStop and BusService from JSON assets, each inside one write transaction. The
 * search methods then filter those rows, while updateFavouriteBus toggles the FavouriteBus rows
 * that checkFavouriteAvailable tests for. The migrate callback converts schema version 0 stop
 * coordinates from text to numbers.
 */
package com.drarolix.sgbus;

import android.content.Context;
import android.util.Log;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the Realm migration and as a lazily created shared helper; its only state is the
 * singleton reference.
 */
public class RealmHelper implements RealmMigration {

    private static RealmHelper instance;

    /**
     * Realm calls this when the stored schema version is lower than the configured one; only the
     * step from version 0 is handled, so a file at any other old version passes through unchanged.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        Log.v("Realm migration", "Migration of db");
        // The double columns are added under temporary names while the string columns still hold
        // the data, and the string columns are dropped before the renames so that the names
        // latitude and longitude are free again.
        if (oldVersion == 0) {
            // Convert the string latitude/longitude columns of BusStop into doubles
            schema
                    .get("BusStop")
                    .addField("tmp_latitude", double.class, FieldAttribute.REQUIRED)
                    .addField("tmp_longitude", double.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Double.parseDouble turns "1.2966" into 1.2966, but it throws
                            // NumberFormatException on text that is not a number and
                            // NullPointerException on null, so any such stored value makes the
                            // migration fail.
                            String latitude = obj.getString("latitude");
                            Log.v("RealmHelper", "latitude  "+latitude);
                            obj.setDouble("tmp_latitude", Double.parseDouble(latitude));
                            String longitude = obj.getString("longitude");
                            Log.v("RealmHelper", "longitude  "+longitude);
                            obj.setDouble("tmp_longitude", Double.parseDouble(longitude));
                        }
                    })
                    .removeField("latitude")
                    .removeField("longitude")
                    .renameField("tmp_latitude", "latitude")
                    .renameField("tmp_longitude", "longitude");

            oldVersion++;
        }
    }

    // Provide a public method to access the singleton instance
    public static RealmHelper initInstance() {
        // The first call creates the helper and every later call returns that same object.
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    public void setRealmContext(Context context) {
        // Realm.init must run once before getDefaultInstance is used, so this has to be called
        // before any method that reads or writes data.
        Realm.init(context);
    }

    public Realm getDefaultRealm(){
        // Each call gets the default Realm for the calling thread, and the objects and results
        // read through it are bound to that thread.
        return Realm.getDefaultInstance();
    }

    public long getBusCount(){
        // The count is computed by the database without loading any BusStop rows.
        long count = getDefaultRealm().where(BusStop.class).count();
        return count;
    }

    public List<BusStop> getAllData() {
        // Returns the live RealmResults as a List; it is not a copy, it updates as the table
        // changes, and it can only be read on the thread that ran the query.
        RealmResults<BusStop> query = getDefaultRealm().where(BusStop.class)
                                                       .findAll();
        return query;
    }

    /**
     * Matches stops inside a box of plus or minus 0.009 degrees around the point, about 1 km north
     * to south. Both arguments are unboxed, so a null coordinate throws NullPointerException.
     */
    public List<BusStop> getNearByData(Double latitude, Double longitude) {
        // Query bus stops within the specified bounding box
        double padding = 0.009;
        Log.v("RealmHelper", "lat + pad "+(latitude+padding));
        Log.v("RealmHelper", "lng + pad "+(longitude+padding));

        Log.v("RealmHelper", "lat - pad "+(latitude-padding));
        Log.v("RealmHelper", "lng - pad "+(longitude-padding));

        // For latitude 1.30 and longitude 103.80, the box spans latitude 1.291 to 1.309 and
        // longitude 103.791 to 103.809, with both edges included.
        RealmResults<BusStop> query  = getDefaultRealm().where(BusStop.class)
                .lessThanOrEqualTo("latitude", latitude + padding)
                .lessThanOrEqualTo("longitude", longitude + padding)
                .greaterThanOrEqualTo("longitude", longitude - padding)
                .greaterThanOrEqualTo("latitude", latitude - padding)
                .findAll();

        return query;
    }

    public List<BusService> getAllBusServiceData(){
        RealmResults<BusService> query  = getDefaultRealm().where(BusService.class)
                                                           .findAll();
        return query;
    }

    public List<FavouriteBus> getAllFavouritBusServiceData(){
        RealmResults<FavouriteBus> query  = getDefaultRealm().where(FavouriteBus.class)
                                                             .findAll();
        return query;
    }

    /**
     * Reads the asset bus_stops_merged.json, which must be an object whose value array holds stop
     * records, and writes one BusStop per element within a single transaction. Existing rows are
     * neither checked nor removed, so each call adds a full new set.
     */
    public void loadBusDataFromFile(Context context){
        try {
            Realm realm = getDefaultRealm();
            // The transaction opens before the file is read, and the commit is reached only after
            // every element has been parsed, so the new rows become visible together.
            realm.beginTransaction();
            InputStream in = context.getAssets().open("bus_stops_merged.json");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            Log.v("Add BusStop", "jsonObject 1");
            // Lines are joined without separators; JSON needs no line breaks between tokens, so
            // the parsed result is the same.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            Log.v("Add BusStop", "jsonObject 2");
            JSONArray completeArray = new JSONObject(sb.toString()).getJSONArray("value");
            Log.v("Add BusStop", "jsonObject 3");
            for (int i = 0; i < completeArray.length(); i++) {
                // getString and getDouble throw JSONException for a missing key, which ends the
                // loop at that element.
                JSONObject dObj = completeArray.getJSONObject(i);
                BusStop busStop = realm.createObject(BusStop.class);
                busStop.setBusStopCode(dObj.getString("BusStopCode"));
                busStop.setRoadName(dObj.getString("RoadName"));
                busStop.setDescription(dObj.getString("Description"));
                busStop.setLatitude(dObj.getDouble("Latitude"));
                busStop.setLongitude(dObj.getDouble("Longitude"));
                busStop.setIsFavorite(false);
                // index stores the element's position in the asset array, 0 for the first stop.
                busStop.setIndex(i);
                busStop.setIsFavorite(false);
            }
            realm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as loadBusDataFromFile for bus_services.json: one BusService per
     * element of the value array, every field read as a string, and index holding the array
     * position.
     */
    public void loadBusServiceDataFromFile(Context context){
        try {
            Realm realm = getDefaultRealm();
            realm.beginTransaction();
            InputStream in = context.getAssets().open("bus_services.json");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            JSONArray completeArray = new JSONObject(sb.toString()).getJSONArray("value");
            for (int i = 0; i < completeArray.length(); i++) {
                JSONObject dObj = completeArray.getJSONObject(i);
                BusService busService = realm.createObject(BusService.class);
                busService.setServiceNo(dObj.getString("ServiceNo"));
                busService.setOperator(dObj.getString("Operator"));
                busService.setDirection(dObj.getString("Direction"));
                busService.setCategory(dObj.getString("Category"));
                busService.setOriginCode(dObj.getString("OriginCode"));
                busService.setDestinationCode(dObj.getString("DestinationCode"));
                busService.setAmPeakFreq(dObj.getString("AM_Peak_Freq"));
                busService.setAmOffPeakFreq(dObj.getString("AM_Offpeak_Freq"));
                busService.setPmPeakFreq(dObj.getString("PM_Peak_Freq"));
                busService.setPmOffPeakFreq(dObj.getString("PM_Offpeak_Freq"));
                busService.setLoopDesc(dObj.getString("LoopDesc"));
                busService.setIndex(i);
            }
            realm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The first three arguments are column names, not values. The query matches rows where any of
     * those columns contains searchQuery, and the match is case-sensitive because no Case is
     * given. An empty query returns every service.
     */
    public List<BusService> searchBusService(String busStopCode, String roadName, String
            description, String searchQuery) {
        RealmResults<BusService> query;
        if ("".equals(searchQuery)) {
            query  = getDefaultRealm().where(BusService.class)
                    .findAll();
        } else {
            query  = getDefaultRealm().where(BusService.class)
                    .contains(busStopCode, searchQuery)
                    .or()
                    .contains(roadName, searchQuery)
                    .or()
                    .contains(description, searchQuery)
                    .findAll();
        }
        return query;
    }

    /**
     * With an empty query, returns the stops flagged isFavourite if there are any and all stops
     * otherwise, both as live results. For any other query, the three column-name arguments are
     * each searched case-insensitively, and the matches are copied into a plain list in the order
     * code, landmark, road name.
     */
    public List<BusStop> searchBusStop(String busStopCode, String roadName, String landmark,
                                       String searchQuery) {
        List<BusStop> query = null;
        RealmResults<BusStop> results = getDefaultRealm().where(BusStop.class)
                .equalTo("isFavourite", true)
                .findAll();
        if (results.size() > 0 && "".equals(searchQuery)) {
            query = results;
        } else if ("".equals(searchQuery)) {
            results = getDefaultRealm().where(BusStop.class)
                    .findAll();
            query = results;
        } else {
            results = getDefaultRealm().where(BusStop.class)
                    .contains(busStopCode, searchQuery, Case.INSENSITIVE)
                    .findAll();
            query = new ArrayList<BusStop>();
            query.addAll(results);

            results = getDefaultRealm().where(BusStop.class)
                    .contains(landmark, searchQuery, Case.INSENSITIVE)
                    .findAll();
            query.addAll(results);

            results = getDefaultRealm().where(BusStop.class)
                    .contains(roadName, searchQuery, Case.INSENSITIVE)
                    .findAll();
            query.addAll(results);
            // LinkedHashSet drops repeats, as judged by BusStop equality, while keeping first-seen
            // order. For example, searching "ang" where one stop's landmark and road name both
            // contain it keeps that stop once, at its landmark-match position.
            query = new ArrayList<BusStop>(new LinkedHashSet<BusStop>(query));
        }
        return query;
    }

    /**
     * Runs four case-insensitive contains queries on FavouriteBus, one per column-name argument,
     * and returns a detached list with repeats removed in first-seen order; unlike searchBusStop,
     * an empty query gets no special branch.
     */
    public List<FavouriteBus> searchFavouriteBusService(String busStopCode, String roadName,
                                                        String description,
                                                        String busNo, String searchQuery) {
        List<FavouriteBus> totalQuery = null;

        RealmResults<FavouriteBus> results = getDefaultRealm().where(FavouriteBus.class)
                .contains(busStopCode, searchQuery, Case.INSENSITIVE)
                .findAll();

        totalQuery = new ArrayList<FavouriteBus>();
        totalQuery.addAll(results);

        results = getDefaultRealm().where(FavouriteBus.class)
                .contains(roadName, searchQuery, Case.INSENSITIVE)
                .findAll();
        totalQuery.addAll(results);

        results = getDefaultRealm().where(FavouriteBus.class)
                .contains(description, searchQuery, Case.INSENSITIVE)
                .findAll();
        totalQuery.addAll(results);

        results = getDefaultRealm().where(FavouriteBus.class)
                .contains(busNo, searchQuery, Case.INSENSITIVE)
                .findAll();
        totalQuery.addAll(results);

        return new ArrayList<FavouriteBus>(new LinkedHashSet<FavouriteBus>(totalQuery));
    }

    /**
     * Toggles a favourite for one service at one stop, and returns true if it added the row or
     * false if it removed one.
     */
    public boolean updateFavouriteBus(Service service, BusStopObject busStopObject, String
            bsC,
                             String sN, int serviceIndex) {
        boolean isAdd = false;
        Realm realm = getDefaultRealm();
        realm.beginTransaction();
        // Explicit bsC and sN take priority, and only an empty string falls back to busStopObject
        // or service. For example, sN "" with a service numbered "10" and bsC "" with a stop coded
        // "01012" looks up busNo 10 at stop 01012.
        String busStopCode = bsC, serviceNo = sN;

        if (service != null && "".equals(serviceNo)) {
            serviceNo = service.getServiceNo();
        }

        if (busStopObject != null && "".equals(busStopCode)) {
            busStopCode = busStopObject.getBusStopCode();
        }

        RealmResults<FavouriteBus> busRealmResults = realm.where(FavouriteBus.class)
                .equalTo("busNo", serviceNo)
                .equalTo("busStopCode", busStopCode)
                .findAll();
        Log.v("Realm Helper", busStopCode+" "+serviceNo);
        // Only the first matching row is deleted, so if the pair was stored twice one copy remains
        // and a later check still finds it.
        if (busRealmResults.size() > 0) {
            busRealmResults.deleteFromRealm(0);
            realm.commitTransaction();
        } else {
            FavouriteBus favouriteBus = realm.createObject(FavouriteBus.class);
            favouriteBus.setBusNo(serviceNo);
            favouriteBus.setBusStopCode(busStopCode);
            // Without busStopObject, the description and road name are left unset.
            if (busStopObject != null) {
                favouriteBus.setDescription(busStopObject.getDescription());
                favouriteBus.setRoadName(busStopObject.getRoadName());
            }
            // Both branches commit the transaction opened above.
            realm.commitTransaction();
            isAdd = true;
        }
        return isAdd;
    }

    /**
     * Returns true when at least one FavouriteBus row has this exact service number and stop code.
     */
    public boolean checkFavouriteAvailable(String busStop, String busService) {
        Realm realm = getDefaultRealm();
        RealmResults<FavouriteBus> busRealmResults = realm.where(FavouriteBus.class)
                .equalTo("busNo", busService)
                .equalTo("busStopCode", busStop)
                .findAll();
        if (busRealmResults.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}

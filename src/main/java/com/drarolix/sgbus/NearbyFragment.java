/*
 * Shows the bus stops nearest the device in a list, sorted by distance. onCreateView asks for
 * fine-location permission if it is missing and finds the list and caption views, which update()
 * later fills. update() makes a new GPSTracker and reads the current fix. Only when that fix
 * differs from the stored latitude/longitude does it query RealmHelper, wrap each stop in a
 * BusStopObject carrying its distance in metres, sort the list nearest-first and install a fresh
 * CustomAdapter. Tapping a row stores that stop in GlobalInstance and opens BusDetailActivity.
 */
package com.drarolix.sgbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment tab that owns the GPS tracker, the last position used and the list adapter for nearby
 * stops.
 */
public class NearbyFragment extends MainActivity.PlaceholderFragment{
    View myFragmentView;
    public Activity activity;
    ListView lv;
    TextView captionText;
    GoogleApiClient mGoogleApiClient;
    /**
     * Position the current list was built for. Both start at 0.0, so the first real fix always
     * differs and triggers a rebuild.
     */
    double latitude;
    double longitude;
    /**
     * Tracker replaced on every update() call and stopped in onDestroy, so at most one instance
     * from this fragment is live.
     */
    GPSTracker gps;

    /**
     * Code passed with the permission request so the result callback can be matched to it.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    String mPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Copies each reported fix into latitude/longitude, the same fields update() compares new
     * fixes against.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.v("LocationListener", latitude + " lat");

            latitude = location.getLatitude();
            longitude = location.getLongitude();

        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
        @Override
        public void onProviderEnabled(String provider) {}
        @Override
        public void onProviderDisabled(String provider) {}
    };

    /**
     * Orders BusStopObjects by ascending distance in metres, so the nearest stop comes first;
     * update() sets a distance on every object before sorting.
     */
    Comparator comp = new Comparator<BusStopObject>(){
        public int compare(BusStopObject b1, BusStopObject b2) {
            return b1.getDistance().compareTo(b2.getDistance());
        }
    };
    public void setActivity(Activity mainActivity) {
        activity = mainActivity;
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try{
            // getContext() is cast to Activity for the request. Any failure here is only printed,
            // so the view is still inflated and returned.
            if (ActivityCompat.checkSelfPermission(getContext(), mPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{mPermission},
                        REQUEST_CODE_PERMISSION);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        myFragmentView = inflater.inflate(R.layout.fragment_nearby, container, false);
        lv = (ListView) myFragmentView.findViewById(R.id.nearbyBusListView);
        captionText = (TextView) myFragmentView.findViewById(R.id.captionText);
        return myFragmentView;
    }
    /**
     * Swaps the list inside the current adapter and redraws. This needs update() to have installed
     * a CustomAdapter first, because the cast reads whatever adapter the ListView holds.
     */
    public void updateData(List<BusStopObject> busStop){

        CustomAdapter adapter = (CustomAdapter) lv.getAdapter();
        adapter.busStopAdapterList = busStop;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Stops location updates before the fragment is torn down, so the tracker does not outlive
        // it.
        if (gps != null) gps.stopUsingGPS();
        super.onDestroy();
    }

    public void update(){
        // The previous tracker is stopped before a new one is made, so repeated refreshes do not
        // leave old trackers running.
        if (gps != null) gps.stopUsingGPS();
        gps = new GPSTracker(getContext());
        if(gps.canGetLocation()){
            // Exact double comparison: the same fix as last time skips the query, the toast and
            // the list rebuild entirely.
            if(latitude != gps.getLatitude() || longitude != gps.getLongitude()) {

                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                Toast.makeText(getContext(),"Refreshing nearby bus stops list", Toast.LENGTH_LONG).show();
                RealmHelper rm2 = RealmHelper.initInstance();
                Log.v("latitude", Double.toString(latitude));
                Log.v("longitude", Double.toString(longitude));
                List<BusStop> storesList = rm2.getNearByData(latitude, longitude);

                //sort the list if can
                Location currentLocation = new Location("currentLocation");
                currentLocation.setLatitude(gps.getLatitude());
                currentLocation.setLongitude(gps.getLongitude());
                currentLocation.setLatitude(latitude);
                currentLocation.setLongitude(longitude);

                List<BusStopObject> busStopList1 = new ArrayList<>();
                for(BusStop b : storesList){
                    //copy busStop to busStopObject
                    BusStopObject bO = new BusStopObject(b);
                    Location locA = new Location("locA");
                    locA.setLatitude(bO.getLatitude());
                    locA.setLongitude(bO.getLongitude());
                    //calculate distance from current location
                    double distanceA = currentLocation.distanceTo(locA);
                    bO.setDistance(distanceA);
                    busStopList1.add(bO);
                }

                //sort by distance, nearest first
                Collections.sort(busStopList1, comp);
                Log.v("NearByFragment", "sorted nearby count " + busStopList1.size());
                Log.v("NearByFragment", "sorted nearby " + busStopList1);

                // Caption text is set here, but the caption is only visible when the list comes
                // back empty.
                captionText.setText("Nearby Bus stops will be displayed here");
                //create a new custom adapter to handle this stuff
                if(busStopList1 != null) {
                    // A new adapter is built on each rebuild. Its context field must be set
                    // because the row click handler starts the activity with it.
                    NearbyFragment.CustomAdapter customAdapter = new NearbyFragment.CustomAdapter(busStopList1);
                    customAdapter.context = getContext();
                    lv.setAdapter(customAdapter);
                    NearbyFragment.CustomAdapter adapter = (NearbyFragment.CustomAdapter) lv.getAdapter();
                    adapter.notifyDataSetChanged();
                    // An empty result hides the list and shows the caption in its place.
                    if (busStopList1.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        captionText.setVisibility(View.GONE);
                    } else {
                        lv.setVisibility(View.GONE);
                        captionText.setVisibility(View.VISIBLE);
                    }
                } else {
                    lv.setVisibility(View.GONE);
                    captionText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without a usable location the list is left as it was and the tracker shows its
            // settings prompt.
            captionText.setText("GPS is not enabled. Nearby feature is disabled.");
            gps.showSettingsAlert();
        }


    }
    /**
     * Adapter that turns each BusStopObject into a row with code, road, landmark and distance, and
     * handles row taps.
     */
    public class CustomAdapter extends BaseAdapter {

        private LayoutInflater inflater=null;
        List<BusStopObject> busStopAdapterList;
        Context context;

        /**
         * Uses the enclosing fragment's getContext(), so it must be built while the fragment is
         * attached.
         */
        public CustomAdapter(List<BusStopObject> busStopList1) {
            busStopAdapterList = busStopList1;
            inflater = ( LayoutInflater )getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return busStopAdapterList.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself as a boxed Integer, not the stop object.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused.
            Holder holder=new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.item_bus_stop, null);
            holder.tvBusStopNumber=(TextView) rowView.findViewById(R.id.tvBusStopNo);
            holder.tvRoadName=(TextView) rowView.findViewById(R.id.tvRoadName);
            holder.tvLandmark=(TextView) rowView.findViewById(R.id.tvLandmark);
            holder.tvDistance=(TextView) rowView.findViewById(R.id.tvDistance);
            final BusStopObject busStop = busStopAdapterList.get(position);
            holder.tvBusStopNumber.setText(busStop.getBusStopCode());
            holder.tvRoadName.setText(busStop.getRoadName());
            holder.tvLandmark.setText(busStop.getDescription());
            // Metres to kilometres, for example 1234.5 / 1000 = 1.2345, which formats as "1.23
            // km". String.format uses the default locale, so the decimal separator can be a comma.
            double km = busStop.getDistance() / 1000;
            holder.tvDistance.setText(String.format("%.2f", km) + " km");
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen stop is handed on through GlobalInstance's field, not through
                    // Intent extras.
                    GlobalInstance gi = GlobalInstance.initInstance();
                    gi.globalBusStop = busStopAdapterList.get(position);

                    Intent intent = new Intent(context, BusDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            return rowView;
        }


        /**
         * Plain holder for the four row TextViews, filled fresh in each getView call.
         */
        public class Holder {
            TextView tvBusStopNumber;
            TextView tvRoadName;
            TextView tvLandmark;
            TextView tvDistance;
        }
    }


}

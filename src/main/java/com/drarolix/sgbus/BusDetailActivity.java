/*
 * Shows live arrival times for the bus stop held in the shared GlobalInstance and lets the user
 * toggle a favourite for each service. onCreate fills the title and address from that stop,
 * reports a screen view, loads an ad and calls loadData, which asks the arrival API for that stop
 * through Retrofit without blocking. When the response holds services, CustomAdapter builds one
 * row per service, turning each of up to three estimated arrivals into minutes and tinting them by
 * load code. Tapping a row runs loadData again while isRefreshing is clear, and both callbacks
 * clear it.
 */
package com.drarolix.sgbus;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BusDetailActivity extends AppCompatActivity {
    /**
     * Shared holder of the selected bus stop; onCreate, loadData and every row read the stop from
     * it, so it must be set before this activity starts.
     */
    final GlobalInstance instance = GlobalInstance.initInstance();
    private static final String TAG = "BusDetailActivity";
    ListView listView;
    /**
     * Set when a row tap starts a refresh and cleared by either Retrofit callback, so taps made
     * while that request is in flight are ignored.
     */
    boolean isRefreshing;
    private Tracker mTracker;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_detail);
        this.setTitle(instance.getGlobalBusStop().getBusStopCode());
        TextView address = (TextView) findViewById(R.id.address);

        address.setText(instance.getGlobalBusStop().getRoadName() + " / " + instance.getGlobalBusStop().getDescription());

        // Obtain the shared Tracker instance.
        MyApplication application = (MyApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // Must come after mTracker is assigned above, since sendSectionScreenName sends its hit
        // through it.
        sendSectionScreenName();

        mAdView = (AdView) findViewById(R.id.adViewDetail);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        Toast.makeText(getBaseContext(), "Refreshing data", Toast.LENGTH_SHORT).show();
        // Rows appear only once the response arrives, so the list stays empty until then.
        loadData();

    }

    /**
     * Builds the screen name from the app name, the section label and the stop code, separated by
     * "~", so each stop is reported as its own screen.
     */
    private void sendSectionScreenName() {
        // Set screen name.

        String screenName = getString(R.string.app_name) + "~" +  getString(R.string.analytics_section_screen) + "~" + instance.getGlobalBusStop().getBusStopCode();

        Log.i(TAG, "Screen name: " + screenName);

        mTracker.setScreenName(screenName );
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }


    /**
     * Builds a Retrofit client with the Gson converter on each call, requests arrivals for the
     * current stop code and handles the result in the callbacks, which Retrofit runs on the main
     * thread so they can touch views directly.
     */
    public void loadData() {
        //Create Retrofit
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://datamall2.mytransport.sg/ltaodataservice/")

                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create an instance of the bus arrival API interface.
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);

        // Create a call for the arrivals at the current bus stop
        Log.v(TAG, "load data for bus stop code /" +instance.getGlobalBusStop().getBusStopCode()+"/");
        String busStopCode = instance.getGlobalBusStop().getBusStopCode();
        Call<Bus> repos = service.getBusList(busStopCode);


        // Finally we are ready to execute
        repos.enqueue(new Callback<Bus>() {

            @Override
            public void onResponse(Call<Bus> call, Response<Bus> response) {
                // body() is null when the HTTP status is not successful, and that case is reported
                // as a failed update.
                Bus bus = response.body();
                Log.v(TAG, "Success Throwable " + response.toString());
                isRefreshing=false;
                if (bus == null) {
                    Toast.makeText(getBaseContext(), "Unable to udpate bus timings. Please try again later.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.v("Success response ", bus.getBusStopCode());
                List<Service> servicesList=bus.getServices();
                // An empty services list leaves any earlier adapter in place, so the previous rows
                // stay visible.
                if (servicesList.size()>0) {
                    listView = (ListView) findViewById(R.id.detailListView);
                    // A new adapter replaces the old one on each refresh, so every row is rebuilt
                    // with fresh arrival times.
                    listView.setAdapter(new CustomAdapter(BusDetailActivity.this, bus.getServices()));
                }
            }

            @Override
            public void onFailure(Call<Bus> call, Throwable t) {
                Log.v(TAG, "Failure Throwable " + t.getMessage());
                // Clears the flag so that a later row tap can retry.
                isRefreshing=false;
                Toast.makeText(getBaseContext(), "Server error. Please try again later.", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Pairs a stored favourite with its live service; the constructor does not set position, so it
     * stays 0.
     */
    public class ExtendedFavourites
    {
        FavouriteBus favouriteBus;
        Service service;
        int position;
        public ExtendedFavourites(FavouriteBus favouriteBus, Service service) {
            this.favouriteBus = favouriteBus;
            this.service = service;
        }

    }
    /**
     * Adapter over the service list from one arrival response.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        List<Service> result;
        private LayoutInflater inflater = null;

        public CustomAdapter(BusDetailActivity mainActivity, List<Service> services) {
            result = services;
            context = mainActivity;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return result.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index, not the Service at that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new holder is made on each call and captured by the favourite listener, so the
            // listener can switch this row's icon.
            final CustomAdapter.Holder holder=new CustomAdapter.Holder();
            View rowView;

            // A new row is inflated on every call rather than reusing convertView.
            rowView = inflater.inflate(R.layout.bus_detail_item, null);
            holder.textViewBusNo =(TextView) rowView.findViewById(R.id.textViewBusNumber);
            holder.textViewNextBus1=(TextView) rowView.findViewById(R.id.textViewNextBus1);
            holder.textViewNextBus2=(TextView) rowView.findViewById(R.id.textViewNextBus2);
            holder.textViewNextBus3=(TextView) rowView.findViewById(R.id.textViewNextBus3);
            holder.btnFavourites =(Button)rowView.findViewById(R.id.btnAddFavourite);
            holder.imageViewWheelChair1=(ImageView)rowView.findViewById(R.id.imageViewWheelChairAvailable1);
            holder.imageViewWheelChair2=(ImageView)rowView.findViewById(R.id.imageViewWheelChairAvailable2);
            holder.imageViewWheelChair3=(ImageView)rowView.findViewById(R.id.imageViewWheelChairAvailable3);

            Service service = result.get(position);
            holder.textViewBusNo.setText(service.getServiceNo());



            // The row index is stored on the button so that the click listener can read it back
            // from the view it receives.
            holder.btnFavourites.setTag(position);

            RealmHelper realmhelper= RealmHelper.initInstance();

            // The icon starts out showing whether a favourite already exists for this stop and
            // service number.
            if (realmhelper.checkFavouriteAvailable(instance.getGlobalBusStop().getBusStopCode(), service.getServiceNo()))
            {
                holder.btnFavourites.setBackgroundResource(R.mipmap.fav_on);
            }
            else
                holder.btnFavourites.setBackgroundResource(R.mipmap.fav_off);

            holder.btnFavourites.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    //get the row the clicked button is in
                    final int position=(int)v.getTag();
                    Context context = getApplicationContext();
                    Service service = result.get(position);
                    BusStopObject busStop = instance.getGlobalBusStop();
                    int duration = Toast.LENGTH_SHORT;
                    // A true result is treated as added and false as removed, which picks the
                    // toast and the icon. The last argument is result.size() - position + 1, so
                    // with 5 services the first row passes 6 and the last passes 2.
                    if (RealmHelper.initInstance().updateFavouriteBus(service,busStop,"","",(result.size()-position+1)))
                    {
                        CharSequence text = "Added to favourites";
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                        holder.btnFavourites.setBackgroundResource(R.mipmap.fav_on);


                    }
                    else
                    {
                        CharSequence text = "Removed from favourites";
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                        holder.btnFavourites.setBackgroundResource(R.mipmap.fav_off);



                    }


                }

            });


            NextBus nextBus=service.getNextBus();
            NextBus2 subsequentBus = service.getNextBus2();
            NextBus3 subsequentBus3 = service.getNextBus3();

            // One try covers all three slots, so a ParseException in an earlier slot skips the
            // later ones for this row and leaves them as inflated.
            try {

                // An empty estimated arrival marks the slot as not running. A non-empty feature
                // value shows the wheelchair icon.
                if (!"".equals(nextBus.getEstimatedArrival())){
                    if (!"".equals(nextBus.getFeature()))
                        holder.imageViewWheelChair1.setVisibility(View.VISIBLE);
                    else
                        holder.imageViewWheelChair1.setVisibility(View.GONE);

                    holder.textViewNextBus1.setText(getTimeDifferenceInMinutes(nextBus.getEstimatedArrival()));

                    // Load codes SEA, SDA and LSD pick the seat_available, standing_available and
                    // limited_standing colours. Any other code keeps the text colour from the
                    // layout.
                    switch (nextBus.getLoad())
                    {

                        case "SEA":
                            holder.textViewNextBus1.setTextColor(getResources().getColor(R.color.seat_available));
                            break;
                        case "SDA":
                            holder.textViewNextBus1.setTextColor(getResources().getColor(R.color.standing_available));
                            break;
                        case "LSD":
                            holder.textViewNextBus1.setTextColor(getResources().getColor(R.color.limited_standing));
                            break;
                    }


                }
                else
                {
                    holder.textViewNextBus1.setText("Not in Operation");
                }
                // Unlike the first slot, an empty arrival here leaves the text as inflated rather
                // than showing "Not in Operation".
                if (!"".equals(subsequentBus.getEstimatedArrival())){
                    if (!"".equals(subsequentBus.getFeature()))
                        holder.imageViewWheelChair2.setVisibility(View.VISIBLE);
                    else
                        holder.imageViewWheelChair2.setVisibility(View.GONE);

                    holder.textViewNextBus2.setText(getTimeDifferenceInMinutes(subsequentBus.getEstimatedArrival()));

                    switch(subsequentBus.getLoad()){
                        case "SEA":
                            holder.textViewNextBus2.setTextColor(getResources().getColor(R.color.seat_available));
                            break;
                        case "SDA":
                            holder.textViewNextBus2.setTextColor(getResources().getColor(R.color.standing_available));
                            break;
                        case "LSD":
                            holder.textViewNextBus2.setTextColor(getResources().getColor(R.color.limited_standing));
                            break;
                    }

                }

                // The third slot follows the same rules as the second.
                if (!"".equals(subsequentBus3.getEstimatedArrival())){
                    if (!"".equals(subsequentBus3.getFeature()))
                        holder.imageViewWheelChair3.setVisibility(View.VISIBLE);
                    else
                        holder.imageViewWheelChair3.setVisibility(View.GONE);

                    holder.textViewNextBus3.setText(getTimeDifferenceInMinutes(subsequentBus3.getEstimatedArrival()));

                    switch(subsequentBus3.getLoad()){
                        case "SEA":
                            holder.textViewNextBus3.setTextColor(getResources().getColor(R.color.seat_available));
                            break;
                        case "SDA":
                            holder.textViewNextBus3.setTextColor(getResources().getColor(R.color.standing_available));
                            break;
                        case "LSD":
                            holder.textViewNextBus3.setTextColor(getResources().getColor(R.color.limited_standing));
                            break;
                    }

                }
            } catch (ParseException e) {

               e.printStackTrace();
            }
            // Tapping anywhere on a row refreshes the whole list, and isRefreshing lets only one
            // tap-started request run at a time.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isRefreshing){
                        isRefreshing=true;
                        Toast.makeText(getBaseContext(), "Refreshing data", Toast.LENGTH_SHORT).show();
                        loadData();
                    }
                }
            });

            return rowView;
        }


        /**
         * Returns the minutes from now until the given arrival time,
         * or "Arr" if it is not in the future.
         *
         * @param eta the estimated arrival time in ISO 8601 format with offset.
         * @return the remaining minutes as text, or "Arr".
         */
        public String getTimeDifferenceInMinutes(String eta) throws ParseException {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            Date date = dateFormat.parse(eta);

            // 2nd: get the local device time
            String currentDateandTime = dateFormat.format(new Date());
            // Formatting now and parsing it back drops the milliseconds, so the difference is
            // measured from the start of the current second.
            Date date1 = dateFormat.parse(currentDateandTime);
            // Integer division truncates toward zero, so an arrival 4 min 50 s ahead gives 290000
            // / 60000 = 4.
            int Mins = (int) ((date.getTime()-date1.getTime())/(1000 * 60 ));

            // Less than a full minute ahead, or already past, counts as arrived, so 45 s ahead
            // gives 0 and returns "Arr".
            if (Mins>0)
                return String.valueOf(Mins);
            else
                return "Arr";


        }

        /**
         * Row view references filled in getView, one holder per row.
         */
        public class Holder {
            TextView textViewBusNo;
            TextView textViewNextBus1;
            TextView textViewNextBus2;
            TextView textViewNextBus3;
            Button btnFavourites;
            ImageView imageViewWheelChair1;
            ImageView imageViewWheelChair2;
            ImageView imageViewWheelChair3;
        }
    }


}

/*
 * Shows the user's saved favourite bus services as a list with live arrival times fetched from a
 * remote bus-arrival service through Retrofit. loadFavourites reads the favourites from Realm, and
 * loadData sends one asynchronous request per favourite. Each successful response is wrapped as an
 * ExtendedFavourites and appended by updateServicesData, which creates the CustomAdapter on the
 * first entry and switches between the list and the caption text. Tapping a row refreshes only
 * that favourite through loadBusServiceData, guarded by the shared isRefreshing flag, while the
 * favourite button toggles the Realm record and reloads everything. getTimeDifferenceInMinutes
 * turns each arrival timestamp into whole minutes or "Arr" for the rows.
 */
package com.drarolix.sgbus;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BusServiceFragment extends MainActivity.PlaceholderFragment {

    /**
     * Shared holder whose getGlobalBusStop value is passed to Realm when a favourite is toggled.
     */
    final GlobalInstance instance = GlobalInstance.initInstance();
    /**
     * Realm access used by loadFavourites to read the saved favourites.
     */
    final RealmHelper realmhelper = RealmHelper.initInstance();

    View myFragmentView;
    CustomAdapter customAdapter;
    ListView lv;
    TextView captionText;
    List<BusService> busServiceList;
    List<Service> serviceList;
    List<FavouriteBus> favouriteBusList;
    /**
     * Rows currently shown: one entry per favourite whose response had at least one service, in
     * the order the responses arrived. It is cleared on each reload.
     */
    List<ExtendedFavourites> extendedFavouritesList = new ArrayList<>();
    /**
     * Set when a row tap starts a single refresh and cleared by that refresh's callback or by
     * updateServicesData, so further row taps are ignored in between.
     */
    boolean isRefreshing;

    /**
     * Pairs a stored favourite with the first Service returned for it, which carries the three
     * next-bus arrivals the row displays.
     */
    public class ExtendedFavourites {
        FavouriteBus favouriteBus;
        Service service;
        /**
         * Written only by the favourite button handler; nothing shown here reads it.
         */
        int position;

        public ExtendedFavourites(FavouriteBus favouriteBus, Service service) {
            this.favouriteBus = favouriteBus;
            this.service = service;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the network loads before the view exists, which is why loadFavourites checks lv
        // for null.
        loadFavourites();
    }
    /**
     * Reloads favourites from Realm and, when there are any, empties the current rows and
     * re-requests arrivals for all of them. With none, it only hides the list and leaves the
     * caption as it is.
     */
    public void loadFavourites() {

        favouriteBusList = realmhelper.getAllFavouritBusServiceData();
        Log.v("Favourite count", "favourite array count : " + favouriteBusList.size());

        if (favouriteBusList.size() > 0) {
            if (extendedFavouritesList != null) {
                if (extendedFavouritesList.size() > 0) {
                    // Clearing first keeps rows from the previous load from mixing with this
                    // load's responses. The notify lets the adapter, which shares this list
                    // object, redraw empty.
                    extendedFavouritesList.clear();
                    if (customAdapter != null) customAdapter.notifyDataSetChanged();
                }
            }
            loadData(favouriteBusList);
        } else {
            if (lv != null) {
                lv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RealmHelper instance = RealmHelper.initInstance();
        busServiceList = instance.getAllBusServiceData();

        myFragmentView = inflater.inflate(R.layout.fragment_bus_service_list, container, false);
        captionText = (TextView) myFragmentView.findViewById(R.id.captionText);
        lv = (ListView) myFragmentView.findViewById(R.id.busServiceListView);

        return myFragmentView;
    }

    /**
     * Installs a fresh adapter over the emptied shared list, then points it at the given list
     * instead. The adapter ends up showing busStopList while extendedFavouritesList stays empty.
     */
    public void updateData(List<ExtendedFavourites> busStopList) {
        if (extendedFavouritesList != null) extendedFavouritesList.clear();
        customAdapter = new CustomAdapter(extendedFavouritesList);
        lv.setAdapter(customAdapter);

        CustomAdapter adapter = (CustomAdapter) lv.getAdapter();
        adapter.extendedFavouritesAdapterList = busStopList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Called once per successful response from loadData. It appends the entry and shows the list,
     * so rows appear one by one as responses come in.
     */
    public void updateServicesData(ExtendedFavourites extendedFavourites) {

        extendedFavouritesList.add(extendedFavourites);

        // The first entry after a reload gets a new adapter bound to the shared list. Later
        // entries reuse that adapter because it holds the same list object.
        if (extendedFavouritesList.size() == 1) {
            customAdapter = new CustomAdapter(extendedFavouritesList);
            lv.setAdapter(customAdapter);
        }

        CustomAdapter adapter = (CustomAdapter) lv.getAdapter();
        if (adapter != null) {
            adapter.extendedFavouritesAdapterList = extendedFavouritesList;
            adapter.notifyDataSetChanged();

            // Also clears the flag for loadData responses, so a row tap blocked during a full
            // reload is unblocked as soon as any entry arrives.
            isRefreshing = false;

            if (extendedFavouritesList.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                captionText.setVisibility(View.GONE);
            } else {
                lv.setVisibility(View.GONE);
                captionText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets visibility from the stored favourite count rather than from loaded rows, because the
     * responses started by loadFavourites have not arrived when this runs.
     */
    public void update() {

        loadFavourites();
        if (favouriteBusList.size() <= 0) {
            lv.setVisibility(View.GONE);
            captionText.setVisibility(View.VISIBLE);
        } else {
            lv.setVisibility(View.VISIBLE);
            captionText.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes one favourite by fetching its arrivals and replacing the matching row in place,
     * without reordering the list.
     */
    public void loadBusServiceData(final FavouriteBus favouriteBus) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://datamall2.mytransport.sg/ltaodataservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInterface service = retrofit.create(RetrofitInterface.class);

        Call<Bus> repos = service.getBusServiceData(favouriteBus.getBusStopCode(), favouriteBus.getBusNo());

        repos.enqueue(new Callback<Bus>() {
            @Override
            public void onResponse(Call<Bus> call, Response<Bus> response) {
                // A null context means the fragment is detached, so the Toast and list updates are
                // skipped.
                if (getContext() == null) return;
                Bus bus = response.body();
                // Reset before the body check, so a null body or an empty service list still lets
                // the next row tap refresh.
                isRefreshing = false;
                if (bus == null) {
                    Toast.makeText(getContext(), "Unable to udpate bus timings. Please try again later.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.v("Success response ", bus.getBusStopCode());

                List<Service> servicesList = bus.getServices();

                // An empty service list leaves the old row unchanged.
                if (servicesList.size() > 0) {
                    final ExtendedFavourites extendedFavourites = new ExtendedFavourites(favouriteBus, servicesList.get(0));

                    CustomAdapter adapter = (CustomAdapter) lv.getAdapter();
                    for (int i = 0; i < adapter.extendedFavouritesAdapterList.size(); i++) {
                        // Matches by reference, so only a row built from this very FavouriteBus
                        // object is replaced; after a reload, rows hold objects from the new Realm
                        // read.
                        if (adapter.extendedFavouritesAdapterList.get(i).favouriteBus == favouriteBus) adapter.extendedFavouritesAdapterList.set(i, extendedFavourites);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Bus> call, Throwable t) {
                if (getContext() == null) return;
                Log.v(" Failure", "");
                isRefreshing = false;
                Toast.makeText(getContext(), "Server error. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one Retrofit client and enqueues one request per favourite. The callbacks complete
     * independently, so rows are appended in response order, not list order. A favourite whose
     * response has no service gets no row.
     */
    public void loadData(final List<FavouriteBus> favouriteBusList) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://datamall2.mytransport.sg/ltaodataservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        for (int i = 0; i < favouriteBusList.size(); i++) {

            final FavouriteBus favouriteBus = favouriteBusList.get(i);

            RetrofitInterface service = retrofit.create(RetrofitInterface.class);

            Call<Bus> repos = service.getBusServiceData(favouriteBus.getBusStopCode(), favouriteBus.getBusNo());

            repos.enqueue(new Callback<Bus>() {

                @Override
                public void onResponse(Call<Bus> call, Response<Bus> response) {
                    if (getContext() == null) return;

                    if (response != null) {

                        Bus bus = response.body();

                        if (bus != null) {

                            Log.v("BusServiceFragment", response.toString());
                            Log.v("Successresponse ", bus.getBusStopCode());
                            Log.v("BusServiceFragmentS", response.body().toString());

                            String message = "Bus details are loaded for stop code " + bus.getBusStopCode();
                            Log.v("Success", message);

                            List<Service> servicesList = bus.getServices();

                            if (servicesList.size() > 0) {
                                final ExtendedFavourites extendedFavourites = new ExtendedFavourites(favouriteBus, servicesList.get(0));
                                updateServicesData(extendedFavourites);
                            }
                        } else {
                            // A response without a parsed body only shows a toast, and that
                            // favourite gets no row.
                            Toast.makeText(getContext(), "Unable to udpate bus timings. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Bus> call, Throwable t) {
                    if (getContext() == null) return;
                    Log.v(" Failure", "");
                    Toast.makeText(getContext(), "Server error. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Adapts the ExtendedFavourites list to rows. getCount reads whichever list it was last given,
     * which the update methods and loadBusServiceData may replace or modify.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;

        List<Service> serviceAdapterList;
        List<ExtendedFavourites> extendedFavouritesAdapterList;
        private LayoutInflater inflater = null;

        public CustomAdapter(List<ExtendedFavourites> busStopList) {

            extendedFavouritesAdapterList = busStopList;
            // Requires an attached fragment, because getContext is used directly here.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return extendedFavouritesAdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself, not the entry; the rows read their data through
            // extendedFavouritesAdapterList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            TextView textViewBusNo;
            TextView textViewNextBus1;
            TextView textViewNextBus2;
            TextView textViewNextBus3;
            TextView textViewAddress;
            Button btnFavourites;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final Holder holder = new Holder();
            final View rowView;
            // A new row is inflated on every call, and the local holder only keeps its views for
            // the click listener below.
            rowView = inflater.inflate(R.layout.bus_detail_item, null);

            holder.textViewBusNo = (TextView) rowView.findViewById(R.id.textViewBusNumber);
            holder.textViewNextBus1 = (TextView) rowView.findViewById(R.id.textViewNextBus1);
            holder.textViewNextBus2 = (TextView) rowView.findViewById(R.id.textViewNextBus2);
            holder.textViewNextBus3 = (TextView) rowView.findViewById(R.id.textViewNextBus3);
            holder.textViewAddress = (TextView) rowView.findViewById(R.id.address);
            holder.btnFavourites = (Button) rowView.findViewById(R.id.btnAddFavourite);

            final ExtendedFavourites extendedFavourites = extendedFavouritesAdapterList.get(position);
            Service service = extendedFavourites.service;
            holder.textViewBusNo.setText(service.getServiceNo());

            // The index is stored as a tag on both the button and the row, so the click handlers
            // can read back which row was tapped.
            holder.btnFavourites.setTag(position);
            rowView.setTag(position);
            // Every row shown is a favourite, so the button starts in its on state.
            holder.btnFavourites.setBackgroundResource(R.mipmap.fav_on);

            holder.textViewAddress.setText(extendedFavourites.favouriteBus.getRoadName() + " / " + extendedFavourites.favouriteBus.getDescription());

            holder.btnFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (int) v.getTag();
                    // Guards against a tag beyond the stored favourites, for example after a
                    // reload shrank favouriteBusList while this row was still displayed.
                    if (position < favouriteBusList.size()) {
                        ExtendedFavourites extendedFavourites = extendedFavouritesAdapterList.get(position);
                        extendedFavourites.position = position;
                        extendedFavouritesAdapterList.set(position, extendedFavourites);

                        Service service = extendedFavourites.service;

                        FavouriteBus favouriteBus = extendedFavourites.favouriteBus;
                        BusStopObject busStop = instance.getGlobalBusStop();

                        int duration = Toast.LENGTH_SHORT;

                        String toastMsg = "";

                        Log.v("Bus Fragment", favouriteBus.getBusStopCode() + " service no: " + favouriteBus.getBusNo());

                        RealmHelper realmHelper = RealmHelper.initInstance();

                        // The last argument comes from the row index: with 3 favourites, position
                        // 0 gives 3 - 0 + 1 = 4 and position 2 gives 2. A true result is reported
                        // as added and false as removed.
                        if (realmHelper.updateFavouriteBus(service, busStop, favouriteBus.getBusStopCode(), favouriteBus.getBusNo(), favouriteBusList.size() - position + 1)) {
                            toastMsg = "Added bus to favourites";

                            Toast toast = Toast.makeText(getContext(), toastMsg, duration);
                            toast.show();

                            holder.btnFavourites.setBackgroundResource(R.mipmap.fav_on);
                        } else {
                            toastMsg = "Removed bus from favourites";

                            Toast toast = Toast.makeText(getContext(), toastMsg, duration);
                            toast.show();

                            holder.btnFavourites.setBackgroundResource(R.mipmap.fav_off);
                        }
                        // Reloads all favourites, so a removed one disappears and the rows are
                        // rebuilt from fresh requests.
                        loadFavourites();
                    }
                }
            });

            NextBus nextBus = service.getNextBus();
            NextBus2 subsequentBus = service.getNextBus2();
            NextBus3 subsequentBus3 = service.getNextBus3();

            // A ParseException from any timestamp ends this block, so the later arrival slots keep
            // the layout's text.
            try {
                // An empty estimate means no bus. The first slot then shows "Not in Operation",
                // while slots two and three simply keep their layout text.
                if (!"".equals(nextBus.getEstimatedArrival())) {
                    holder.textViewNextBus1.setText(getTimeDifferenceInMinutes(nextBus.getEstimatedArrival()));

                    // The load code picks the seat_available, standing_available or
                    // limited_standing color. Any other code leaves the default color.
                    switch (nextBus.getLoad()) {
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
                } else {
                    holder.textViewNextBus1.setText("Not in Operation");
                }

                if (!"".equals(subsequentBus.getEstimatedArrival())) {
                    holder.textViewNextBus2.setText(getTimeDifferenceInMinutes(subsequentBus.getEstimatedArrival()));

                    switch (subsequentBus.getLoad()) {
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

                if (!"".equals(subsequentBus3.getEstimatedArrival())) {
                    holder.textViewNextBus3.setText(getTimeDifferenceInMinutes(subsequentBus3.getEstimatedArrival()));

                    switch (subsequentBus3.getLoad()) {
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

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only one row refresh runs at a time; the flag is cleared by that refresh's
                    // callback.
                    if (!isRefreshing) {
                        isRefreshing = true;

                        final int position = (int) v.getTag();
                        if (position < favouriteBusList.size()) {
                            ExtendedFavourites extendedFavourites = extendedFavouritesAdapterList.get(position);
                            FavouriteBus favouriteBus = extendedFavourites.favouriteBus;
                            loadBusServiceData(favouriteBus);
                            Toast.makeText(getContext(),"Refreshing data", Toast.LENGTH_SHORT).show();

                            // favouriteBusList is not changed by this tap, so this only reasserts
                            // the visibility set when the rows were loaded.
                            if (favouriteBusList.size() <= 0) {
                                lv.setVisibility(View.GONE);
                                captionText.setVisibility(View.VISIBLE);
                            } else {
                                lv.setVisibility(View.VISIBLE);
                                captionText.setVisibility(View.GONE);
                            }

                        }
                    }
                }

            });
            return rowView;
        }
    }

    /**
     * Parses a timestamp with a zone offset and returns the whole minutes until it, or "Arr" when
     * it is now or already past.
     */
    public String getTimeDifferenceInMinutes(String estimatedTime) throws ParseException {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        Date date1 = simpleDateFormat.parse(estimatedTime);

        // Formatting and reparsing the current time drops its milliseconds, so both dates have the
        // same second precision.
        String currentdatetime = simpleDateFormat.format(new Date());
        Date date2 = simpleDateFormat.parse(currentdatetime);

        long duration = date1.getTime() - date2.getTime();
        // Integer division truncates: 150000 ms gives 2, while anything under 60000 ms, or
        // negative, gives 0 or less and is shown as "Arr".
        int inMinutes = (int) (duration / 60000);

        String minutes = inMinutes > 0 ? String.valueOf(inMinutes) : "Arr";

        return minutes;
    }
}

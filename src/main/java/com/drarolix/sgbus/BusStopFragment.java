package com.drarolix.sgbus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class BusStopFragment extends MainActivity.PlaceholderFragment {
    List<BusStop> busStopList ;
    View myFragmentView;
    ListView lv;

    public BusStopFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        myFragmentView = inflater.inflate(R.layout.fragment_bus_list, container, false);
        lv = (ListView) myFragmentView.findViewById(R.id.busListView);
        update();
        return myFragmentView;

    }
    public void updateData(List<BusStop> busStop){
        CustomAdapter customAdapter = (CustomAdapter) lv.getAdapter();
        customAdapter.busStopAdapterList = busStop;
        customAdapter.notifyDataSetChanged();
    }
    public void update(){
        RealmHelper test = RealmHelper.initInstance();
        busStopList = test.getAllData();
        CustomAdapter customAdapter = new CustomAdapter(busStopList);
        customAdapter.context = this.getContext();
        lv.setAdapter(customAdapter);
        customAdapter.notifyDataSetChanged();
    }


    public class CustomAdapter extends BaseAdapter {
        List<BusStop> busStopAdapterList;
        Context context;
        public CustomAdapter(List<BusStop> busStops ){
            busStopAdapterList = busStops;
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return busStopAdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private LayoutInflater inflater=null;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder holder = new Holder();

            View rowView;
            rowView = inflater.inflate(R.layout.item_bus_stop, null);
            holder.tvBusStopNumber =(TextView) rowView.findViewById(R.id.tvBusStopNo);
            holder.tvRoadName =(TextView) rowView.findViewById(R.id.tvRoadName);
            holder.tvLandmark =(TextView) rowView.findViewById(R.id.tvLandmark);
            BusStop busStop = busStopAdapterList.get(position);
            holder.tvBusStopNumber.setText(busStop.getBusStopCode());
            holder.tvRoadName.setText(busStop.getRoadName());
            holder.tvLandmark.setText(busStop.getDescription());

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalInstance global = GlobalInstance.initInstance();
                    global.globalBusStop = new BusStopObject(busStopAdapterList.get(position));
                    Intent intent = new Intent(context, BusDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            return rowView;
        }

        public class Holder {
            TextView tvBusStopNumber;
            TextView tvRoadName;
            TextView tvLandmark;

        }
    }


}

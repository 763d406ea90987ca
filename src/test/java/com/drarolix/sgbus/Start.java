/*
 * Builds a text picture of the opening screen and prints it. The picture holds the app name, each
 * tab (the selected one in brackets), the caption beside the service list, and then a line per row
 * of the Bus Stop tab: stop number, road and landmark.
 */
package com.drarolix.sgbus;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.drarolix.sgbus.MainActivityTest.text;
import static com.drarolix.sgbus.TestSupport.row;

/**
 * The README's start: the DataMall stand-in, then MyApplication and MainActivity under Robolectric as Android
 * starts them; prints what the screen shows. Not a test (surefire runs it only when asked: -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Must come before the activity starts, so that its arrival requests go through
        // DataMallServer.
        TestSupport.useDataMall();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        StringBuilder screen = new StringBuilder(activity.getString(R.string.app_name)).append("\n");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Example: selected "Favourite" and then "Bus Stop" give "[Favourite] Bus Stop ".
            screen.append(tabs.getTabAt(i).isSelected() ? "[" + tabs.getTabAt(i).getText() + "] " : tabs.getTabAt(i).getText() + " ");
        }
        // The caption is looked up from the parent of the service list view.
        TextView caption = (TextView) ((View) activity.findViewById(R.id.busServiceListView).getParent()).findViewById(R.id.captionText);
        screen.append("\n").append(caption.getText()).append("\n");

        ListView busStops = MainActivityTest.selectBusStopTab(activity);
        screen.append("\nBus Stop tab:\n");
        for (int i = 0; i < busStops.getAdapter().getCount(); i++) {
            // Each row view is built by the adapter with no recycled view.
            View row = row(busStops, i);
            screen.append(text(row, R.id.tvBusStopNo)).append("  ").append(text(row, R.id.tvRoadName))
                    .append("  ").append(text(row, R.id.tvLandmark)).append("\n");
        }
        System.out.println(screen);
    }
}

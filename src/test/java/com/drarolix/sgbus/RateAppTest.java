/*
 * Drives RateApp.app_launched against the "apprater" preferences and reads Robolectric's record of
 * the latest AlertDialog. It checks that the "Rate SG Bus" prompt waits for both enough launches
 * and enough days since the first launch, and that pressing its negative button stops later
 * prompts.
 */
package com.drarolix.sgbus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);

    @Test
    public void promptsOnlyOnceBothLaunchesAndDaysAreReachedAndNeverAfterNoThanks() {
        for (int i = 0; i < 10; i++) {
            RateApp.app_launched(context);
        }
        assertNull("enough launches, not enough days", ShadowAlertDialog.getLatestAlertDialog());

        // Resets the count to 0 and backdates the first launch by 4 days, so that only the launch
        // count is still short.
        prefs.edit().putLong("launch_count", 0).putLong("date_firstlaunch", daysAgo(4)).apply();
        for (int i = 0; i < 3; i++) {
            RateApp.app_launched(context);
        }
        assertNull("enough days, not enough launches", ShadowAlertDialog.getLatestAlertDialog());

        // The fourth and fifth launches after the reset; by the fifth the prompt must be shown.
        RateApp.app_launched(context);
        RateApp.app_launched(context);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate SG Bus", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted to the main looper, so its effect is in place before the next
        // launch.
        TestSupport.idle();

        // Forgets the dialog already shown, so the null check below sees only what the next launch
        // does.
        ShadowAlertDialog.reset();
        RateApp.app_launched(context);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static long daysAgo(int days) {
        // Example: 4 days gives now minus 345,600,000 ms. The final 1000L makes the last
        // multiplication long; the earlier steps are int.
        return System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L;
    }
}

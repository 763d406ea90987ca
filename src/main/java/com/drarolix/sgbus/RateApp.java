/*
 * Stores a launch count, the first-launch time and a "don't show again" flag in the "apprater"
 * preferences. Each call to app_launched updates the count and the time and then checks both
 * thresholds. The dialog's Rate and No buttons set the flag through the editor passed to them.
 * Once the flag is set, app_launched returns at once.
 */
package com.drarolix.sgbus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough, over enough days.
 */
public class RateApp {

    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        // After the user picks Rate or No, launches are no longer even counted.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // A missing count reads as 0, so the first launch stores 1.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time is saved
        // once and never overwritten.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }
        editor.apply();

        // Both limits must be reached. For example, the 5th launch on day 1 does not prompt, but
        // any launch from 3 days (259,200,000 ms) after the first does. The count keeps rising
        // after that, so every later launch prompts until the flag is set.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            // Hands over the same editor, so the dialog buttons write their flag through it.
            showRateDialog(context, editor);
        }
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("If you enjoy using " + context.getString(R.string.app_name)
                        + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                        dontShowAgain(editor);
                    }
                })
                .setNeutralButton("Remind me later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dontShowAgain(editor);
                    }
                })
                .show();
    }

    private static void dontShowAgain(SharedPreferences.Editor editor) {
        // With a null editor, the user's choice is not saved and the dialog can appear again.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
    }
}

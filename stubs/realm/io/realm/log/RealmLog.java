// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.log;

import android.util.Log;

import java.util.Locale;

public final class RealmLog {
    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(Locale.US, message, args));
    }
}

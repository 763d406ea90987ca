// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    public static long createRow(SharedRealm sharedRealm, Table table) {
        return table.addEmptyRow();
    }
}

// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.Row;

// A row read and written by field name.
public class DynamicRealmObject {
    private final Row row;

    DynamicRealmObject(Row row) {
        this.row = row;
    }

    private long column(String fieldName) {
        return row.getTable().getColumnIndex(fieldName);
    }

    public String getString(String fieldName) {
        return row.getString(column(fieldName));
    }

    public void setString(String fieldName, String value) {
        row.setString(column(fieldName), value);
    }

    public double getDouble(String fieldName) {
        return row.getDouble(column(fieldName));
    }

    public void setDouble(String fieldName, double value) {
        row.setDouble(column(fieldName), value);
    }
}

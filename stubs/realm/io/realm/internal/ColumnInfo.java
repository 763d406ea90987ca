// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.internal;

import io.realm.RealmFieldType;

// Column indices of one model class in its table; subclasses (generated) hold them in fields.
public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        return table.getColumnIndex(columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

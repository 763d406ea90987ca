// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.internal;

import java.util.List;

// A handle on one row's cells; its index is looked up afresh, so deleting other rows does not break it.
public final class Row {
    private final Table table;
    private final List<Object> cells;

    public Row(Table table, long rowIndex) {
        this.table = table;
        this.cells = table.rows.get((int) rowIndex);
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return table.indexOf(cells);
    }

    public long getLong(long columnIndex) {
        return (Long) cells.get((int) columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        cells.set((int) columnIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) cells.get((int) columnIndex);
    }

    public void setDouble(long columnIndex, double value) {
        cells.set((int) columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) cells.get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        cells.set((int) columnIndex, value);
    }

    public void setNull(long columnIndex) {
        cells.set((int) columnIndex, null);
    }
}

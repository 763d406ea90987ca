// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

// Columns plus rows of cells; a row is a mutable list so that column changes keep Row handles valid.
public class Table {
    private static final List<Table> TABLES = new ArrayList<Table>();

    private static final class Column {
        String name;
        final RealmFieldType type;
        final boolean nullable;
        final boolean primary;

        Column(String name, RealmFieldType type, boolean nullable, boolean primary) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.primary = primary;
        }

        Object defaultValue() {
            if (nullable) {
                return null;
            }
            switch (type) {
                case INTEGER: return 0L;
                case BOOLEAN: return false;
                case DOUBLE: return 0d;
                default: return "";
            }
        }
    }

    private final String name;
    /**
     * The pointer is this table's position in a static list that keeps every table made in the
     * process. Realm's is a native address.
     */
    private final long nativePtr;
    private final List<Column> columns = new ArrayList<Column>();
    final List<List<Object>> rows = new ArrayList<List<Object>>();

    Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            nativePtr = TABLES.size();
            TABLES.add(this);
        }
    }

    private static Table fromPtr(long nativePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativePtr);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasPrimaryKey() {
        return getPrimaryKey() >= 0;
    }

    public long getPrimaryKey() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).primary) {
                return i;
            }
        }
        return -1;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable, boolean primary) {
        Column column = new Column(columnName, type, nullable, primary);
        columns.add(column);
        for (List<Object> cells : rows) {
            cells.add(column.defaultValue());
        }
        return columns.size() - 1;
    }

    public void removeColumn(long columnIndex) {
        columns.remove((int) columnIndex);
        for (List<Object> cells : rows) {
            cells.remove((int) columnIndex);
        }
    }

    public void renameColumn(long columnIndex, String newName) {
        columns.get((int) columnIndex).name = newName;
    }

    public long size() {
        return rows.size();
    }

    public long addEmptyRow() {
        List<Object> cells = new ArrayList<Object>(columns.size());
        for (Column column : columns) {
            cells.add(column.defaultValue());
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    // Removes the row and keeps the order of the others (Row handles find their index anew).
    public void remove(long rowIndex) {
        rows.remove((int) rowIndex);
    }

    long indexOf(List<Object> cells) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == cells) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Neither type nor nullability is checked here, so any value, null included, is stored in any
     * column. Realm throws on a type mismatch or on null in a required column.
     */
    void set(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex).set((int) columnIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        fromPtr(nativeTablePtr).set(columnIndex, rowIndex, null);
    }
}

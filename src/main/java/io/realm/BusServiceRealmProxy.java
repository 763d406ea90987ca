/*
 * Maps the BusService model onto a Realm table with twelve columns: one int column, index, and
 * eleven nullable string columns. BusServiceColumnInfo resolves each column's position in the
 * table once, by name. Every accessor, insert routine and validation check then uses those stored
 * positions. A managed instance gets its realm, row and column info from
 * realm$injectObjectContext, and only after that does the constructor mark construction finished.
 * The setters take a different path before and after that point. Static helpers create the schema,
 * check an existing file against it, build objects from JSON, copy plain objects in, bulk-insert
 * rows and make detached copies out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.drarolix.sgbus.BusService;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model that sends each field accessor to one row of the class_BusService table.
 * It implements RealmObjectProxy so library code can reach its ProxyState. It implements
 * BusServiceRealmProxyInterface so the static helpers below can call the same realmGet$ and
 * realmSet$ methods on managed and plain objects alike.
 */
@SuppressWarnings("all")
public class BusServiceRealmProxy extends com.drarolix.sgbus.BusService
    implements RealmObjectProxy, BusServiceRealmProxyInterface {

    /**
     * Holds the table column position for each of the twelve fields. Positions come from the open
     * file rather than being fixed, so a file whose columns sit in another order still maps each
     * field to the right column.
     */
    static final class BusServiceColumnInfo extends ColumnInfo {
        /**
         * Each long is the column position for the field of the same name. It is filled either by
         * the table constructor or by copy, and every Row and Table call in this class passes one
         * of these values.
         */
        long indexIndex;
        long serviceNoIndex;
        long operatorIndex;
        long directionIndex;
        long categoryIndex;
        long originCodeIndex;
        long destinationCodeIndex;
        long amPeakFreqIndex;
        long amOffPeakFreqIndex;
        long pmPeakFreqIndex;
        long pmOffPeakFreqIndex;
        long loopDescIndex;

        /**
         * Looks up every field's column by name in a live table, with the type the model expects.
         * validateTable builds this right after collecting the table's column types and returns it
         * as its result.
         */
        BusServiceColumnInfo(SharedRealm realm, Table table) {
            // The 12 matches the twelve registrations below, the twelve entries of FIELD_NAMES and
            // the column count validateTable expects. Adding a field means changing all four
            // together.
            super(12);
            this.indexIndex = addColumnDetails(table, "index", RealmFieldType.INTEGER);
            this.serviceNoIndex = addColumnDetails(table, "serviceNo", RealmFieldType.STRING);
            this.operatorIndex = addColumnDetails(table, "operator", RealmFieldType.STRING);
            this.directionIndex = addColumnDetails(table, "direction", RealmFieldType.STRING);
            this.categoryIndex = addColumnDetails(table, "category", RealmFieldType.STRING);
            this.originCodeIndex = addColumnDetails(table, "originCode", RealmFieldType.STRING);
            this.destinationCodeIndex = addColumnDetails(table, "destinationCode", RealmFieldType.STRING);
            this.amPeakFreqIndex = addColumnDetails(table, "amPeakFreq", RealmFieldType.STRING);
            this.amOffPeakFreqIndex = addColumnDetails(table, "amOffPeakFreq", RealmFieldType.STRING);
            this.pmPeakFreqIndex = addColumnDetails(table, "pmPeakFreq", RealmFieldType.STRING);
            this.pmOffPeakFreqIndex = addColumnDetails(table, "pmOffPeakFreq", RealmFieldType.STRING);
            this.loopDescIndex = addColumnDetails(table, "loopDesc", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives the source and the
         * mutability flag. copy(src, this) then carries over the twelve position fields declared
         * in this class.
         */
        BusServiceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BusServiceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BusServiceColumnInfo src = (BusServiceColumnInfo) rawSrc;
            final BusServiceColumnInfo dst = (BusServiceColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.serviceNoIndex = src.serviceNoIndex;
            dst.operatorIndex = src.operatorIndex;
            dst.directionIndex = src.directionIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.originCodeIndex = src.originCodeIndex;
            dst.destinationCodeIndex = src.destinationCodeIndex;
            dst.amPeakFreqIndex = src.amPeakFreqIndex;
            dst.amOffPeakFreqIndex = src.amOffPeakFreqIndex;
            dst.pmPeakFreqIndex = src.pmPeakFreqIndex;
            dst.pmOffPeakFreqIndex = src.pmOffPeakFreqIndex;
            dst.loopDescIndex = src.loopDescIndex;
        }
    }

    /**
     * Column positions this instance reads and writes. It is assigned together with proxyState in
     * realm$injectObjectContext and is never changed afterwards in this class.
     */
    private BusServiceColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row, the construction flag and the accept-default flag.
     * It stays null until realm$injectObjectContext runs. Once it is set, any further injection
     * returns early.
     */
    private ProxyState<BusService> proxyState;
    /**
     * Field names in column order. Being unmodifiable, the single list handed out by getFieldNames
     * cannot be changed by any caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Order here follows the column registration in BusServiceColumnInfo and
        // createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("index");
        fieldNames.add("serviceNo");
        fieldNames.add("operator");
        fieldNames.add("direction");
        fieldNames.add("category");
        fieldNames.add("originCode");
        fieldNames.add("destinationCode");
        fieldNames.add("amPeakFreq");
        fieldNames.add("amOffPeakFreq");
        fieldNames.add("pmPeakFreq");
        fieldNames.add("pmOffPeakFreq");
        fieldNames.add("loopDesc");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects proxyState to be set already by realm$injectObjectContext, or this line throws
     * NullPointerException. Marking construction finished moves every setter from the
     * default-value branch to the ordinary write branch.
     */
    BusServiceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is a thread-local held by BaseRealm, so the values read here are those set
        // on this thread for the object now being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to carry column info for BusService; column info of any other
        // model throws ClassCastException here.
        this.columnInfo = (BusServiceColumnInfo) context.getColumnInfo();
        // A new ProxyState is created before any of its fields are set, so realm, row and flags
        // all land on the same state object.
        this.proxyState = new ProxyState<BusService>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned while the proxy is still being
        // constructed get written as defaults or get dropped. The setters read it through
        // getAcceptDefaultValue$realm.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Two paths. While the proxy is still under construction, the value is either dropped or
     * stored as a default. After construction, the write is validated and sent through the Row.
     */
    public void realmSet$index(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a value set during construction is discarded, and the
            // cell keeps whatever the new row already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table at this row's index rather than through the Row. The
            // trailing true marks the write as a default value, and checkIfValid is not called on
            // this path.
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary write path: the int is widened to long for the integer column. For example, -1
        // is stored as -1L.
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    public String realmGet$serviceNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell holds null. The column is nullable, as both
        // createRealmObjectSchema and validateTable require.
        return proxyState.getRow$realm().getString(columnInfo.serviceNoIndex);
    }

    /**
     * Same two-phase shape as realmSet$index, with a null branch added. Strings go through
     * setString and null goes through setNull, because setString is never handed a null.
     */
    public void realmSet$serviceNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // While under construction, a null is still stored as a default null when defaults are
            // accepted. It is not skipped.
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serviceNoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the cell with setNull at serviceNoIndex.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serviceNoIndex, value);
        }
    }

    public String realmGet$operator() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the operator cell straight from the row each time. Nothing is cached on this
        // object, so the result reflects the row as it is now.
        return proxyState.getRow$realm().getString(columnInfo.operatorIndex);
    }

    /**
     * While constructing with defaults accepted, a null goes to Table.setNull and text goes to
     * Table.setString, both flagged as defaults. Otherwise the Row is used after checkIfValid.
     */
    public void realmSet$operator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.operatorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.operatorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operatorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operatorIndex, value);
        }
    }

    public String realmGet$direction() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored text is returned as is, with no trimming or mapping; the result is either a
        // string or null.
        return proxyState.getRow$realm().getString(columnInfo.directionIndex);
    }

    /**
     * Example on a finished proxy: realmSet$direction("1") checks validity and calls setString at
     * directionIndex, while realmSet$direction(null) calls setNull at the same index.
     */
    public void realmSet$direction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.directionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.directionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.directionIndex, value);
        }
    }

    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        // If the object's realm can no longer be used, checkIfValid throws rather than letting a
        // stale value be read.
        return proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Example during construction with acceptDefaultValue false: realmSet$category("x") returns at
     * once and nothing is written. With the flag true, the text is stored through Table.setString
     * and flagged as a default.
     */
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
        }
    }

    public String realmGet$originCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string at originCodeIndex, the position found by name when the column info was
        // built.
        return proxyState.getRow$realm().getString(columnInfo.originCodeIndex);
    }

    /**
     * The construction test comes before checkIfValid, so writes made during construction never
     * reach the validity check.
     */
    public void realmSet$originCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originCodeIndex, value);
        }
    }

    public String realmGet$destinationCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain string read at destinationCodeIndex; nothing here links the value to another
        // table.
        return proxyState.getRow$realm().getString(columnInfo.destinationCodeIndex);
    }

    /**
     * Before construction ends, the cell is addressed through the Table with the row's index.
     * Afterwards it goes through the Row. Both routes reach the same cell.
     */
    public void realmSet$destinationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.destinationCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.destinationCodeIndex, value);
        }
    }

    public String realmGet$amPeakFreq() {
        proxyState.getRealm$realm().checkIfValid();
        // Frequency values are kept as text, not numbers, so the caller gets back exactly the
        // string that was stored, or null.
        return proxyState.getRow$realm().getString(columnInfo.amPeakFreqIndex);
    }

    /**
     * Stores the given text unchanged. Any parsing of the value into a number is left to callers.
     */
    public void realmSet$amPeakFreq(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amPeakFreqIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.amPeakFreqIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amPeakFreqIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.amPeakFreqIndex, value);
        }
    }

    public String realmGet$amOffPeakFreq() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the amOffPeakFreq string cell after the validity check; null is returned as null,
        // not as an empty string.
        return proxyState.getRow$realm().getString(columnInfo.amOffPeakFreqIndex);
    }

    /**
     * Same rules as the other string setters: default-flagged Table writes during construction,
     * validated Row writes after it, and setNull for null in both phases.
     */
    public void realmSet$amOffPeakFreq(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amOffPeakFreqIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.amOffPeakFreqIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amOffPeakFreqIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.amOffPeakFreqIndex, value);
        }
    }

    public String realmGet$pmPeakFreq() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the pmPeakFreq text from the current row, or null if the cell is null.
        return proxyState.getRow$realm().getString(columnInfo.pmPeakFreqIndex);
    }

    /**
     * An empty string is stored as an empty string through setString; only a Java null reaches
     * setNull.
     */
    public void realmSet$pmPeakFreq(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pmPeakFreqIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pmPeakFreqIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pmPeakFreqIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pmPeakFreqIndex, value);
        }
    }

    public String realmGet$pmOffPeakFreq() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the pmOffPeakFreq cell; a read on a proxy whose proxyState was never injected
        // throws NullPointerException on the first line.
        return proxyState.getRow$realm().getString(columnInfo.pmOffPeakFreqIndex);
    }

    /**
     * Writes pmOffPeakFreq at pmOffPeakFreqIndex. The acceptDefaultValue check only matters while
     * isUnderConstruction is true.
     */
    public void realmSet$pmOffPeakFreq(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pmOffPeakFreqIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pmOffPeakFreqIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pmOffPeakFreqIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pmOffPeakFreqIndex, value);
        }
    }

    public String realmGet$loopDesc() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads loopDesc, the last of the twelve columns in FIELD_NAMES order.
        return proxyState.getRow$realm().getString(columnInfo.loopDescIndex);
    }

    /**
     * Writes loopDesc. A value set during construction with defaults refused leaves the cell as
     * the new row had it.
     */
    public void realmSet$loopDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loopDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.loopDescIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loopDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loopDescIndex, value);
        }
    }

    /**
     * Returns the BusService class from the given schema, creating it with the twelve fields when
     * it is absent. If a class of that name already exists, it is returned as is, without
     * comparing its fields to these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("BusService")) {
            realmObjectSchema = realmSchema.create("BusService");
            // The three flags are primary key, indexed and required. Only index is required, since
            // a primitive int cannot be null. No field here is a primary key or indexed.
            realmObjectSchema.add("index", RealmFieldType.INTEGER, false, false, true);
            // All eleven strings are optional, which is why the setters and insert routines handle
            // null for each of them.
            realmObjectSchema.add("serviceNo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("operator", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("direction", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("category", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("originCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("destinationCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("amPeakFreq", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("amOffPeakFreq", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pmPeakFreq", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("pmOffPeakFreq", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("loopDesc", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("BusService");
    }

    /**
     * Checks the opened file's class_BusService table against this model and returns the column
     * positions to use. The checks run in order: the table exists, the column count, no primary
     * key, then each field's presence, type and nullability. The first failure throws
     * RealmMigrationNeededException carrying the file path. allowExtraColumns only relaxes the
     * count check.
     */
    public static BusServiceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BusService")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BusService' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BusService");
        final long columnCount = table.getColumnCount();
        // Example: 11 columns throws at once. With 13 columns, a debug line is logged and checking
        // continues when allowExtraColumns is true; otherwise it throws. With 12 columns, both
        // branches are skipped.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Name-to-type map of every column in the table. Each field below is looked up by name,
        // and any extra columns are never examined.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks, because the nullability
        // checks below ask the table about these positions.
        final BusServiceColumnInfo columnInfo = new BusServiceColumnInfo(sharedRealm, table);

        // The model declares no primary key, so a table that defines one does not match and is
        // reported as needing migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // index must exist, be an INTEGER column and refuse null, to match the primitive int
        // field.
        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'index' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'index' does support null values in the existing Realm file. Use corresponding boxed type for field 'index' or migrate using RealmObjectSchema.setNullable().");
        }

        // Every string field must exist as a STRING column that allows null. A column that refuses
        // null would not match the optional field declared in createRealmObjectSchema.
        if (!columnTypes.containsKey("serviceNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serviceNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serviceNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'serviceNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.serviceNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serviceNo' is required. Either set @Required to field 'serviceNo' or migrate using RealmObjectSchema.setNullable().");
        }

        // operator follows the same three checks: present, STRING, nullable.
        if (!columnTypes.containsKey("operator")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'operator' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'operator' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operatorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'operator' is required. Either set @Required to field 'operator' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'direction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.directionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'direction' is required. Either set @Required to field 'direction' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category' is required. Either set @Required to field 'category' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("originCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'originCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originCode' is required. Either set @Required to field 'originCode' or migrate using RealmObjectSchema.setNullable().");
        }

        // destinationCode is checked by name, so its position relative to originCode in the file
        // does not matter.
        if (!columnTypes.containsKey("destinationCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'destinationCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("destinationCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'destinationCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.destinationCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'destinationCode' is required. Either set @Required to field 'destinationCode' or migrate using RealmObjectSchema.setNullable().");
        }

        // The four frequency fields are STRING columns, so a file storing any of them as a number
        // fails the type check here.
        if (!columnTypes.containsKey("amPeakFreq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amPeakFreq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amPeakFreq") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'amPeakFreq' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amPeakFreqIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'amPeakFreq' is required. Either set @Required to field 'amPeakFreq' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("amOffPeakFreq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amOffPeakFreq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amOffPeakFreq") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'amOffPeakFreq' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amOffPeakFreqIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'amOffPeakFreq' is required. Either set @Required to field 'amOffPeakFreq' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pmPeakFreq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pmPeakFreq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pmPeakFreq") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pmPeakFreq' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pmPeakFreqIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pmPeakFreq' is required. Either set @Required to field 'pmPeakFreq' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pmOffPeakFreq")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pmOffPeakFreq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pmOffPeakFreq") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pmOffPeakFreq' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pmOffPeakFreqIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pmOffPeakFreq' is required. Either set @Required to field 'pmOffPeakFreq' or migrate using RealmObjectSchema.setNullable().");
        }

        // loopDesc is checked last. Once it passes, every one of the twelve expected names has
        // been found with the right type and nullability.
        if (!columnTypes.containsKey("loopDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'loopDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loopDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'loopDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.loopDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'loopDesc' is required. Either set @Required to field 'loopDesc' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned info carries the positions that accessors of proxies on this file will use.
        return columnInfo;
    }

    public static String getTableName() {
        // The class name with a class_ prefix, the same name validateTable looks up.
        return "class_BusService";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, in column order; no new list is made per
        // call.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static BusService createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true is acceptDefaultValue, so values assigned while the proxy is constructed are
        // written to the row. The empty list excludes no fields.
        BusService obj = realm.createObjectInternal(BusService.class, true, excludeFields);
        if (json.has("index")) {
            // A JSON null for the int field throws IllegalArgumentException. A non-numeric value
            // makes getInt throw JSONException instead.
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        // For string fields, JSON null becomes a stored null and any other value goes through
        // getString. On Android that method turns numbers and booleans into text, so {"serviceNo":
        // 10} stores "10".
        if (json.has("serviceNo")) {
            if (json.isNull("serviceNo")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$serviceNo(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$serviceNo((String) json.getString("serviceNo"));
            }
        }
        if (json.has("operator")) {
            if (json.isNull("operator")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$operator(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$operator((String) json.getString("operator"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$direction(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$direction((String) json.getString("direction"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("originCode")) {
            if (json.isNull("originCode")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$originCode(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$originCode((String) json.getString("originCode"));
            }
        }
        if (json.has("destinationCode")) {
            if (json.isNull("destinationCode")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$destinationCode(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$destinationCode((String) json.getString("destinationCode"));
            }
        }
        if (json.has("amPeakFreq")) {
            if (json.isNull("amPeakFreq")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$amPeakFreq(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$amPeakFreq((String) json.getString("amPeakFreq"));
            }
        }
        if (json.has("amOffPeakFreq")) {
            if (json.isNull("amOffPeakFreq")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$amOffPeakFreq(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$amOffPeakFreq((String) json.getString("amOffPeakFreq"));
            }
        }
        if (json.has("pmPeakFreq")) {
            if (json.isNull("pmPeakFreq")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$pmPeakFreq(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$pmPeakFreq((String) json.getString("pmPeakFreq"));
            }
        }
        if (json.has("pmOffPeakFreq")) {
            if (json.isNull("pmOffPeakFreq")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$pmOffPeakFreq(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$pmOffPeakFreq((String) json.getString("pmOffPeakFreq"));
            }
        }
        if (json.has("loopDesc")) {
            if (json.isNull("loopDesc")) {
                ((BusServiceRealmProxyInterface) obj).realmSet$loopDesc(null);
            } else {
                ((BusServiceRealmProxyInterface) obj).realmSet$loopDesc((String) json.getString("loopDesc"));
            }
        }
        // Returns the managed proxy created at the start, not a detached object.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain BusService, then hands it to copyToRealm.
     * The row is therefore created only after the whole object has been parsed. TargetApi(11)
     * marks the use of android.util.JsonReader.
     */
    @TargetApi(11)
    public static BusService createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object, so the setters below fill its own fields rather than a row, and no realm
        // state is involved until the end.
        BusService obj = new BusService();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // peek comes before reading. A null token for index is consumed and then rejected,
                // since the int field cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("serviceNo")) {
                // For string fields, a null token is skipped and stored as null. nextString
                // accepts both string and number tokens, so 10 and "10" both become "10".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$serviceNo(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$serviceNo((String) reader.nextString());
                }
            } else if (name.equals("operator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$operator(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$operator((String) reader.nextString());
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$direction(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$direction((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$category(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("originCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$originCode(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$originCode((String) reader.nextString());
                }
            } else if (name.equals("destinationCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$destinationCode(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$destinationCode((String) reader.nextString());
                }
            } else if (name.equals("amPeakFreq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$amPeakFreq(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$amPeakFreq((String) reader.nextString());
                }
            } else if (name.equals("amOffPeakFreq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$amOffPeakFreq(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$amOffPeakFreq((String) reader.nextString());
                }
            } else if (name.equals("pmPeakFreq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$pmPeakFreq(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$pmPeakFreq((String) reader.nextString());
                }
            } else if (name.equals("pmOffPeakFreq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$pmOffPeakFreq(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$pmOffPeakFreq((String) reader.nextString());
                }
            } else if (name.equals("loopDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BusServiceRealmProxyInterface) obj).realmSet$loopDesc(null);
                } else {
                    ((BusServiceRealmProxyInterface) obj).realmSet$loopDesc((String) reader.nextString());
                }
            } else {
                // For an unknown name, the whole value is skipped, including any nested object or
                // array, so extra keys do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject needs the closing brace next. A malformed stream throws before copyToRealm, so
        // no row is created in that case.
        reader.endObject();
        // copyToRealm makes the managed copy, and the returned object is that copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object needs copying. Objects from another thread's realm are rejected.
     * Objects already in a realm with the same path are returned unchanged. An object already
     * copied in this operation comes from cache. Anything else goes to copy.
     */
    public static BusService copyOrUpdate(Realm realm, BusService object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object may only be copied between realms of the same thread, so differing
        // threadId values throw IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this file, so it is returned without
        // creating a row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies created earlier in the same operation, so one
        // source object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BusService) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row for an unmanaged object and copies all twelve values into it.
     * createObjectInternal is told not to accept defaults, so construction-time values are dropped
     * and only the copied values reach the row.
     */
    public static BusService copy(Realm realm, BusService newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BusService) cachedRealmObject;
        } else {
            BusService realmObject = realm.createObjectInternal(BusService.class, false, Collections.<String>emptyList());
            // The new proxy is cached before any field is set, so a lookup for the same source
            // during this operation finds it instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((BusServiceRealmProxyInterface) realmObject).realmSet$index(((BusServiceRealmProxyInterface) newObject).realmGet$index());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$serviceNo(((BusServiceRealmProxyInterface) newObject).realmGet$serviceNo());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$operator(((BusServiceRealmProxyInterface) newObject).realmGet$operator());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$direction(((BusServiceRealmProxyInterface) newObject).realmGet$direction());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$category(((BusServiceRealmProxyInterface) newObject).realmGet$category());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$originCode(((BusServiceRealmProxyInterface) newObject).realmGet$originCode());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$destinationCode(((BusServiceRealmProxyInterface) newObject).realmGet$destinationCode());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$amPeakFreq(((BusServiceRealmProxyInterface) newObject).realmGet$amPeakFreq());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$amOffPeakFreq(((BusServiceRealmProxyInterface) newObject).realmGet$amOffPeakFreq());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$pmPeakFreq(((BusServiceRealmProxyInterface) newObject).realmGet$pmPeakFreq());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$pmOffPeakFreq(((BusServiceRealmProxyInterface) newObject).realmGet$pmOffPeakFreq());
            ((BusServiceRealmProxyInterface) realmObject).realmSet$loopDesc(((BusServiceRealmProxyInterface) newObject).realmGet$loopDesc());
            return realmObject;
        }
    }

    /**
     * Writes one object straight to the table through native setters, without building a proxy,
     * and returns its row index. An object already managed by a realm with the same path is not
     * inserted again; its existing row index is returned instead. This must run inside a write
     * transaction.
     */
    public static long insert(Realm realm, BusService object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex = 0;
        Table table = realm.getTable(BusService.class);
        // The native pointer and column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativePtr();
        BusServiceColumnInfo columnInfo = (BusServiceColumnInfo) realm.schema.getColumnInfo(BusService.class);
        // createRow adds an empty row. Its index is what cache records and what every native
        // setter below targets.
        rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // The final false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BusServiceRealmProxyInterface) object).realmGet$index(), false);
        String realmGet$serviceNo = ((BusServiceRealmProxyInterface) object).realmGet$serviceNo();
        // Null strings are skipped, leaving the new row's initial cell value in place.
        // insertOrUpdate instead writes null explicitly.
        if (realmGet$serviceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, realmGet$serviceNo, false);
        }
        String realmGet$operator = ((BusServiceRealmProxyInterface) object).realmGet$operator();
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
        }
        String realmGet$direction = ((BusServiceRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction, false);
        }
        String realmGet$category = ((BusServiceRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$originCode = ((BusServiceRealmProxyInterface) object).realmGet$originCode();
        if (realmGet$originCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originCodeIndex, rowIndex, realmGet$originCode, false);
        }
        String realmGet$destinationCode = ((BusServiceRealmProxyInterface) object).realmGet$destinationCode();
        if (realmGet$destinationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, realmGet$destinationCode, false);
        }
        String realmGet$amPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amPeakFreq();
        if (realmGet$amPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, realmGet$amPeakFreq, false);
        }
        String realmGet$amOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amOffPeakFreq();
        if (realmGet$amOffPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, realmGet$amOffPeakFreq, false);
        }
        String realmGet$pmPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmPeakFreq();
        if (realmGet$pmPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, realmGet$pmPeakFreq, false);
        }
        String realmGet$pmOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmOffPeakFreq();
        if (realmGet$pmOffPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, realmGet$pmOffPeakFreq, false);
        }
        String realmGet$loopDesc = ((BusServiceRealmProxyInterface) object).realmGet$loopDesc();
        if (realmGet$loopDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loopDescIndex, rowIndex, realmGet$loopDesc, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are looked up once for the whole
     * iterator. Objects already in cache are skipped, so an object appearing twice gets one row.
     * Objects already in this realm are recorded with their own row index and not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BusService.class);
        long tableNativePtr = table.getNativePtr();
        BusServiceColumnInfo columnInfo = (BusServiceColumnInfo) realm.schema.getColumnInfo(BusService.class);
        BusService object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a BusService; an element of another model type
            // throws ClassCastException.
            object = (BusService) objects.next();
            if(!cache.containsKey(object)) {
                // Already-managed objects are still put in cache, so a later occurrence of the
                // same object in the iterator is skipped by the containsKey test.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unseen unmanaged object gets a fresh row, recorded in cache before its
                // fields are written.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BusServiceRealmProxyInterface) object).realmGet$index(), false);
                String realmGet$serviceNo = ((BusServiceRealmProxyInterface) object).realmGet$serviceNo();
                if (realmGet$serviceNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, realmGet$serviceNo, false);
                }
                String realmGet$operator = ((BusServiceRealmProxyInterface) object).realmGet$operator();
                if (realmGet$operator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
                }
                String realmGet$direction = ((BusServiceRealmProxyInterface) object).realmGet$direction();
                if (realmGet$direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction, false);
                }
                String realmGet$category = ((BusServiceRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                String realmGet$originCode = ((BusServiceRealmProxyInterface) object).realmGet$originCode();
                if (realmGet$originCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originCodeIndex, rowIndex, realmGet$originCode, false);
                }
                String realmGet$destinationCode = ((BusServiceRealmProxyInterface) object).realmGet$destinationCode();
                if (realmGet$destinationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, realmGet$destinationCode, false);
                }
                String realmGet$amPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amPeakFreq();
                if (realmGet$amPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, realmGet$amPeakFreq, false);
                }
                String realmGet$amOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amOffPeakFreq();
                if (realmGet$amOffPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, realmGet$amOffPeakFreq, false);
                }
                String realmGet$pmPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmPeakFreq();
                if (realmGet$pmPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, realmGet$pmPeakFreq, false);
                }
                String realmGet$pmOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmOffPeakFreq();
                if (realmGet$pmOffPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, realmGet$pmOffPeakFreq, false);
                }
                String realmGet$loopDesc = ((BusServiceRealmProxyInterface) object).realmGet$loopDesc();
                if (realmGet$loopDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loopDescIndex, rowIndex, realmGet$loopDesc, false);
                }
            }
        }
    }

    /**
     * Same flow as the single insert, with one difference: a null string writes an explicit null
     * into the cell instead of leaving it. BusService has no primary key here, so there is no
     * existing row to match, and each unmanaged object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, BusService object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BusService.class);
        long tableNativePtr = table.getNativePtr();
        BusServiceColumnInfo columnInfo = (BusServiceColumnInfo) realm.schema.getColumnInfo(BusService.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // index is always written, since the int field has no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BusServiceRealmProxyInterface) object).realmGet$index(), false);
        String realmGet$serviceNo = ((BusServiceRealmProxyInterface) object).realmGet$serviceNo();
        if (realmGet$serviceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, realmGet$serviceNo, false);
        } else {
            // The explicit null makes the cell match the object's null field, whatever the new row
            // held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, false);
        }
        String realmGet$operator = ((BusServiceRealmProxyInterface) object).realmGet$operator();
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operatorIndex, rowIndex, false);
        }
        String realmGet$direction = ((BusServiceRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directionIndex, rowIndex, false);
        }
        String realmGet$category = ((BusServiceRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$originCode = ((BusServiceRealmProxyInterface) object).realmGet$originCode();
        if (realmGet$originCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originCodeIndex, rowIndex, realmGet$originCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originCodeIndex, rowIndex, false);
        }
        String realmGet$destinationCode = ((BusServiceRealmProxyInterface) object).realmGet$destinationCode();
        if (realmGet$destinationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, realmGet$destinationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, false);
        }
        String realmGet$amPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amPeakFreq();
        if (realmGet$amPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, realmGet$amPeakFreq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, false);
        }
        String realmGet$amOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amOffPeakFreq();
        if (realmGet$amOffPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, realmGet$amOffPeakFreq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, false);
        }
        String realmGet$pmPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmPeakFreq();
        if (realmGet$pmPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, realmGet$pmPeakFreq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, false);
        }
        String realmGet$pmOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmOffPeakFreq();
        if (realmGet$pmOffPeakFreq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, realmGet$pmOffPeakFreq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, false);
        }
        String realmGet$loopDesc = ((BusServiceRealmProxyInterface) object).realmGet$loopDesc();
        if (realmGet$loopDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loopDescIndex, rowIndex, realmGet$loopDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loopDescIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache rules as the bulk insert: objects already
     * seen are skipped, already-managed objects are recorded, and the rest are written with
     * explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BusService.class);
        long tableNativePtr = table.getNativePtr();
        BusServiceColumnInfo columnInfo = (BusServiceColumnInfo) realm.schema.getColumnInfo(BusService.class);
        BusService object = null;
        while (objects.hasNext()) {
            object = (BusService) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this file keeps its row, and only its index is noted
                // in cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row per unseen object, with the same column info and pointer for every
                // iteration.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BusServiceRealmProxyInterface) object).realmGet$index(), false);
                String realmGet$serviceNo = ((BusServiceRealmProxyInterface) object).realmGet$serviceNo();
                if (realmGet$serviceNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, realmGet$serviceNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceNoIndex, rowIndex, false);
                }
                String realmGet$operator = ((BusServiceRealmProxyInterface) object).realmGet$operator();
                if (realmGet$operator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.operatorIndex, rowIndex, false);
                }
                String realmGet$direction = ((BusServiceRealmProxyInterface) object).realmGet$direction();
                if (realmGet$direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.directionIndex, rowIndex, false);
                }
                String realmGet$category = ((BusServiceRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                String realmGet$originCode = ((BusServiceRealmProxyInterface) object).realmGet$originCode();
                if (realmGet$originCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originCodeIndex, rowIndex, realmGet$originCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originCodeIndex, rowIndex, false);
                }
                String realmGet$destinationCode = ((BusServiceRealmProxyInterface) object).realmGet$destinationCode();
                if (realmGet$destinationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, realmGet$destinationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationCodeIndex, rowIndex, false);
                }
                String realmGet$amPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amPeakFreq();
                if (realmGet$amPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, realmGet$amPeakFreq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amPeakFreqIndex, rowIndex, false);
                }
                String realmGet$amOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$amOffPeakFreq();
                if (realmGet$amOffPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, realmGet$amOffPeakFreq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amOffPeakFreqIndex, rowIndex, false);
                }
                String realmGet$pmPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmPeakFreq();
                if (realmGet$pmPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, realmGet$pmPeakFreq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pmPeakFreqIndex, rowIndex, false);
                }
                String realmGet$pmOffPeakFreq = ((BusServiceRealmProxyInterface) object).realmGet$pmOffPeakFreq();
                if (realmGet$pmOffPeakFreq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, realmGet$pmOffPeakFreq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pmOffPeakFreqIndex, rowIndex, false);
                }
                String realmGet$loopDesc = ((BusServiceRealmProxyInterface) object).realmGet$loopDesc();
                if (realmGet$loopDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loopDescIndex, rowIndex, realmGet$loopDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loopDescIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by depth and shared through cache. It
     * returns null when realmObject is null or currentDepth exceeds maxDepth. For example, with
     * maxDepth 0, depth 0 makes a copy and depth 1 returns null.
     */
    public static BusService createDetachedCopy(BusService realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        BusService unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BusService)cachedObject.object;
            }
            unmanagedObject = (BusService)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy goes into cache with its depth before its fields are filled.
            unmanagedObject = new BusService();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$index(((BusServiceRealmProxyInterface) realmObject).realmGet$index());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$serviceNo(((BusServiceRealmProxyInterface) realmObject).realmGet$serviceNo());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$operator(((BusServiceRealmProxyInterface) realmObject).realmGet$operator());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$direction(((BusServiceRealmProxyInterface) realmObject).realmGet$direction());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$category(((BusServiceRealmProxyInterface) realmObject).realmGet$category());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$originCode(((BusServiceRealmProxyInterface) realmObject).realmGet$originCode());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$destinationCode(((BusServiceRealmProxyInterface) realmObject).realmGet$destinationCode());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$amPeakFreq(((BusServiceRealmProxyInterface) realmObject).realmGet$amPeakFreq());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$amOffPeakFreq(((BusServiceRealmProxyInterface) realmObject).realmGet$amOffPeakFreq());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$pmPeakFreq(((BusServiceRealmProxyInterface) realmObject).realmGet$pmPeakFreq());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$pmOffPeakFreq(((BusServiceRealmProxyInterface) realmObject).realmGet$pmOffPeakFreq());
        ((BusServiceRealmProxyInterface) unmanagedObject).realmSet$loopDesc(((BusServiceRealmProxyInterface) realmObject).realmGet$loopDesc());
        // All twelve fields are read through the managed getters, so the copy holds the values at
        // this moment, and later changes to the row do not reach it.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose realm was closed prints a fixed text instead of
        // reading columns, which would otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output example: BusService = proxy[{index:3},{serviceNo:null},...,{loopDesc:null}].
        // Fields appear in column order, and a null string prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("BusService = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceNo:");
        stringBuilder.append(realmGet$serviceNo() != null ? realmGet$serviceNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? realmGet$direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originCode:");
        stringBuilder.append(realmGet$originCode() != null ? realmGet$originCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destinationCode:");
        stringBuilder.append(realmGet$destinationCode() != null ? realmGet$destinationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amPeakFreq:");
        stringBuilder.append(realmGet$amPeakFreq() != null ? realmGet$amPeakFreq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amOffPeakFreq:");
        stringBuilder.append(realmGet$amOffPeakFreq() != null ? realmGet$amOffPeakFreq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pmPeakFreq:");
        stringBuilder.append(realmGet$pmPeakFreq() != null ? realmGet$pmPeakFreq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pmOffPeakFreq:");
        stringBuilder.append(realmGet$pmOffPeakFreq() != null ? realmGet$pmOffPeakFreq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loopDesc:");
        stringBuilder.append(realmGet$loopDesc() != null ? realmGet$loopDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives library code the realm and row behind this proxy; the value is null before
        // injection.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, the same three values equals compares,
        // so equal proxies get equal hashes. Example with both names hashing to 0 and rowIndex 5:
        // 17, then 527, then 16337, then 31*16337+5 = 506452.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded by XORing its high half into its low half. For example,
        // 4294967299 (2^32+3) gives 3 XOR 1, which is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row, meaning the same realm path,
        // table name and row index; field values are not compared. An unmanaged BusService never
        // equals a proxy, because getClass differs.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BusServiceRealmProxy aBusService = (BusServiceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBusService.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: the paths match when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBusService.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table but a different row means a different object, even if every field value is
        // identical.
        if (proxyState.getRow$realm().getIndex() != aBusService.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

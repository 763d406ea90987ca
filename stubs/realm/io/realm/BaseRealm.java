// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.List;

public abstract class BaseRealm {
    // What a proxy picks up in its constructor (realm$injectObjectContext).
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId;
    final SharedRealm sharedRealm;
    final RealmSchema schema;

    BaseRealm(RealmConfiguration configuration) {
        threadId = Thread.currentThread().getId();
        sharedRealm = SharedRealm.getInstance(configuration);
        schema = new RealmSchema(sharedRealm);
    }

    public String getPath() {
        return sharedRealm.getPath();
    }

    /**
     * This stub checks only the thread; Realm's checkIfValid also throws once the instance has
     * been closed.
     */
    public void checkIfValid() {
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}

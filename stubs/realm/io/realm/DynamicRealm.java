// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.Row;
import io.realm.internal.Table;

// Works on the same tables as Realm, by class name.
public class DynamicRealm extends BaseRealm {
    private DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }

    public DynamicRealmObject createObject(String className) {
        Table table = sharedRealm.getTable("class_" + className);
        return new DynamicRealmObject(new Row(table, OsObject.createRow(sharedRealm, table)));
    }
}

// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

// Classes are the realm's tables named "class_<name>".
public class RealmSchema {
    private final SharedRealm sharedRealm;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return sharedRealm.hasTable("class_" + className);
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(sharedRealm.getTable("class_" + className)) : null;
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(sharedRealm.getTable("class_" + className));
    }

    // As Realm's mediator does: the proxy builds its class schema, then validates the table into a ColumnInfo.
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            Class<?> proxy = Realm.proxyClass(clazz);
            Realm.invoke(proxy, "createRealmObjectSchema", new Class<?>[] {RealmSchema.class}, this);
            info = (ColumnInfo) Realm.invoke(proxy, "validateTable", new Class<?>[] {SharedRealm.class, boolean.class}, sharedRealm, false);
            columnInfos.put(clazz, info);
        }
        return info;
    }
}

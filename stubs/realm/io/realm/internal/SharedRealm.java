// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The data behind one realm path, shared by every Realm and DynamicRealm opened on it for the life of the process.
public final class SharedRealm {
    private static final Map<String, SharedRealm> REALMS = new HashMap<String, SharedRealm>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final Map<Class<?>, List<Object>> objects = new HashMap<Class<?>, List<Object>>();

    private SharedRealm(String path) {
        this.path = path;
    }

    public static synchronized SharedRealm getInstance(RealmConfiguration config) {
        SharedRealm realm = REALMS.get(config.getPath());
        if (realm == null) {
            realm = new SharedRealm(config.getPath());
            REALMS.put(config.getPath(), realm);
        }
        return realm;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    // Creates the table when it is not there yet.
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    // Objects of model classes that have no generated proxy, kept as they are.
    public List<Object> getObjects(Class<?> clazz) {
        List<Object> list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList<Object>();
            objects.put(clazz, list);
        }
        return list;
    }
}

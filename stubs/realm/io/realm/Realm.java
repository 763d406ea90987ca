// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// One instance per realm path and thread. A class with a generated io.realm.<Name>RealmProxy is stored in its
// table and read through proxies; any other model class is kept as plain objects.
public class Realm extends BaseRealm {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> INSTANCES = new HashMap<String, Realm>();
    private static final Map<Class<?>, Class<?>> PROXIES = new HashMap<Class<?>, Class<?>>();

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * In this stub init only stores the files directory; Realm's init also sets a default
     * configuration.
     */
    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * With no default configuration set, this stub throws NullPointerException, where Realm throws
     * IllegalStateException. It also keeps one cached instance per path and thread and does no
     * reference counting.
     */
    public static synchronized Realm getDefaultInstance() {
        String key = defaultConfiguration.getPath() + "#" + Thread.currentThread().getId();
        Realm realm = INSTANCES.get(key);
        if (realm == null) {
            realm = new Realm(defaultConfiguration);
            INSTANCES.put(key, realm);
        }
        return realm;
    }

    // Changes apply at once: the app reads and writes its realm on the main thread only.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /**
     * This stub allows creation outside a transaction; Realm throws IllegalStateException there.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            Table table = getTable(clazz);
            return (E) newProxy(proxy, new Row(table, OsObject.createRow(sharedRealm, table)),
                    schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
        }
        E object = (E) newInstance(clazz);
        sharedRealm.getObjects(clazz).add(object);
        return object;
    }

    /**
     * A null object gives NullPointerException here, where Realm throws IllegalArgumentException.
     * This stub also needs no open transaction.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            @SuppressWarnings("unchecked")
            E copy = (E) invoke(proxy, "copyOrUpdate", new Class<?>[] {Realm.class, clazz, boolean.class, Map.class},
                    this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
            return copy;
        }
        sharedRealm.getObjects(clazz).add(object);
        return object;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        schema.getColumnInfo(clazz);
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    // Every object of the class, in insertion order.
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> all(Class<E> clazz) {
        Class<?> proxy = proxyClass(clazz);
        if (proxy == null) {
            return new ArrayList<E>((List<E>) (List<?>) sharedRealm.getObjects(clazz));
        }
        Table table = getTable(clazz);
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        List<E> objects = new ArrayList<E>();
        for (long i = 0; i < table.size(); i++) {
            objects.add((E) newProxy(proxy, new Row(table, i), columnInfo, false, Collections.<String>emptyList()));
        }
        return objects;
    }

    void delete(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            row.getTable().remove(row.getIndex());
        } else {
            sharedRealm.getObjects(object.getClass()).remove(object);
        }
    }

    private Object newProxy(Class<?> proxy, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        RealmObjectContext context = objectContext.get();
        context.set(this, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            return newInstance(proxy);
        } finally {
            context.clear();
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized Class<?> proxyClass(Class<?> clazz) {
        if (!PROXIES.containsKey(clazz)) {
            Class<?> proxy = null;
            try {
                proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                // a plain model class
            }
            PROXIES.put(clazz, proxy);
        }
        return PROXIES.get(clazz);
    }

    static Object invoke(Class<?> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return clazz.getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) {
            return (RuntimeException) e.getCause();
        }
        if (e.getCause() instanceof Error) {
            throw (Error) e.getCause();
        }
        return new IllegalStateException(e.getCause());
    }
}

// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

// Conditions are ANDed, or() starts another group of them that may match instead; a field is read through realmGet$<field>() where the class has it, else the field itself.
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<AccessibleObject> fields = new ArrayList<AccessibleObject>();
    private final List<Predicate<Object>> conditions = new ArrayList<Predicate<Object>>();
    private final List<Integer> groupStarts = new ArrayList<Integer>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(value, v));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE) {
            return add(fieldName, v -> v != null && v.toString().contains(value));
        }
        String needle = value.toLowerCase(Locale.ROOT);
        return add(fieldName, v -> v != null && v.toString().toLowerCase(Locale.ROOT).contains(needle));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && ((Number) v).doubleValue() <= value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && ((Number) v).doubleValue() >= value);
    }

    public RealmQuery<E> or() {
        groupStarts.add(conditions.size());
        return this;
    }

    public long count() {
        return findAll().size();
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<E>();
        for (E object : realm.all(clazz)) {
            boolean match = false;
            for (int group = 0, from = 0; !match && group <= groupStarts.size(); group++) {
                int to = group < groupStarts.size() ? groupStarts.get(group) : conditions.size();
                match = true;
                for (int i = from; match && i < to; i++) {
                    match = conditions.get(i).test(read(fields.get(i), object));
                }
                from = to;
            }
            if (match) {
                matches.add(object);
            }
        }
        // The results are a fixed list of the matches taken at this call, unlike Realm's, which
        // update as the realm changes.
        return new RealmResults<E>(realm, matches);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> condition) {
        fields.add(accessor(fieldName));
        conditions.add(condition);
        return this;
    }

    private AccessibleObject accessor(String fieldName) {
        try {
            return clazz.getMethod("realmGet$" + fieldName);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
    }

    private static Object read(AccessibleObject accessor, Object object) {
        try {
            return accessor instanceof Method ? ((Method) accessor).invoke(object) : ((Field) accessor).get(object);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

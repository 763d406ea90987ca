// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Arrays;

public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        table.addColumn(type, name, !required, primary);
        return this;
    }

    /**
     * Only REQUIRED is read from the attributes here. Realm also honours PRIMARY_KEY and INDEXED,
     * which this stub drops, so such a field is neither a key nor indexed.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        return add(fieldName, typeOf(fieldType), false, false, required);
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(table.getColumnIndex(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        table.renameColumn(table.getColumnIndex(currentFieldName), newFieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (long i = 0; i < table.size(); i++) {
            function.apply(new DynamicRealmObject(new Row(table, i)));
        }
        return this;
    }

    /**
     * Float, short, byte, Date and byte[] fields throw here, though Realm supports them.
     */
    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == double.class || type == Double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
            return RealmFieldType.INTEGER;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type);
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}

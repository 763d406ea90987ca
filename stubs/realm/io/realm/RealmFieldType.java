// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE
}

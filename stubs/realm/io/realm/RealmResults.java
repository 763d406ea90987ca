// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

// The matches of a query, in insertion order.
public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final transient Realm realm;

    RealmResults(Realm realm, Collection<E> objects) {
        super(objects);
        this.realm = realm;
    }

    public void deleteFromRealm(int location) {
        realm.delete(remove(location));
    }
}

// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {
    // A managed proxy is valid while its row is still in its table; plain objects are always valid.
    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObjectProxy)
                || ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex() >= 0;
    }
}

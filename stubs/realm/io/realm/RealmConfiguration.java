// Stand-in for Realm: in-memory, for running the app on the JVM under Robolectric.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(Builder builder) {
        path = builder.path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final String path;

        public Builder() {
            path = new File(Realm.filesDir, "default.realm").getAbsolutePath();
        }

        // An in-memory realm starts at its configured version, so Realm never runs the migration: neither is kept.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

// Stand-in for Realm Java's io.realm.RealmConfiguration: where the realm lives. The default
// Builder().build() names the file "default.realm" in the app's files folder (Realm.init's context).
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private final File directory = Realm.context.getFilesDir();
        /**
         * Fixed here; Realm offers name().
         */
        private final String fileName = "default.realm";

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName));
        }
    }
}

// Stand-in for Realm Java's io.realm.RealmResults: the objects a query matched, in insertion
// order, which can be deleted from the realm together.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final List<RealmObject> table;

    RealmResults(List<RealmObject> table) {
        this.table = table;
    }

    /**
     * No write transaction needed, unlike Realm.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.store) {
            boolean changed = table.removeAll(this);
            clear();
            return changed;
        }
    }
}

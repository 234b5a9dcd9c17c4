// Stand-in for Realm Java's io.realm.RealmQuery: equality conditions on model fields (by field
// name), matched in insertion order.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This stub's findAll results are a snapshot, unlike Realm's auto-updating RealmResults. An
 * unknown field name fails only in findAll here, while Realm rejects it in equalTo.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.put(fieldName, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        synchronized (Realm.store) {
            List<RealmObject> table = Realm.table(clazz);
            RealmResults<E> results = new RealmResults<>(table);
            try {
                for (RealmObject object : table) {
                    boolean match = true;
                    for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                        Field field = clazz.getDeclaredField(condition.getKey());
                        field.setAccessible(true);
                        match &= Objects.equals(field.get(object), condition.getValue());
                    }
                    if (match) {
                        results.add((E) object);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            return results;
        }
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}

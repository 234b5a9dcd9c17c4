// Stand-in for Realm Java's io.realm.Realm (its native library loads only on Android): the objects
// of each model class are kept in insertion order; a transaction's changes are written, as JSON of
// the objects' fields, to the configuration's file in the app's files folder, and
// setDefaultConfiguration reads that file back, so the next process sees what was committed.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static Context context;
    private static RealmConfiguration defaultConfiguration;
    /** Model class name → its objects in insertion order; also the lock of every read and write. */
    static final Map<String, List<RealmObject>> store = new LinkedHashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (store) {
            defaultConfiguration = configuration;
            load();
        }
    }

    public static Realm getDefaultInstance() {
        // A fresh instance on every call, even with no init or configuration; Realm Java reuses a
        // counted instance per thread and throws before Realm.init.
        return new Realm();
    }

    /** The objects live in the process-wide store, so an instance holds nothing to release. */
    @Override
    public void close() {
    }

    /** Runs the transaction and commits it to the file; if it throws, the committed state is read back. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                load();
                throw e;
            }
            save();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy of the object and returns the stored one. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // No write transaction is needed here, unlike Realm Java, which throws outside one; a copy
        // stored outside executeTransaction is written only by the next commit.
        synchronized (store) {
            E stored = copy(object);
            table(object.getClass()).add(stored);
            return stored;
        }
    }

    /** Detached copies, unaffected by later changes to the realm. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Copies unmanaged objects too, where Realm Java throws.
        synchronized (store) {
            return copy(object);
        }
    }

    static List<RealmObject> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz.getName(), name -> new ArrayList<>());
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save() {
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, List<RealmObject>> entry : store.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject object : entry.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Field field : fields(object.getClass())) {
                        Object value = field.get(object);
                        row.put(field.getName(), value == null ? JSONObject.NULL : value);
                    }
                    rows.put(row);
                }
                root.put(entry.getKey(), rows);
            }
            Files.write(defaultConfiguration.file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Realm commit failed", e);
        }
    }

    private static void load() {
        store.clear();
        File file = defaultConfiguration.file;
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name);
                JSONArray rows = root.getJSONArray(name);
                List<RealmObject> table = table(clazz);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    for (Field field : fields(clazz)) {
                        String key = field.getName();
                        if (field.getType() == int.class) {
                            field.setInt(object, row.getInt(key));
                        } else if (field.getType() == long.class) {
                            field.setLong(object, row.getLong(key));
                        } else {
                            field.set(object, row.isNull(key) ? null : row.get(key));
                        }
                    }
                    table.add(object);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Realm file unreadable: " + file, e);
        }
    }
}

// Stand-in for Firebase Firestore: the documents kept on this device, in memory and in a file in the app's files dir.
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;
import com.google.firebase.Timestamp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalStore {
    enum Kind { SET, MERGE, UPDATE, DELETE }

    static final class Write {
        final String path;
        final Kind kind;
        final Map<String, Object> data;

        Write(String path, Kind kind, Map<String, ?> data) {
            this.path = path;
            this.kind = kind;
            this.data = data == null ? null : new LinkedHashMap<>(data);
        }
    }

    private final File file;
    private final TreeMap<String, LinkedHashMap<String, Object>> docs;
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    LocalStore(Context context) {
        file = new File(context.getFilesDir(), "firestore-local.bin");
        docs = load(file);
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, LinkedHashMap<String, Object>> load(File file) {
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (TreeMap<String, LinkedHashMap<String, Object>>) in.readObject();
            } catch (Exception e) {
                Log.w("Firestore", "Could not read the local documents; starting empty", e);
            }
        }
        return new TreeMap<>();
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(docs);
        } catch (Exception e) {
            Log.w("Firestore", "Could not write the local documents", e);
        }
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = docs.get(path);
        return data == null ? null : copyMap(data);
    }

    /** Documents directly in the collection, in id order. */
    synchronized List<String> list(String collectionPath, int limit) {
        List<String> paths = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : docs.tailMap(prefix).keySet()) {
            if (!path.startsWith(prefix)) break;
            if (path.indexOf('/', prefix.length()) >= 0) continue;
            if (limit >= 0 && paths.size() >= limit) break;
            paths.add(path);
        }
        return paths;
    }

    /** Applies every write or none: an update of a missing document fails the whole commit. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, LinkedHashMap<String, Object>> changed = new LinkedHashMap<>();
        for (Write w : writes) {
            LinkedHashMap<String, Object> current = changed.containsKey(w.path) ? changed.get(w.path) : docs.get(w.path);
            LinkedHashMap<String, Object> next;
            switch (w.kind) {
                case DELETE:
                    next = null;
                    break;
                case SET:
                    next = new LinkedHashMap<>();
                    // A delete marker here just drops the key; Firestore throws
                    // IllegalArgumentException for FieldValue.delete() in a set without merge.
                    merge(next, w.data);
                    break;
                case MERGE:
                    next = current == null ? new LinkedHashMap<>() : copyMap(current);
                    merge(next, w.data);
                    break;
                default:
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + w.path, FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    next = copyMap(current);
                    for (Map.Entry<String, Object> e : w.data.entrySet()) setField(next, e.getKey(), e.getValue());
                    break;
            }
            changed.put(w.path, next);
        }
        for (Map.Entry<String, LinkedHashMap<String, Object>> e : changed.entrySet()) {
            if (e.getValue() == null) docs.remove(e.getKey());
            else docs.put(e.getKey(), e.getValue());
        }
        save();
        for (String path : changed.keySet()) notify(path);
    }

    synchronized ListenerRegistration listen(FirebaseFirestore firestore, String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) listeners.put(path, list = new CopyOnWriteArrayList<>());
        list.add(listener);
        List<EventListener<DocumentSnapshot>> owner = list;
        post(firestore, path, listener);
        return () -> owner.remove(listener);
    }

    private FirebaseFirestore firestore;

    void attach(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private void notify(String path) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) return;
        for (EventListener<DocumentSnapshot> listener : list) post(firestore, path, listener);
    }

    /** The snapshot is taken now, so each write is delivered as it was. */
    private static void post(FirebaseFirestore firestore, String path, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = new DocumentReference(firestore, path).snapshotNow();
        com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD.execute(() -> listener.onEvent(snapshot, null));
    }

    private static void merge(Map<String, Object> target, Map<String, Object> data) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object value = e.getValue();
            Object old = target.get(e.getKey());
            if (value == FieldValue.DELETE) {
                target.remove(e.getKey());
            } else if (value instanceof Map && old instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> oldMap = (Map<String, Object>) old;
                LinkedHashMap<String, Object> merged = new LinkedHashMap<>(oldMap);
                @SuppressWarnings("unchecked") Map<String, Object> valueMap = (Map<String, Object>) value;
                merge(merged, valueMap);
                target.put(e.getKey(), merged);
            } else {
                target.put(e.getKey(), normalize(value));
            }
        }
    }

    /** Sets a field path such as "a.b.c", making the maps on the way. */
    @SuppressWarnings("unchecked")
    private static void setField(Map<String, Object> doc, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> map = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = map.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(parts[i], child);
            }
            map = (Map<String, Object>) child;
        }
        if (value == FieldValue.DELETE) map.remove(parts[parts.length - 1]);
        else map.put(parts[parts.length - 1], normalize(value));
    }

    /** Turns written values into what Firestore hands back: whole numbers as Long, fractions as Double. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value == FieldValue.SERVER_TIMESTAMP) return Timestamp.now();
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Map) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Nested delete markers are dropped here without error; Firestore throws for
                // FieldValue.delete() nested inside update data.
                if (e.getValue() != FieldValue.DELETE) map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            // A serverTimestamp in a list becomes this device's time here; Firestore rejects it
            // with IllegalArgumentException.
            for (Object item : (List<?>) value) list.add(normalize(item));
            return list;
        }
        if (value instanceof Object[]) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) list.add(normalize(item));
            return list;
        }
        throw new IllegalArgumentException("Invalid data. Unsupported type: " + value.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    static LinkedHashMap<String, Object> copyMap(Map<String, Object> data) {
        return (LinkedHashMap<String, Object>) deepCopy(data);
    }

    private static Object deepCopy(Object v) {
        if (v instanceof Map) {
            LinkedHashMap<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) copy.put((String) e.getKey(), deepCopy(e.getValue()));
            return copy;
        }
        if (v instanceof List) {
            ArrayList<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) v) copy.add(deepCopy(item));
            return copy;
        }
        return v;
    }
}

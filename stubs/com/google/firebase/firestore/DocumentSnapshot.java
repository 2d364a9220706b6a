// Stand-in for Firebase Firestore's DocumentSnapshot: one document as read on this device.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** Everything is read from this device's own store, which holds no pending or cached copies. */
    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.LOCAL;
    }

    public Map<String, Object> getData() {
        return data == null ? null : LocalStore.copyMap(data);
    }

    /** A field by path ("a.b"), or null. */
    public Object get(String field) {
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value instanceof Map ? LocalStore.copyMap((Map<String, Object>) value) : value;
    }

    public String getString(String field) {
        // Any other type throws ClassCastException here; Firestore throws a RuntimeException
        // naming the field.
        return (String) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }
}

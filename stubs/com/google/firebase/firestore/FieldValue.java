// Stand-in for Firebase Firestore's FieldValue: the server timestamp, filled in with this device's clock on write, and the field delete.
package com.google.firebase.firestore;

public final class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();
    static final FieldValue DELETE = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }
}

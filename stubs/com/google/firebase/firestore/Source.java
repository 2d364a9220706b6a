// Stand-in for Firebase Firestore's Source: where a read comes from (always this device here).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}

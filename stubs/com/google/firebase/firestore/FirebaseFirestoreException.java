// Stand-in for Firebase Firestore's FirebaseFirestoreException: a failed Firestore call with its code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Only two of Firestore's many codes.
     */
    public enum Code {
        NOT_FOUND,
        UNAUTHENTICATED
    }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

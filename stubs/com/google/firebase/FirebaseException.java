// Stand-in for Firebase core's FirebaseException: the base of the SDKs' failures.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}

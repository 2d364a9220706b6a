// Stand-in for Firebase Cloud Storage's StorageException: a failed storage call with its error code.
package com.google.firebase.storage;

/**
 * Only two codes; Cloud Storage also defines quota, auth, retry and cancel codes.
 */
public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, Throwable cause) {
        super(errorCode == ERROR_OBJECT_NOT_FOUND ? "Object does not exist at location." : "An unknown error occurred, please check the HTTP result code and inner exception for server response.", cause);
        this.errorCode = errorCode;
    }

    static StorageException notFound() {
        return new StorageException(ERROR_OBJECT_NOT_FOUND, null);
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package unnamed;

/**
 * kind selects the role, and value's type follows it. Nothing in the build constructs one yet; the
 * roles' members (JSON callback, message writers, Binder call, keyset entries, value supplier) wait
 * in src/unbuilt (ResponseHandlerUncalledParts).
 */
public final class ResponseHandler {
    public final int kind;
    public Object value;

    /**
     * The first Object argument is not stored.
     */
    public ResponseHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.value = obj2;
    }

    public ResponseHandler(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    public ResponseHandler(int kind) {
        this.kind = kind;
    }
}

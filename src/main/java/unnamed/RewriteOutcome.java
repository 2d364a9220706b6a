/*
 * Each label is its constant's name in lowercase; renaming a constant changes the bundle value but
 * not the label.
 */
package unnamed;

/**
 * How one AI rewrite ended. name() goes into the tracker's bundle, label into the logged event.
 */
public enum RewriteOutcome {
    SUCCESS("success"),
    TIMEOUT("timeout"),
    CANCELLED("cancelled"),
    INVALID_RESPONSE("invalid_response"),
    BLANK_RESPONSE("blank_response"),
    SERVICE_ERROR("service_error"),
    EXCEPTION("exception");

    public final String label;

    RewriteOutcome(String label) {
        this.label = label;
    }
}

/*
 * Gives each permission outcome a nullable Boolean: true when granted, false when denied, and null
 * when dismissed.
 */
package unnamed;

public enum PermissionResult {
    GRANTED(Boolean.TRUE),
    DENIED(Boolean.FALSE),
    DISMISSED((Boolean) null);

    public final Boolean value;

    private PermissionResult(Boolean value) {
        this.value = value;
    }
}

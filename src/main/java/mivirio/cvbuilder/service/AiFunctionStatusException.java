/*
 * Checked exception that carries a function name and the status string that function returned. Its
 * message joins the two as name, then " returned status: ", then status, and each part also has
 * its own getter.
 */
package mivirio.cvbuilder.service;

public final class AiFunctionStatusException extends Exception {
    private final String functionName;
    private final String status;
    public static final int $stable = 8;

    public AiFunctionStatusException(String functionName, String status) {
        super(functionName + " returned status: " + status);
        this.functionName = functionName;
        this.status = status;
    }

    public final String getFunctionName() {
        return this.functionName;
    }

    public final String getStatus() {
        return this.status;
    }
}

/*
 * Exposes the diagnostics session UUID stored in Diagnostics.sessionId; the public marker
 * constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.UUID;

public final class DiagnosticsSessionInfo {

    public final UUID getDiagnosticsSessionID() {
        return Diagnostics.sessionId;
    }

    private DiagnosticsSessionInfo() {
    }

    public DiagnosticsSessionInfo(DefaultConstructorMarker constructorMarker) {
        this();
    }
}

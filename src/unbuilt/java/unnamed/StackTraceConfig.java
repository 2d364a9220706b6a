/*
 * Singleton that writes the shared CompositionConstants.diagnosticStackTraceMode, either as
 * source-information or none from a boolean, or as a raw mode value, and exposes a shared Empty
 * object.
 */
package unnamed;

public final class StackTraceConfig {
    static final StackTraceConfig $$INSTANCE = new StackTraceConfig();
    /**
     * Created once during class initialization, so getEmpty returns the same instance each call.
     */
    private static final Object Empty = new EmptyValue(26);

    private StackTraceConfig() {
    }

    public final Object getEmpty() {
        return Empty;
    }

    @ExperimentalApi
    public final void setDiagnosticStackTraceEnabled(final boolean enabled) {
        final ComposerFlagsCompanion flags = ComposerFlags.Companion;
        int mode;

        if (enabled) {
            mode = flags.getSourceInformation_MD5MrJc();
        } else {
            mode = flags.getNone_MD5MrJc();
        }
        CompositionConstants.diagnosticStackTraceMode = mode;
    }

    public final void setDiagnosticStackTraceMode_76WK1J0(final int mode) {
        CompositionConstants.diagnosticStackTraceMode = mode;
    }

    public final void setTracer(final Tracer tracer) {
        final int mode = CompositionConstants.diagnosticStackTraceMode;
    }
}

/*
 * Exposes the shared LogTags.TAG constant through an instance getter.
 */
package unnamed;

public final class LogTagProvider {
    private LogTagProvider() {
    }

    public LogTagProvider(Marker marker) {
        this();
    }

    public final String getTAG() {
        return LogTags.TAG;
    }
}

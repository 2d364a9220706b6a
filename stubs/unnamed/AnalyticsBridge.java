// Stand-in for the analytics connector the crash reporter links to when analytics is present; never handed out here.
package unnamed;

public final class AnalyticsBridge {
    private AnalyticsBridge() {
    }
}

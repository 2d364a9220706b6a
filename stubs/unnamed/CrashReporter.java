// Stand-in for the crash-reporting component the app takes from Firebase's component container: it holds the analytics bridge and the breadcrumb listener's switch; nothing is sent.
package unnamed;

public final class CrashReporter {
    public final Components components = new Components();
    public AnalyticsBridge analyticsBridge;
    public final AnalyticsListener analyticsListener = new AnalyticsListener();

    public CrashReporter() {
    }

    /** The component container as the crash reporter sees it: no analytics component is registered here. */
    public static final class Components {
        public boolean hasAnalytics() {
            return false;
        }

        public Object get(Class<?> type) {
            return null;
        }
    }

    /** Passes analytics events on as crash breadcrumbs while enabled. */
    public static final class AnalyticsListener {
        public boolean enabled;
    }
}

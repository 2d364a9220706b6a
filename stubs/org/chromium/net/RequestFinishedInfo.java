// Stand-in for the Cronet API's RequestFinishedInfo: the finished request's metrics.
package org.chromium.net;

public abstract class RequestFinishedInfo {

    public abstract static class Metrics {
    }

    public abstract Metrics getMetrics();
}

// Stand-in for the Google Mobile Ads SDK's internal trace span (shipped name mx3): records nothing.
package ads_mobile_sdk;

import java.io.Closeable;

public class mx3 implements Closeable {

    /** Marks the span failed with an error that is not a timeout or cancellation. */
    public void a(Throwable error) {
    }

    /** Notes any failure seen inside the span. */
    public void b(Throwable error) {
    }

    @Override
    public void close() {
    }
}

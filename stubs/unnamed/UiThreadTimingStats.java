// Stand-in for the Google Mobile Ads SDK's UI-thread timing stats interface, under the name the app's copy calls it by.
package unnamed;

import java.util.List;

public interface UiThreadTimingStats {
    List getSpans();

    List getCustomTraces();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}

/*
 * Implementation of UiThreadTimingStats that holds no data: each of its four getters returns null
 * rather than an empty list or zero.
 */
package unnamed;

import java.util.List;

public final class EmptyTimingStats implements UiThreadTimingStats {

    @Override
    public List getSpans() {
        return null;
    }

    @Override
    public List getCustomTraces() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}

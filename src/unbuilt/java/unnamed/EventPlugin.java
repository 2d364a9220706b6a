/*
 * Plugin contract with one hook per event type, plus flush and reset. Each hook takes an event of
 * one type and returns an event of that same type.
 */
package unnamed;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.TrackEvent;

public interface EventPlugin extends AnalyticsPlugin {
    GroupEvent group(GroupEvent groupEvent);

    AliasEvent alias(AliasEvent aliasEvent);

    IdentifyEvent identify(IdentifyEvent identifyEvent);

    ScreenEvent screen(ScreenEvent screenEvent);

    TrackEvent track(TrackEvent trackEvent);

    /**
     * Takes no event and returns nothing; its effect depends on each implementation.
     */
    void flush();

    void reset();
}

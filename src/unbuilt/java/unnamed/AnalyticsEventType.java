/*
 * Enum of five analytics event kinds, with a companion object and a serializer created lazily on
 * first use in PUBLICATION mode.
 */
package unnamed;

import com.segment.analytics.kotlin.core.EventType$Companion;

@SerializableMarker
public enum AnalyticsEventType
{
    Track,
    Screen,
    Alias,
    Identify,
    Group;

    public static final EventType$Companion Companion;
    public static final Lazy2 serializerLazy;

    AnalyticsEventType() {
    }

    static
    {
        Companion = new EventType$Companion(null);
        serializerLazy = ParcelWriter.lazy(LazyThreadSafety.PUBLICATION, EventTypeLambdas.serializerFactory);
    }
}

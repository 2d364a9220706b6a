/*
 * Wraps one of several EventSink actions as a no-argument function, with classId choosing the
 * action when invoke runs. Case 1 attaches the sink's lifecycle observer to the owner from
 * lifecycleOwnerProvider and registers the sink for activity lifecycle callbacks. Case 4 detaches
 * that observer from the same provider's owner. The other cases return a new Result, a new
 * LifecycleObserver or the provider's value, and any other id resets the sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleTask extends ContinuationLambdaBase implements Function0 {
    // Selects which of the actions below this instance runs.
    public final int classId;
    public final EventSink host;

    public LifecycleTask(EventSink eventSink, int i) {
        super(0);
        this.classId = i;
        this.host = eventSink;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        EventSink eventSink = this.host;
        switch (i) {
            case 0:
                RewardAdManager rewardAdManager = eventSink.tracker;
                // getClass() here only throws NullPointerException when the tracker is null;
                // otherwise nothing happens and Unit is returned.
                rewardAdManager.getClass();
                return unit;
            case 1:
                ((Listener2) eventSink.lifecycleOwnerProvider.invoke()).getLifecycle().addObserver((LifecycleObserver) eventSink.lifecycleObserver.getValue());
                eventSink.application.registerActivityLifecycleCallbacks(eventSink);
                return unit;
            case 2:
                Config config = eventSink.config;
                RewardAdManager tracker = eventSink.tracker;
                Session session = eventSink.settings.session;
                // The same null-check idiom is applied to config and tracker before a new
                // Result(20) is returned.
                config.getClass();
                tracker.getClass();
                return new Result(20);
            case 3:
                return eventSink.provider.get();
            case 4:
                ((Listener2) eventSink.lifecycleOwnerProvider.invoke()).getLifecycle().removeObserver((LifecycleObserver) eventSink.lifecycleObserver.getValue());
                return unit;
            case 5:
                return new LifecycleObserver(eventSink);
            // Any classId outside 0 to 5, negatives included, resets the sink with null.
            default:
                eventSink.reset(null);
                return unit;
        }
    }
}

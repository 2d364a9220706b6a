/*
 * Fans each broadcast or forwarded value out to every listener entry inherited from
 * ListenerMapHolder. For each call it launches one task per map entry in the shared launch scope,
 * passing the entry's key, its Cancelable and any payload. Each method returns after launching and
 * does not wait for the tasks, so listeners run concurrently and may finish in any order.
 */
package unnamed;

import kotlin.Unit;

import java.util.Map;
import java.util.Set;

public final class ParallelEntryRunner extends ListenerMapHolder implements ListenerGroup, Cancelable {

    @Override
    public final void broadcast() {
        // One task is launched per entry; an empty map launches nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            ads_mobile_sdk.sy3.a((LaunchScope) scope, null, new ads_mobile_sdk.b3((String) entry.getKey(), (Cancelable) entry.getValue(), null, 5), 3);
        }
    }

    @Override
    public final Object broadcastSuspending(Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            ads_mobile_sdk.sy3.a((LaunchScope) scope, null, new ads_mobile_sdk.b3((String) entry.getKey(), (Cancelable) entry.getValue(), null, 2), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object forwardPayload(EventPayload payload, Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            ads_mobile_sdk.sy3.a((LaunchScope) scope, null, new ads_mobile_sdk.d3((String) entry.getKey(), (Cancelable) entry.getValue(), null, payload, 9), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object forwardEvent(ads_mobile_sdk.uh3 event, Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            ads_mobile_sdk.sy3.a((LaunchScope) scope, null, new ads_mobile_sdk.d3((String) entry.getKey(), (Cancelable) entry.getValue(), null, event, 1), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object forwardMap(Map map, Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
            ads_mobile_sdk.sy3.a((LaunchScope) scope, null, new ads_mobile_sdk.d3((String) entry.getKey(), (Cancelable) entry.getValue(), null, map, 2), 3);
        }
        return Unit.INSTANCE;
    }

    public ParallelEntryRunner(LaunchScope launchScope, Map map, ads_mobile_sdk.kh3 options) {
        super(launchScope, map, options);
    }
}

/*
 * Callback with one method that receives an EventPayload.
 */
package unnamed;

public interface Listener3 {

	void onEvent(EventPayload metricEvent);
}

/*
 * Forwards socket events to the delegate kept by DelegateHolder; with no delegate set, events are
 * dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingCallback extends DelegateHolder implements SocketEventListener {
	@Override
	public final void onEvent(String name, String webSocketId) {
		// The cast fails if the delegate is set to something that isn't a SocketEventListener.
		SocketEventListener listener = (SocketEventListener)this.delegate;
		if (listener != null) {
			listener.onEvent(name, webSocketId);
		}

	}

	public DelegatingCallback(ParentContext context, String primary, String secondary, String tertiary, Function0 action, ExtraConfig config) {
		super(context, primary, secondary, tertiary, action, config);
	}

}

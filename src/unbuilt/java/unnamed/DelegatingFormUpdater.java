/*
 * Builder whose two methods each call copyOnWrite, then cast instance to FormMessage and pass it
 * an update or a request. The cast assumes instance is a FormMessage.
 */
package unnamed;

public final class DelegatingFormUpdater extends ProtoBuilder implements ProtoMessageOrBuilder {

	public final void delegateUpdate(FormUpdate value) {
		copyOnWrite();
		((FormMessage) instance).applyUpdate(value);
	}

	public final void delegateRequest(FormRequest value) {
		copyOnWrite();
		((FormMessage) instance).applyRequest(value);
	}

	public DelegatingFormUpdater(ProtoMessage defaultInstance) {
		super(defaultInstance);
	}
}

/*
 * Final builder subclass that only forwards its default instance to MessageBuilder2.
 */
package unnamed;

public final class DelegatingAdapter extends MessageBuilder2 {
	public DelegatingAdapter(ProtoMessage2 defaultInstance) {
		super(defaultInstance);
	}
}

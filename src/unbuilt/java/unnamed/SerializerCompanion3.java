/*
 * Companion whose serializer() always returns the UrlLidSerializer singleton. The marker
 * constructor just calls the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion3 {
	public final KSerializer serializer() {
		return UrlLidSerializer.INSTANCE;
	}

	private SerializerCompanion3() { }

	public SerializerCompanion3(DefaultConstructorMarker marker) {
		this();
	}
}

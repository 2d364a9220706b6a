/*
 * Wraps a single PayloadValue and holds a shared Companion created when the class loads.
 */
package unnamed;

public final class SerializedPayload {

    public final PayloadValue value;

    public static final SerializedPayloadCompanion Companion = new SerializedPayloadCompanion(null);

    public SerializedPayload(PayloadValue value) {
        this.value = value;
    }
}

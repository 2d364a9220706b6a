/*
 * Converts WorkflowEvent objects to and from a structure of eight named elements. It uses one
 * shared instance and one descriptor, both built in the static initializer. Every element is
 * addressed by index, so the order of elements in the descriptor, the indices used in
 * serializeWorkflow and deserialize, and the order of childSerializers must all agree.
 * Deserialization accepts elements in whatever order the decoder reports them and records each one
 * it sees as a bit in a mask passed to the WorkflowEvent constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WorkflowSerializer implements GeneratedSerializer {
    /**
     * The single instance that callers share. The private constructor prevents others from being
     * created.
     */
    public static final WorkflowSerializer INSTANCE;
    /**
     * Built once, and its element order fixes the index of every field used below.
     */
    private static final PluginGeneratedSerialDescriptor descriptor;

    private WorkflowSerializer() {
    }

    @Override
    public WorkflowEvent deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder.c(descriptor2);
        int done = CompositeDecoder.DECODE_DONE;
        WorkflowContext context = null;
        String id = null;
        String type = null;
        String eventName = null;
        String appUserId = null;
        WorkflowProperties properties = null;
        long timestampMs = 0;
        // Bit i is set once element i has been read. For example, reading only id, version and
        // context gives 1 | 2 | 64 = 67.
        int mask = 0;
        int version = 0;
        boolean running = true;
        // Runs until the decoder returns -1 (done). Elements may arrive in any order, and any
        // element may be absent.
        while (running) {
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    version = composite.decodeIntElement(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    type = composite.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    eventName = composite.decodeStringElement(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    timestampMs = composite.decodeLongElement(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    appUserId = composite.decodeStringElement(descriptor2, 5);
                    mask |= 32;
                    break;
                case 6:
                    // The value decoded so far, null at first, is passed along as the previous
                    // value of this element.
                    context = (WorkflowContext) composite.decodeSerializableElement(descriptor2, 6, WorkflowContextSerializer.INSTANCE, context);
                    mask |= 64;
                    break;
                case 7:
                    properties = (WorkflowProperties) composite.decodeSerializableElement(descriptor2, 7, WorkflowPropertiesSerializer.INSTANCE, properties);
                    mask |= 128;
                    break;
                default:
                    // An index outside 0 to 7 is reported, and deserialize returns null instead of
                    // an event.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
            }
        }
        // Closes the composite decoder opened at the start, after the last element has been read.
        composite.endStructure(descriptor2);
        // Absent elements keep null or 0, and the mask passed alongside records which elements
        // were actually read.
        return new WorkflowEvent(mask, id, version, type, eventName, timestampMs, appUserId, context, properties);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all eight elements in index order every time, with no check on whether a value is
     * present.
     */
    public void serializeWorkflow(Encoder encoder, WorkflowEvent value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder composite = encoder.c(descriptor2);
        composite.encodeStringElement(descriptor2, 0, value.id);
        // Like the other calls here, encodeIntElement takes the descriptor before the index.
        composite.encodeIntElement(descriptor2, 1, value.version);
        composite.encodeStringElement(descriptor2, 2, value.type);
        composite.encodeStringElement(descriptor2, 3, value.eventName);
        composite.encodeLongElement(descriptor2, 4, value.timestampMs);
        composite.encodeStringElement(descriptor2, 5, value.appUserId);
        composite.encodeSerializableElement(descriptor2, 6, WorkflowContextSerializer.INSTANCE, value.context);
        composite.encodeSerializableElement(descriptor2, 7, WorkflowPropertiesSerializer.INSTANCE, value.properties);
        composite.endStructure(descriptor2);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if obj is not a WorkflowEvent.
        serializeWorkflow(encoder, (WorkflowEvent) obj);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches element indices 0 to 7: id, version, type, event name, timestamp, app
        // user id, context and properties.
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, WorkflowContextSerializer.INSTANCE, WorkflowPropertiesSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The event type has no type parameters, so an empty array is returned.
        return Closeables.EMPTY_SERIALIZERS;
    }

    static {
        // The instance is created first so that it can be handed to the descriptor's constructor.
        WorkflowSerializer workflowSerializer = new WorkflowSerializer();
        INSTANCE = workflowSerializer;
        // The count 8 matches the eight k calls below, one per WorkflowEvent field, in the index
        // order that serialize and deserialize use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("workflows", workflowSerializer, 8);
        pluginGeneratedSerialDescriptor.k("id", false);
        pluginGeneratedSerialDescriptor.k("version", false);
        pluginGeneratedSerialDescriptor.k("type", false);
        pluginGeneratedSerialDescriptor.k("event_name", false);
        pluginGeneratedSerialDescriptor.k("timestamp_ms", false);
        pluginGeneratedSerialDescriptor.k("app_user_id", false);
        // context is the only element given true as the second argument.
        pluginGeneratedSerialDescriptor.k("context", true);
        pluginGeneratedSerialDescriptor.k("properties", false);
        // Assigned last, so getDescriptor sees the descriptor only after all eight elements have
        // been added.
        descriptor = pluginGeneratedSerialDescriptor;
    }
}

/*
 * Schema operations for generated messages whose data is kept in an UnknownFields holder.
 * newInstance builds a fresh message from the stored default instance. Equality, hashing and
 * serialized size look only at the unknown fields. The size is computed once per holder and cached
 * in it.
 */
package unnamed;

public final class MessageSchema implements FieldSchema {
    public final np6 defaultInstance;
    public final UnknownFieldsHelper helper;

    public MessageSchema(UnknownFieldsHelper helper, np6 defaultInstance) {
        this.helper = helper;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeMessages(Object message, Object other) {
        SchemaSupport.mergeUnknownFields(this.helper, message, other);
    }

    @Override
    public final void makeImmutable(Object prototype) {
        this.helper.getClass();
        BuiltMessage generatedMessage = (BuiltMessage) prototype;
        UnknownFields unknownFields = generatedMessage.unknownFields;
        // Clearing the flag freezes the holder, and it is written only while it is still set.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        MessageChecks.check(prototype);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        MessageChecks.check(message);
        throw null;
    }

    @Override
    public final Object newInstance() {
        np6 message = this.defaultInstance;
        // A BuiltMessage default gives a mutable instance directly; any other type goes through a
        // new builder and buildPartial.
        return message instanceof BuiltMessage ? ((BuiltMessage) message).newMutableInstance() : message.newBuilderForType().buildPartial();
    }

    @Override
    public final void mergeFrom(Object message, FieldReader reader, ExtensionLookup extensionRegistry) {
        this.helper.getClass();
        UnknownFieldsHelper.prepare(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int getSerializedSize(BuiltMessage generatedMessage) {
        this.helper.getClass();
        UnknownFields unknownFields = generatedMessage.unknownFields;
        int cached = unknownFields.cachedSize;
        // -1 marks a size that has not been computed yet; any stored total is returned without
        // recounting the entries.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // Dropping the low three bits of a stored tag gives the field number; for example, tag
            // 42 gives 42 >>> 3 = 5.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteString2 byteString = (ByteString2) unknownFields.values[index];
            int groupTagsSize = CodedSizes.tagSize(1) * 2;
            int typeIdTagSize = CodedSizes.tagSize(2);
            // Each entry costs field 1's tag twice, plus field 2's tag, plus the varint of the
            // field number, plus a bytes field 3 holding the stored ByteString2.
            int headerSize = CodedSizes.varintSize(fieldNumber) + typeIdTagSize + groupTagsSize;
            size += CodedSizes.bytesFieldSize(3, byteString) + headerSize;
        }
        // Storing the total lets later calls return at the check above.
        unknownFields.cachedSize = size;
        return size;
    }

    @Override
    public final void writeTo(Object message, ObjectWrapper writer) {
        MessageChecks.check(message);
        throw null;
    }

    @Override
    public final void mergeFrom(Object message, byte[] data, int offset, int limit, DecodeRegisters registers) {
        BuiltMessage generatedMessage = (BuiltMessage) message;
        // The shared EMPTY holder is swapped for one owned by this message before anything is
        // added, so the shared instance stays untouched.
        if (generatedMessage.unknownFields == UnknownFields.EMPTY) {
            generatedMessage.unknownFields = new UnknownFields();
        }
        throw HashUtils.unexpectedMessage(message);
    }

    @Override
    public final boolean fieldsEqual(BuiltMessage message, BuiltMessage other) {
        this.helper.getClass();
        // Only unknown fields take part in equality, which matches fieldsHashCode below.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int fieldsHashCode(BuiltMessage message) {
        this.helper.getClass();
        return message.unknownFields.hashCode();
    }
}

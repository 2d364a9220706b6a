/*
 * Holds a message with one optional int value, whose presence is tracked by bit 0 of bitField0,
 * and a repeated list of longs. The static block creates one default instance and registers it.
 * Builders, new instances and the parser all come from dynamicMethod using that default.
 */
package unnamed;

import java.util.List;

public final class LongSeriesMessage extends GeneratedMessage2 {
    private static final LongSeriesMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value;
    private ProtoList values;

    public LongSeriesMessage() {
        LongList emptyList = LongList.EMPTY;
        this.values = emptyList;
    }

    static {
        LongSeriesMessage seriesMessage = new LongSeriesMessage();
        DEFAULT_INSTANCE = seriesMessage;
        GeneratedMessage2.registerDefaultInstance(LongSeriesMessage.class, seriesMessage);
    }

    public static LongSeriesMessageBuilder newBuilder() {
        return (LongSeriesMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addAllValues(List list) {
        ProtoList current = this.values;
        // When the list is not mutable, it is replaced by withCapacity(size + size) before adding.
        // Starting from an empty list, the requested capacity is 0.
        if (!((AbstractProtoList) current).mutable) {
            int size = current.size();
            int nSize = size + size;
            current = ((LongList) current).withCapacity(nSize);
            this.values = current;
        }
        ListSupport.addAll(list, current);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch works on method - 1. A value of 2 gives the MessageInfo, 3 a new empty message,
        // 4 a builder, 5 the default instance and 6 the parser. Any other value returns null.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            return null;
                        }
                        return GeneratedMessage2.parserFor(LongSeriesMessage.class);
                    }
                    return LongSeriesMessage.DEFAULT_INSTANCE;
                }
                return new LongSeriesMessageBuilder(LongSeriesMessage.DEFAULT_INSTANCE);
            }
            return new LongSeriesMessage();
        }
        Object[] fields = {"", "", ""};
        LongSeriesMessage defaultInstance = LongSeriesMessage.DEFAULT_INSTANCE;
        return new MessageInfo(defaultInstance, "", fields);
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValues(int index) {
        return ((LongList) this.values).getLong(index);
    }

    /**
     * Setting a value also sets bit 0, so hasValue() becomes true even when the value is 0.
     */
    public final void setValue(int value) {
        this.bitField0 |= 1;
        this.value = value;
    }
}

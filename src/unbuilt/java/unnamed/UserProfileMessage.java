/*
 * Message type with name, label, timestamp and weight fields whose presence is tracked in
 * bitField. It also has a score with no presence bit and a list of nested messages of the same
 * type. Setters set a bit and store the value, and clear methods reset the bit and restore the
 * default. Before an addition, an items list that reports it is not mutable is swapped for a
 * mutable one. dynamicMethod hands the message framework a new instance, a builder, the shared
 * default instance, a parser or message info, chosen by request code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class UserProfileMessage extends GeneratedMessage2 {
    /**
     * Shared default instance: it is registered in the static block and returned by dynamicMethod,
     * and clearLabel reads its label.
     */
    private static final UserProfileMessage DEFAULT_INSTANCE = new UserProfileMessage();
    /**
     * Presence bits: 1 name, 2 label, 4 timestamp, 8 extra, 16 weight.
     */
    private int bitField;
    private double weight;
    private float score;
    private long timestamp;
    private String name = "";
    private String label = "";
    private ProtoListField items = EmptyList2.EMPTY;

    static {
        GeneratedMessage2.registerDefaultInstance(UserProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static UserProfileMessageBuilder newBuilder() {
        return (UserProfileMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }


    public final float getScore() {
        return this.score;
    }


    public final boolean hasWeight() {
        return (this.bitField & 16) != 0;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final List getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }


    public final void setName(String value) {
        // A null name throws NullPointerException before the presence bit is set, so a failed call
        // leaves the message unchanged.
        Objects.requireNonNull(value);
        this.bitField |= 1;
        this.name = value;
    }

    public final void setLabel(String value) {
        Objects.requireNonNull(value);
        this.bitField |= 2;
        this.label = value;
    }

    public final void clearLabel() {
        // -3 has every bit set except 2, so only the label's presence bit is cleared; -5 and -17
        // below do the same for bits 4 and 16.
        this.bitField &= -3;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final void setTimestamp(long value) {
        this.bitField |= 4;
        this.timestamp = value;
    }

    public final void clearTimestamp() {
        this.bitField &= -5;
        this.timestamp = 0L;
    }

    public final void setWeight(double value) {
        this.bitField |= 16;
        this.weight = value;
    }

    public final void clearWeight() {
        this.bitField &= -17;
        this.weight = 0.0;
    }

    public final void addItems(UserProfileMessage value) {
        ProtoListField list = this.items;
        // When the current list reports it is not mutable, it is replaced by the result of
        // ProtoLists.mutableCopy and stored, so later additions reuse that list.
        if (!((MutableProtoList) list).mutable) {
            list = ProtoLists.mutableCopy(list);
            this.items = list;
        }

        list.add(value);
    }

    public final void addAllItems(ArrayList values) {
        ProtoListField list = this.items;
        if (!((MutableProtoList) list).mutable) {
            list = ProtoLists.mutableCopy(list);
            this.items = list;
        }

        BaseController.addAll(values, list);
    }

    public final void clearItems() {
        // Resets to the shared empty list; the next addition swaps it out again before adding.
        this.items = EmptyList2.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int what) {
        // Request codes are shifted down by one, so a value of 4 selects case 3 and returns a new
        // empty message; codes with no case return null.
        switch (what - 1) {
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", UserProfileMessage.class};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new UserProfileMessage();
            case 4:
                return new UserProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(UserProfileMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLabel() {
        return (this.bitField & 2) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasExtra() {
        return (this.bitField & 8) != 0;
    }
}

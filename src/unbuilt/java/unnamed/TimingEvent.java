/*
 * Lite message for a named timing record with an enabled flag, a string value and start and end
 * times. Each setter stores its field and sets one bit in bitField0_: name 1, enabled 2, value 4,
 * start time 8 and end time 16. The static initializer creates the default instance and registers
 * it with LiteMessage, and newBuilder and dynamicMethod both build on that instance.
 */
package unnamed;

public final class TimingEvent extends LiteMessage {
    private static final TimingEvent DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private boolean enabled_;
    private String value_ = "";
    private long startTimeMs_;
    private long endTimeMs_;

    public static TimingEventBuilder newBuilder() {
        return (TimingEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The cases are offset by one: methodToInvoke 4 reaches case 3 and returns a new empty
        // message, 5 a builder, 6 the default instance and 7 a parser; unmatched values give null.
        switch (methodToInvoke - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TimingEvent();
            case 4:
                return new TimingEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return createParser(TimingEvent.class);
            default:
                return null;
        }
    }

    public final void setName(String value) {
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    /**
     * Takes no argument, so this setter can only set enabled_ to true.
     */
    public final void setEnabled() {
        this.bitField0_ |= 2;
        this.enabled_ = true;
    }

    public final void setValue(String value) {
        this.bitField0_ |= 4;
        this.value_ = value;
    }

    public final void setStartTime(long value) {
        this.bitField0_ |= 8;
        this.startTimeMs_ = value;
    }

    public final void setEndTime(long value) {
        this.bitField0_ |= 16;
        this.endTimeMs_ = value;
    }

    static {
        TimingEvent timingEvent = new TimingEvent();
        DEFAULT_INSTANCE = timingEvent;
        LiteMessage.registerDefaultInstance(TimingEvent.class, timingEvent);
    }
}

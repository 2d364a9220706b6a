/*
 * Holds three video option flags, serialized under the names in their sx9 annotations, with value
 * equality, hashing and a readable toString. The no-argument form starts muted, with
 * click-to-expand and custom controls off.
 */
package unnamed;

public final class VideoOptionsSignal {
    /**
     * Each annotation value matches its field name, so the serialized keys equal the Java names.
     */
    @sx9("startMuted")
    public boolean startMuted;
    @sx9("clickToExpandRequested")
    public boolean clickToExpandRequested;
    @sx9("customControlsRequested")
    public boolean customControlsRequested;

    public VideoOptionsSignal() {
        this(true, false, false);
    }

    public VideoOptionsSignal(boolean startMuted, boolean clickToExpandRequested, boolean customControlsRequested) {
        this.startMuted = startMuted;
        this.clickToExpandRequested = clickToExpandRequested;
        this.customControlsRequested = customControlsRequested;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoOptionsSignal)) {
            return false;
        }
        VideoOptionsSignal other = (VideoOptionsSignal) o;
        if (startMuted != other.startMuted) {
            return false;
        }
        if (clickToExpandRequested != other.clickToExpandRequested) {
            return false;
        }
        return customControlsRequested == other.customControlsRequested;
    }

    /**
     * Each flag counts as 1 or 0 and is folded in with 31, in field order. The defaults give (1 *
     * 31 + 0) * 31 + 0 = 961, and true, false, true gives 962.
     */
    @Override
    public final int hashCode() {
        int startMuted = this.startMuted ? 1 : 0;
        int result = (startMuted != 0 ? 1 : startMuted) * 31;
        int clickToExpandRequested = this.clickToExpandRequested ? 1 : 0;
        int result1 = (result + (clickToExpandRequested != 0 ? 1 : clickToExpandRequested)) * 31;
        int customControlsRequested = this.customControlsRequested ? 1 : 0;
        return result1 + (customControlsRequested == 0 ? customControlsRequested : 1);
    }

    @Override
    public final String toString() {
        boolean startMuted = this.startMuted;
        boolean clickToExpandRequested = this.clickToExpandRequested;
        boolean customControlsRequested = this.customControlsRequested;
        // jab.w receives the builder, the last flag and the closing ")" to finish the text.
        return jab.w(new StringBuilder("VideoOptionsSignal(startMuted=").append(startMuted).append(", clickToExpandRequested=")
                .append(clickToExpandRequested).append(", customControlsRequested="), customControlsRequested, ")");
    }
}

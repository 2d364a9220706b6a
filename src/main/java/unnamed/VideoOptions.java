/*
 * Holds three video flags that Gson maps by the keys in their SerializedName annotations; the
 * no-argument constructor starts muted with both other flags off. equals, hashCode and toString
 * all use exactly these three fields, so two instances with the same flags compare equal and hash
 * alike, which makes them interchangeable as map or set keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class VideoOptions {
    @SerializedName("startMuted")
    public boolean startMuted;
    @SerializedName("clickToExpandRequested")
    public boolean clickToExpandRequested;
    @SerializedName("customControlsRequested")
    public boolean customControlsRequested;


    /**
     * Gson uses a no-argument constructor when one exists, so these values remain for any key
     * missing from the JSON.
     */
    public VideoOptions() {
        this(true, false, false);
    }

    public VideoOptions(boolean startMuted, boolean clickToExpandRequested, boolean customControlsRequested) {
        this.startMuted = startMuted;
        this.clickToExpandRequested = clickToExpandRequested;
        this.customControlsRequested = customControlsRequested;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoOptions)) return false;
        VideoOptions that = (VideoOptions) other;
        if (this.startMuted != that.startMuted) return false;
        if (this.clickToExpandRequested != that.clickToExpandRequested) return false;
        return this.customControlsRequested == that.customControlsRequested;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Each flag adds 1 or 0 after multiplying by 31; true, false, true gives 1, then 31, then
        // 962.
        result = (result * 31) + (this.startMuted ? 1 : 0);
        result = (result * 31) + (this.clickToExpandRequested ? 1 : 0);
        result = (result * 31) + (this.customControlsRequested ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        boolean startMuted = this.startMuted;
        boolean clickToExpandRequested = this.clickToExpandRequested;
        boolean customControlsRequested = this.customControlsRequested;
        return new StringBuilder("VideoOptionsSignal(startMuted=").append(startMuted)
                .append(", clickToExpandRequested=").append(clickToExpandRequested)
                .append(", customControlsRequested=").append(customControlsRequested).append(")").toString();
    }
}

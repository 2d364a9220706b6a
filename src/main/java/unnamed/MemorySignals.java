/*
 * A value object for optional memory figures and a web view count, with JSON field names fixed by
 * Gson's SerializedName annotations. Every field starts as null, and equals, hashCode and toString
 * each treat null as a value in its own right.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MemorySignals {
    /**
     * Gson reads and writes this field under the snake_case name given here instead of the Java
     * name; the other three fields follow the same rule.
     */
    @SerializedName(value = "runtime_free")
    public Long runtimeFreeMemory = null;
    @SerializedName(value = "runtime_max")
    public Long runtimeMaxMemory = null;
    @SerializedName(value = "runtime_total")
    public Long runtimeTotalMemory = null;
    @SerializedName(value = "web_view_count")
    public Integer webViewCount = null;

    public MemorySignals() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors leave all four fields null.
     */
    public MemorySignals(int i) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemorySignals)) return false;
        var that = (MemorySignals) o;
        // Each field comparison is null-aware: two nulls match, but a null and a non-null value do
        // not.
        if (runtimeFreeMemory != null ? !runtimeFreeMemory.equals(that.runtimeFreeMemory) : that.runtimeFreeMemory != null)
            return false;
        if (runtimeMaxMemory != null ? !runtimeMaxMemory.equals(that.runtimeMaxMemory) : that.runtimeMaxMemory != null)
            return false;
        if (runtimeTotalMemory != null ? !runtimeTotalMemory.equals(that.runtimeTotalMemory) : that.runtimeTotalMemory != null)
            return false;
        if (webViewCount != null ? !webViewCount.equals(that.webViewCount) : that.webViewCount != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, and a null counts as 0; for
        // example, with only webViewCount = 2 set, every earlier term is 0 and the result is 2.
        int result = runtimeFreeMemory != null ? runtimeFreeMemory.hashCode() : 0;
        result = 31 * result + (runtimeMaxMemory != null ? runtimeMaxMemory.hashCode() : 0);
        result = 31 * result + (runtimeTotalMemory != null ? runtimeTotalMemory.hashCode() : 0);
        result = 31 * result + (webViewCount != null ? webViewCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MemorySignals(" +
                "runtimeFreeMemory=" + runtimeFreeMemory +
                ", runtimeMaxMemory=" + runtimeMaxMemory +
                ", runtimeTotalMemory=" + runtimeTotalMemory +
                ", webviewCount=" + webViewCount +
                ')';
    }
}

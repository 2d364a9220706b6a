/*
 * Mutable holder for one session's texts, flags, time range, options, items and format. Getters
 * are provided for the times, format, error, items, options and ready flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    public String title;
    public String subtitle;
    public boolean enabled;
    public String label;
    public String description;
    public z4d options;
    public String tag;
    public long startTime;
    public long endTime;
    public boolean ready;
    public oqd error;
    public ArrayList items;
    public m7d format;

    /**
     * Requires options to be non-null, since its list field is read at once. ready starts false
     * and error starts null, and items stays the very list object the caller passed.
     */
    public SessionConfig(String title, String subtitle, boolean enabled, String label, String description, z4d options, String tag, long startTime, long endTime,
            ArrayList items, add format) {
        ready = false;
        error = null;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.label = label;
        this.description = description;
        // The entries of the options' list are added to a fresh z4d's list, so this object never
        // keeps the caller's z4d. A null list leaves the fresh one as constructed.
        z4d copiedOptions = new z4d();
        List list = (List) options.b;
        if (list != null) {
            ((List) copiedOptions.b).addAll(list);
        }
        this.options = copiedOptions;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.items = items;
        this.format = format;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final m7d getFormat() {
        return this.format;
    }

    public final oqd getError() {
        return this.error;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getOptions() {
        return (List) this.options.b;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Leaves every field at its Java default: null references, zero times and false flags.
     */
    public SessionConfig() {
    }
}

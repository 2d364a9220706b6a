/*
 * Value object for one content capture event: an id, a timestamp, a type and a structure that may
 * be null. equals and hashCode both cover all four fields, so two events match only when every
 * field matches.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ContentCaptureType type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int id, long timestampMs, ContentCaptureType type, StructureCompat structureCompat) {
        this.id = id;
        this.timestamp = timestampMs;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final int getId() {
        return this.id;
    }

    public final ContentCaptureType getType() {
        return this.type;
    }

    public final StructureCompat getStructureCompat() {
        return this.structureCompat;
    }

    public String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31: id times 31, then the
        // timestamp through HashCodes.addLong, then type, then the structure, which adds 0 when
        // null.
        int result = HashCodes.addLong(Integer.hashCode(this.id) * 31, this.timestamp, 31);
        result = (this.type.hashCode() + result) * 31;
        StructureCompat it = this.structureCompat;
        return result + (it == null ? 0 : it.hashCode());
    }

    public boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof ContentCaptureEvent)) {
            return false;
        }
        if (this.id != ((ContentCaptureEvent) it).id) {
            return false;
        }
        if (this.timestamp != ((ContentCaptureEvent) it).timestamp) {
            return false;
        }
        if (this.type != ((ContentCaptureEvent) it).type) {
            return false;
        }
        // structureCompat may be null, as hashCode allows, so it is compared through
        // EqualityUtil.areEqual instead of a direct equals call.
        if (!EqualityUtil.areEqual(this.structureCompat, ((ContentCaptureEvent) it).structureCompat)) {
            return false;
        }
        return true;
    }
}

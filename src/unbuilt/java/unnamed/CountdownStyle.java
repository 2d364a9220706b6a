/*
 * Serializable value that pairs a type string with a Date. It is built by a constructor that
 * checks which fields the deserializer supplied, and its equality covers both fields.
 */
package unnamed;

import java.util.Date;

@SerializableMarker
public final class CountdownStyle {
    public final String type;
    public final Date date;

    /**
     * seenFields is a bitmask of the decoded fields, and both low bits must be set; for example
     * seenFields 1 gives 1 & 3 = 1, so the missing fields are reported against the serializer's
     * descriptor and nothing is assigned.
     */
    public CountdownStyle(int seenFields, String type, Date date) {
        if (3 != (seenFields & 3)) {
            AppUtil.throwMissingFields(seenFields, 3, CountdownStyleSerializer.companion.getDescriptor());
            throw null;
        } else {
            this.type = type;
            this.date = date;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountdownStyle)) {
            return false;
        } else {
            CountdownStyle that = (CountdownStyle) other;
            if (!ObjectsUtil.areEqual(this.type, that.type)) {
                return false;
            } else {
                return ObjectsUtil.areEqual(this.date, that.date);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Adds the date hash to 31 times the type hash, so it uses the same two fields that equals
        // compares.
        return this.date.hashCode() + this.type.hashCode() * 31;
    }

    public static final CountdownStyleCompanion Companion = new CountdownStyleCompanion(null);

    @Override
    public final String toString() {
        return "CountdownStyle(type=" + this.type + ", date=" + this.date + ")";
    }
}

/*
 * A value object that pairs impression data with a CreationData made fresh in the constructor.
 * Equality and hashing cover both fields, so two instances built from equal data are equal only if
 * their CreationData values also compare equal.
 */
package unnamed;

public final class Impression implements AutoTrackable {

    public Impression(ImpressionData data) {
        this.creationData = new CreationData();
        this.data = data;
    }

    @Override
    public final boolean isEnabled() {
        // Always reports itself enabled, whatever the data holds.
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof Impression) {
                Impression impression = (Impression) object;
                return this.creationData.equals(impression.creationData) && this.data.equals(impression.data);
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes in the usual 31-multiplier style.
        return this.creationData.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Impression(creationData=" + this.creationData + ", data=" + this.data + ")";
    }

    public final CreationData creationData;

    public final ImpressionData data;
}

/*
 * A serializable link target made of a URL lid string and an HTTP method, and compared and hashed
 * on both. The three-argument constructor takes a bitmask of the fields that were seen.
 */
package unnamed;

@SerializableMarker
public final class Url implements LinkTarget {
    public static final UrlCompanion Companion = new UrlCompanion(null);
    public final String urlLid;
    public final HttpMethod method;

    public Url(String urlLid, HttpMethod httpMethod) {
        this.urlLid = urlLid;
        this.method = httpMethod;
    }

    public Url(int seenFields, String urlLid, HttpMethod method) {
        // Both bits must be set. A mask of 1, with only the lid seen, fails and is reported with
        // the serializer's descriptor.
        if (3 != (seenFields & 3)) {
            AppUtil.throwMissingFields(seenFields, 3, UrlSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns, and it stops the constructor before the
            // final fields are assigned.
            throw null;
        }
        this.urlLid = urlLid;
        this.method = method;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Url)) {
            return false;
        }
        Url url = (Url) other;
        SerializerCompanion3 companion = UrlLid.Companion;
        return EqualityUtils.areEqual(this.urlLid, url.urlLid) && this.method == url.method;
    }

    @Override
    public int hashCode() {
        SerializerCompanion3 companion = UrlLid.Companion;
        // Lid hash times 31 plus method hash, which expects both fields to be non-null.
        return this.method.hashCode() + (this.urlLid.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Shows the lid through UrlLid.toDisplayString rather than as the raw string.
        String lid = UrlLid.toDisplayString(this.urlLid);
        HttpMethod httpMethod = this.method;
        return "Url(urlLid=" + lid + ", method=" + httpMethod + ")";
    }
}

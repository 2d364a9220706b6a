/*
 * Store state holding an anonymous id, an optional user id and optional JSON traits. It has
 * null-safe, field-by-field equality and a matching string form.
 */
package unnamed;

public final class UserInfo implements StoreState {
    /**
     * These fields are public and mutable, so the hash changes if one is reassigned after the
     * object is placed in a hashed collection.
     */
    public String anonymousId;
    public String userId;
    public kotlinx.serialization.json.c traits;

    public UserInfo(String anonymousId, String userId, kotlinx.serialization.json.c traits) {
        super();
        // Calling getClass on a null anonymousId throws NullPointerException, so anonymousId is
        // required; userId and traits may be null.
        anonymousId.getClass();
        this.anonymousId = anonymousId;
        this.userId = userId;
        this.traits = traits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserInfo)) {
            return false;
        } else {
            UserInfo that = (UserInfo)other;
            if (!StdlibUtils.areEqual(anonymousId, that.anonymousId)) {
                return false;
            } else if (!StdlibUtils.areEqual(userId, that.userId)) {
                return false;
            } else if (!StdlibUtils.areEqual(traits, that.traits)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // anonymousId is hashed directly, while userId and traits add 0 when null. For example,
        // with both null the result is anonymousId.hashCode() * 961.
        int result = anonymousId.hashCode();
        int traitsHash = 0;
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        kotlinx.serialization.json.c jsonElement = this.traits;
        if (jsonElement != null) {
            // For non-null traits, only its field a feeds the hash.
            traitsHash = jsonElement.a.hashCode();
        }

        return result * 31 + traitsHash;
    }

    @Override
    public final String toString() {
        return "UserInfo(anonymousId=" + this.anonymousId + ", userId=" + this.userId + ", traits=" + this.traits + ')';
    }

    public static final UserInfoCompanion Companion = new UserInfoCompanion(null);
}

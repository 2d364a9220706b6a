package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The job-search values being edited and the account they were typed for.
 */
public final class PendingSettings {
    public final String profileId;
    public final AddressDetails details;

    public PendingSettings(String profileId, AddressDetails details) {
        this.profileId = profileId;
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof PendingSettings && Intrinsics.areEqual(profileId, ((PendingSettings) o).profileId)
                && Intrinsics.areEqual(details, ((PendingSettings) o).details);
    }

    @Override
    public int hashCode() {
        return (profileId == null ? 0 : profileId.hashCode()) * 31 + (details == null ? 0 : details.hashCode());
    }
}

/*
 * Holds nothing; its constructor ignores the marker and does no work.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** RewardedAdManager's companion object; it has no members of its own. */
public final class RewardedAdManagerStatics {
    public RewardedAdManagerStatics(DefaultConstructorMarker marker) {
    }
}

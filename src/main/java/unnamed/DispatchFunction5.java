package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

import mivirio.cvbuilder.AppServices;

/**
 * Callback whose behaviour is chosen by kind, fixed at construction. Kinds 0 and 1 are the
 * Firestore save service's path and write-check callbacks, kind 2 the Retrofit Json builder.
 */
public final class DispatchFunction5 implements Function1 {

    public final int kind;

    public DispatchFunction5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String inUserId = (String) obj;
                // These getClass() calls only throw NullPointerException on null input, here and
                // in the other branches.
                inUserId.getClass();
                // The photo belongs to the library's active resume.
                String activeResumeId = AppServices.getLogger().getActiveResumeId();
                return ResumeLibraryRepository2.Companion.profilePictureStoragePath(inUserId, activeResumeId);
            case 1:
                String jobId = (String) obj;
                jobId.getClass();
                // True only when the id is the current user's and the recovery manager is not
                // still validating or recovering it (as the resume library's write check).
                return Boolean.valueOf(Intrinsics.areEqual(AppServices.getCurrentUserId(), jobId) && !AppServices.getDispatcher().isPendingOrRecovering(jobId));
            case 2: {
                JsonBuilder builder = (JsonBuilder) obj;
                builder.getClass();
                // The Retrofit converters' Json: two flags switched on. Which two JsonBuilder flags
                // the shipped build set is not recorded; unknown keys ignored and lenient parsing
                // are assumed here.
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                return unit;
            }
            default:
                // Kinds 3 and above are not built
                // (src/unbuilt/java/unnamed/DispatchFunction5UncalledParts.java).
                return unit;
        }
    }
}

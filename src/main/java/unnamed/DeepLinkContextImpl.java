/*
 * Value object pairing a caller app context with a target app context, exposed through the
 * DeepLinkContext accessors. Equality and hashing go through those accessors and allow either side
 * to be null, so it compares equal to any other DeepLinkContext holding equal contexts, not only
 * to this class.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.CallerAppContext;
import com.google.android.play.core.hsdp.model.DeepLinkContext;
import com.google.android.play.core.hsdp.model.TargetAppContext;

public final class DeepLinkContextImpl extends DeepLinkContext {
    public final CallerAppContext callerAppContext;
    public final TargetAppContext targetAppContext;

    public DeepLinkContextImpl(CallerAppContext callerAppContext, TargetAppContext targetAppContext) {
        this.callerAppContext = callerAppContext;
        this.targetAppContext = targetAppContext;
    }

    @Override
    public final CallerAppContext callerAppContext() {
        return this.callerAppContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Both the caller and target contexts must match, with null matching only null. The other
        // object is read through its accessors, so it may be any DeepLinkContext subtype.
        if (obj instanceof DeepLinkContext) {
            DeepLinkContext deepLinkContext = (DeepLinkContext) obj;
            CallerAppContext caller = this.callerAppContext;
            if (caller == null ? deepLinkContext.callerAppContext() == null : caller.equals(deepLinkContext.callerAppContext())) {
                TargetAppContext target = this.targetAppContext;
                if (target == null ? deepLinkContext.targetAppContext() == null : target.equals(deepLinkContext.targetAppContext())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        CallerAppContext caller = this.callerAppContext;
        int i = caller == null ? 0 : caller.hashCode();
        TargetAppContext target = this.targetAppContext;
        // Each null context hashes as 0. The caller hash is XORed with 1000003 and multiplied by
        // it, with int overflow wrapping, and the target hash is then XORed in, so swapping the
        // two contexts usually changes the result.
        return (i ^ 1000003) * 1000003 ^ (target != null ? target.hashCode() : 0);
    }

    @Override
    public final TargetAppContext targetAppContext() {
        return this.targetAppContext;
    }

    @Override
    public final String toString() {
        return "DeepLinkContext{callerAppContext=" + String.valueOf(this.callerAppContext) + ", targetAppContext=" + String.valueOf(this.targetAppContext) + "}";
    }
}

// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt: the changed flags a restarted group hands on; this renderer recomposes everything, so the flags pass through.
package androidx.compose.runtime;

public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}

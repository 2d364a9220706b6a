/*
 * Holds a branch step as a list of routes plus a fallback step id, with equals, hashCode and
 * toString built from both fields. The constructor takes a bit mask of the fields present and
 * needs both low bits set.
 */
package unnamed;

import java.util.List;

@hx9
public final class BranchStep extends xac {
    public static final nac Companion = new nac(null);
    public static final wu5[] $childSerializers = {s0b.g0(fz5.PUBLICATION, new fac(4)), null};
    public final List routes;
    public final String fallbackStepId;

    public BranchStep(String fallbackStepId, List routes, int seenFields) {
        // For example seenFields 1 gives 1 & 3 = 1, so m01.W is called with the mask, 3 and
        // mac.a's descriptor; if it returns, throw null ends construction.
        if (3 != (seenFields & 3)) {
            m01.W(seenFields, 3, mac.a.getDescriptor());
            throw null;
        }
        this.routes = routes;
        this.fallbackStepId = fallbackStepId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BranchStep)) {
            return false;
        }
        BranchStep branchStep = (BranchStep) obj;
        if (!fg5.f(this.routes, branchStep.routes)) {
            return false;
        }
        if (fg5.f(this.fallbackStepId, branchStep.fallbackStepId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.fallbackStepId.hashCode() + (this.routes.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Branch(routes=" + this.routes + ", fallbackStepId=" + this.fallbackStepId + ')';
    }
}

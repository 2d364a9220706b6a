/*
 * Reads and writes the static flag er4.K; instances hold no state, so every instance sees and
 * changes the same value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RenderNodeTestFlags {
    public final boolean getTestFailCreateRenderNode$ui_graphics() {
        return er4.K;
    }

    public final void setTestFailCreateRenderNode$ui_graphics(boolean z) {
        er4.K = z;
    }

    private RenderNodeTestFlags() {
    }

    public RenderNodeTestFlags(DefaultConstructorMarker marker) {
        this();
    }
}

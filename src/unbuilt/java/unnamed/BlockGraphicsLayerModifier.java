/*
 * Modifier node that lays out its child at the child's measured size. In z0 it passes the layer
 * shape to zv9.n when the layer clips.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends jt6 implements tt5, nv9 {
    public ni4 block;

    public BlockGraphicsLayerModifier(ni4 block) {
        this.block = block;
    }

    @Override
    public final boolean I0() {
        return false;
    }

    /**
     * Measures the child once with the incoming constraints and reports a layout of exactly the
     * child's width and height. Placement runs through a jo built from the placeable and this
     * node.
     */
    @Override
    public final un6 c(vn6 scope, on6 measurable, long constraints) {
        l18 placeable = measurable.w(constraints);
        int width = placeable.a;
        int height = placeable.b_3;
        jo placementBlock = new jo(1, placeable, this);
        return scope.F(width, height, zm3.a, placementBlock);
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + block + ")";
    }

    @Override
    public final void z0(cw9 receiver) {
        s77 coordinator = zb2.k0(this, 2);
        y1a shape;
        boolean clip;
        // When N is unset, shape and clip come from running block on the shared properties holder.
        // Otherwise the coordinator's own J and M are used, and block is not invoked.
        if (!coordinator.N) {
            // Reuse the shared layer properties holder and run the block without snapshot observation
            c99 sharedProperties = d31.d_2;
            if (sharedProperties == null) {
                d31.d_2 = new c99();
            } else {
                sharedProperties.b();
            }
            c99 layerProperties = d31.d_2;
            layerProperties.t = coordinator.u.y;
            layerProperties.r = zb2.E0(coordinator.c);
            lba snapshotCompanion = mba.e;
            mba currentThreadSnapshot = snapshotCompanion.getCurrentThreadSnapshot();
            ni4 readObserver;
            if (currentThreadSnapshot != null) {
                readObserver = currentThreadSnapshot.e();
            } else {
                readObserver = null;
            }
            // The finally block restores the previous snapshot and read observer even if block
            // throws, so a failing block cannot leave the thread's snapshot non-observable.
            mba previousSnapshot = snapshotCompanion.makeCurrentNonObservable(currentThreadSnapshot);
            try {
                this.block.invoke(layerProperties);
            } finally {
                snapshotCompanion.restoreNonObservable(currentThreadSnapshot, previousSnapshot, readObserver);
            }
            shape = layerProperties.o;
            clip = layerProperties.p;
        } else {
            shape = coordinator.J;
            clip = coordinator.M;
        }
        // Without clipping, the receiver is left untouched.
        if (!clip) {
            return;
        }
        zv9.n(receiver, shape);
    }
}

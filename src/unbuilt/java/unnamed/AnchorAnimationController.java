/*
 * Keeps an anchor rectangle visible while the container's packed size changes, and starts a reveal
 * animation when a shrink would push the anchor out of view. onOffsetChanged records each new
 * size. When the size shrinks along the layout axis, it uses isWithinTolerance and
 * calculateRevealOffset to check whether the anchor needed no reveal before the change but does
 * need one after it; if so, it sets launchPending and calls launchAnimation. Sizes and offsets are
 * longs that pack two values: the high 32 bits pair with left/right and the low 32 bits with
 * top/bottom, and the orientation's ordinal picks which half is used.
 */
package unnamed;

public final class AnchorAnimationController extends BaseController implements RevealResponder, SizeChangeListener {
    public final ScrollHandler anchors;
    public final FocusedNodeProvider anchorProvider;
    public final WindowInsetsHolder anchorsHolder;
    /**
     * Holds the last size passed to onOffsetChanged and starts as SizeDefaults.unspecified, which
     * getOffsetOrZero reads as a zero size.
     */
    public long offsetValue;
    public LayoutOrientation orientation;
    public boolean reverse;
    public OffsetMapping decayAnimation;
    public boolean animationRunning;
    /**
     * Set just before onOffsetChanged launches an animation. While it is true, onOffsetChanged
     * starts no further launch, and calculateAnimationDelta may fall back to the provider's
     * anchor.
     */
    public boolean launchPending;

    public AnchorAnimationController(LayoutOrientation orientation, ScrollHandler anchors, boolean reverse, OffsetMapping decayAnimation, FocusedNodeProvider anchorProvider) {
        this.orientation = orientation;
        this.anchors = anchors;
        this.reverse = reverse;
        this.decayAnimation = decayAnimation;
        this.anchorProvider = anchorProvider;
        this.anchorsHolder = new WindowInsetsHolder(7);
        // Starting from the unspecified sentinel means the first onOffsetChanged compares against
        // a zero size.
        this.offsetValue = SizeDefaults.unspecified;
    }

    /**
     * Bit 1 of flags replaces current with the stored size and bit 2 replaces delta with a zero
     * offset, so callers can pass placeholders for those arguments. The result is true when both
     * halves of the packed reveal offset are at most 0.5 in magnitude; for example, flags 2 with
     * current set to the old size asks whether the anchor needed no reveal before the change.
     */
    public static boolean isWithinTolerance(AnchorAnimationController controller, Bounds anchor, long current, long delta, int flags) {
        if ((flags & 1) != 0) {
            current = controller.getOffsetOrZero();
        }
        if ((flags & 2) != 0) {
            delta = PixelOffset.Companion.getZero_nOcc_ac();
        }
        long offset = controller.calculateRevealOffset(anchor, current, delta);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (offset & 4294967295L))) <= 0.5f;
    }

    @Override
    public final boolean shouldIgnoreFling() {
        return false;
    }

    /**
     * Picks an anchor from the queued bounds requests and returns the spec's distance to reveal it
     * along the layout axis, or 0 when no anchor is available. The axis half of distance, read as
     * an int, is subtracted from the anchor's leading edge.
     */
    public final float calculateAnimationDelta(OffsetMapping mapping, long distance) {
        long velocity = this.offsetValue;
        ObjectVector requests = (ObjectVector) this.anchorsHolder.queue;
        int i = requests.size - 1;
        Object[] items = requests.items;
        int length = items.length;
        Bounds fallbackAnchor = null;
        Bounds targetAnchor;
        // The loop runs only while the last index lies inside the backing array; with an empty
        // queue i is -1, so no request is examined.
        if (i < length) {
            targetAnchor = null;
            // Walk the requests from last to first; stop at the first one larger than the viewport
            for (; i >= 0; i--) {
                // A request whose bounds are null is skipped and leaves targetAnchor unchanged.
                Bounds candidate = (Bounds) ((CurrentBoundsRequest) items[i]).currentBounds.invoke();
                if (candidate != null) {
                    long candidatePos = candidate.getSize();
                    long currentPos = Checks.toFloatSize(this.getOffsetOrZero());
                    int ordinal = this.orientation.ordinal();
                    int comparison;
                    // Ordinal 0 compares heights (low bits) and ordinal 1 compares widths (high
                    // bits); any other orientation fails.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        comparison = Float.compare(Float.intBitsToFloat((int) (candidatePos >> 32)), Float.intBitsToFloat((int) (currentPos >> 32)));
                    } else {
                        comparison = Float.compare(Float.intBitsToFloat((int) (candidatePos & 4294967295L)), Float.intBitsToFloat((int) (currentPos & 4294967295L)));
                    }
                    // On hitting a larger candidate, any smaller-or-equal candidate already chosen
                    // wins, and the larger one is used only when nothing was chosen before.
                    // Example: with a current height of 100 and candidate heights 80 then 120 in
                    // walk order, 80 is kept and the walk stops at 120.
                    if (comparison > 0) {
                        if (targetAnchor == null) {
                            targetAnchor = candidate;
                        }
                        break;
                    }
                    targetAnchor = candidate;
                }
            }
        } else {
            targetAnchor = null;
        }
        if (targetAnchor == null) {
            // The provider's anchor serves as a fallback only while a launch is pending.
            if (this.launchPending) {
                fallbackAnchor = (Bounds) this.anchorProvider.invoke();
            }
            if (fallbackAnchor == null) {
                return 0.0f;
            }
            targetAnchor = fallbackAnchor;
        }
        // Converts offsetValue to a packed float size whose axis half is passed to the spec as the
        // container extent.
        long currentPos = Checks.toFloatSize(velocity);
        switch (this.orientation.ordinal()) {
            case 0: {
                float effectiveTarget = targetAnchor.top;
                float availableSpace = targetAnchor.bottom - effectiveTarget;
                return mapping.calculateDistance(effectiveTarget - (int) (distance & 4294967295L), availableSpace, Float.intBitsToFloat((int) (currentPos & 4294967295L)));
            }
            case 1: {
                float effectiveTarget = targetAnchor.left;
                float availableSpace = targetAnchor.right - effectiveTarget;
                return mapping.calculateDistance(effectiveTarget - (int) (distance >> 32), availableSpace, Float.intBitsToFloat((int) (currentPos >> 32)));
            }
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Replaces the unspecified sentinel with the zero size, so callers never receive the sentinel.
     */
    public final long getOffsetOrZero() {
        if (!PixelSize.isSame(this.offsetValue, SizeDefaults.unspecified)) {
            return this.offsetValue;
        }
        return PixelSize.Companion.getZero_YbymL2g();
    }

    /**
     * A second launch while animationRunning is true fails with IllegalStateException.
     */
    public final void launchAnimation(long initialVelocity) {
        OffsetMapping animationSpec = this.getAnimationSpecOrDefault();
        if (this.animationRunning) {
            throw new IllegalStateException("launchAnimation called when previous animation was running");
        }
        this.getAnimationSpecOrDefault();
        Object parentContext = OffsetMapping.defaultMotionSpec();
        Object coroutineScope = new AnimationTracker((MotionSpec) parentContext);
        // Hands RevealAnimationTask the spec, a tracker built on the default motion spec, and the
        // initial velocity, and launches it with StartMode.UNDISPATCHED in the controller's scope.
        ActivityHelper.launch(this.getCoroutineScope(), null, StartMode.UNDISPATCHED, new RevealAnimationTask(this, (AnimationTracker) coroutineScope, animationSpec, initialVelocity, null), 1);
    }

    /**
     * Returns a packed offset that holds the spec's reveal distance on the layout axis and 0 on
     * the other. For ordinal 0 the distance sits in the low bits, and for ordinal 1 in the high
     * bits.
     */
    public final long calculateRevealOffset(Bounds anchor, long currentOffset, long delta) {
        long velocity = Checks.toFloatSize(currentOffset);
        switch (this.orientation.ordinal()) {
            case 0: {
                OffsetMapping animationSpec = this.getAnimationSpecOrDefault();
                float effectiveTarget = anchor.top;
                float availableSpace = anchor.bottom - effectiveTarget;
                float calculatedDelta = animationSpec.calculateDistance(effectiveTarget - (int) (delta & 4294967295L), availableSpace, Float.intBitsToFloat((int) (velocity & 4294967295L)));
                return (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(calculatedDelta) & 0xFFFFFFFFL;
            }
            case 1: {
                OffsetMapping animationSpec = this.getAnimationSpecOrDefault();
                float effectiveTarget = anchor.left;
                float availableSpace = anchor.right - effectiveTarget;
                float delta_ = animationSpec.calculateDistance(effectiveTarget - (int) (delta >> 32), availableSpace, Float.intBitsToFloat((int) (velocity >> 32)));
                return (long) Float.floatToRawIntBits(delta_) << 32 | Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL;
            }
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Prefers the spec given at construction; when that is null, it reads the current value of
     * SpecLocals through this node.
     */
    public final OffsetMapping getAnimationSpecOrDefault() {
        OffsetMapping animationSpec = this.decayAnimation;
        if (animationSpec == null) {
            return (OffsetMapping) Closeables.currentValueOf(this, SpecLocals.current());
        }
        return animationSpec;
    }

    @Override
    public final void onOffsetChanged(long newOffset) {
        // The old size is read through getOffsetOrZero before it is overwritten, so the sentinel
        // never takes part in the comparison.
        long oldOffset = this.getOffsetOrZero();
        this.offsetValue = newOffset;
        
        int comparison;
        switch (this.orientation.ordinal()) {
            case 0: {
                // The axis halves are compared as ints, and only a shrink along the layout axis
                // (comparison < 0) can lead to a reveal.
                comparison = Integer.compare((int) (newOffset & 4294967295L), (int) (oldOffset & 4294967295L));
                break;
            }
            case 1: {
                comparison = Integer.compare((int) (newOffset >> 32), (int) (oldOffset >> 32));
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        
        if (comparison < 0) {
            long flingDirection;
            // Outside reverse layout, the fling direction is the positive amount the axis shrank,
            // packed into that axis' half; for example, a vertical height going from 500 to 420
            // gives 80 in the low bits. Reverse layout uses a zero offset.
            if (!this.reverse) {
                if (this.orientation == LayoutOrientation.Vertical) {
                    long verticalDiff = (int) (oldOffset & 4294967295L) - (int) (newOffset & 4294967295L);
                    flingDirection = verticalDiff & 4294967295L;
                } else {
                    int heightDiff = (int) (oldOffset >> 32) - (int) (newOffset >> 32);
                    flingDirection = (long) heightDiff << 32;
                }
            } else {
                flingDirection = PixelOffset.Companion.getZero_nOcc_ac();
            }
            Bounds targetAnchor = (Bounds) this.anchorProvider.invoke();
            // A launch starts only when no animation is running or pending, the anchor needed no
            // reveal at the old size, and it does need one at the new size shifted by the fling
            // direction.
            if (targetAnchor != null && !this.animationRunning
                    && !this.launchPending && AnchorAnimationController.isWithinTolerance(this, targetAnchor, oldOffset, 0L, 2)
                    && !AnchorAnimationController.isWithinTolerance(this, targetAnchor, 0L, flingDirection, 1)) {
                this.launchPending = true;
                this.launchAnimation(flingDirection);
            }
        }
    }
}

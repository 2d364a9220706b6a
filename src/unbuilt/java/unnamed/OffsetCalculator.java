/*
 * Maps an enter/exit phase to a packed size or offset for an enter/exit animation node. Mode 0
 * passes the stored size through the enter or exit size-change mapper. Mode 1 gives the slide
 * offset for the phase. Any other mode gives the alignment shift between the node's current and
 * target alignment at the exit size. Phase ordinals 0, 1 and 2 are handled; any other ordinal
 * calls WhenBranches.noMatch and returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetCalculator extends ContinuationLambdaBase implements Mapper {
    public final EnterExitNode owner;
    /**
     * Packed size that the mappers read; mode 0 returns it unchanged for phase 1 or when no mapper
     * exists.
     */
    public final long offset;
    public final int mode;

    public OffsetCalculator(EnterExitNode owner, long offset, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        long j = this.offset;
        EnterExitNode node = this.owner;
        switch (i) {
            case 0:
                int phase = ((EnterExitPhase) obj).ordinal();
                // Phase 0 applies the enter size mapper, phase 2 applies the exit one, and phase 1
                // keeps the size as is.
                if (phase == 0) {
                    SizeChange enterChange = ((ScopeWrapper) node.enter).source.changeSize;
                    if (enterChange != null) {
                        Mapper enterMapper = enterChange.sizeMapper;
                        if (enterMapper != null) {
                            // The mapper takes and returns a PackedSize; only its packed long is
                            // kept.
                            j = ((PackedSize) enterMapper.invoke(new PackedSize(j))).packed;
                        }
                    }
                } else if (phase != 1) {
                    if (phase != 2) {
                        WhenBranches.noMatch();
                        return null;
                    }
                    SizeChange exitChange = ((ExitSpec) node.exit).data.changeSize;
                    if (exitChange != null) {
                        Mapper exitMapper = exitChange.sizeMapper;
                        if (exitMapper != null) {
                            j = ((PackedSize) exitMapper.invoke(new PackedSize(j))).packed;
                        }
                    }
                }
                return new PackedSize(j);
            case 1:
                EnterExitPhase state = (EnterExitPhase) obj;
                long slideOffset;
                // In PostExit with no exit slide, the node's last placed offset is reused instead
                // of a computed one.
                if (state == EnterExitPhase.PostExit && ((ExitSpec) node.exit).data.slide == null) {
                    slideOffset = node.lastPlacement.offset;
                } else {
                    SlideSpec enterSlide = ((ScopeWrapper) node.enter).source.slide;
                    Mapper enterOffsetMapper;
                    long enterOffset;
                    // Both the enter and exit offsets are computed from the size before the phase
                    // is checked; a missing slide or mapper gives the zero offset.
                    if (enterSlide != null && (enterOffsetMapper = enterSlide.offsetMapper) != null) {
                        enterOffset = ((PackedOffset) enterOffsetMapper.invoke(new PackedSize(j))).packed;
                    } else {
                        enterOffset = PackedOffset.Companion.getZero_nOcc_ac();
                    }
                    SlideSpec exitSlide = ((ExitSpec) node.exit).data.slide;
                    Mapper exitOffsetMapper;
                    if (exitSlide != null && (exitOffsetMapper = exitSlide.offsetMapper) != null) {
                        slideOffset = ((PackedOffset) exitOffsetMapper.invoke(new PackedSize(j))).packed;
                    } else {
                        slideOffset = PackedOffset.Companion.getZero_nOcc_ac();
                    }
                    // Phase 0 takes the enter offset, phase 1 takes zero, and phase 2 keeps the
                    // exit offset computed above.
                    int stateOrdinal = state.ordinal();
                    if (stateOrdinal == 0) {
                        slideOffset = enterOffset;
                    } else if (stateOrdinal == 1) {
                        slideOffset = PackedOffset.Companion.getZero_nOcc_ac();
                    } else if (stateOrdinal != 2) {
                        WhenBranches.noMatch();
                        return null;
                    }
                }
                return new PackedOffset(slideOffset);
            default:
                EnterExitPhase alignPhase = (EnterExitPhase) obj;
                long alignOffset = PackedOffset.Companion.getZero_nOcc_ac();
                // The shift can be non-zero only when both alignments exist and differ; otherwise
                // it is zero for every phase.
                if (node.currentAlignment != null && node.targetAlignment() != null && !Intrinsics.areEqual(node.currentAlignment, node.targetAlignment())) {
                    int alignOrdinal = alignPhase.ordinal();
                    if (alignOrdinal == 0) {
                        alignOffset = PackedOffset.Companion.getZero_nOcc_ac();
                    } else if (alignOrdinal == 1) {
                        alignOffset = PackedOffset.Companion.getZero_nOcc_ac();
                    } else {
                        if (alignOrdinal != 2) {
                            WhenBranches.noMatch();
                            return null;
                        }
                        // Only phase 2 with an exit size change yields a shift; without the change
                        // it stays zero.
                        SizeChange sizeChange = ((ExitSpec) node.exit).data.changeSize;
                        if (sizeChange != null) {
                            // Unlike the checks in modes 0 and 1, sizeMapper must be non-null
                            // here.
                            long changedSize = ((PackedSize) sizeChange.sizeMapper.invoke(new PackedSize(j))).packed;
                            AlignmentRule targetAlignment = node.targetAlignment();
                            targetAlignment.getClass();
                            LayoutDir layoutDir = LayoutDir.Ltr;
                            // Each alignment places the changed size within the full size j in
                            // left-to-right direction; the shift is the target position minus the
                            // current one, for example 30 minus 10 gives 20.
                            long targetPosition = targetAlignment.align(j, changedSize, layoutDir);
                            AlignmentRule currentAlignment = node.currentAlignment;
                            currentAlignment.getClass();
                            alignOffset = PackedOffset.minus(targetPosition, currentAlignment.align(j, changedSize, layoutDir));
                        }
                    }
                }
                return new PackedOffset(alignOffset);
        }
    }
}

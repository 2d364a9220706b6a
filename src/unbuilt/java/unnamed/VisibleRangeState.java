/*
 * Holds one range's offsets, configuration and helpers plus mutable first, last and anchor indices
 * that all start at -1. resolveIndex uses the anchor to turn index -1 into a concrete index near
 * it.
 */
package unnamed;

import java.util.ArrayList;

public final class VisibleRangeState {
    public final long startOffset;
    public final long endOffset;
    public final RangeConfig config;
    public final RangeMetrics metrics;
    public final Navigable navigable;
    public final TextSelection2 selection;
    public final boolean isReversed;
    public final boolean fixed;
    public final ItemBuffer buffer;
    public final ArrayList items;
    public int firstIndex;
    public int lastIndex;
    public int anchorIndex;

    public VisibleRangeState(long startOffset, long endOffset, RangeConfig config, boolean isReversed, TextSelection2 selection, Navigable navigable, RangeMetrics metrics, boolean fixed) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.config = config;
        this.isReversed = isReversed;
        this.selection = selection;
        this.navigable = navigable;
        this.metrics = metrics;
        this.fixed = fixed;
        int defaultValue = ScrollDefaults.DEFAULT_VALUE;
        this.buffer = new ItemBuffer(6);
        this.items = new ArrayList();
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.anchorIndex = -1;
    }

    public final int resolveIndex(int i, Affinity precedingAffinity, Affinity followingAffinity) {
        // Any index other than -1 is returned unchanged.
        if (i == -1) {
            // The combined affinity's ordinal picks the result: with anchorIndex 4, ordinal 0
            // gives 3, ordinal 1 gives 4, and ordinal 2 falls through and returns -1 as given.
            int ordinal = AppUtils.combineStates(precedingAffinity, followingAffinity).ordinal();
            if (ordinal == 0) {
                return this.anchorIndex - 1;
            }
            if (ordinal == 1) {
                return this.anchorIndex;
            }
            if (ordinal != 2) {
                // Any other ordinal goes to noBranchMatched before returning 0.
                Failures.noBranchMatched();
                return 0;
            }
        }
        return i;
    }
}

/*
 * Holds Compose arrangement presets plus helpers that fill outPositions with each item's start
 * offset inside totalSize. The helpers take item sizes and an alignment rule. With reverseInput
 * the items are walked from last to first, so the last item receives the smallest offset.
 * outPositions must be at least as long as sizes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public abstract class ItemSpacing {
    public static final Arrangement.Horizontal startLayout = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal endLayout = Arrangement.INSTANCE.getEnd();
    public static final VerticalArrangement stretchLayout = new VerticalArrangement();
    public static final Arrangement.HorizontalOrVertical spaceBetween;
    public static final Arrangement.HorizontalOrVertical spaceEvenly;
    public static final Arrangement.HorizontalOrVertical spaceAround;

    static {
        spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
        spaceEvenly = Arrangement.INSTANCE.getSpaceEvenly();
        spaceAround = Arrangement.INSTANCE.getSpaceAround();
    }

    public static final void distributeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int sizeSum = 0;
        for (int size : sizes) sizeSum += size;
        // Half the free space goes before the first item. For totalSize 100 and sizes [20,30],
        // current starts at 25, giving [25,45], or [55,25] in reverse.
        float current = (totalSize - sizeSum) / 2.0f;
        if (!reverseInput) {
            int index = 0;
            for (int size : sizes) {
                // Positions accumulate as floats and each one is rounded on its own, so rounding
                // error does not build up from item to item.
                outPositions[index] = Math.round(current);
                current += (float) size;
                index++;
            }
        } else {
            for (int index = sizes.length - 1; -1 < index; index--) {
                int size = sizes[index];
                outPositions[index] = Math.round(current);
                current += (float) size;
            }
        }
    }

    public static final void placeAtStart(int[] sizes, int[] outPositions, boolean reverseInput) {
        if (!reverseInput) {
            // Offsets are running sums from zero. For sizes [20,30] the result is [0,20], or
            // [30,0] in reverse.
            int current = 0;
            int index = 0;
            for (int size : sizes) {
                outPositions[index] = current;
                current += size;
                index++;
            }
            return;
        }
        int current = 0;
        for (int index = sizes.length - 1; -1 < index; index--) {
            int size = sizes[index];
            outPositions[index] = current;
            current += size;
        }
    }

    public static final void placeAtEnd(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int sizeSum = 0;
        for (int size : sizes) sizeSum += size;
        // When the items overflow totalSize this start is negative and the first item begins
        // before zero. For 100 and [20,30] the result is [50,70].
        int current = totalSize - sizeSum;
        if (!reverseInput) {
            int index = 0;
            for (int size : sizes) {
                outPositions[index] = current;
                current += size;
                index++;
            }
        } else {
            for (int index = sizes.length - 1; -1 < index; index--) {
                int size = sizes[index];
                outPositions[index] = current;
                current += size;
            }
        }
    }

    public static final void distributeBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        // An empty list returns early, before the gap division.
        if (sizes.length == 0) {
            return;
        }
        int sizeSum = 0;
        for (int size : sizes) {
            sizeSum += size;
        }
        // The free space is split over the gaps between items, and max keeps a single item from
        // dividing by zero. For 100 and [20,30] the gap is 50, giving [0,70]. For one item of 20
        // the gap is 80.
        float gap = ((float) (totalSize - sizeSum)) / Math.max(sizes.length - 1, 1);
        float current = 0.0f;
        // A single item in reverse order is pushed to the far end.
        if (reverseInput && sizes.length == 1) {
            current = gap;
        }
        if (!reverseInput) {
            int index = 0;
            for (int size : sizes) {
                outPositions[index] = Math.round(current);
                current += ((float) size) + gap;
                index++;
            }
        } else {
            for (int index = sizes.length - 1; -1 < index; index--) {
                int size = sizes[index];
                outPositions[index] = Math.round(current);
                current += ((float) size) + gap;
            }
        }
    }

    public static final void distributeEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int sizeSum = 0;
        for (int size : sizes) {
            sizeSum += size;
        }
        // n items leave n+1 equal gaps, including both ends. For 100 and [20,30] the gap is
        // 50/3≈16.67, giving positions 17 and round(53.33)=53.
        float gap = ((float) (totalSize - sizeSum)) / (sizes.length + 1);
        if (!reverseInput) {
            float current = gap;
            int index = 0;
            for (int size : sizes) {
                outPositions[index] = Math.round(current);
                current += ((float) size) + gap;
                index++;
            }
        } else {
            float current = gap;
            for (int index = sizes.length - 1; -1 < index; index--) {
                int size = sizes[index];
                outPositions[index] = Math.round(current);
                current += ((float) size) + gap;
            }
        }
    }

    public static final Arrangement.HorizontalOrVertical createRelativeLayout(float weightSum) {
        // The value is passed straight to spacedBy as the fixed space between items.
        return Arrangement.INSTANCE.spacedBy(weightSum);
    }
}

/*
 * Positions children along a vertical axis, packed to the bottom or to the top depending on the
 * position field; toString names the same choice.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

public final class VerticalArrangement implements Arrangement.Vertical {

    @Override
    public final void arrange(Density dispatcher, int totalSize, int[] sizes, int[] outPositions) {
        // Position 0 places items at the end, the bottom; any other value, including the 1 set by
        // the only constructor, places them from the start.
        switch (position) {
            case 0: {
                ItemSpacing.placeAtEnd(totalSize, sizes, outPositions, false);
                break;
            }

            default: {
                ItemSpacing.placeAtStart(sizes, outPositions, false);
            }
        }
    }

    /**
     * 0 selects bottom and any other value top.
     */
    public final int position;

    @Override
    public final String toString() {
        String result;

        switch (position) {
            case 0:
                result = "Arrangement#Bottom" ;
                break;

            default:
                result = "Arrangement#Top";
                break;
        }

        return result;
    }

    public VerticalArrangement() {
        this.position = 1;
    }
}

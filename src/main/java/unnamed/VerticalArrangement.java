package unnamed;

public final class VerticalArrangement implements ArrangementSpec {

    @Override
    public final void arrange(CoroutineDispatcher2 dispatcher, int totalSize, int[] sizes, int[] outPositions) {
        // Position 0 packs items against the end (Bottom). Any other value packs from the start
        // (Top).
        switch (position) {
            case 0: {
                ItemSpacing.packFromEnd(totalSize, sizes, outPositions, false);
                break;
            }

            default: {
                ItemSpacing.packFromStart(sizes, outPositions, false);
            }
        }
    }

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
        // The no-argument constructor gives position 1, which means the Top arrangement.
        this.position = 1;
    }
}

/*
 * A contract for reading a block's width and height, building a MeasureResult from block arrays,
 * sizes and positions, and computing a long cost from three integers and a flag.
 */
package unnamed;

public interface BlockCodec {
   int getBlockWidth(PlaceableSize block);

   int getBlockHeight(PlaceableSize block);

   MeasureResult encodeBlock(PlaceableSize[] blocks, MeasureScope scope, int first, int[] sizes, int second, int third, int[] positions, int fourth, int fifth, int sixth);

   void encodeCoefficients(int count, int[] sizes, int[] positions, MeasureScope scope);

   long computeCost(int first, int second, int third, boolean flag);
}

package unnamed;

import java.util.Arrays;

/**
 * This represents a line dash pattern object in a PDF.
 *
 */
public final class PdfLineDashPattern implements PdfObjectConvertible
{
    /**
     * A line style specifying how solid stroking segments can be painted (e.g. 1 1 ...).
     */
    public final float dashArray[];

    /**
     * The distance allowance to the start of the stroking.
     */
    public final int phase;

    /**
     * Creates a dash pattern from the given array and phase.
     */
    public PdfLineDashPattern(PdfArray dashArray, int phase)
    {
        this.dashArray = dashArray.toFloatArray();
        this.phase = phase;
    }
    
    /**
     * Serializes as a two-element array, dash lengths then phase; lengths 3 and 2 with phase 0
     * give [[3 2] 0].
     */
    @Override
    public PdfBase toCosObject()
    {
        PdfArray p = new PdfArray();
        PdfArray dash = new PdfArray();
        dash.items.clear();
        // An empty dashArray gives an empty inner array, which PDF reads as a solid line.
        for (float height : this.dashArray)
        {
            dash.add(new PdfFloat(height));
        }
		p.add(dash);
		p.add(PdfInteger.valueOf(phase));
        return p;
    }

    @Override
    public String toString()
    {
        return "PDLineDashPattern{" +
                "array=" + Arrays.toString(dashArray) +
                ", phase=" + phase +
                '}';
    }
}

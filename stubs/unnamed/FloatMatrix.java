// Stand-in for a float matrix (its values array) that FunctionSelector kind 2 reads.
package unnamed;

public class FloatMatrix {
    public final float[] values;

    public FloatMatrix(float[] values) {
        this.values = values;
    }
}

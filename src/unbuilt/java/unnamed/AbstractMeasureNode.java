/*
 * Abstract BaseStub subclass implementing NodeMarker, with a constant defaultValue of zero.
 */
package unnamed;

public abstract class AbstractMeasureNode extends BaseStub implements NodeMarker {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}

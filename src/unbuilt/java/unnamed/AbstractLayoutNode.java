/*
 * Abstract BaseStub subclass implementing NodeInterface, with a constant defaultValue of zero.
 */
package unnamed;

public abstract class AbstractLayoutNode extends BaseStub implements NodeInterface {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}

/*
 * Abstract base whose subclasses supply createState(). Its a() override returns false, and it
 * holds static companion and serializer-derived instances.
 */
package unnamed;

@bv9
public abstract class AbstractStateCell implements sw3 {

    public static final StateCellCompanion Companion = new StateCellCompanion(null);
    public static final rt5 lazyInstance = ugb.w0(by5.PUBLICATION, SerializerLambdas.STATE_CELL_SERIALIZER);

    @Override
    public final boolean a() {
        return false;
    }

    public abstract CellState createState();
}

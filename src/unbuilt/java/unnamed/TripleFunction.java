/*
 * A three-argument function that chains its first argument, a BinaryFunction, with its second,
 * passing null as the last argument and ignoring the third.
 */
package unnamed;

public final class TripleFunction extends BaseLambda implements TernaryFunction {
    public static final TripleFunction INSTANCE = new TripleFunction(3);

    public TripleFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BinaryFunction previous = (BinaryFunction) obj;
        return FunctionCombinators.chain(previous, obj2, null);
    }
}

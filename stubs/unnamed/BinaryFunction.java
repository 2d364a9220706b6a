// Stand-in for the expression library's function nodes that FunctionSelector builds (its evaluator was not recovered): each node keeps its parameters; evaluating it is not implemented here.
package unnamed;

public final class BinaryFunction implements Mapper {
    public final Mapper first;
    public final Mapper second;
    public final int kind;

    public BinaryFunction(Mapper first, Mapper second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object param) {
        throw new UnimplementedOperationError("Function evaluation not implemented");
    }
}

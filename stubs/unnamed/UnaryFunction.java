// Stand-in for the expression library's function nodes that FunctionSelector builds (its evaluator was not recovered): each node keeps its parameters; evaluating it is not implemented here.
package unnamed;

public final class UnaryFunction implements Mapper {
    public final int kind;
    public final Mapper argument;

    public UnaryFunction(int kind, Mapper argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object param) {
        throw new UnimplementedOperationError("Function evaluation not implemented");
    }
}

// Stand-in for the expression library's function nodes that FunctionSelector builds (its evaluator was not recovered): each node keeps its parameters; evaluating it is not implemented here.
package unnamed;

import java.util.List;

public final class ListFunction implements Mapper {
    public final int kind;
    public final List params;

    public ListFunction(int kind, List params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public Object invoke(Object param) {
        throw new UnimplementedOperationError("Function evaluation not implemented");
    }
}

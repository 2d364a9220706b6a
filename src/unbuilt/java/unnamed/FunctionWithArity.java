package unnamed;

public interface FunctionWithArity extends BaseFunction {
    /**
     * Reports the arity for this function.
     */
    int getArity();
}

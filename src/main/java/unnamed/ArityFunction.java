package unnamed;

public interface ArityFunction extends kotlin.Function {
  /** Return how many parameters this function expects as input argument. */
  int getArity();
}

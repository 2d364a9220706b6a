package unnamed;

public interface ArityFunction extends Chain {
  /** Return how many parameters this function expects as input argument. */
  int getArity();
}

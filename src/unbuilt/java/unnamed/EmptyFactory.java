package unnamed;

public final class EmptyFactory {

  private EmptyFactory() {}

  public EmptyFactory(ConstructorMarker marker) {
    this();
  }

  /**
   * Returns the shared EmptySets.EMPTY for every E; nothing is allocated.
   */
  public final <E> EmptySet emptyOf$runtime() {
    return EmptySets.EMPTY;

  }


}

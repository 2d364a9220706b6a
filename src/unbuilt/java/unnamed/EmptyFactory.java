/*
 * Gives out the single shared EmptySets.EMPTY for any element type; the public constructor only
 * calls the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyFactory {

  private EmptyFactory() {}

  public EmptyFactory(DefaultConstructorMarker marker) {
    this();
  }

  public final <E> EmptySet emptyOf$runtime() {
    return EmptySets.EMPTY;

  }


}

/*
 * Immutable holder pairing an untyped item list with one boolean flag.
 */
package unnamed;

import java.util.List;

public final class ItemsState {
  public final List items;
  public final boolean flag;

  public ItemsState(List items, boolean flag) {
    this.items = items;
    this.flag = flag;
  }
}

/*
 * Callback contract that receives two untyped values and returns nothing.
 */
package unnamed;

public interface PairConsumer {
  void accept(Object t, Object u);
}

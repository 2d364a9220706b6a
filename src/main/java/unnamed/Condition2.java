/*
 * Single-method callback interface; check reports a yes-or-no result.
 */
package unnamed;

public interface Condition2 {
  boolean check();
}

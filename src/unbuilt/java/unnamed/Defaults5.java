/*
 * Holds one shared default InitialState instance.
 */
package unnamed;

public abstract class Defaults5 {
   public static final InitialState defaultInstance = new InitialState(0);
}

/*
 * Declares one abstract resolve method that subclasses implement to map its argument to a result.
 */
package unnamed;

public abstract class StateResolver {
    public abstract c66 resolve(i08 populated);
}

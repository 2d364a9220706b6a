/*
 * Marks a BaseCallback subtype that adds no members of its own.
 */
package unnamed;

public interface ResultCallback2 extends BaseCallback {
}

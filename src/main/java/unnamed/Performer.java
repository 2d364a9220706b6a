/*
 * A single action with no arguments and no result, so work can be passed around as an object.
 */
package unnamed;

public interface Performer {
    void perform();
}

/*
 * Its toString gives a fixed label, so a failed result prints as Failed.
 */
package unnamed;

/** A channel result that holds no element: the channel was full or empty. */
public class ChannelFailure {
    @Override
    public String toString() {
        return "Failed";
    }
}

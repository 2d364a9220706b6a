/*
 * Declares a single operation mapping one ContentInfoWrapper to another.
 */
package unnamed;

public interface Transformer {
    ContentInfoWrapper transform(ContentInfoWrapper plc);
}

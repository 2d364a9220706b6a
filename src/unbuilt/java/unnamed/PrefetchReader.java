/*
 * A MessageBuilder2 subclass built from a message source, adding nothing of its own.
 */
package unnamed;

public final class PrefetchReader extends MessageBuilder2 {

    public PrefetchReader(MessageSource input) {
        super(input);
    }
}

/*
 * Adds closing to a LinkedComponent: close() casts the inherited delegate to Closable and forwards
 * to it, doing nothing when no delegate is set.
 */
package unnamed;

public final class ChainedCloseable extends LinkedComponent implements Closable {
    @Override
    public final void close() {
        Closable c = (Closable) this.delegate;
        if (c != null) {
            c.close();
        }
    }

    public ChainedCloseable(ComponentOwner remover, String viewPortHandler, String transformer, String xBounds, Supplier0 renderer, ComponentOptions highlighter) {
        super(remover, viewPortHandler, transformer, xBounds, renderer, highlighter);
    }
}

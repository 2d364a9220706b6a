/*
 * Subclass of ek7 that only passes its x81 context to the superclass.
 */
package unnamed;

public final class ProxyContext extends ek7 {
    public ProxyContext(x81 context) {
        super(context);
    }
}

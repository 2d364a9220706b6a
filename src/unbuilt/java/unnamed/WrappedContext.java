/*
 * BaseController subclass that only passes its ControllerHost to the superclass constructor.
 */
package unnamed;

public final class WrappedContext extends BaseController {
    public WrappedContext(ControllerHost host) {
        super(host);
    }
}

/*
 * Abstract source that subclasses implement to produce a resource handle on request.
 */
package unnamed;

public abstract class ResourceProvider {
    public abstract ResourceHandle create();
}

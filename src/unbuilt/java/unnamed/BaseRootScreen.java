/*
 * Abstract trace-sink base whose subclasses must supply a root node.
 */
package unnamed;

public abstract class BaseRootScreen extends AbstractTraceSink {
    public abstract RootNode getRootNode();
}

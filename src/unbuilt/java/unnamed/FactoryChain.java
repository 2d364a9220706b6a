/*
 * Delegates factory lookups to an ordered array of factories, where the first one reporting
 * support for a type handles it.
 */
package unnamed;

public final class FactoryChain implements Factory {

    public Factory[] factories;

    @Override
    public Message getFactory(Class type) {
        // With an empty array or no match, the loop falls through to logging the type name and
        // returning null.
        for (Factory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.getFactory(type);
            }
        }
        Logger4.log("No factory is available for message type: " + type.getName());
        return null;
    }

    @Override
    public boolean isSupported(Class type) {
        // Returns true as soon as any factory supports the type.
        for (Factory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

}

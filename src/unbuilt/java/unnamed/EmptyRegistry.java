/*
 * Lazily resolves one process-wide EmptyRegistry. It first asks the class held by
 * RegistryClassHolder for one through a static getEmptyRegistry method, falls back to the built-in
 * EMPTY_REGISTRY, and caches the result.
 */
package unnamed;

public final class EmptyRegistry {
    /**
     * volatile so that a thread seeing a non-null value also sees the registry that was fully set
     * inside the lock.
     */
    public static volatile EmptyRegistry globalInstance;
    public static final EmptyRegistry EMPTY_REGISTRY = new EmptyRegistry();

    public static EmptyRegistry getInstance() {
        Class runtimeClass = RuntimeClassHolder.runtimeClass;
        EmptyRegistry result = globalInstance;
        if (result == null) {
            synchronized (EmptyRegistry.class) {
                // Re-read under the lock so that threads racing past the first check resolve the
                // registry only once.
                result = globalInstance;
                if (result == null) {
                    Class extensionClass = RegistryClassHolder.registryClass;
                    result = extensionClass != null
                            ? tryGetEmptyRegistry(extensionClass)
                            : null;
                    if (result == null) {
                        result = EmptyRegistry.EMPTY_REGISTRY;
                    }
                    globalInstance = result;
                }
            }
        }
        return result;
    }

    private static EmptyRegistry tryGetEmptyRegistry(Class extensionClass) {
        try {
            return (EmptyRegistry) extensionClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

}

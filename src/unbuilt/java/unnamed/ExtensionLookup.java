/*
 * Supplies one shared lookup, created lazily. On the first request it reflectively calls the
 * static getEmptyRegistry on RegistryFactory.registryClass. It falls back to the empty instance
 * when that class is null, the call throws, or the result is null. A volatile field with
 * double-checked locking on the class makes the choice at most once.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionLookup {
    public static final ExtensionLookup EMPTY_INSTANCE;
    public static volatile ExtensionLookup instance;

    static {
        ExtensionLookup extensionLookup = new ExtensionLookup();
        Map map = Collections.EMPTY_MAP;
        EMPTY_INSTANCE = extensionLookup;
    }

    public static ExtensionLookup getInstance() {
        ExtensionLookup lookup;
        SchemaRegistry schemaRegistry = SchemaRegistry.instance;
        ExtensionLookup current = instance;
        // Fast path without locking; the field is read again under the lock because another thread
        // may have set it in between.
        if (current == null) {
            synchronized (ExtensionLookup.class) {
                lookup = instance;
                if (lookup == null) {
                    Class cls = RegistryFactory.registryClass;
                    lookup = null;
                    if (cls != null) {
                        try {
                            // Any exception, including a missing method or a failed cast, leaves
                            // lookup null and selects the fallback.
                            lookup = (ExtensionLookup) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception unused) {
                            // falls back to the empty instance below
                        }
                    }
                    if (lookup == null) {
                        lookup = EMPTY_INSTANCE;
                    }
                    instance = lookup;
                }
            }
            return lookup;
        }
        return current;
    }
}

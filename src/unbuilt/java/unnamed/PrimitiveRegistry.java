/*
 * A process-wide registry of primitive factories and wrappers, kept as a RegistryState snapshot in
 * an AtomicReference. getPrimitive reads the current snapshot without locking. The synchronized
 * register methods build a new state from the current one plus one entry and publish it with set,
 * so a reader sees either the old snapshot or the new one. Factories are looked up by the pair of
 * the key's runtime class and the requested primitive class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry instance = new PrimitiveRegistry();
    public final AtomicReference registry;

    public PrimitiveRegistry() {
        RegistryBuilder builder = new RegistryBuilder();
        this.registry = new AtomicReference<>(new RegistryState(builder));
    }

    public final Object getPrimitive(WorkTypeConverters key, Class primitive) throws GeneralSecurityException {
        RegistryState state = (RegistryState) this.registry.get();
        Class<?> keyType = key.getClass();
        // Uses the key's exact runtime class, so a subclass of a registered key class does not
        // match.
        PrimitiveKey mapKey = new PrimitiveKey(keyType, primitive);
        HashMap registryMap = state.constructors;
        // An unregistered pair raises GeneralSecurityException naming the pair, instead of
        // returning null.
        if (!registryMap.containsKey(mapKey)) {
            String t = mapKey.toString();

            throw new GeneralSecurityException(HashUtils.concat3("No PrimitiveConstructor for ", t, " available, see https://developers.google.com/tink/faq/registration_errors"));
        } else {
            // The registered entry's factory builds the primitive from the key.
            return ((PrimitiveFactoryEntry) registryMap.get(mapKey)).factory.create(key);
        }
    }

    /**
     * synchronized keeps two registrations from starting from the same state and losing one
     * another's entry.
     */
    public final synchronized void register(PrimitiveFactoryEntry primitiveConstructor) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        builder.register(primitiveConstructor);
        this.registry.set(new RegistryState(builder));
    }

    public final synchronized void registerWrapper(WrapperEntry wrapper) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        HashMap wrappers = (HashMap) builder.wrappers;
        Class inputClass;
        // The wrapper's kind picks the primitive class it serves: 0 AeadPrimitive, 1 MacPrimitive,
        // 2 SignPrimitive, 3 VerifyPrimitive, 4 PrfPrimitive, and any other value HybridPrimitive.
        switch (wrapper.kind) {
            case 0:
                inputClass = AeadPrimitive.class;
                break;
            case 1:
                inputClass = MacPrimitive.class;
                break;
            case 2:
                inputClass = SignPrimitive.class;
                break;
            case 3:
                inputClass = VerifyPrimitive.class;
                break;
            case 4:
                inputClass = PrfPrimitive.class;
                break;
            default:
                inputClass = HybridPrimitive.class;
        }

        if (wrappers.containsKey(inputClass)) {
            WrapperEntry existingWrapper = (WrapperEntry) wrappers.get(inputClass);
            // Registering again for a class that already has a wrapper is allowed only when the
            // two wrappers are equal in both directions; the stored wrapper is then kept, and any
            // other wrapper raises an error.
            if (!existingWrapper.equals(wrapper) || !wrapper.equals(existingWrapper)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(inputClass.toString()));
            }
        } else {
            wrappers.put(inputClass, wrapper);
        }

        // The new state is published even when the wrapper was already present.
        this.registry.set(new RegistryState(builder));
    }
}

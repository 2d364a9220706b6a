/*
 * Exposes the process-wide serialization registry through the KeyRegistry interface, reading it
 * fresh from SerializationRegistryHolder.GLOBAL on every call. The two serialize methods hand
 * straight to that registry. The two parse methods first check for a parser under the record's
 * type URL; if none is found, they wrap the record in an unparsed holder instead of failing.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeRegistryAdapter implements KeyRegistry {
    @Override
    public WorkTypeConverters parseKey(Options serialization) throws GeneralSecurityException {
        KeyAccess access = KeyAccess.DEFAULT;
        SerializationRegistryHolder holder = SerializationRegistryHolder.GLOBAL;
        // A type URL with no registered key parser is not an error: the serialized key is kept as
        // an UnparsedKey paired with the default access value.
        if (!((SerializationRegistry) holder.registry.get()).keyParsers.containsKey((String) serialization.typeUrl)) {
            return new UnparsedKey(serialization, access);
        }
        return ((SerializationRegistry) holder.registry.get()).parseKey(serialization);
    }

    @Override
    public ParametersRecord serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        return ((SerializationRegistry) SerializationRegistryHolder.GLOBAL.registry.get()).serializeParameters(parameters);
    }

    @Override
    public Options serializeKey(WorkTypeConverters key) throws GeneralSecurityException {
        return ((SerializationRegistry) SerializationRegistryHolder.GLOBAL.registry.get()).serializeKey(key);
    }

    @Override
    public KeyParameters parseParameters(ParametersRecord record) throws GeneralSecurityException {
        SerializationRegistryHolder holder = SerializationRegistryHolder.GLOBAL;
        // Parameters follow the same fallback to UnparsedParameters, but registered types are
        // parsed through the holder's own parseParameters, not through the registry object.
        if (!((SerializationRegistry) holder.registry.get()).parametersParsers.containsKey((String) record.typeUrl)) {
            return new UnparsedParameters(record);
        }
        return holder.parseParameters(record);
    }
}

// Stand-in for Tink's key serialization registry that KeyTypeRegistryAdapter and the keyset code go through: the global registry (no key or parameters parser or serializer is registered in this build), serialized keys and parameters, and the unparsed fallbacks.
package unnamed

import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicReference

/** A key in its parsed form. */
open class WorkTypeConverters

/** A key in its serialized form: type URL, value, key material type, output prefix type, id. */
class Options(
    @JvmField val typeUrl: Any?,
    @JvmField val value: Any?,
    @JvmField val keyMaterialType: Any?,
    @JvmField val prefixType: Any?,
    @JvmField val idRequirement: Any?,
) {
    companion object {
        @JvmStatic
        fun create(typeUrl: String?, value: Any?, keyMaterialType: Any?, prefixType: Any?, idRequirement: Int?): Options =
            Options(typeUrl, value, keyMaterialType, prefixType, idRequirement)
    }
}

/** Parameters in their serialized form. */
class ParametersRecord(@JvmField val typeUrl: Any?)

/** The access token for secret key material. */
class KeyAccess private constructor() {
    companion object {
        @JvmField
        val DEFAULT = KeyAccess()
    }
}

/** Parses and serializes keys and parameters. */
interface KeyRegistry {
    @Throws(GeneralSecurityException::class)
    fun parseKey(serialization: Options): WorkTypeConverters

    @Throws(GeneralSecurityException::class)
    fun serializeParameters(parameters: KeyParameters): ParametersRecord

    @Throws(GeneralSecurityException::class)
    fun serializeKey(key: WorkTypeConverters): Options

    @Throws(GeneralSecurityException::class)
    fun parseParameters(record: ParametersRecord): KeyParameters
}

/** The parsers and serializers by type URL; none is registered here. */
class SerializationRegistry {
    @JvmField
    val keyParsers: Map<String, Any> = emptyMap()

    @JvmField
    val parametersParsers: Map<String, Any> = emptyMap()

    /**
     * Throws for every key because no parser can be registered in this stub. Tink's
     * SerializationRegistry parses any key whose type URL has a registered parser, and throws
     * GeneralSecurityException only when none is registered.
     */
    @Throws(GeneralSecurityException::class)
    fun parseKey(serialization: Options): WorkTypeConverters =
        throw GeneralSecurityException("No key parser for ${serialization.typeUrl}")

    @Throws(GeneralSecurityException::class)
    fun serializeParameters(parameters: KeyParameters): ParametersRecord =
        throw GeneralSecurityException("No parameters serializer for ${parameters.javaClass.name}")

    @Throws(GeneralSecurityException::class)
    fun serializeKey(key: WorkTypeConverters): Options =
        throw GeneralSecurityException("No key serializer for ${key.javaClass.name}")
}

/** Holds the process-wide registry. */
class SerializationRegistryHolder private constructor() {
    @JvmField
    val registry = AtomicReference(SerializationRegistry())

    @Throws(GeneralSecurityException::class)
    fun parseParameters(record: ParametersRecord): KeyParameters =
        throw GeneralSecurityException("No parameters parser for ${record.typeUrl}")

    companion object {
        @JvmField
        val GLOBAL = SerializationRegistryHolder()
    }
}

/** A key no registered parser knows, kept serialized. */
class UnparsedKey(@JvmField val serialization: Options, @JvmField val access: KeyAccess) : WorkTypeConverters()

/** Parameters no registered parser knows, kept serialized. */
class UnparsedParameters(@JvmField val record: ParametersRecord) : KeyParameters()

// Stand-in for the pieces of Tink's ChaCha20-Poly1305 key type (its parameters and key, their proto serialization, the proto key format and key message, the pure-Java fallback AEAD, the FIPS check) and the small callback interfaces CryptoViewHelper's cases implement, under the names CryptoViewHelper calls them by.
package unnamed

import android.util.JsonReader
import androidx.compose.ui.unit.LayoutDirection

fun interface JsonObjectParser {
    fun readLibraryInfo(reader: JsonReader): Any?
}

fun interface HorizontalAligner {
    fun startAt(i: Int, es: LayoutDirection): Int
}

/** Places content of a size in a space, for cross-axis alignment lambdas (DispatchWrapper's). */
fun interface PositionLookup {
    fun lookup(i: Int, es: LayoutDirection?): Int
}

fun interface ParametersParser {
    fun parseParameters(hd: KeyData): KeyParameters?
}

fun interface ParametersSerializer {
    fun serializeParameters(qo: KeyParameters): KeyData?
}

fun interface KeyParser {
    fun parseKey(serialization: SerializedData): SerializedKey?
}

fun interface KeySerializer {
    fun serializeKey(key: SerializedKey): KeyProtoData?
}

fun interface PrimitiveFactory {
    fun createPrimitive(key: SerializedKey): Any?
}

/** Immutable key bytes. */
class Wrapper(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray): Wrapper = Wrapper(bytes.copyOf())
    }
}

/** Secret key bytes, reachable only through this holder. */
class SecretHolder(@JvmField val bytes: Wrapper)

/** A proto bytes field. */
class ByteArrayHolder(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArrayHolder = ByteArrayHolder(bytes.copyOfRange(offset, offset + length))
    }
}

/** The extension registry protos are parsed with. */
class ProtoRegistry {
    companion object {
        private val INSTANCE = ProtoRegistry()

        @JvmStatic
        fun instance(): ProtoRegistry = INSTANCE
    }
}

/** What kind of key material a serialized key holds. */
enum class KeyMaterial { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

/** Tink's key parameters (what a new key will be). */
open class KeyParameters {
    /** Whether keys made with these parameters carry a key id (Tink's hasIdRequirement); AesCmacParameters answers for itself. */
    open fun requiresKeyId(): Boolean = false
}

/** ChaCha20-Poly1305 parameters: only the output-prefix variant (0 tink, 1 crunchy, 2 none). */
class ChaChaParameters(@JvmField val variant: Int) : KeyParameters()

/** Between the variants and the proto output prefix types. */
object KeyFormats {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): Int = when (type) {
        OutputPrefixType.TINK -> 0
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> 1
        OutputPrefixType.RAW -> 2
        else -> throw java.security.GeneralSecurityException("Unable to parse OutputPrefixType: $type")
    }

    @JvmStatic
    fun toOutputPrefix(variant: Int): OutputPrefixType = when (variant) {
        0 -> OutputPrefixType.TINK
        1 -> OutputPrefixType.CRUNCHY
        2 -> OutputPrefixType.RAW
        else -> throw java.security.GeneralSecurityException("Unable to serialize variant: $variant")
    }
}

/** The (empty) ChaCha20-Poly1305 key format message. */
class KeyFormatProto {
    fun toBytes(): ByteArray = ByteArray(0)

    companion object {
        private val DEFAULT = KeyFormatProto()

        @JvmStatic
        fun defaultInstance(): KeyFormatProto = DEFAULT

        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: ProtoRegistry): KeyFormatProto = DEFAULT
    }
}

/** A key template: the type URL, the serialized key format and the output prefix type. */
class ChaChaKeyFormat(private val typeUrl: String, private val value: ByteArray, private val outputPrefixType: OutputPrefixType) {
    fun getTypeUrl(): String = typeUrl

    fun getValue(): ByteArray = value

    fun getOutputPrefixType(): OutputPrefixType = outputPrefixType

    class Builder {
        private var typeUrl = ""
        private var value = ByteArray(0)
        private var outputPrefixType = OutputPrefixType.UNSPECIFIED

        fun setTypeUrl(url: String): Builder = apply { typeUrl = url }

        fun setValue(bytes: ByteArray): Builder = apply { value = bytes }

        fun setOutputPrefixType(type: OutputPrefixType): Builder = apply { outputPrefixType = type }

        fun build(): ChaChaKeyFormat = ChaChaKeyFormat(typeUrl, value, outputPrefixType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** Serialized parameters: the key template they were written as. */
class KeyData(@JvmField val keyTemplate: Any?) {
    companion object {
        @JvmStatic
        fun create(format: ChaChaKeyFormat): KeyData = KeyData(format)
    }
}

/** Tink's key (parameters plus key material). */
open class SerializedKey

/** A ChaCha20-Poly1305 key: the secret bytes, the output prefix, the parameters and the key id, if any. */
class ChaChaKeyData(
    @JvmField val keyBytes: SecretHolder,
    @JvmField val outputPrefix: PrefixBytes,
    @JvmField val parameters: ChaChaParameters,
    @JvmField val idRequirement: Int?,
) : SerializedKey() {
    companion object {
        /** A key of the variant; tink and crunchy variants need an id, the plain variant has none. */
        @JvmStatic
        fun create(variant: Int, secret: SecretHolder, idRequirement: Int?): ChaChaKeyData {
            if (variant != 2 && idRequirement == null) {
                throw java.security.GeneralSecurityException("For given Variant $variant the value of idRequirement must be non-null")
            }
            val prefix = when (variant) {
                0 -> OutputPrefixes.tinkPrefix(idRequirement)
                1 -> OutputPrefixes.legacyPrefix(idRequirement)
                else -> OutputPrefixes.EMPTY
            }
            return ChaChaKeyData(secret, prefix, ChaChaParameters(variant), idRequirement)
        }
    }
}

/** A serialized key or parameters. */
open class SerializedData

/** A key in its proto form: type URL, serialized key message, material type, output prefix and id. */
class KeyProtoData(
    @JvmField val typeUrl: String,
    @JvmField val value: ByteArray,
    @JvmField val keyMaterial: KeyMaterial,
    @JvmField val outputPrefixType: OutputPrefixType,
    @JvmField val idRequirement: Int?,
) : SerializedData() {
    companion object {
        @JvmStatic
        fun create(typeUrl: String, value: ByteArray, material: KeyMaterial, prefix: OutputPrefixType, idRequirement: Int?): KeyProtoData =
            KeyProtoData(typeUrl, value, material, prefix, idRequirement)
    }
}

/** The ChaCha20-Poly1305 key message: a version and the key bytes (stored as version byte plus key). */
class ChaChaKeyProto(private var version: Int, private var keyValue: ByteArrayHolder) {
    fun version(): Int = version

    fun keyValue(): ByteArrayHolder = keyValue

    fun setKeyValue(value: ByteArrayHolder) {
        keyValue = value
    }

    fun toBytes(): ByteArray = byteArrayOf(version.toByte()) + keyValue.toByteArray()

    class Builder {
        @JvmField var instance: Any? = ChaChaKeyProto(0, ByteArrayHolder(ByteArray(0)))

        /** Gives the builder its own message before it is changed. */
        fun copyOnWrite() {
            val current = instance as ChaChaKeyProto
            instance = ChaChaKeyProto(current.version, current.keyValue)
        }

        fun build(): ChaChaKeyProto = instance as ChaChaKeyProto
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: ProtoRegistry): ChaChaKeyProto {
            if (bytes.isEmpty()) throw ProtoParseException("empty key")
            return ChaChaKeyProto(bytes[0].toInt(), ByteArrayHolder(bytes.copyOfRange(1, bytes.size)))
        }
    }
}

/** The pure-Java ChaCha20-Poly1305 used when the platform cipher is missing: its cipher (counter 1) and MAC key (counter 0) cores over the key, and the output prefix. */
class FallbackChaChaAead(key: ByteArray, private val outputPrefix: ByteArray) {
    private val cipher = ChaChaCore(key, 1)
    private val macKeyCipher = ChaChaCore(key, 0)
}

/** The ChaCha20 block function over a 32-byte key, starting at a counter. */
class ChaChaCore(private val key: ByteArray, private val initialCounter: Int) {
    init {
        if (key.size != 32) throw java.security.InvalidKeyException("The key length in bytes must be 32.")
    }
}

/** Whether the FIPS-only setting allows an algorithm; this build has no FIPS-only mode. */
object FipsCompatibility {
    @JvmStatic
    fun isCompatible(level: Int): Boolean = true
}

/** One native library's identity read from a crash report's JSON. */
data class LibraryInfo(val libraryName: String?, val arch: String?, val buildId: String?)

class LibraryInfoBuilder(private val kind: Int) {
    private var libraryName: String? = null
    private var arch: String? = null
    private var buildId: String? = null

    fun setLibraryName(value: String) {
        libraryName = value
    }

    fun setArch(value: String) {
        arch = value
    }

    fun setBuildId(value: String) {
        buildId = value
    }

    fun build(): LibraryInfo = LibraryInfo(libraryName, arch, buildId)
}

/** A recorded error state that a cancel clears. */
object ErrorHolder {
    @JvmField var error: Throwable? = null

    @JvmStatic
    fun reset() {
        error = null
    }
}

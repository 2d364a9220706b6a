// Stand-in for pieces of Google Tink's RSA signature keys (RsaSsaPkcs1Parameters, RsaSsaPssParameters, their public keys and variants, OutputPrefixUtil), under the names the app's copies call them by.
package unnamed

import java.math.BigInteger
import java.nio.ByteBuffer

enum class Pkcs1Variant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

enum class PssVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

class Pkcs1Parameters(@JvmField val modulusSizeBits: Int, @JvmField val variant: Pkcs1Variant) {
    fun hasIdRequirement(): Boolean = variant != Pkcs1Variant.NO_PREFIX
}

class PssParameters(@JvmField val modulusSizeBits: Int, @JvmField val variant: PssVariant) {
    fun hasIdRequirement(): Boolean = variant != PssVariant.NO_PREFIX
}

class Pkcs1PublicKey(
    @JvmField val parameters: Pkcs1Parameters,
    @JvmField val modulus: BigInteger,
    @JvmField val outputPrefix: ByteSequence,
    @JvmField val idRequirement: Int?,
)

class PssPublicKey(
    @JvmField val parameters: PssParameters,
    @JvmField val modulus: BigInteger,
    @JvmField val outputPrefix: ByteSequence,
    @JvmField val idRequirement: Int?,
)

/** The output prefixes: none, TINK (1 then the key id) and LEGACY (0 then the key id). */
object OutputPrefixes {
    @JvmField
    val EMPTY: ByteSequence = ByteSequence.of(ByteArray(0))

    @JvmStatic
    fun forTink(id: Int): ByteSequence = ByteSequence.of(ByteBuffer.allocate(5).put(1.toByte()).putInt(id).array())

    @JvmStatic
    fun forLegacy(id: Int): ByteSequence = ByteSequence.of(ByteBuffer.allocate(5).put(0.toByte()).putInt(id).array())
}

// Stand-in for pieces of Google Tink's RSA signature keys (RsaSsaPkcs1Parameters, RsaSsaPssParameters, their public keys and variants), under the names the app's copies call them by.
package unnamed

import java.math.BigInteger

enum class Pkcs1Variant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

enum class PssVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

/**
 * There are no checks here. Tink's RsaSsaPkcs1Parameters builder rejects a modulus under 2048 bits
 * and needs a hash type.
 */
class Pkcs1Parameters(@JvmField val modulusSizeBits: Int, @JvmField val variant: Pkcs1Variant) {
    fun hasIdRequirement(): Boolean = variant != Pkcs1Variant.NO_PREFIX
}

class PssParameters(@JvmField val modulusSizeBits: Int, @JvmField val variant: PssVariant) {
    fun hasIdRequirement(): Boolean = variant != PssVariant.NO_PREFIX
}

class Pkcs1PublicKey(
    @JvmField val parameters: Pkcs1Parameters,
    @JvmField val modulus: BigInteger,
    @JvmField val outputPrefix: PrefixBytes,
    @JvmField val idRequirement: Int?,
)

class PssPublicKey(
    @JvmField val parameters: PssParameters,
    @JvmField val modulus: BigInteger,
    @JvmField val outputPrefix: PrefixBytes,
    @JvmField val idRequirement: Int?,
)

/*
 * Pairs a nullable key with a payload, and the consumer checks the payload's isValid before use.
 */
package unnamed

/**
 * A payload tagged with the account key it was loaded for. CollectorHandler (kind 0) forwards the
 * payload only while that key is the repository's current account and the payload is valid.
 */
class KeyedPayload(@JvmField val key: String?, @JvmField val payload: Payload) {
    interface Payload {
        fun isValid(): Boolean
    }
}

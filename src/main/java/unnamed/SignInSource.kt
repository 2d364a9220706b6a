/*
 * Three values. UNKNOWN covers results that cannot tell a new account from an existing one.
 */
package unnamed

/**
 * Whether the account a pending sign-in was bound to already existed or was just created.
 */
enum class SignInSource {
    UNKNOWN,
    EXISTING,
    NEW,
}

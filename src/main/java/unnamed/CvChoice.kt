/*
 * The two choices between the local CV and the account's CV.
 */
package unnamed

/**
 * Which CV a pending sign-in keeps: the local one or the one already on the account.
 */
enum class CvChoice {
    LOCAL,
    ACCOUNT,
}

/*
 * A plain enum with three constants and no extra data.
 */
package unnamed

/**
 * The employment status the user picks during onboarding.
 */
enum class EmploymentStatus {
    EMPLOYED,
    UNEMPLOYED,
    STUDENT,
}

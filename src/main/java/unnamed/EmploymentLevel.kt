/*
 * The declaration order sets the ordinals, so ordinal comparisons follow seniority.
 */
package unnamed

/**
 * The career level the user picks during onboarding, most junior first.
 */
enum class EmploymentLevel {
    INTERN,
    GRADUATE,
    PROFESSIONAL,
    MANAGER,
    EXECUTIVE,
}

/*
 * Two paper sizes; renaming a constant breaks values already stored by name.
 */
package unnamed

/**
 * The CV's paper size; stored by constant name.
 */
enum class PageSize {
    A4,
    LETTER,
}

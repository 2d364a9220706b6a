/*
 * Keys are the SectionType names in declaration order, and the private constructor limits the
 * instances to defaultOrder.
 */
package unnamed

/**
 * A section in the order a new resume stores; key is its SectionType name, as every reader of the
 * stored order parses it.
 */
class CvSection private constructor(val key: String) {
    companion object {
        /** Every section in SectionType's default order, so a new resume removes none. */
        val defaultOrder: List<CvSection> = SectionType.entries.map { CvSection(it.name) }
    }
}

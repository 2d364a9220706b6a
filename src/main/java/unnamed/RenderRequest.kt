/*
 * Bundles what one render needs in a value class. sections is recomputed on every read from
 * SectionType's declaration order, the removed ids and the saved order.
 */
package unnamed

import android.graphics.Bitmap

/**
 * One PDF render: the layout settings, the CV, the sections the user removed, the photo and the
 * saved section order. The sections are drawn in the saved order, then those it does not name in
 * the default order, without the removed ones.
 */
data class RenderRequest(
    val settings: PdfRenderSettings,
    val data: RenderData,
    val removedItemIds: Set<String> = emptySet(),
    val photo: Bitmap? = null,
    val sectionOrder: List<String> = emptyList(),
) {
    /**
     * sortedBy is stable, so sections absent from sectionOrder share Int.MAX_VALUE and keep
     * declaration order at the end; with entries A, B, C and order [C, A], the result is C, A, B.
     */
    val sections: List<SectionType>
        get() = SectionType.entries.filter { it.name !in removedItemIds }
            .sortedBy { section -> sectionOrder.indexOf(section.name).takeIf { it >= 0 } ?: Int.MAX_VALUE }
}

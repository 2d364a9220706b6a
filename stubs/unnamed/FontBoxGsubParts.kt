// Stand-in for pieces of PdfBox-Android's FontBox (the cmap lookup, the GSUB table data and its lookup tables, the Unicode script ranges), under the names the app's copy calls them by.
package unnamed

/** Maps code points to glyph ids and back. */
interface VendorInterface1 {
    fun glyphForCodePoint(codePoint: Int): Int

    fun charCodesForGlyph(glyphId: Int): ArrayList<*>?
}

class CmapTable(private val glyphs: Map<Int, Int>) : VendorInterface1 {
    /**
     * An unmapped code point gives -1 here, where FontBox's cmap subtable gives glyph 0.
     */
    override fun glyphForCodePoint(codePoint: Int): Int = glyphs[codePoint] ?: -1

    override fun charCodesForGlyph(glyphId: Int): ArrayList<*>? =
        ArrayList(glyphs.filterValues { it == glyphId }.keys).takeIf { it.isNotEmpty() }
}

class CoverageTable(private val glyphs: IntArray) {
    fun coverageIndex(glyph: Int): Int = glyphs.indexOf(glyph)
}

class SingleSubstitution(@JvmField val coverage: CoverageTable, private val substitutes: IntArray) {
    fun substitute(glyph: Int, coverageIndex: Int): Int = substitutes.getOrElse(coverageIndex) { glyph }
}

class LookupTable(@JvmField val lookupType: Int, @JvmField val subtables: Array<SingleSubstitution>)

class FeatureLookups(@JvmField val lookupIndices: IntArray)

class FeatureRecord(@JvmField val tag: String, @JvmField val lookups: FeatureLookups)

class LangSysTable(@JvmField val requiredFeatureIndex: Int, @JvmField val featureIndices: IntArray)

class LanguageSystems(@JvmField val defaultLanguage: LangSysTable?, @JvmField val languages: Map<String, LangSysTable>)

class GlyphSubstitutionData(
    @JvmField val scripts: Map<String, LanguageSystems?>,
    @JvmField val features: List<FeatureRecord>,
    @JvmField val lookups: List<LookupTable>,
) {
    @JvmField
    var lastScript: String? = null
    @JvmField
    val substitutionCache = HashMap<Int, Int>()
    @JvmField
    val reverseCache = HashMap<Int, Int>()
}

/** Orders features by the position of their tag in the given list. */
class IndexedComparator(private val kind: Int, private val order: List<*>) : Comparator<FeatureRecord> {
    override fun compare(a: FeatureRecord, b: FeatureRecord): Int = order.indexOf(a.tag).compareTo(order.indexOf(b.tag))
}

/** The Unicode script of each code point range, and the OpenType script tags of each script. */
object UnicodeScripts {
    /**
     * Only the ASCII letters are Latin here, and every code point from 0x7B up is Common, so 0xE9
     * maps to Common; FontBox's table covers all of Unicode and maps 0xE9 to Latin.
     */
    @JvmField
    val rangeStarts = intArrayOf(0, 0x41, 0x5B, 0x61, 0x7B)
    @JvmField
    val rangeScripts = arrayOf("Common", "Latin", "Common", "Latin", "Common")
    @JvmField
    val scriptTags: Map<String, Array<String>> = mapOf(
        "Common" to arrayOf("DFLT"),
        "Inherited" to arrayOf("Inherited"),
        "Latin" to arrayOf("latn"),
        "Unknown" to arrayOf("DFLT"),
    )
}

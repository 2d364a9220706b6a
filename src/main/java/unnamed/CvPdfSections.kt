/*
 * Provides helpers for drawing a CV through a CvPageRenderer. bindCvData copies a RenderData into
 * the renderer's item setters. forEachSection draws the fixed opening elements and then hands each
 * section in the list to a caller block, which is meant to be drawSection. drawSection picks the
 * drawing call for one section type. requiresShapedText scans every text field against a fixed
 * script set.
 */
package unnamed

import java.lang.Character.UnicodeScript

/** Hands the CV to the renderer's fields. */
fun bindCvData(data: RenderData, renderer: CvPageRenderer) {
    renderer.setPersonalInfo(data.personalInfo)
    renderer.setCvData(data.contactDetails)
    renderer.setSummaryItem(data.intro)
    renderer.setCareerItems(data.career.toTypedArray())
    renderer.setLeftItems(data.education.toTypedArray())
    renderer.setProjectItems(data.projects.toTypedArray())
    // Custom sections go in through setContactItems, and drawSection's custom branch reads them
    // back from contactItems by index.
    renderer.setContactItems(data.customSections.toTypedArray())
    renderer.setHeaderItem(data.keySkills)
    renderer.setExtraItem(data.interests)
    renderer.setSkillItems(data.references.toTypedArray())
}

/** Draws the first page's background, the header and the intro, then each section in order. */
fun forEachSection(renderer: CvPageRenderer, sections: List<SectionType>, block: (SectionType) -> Unit) {
    renderer.drawBackground()
    renderer.moveCursor(renderer.margin)
    renderer.drawHeader(renderer.canvas2)
    renderer.drawSidebarHeader()
    // The block runs in list order; an empty list leaves only the background and headers drawn.
    sections.forEach(block)
}

/** Draws one section; a custom section draws the entry of its number; the first also draws the photo. */
fun CvPageRenderer.drawSection(section: SectionType, request: RenderRequest) {
    // The CV photo (loaded only for a template with a photo) fills the header's photo square before the first section.
    if (section == request.sections.first()) request.photo?.let { DrawCvCoroutine.drawPhoto(canvas2, it, mainPaint, margin) }
    when (section) {
        SectionType.CAREER -> drawCareer()
        SectionType.EDUCATION -> drawEducation()
        SectionType.PROJECTS -> drawProjects()
        // Key skills and interests each draw a section title plus their single item's title as the
        // body.
        SectionType.KEY_SKILLS -> drawSection(getSectionTitle(section), headerItem.title)
        SectionType.INTERESTS -> drawSection(getSectionTitle(section), extraItem.title)
        SectionType.REFERENCES -> drawReferences()
        SectionType.EXTRA_CONTACT_INFO -> drawExtraContactInfo()
        else -> {
            // Any other section is indexed by its distance from CUSTOM_1, so CUSTOM_1 gives 0 and
            // the next ordinal gives 1. A negative or too-large index draws nothing.
            val item = contactItems.getOrNull(section.ordinal - SectionType.CUSTOM_1.ordinal) ?: return
            drawSection(item.title.trim(), item.subtitle.trim())
        }
    }
}

/** Scripts the PDF's own text drawing cannot join up, which the shaper writes instead. */
private val shapedScripts = setOf(
    UnicodeScript.ARABIC, UnicodeScript.HEBREW, UnicodeScript.THAI, UnicodeScript.DEVANAGARI,
    UnicodeScript.BENGALI, UnicodeScript.TAMIL, UnicodeScript.HAN, UnicodeScript.HIRAGANA,
    UnicodeScript.KATAKANA, UnicodeScript.HANGUL, UnicodeScript.KHMER, UnicodeScript.LAO, UnicodeScript.MYANMAR,
)

/** True when any of the CV's text is in a script that needs shaping. */
fun requiresShapedText(data: RenderData): Boolean {
    // Each entry contributes seven text fields, while the contact details add only LinkedIn and
    // the four custom title/value pairs.
    val entries = listOf(data.personalInfo, data.intro, data.keySkills, data.interests) +
        data.career + data.education + data.projects + data.customSections + data.references
    val texts = entries.flatMap { listOf(it.title, it.subtitle, it.detail, it.body, it.extra, it.startDate, it.endDate) } +
        listOf(data.contactDetails.linkedIn, data.contactDetails.customTitle1, data.contactDetails.customValue1,
            data.contactDetails.customTitle2, data.contactDetails.customValue2, data.contactDetails.customTitle3,
            data.contactDetails.customValue3, data.contactDetails.customTitle4, data.contactDetails.customValue4)
    // The check goes code point by code point, so a surrogate pair is classified as one character.
    // Empty texts and empty lists give false.
    return texts.any { text -> text.codePoints().anyMatch { UnicodeScript.of(it) in shapedScripts } }
}

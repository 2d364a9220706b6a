package mivirio.cvbuilder.ui.newonboard.template

import unnamed.Palette

/** A CV template the onboarding offers. */
data class ResTemplate(val palette: Palette)

/** Every CV template, in the order they are declared. */
fun loadTemplates(): List<ResTemplate> = Palette.entries.map(::ResTemplate)

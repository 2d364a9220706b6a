/*
 * Builds the CV settings screen's content as composable lambdas. SettingsTopBarContent and
 * SettingsBodyContent are called with a Composer, read the CvSettingsState they were given for
 * values and enabled flags, and report each edit through their callbacks, so the caller owns every
 * state change. Every control checks isSaving, so nothing can be pressed or typed while a save
 * runs, and Save also needs isDirty. closeWhenSaved is an effect block that calls onClose once the
 * state carries savedEvent set to true. The private button and text helpers wrap Material 3 Button
 * and Text.
 */
@file:JvmName("CvSettingsScreenPartsKt")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SliderColors
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.R

/**
 * The CV settings screen's top bar (CvSettingsScreen.cvSettingsContent): the title and the close
 * button. The status-bar inset, density and font scale size the bar; the stand-in renderer lays it
 * out as plain views.
 */
class SettingsTopBarContent(
    private val density: Density,
    private val topInset: Int,
    private val onClose: () -> Unit,
    private val state: CvSettingsState,
    private val fontScale: Float,
) : Function2<Any?, Any?, Any?> {
    /**
     * The Composer arrives as the first argument; changed is ignored and Unit is returned as the
     * lambda's result.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        text(StringResources_androidKt.stringResource(R.string.action_cv_settings, c, 0), c)
        // Close is disabled while a save runs; closeWhenSaved closes the screen once that save has
        // finished.
        button(StringResources_androidKt.stringResource(R.string.plus_two_close, c, 0), !state.isSaving, c, onClose)
        return Unit
    }
}

/**
 * The CV settings screen's body: the links to reorder the sections, choose the template and the CV
 * language (off while saving), the name, title and normal font sizes and the margin (each a number
 * field standing in for its slider), the page size (A4 or US Letter), Reset and Save (Save while
 * there are unsaved changes). horizontalPadding centres the body; the palettes colour the sliders and
 * radio buttons, which the stand-in renderer shows as fields and buttons.
 */
class SettingsBodyContent(
    private val state: CvSettingsState,
    private val horizontalPadding: Float,
    private val onPrimaryLink: () -> Unit,
    private val onTertiaryLink: () -> Unit,
    private val onSecondaryLink: () -> Unit,
    private val onNameFontSize: (Float) -> Unit,
    private val showHint: Boolean,
    private val sliderColors: SliderColors,
    private val onTitleFontSize: (Float) -> Unit,
    private val onNormalFontSize: (Float) -> Unit,
    private val onMargin: (Float) -> Unit,
    private val onReset: () -> Unit,
    private val onPageSize: (PageSize) -> Unit,
    private val radioColors: RadioButtonColors,
    private val onSave: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first argument is not read; the controls are emitted in order into the caller's layout.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // One flag serves the three links and comes from the state captured when this object was
        // built, not from a live read.
        val linksEnabled = !state.isSaving
        button(StringResources_androidKt.stringResource(R.string.menu_reorder_sections, c, 0), linksEnabled, c, onPrimaryLink)
        button(StringResources_androidKt.stringResource(R.string.action_select_template, c, 0), linksEnabled, c, onTertiaryLink)
        button(StringResources_androidKt.stringResource(R.string.select_language_instructions, c, 0), linksEnabled, c, onSecondaryLink)
        val settings = state.settings
        size(StringResources_androidKt.stringResource(R.string.cv_setting_name_font, c, 0), settings.nameFontSize, c, onNameFontSize)
        size(StringResources_androidKt.stringResource(R.string.cv_setting_title_font, c, 0), settings.titleFontSize, c, onTitleFontSize)
        size(StringResources_androidKt.stringResource(R.string.cv_setting_normal_font, c, 0), settings.normalFontSize, c, onNormalFontSize)
        size(StringResources_androidKt.stringResource(R.string.cv_setting_margin, c, 0), settings.marginSize, c, onMargin)
        text(StringResources_androidKt.stringResource(R.string.view_cv_choose_paper, c, 0), c)
        // The two choices are fixed and shown in this order. The one equal to state.pageSize gets
        // a check-mark prefix, so with LETTER only the US Letter button is marked. Pressing either
        // button, even the one already chosen, calls onPageSize.
        for ((pageSize, label) in listOf(PageSize.A4 to R.string.a4_paper, PageSize.LETTER to R.string.us_letter_size)) {
            val mark = if (state.pageSize == pageSize) "✓ " else ""
            button(mark + StringResources_androidKt.stringResource(label, c, 0), !state.isSaving, c) { onPageSize(pageSize) }
        }
        button(StringResources_androidKt.stringResource(R.string.action_reset, c, 0), !state.isSaving, c, onReset)
        // Save needs unsaved changes and no save in progress. With isDirty false, for example
        // right after a save or after edits that returned to the saved values, Save is disabled.
        button(StringResources_androidKt.stringResource(R.string.action_save, c, 0), state.isDirty && !state.isSaving, c, onSave)
        // The loading label is shown only while isSaving is true.
        if (state.isSaving) {
            text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
        }
        return Unit
    }

    /** One size: its label and its value in points; an entry that is no number changes nothing. */
    private fun size(label: String, value: Float, composer: Composer, onValueChange: (Float) -> Unit) {
        // The value is shown truncated to a whole number, so 12.7 shows as "12". Typed text goes
        // through toFloatOrNull: "13" calls onValueChange(13f), while "" or "abc" give null and
        // nothing is called.
        TextFieldKt.TextField(value.toInt().toString(), { entered: String -> entered.toFloatOrNull()?.let(onValueChange) },
            Modifier.Companion, !state.isSaving, { inner: Composer, _: Int -> text(label, inner) }, composer, 0, 0)
    }
}

/** The settings screen's effect on savedEvent: once a save has finished, the screen closes. */
fun closeWhenSaved(onClose: () -> Unit, uiState: State<CvSettingsState>): suspend CoroutineScope.() -> Unit = {
    if (uiState.value.savedEvent == true) {
        // Runs each time the effect block runs; a savedEvent of null or false does nothing.
        onClose()
    }
}

/**
 * Passes the click handler and the enabled flag, and leaves the other optional Button arguments
 * null. The button's content is the label drawn as Text.
 */
private fun button(label: String, enabled: Boolean, composer: Composer, onClick: () -> Unit) {
    ButtonKt.Button(onClick, Modifier.Companion, enabled, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 48, 0)
}

/**
 * Plain Text with no style overrides.
 */
private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

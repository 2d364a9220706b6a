/*
 * Two Compose content lambdas for the contact screen: the scaffold body and the field-switch
 * sheet. Both are built from a ContactInfoViewState snapshot plus the field values and callbacks
 * passed in, and neither reads the view model. A changed value therefore shows only once a new
 * instance is built with it. Clicks and edits go straight to the injected callbacks, with values
 * typed as Any?. contactText and contactButton give both the same plain Material3 text and button.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * The contact screen's body under the sheet: the delete confirmation while it is asked, the photo
 * row, the contact fields (the optional ones while shown), the button opening the field switches,
 * the feedback entry, delete and continue.
 * Field edits go straight to their update callbacks.
 */
class ContactFormContent(
    private val wideScreen: Boolean, private val horizontalPadding: Float, private val state: ContactInfoViewState,
    private val dismissDeleteDialog: () -> Unit, private val confirmDelete: () -> Unit, private val keyboard: SoftwareKeyboardController?,
    private val onClose: () -> Unit, private val removePhoto: () -> Unit,
    private val name: String?, private val email: String?, private val mobile: String?,
    private val updateName: (Any?) -> Unit, private val updateEmail: (Any?) -> Unit, private val updateMobile: (Any?) -> Unit,
    private val address: String?, private val dateOfBirth: String?, private val linkedIn: String?,
    private val updateAddress: (Any?) -> Unit, private val updateDateOfBirth: (Any?) -> Unit, private val updateLinkedIn: (Any?) -> Unit,
    private val customLabel1: String?, private val customLabel2: String?, private val customLabel3: String?, private val customLabel4: String?,
    private val customValue1: String?, private val customValue2: String?, private val customValue3: String?, private val customValue4: String?,
    private val updateCustomValue1: (Any?) -> Unit, private val updateCustomValue2: (Any?) -> Unit,
    private val updateCustomValue3: (Any?) -> Unit, private val updateCustomValue4: (Any?) -> Unit,
    private val updateBottomSheetType: (Any?) -> Unit, private val openFeedback: () -> Unit,
    private val onTapDeleteContactInfo: () -> Unit, private val onContinue: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // While the confirmation is up, the return skips the whole form, so no field or other
        // button is drawn until it is dismissed.
        if (state.isDeleteDialogVisible) {
            contactText(StringResources_androidKt.stringResource(R.string.contact_info_delete_are_you_sure, composer, 0), composer)
            contactButton(StringResources_androidKt.stringResource(R.string.contact_info_delete, composer, 0), composer) {
                // The confirmation is closed before the delete runs, so one tap does both.
                dismissDeleteDialog()
                confirmDelete()
            }
            // Cancel only closes the confirmation and deletes nothing.
            contactButton(StringResources_androidKt.stringResource(R.string.action_cancel, composer, 0), composer, dismissDeleteDialog)
            return
        }
        // Only PhotoState.HAS_PHOTO offers removal, and any other photo state draws no remove
        // button.
        if (state.photoState == PhotoState.HAS_PHOTO) {
            contactButton(StringResources_androidKt.stringResource(R.string.add_photo_remove, composer, 0), composer, removePhoto)
        }
        // Name, email and mobile are always drawn, while the six fields below appear only while
        // their visibility flag is set.
        contactField(R.string.contact_info_full_name, name, updateName, composer)
        contactField(R.string.contact_info_email, email, updateEmail, composer)
        contactField(R.string.contact_info_mobile, mobile, updateMobile, composer)
        if (state.fieldAddressVisible) contactField(R.string.contact_info_address, address, updateAddress, composer)
        if (state.fieldDobVisible) contactField(R.string.contact_info_dob, dateOfBirth, updateDateOfBirth, composer)
        if (state.fieldLinkedInVisible) contactField(R.string.contact_info_linkedin, linkedIn, updateLinkedIn, composer)
        // Through numbered, an untitled custom field 1 is labelled with the custom-field string
        // plus ' 1'.
        if (state.fieldCustom1Visible) customField(numbered(customLabel1, 1, composer), customValue1, updateCustomValue1, composer)
        if (state.fieldCustom2Visible) customField(numbered(customLabel2, 2, composer), customValue2, updateCustomValue2, composer)
        if (state.fieldCustom3Visible) customField(numbered(customLabel3, 3, composer), customValue3, updateCustomValue3, composer)
        if (state.fieldCustom4Visible) customField(numbered(customLabel4, 4, composer), customValue4, updateCustomValue4, composer)
        contactButton(StringResources_androidKt.stringResource(R.string.contact_info_show_fields, composer, 0), composer) {
            // Opens the field sheet, and ContactSheetContent closes it again by passing null after
            // any switch.
            updateBottomSheetType(BottomSheetType.FIELDS)
        }
        // Feedback is offered only while isHowCanWeImproveVisible is set.
        if (state.isHowCanWeImproveVisible) {
            contactButton(StringResources_androidKt.stringResource(R.string.contact_info_feedback, composer, 0), composer, openFeedback)
        }
        // This button only asks; the delete itself runs from the confirmation branch above.
        contactButton(StringResources_androidKt.stringResource(R.string.contact_info_delete, composer, 0), composer, onTapDeleteContactInfo)
        contactButton(StringResources_androidKt.stringResource(R.string.action_continue, composer, 0), composer) {
            // The keyboard is hidden before onContinue runs, and a null controller skips that
            // step.
            keyboard?.hide()
            onContinue()
        }
    }

    // Resolves the label resource during composition, then draws the same text field that
    // customField does.
    private fun contactField(labelRes: Int, value: String?, onChange: (Any?) -> Unit, composer: Composer) {
        val label = StringResources_androidKt.stringResource(labelRes, composer, 0)
        customField(label, value, onChange, composer)
    }

    /** A custom field is labelled with its title, or with its number while it has none. */
    private fun numbered(title: String?, index: Int, composer: Composer): String =
        if (title.isNullOrBlank()) StringResources_androidKt.stringResource(R.string.contact_info_custom_field, composer, 0) + " " + index else title

    private fun customField(label: String?, value: String?, onChange: (Any?) -> Unit, composer: Composer) {
        // A null value shows as an empty field, and each keystroke reaches onChange as a String.
        // The field shows only what comes back in a rebuilt instance, so onChange must update the
        // source.
        TextFieldKt.TextField(value ?: "", { text: String -> onChange(text) }, Modifier.Companion, true,
            { c: Composer, _: Int -> contactText(label ?: "", c) }, composer, 0, 0)
    }
}

/**
 * The sheet over the contact screen: switches for the photo, the optional fields and the four
 * custom fields (each under its current value); a choice closes the sheet.
 */
class ContactSheetContent(
    private val state: ContactInfoViewState, private val updateBottomSheetType: (Any?) -> Unit,
    private val updateAddressVisibility: (Any?) -> Unit, private val updateDateOfBirthVisibility: (Any?) -> Unit,
    private val updatePhotoVisible: (Any?) -> Unit, private val updateLinkedInVisibility: (Any?) -> Unit,
    private val customField1: (Any?, Any?) -> Unit, private val customField2: (Any?, Any?) -> Unit,
    private val customField3: (Any?, Any?) -> Unit, private val customField4: (Any?, Any?) -> Unit,
    private val photoSwitch: (Any?) -> Unit,
    private val customValue1: String?, private val customValue2: String?, private val customValue3: String?, private val customValue4: String?,
) : (Any?, Composer, Int) -> Unit {
    /**
     * Switches are drawn in a fixed order, photo first, each with its flag read from the state
     * this instance was built with.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The photo switch goes through photoSwitch, which can open the photo picker when it turns
        // the photo on.
        sheetSwitch(StringResources_androidKt.stringResource(R.string.add_photo, composer, 0), state.isPhotoVisible, composer) { photoSwitch(it) }
        sheetSwitch(StringResources_androidKt.stringResource(R.string.contact_info_address, composer, 0), state.fieldAddressVisible, composer) { updateAddressVisibility(it) }
        sheetSwitch(StringResources_androidKt.stringResource(R.string.contact_info_dob, composer, 0), state.fieldDobVisible, composer) { updateDateOfBirthVisibility(it) }
        sheetSwitch(StringResources_androidKt.stringResource(R.string.contact_info_linkedin, composer, 0), state.fieldLinkedInVisible, composer) { updateLinkedInVisibility(it) }
        // The title passed is null, which keeps the field's current label, so a custom switch
        // changes only visibility.
        sheetSwitch(customLabel(customValue1, 1, composer), state.fieldCustom1Visible, composer) { customField1(null, it) }
        sheetSwitch(customLabel(customValue2, 2, composer), state.fieldCustom2Visible, composer) { customField2(null, it) }
        sheetSwitch(customLabel(customValue3, 3, composer), state.fieldCustom3Visible, composer) { customField3(null, it) }
        sheetSwitch(customLabel(customValue4, 4, composer), state.fieldCustom4Visible, composer) { customField4(null, it) }
    }

    /** A custom field's switch shows the field's value, or its number while it is empty. */
    private fun customLabel(value: String?, index: Int, composer: Composer): String =
        if (value.isNullOrBlank()) StringResources_androidKt.stringResource(R.string.contact_info_custom_field, composer, 0) + " " + index else value

    /** A button that flips the switch, labelled with the field and a check mark while it is on. */
    private fun sheetSwitch(label: String, on: Boolean, composer: Composer, onChange: (Boolean) -> Unit) {
        // The new value is the opposite of the flag captured at this build, so a switch drawn as
        // on sends false.
        contactButton(if (on) "✓ $label" else label, composer) {
            onChange(!on)
            // Closing after every change allows one toggle per opening, so changing a second field
            // needs the sheet opened again.
            updateBottomSheetType(null)
        }
    }
}

private fun contactText(value: String, composer: Composer) {
    // Plain text in the default style, used for labels, hints, button captions and the
    // confirmation message.
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
}

private fun contactButton(label: String, composer: Composer, onClick: () -> Unit) {
    // Every button is enabled, and its label is drawn by contactText inside the content slot.
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, c: Composer, _: Int -> contactText(label, c) }, composer, 0, 0)
}

/*
 * Three callbacks over ContactInfoViewModel for the contact screen. One forwards a custom field's
 * title and visibility, one toggles the photo and may open the picker, and one dispatches a screen
 * action by id. Their Any? arguments are cast to String? and Boolean, so any other type makes the
 * cast throw.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/**
 * The contact sheet's custom-field switch: field 1, 2, 3, or 4 for index 0, gets the title given
 * (none keeps the current one) and is shown or hidden.
 */
class ContactShareAction(private val viewModel: ContactInfoViewModel, private val context: Context, private val index: Int) : (Any?, Any?) -> Unit {
    override fun invoke(title: Any?, visible: Any?) {
        // For example, index 0 with ('Skype', true) sets field 4's label to Skype and shows that
        // field.
        viewModel.updateCustomField(if (index == 0) 4 else index, title as String?, visible as Boolean)
    }
}

/** The contact sheet's photo switch; switched on while the CV has no photo, it opens the photo picker. */
class ContactContextCallback(private val kind: Int, private val viewModel: ContactInfoViewModel, private val context: Context) : (Any?) -> Unit {
    override fun invoke(visible: Any?) {
        // Visibility is saved before the picker opens, and nothing here reverts it if no photo
        // comes back.
        viewModel.updatePhotoVisible(visible as Boolean)
        if (visible && viewModel.state.value.userPhoto == null) {
            // A null photoPicker, which means no screen registered one, just skips opening it.
            viewModel.photoPicker?.invoke()
        }
    }
}

/**
 * The contact screen's actions: 0 saves and goes on (the drawer opens where it is not fixed), 1
 * asks before the photo is removed, 2 deletes the contact details once the user confirmed, any other
 * opens the feedback dialog.
 */
class ContactContextAction(private val viewModel: ContactInfoViewModel, private val context: Context, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                viewModel.save(context, true)
                val activity = context as? MainActivity
                // A context that is not a MainActivity gets only the save, because the safe cast
                // yields null instead of throwing.
                if (activity != null && !activity.isDrawerFixed()) {
                    activity.binding.drawerLayout.open()
                }
            }
            // Cancel only dismisses the dialog. The photo is deleted only through the positive
            // button.
            1 -> AlertDialog.Builder(context)
                .setMessage(R.string.add_photo_remove)
                .setPositiveButton(R.string.add_photo_remove) { _, _ -> viewModel.deletePhoto() }
                .setNegativeButton(R.string.action_cancel, null)
                .show()
            2 -> viewModel.deleteContactInfo()
            else -> ImproveFeedbackDialog().showForPage(context as FragmentActivity, context.getString(R.string.menu_contact))
        }
    }
}

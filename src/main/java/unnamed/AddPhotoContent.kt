/*
 * A composable lambda that the photo fragment sets as its content. It reads the view model's photo
 * state, so the label and the remove button follow the photo whenever that state changes.
 */
package unnamed

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.addphoto.AddPhotoComposeFragment
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText

/** Composable content of the older screens; kind 14 is the photo screen: the photo's state, choose and remove. */
class AddPhotoContent(private val fragment: AddPhotoComposeFragment, private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        when (kind) {
            14 -> {
                val viewModel = fragment.viewModel
                // The label and the remove button both depend on whether a photo is present; with
                // no photo, only the none text and the choose button show.
                OnboardingText(stringResource(if (viewModel.photo != null) R.string.add_photo_added else R.string.add_photo_none))
                OnboardingButton(stringResource(R.string.add_photo_choose)) {
                    // Request 100 is the pick that the fragment's onActivityResult crops.
                    fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100)
                }
                // Removing updates the photo state, which recomposes this content without the
                // button.
                if (viewModel.photo != null) OnboardingButton(stringResource(R.string.add_photo_remove)) { viewModel.removePhoto() }
            }
            else -> throw IllegalArgumentException("Unknown content: $kind")
        }
    }
}

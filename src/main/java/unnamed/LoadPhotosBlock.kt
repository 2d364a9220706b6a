/*
 * Runs once per launch. The scope is ignored, and the whole body is the view model's loadPhotos
 * call, suspending with it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine the photo screen launches after a crop: saves the new photo and shows it. */
class LoadPhotosBlock(private val viewModel: AddPhotoViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPhotos()
    }
}

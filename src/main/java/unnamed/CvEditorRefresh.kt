/*
 * For a signed-in user, asks the record store to refresh the document from its cache, then copies
 * the stored resignation letter into current and the six field states. The copy happens only when
 * a letter was shown, the fields still equal it, and the stored letter differs from it. The
 * coroutine scope argument is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import mivirio.cvbuilder.AppServices

/**
 * The resignation editor's start (CvEditorViewModel's init): a signed-in user's document is
 * refreshed from the cache (at most 1 s), then the saved letter refills the fields, unless they
 * were edited meanwhile.
 */
class CvEditorRefresh(private val viewModel: CvEditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!AppServices.isUserSignedIn()) return
        AppServices.getRecordStore().forceUpdateDocumentFromCache("ResignationLetterViewModel")
        val shown = viewModel.current ?: return
        // Fields that still show the letter read at construction take the refreshed one.
        if (viewModel.toInput() != shown) return
        val saved = viewModel.repository.repository.getPreferences().getResignationLetter()
        if (saved == shown) return
        viewModel.current = saved
        viewModel.firstName.value = saved.company
        viewModel.lastName.value = saved.jobTitle
        viewModel.email.value = saved.managerName
        viewModel.phone.value = saved.userName
        viewModel.address.value = saved.lastDay
        viewModel.level.value = saved.tone
    }
}

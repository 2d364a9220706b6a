package unnamed

import android.text.Html
import android.text.SpannedString
import kotlinx.coroutines.flow.update
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/**
 * Loads the tips for [request] and publishes the result to the UI state,
 * unless a newer request has been started in the meantime.
 */
internal suspend fun TipsViewModel.loadTips(request: TipsRequest, refresh: Boolean, requestId: Long) {
  val language = MyApplication.appContext.getString(R.string.app_language)
  val result = tipsRepository.fetchTips(
    request.query,
    request.category,
    request.section,
    TipsRepository.languageFor(language),
    refresh,
    request.count,
  )

  val tipsState = when (result) {
    is TipsResult.Success -> TipsState.Loaded(
      result.data.map { tip ->
        TipItem(tip, SpannedString(Html.fromHtml(tip.content, Html.FROM_HTML_MODE_LEGACY).trim()))
      },
    )
    TipsFetchError.Offline -> TipsState.Offline
    TipsFetchError.Timeout -> TipsState.Timeout
    TipsFetchError.General, is TipsResult.Failure -> TipsState.Failed
  }

  // Only the latest request may update the state.
  synchronized(stateLock) {
    // A response to an older request that finishes after a newer one started is dropped. An
    // applied result also clears tipsError.
    if (requestId == currentRequestId) {
      uiState.update { it.copy(tips = tipsState, tipsError = null) }
    }
  }
}

/*
 * Compose screen for the scan report: it collects viewModel.state, always shows the tips heading,
 * then one body text chosen from that state, and registers itself to run again when invalidated.
 */
@file:JvmName("ResumeScanScreenKt")

package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * The CV scan's report (ResumeScanComposeFragment without the freemium flag): the recruiter tips
 * heading, then the loading text, the error text, the no-issues text or the report's warnings.
 */
fun ResumeScanScreen(viewModel: ReportBuilder, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-78583032)
    val state = SnapshotStateKt.collectAsState(viewModel.state, null, c, 0, 1).value as ReportUiState
    text(StringResources_androidKt.stringResource(R.string.resume_scan_recruiter_tips, c, 0), c)
    // The checks run in order, so loading hides an error and an error hides the report; a report
    // of only spaces or newlines counts as no issues.
    val body = when {
        state.isLoading -> StringResources_androidKt.stringResource(R.string.action_loading, c, 0)
        state.hasError -> StringResources_androidKt.stringResource(R.string.error_load_details, c, 0)
        state.report.isBlank() -> StringResources_androidKt.stringResource(R.string.resume_scan_recruiter_tips_no_issues, c, 0)
        // The report is markdown; the stand-in text shows it without the emphasis marks.
        else -> StringResources_androidKt.stringResource(R.string.resume_scan_recruiter_tips_issues, c, 0) + "\n\n" +
            state.report.replace("**", "")
    }
    text(body, c)
    c.endRestartGroup()?.updateScope { next, _ -> ResumeScanScreen(viewModel, next as Composer, changed or 1) }
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

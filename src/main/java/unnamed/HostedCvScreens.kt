/*
 * Composable pieces of the hosted-CV screen, plus two click handlers built as function objects.
 * salesContent and hostedCvUpdateContent lay out text and buttons in order through the private
 * text, button and switch helpers, and the two label lambdas are built once and held in fields.
 * DeleteConfirmation asks before calling deletePublicCv. HostedCvCreateLinkClick uses the selected
 * tab to decide what a create-link click does and whether the paywall comes first.
 */
package unnamed

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R

/** The hosted-CV screen's parts besides the upload form (ChaChaCipher.hostedCvScreen draws them). */
object HostedCvScreens {
    /** The offer: what a hosted CV is, and a button that opens the upload form. */
    @JvmStatic
    fun salesContent(onStart: () -> Unit, composer: Composer, changed: Int) {
        text(StringResources_androidKt.stringResource(R.string.hosted_cv_title, composer, 0), composer)
        text(StringResources_androidKt.stringResource(R.string.hosted_cv_upload_subtitle, composer, 0), composer)
        // Continue is always enabled; what happens next depends entirely on the onStart passed in.
        button(StringResources_androidKt.stringResource(R.string.action_continue, composer, 0), true, composer, onStart)
    }

    /**
     * The published CV: its link (with a button copying it), the contact switches, and update (while no request runs; the
     * state's hasError is the busy flag) and delete.
     */
    @JvmStatic
    fun hostedCvUpdateContent(
        linkName: String, state: ControlUiState, onEmailSelected: (Any?) -> Unit, onMobileSelected: (Any?) -> Unit,
        onAddressSelected: (Any?) -> Unit, onDelete: () -> Unit, onUpdate: () -> Unit, composer: Composer, changed: Int,
    ) {
        text(StringResources_androidKt.stringResource(R.string.hosted_cv_title, composer, 0), composer)
        // linkName is appended as is, with no encoding, to build the shown link.
        val link = "resume-host.example/resumes/" + linkName
        text(link, composer)
        // The context is read during composition and captured by the click handler, which runs
        // later, outside composition.
        val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        button(StringResources_androidKt.stringResource(R.string.hosted_cv_copy_link, composer, 0), true, composer) {
            // The slug is appended to the share base to form the link that is copied as plain text; the toast follows.
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("plain text", "https://resume-share.example/resumes/" + linkName))
            Toasts.show(R.string.action_copied)
        }
        // Each switch shows the state flag passed for it and reports its flip through the matching
        // callback.
        contactSelection(state.isSaving, state.isPublished, state.isUpdating, onEmailSelected, onMobileSelected, onAddressSelected,
            Modifier.Companion, composer, 0)
        button(StringResources_androidKt.stringResource(R.string.hosted_cv_update, composer, 0), !state.hasError, composer, onUpdate)
        button(StringResources_androidKt.stringResource(R.string.hosted_cv_update_delete, composer, 0), !state.hasError, composer, onDelete)
    }

    /** The contact details the hosted CV shows: email, mobile and address, each a switch. */
    @JvmStatic
    fun contactSelection(
        emailSelected: Boolean, mobileSelected: Boolean, addressSelected: Boolean, onEmailSelected: (Any?) -> Unit,
        onMobileSelected: (Any?) -> Unit, onAddressSelected: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        switch(StringResources_androidKt.stringResource(R.string.contact_info_email, composer, 0), emailSelected, composer, onEmailSelected)
        switch(StringResources_androidKt.stringResource(R.string.contact_info_mobile, composer, 0), mobileSelected, composer, onMobileSelected)
        switch(StringResources_androidKt.stringResource(R.string.contact_info_address, composer, 0), addressSelected, composer, onAddressSelected)
    }

    /**
     * Built once with a fixed key and held in a field, so every composition receives the same
     * lambda instance for the upload label.
     */
    @JvmField
    val uploadLabel: ComposableLambda = ComposableLambdaKt.composableLambdaInstance(-1340119585, false,
        { _: Any?, c: Composer, _: Int -> text(StringResources_androidKt.stringResource(R.string.hosted_cv_upload, c, 0), c) })

    /**
     * The same pattern for the sign-in label, under its own key.
     */
    @JvmField
    val signInLabel: ComposableLambda = ComposableLambdaKt.composableLambdaInstance(1466839072, false,
        { _: Any?, c: Composer, _: Int -> text(StringResources_androidKt.stringResource(R.string.nav_header_sign_in, c, 0), c) })

    /** A button that flips the switch, labelled with a check mark while it is on. */
    private fun switch(label: String, on: Boolean, composer: Composer, onChange: (Any?) -> Unit) {
        // A click reports the opposite of the current value. When on is true, the label gets a
        // leading check mark and the click passes false, boxed as Any?.
        button(if (on) "✓ $label" else label, true, composer) { onChange(!on) }
    }

    private fun text(value: String, composer: Composer) {
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
    }

    private fun button(label: String, enabled: Boolean, composer: Composer, onClick: () -> Unit) {
        ButtonKt.Button(onClick, Modifier.Companion, enabled, null, null, null, null, null,
            { _: Any?, c: Composer, _: Int -> text(label, c) }, composer, 0, 0)
    }
}

/** Asks before the hosted CV is deleted: the question, and the delete button that deletes it. */
class DeleteConfirmation(
    private val context: Context, private val question: String, private val deleteLabel: String,
    private val viewModel: HostedCvViewModel, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only the positive button deletes; cancel has no listener, so it just closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(question)
            .setPositiveButton(deleteLabel) { _, _ -> viewModel.deletePublicCv() }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }
}

/**
 * The offer's and the upload form's create-link buttons: the click is logged, then the action runs only with an active
 * subscription; without one the CvHosting paywall opens in its place. An upload click stops after the log while the
 * user is not signed in or an upload runs.
 */
class HostedCvCreateLinkClick(private val viewModel: HostedCvViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        val action: () -> Unit
        // The tab picks both the event that is logged and the action; any other tab returns before
        // logging anything.
        if (viewModel.selectedTab.value == HostedCvTab.UPLOAD) {
            viewModel.analyticsTracker.logEvent(R.string.analysis_event_hosted_cv_upload_create_link_clicked, null)
            // Logging comes first, so a click by an anonymous user or during an upload is still
            // counted. It then stops here, with no paywall.
            if (!AppServices.isNonAnonymousUserSignedIn() || viewModel.cvState.value.isUploading) return
            action = viewModel::uploadNewLink
        } else if (viewModel.selectedTab.value == HostedCvTab.SALES) {
            viewModel.analyticsTracker.logEvent(R.string.analysis_event_hosted_cv_sales_create_link_clicked, null)
            action = viewModel::openUploadScreen
        } else {
            return
        }
        // Example: on the upload tab, signed in and idle but without a subscription, the click is
        // logged and the paywall opens instead of uploadNewLink. A context that is not
        // MainActivity gets nothing.
        if (!AppServices.getCredentialProvider().isSubscribed) {
            (context as? MainActivity)?.openPurchaseScreen(PaywallType.CvHosting)
        } else {
            action()
        }
    }
}

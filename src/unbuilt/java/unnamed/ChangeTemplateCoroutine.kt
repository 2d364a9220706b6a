/*
 * Steps the template selection forward or back by `direction`, wrapping around the list, and
 * redraws the preview. The whole change runs under `mutex`, so concurrent calls cannot interleave
 * their index reads and writes.
 */
package unnamed

import android.content.Context
import java.util.Collections
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun SegChooseTemplateViewModel.changeTemplate(direction: Int, context: Context) {
    mutex.withLock {
        // Adding `templates.size` keeps the sum non-negative for `direction` down to -size. With 5
        // templates, index 0 and direction -1 give (0 - 1 + 5) % 5 = 4, and index 4 with +1 gives
        // 0.
        val newIndex = (templateFlow.value.templateIndex + direction + templates.size) % templates.size
        val map = Collections.singletonMap("newTemplateIndex", newIndex as Any?)
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "SegChooseTemplateViewModel.onChangeTemplate",
            "template_change",
            map,
            0,
        )
        val previousTemplate = selectedTemplate
        selectedTemplate = templates[newIndex]
        templateFlow.update { it.copy(templateIndex = newIndex) }
        // With no current template, the lock is released without applying the change or drawing a
        // preview.
        val currentTemplate = this.currentTemplate ?: return
        // The template change is applied on `dispatcher` only when the selected theme equals the
        // current template's theme.
        if (selectedTheme == currentTemplate.theme) {
            withContext(dispatcher) {
                applyTemplateChange(previousTemplate)
            }
        }
        drawPreview(context, currentTemplate)
    }
}

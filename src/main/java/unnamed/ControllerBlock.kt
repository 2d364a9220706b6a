/*
 * A coroutine body that asks controller.aiService for the components of query and passes them to
 * onAddressSelected.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * One address search of AiAddressController: the AI service splits the typed address into its
 * parts, and a usable result is stored as the job-search location. A failed search stores nothing.
 */
class ControllerBlock(
    private val controller: AiAddressController,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val components = try {
            controller.aiService.getAddressComponents(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the exception's simple class name, such as IOException, is reported, never the
            // query. Returning here skips onAddressSelected.
            ErrorReporter2.INSTANCE.reportExpected("AiAddressController.search", "address_failed", mapOf("exception" to e.javaClass.simpleName))
            return
        }
        controller.onAddressSelected(components)
    }
}

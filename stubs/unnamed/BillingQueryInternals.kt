// Stand-ins for the purchases SDK's Play Billing query plumbing: a purchases query's holder, its listener and result, and the diagnostics it reports to (kept in memory).
package unnamed

/** One purchases query: its parameters and the billing state it runs against. */
class PurchaseHolder(@JvmField val params: Any?, @JvmField val state: Any?)

/** What the billing client answered: a response code and its debug message. */
class BillingResponse(@JvmField val responseCode: Int, @JvmField val debugMessage: String)

/** Told the answer of a purchases query. */
interface PurchaseQueryListener {
    fun onPurchasesUpdated(result: BillingResponse, list: List<*>)
}

/** The next step after a purchases query. */
interface PurchasesCallback {
    fun onResult(result: BillingResponse, list: List<*>)
}

/** The billing client's state; diagnostics is null when diagnostics are off. */
class BillingState(@JvmField val diagnostics: DiagnosticsRecorder?)

enum class DiagnosticEvent {
    GOOGLE_QUERY_PURCHASES_REQUEST,
}

/** Keeps the diagnostic events reported to it. */
class DiagnosticsRecorder {
    @JvmField
    val events = ArrayList<Pair<DiagnosticEvent, Map<String, Any?>>>()

    @Synchronized
    fun record(event: DiagnosticEvent, properties: Map<String, Any?>) {
        events.add(event to properties)
    }
}

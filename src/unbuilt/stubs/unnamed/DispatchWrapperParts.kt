// Stand-in for the callback interfaces DispatchWrapper joins (an action callback and its receiver; Firestore's query match test and pipeline expression evaluation), under the names DispatchWrapper calls them by.
package unnamed

fun interface ActionCallback {
    fun onAction()
}

fun interface ActionReceiver {
    fun handle()
}

/** A query's test of one document (kind 24). */
fun interface PendingCheck {
    fun matches(document: EvalContext): Boolean
}

/** A pipeline expression evaluated over its input (the other apply case). */
fun interface Evaluatable {
    fun evaluate(input: Any?): Any?
}

// Stand-in for the two callback interfaces DispatchWrapper's last case joins (an action callback and the receiver it hands the action to), under the names DispatchWrapper calls them by.
package unnamed

fun interface ActionCallback {
    fun onAction()
}

fun interface ActionReceiver {
    fun handle()
}

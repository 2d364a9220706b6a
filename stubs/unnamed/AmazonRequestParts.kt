// Stand-in for pieces of RevenueCat's Amazon store support (the user-data request registry's interfaces and its pending request), under the names the app's copy calls them by.
package unnamed

import com.amazon.device.iap.model.RequestId

/** Keeps a request's callbacks until the store answers or the request times out. */
interface RequestTracker {
    fun register(onSuccess: Function1<Any?, Any?>, onFailure: Function1<Any?, Any?>)
}

fun interface RequestIdSource {
    fun nextRequestId(): RequestId
}

/** A pending user-data request: callback receives the failure when it times out. */
class UserRequest(@JvmField val onSuccess: Function1<Any?, Any?>, @JvmField val callback: Function1<Any?, Any?>)

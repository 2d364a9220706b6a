// Stand-in for small pieces of several libraries that the app's copies call under invented names: Retrofit's kotlinx-serialization converter (its format holder), AndroidX Navigation's navArgs method cache, AndroidX Window's activity components, Firebase Storage's endpoint and slash helpers, WorkManager's foreground notifier, Material's back-event helpers, Lottie's mask data, and the snapshot and channel sources they hand around.
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.work.impl.foreground.SystemForegroundService
import java.lang.reflect.Method
import java.util.concurrent.Executor
import kotlinx.serialization.StringFormat

class SerialFormatHolder(@JvmField val serialFormat: StringFormat)

object NavArgsLookup {
    @JvmField
    val methodCache = HashMap<Any?, Method>()
    @JvmField
    val fromBundleSignature = arrayOf<Class<*>>(Bundle::class.java)
}

fun interface CalculatorFactory {
    fun create(): Any?
}

class ActivityComponents(@JvmField val calculatorFactory: CalculatorFactory, @JvmField val executor: Executor)

object StorageEndpoints {
    /** The storage service's base address, on this machine. */
    @JvmField
    val baseUri: Uri = Uri.parse("http://localhost/v0")

    /** The path without leading, trailing or repeated slashes. */
    @JvmStatic
    fun normalizeSlashes(path: String?): String = (path ?: "").split('/').filter { it.isNotEmpty() }.joinToString("/")
}

class NotificationRequest(@JvmField val id: Int, @JvmField val notification: android.app.Notification?)

/** Shows the foreground service's notifications. */
class ServiceNotifier(private val service: SystemForegroundService, private val foreground: Boolean) {
    fun notify(request: NotificationRequest) {
        val manager = service.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (request.notification != null) manager.notify(request.id, request.notification)
    }
}

class BackEventHelper33

class BackEventHelper34

class AnimatableValue(@JvmField val keyframes: List<*>) {
    fun createAnimation(): Any = ShapeAnimation(keyframes)
}

class MaskSpec(@JvmField val path: AnimatableValue, @JvmField val opacity: AnimatableValue)

class ShapeAnimation(@JvmField val keyframes: List<*>)

class UriMapping

class ChannelSource

open class SnapshotSource

class ListSnapshot(@JvmField val items: List<*>, @JvmField val source: SnapshotSource, @JvmField val extra: Any?)

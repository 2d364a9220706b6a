/*
 * Exposes SDK configuration whose values live outside the instance: the log level in LogConfig,
 * the log handler in LogHandlerHolder, and platform info and proxy URL in EventSink, so every
 * accessor reads and writes that shared state. canMakePayments builds a client through xu0 and
 * hands client.j an fw9 callback.
 */
package unnamed

import android.content.Context
import android.os.Handler
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

public class PurchasesHelper private constructor() {
    public companion object {

        @JvmStatic
        public fun canMakePaymentsCallback(result: PaymentsResult, list: List<*>) {

        }

    }

    public fun canMakePayments(context: Context, list: List<PaymentFeature> = emptyList(), callback: PaymentsCallback) {
        val builder = xu0(context)
        builder.a = sq4(6)
        builder.c = fy6(17)
        val client = builder.a()
        // The callback gets a Handler on the context's main looper and a connected flag that
        // starts false.
        val handler = Handler(context.mainLooper)
        val connected = AtomicBoolean(false)
        client.j(fw9(handler, connected, client, list, 28))
    }

    /**
     * True when logLevel is DEBUG or ordered before it; setting false stores INFO rather than
     * restoring an earlier level.
     */
    public var debugLogsEnabled: Boolean
        get() = logLevel.compareTo(LogLevel.DEBUG) <= 0
        set(enabled) {
            logLevel = if (enabled) LogLevel.DEBUG else LogLevel.INFO
        }

    public var internalSimulatedHostFailures: SimulatedHostFailures?
        get() {
            val helper = EventSink.purchasesHelper
            return null
        }
        set(value) {
            val helper = EventSink.purchasesHelper
        }

    public var logHandler: LogHandler
        @Synchronized get() = LogHandlerHolder.handler
        @Synchronized set(handler) {

            LogHandlerHolder.handler = handler
        }

    public var logLevel: LogLevel
        get() {
            val level = LogConfig.level
            return LogConfig.level
        }
        set(value) {
            LogConfig.level = value
        }

    public var platformInfo: PlatformInfo
        get() = EventSink.platformInfo
        set(info) {
            EventSink.platformInfo = info
        }

    public var proxyURL: URL?
        get() = EventSink.proxyURL
        set(url) {
            EventSink.proxyURL = url
        }

}

// Moved out of CoreUtils.kt (h4): the ads SDK's own internals (native ad values, signals, rewarded-ad
// polling, asset descriptor reading). Nothing in the build calls them and they need the SDK's
// classes; ads load nothing in this project.
package unnamed
import androidx.appcompat.app.AlertDialog
import kotlin.ByteArray
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TextKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import ads_mobile_sdk.b11
import ads_mobile_sdk.cy3
import ads_mobile_sdk.ey0
import ads_mobile_sdk.fy3
import ads_mobile_sdk.j31
import ads_mobile_sdk.jd
import ads_mobile_sdk.l93
import ads_mobile_sdk.ld
import ads_mobile_sdk.oq
import ads_mobile_sdk.s21
import ads_mobile_sdk.su1
import ads_mobile_sdk.v52
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.xa3
import ads_mobile_sdk.z52
import android.content.res.AssetFileDescriptor
import android.os.Build
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import mivirio.cvbuilder.R

/**
 * Reads the numeric form of an ad value: type_num through AdValueTypeLookup, value as a long,
 * precision_num and currency. parseAdValueFields reads the name-keyed form and falls back per
 * field, whereas this returns null on the first field that fails.
 */
fun parseAdValue(payload: NativeMessagePayload): jd? {
    // Any missing key or wrong value type lands in the catch. A partial payload therefore yields
    // null, not a jd with defaults.
    return try {
        // Keys are read in this order and the first one that fails stops the parse; type is
        // whatever fromNumber returns for typeNumber.
        val typeNumber = payload.get("type_num").asInt()
        val type = AdValueTypeLookup.fromNumber(typeNumber)
        val value = payload.get("value").asLong()
        val precisionNumber = payload.get("precision_num").asInt()
        // Precision numbers outside 1–3, including 0, map to UNKNOWN.
        val precision = when (precisionNumber) {
            1 -> PrecisionType.ESTIMATED
            2 -> PrecisionType.PUBLISHER_PROVIDED
            3 -> PrecisionType.PRECISE
            else -> PrecisionType.UNKNOWN
        }
        val currency = payload.get("currency").asString()
        // Built only after all four reads have succeeded.
        jd(type, value, precision, currency)
    } catch (e: Exception) {
        // The failure is recorded in the exception's ErrorLog before returning null, so the caller
        // sees only null.
        val messages = ErrorLog.of(e).messages
        val message = e.message
        // Exceptions without a message are logged by class name, so the entry is never null.
        messages.add(message ?: e.javaClass.name)
        null
    }
}

/**
 * Runs viewReader's five readings inside a span and packs them into a v52 in a fixed order. The
 * cy3.b().a check only chooses how the span is made; on success the v52 is returned unchanged.
 */
fun buildNativeAdSignal(
    signalSource: xa3,
    signalConfig: fy3,
    viewReader: z52,
    layout: FrameLayout,
    map: Map<*, *>,
    type: ImageView.ScaleType,
): v52 {
    val cuiName = s21.CUI_NAME_NATIVE_AD_SIGNAL
    val registry = ConverterRegistry.Default
    // Both branches build the same v52 and handle failures the same way. They differ only in where
    // the span comes from.
    if (cy3.b().a == null) {
        // Only this path reads signalSource and signalConfig.
        val span = xa3.a(signalSource, cuiName, registry, signalConfig)
        // use closes the span whether the block returns or throws.
        return span.use {
            try {
                // The readings run in argument order, so one that throws stops the ones after it
                // and no v52 is built.
                v52(
                    viewReader.a(layout, type, map),
                    viewReader.c(layout),
                    viewReader.b(layout),
                    viewReader.a(layout),
                    viewReader.a(),
                )
            } catch (e: Throwable) {
                // span.b receives every failure before any rethrow.
                span.b(e)
                // ThrowableProvider instances leave unchanged here, so they reach neither span.a
                // nor a wrapper.
                if (e is ThrowableProvider) throw e
                // Timeouts and cancellations are kept from span.a.
                if (e !is TimeoutSignal && e !is CancellationException) {
                    span.a(e)
                }
                // Failures leave wrapped by kind: timeouts as j31, cancellations as w01, w11
                // unchanged, and anything else as b11.
                if (e is TimeoutSignal) throw j31(e)
                if (e is CancellationException) throw w01(e)
                if (e is w11) throw e
                throw b11(e)
            }
        }
    }
    // Reached when cy3.b().a is non-null; the span comes from cy3.a with the same name and
    // registry.
    val span = cy3.a(cuiName, registry, true)
    return span.use {
        try {
            v52(
                viewReader.a(layout, type, map),
                viewReader.c(layout),
                viewReader.b(layout),
                viewReader.a(layout),
                viewReader.a(),
            )
        } catch (e: Throwable) {
            // Same failure handling as the branch above.
            span.b(e)
            if (e is ThrowableProvider) throw e
            if (e !is TimeoutSignal && e !is CancellationException) {
                span.a(e)
            }
            if (e is TimeoutSignal) throw j31(e)
            if (e is CancellationException) throw w01(e)
            if (e is w11) throw e
            throw b11(e)
        }
    }
}

/**
 * Returns i as given; source and s are never read, so the result is never null despite the
 * nullable type.
 */
fun toInteger(source: ey0, s: String, i: Int): Int? {
    return i
}

/**
 * The name-keyed form: type, precision and value each have a fallback, so no missing field makes
 * it return null. Unlike parseAdValue, a failed value read leaves no log entry.
 */
fun parseAdValueFields(payload: NativeMessagePayload): jd {
    val typeName = su1.a(payload, "type", "")
    val precisionName = su1.a(payload, "precision", "")
    val currency = su1.a(payload, "currency", "")
    // A var because the ONE_PIXEL branch rescales it before it reaches jd.
    var l: Long = 0
    try {
        // A missing or unreadable value leaves l at 0 instead of failing the parse.
        l = payload.get("value").asLong()
    } catch (_: Exception) {
    }

    // Names must match exactly, case included. Anything else maps to UNKNOWN.
    val type =
        when (typeName) {
            "CPC" -> ld.CPC
            "CPM" -> ld.CPM
            "ONE_PIXEL" -> {
                // Integer division truncates, so a ONE_PIXEL value of 2500 becomes 2.
                l /= 1000
                ld.ONE_PIXEL
            }
            else -> ld.UNKNOWN
        }
    // Precision needs no rescaling; only the type branch changes l.
    val precision =
        when (precisionName) {
            "ESTIMATED" -> PrecisionType.ESTIMATED
            "PRECISE" -> PrecisionType.PRECISE
            "PUBLISHER_PROVIDED" -> PrecisionType.PUBLISHER_PROVIDED
            else -> PrecisionType.UNKNOWN
        }
    return jd(type, l, precision, currency)
}

/**
 * Requires startOffset >= 0, length and declaredLength each -1 or non-negative, and a known
 * length. Problems with -1 length throw IllegalStateException rather than IllegalArgumentException.
 */
fun validateDescriptor(descriptor: AssetFileDescriptor) {
    // Checks run in a fixed order, so the first bad field decides the exception: offset -1 reports
    // the offset even when lengths are also bad, and length -1 with declaredLength -5 reports the
    // declared length as IllegalArgumentException before the unknown-length checks.
    if (descriptor.startOffset >= 0) {
        if (descriptor.length == -1L || descriptor.length >= 0) {
            if (
                descriptor.declaredLength != -1L && descriptor.declaredLength < 0
            ) {
                throw IllegalArgumentException("AssetFileDescriptor should have valid declared length")
            } else if (
                descriptor.length == -1L && descriptor.startOffset != 0L
            ) {
                // E.g. length -1 with offset 4 lands here, while offset 0 passes on and throws
                // below, so once the declared length is valid every -1 length ends in
                // IllegalStateException.
                throw IllegalStateException(
                    "AssetFileDescriptor offset should be 0 for unknown length",
                )
            } else {
                // Only a known length returns without a report. An unknown length at offset 0
                // still reaches the report below.
                if (descriptor.length != -1L) return
                throw IllegalStateException("AssetFileDescriptor should have known length")
            }
        } else {
            throw IllegalArgumentException("AssetFileDescriptor should have valid length")
        }
    } else {
        throw IllegalArgumentException("AssetFileDescriptor offset should be >= 0")
    }
}

/**
 * Polls the preloader once for preloadId and, when an ad comes back, attaches an AdEventContext
 * for a rewarded full-screen show before returning the same object.
 */
fun loadRewardedAd(preloader: RewardedAdPreloader, preloadId: String, placement: String, sink: AdEventSink): RewardedAdApi? {
    // When pollAd returns null, no event context is attached.
    val ad = preloader.pollAd(preloadId)

    if (
        ad == null
    ) {
        return null
    }
    // The ad must also be an oq and an l93, or these casts throw ClassCastException.
    val adUnitId = (ad as oq).a().adUnitId
    // A bound reference: response info is read each time it is invoked, not captured now.
    val responseInfo = ad::getResponseInfo
    // Format and event type are fixed; only sink, placement, the ad unit and responseInfo vary
    // between calls.
    val rewardedFormat = AdFormats.Companion.rewarded
    val eventType = AdEventType.FULL_SCREEN_SHOW
    val eventContext = AdEventContext(sink, rewardedFormat, placement, adUnitId, responseInfo, eventType)
    val delegateOwner = ad as l93
    // The context is stored through the delegate held in c, keyed by l93.e[0], and is in place
    // before the caller gets the ad.
    delegateOwner.c.setValue(delegateOwner, l93.e[0], eventContext)
    return ad
}

/**
 * Validates the descriptor, reads its bytes into one buffer of at most 20971520 bytes and decodes
 * them as UTF-8, trimming the last sequence only when the cap cut the read short.
 */
@Throws(IOException::class, OzException::class)
fun readDescriptorText(descriptor: AssetFileDescriptor, allowTruncation: Boolean): String {
    var length: Int
    val bytes: ByteArray
    try {
        validateDescriptor(descriptor)
        // toInt runs before the cap test; a length above the cap is replaced at once, so only
        // values up to 20971520 size the buffer.
        length = descriptor.length.toInt()
        // The cap is 20971520 bytes (20 × 1024 × 1024). Without allowTruncation a larger asset
        // fails. With it, only the first 20971520 bytes are read.
        if (descriptor.length > 20971520L) {
            if (!allowTruncation) {
                // Thrown before any byte is read; the finally below still closes the descriptor.
                throw OzException(
                    "AssetFileDescriptor.getLength() should be <= 20971520",
                )
            }
            length = 20971520
        }
        // One buffer of the final length, so the cap also bounds this allocation.
        bytes = ByteArray(length)
        descriptor.parcelFileDescriptor.use { parcelFileDescriptor ->
            val stream = FileInputStream(parcelFileDescriptor.fileDescriptor)
            var offset = 0
            // read may return fewer bytes than asked, so this loops until the buffer is full or
            // the stream ends (-1).
            while (offset < length) {
                val read = stream.read(bytes, offset, length - offset)
                if (read < 0) break
                offset += read
            }
            // A stream that ends early fails the whole read rather than returning partial text.
            if (offset != length) {
                // Throwing inside use closes the parcel descriptor first, then the finally closes
                // the descriptor itself.
                throw IOException(
                    "Couldn't read $length bytes from the AssetFileDescriptor",
                )
            }
        }
    } finally {
        // The descriptor is closed even when validation or reading throws. use closes the parcel
        // descriptor on its own.
        descriptor.close()
    }
    // Runs only when allowTruncation is true and the cap was hit. Bytes 61 C3 A9 end in
    // continuation A9, so length goes from 2 to 1 and the result is "a". Plain "ab" also becomes
    // "a".
    if (allowTruncation && length < descriptor.length) {
        // Cut the text before the lead byte of the last UTF-8 sequence.
        length--
        while (length >= 0 && (bytes[length].toInt() and 0x3f.inv()) == -128) {
            // The mask clears the low six bits of the sign-extended byte, so only continuation
            // bytes 10xxxxxx compare equal to -128. The loop stops on the lead byte, whose index
            // becomes the length, so that byte is excluded as well.
            length--
        }
    }
    // Untruncated reads decode every byte; String replaces malformed UTF-8 with U+FFFD rather than
    // throwing.
    return String(bytes, 0, length, StandardCharsets.UTF_8)
}

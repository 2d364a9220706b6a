/*
 * Top-level helpers with no shared state: XOR over byte arrays and ByteBuffers, array
 * concatenation with an Int overflow guard, zigzag decoding, a UTF-8 continuation-byte test and
 * line-boundary search. It also has a US date format, a Compose loading column and resource
 * formatting, a non-cancelable view-based loading dialog, and a suspend refresh of two
 * CvFirestoreRepository loaders. xor validates lengths and delegates to xorRange.
 * refreshBothAccounts invalidates both caches before refreshing each through
 * refreshLoaderAfterUpload.
 */
@file:JvmName("CoreUtils")

package unnamed

import android.util.Log

import androidx.compose.runtime.RecomposeScopeImplKt

import androidx.compose.material3.ProgressIndicatorKt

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
 * Returns a new array of byte-wise XOR, e.g. {0x0F, 0xF0} with {0xFF, 0xFF} gives {0xF0, 0x0F}.
 */
fun xor(x: ByteArray, y: ByteArray): ByteArray? {
    val length = x.size
    // Mismatched lengths throw IllegalArgumentException.
    if (length == y.size) {
        return xorRange(0, length, x, y)
    }
    throw IllegalArgumentException("The lengths of x and y should match.")
}

/**
 * The offset applies only to x, while y is read from index 0. x needs offset + length bytes and y
 * needs length, e.g. x of size 10, offset 4, length 6 passes (10 - 6 >= 4) but offset 5 throws.
 */
fun xorRange(offset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray? {
    if (x.size - length >= offset && y.size - length >= 0) {
        val result = ByteArray(length)
        for (index in 0 until length) {
            // Bytes are widened to Int for xor, and toByte keeps the low 8 bits.
            result[index] = (x[index + offset].toInt() xor y[index].toInt()).toByte()
        }
        return result
    }
    throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
}

// UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
fun isNotContinuationByte(b: Byte): Boolean {
    // ASCII and lead bytes pass, e.g. 0x41 is 65 and 0xC3 is -61, while 0x80 (-128) and 0xBF (-65)
    // fail.
    return b > -65
}

fun JobFeedLoading(composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-360364654)
    // The body runs only when shouldExecute reports work. Otherwise skipToGroupEnd keeps the
    // previously emitted column.
    if (impl.shouldExecute(changed != 0, changed and 1)) {
        val alignments = Alignment.Companion
        val centerHorizontally = alignments.centerHorizontally
        val columnModifier = SizeModifiersKt.paddingSymmetricRtl(
            SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f),
            0.0f,
            PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, impl, 0),
        )
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.top, centerHorizontally, impl, 48)
        val keyHash = impl.getCompoundKeyHash().hashCode()
        val locals = impl.getCurrentCompositionLocalMap()
        val materialized = ComposedModifierKt.materializeModifier(impl, columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val constructor = nodeFactory.constructor
        // createNode runs on first insertion and useNode on reuse. The layout policy, locals, key
        // hash and modifier must be set before the children below, which end at endNode.
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.updateLayoutNode(nodeFactory, impl, columnPolicy, impl, locals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, keyHash, impl), materialized)
        // The spinner, the padding_s spacer and the text are emitted between node start and
        // endNode, so they become the column's children in that order.
        ProgressIndicatorKt.CircularProgressIndicator(null, ColorResources_androidKt.colorResource(R.color.saveColor, impl, 0), 0.0f, 0L, 0, 0.0f, impl, 0, 61)
        Spacers.vertical(R.dimen.padding_s, 0, impl)
        val loadingText = StringResources_androidKt.stringResource(R.string.job_feed_loading, impl, 0)
        val style = TextStyles.body(impl)
        TextKt.Text(loadingText, null, ColorResources_androidKt.colorResource(R.color.textColorSecondary, impl, 0), 0L, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 131066)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // On recomposition the function re-invokes itself with changed having its low bit set.
        scope.updateScope { c: Any?, _: Any? -> JobFeedLoading(c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
    }
}

// Returns the index of the next '\n' at or after [i], or the length of [sequence].
fun findLineEnd(i: Int, sequence: CharSequence): Int {
    var index = i
    val length = sequence.length
    // If i is already at or past the length, the loop is skipped and the length is returned. For
    // "ab\ncd", i = 0 gives 2 and i = 3 gives 5.
    while (index < length) {
        if (sequence[index] == '\n') {
            return index
        }
        index++
    }
    return sequence.length
}

// Returns the index just after the previous '\n' before [i], or 0.
fun findLineStart(i: Int, sequence: CharSequence): Int {
    var index = i
    // The character at i itself is not examined. For "ab\ncd", i = 4 returns 3, and i = 2 returns
    // 0.
    while (index > 0) {
        if (sequence[index - 1] == '\n') {
            return index
        }
        index--
    }
    return 0
}

/**
 * Produces a pattern like "MMM d, yyyy h:mm:ss a". Locale.US fixes English month names and AM/PM,
 * and each call returns its own instance.
 */
fun createDateFormat(): SimpleDateFormat {
    val s = "MMM d, yyyy" + " " + "h:mm:ss a"
    return SimpleDateFormat(s, Locale.US)
}

fun formatResourceList(resId: Int, list: List<*>, composer: Composer): String {
    // An empty list resolves the string without format arguments. The two branches use distinct
    // replace-group keys so their slots stay separate when the list becomes empty or non-empty.
    if (list.isEmpty()) {
        val impl = composer as ComposerImpl
        return run { impl.startReplaceGroup(956274111); val grouped = StringResources_androidKt.stringResource(resId, impl, 0); impl.endReplaceGroup(); grouped }
    }
    val impl = composer as ComposerImpl
    impl.startReplaceGroup(956319433)
    // The list elements become the vararg format arguments of stringResource.
    val os = list.toTypedArray()
    val text = StringResources_androidKt.stringResource(resId, os.copyOf(os.size), impl, 0)
    impl.endReplaceGroup()
    return text
}

fun provideKeyboardShortcuts(callback: Window.Callback, list: MutableList<KeyboardShortcutGroup>, menu: Menu, deviceId: Int) {
    callback.onProvideKeyboardShortcuts(list, menu, deviceId)
}

/**
 * The name only appears in the log message. The first call takes the same fixed tag string
 * whichever loader is passed, and a true result skips the rest.
 */
suspend fun refreshLoaderAfterUpload(loader: CvFirestoreRepository, name: String) {
    if (loader.forceUpdateDocumentFromCache("SegOnboardViewModel")) {
        return
    }
    // The uncapped fetch is tried only after the timed one fails, and only a failure of both is
    // logged.
    if (!loader.awaitRemoteCache()) {
        Log.e("SegOnboardViewModel", "Failed to refresh the " + name + " Firestore loader after onboarding upload")
    }
}

/**
 * Both caches are invalidated before either refresh starts. The refreshes run sequentially,
 * account before resume, each logging its own failure.
 */
suspend fun refreshBothAccounts(account: CvFirestoreRepository, resume: CvFirestoreRepository) {
    account.invalidateCache()
    resume.invalidateCache()
    refreshLoaderAfterUpload(account, "account")
    refreshLoaderAfterUpload(resume, "resume")
}

/**
 * Builds a horizontal, vertically centered row, with padding_m on every side, holding a spinner
 * and a loading label.
 */
fun createLoadingDialog(activity: BaseActivity): AlertDialog {
    val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen.padding_m)
    fun padding() = dimensionPixelSize * 2
    val layout =
        LinearLayout(activity).apply {
            orientation = 0
            gravity = 16
            setPadding(
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize,
            )
            addView(
                ProgressBar(activity),
                LinearLayout.LayoutParams(padding(), padding()),
            )
            val view =
                    TextView(activity).apply {
                        setText(R.string.action_loading)
                        setPadding(dimensionPixelSize, 0, 0, 0)
                    }
                addView(view)
            }
    val builder = AlertDialog.Builder(activity)
    builder.setView(layout)
    // Back presses and outside touches cannot dismiss the dialog, so the caller must dismiss it.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

/**
 * Only the first count elements are checked, and the first null throws with its index. A count of
 * 0 checks nothing, and a count above the array size throws an index exception.
 */
fun requireNonNullElements(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
            break
        }
    }
}

fun ByteBuffer.xorBuffers(first: ByteBuffer, second: ByteBuffer, i: Int) {
    val buffer = this

    // All bounds are checked before any write, so a failure leaves all three buffers untouched.
    if (
        i < 0 || second.remaining() < i || first.remaining() < i || buffer.remaining() < i
    ) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
        )
    }
    for (index in 0 until i) {
        // Each step advances first, second and this by one byte, so all three positions move by i.
        buffer.put((first.get().toInt() xor second.get().toInt()).toByte())
    }
}

fun zigzagDecode(i: Int): Int {
    // Maps 0, 1, 2, 3 to 0, -1, 1, -2, e.g. 3: 3 ushr 1 = 1, -(3 and 1) = -1, and 1 xor -1 = -2.
    return i.ushr(1) xor -(i and 1)
}

fun concatArrays(vararg bs: ByteArray): ByteArray? {
    var total = 0
    for (array in bs) {
        val size = array.size
        // Comparing against Int.MAX_VALUE minus size detects a sum that would overflow without
        // computing it. No arrays give an empty result.
        if (total > 2147483647 - size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        total += size
    }
    val result = ByteArray(total)
    var position = 0
    for (array in bs) {
        val size = array.size
        System.arraycopy(array, 0, result, position, size)
        position += size
    }
    return result
}

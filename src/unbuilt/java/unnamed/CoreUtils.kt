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

fun xor(x: ByteArray, y: ByteArray): ByteArray? {
    val length = x.size
    // Mismatched lengths throw IllegalArgumentException.
    if (length == y.size) {
        return xorRange(0, length, x, y)
    }
    throw IllegalArgumentException("The lengths of x and y should match.")
}

fun xorRange(offset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray? {
    // offset applies to x only, and y is always read from index 0. With x of size 10, offset 4 and
    // length 6, this reads x[4..9] and y[0..5].
    if (x.size - length >= offset && y.size - length >= 0) {
        val result = ByteArray(length)
        for (index in 0 until length) {
            result[index] = (x[index + offset].toInt() xor y[index].toInt()).toByte()
        }
        return result
    }
    throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
}

// UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
fun isNotContinuationByte(b: Byte): Boolean {
    return b > -65
}

fun ResumeScanTips(
    metrics: LayoutMetrics,
    expanded: Boolean,
    score: Int,
    onToggle: () -> Any?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val issueCount = metrics.issueCount
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1337038624)
    // Each parameter gets a 3-bit slot in dirty: metrics bits 1–3, expanded 4–6, score 7–9,
    // onToggle 10–12, modifier 13–15. Within a slot, the higher value (4, 32, 256, 2048, 16384)
    // marks a change.
    val dirty = (
        changed or
            (if (impl.changedInstance(metrics)) 4 else 2) or
            (if (impl.changed(expanded)) 32 else 16) or
            (if (impl.changed(score)) 256 else 128) or
            (if (impl.changedInstance(onToggle)) 2048 else 1024) or
            (if (impl.changed(modifier)) 16384 else 8192)
        )
    // The body runs unless bit 0 is clear and every slot reports "unchanged", meaning the masked
    // bits equal 0x2492. Otherwise the previous output is kept.
    if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val paddingM = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, impl, 0)
        val paddingS2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, impl, 0)
        // A collapsed card targets an 8 dp offset and an expanded one 0, and the spring animates
        // between them.
        val offsetTarget = if (expanded) 0.0f else 8.0f
        val offsetState = AnimatedValues.animateDp(offsetTarget, AnimationSpecs.spring(0.0f, 400.0f, null, 5), impl, 48)
        val columnModifier = SizeModifiersKt.paddingRtl(modifier, 0.0f, paddingM, 0.0f, 0.0f)
        val topArrangement = Arrangement.INSTANCE.top
        val alignments = Alignment.Companion
        val columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignments.start, impl, 0)
        val columnKeyHash = impl.getCompoundKeyHash().hashCode()
        val columnLocals = impl.getCurrentCompositionLocalMap()
        val columnMaterialized = ComposedModifierKt.materializeModifier(impl, columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val columnConstructor = nodeFactory.constructor
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(columnConstructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.updateLayoutNode(nodeFactory, impl, columnPolicy, impl, columnLocals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, columnKeyHash, impl), columnMaterialized)
        val rowArrangement = Arrangement.INSTANCE.start
        val empty = Modifier.Companion
        val rowModifier = SizeModifiersKt.paddingSymmetricRtl(SizeModifiersKt.fillWidthFraction(empty, 1.0f), paddingS2, 0.0f)
        val rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, alignments.top, impl, 6)
        val rowKeyHash = impl.getCompoundKeyHash().hashCode()
        val rowLocals = impl.getCurrentCompositionLocalMap()
        val rowMaterialized = ComposedModifierKt.materializeModifier(impl, rowModifier)
        val rowConstructor = nodeFactory.constructor
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(rowConstructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.updateLayoutNode(nodeFactory, impl, rowPolicy, impl, rowLocals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, rowKeyHash, impl), rowMaterialized)
        TextKt.Text(
            StringResources_androidKt.stringResource(R.string.resume_scan_recruiter_tips, impl, 0), null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0,
            TextStyles.emphasized(TextStyles.body(impl), impl), impl, 0, 24576, 114686,
        )
        Spacers.horizontal(R.dimen.padding_m, 0, impl)
        val issuesText = StringResources_androidKt.pluralStringResource(R.plurals.resume_scan_issues, issueCount, arrayOf<Any>(issueCount), impl, 0)
        val issuesStyle = TextStyles.emphasized(TextStyles.body(impl), impl)
        TextKt.Text(
            issuesText, null, ColorResources_androidKt.colorResource(if (issueCount == 0) R.color.saveColor else R.color.textHintColor, impl, 0), 0L, 0L, null, null, 0L,
            2, false, 1, 0, issuesStyle, impl, 0, 24960, 110586,
        )
        impl.endNode()
        Spacers.vertical(R.dimen.padding_s2, 0, impl)
        val groupKey: Int
        val tipsRes: Int
        if (issueCount == 0) {
            groupKey = -1608066390
            tipsRes = R.string.resume_scan_recruiter_tips_no_issues
        } else {
            groupKey = -1607963315
            tipsRes = R.string.resume_scan_recruiter_tips_issues
        }
        val tipsText = run {
            impl.startReplaceGroup(groupKey)
            val grouped = StringResources_androidKt.stringResource(tipsRes, impl, 0)
            impl.endReplaceGroup()
            grouped
        }
        val tipsStyle = TextStyles.body(impl)
        val secondaryColor = ColorResources_androidKt.colorResource(R.color.textColorSecondary, impl, 0)
        TextKt.Text(tipsText, SizeModifiersKt.paddingSymmetricRtl(empty, paddingS2, 0.0f), secondaryColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, tipsStyle, impl, 0, 0, 131064)
        val halfPaddingS2 = paddingS2 / 2.0f
        val halfPaddingS = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, impl, 0) / 2.0f
        val halfPaddingM = paddingM / 2.0f
        val boxModifier = SizeModifiersKt.paddingRtl(empty, halfPaddingS2, halfPaddingS, halfPaddingS2, halfPaddingM)
        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.topStart, false)
        val boxKeyHash = impl.getCompoundKeyHash().hashCode()
        val boxLocals = impl.getCurrentCompositionLocalMap()
        val boxMaterialized = ComposedModifierKt.materializeModifier(impl, boxModifier)
        val boxConstructor = nodeFactory.constructor
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(boxConstructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.updateLayoutNode(nodeFactory, impl, boxPolicy, impl, boxLocals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, boxKeyHash, impl), boxMaterialized)
        val boxScope = BoxScopes.INSTANCE
        // At SDK_INT <= 30 a collapsed card composes no tips column at all. Otherwise the column
        // is always composed, and collapsing only adds a layer modifier.
        if (Build.VERSION.SDK_INT <= 30 && !expanded) {
            // Each branch opens a replace group with its own key and closes it, so switching
            // branches replaces slot contents instead of reusing them.
            impl.startReplaceGroup(-963050298)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-965207743)
            val composerDefaults = Composer.Companion
            val layerModifier: Modifier
            if (expanded) {
                impl.startReplaceGroup(-1416607548)
                impl.endReplaceGroup()
                layerModifier = empty
            } else {
                impl.startReplaceGroup(-1416606797)
                var layerBlock = impl.rememberedValue()
                // The layer block has no inputs, so it is created once and kept for as long as
                // this slot lives.
                if (layerBlock === composerDefaults.empty) {
                    layerBlock = LayerLambdas(10)
                    impl.updateRememberedValue(layerBlock)
                }
                layerModifier = LayerModifiers.layer(empty, layerBlock as (Any?) -> Any?)
                impl.endReplaceGroup()
            }
            val tipsModifier = empty.then(layerModifier)
            val offsetChanged = impl.changed(offsetState)
            var offsetBlock = impl.rememberedValue()
            // The offset block captures offsetState, so it is rebuilt whenever offsetState is no
            // longer the remembered one.
            if (offsetChanged || offsetBlock === composerDefaults.empty) {
                offsetBlock = StateLambdas(offsetState, 1)
                impl.updateRememberedValue(offsetBlock)
            }
            val offsetLambda = offsetBlock as () -> Any?
            val tipsColumnModifier = SizeModifiersKt.paddingRtl(
                LayoutHelpers.withMeasure(tipsModifier, MeasureLambdas(12, offsetLambda)),
                halfPaddingS2,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, impl, 0) / 2.0f,
                halfPaddingS2,
                halfPaddingM,
            )
            val tipsPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignments.start, impl, 0)
            val tipsKeyHash = impl.getCompoundKeyHash().hashCode()
            val tipsLocals = impl.getCurrentCompositionLocalMap()
            val tipsMaterialized = ComposedModifierKt.materializeModifier(impl, tipsColumnModifier)
            val tipsConstructor = nodeFactory.constructor
            impl.startReusableNode()
            if (impl.getInserting()) {
                impl.createNode(tipsConstructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.updateLayoutNode(nodeFactory, impl, tipsPolicy, impl, tipsLocals)
            NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, tipsKeyHash, impl), tipsMaterialized)
            TipRow.show(formatResourceList(metrics.firstTipRes, metrics.firstTipArgs, impl), metrics.firstTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.secondTipRes, metrics.secondTipArgs, impl), metrics.secondTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.thirdTipRes, metrics.thirdTipArgs, impl), metrics.thirdTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.fourthTipRes, metrics.fourthTipArgs, impl), metrics.fourthTipPassed, impl, 0)
            val extraTip = metrics.extraTipRes
            if (extraTip == null) {
                // Separate keys keep the layouts with and without the extra tip in different
                // slots.
                impl.startReplaceGroup(53228636)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(53228637)
                TipRow.show(StringResources_androidKt.stringResource(extraTip.toInt(), impl, 0), false, impl, 48)
                impl.endReplaceGroup()
            }
            // Closes the tips column node, then the replace group of the composed branch.
            impl.endNode()
            impl.endReplaceGroup()
        }
        // The last argument moves slots to ScanSummary's parameter order. Score (bits 7–9) shifts
        // down 6 to slot 1, expanded stays in slot 2, and onToggle (bits 10–12) shifts down 3 to
        // slot 3.
        ScanSummary.show(
            score,
            expanded,
            onToggle,
            paddingS2,
            SizeModifiersKt.paddingRtl(
                SizeModifiersKt.fillWidthFraction(boxScope.align(empty, alignments.topCenter), 1.0f),
                0.0f,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, impl, 0),
                0.0f,
                0.0f,
            ),
            impl,
            (dirty shr 6 and 0xe) or (dirty and 0x70) or (dirty shr 3 and 0x380),
        )
        // Closes the box node, then the outer column node. Every startReusableNode above needs a
        // matching end(true).
        impl.endNode()
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block re-runs this function with the same arguments when only this scope is
        // invalidated.
        scope.updateScope { c: Any?, _: Any? ->
            ResumeScanTips(metrics, expanded, score, onToggle, modifier, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}

fun JobFeedLoading(composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-360364654)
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
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.updateLayoutNode(nodeFactory, impl, columnPolicy, impl, locals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, keyHash, impl), materialized)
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
        scope.updateScope { c: Any?, _: Any? -> JobFeedLoading(c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1)) }
    }
}

// Returns the index of the next '\n' at or after [i], or the length of [sequence].
fun findLineEnd(i: Int, sequence: CharSequence): Int {
    var index = i
    val length = sequence.length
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
    while (index > 0) {
        if (sequence[index - 1] == '\n') {
            return index
        }
        index--
    }
    return 0
}

fun createDateFormat(): SimpleDateFormat {
    // Locale.US keeps month names and AM/PM the same on every device locale.
    val s = "MMM d, yyyy" + " " + "h:mm:ss a"
    return SimpleDateFormat(s, Locale.US)
}

fun formatResourceList(resId: Int, list: List<*>, composer: Composer): String {
    // An empty list reads the plain string, and a non-empty one formats it with the list items as
    // arguments. Each path has its own group key.
    if (list.isEmpty()) {
        val impl = composer as ComposerImpl
        return run { impl.startReplaceGroup(956274111); val grouped = StringResources_androidKt.stringResource(resId, impl, 0); impl.endReplaceGroup(); grouped }
    }
    val impl = composer as ComposerImpl
    impl.startReplaceGroup(956319433)
    val os = list.toTypedArray()
    val text = StringResources_androidKt.stringResource(resId, os.copyOf(os.size), impl, 0)
    impl.endReplaceGroup()
    return text
}

fun provideKeyboardShortcuts(callback: Window.Callback, list: MutableList<KeyboardShortcutGroup>, menu: Menu, deviceId: Int) {
    callback.onProvideKeyboardShortcuts(list, menu, deviceId)
}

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

suspend fun refreshBothAccounts(account: CvFirestoreRepository, resume: CvFirestoreRepository) {
    // Both loaders are invalidated before either refresh, and the refreshes run in order, account
    // first.
    account.invalidateCache()
    resume.invalidateCache()
    refreshLoaderAfterUpload(account, "account")
    refreshLoaderAfterUpload(resume, "resume")
}

fun createLoadingDialog(activity: BaseActivity): AlertDialog {
    val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen.padding_m)
    fun padding() = dimensionPixelSize * 2
    val layout =
        LinearLayout(activity).apply {
            // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL.
            orientation = 0
            gravity = 16
            setPadding(
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize,
                dimensionPixelSize,
            )
            // The spinner is a square, twice padding_m on each side.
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
    builder.b(layout)
    // With cancelable false and no cancel on outside touch, the caller has to dismiss the dialog.
    builder.a(false)
    val dialog = builder.a()
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

fun requireNonNullElements(count: Int, elements: Array<Any?>) {
    // Only the first count elements are checked, and only the first null is reported.
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException("at index $index")
            break
        }
    }
}

fun ByteBuffer.xorBuffers(first: ByteBuffer, second: ByteBuffer, i: Int) {
    val buffer = this

    // A negative i, or any buffer with fewer than i bytes remaining, is rejected before anything
    // is read or written.
    if (
        i < 0 || second.remaining() < i || first.remaining() < i || buffer.remaining() < i
    ) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
        )
    }
    for (index in 0 until i) {
        // Reads from the current positions of first and second and writes at the receiver's
        // position, advancing all three by i.
        buffer.put((first.get().toInt() xor second.get().toInt()).toByte())
    }
}

fun zigzagDecode(i: Int): Int {
    // Maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. ushr keeps the sign bit from spreading into the
    // result.
    return i.ushr(1) xor -(i and 1)
}

fun concatArrays(vararg bs: ByteArray): ByteArray? {
    var total = 0
    for (array in bs) {
        val size = array.size
        // Checks before adding, so the Int sum cannot wrap. A total of 2,000,000,000 plus a
        // 200,000,000 array is rejected. Empty input gives an empty array.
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

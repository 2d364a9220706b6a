// Moved out of CoreUtils.kt (h4): the resume scan tips card, which nothing in the build calls; it needs
// the app's missing LayoutMetrics, TipRow and ScanSummary and Compose's animateDp, BoxScope and layer parts.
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
 * Draws the resume scan tips card. A header row holds the title and the issue count. The tips text
 * comes next, then a box with the per-tip column and ScanSummary. The composer calls follow a
 * strict pairing: the restart group opened first is closed at the end, and each startReusableNode
 * and startReplaceGroup has a matching end. Adding or removing a call on one side only would
 * corrupt the slot table. When nothing changed, the whole body is skipped and the previous output
 * stays.
 */
fun ResumeScanTips(
    metrics: LayoutMetrics,
    expanded: Boolean,
    score: Int,
    onToggle: () -> Any?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // issueCount decides the plural text, the count colour and which tips string is shown.
    val issueCount = metrics.issueCount
    val impl = composer as ComposerImpl
    // Every path through the function must reach endRestartGroup, whether the body runs or is
    // skipped.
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
        // For example, with changed = 0 and only score changed, dirty is 2|16|256|1024|8192 =
        // 9490. Masking with 0x2493 gives 9234, which is not 9362, so this body runs.
        val paddingM = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, impl, 0)
        val paddingS2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, impl, 0)
        // A collapsed card targets an 8 dp offset and an expanded one 0, and the spring animates
        // between them.
        val offsetTarget = if (expanded) 0.0f else 8.0f
        // offsetState is not read here. The offset block captures it and passes it to the tips
        // column's measure modifier, so the spring's value is used at measure time.
        val offsetState = AnimatedValues.animateDp(offsetTarget, AnimationSpecs.spring(0.0f, 400.0f, null, 5), impl, 48)
        val columnModifier = SizeModifiersKt.paddingRtl(modifier, 0.0f, paddingM, 0.0f, 0.0f)
        val topArrangement = Arrangement.INSTANCE.top
        val alignments = Alignment.Companion
        val columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignments.start, impl, 0)
        // The key hash, locals and materialized modifier are collected before the node is opened
        // and written onto it just after.
        val columnKeyHash = impl.getCompoundKeyHash().hashCode()
        val columnLocals = impl.getCurrentCompositionLocalMap()
        val columnMaterialized = ComposedModifierKt.materializeModifier(impl, columnModifier)
        val nodeFactory = ComposeUiNode.Companion
        val columnConstructor = nodeFactory.constructor
        // Right after startReusableNode, exactly one of createNode or useNode must run. createNode
        // runs on first insertion and useNode keeps the existing node.
        impl.startReusableNode()
        if (impl.getInserting()) {
            impl.createNode(columnConstructor)
        } else {
            impl.useNode()
        }
        // The measure policy, locals, key hash and modifier are written onto the current node on
        // every composition.
        NodeUpdater.updateLayoutNode(nodeFactory, impl, columnPolicy, impl, columnLocals)
        NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, columnKeyHash, impl), columnMaterialized)
        val rowArrangement = Arrangement.INSTANCE.start
        val empty = Modifier.Companion
        // The header row fills the full width, with paddingS2 on both horizontal sides.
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
        // issueCount is both the plural quantity and the format argument. For example, 3 picks the
        // plural form for 3 and inserts 3 into it.
        val issuesText = StringResources_androidKt.pluralStringResource(R.plurals.resume_scan_issues, issueCount, arrayOf<Any>(issueCount), impl, 0)
        val issuesStyle = TextStyles.emphasized(TextStyles.body(impl), impl)
        // Zero issues show the count in saveColor. Any other count uses textHintColor.
        TextKt.Text(
            issuesText, null, ColorResources_androidKt.colorResource(if (issueCount == 0) R.color.saveColor else R.color.textHintColor, impl, 0), 0L, 0L, null, null, 0L,
            2, false, 1, 0, issuesStyle, impl, 0, 24960, 110586,
        )
        // Closes the header row node, so the following spacer and text belong to the outer column.
        impl.endNode()
        Spacers.vertical(R.dimen.padding_s2, 0, impl)
        val groupKey: Int
        val tipsRes: Int
        // Each tips string gets its own group key, so moving between zero and some issues replaces
        // the group instead of reusing it.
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
        // Each box inset is half a dimension resource. For example, a padding_s2 of 12 dp gives 6
        // dp.
        val halfPaddingS2 = paddingS2 / 2.0f
        val halfPaddingS = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, impl, 0) / 2.0f
        val halfPaddingM = paddingM / 2.0f
        val boxModifier = SizeModifiersKt.paddingRtl(empty, halfPaddingS2, halfPaddingS, halfPaddingS2, halfPaddingM)
        // The same halved insets are applied again to the tips column below, so its content sits
        // inside both the box and the column padding.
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
        // boxScope is used only to align ScanSummary to the top centre of the box.
        val boxScope = BoxScopes.INSTANCE
        // At SDK_INT <= 30 a collapsed card composes no tips column at all. Otherwise the column
        // is always composed, and collapsing only adds a layer modifier.
        if (Build.VERSION.SDK_INT <= 30 && !expanded) {
            // Each branch opens a replace group with its own key and closes it, so switching
            // branches replaces slot contents instead of reusing them.
            impl.startReplaceGroup(-963050298)
            impl.endReplaceGroup()
        } else {
            // This branch runs when expanded is true or SDK_INT is above 30. In the collapsed case
            // the column is composed with a layer modifier added.
            impl.startReplaceGroup(-965207743)
            val composerDefaults = Composer.Companion
            val layerModifier: Modifier
            if (expanded) {
                impl.startReplaceGroup(-1416607548)
                impl.endReplaceGroup()
                // An expanded card adds no layer, so tipsModifier is just the empty modifier.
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
            // changed() and rememberedValue() both read slots in sequence, so their order here
            // must stay the same in every composition.
            val offsetChanged = impl.changed(offsetState)
            var offsetBlock = impl.rememberedValue()
            // The offset block captures offsetState, so it is rebuilt whenever offsetState is no
            // longer the remembered one.
            if (offsetChanged || offsetBlock === composerDefaults.empty) {
                offsetBlock = StateLambdas(offsetState, 1)
                impl.updateRememberedValue(offsetBlock)
            }
            // The remembered block is cast back to a function for the measure modifier. Reusing
            // the remembered instance keeps the modifier equal while offsetState is unchanged.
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
            // The four fixed tips always appear, each formatted from its resource and arguments.
            // The passed flag from metrics is given to each row.
            TipRow.show(formatResourceList(metrics.firstTipRes, metrics.firstTipArgs, impl), metrics.firstTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.secondTipRes, metrics.secondTipArgs, impl), metrics.secondTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.thirdTipRes, metrics.thirdTipArgs, impl), metrics.thirdTipPassed, impl, 0)
            TipRow.show(formatResourceList(metrics.fourthTipRes, metrics.fourthTipArgs, impl), metrics.fourthTipPassed, impl, 0)
            val extraTip = metrics.extraTipRes
            // extraTipRes is optional. A null value composes an empty group and adds no row.
            if (extraTip == null) {
                // Separate keys keep the layouts with and without the extra tip in different
                // slots.
                impl.startReplaceGroup(53228636)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(53228637)
                // The extra tip is always shown with passed set to false.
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
        // When skipped, no node is created or updated, so the card keeps its last layout,
        // including ScanSummary.
        impl.skipToGroupEnd()
    }
    // A null scope registers no restart lambda.
    val scope = impl.endRestartGroup()
    // On restart, changed is given with bit 0 set through updateChangedFlags, which keeps the body
    // from being skipped on that pass.
    if (scope != null) {
        // The restart block re-runs this function with the same arguments when only this scope is
        // invalidated.
        scope.updateScope { c: Any?, _: Any? ->
            ResumeScanTips(metrics, expanded, score, onToggle, modifier, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}

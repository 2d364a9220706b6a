// Moved out of CoreUtils.kt (h4): library internals that nothing in the build calls and that need
// whole missing library parts (Compose transform gestures and text cursor, a timed collect helper,
// RevenueCat paywall components, Tink EC key generation).
package unnamed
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
 * Tracks one multi-touch transform from the first press until no pointer is pressed or the gesture
 * is cancelled. For each main-pass event it finds this event's zoom, rotation and pan changes.
 * Until the touch slop is passed it adds them up, then it sends TransformStart once and one
 * TransformDelta per changed event. A TransformStop is sent only when main-pass consumption
 * cancels the gesture. When every pointer lifts or the final pass cancels, the function returns
 * without sending one.
 */
suspend fun animateTransform(
    scope: PointerEventScope,
    events: TransformEventChannel,
    panAllowed: PanFilter,
    velocityRecorder: VelocityRecorder,
) {
    // These three totals are only updated before the slop is passed. They exist to decide when the
    // gesture starts, not to report a transform.
    var rotation = 0.0f
    var zoom = 1.0f
    var pan = PointOffset.Companion.zero
    // This is set once and never reset inside the loop, so TransformStart can be sent at most once
    // per gesture.
    var pastTouchSlop = false
    var lockedToPanZoom = false
    // Suspends until the first press. Only this pointer's id is fed to the velocity recorder
    // below.
    val downId = DownDetection.awaitFirstDown(scope).id
    // These are declared outside the loop because the do-while condition reads them after each
    // pass.
    var canceled: Boolean
    var finalCanceled: Boolean
    var event: PointerEventData
    // The loop also ends once no change in the main-pass event is still pressed.
    do {
        // Each iteration reads one main-pass event and then one final-pass event, always in that
        // order.
        event = scope.awaitPointerEvent(PointerPass.Main)
        val changes = event.changes
        // If another handler already consumed any change in the main pass, the gesture counts as
        // canceled. A zero-velocity stop is sent and the loop ends.
        canceled = changes.any { it.isConsumed() }
        if (!canceled) {
            for (change in changes) {
                // Velocity is tracked only for the pointer that went down first.
                if (PointerIds.same(change.id, downId)) {
                    VelocityRecording.addChange(velocityRecorder, change)
                }
            }
            // The true flag reads current positions and false reads previous ones, as the zoom
            // ratio shows. For example, a previous size of 100 and a current size of 150 give a
            // zoomChange of 1.5.
            val currentSize = Gestures.centroidSize(event, true)
            val previousSize = Gestures.centroidSize(event, false)
            // A zero centroid size, as with a single pointer, would divide by zero, so zoom stays
            // at 1.
            val zoomChange = if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize
            // A pointer that lands or lifts in this event is not pressed on both sides, so it does
            // not count toward the two-pointer rule.
            val pressedCount = changes.count { it.previousPressed && it.pressed }
            var rotationChange: Float
            // Rotation needs at least two pointers pressed in both this event and the previous
            // one.
            if (pressedCount < 2) {
                rotationChange = 0.0f
            } else {
                val currentCentroid = Gestures.centroid(event, true)
                val previousCentroid = Gestures.centroid(event, false)
                var weightSum = 0.0f
                var weightedRotation = 0.0f
                for (change in changes) {
                    if (change.pressed && change.previousPressed) {
                        // Both vectors are taken from their own centroid, so moving the whole hand
                        // without turning it gives no angle change.
                        val previous = PointOffset.minus(change.previousPosition, previousCentroid)
                        val current = PointOffset.minus(change.position, currentCentroid)
                        val previousAngle = Gestures.angle(previous)
                        var angleDiff = Gestures.angle(current) - previousAngle
                        // Each angle change is weighted by half the length of current plus
                        // previous, roughly that pointer's distance from the centroid. Pointers
                        // near the centre count less.
                        val weight = PointOffset.distance(PointOffset.plus(current, previous)) / 2.0f
                        // Wraps deltas into [-180, 180]. Moving from 170° to -170° gives -340,
                        // which becomes +20.
                        if (angleDiff > 180.0f) {
                            angleDiff -= 360.0f
                        } else if (angleDiff < -180.0f) {
                            angleDiff += 360.0f
                        }
                        weightSum += weight
                        weightedRotation = angleDiff * weight + weightedRotation
                    }
                }
                // This is a weighted mean of the angle changes. For example, weights 50 and 10
                // with changes of 10° and −20° give (500 − 200) / 60 = 5°.
                rotationChange = if (weightSum == 0.0f) 0.0f else weightedRotation / weightSum
            }
            val centroid = Gestures.centroid(event, true)
            // The pan change is the shift of the centroid between the previous and current
            // positions. An unspecified current centroid gives no pan.
            val panChange =
                if (PointOffset.same(centroid, PointOffset.Companion.unspecified)) {
                    PointOffset.Companion.zero
                } else {
                    PointOffset.minus(centroid, Gestures.centroid(event, false))
                }
            // Until the slop is passed, changes accumulate, so a slow gesture can add up to a
            // start.
            if (!pastTouchSlop) {
                // Zoom is multiplied and rotation and pan are added, so two steps of 1.1 give a
                // zoom of 1.21.
                zoom *= zoomChange
                rotation += rotationChange
                pan = PointOffset.plus(pan, panChange)
                val centroidSize = Gestures.centroidSize(event, false)
                // Zoom and rotation become pixel distances: |1 − zoom| × size, and the arc π ×
                // rotation × size / 180.
                val zoomMotion = Math.abs(1.0f - zoom) * centroidSize
                // For example, with zoom at 1.1 and a size of 100, zoomMotion is 10 px. A rotation
                // of 10° gives 3.1415927 × 10 × 100 / 180 ≈ 17.45 px.
                val rotationMotion = Math.abs(3.1415927f * rotation * centroidSize / 180.0f)
                val panMotion = PointOffset.distance(pan)
                val viewConfiguration = scope.viewConfiguration
                val touchSlop =
                    if (changes[0].type == PointerKind.Companion.mouse) {
                        // Mouse pointers use touchSlop × 0.0069444445 instead of the full touch
                        // slop.
                        viewConfiguration.touchSlop * 0.0069444445f
                    } else {
                        viewConfiguration.touchSlop
                    }
                // Any event with more than one change starts the transform at once. Pan alone
                // counts only if panAllowed accepts the pan change.
                if (changes.size > 1 || zoomMotion > touchSlop || rotationMotion > touchSlop ||
                    (panMotion > touchSlop && (panAllowed as (Any?) -> Any?).invoke(PointOffset(panChange)) as Boolean)
                ) {
                    // In the event that crosses the slop, the pastTouchSlop block below also runs.
                    // That event's own change is therefore sent as a delta right after the start.
                    events.trySend(TransformStart.INSTANCE)
                    lockedToPanZoom = false
                    pastTouchSlop = true
                }
            }
            if (pastTouchSlop) {
                // Each delta carries the centroid computed with the false flag, the same baseline
                // used for previousSize and panChange.
                val eventCentroid = Gestures.centroid(event, false)
                val effectiveRotation = if (lockedToPanZoom) 0.0f else rotationChange
                // Only events that change something produce a delta. A pan-only change must also
                // pass panAllowed again, even after the gesture has started.
                if (effectiveRotation != 0.0f || zoomChange != 1.0f ||
                    (!PointOffset.same(panChange, PointOffset.Companion.zero) &&
                        (panAllowed as (Any?) -> Any?).invoke(PointOffset(panChange)) as Boolean)
                ) {
                    events.trySend(TransformDelta(zoomChange, panChange, effectiveRotation, eventCentroid))
                }
                // Once started, every moved change is consumed, so other detectors see that motion
                // as taken.
                for (change in changes) {
                    if (!PointOffset.same(PointerChanges.positionChange(change, false), PointOffset.Companion.zero)) {
                        change.consume()
                    }
                }
            }
        } else {
            // The velocity recorder is not read here, so a cancelled gesture always stops with
            // zero velocity.
            events.trySend(TransformStop(VelocityValue.Companion.zero))
        }
        // The final pass is awaited even in an iteration that was cancelled in the main pass,
        // before the loop condition ends it.
        val finalEvent = scope.awaitPointerEvent(PointerPass.Final)
        // Before the slop, a consumption seen in the final pass ends the gesture. After the slop,
        // only main-pass consumption does.
        finalCanceled = !pastTouchSlop && finalEvent.changes.any { it.isConsumed() }
    } while (!canceled && !finalCanceled && event.changes.any { it.pressed })
}

/**
 * Finds where a selection handle sits for offset. It returns x and y packed into one Long as float
 * bits. x is the primary or secondary horizontal position, chosen by whether the paragraph
 * direction matches the bidi run direction. y is the bottom of the offset's line. Both are clamped
 * to the layout size, whose high 32 bits hold the width and low 32 bits the height.
 */
fun getCursorOffset(layout: TextLayout, offset: Int, isStartHandle: Boolean, handlesCrossed: Boolean): Long {
    val paragraphs = layout.multiParagraph
    val size = layout.size
    // The line comes from the whole multi-paragraph text. The horizontal position below comes from
    // the single paragraph that holds the offset.
    val line = paragraphs.lineForOffset(offset)
    // An offset past the last line returns unspecified instead of a position.
    if (line >= paragraphs.lineCount) {
        return PointOffset.Companion.unspecified
    }
    // An uncrossed start handle or a crossed end handle checks the character at offset. The other
    // cases check the one before it, clamped to 0.
    val sameDirection =
        layout.paragraphDirection(
            if (isStartHandle && !handlesCrossed || !isStartHandle && handlesCrossed) offset else Math.max(offset - 1, 0),
        ) == layout.bidiRunDirection(offset)
    paragraphs.requireIndexInRange(offset)
    val textLength = (paragraphs.intrinsics.annotatedString as AnnotatedText).text.length
    val infos = paragraphs.paragraphInfos
    // An offset equal to the text length belongs to the last paragraph.
    val info = infos[if (offset == textLength) infos.size - 1 else StringResources.findParagraphIndex(offset, infos)] as ParagraphInfo
    val paragraph = info.paragraph
    // The paragraph's own layout takes indexes from the start of that paragraph, so the global
    // offset is converted first.
    val localIndex = info.toLocalIndex(offset)
    val lineLayout = paragraph.layout
    // x is clamped to [0, width] and y to [0, height], using the line bottom.
    val x = LayoutHelpers.coerceIn(
        if (sameDirection) lineLayout.primaryHorizontal(localIndex, false) else lineLayout.secondaryHorizontal(localIndex, false),
        0.0f,
        (size shr 32).toInt().toFloat(),
    )
    // The line bottom puts the handle just below the text line.
    val y = LayoutHelpers.coerceIn(paragraphs.lineBottom(line), 0.0f, (size and 0xffffffffL).toInt().toFloat())
    // Packs x into the high 32 bits and y into the low 32 bits as raw float bits. size is read
    // with the same layout above.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Starts a timed task on host. The timeout is wrapped in a TimeoutLambda, the shared timed-collect
 * policy is checked for arity 3, and block runs under an empty context with the default start
 * mode.
 */
fun launchTimedCollect(host: TaskHost, timeout: Long, block: (Any?) -> Any?) {
    val delay = TimeoutLambda(timeout)
    val policy = TimedCollectLambda.INSTANCE
    ArityChecks.requireArity(3, policy)
    val context = EmptyContext.INSTANCE
    // The block is cast to TaskBlock, so a lambda of any other type throws ClassCastException
    // before anything is submitted.
    val task = TimedTask(host, delay, policy, context, TaskDefaults.DEFAULT, block as TaskBlock, null)
    host.submit(task, false)
}

/**
 * Converts a component into its field model. Every field is copied unchanged except type, which
 * becomes its serializer name.
 */
fun BackendPaywallComponent?.toJsonModel(): BackendPaywallComponentFields {
    // A null component maps to a model with all 19 fields null.
    if (this == null) {
        return BackendPaywallComponentFields(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
        )
    }
    // Uses the serial name the serializer declares for this enum constant, looked up by ordinal.
    // It can differ from the Kotlin constant name.
    val typeName = PaywallComponentType.Companion.serializer().descriptor.getElementName(type.ordinal)
    // The arguments are positional. Their order must follow the constructor's parameter order, or
    // values end up in the wrong fields without any error.
    return BackendPaywallComponentFields(
        typeName, id, name, text, title, subtitle, imageUrl, iconUrl, backgroundColor, textColor,
        fontSize, fontWeight, alignment, padding, margin, width, height, action, children,
    )
}

/**
 * Generates a new EC key pair on the curve chosen by parameters. It wraps the public point and the
 * private scalar into key data tied to idRequirement.
 */
@Throws(GeneralSecurityException::class)
fun generateEcKeyPair(parameters: EcParameters, idRequirement: Int?): EcPrivateKeyData {
    val curve = parameters.curveType
    // Only P256, P384 and P521 are accepted. Any other curve throws before a key is generated.
    val spec =
        when {
            curve === CurveKind.P256 -> CurveSpecs.p256
            curve === CurveKind.P384 -> CurveSpecs.p384
            curve === CurveKind.P521 -> CurveSpecs.p521
            else -> throw GeneralSecurityException("Unsupported curve type: $curve")
        }

    val list = Collections.EMPTY_LIST
    // The generator is fetched through the engine factory for the "EC" algorithm. Only the spec
    // passed to initialize selects the curve.
    val generator = EngineFactories.KEY_PAIR_GENERATOR.getInstance("EC") as KeyPairGenerator
    generator.initialize(spec)
    val pair: KeyPair = generator.generateKeyPair()
    val key = pair.public as ECPublicKey
    val key1 = pair.private as ECPrivateKey
    // The public point W carries the same parameters and idRequirement the private key data is
    // built on.
    val publicKeyData = EcPublicKeyData.create(parameters, key.w, idRequirement)

    // s is the private scalar. It goes into the private key data only through SecretValue,
    // together with the public key data built from the same pair.
    val s: BigInteger = key1.s
    return EcPrivateKeyData.create(publicKeyData, SecretValue(s, 0))
}

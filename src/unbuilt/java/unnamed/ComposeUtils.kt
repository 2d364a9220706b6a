/*
 * Collects static helpers of several kinds: Compose functions that drive a ComposerImpl by hand
 * through restart groups, change bitmasks and remembered slots; a coroutine state machine that
 * steps a MotionSource frame by frame into a MotionState; and checks and readers for reward JSON,
 * asset file descriptors, byte escaping, priorities and async logging. animateToValue,
 * animateToTarget, snapWithValue and params all run through wrapWithTF, which calls
 * doAnimationFrame for a frame, and doAnimationFrame copies each result into the state with
 * updateState. ContentWithState renders SnackbarPane. Each Compose function registers a restart
 * lambda so the runtime can call it again with the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt

import androidx.compose.runtime.internal.ComposableLambdaKt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import ads_mobile_sdk.JsonValues
import ads_mobile_sdk.RewardInfo
import android.content.res.AssetFileDescriptor
import org.chromium.net.ApiVersion
import mivirio.cvbuilder.R
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.logging.Level

object ComposeUtils {
    @JvmStatic
    fun SnackbarPane(modifier: Modifier, composer: Composer, changed: Int) {
        val content = ComposableSingletons.snackbarContent
        val composerImpl = composer as ComposerImpl
        // The restart group opened here is closed by endRestartGroup below, after both the
        // executing branch and the skipping branch.
        composerImpl.startRestartGroup(-977568115)
        var dirty: Int
        // Each parameter owns a slot in changed. When a slot's bits are zero the caller gave no
        // information, so the value is compared here: the first slot gets 4 for changed or 2 for
        // same, slot 0x30 gets 32 or 16, and slot 0x180 gets 256 or 128.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(null)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the "same" bit of each slot. The body is skipped only when the
        // result is 146, that is when the slots report 2, 16 and 128 and bit 0 is clear. For
        // example, a changed modifier puts 32 in its slot instead of 16, so the test becomes true
        // and the body runs.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val traceMarker = TraceFlags.marker
            val layoutMarker = LayoutFlags.marker
            val stringResource: String = StringResources_androidKt.stringResource(R.string.m3c_snackbar_pane_title, composerImpl, 0)
            // PaneState is created once and kept in the slot table. Its currentKey starts as a
            // fresh object, so the first composition takes the rebuild branch below.
            var remembered = composerImpl.rememberedValue()
            if (remembered === Composer.Companion.getEmpty()) {
                val created = PaneState()
                remembered = created
                created.currentKey = Any()
                created.items = ArrayList()
                composerImpl.updateRememberedValue(remembered)
            }
            val state = remembered as PaneState
            val currentKey = state.currentKey
            val items = state.items
            // A non-null currentKey starts a rebuild of items. The branch sets currentKey to null,
            // so later compositions take the empty replace group in the else branch.
            if (!Helpers.areEqual(null, currentKey)) {
                composerImpl.startReplaceGroup(1154891761)
                state.currentKey = null
                val keys = ArrayList<Any?>(items.size)
                val itemCount = items.size
                for (index in 0 until itemCount) {
                    keys.add(null)
                }
                val keyList = ArrayList<Any?>(keys)
                if (!keyList.contains(null)) {
                    keyList.add(null)
                }
                items.clear()
                val presentKeys = ArrayList<Any?>(keyList.size)
                val keyCount = keyList.size
                for (index in 0 until keyCount) {
                    val key = keyList[index]
                    if (key != null) {
                        presentKeys.add(key)
                    }
                }
                val presentCount = presentKeys.size
                // Any non-null key that reaches this loop makes the whole call stop through
                // Failures.fail before an item is added.
                for (index in 0 until presentCount) {
                    if (presentKeys[index] != null) {
                        Failures.fail()
                        return
                    }
                    val itemContent = ComposableLambdaKt.rememberComposableLambda(-1952400805, true, PaneItemLambda(state, stringResource), composerImpl)
                    items.add(PaneItem(itemContent))
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1443908949)
                composerImpl.endReplaceGroup()
            }
            // A top-start Box layout node is emitted. A new node is created while inserting;
            // otherwise the existing node is reused.
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.Companion.topStart, false)
            val compositeKeyHash = ComposeHelpers.compositeKeyHash(composerImpl)
            val localMap = composerImpl.getCurrentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
            val nodeCompanion = UiNode.Companion
            val constructor = nodeCompanion.constructor
            composerImpl.startReusableNode()
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setCompositeKeyHash = NodeUpdates.applyPolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            // The composite key hash is written only on first insertion or when it differs from
            // the remembered value, so the node is not updated on every recomposition.
            if (composerImpl.getInserting() || !Helpers.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            NodeSetters.update(composerImpl, nodeCompanion.setModifier, materialized)
            val scopeMarker = TraceFlags.marker
            // The current recompose scope is flagged and stored on the remembered PaneState so it
            // can be reached from there. If there is no scope, the call stops with an error.
            val scope = composerImpl.currentRecomposeScope()
            if (scope == null) {
                StateErrors.raise("no recompose scope found")
                return
            }
            scope.flags = scope.flags or 1
            state.scope = scope
            composerImpl.startReplaceGroup(-1888182177)
            val count = items.size
            // Each stored item composable is invoked in list order, and each gets a slot lambda as
            // its content.
            for (index in 0 until count) {
                val item = items[index] as PaneItem
                val itemContent = item.content
                composerImpl.startMovableGroup(1325010085, null)
                val defaultContent = ComposableSingletons.snackbarContent
                itemContent.invoke(ComposableLambdaKt.rememberComposableLambda(-1893791890, true, SlotLambda(9), composerImpl), composerImpl, 6)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A non-null restart scope gets a block that runs SnackbarPane again with the same
        // modifier and the original changed bits.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = SnackbarPaneRestart(modifier, changed)
        }
    }

    @JvmStatic
    fun LabeledButton(
        text: String, isDarkStyle: Boolean, onClick: NoArgFunction, modifier: Modifier,
        composer: Composer, changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(806026027)
        // Here every slot is compared unconditionally and OR-ed onto changed: text uses 4 or 2,
        // isDarkStyle 32 or 16, onClick 256 or 128, and modifier 2048 or 1024.
        val dirty = changed or (if (composerImpl.changed(text)) 4 else 2) or
                (if (composerImpl.changedFlag(isDarkStyle)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128) or
                (if (composerImpl.changed(modifier)) 2048 else 1024)
        // 0x493 is bit 0 plus the "same" bit of each of the four slots. A result of 1170 means all
        // four arguments are unchanged, so drawing the button is skipped.
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val traceMarker = TraceFlags.marker
            // Dark style inverts the palette. It uses a white container with primaryColor1000
            // content; otherwise the container is primaryColor800 with white content.
            val containerColor =
                ColorResources_androidKt.colorResource(if (isDarkStyle) R.color.colorWhite else R.color.primaryColor800, composerImpl, 0)
            val contentColor =
                ColorResources_androidKt.colorResource(if (isDarkStyle) R.color.primaryColor1000 else R.color.colorWhite, composerImpl, 0)
            val buttonColors = ButtonColorDefaults.colors(containerColor, 0L, composerImpl, 14)
            val shape = Shapes.roundedCorner(
                PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0)
            )
            val stroke = StrokeDefaults.defaultStroke
            val contentPadding = ContentPadding(16.0f, 8.0f, 16.0f, 8.0f)
            // Height is capped at the button_height_large dimension, and the lower bound is zero.
            val sizedModifier = SizeModifiers.heightIn(
                modifier,
                0.0f,
                PrimitiveResources_androidKt.dimensionResource(R.dimen.button_height_large, composerImpl, 0), 1
            )
            // The bits under 0x70 equal 32 only when isDarkStyle compared as changed. In that case
            // the remembered semantics lambda is rebuilt for the new style; otherwise the one in
            // the slot is reused.
            val styleChanged = (dirty and 0x70) == 32
            var semantics = composerImpl.rememberedValue()
            if (styleChanged || semantics === Composer.Companion.getEmpty()) {
                semantics = SemanticsLambda(2, isDarkStyle)
                composerImpl.updateRememberedValue(semantics)
            }
            // ((dirty shr 6) and 0xe) moves onClick's slot down to the button's first slot: 256
            // becomes 4 and 128 becomes 2. The button therefore gets the same changed or same
            // answer without comparing again.
            SharedDefaults.button(
                onClick,
                SemanticsModifiers.semantics(sizedModifier, false, semantics as SingleArgFunction),
                false,
                shape,
                buttonColors,
                null,
                null,
                contentPadding,
                ComposableLambdaKt.rememberComposableLambda(1360434971, true, ButtonContentLambda(contentColor, text, isDarkStyle), composerImpl),
                composerImpl, ((dirty shr 6) and 0xe) or 0x30c00000, 356
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart lambda keeps the original changed value rather than dirty, so the next
            // run compares the arguments again.
            restartScope.block = LabeledButtonRestart(text, isDarkStyle, onClick, modifier, changed, 2)
        }
    }

    @JvmStatic
    fun ContentWithState(state: PaneHostState, modifier: Modifier?, content: ThreeArgFunction?, composer: Composer, changed: Int) {
        var currentModifier = modifier
        var currentContent = content
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1077081618)
        // Only the state slot is compared. OR-ing 0x1b0 sets both bits of the modifier slot and
        // the content slot, so those two arguments are never compared, and they are replaced
        // below.
        val dirty = (if ((changed and 6) == 0) ((if (composerImpl.changed(state)) 4 else 2) or changed) else changed) or 0x1b0
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The modifier and content passed in are discarded. The body always renders with
            // Modifier.Companion and the shared snackbar content, and the restart lambda also
            // receives these values.
            currentModifier = Modifier.Companion
            currentContent = ComposableSingletons.snackbarContent
            val traceMarker = TraceFlags.marker
            // The state's current value must be null both before and after the effect is set up;
            // otherwise composition stops through Failures.fail.
            if (state.current.value != null) {
                Failures.fail()
                return
            }
            // The effect lambda is remembered and rebuilt only when the consumed platform service
            // instance changes. The null key given to changed and to launchedEffect never varies.
            val service = composerImpl.consume(CompositionLocals.localPlatformService) as PlatformService
            val invalid = composerImpl.changed(null) or composerImpl.changedInstance(service)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === Composer.Companion.getEmpty()) {
                effect = EffectLambda(service, null, 19)
                composerImpl.updateRememberedValue(effect)
            }
            Effects.launchedEffect(composerImpl, effect as TwoArgFunction, null)
            if (state.current.value != null) {
                Failures.fail()
                return
            }
            // dirty and 0x3f0 forwards the fully set modifier and content slots, so SnackbarPane
            // skips its own comparisons for them. It also clears the low bits, so SnackbarPane
            // still compares its first slot.
            SnackbarPane(currentModifier, composerImpl, dirty and 0x3f0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val finalModifier = currentModifier
        val finalContent = currentContent
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ContentWithStateRestart(changed, 15, state, finalModifier, finalContent)
        }
    }

    /**
     * Only the first element of a JSON array is read. A node that is not an array, an empty array,
     * or a first element that is not an object all give null, and any later elements are ignored.
     */
    @JvmStatic
    fun toRewardItem(node: JsonNode): RewardInfo? {
        if (node is JsonNodeArray) {
            val elements = node.asArray().elements
            if (!elements.isEmpty()) {
                val first = elements[0]
                if (first is JsonNodeObject) {
                    val obj = first.asObject()
                    val reader = JsonValues.INSTANCE
                    // Both fields are read with the third argument as the fallback, so an object
                    // without rb_amount gives a RewardInfo with amount 1.
                    val type = JsonValues.getString(obj, "rb_type", "")
                    val amount = JsonValues.getInt(obj, "rb_amount", 1)
                    return RewardInfo(amount, type)
                }
            }
        }
        return null
    }

    /**
     * Throws IllegalStateException naming expectedType's canonical name when value is null. A
     * non-null value passes without being checked against expectedType.
     */
    @JvmStatic
    fun checkSet(value: Any?, expectedType: Class<*>) {
        if (value == null) {
            throw IllegalStateException(expectedType.getCanonicalName() + " must be set")
        }
    }

    /**
     * Animates a float from startValue to endValue with the shared float converter. Passing
     * Long.MIN_VALUE as the start time makes the animation begin on the next frame.
     */
    @JvmStatic
    fun animateToValue(
        startValue: Float,
        endValue: Float,
        startVelocity: Float,
        animationSpec: MotionSpec,
        block: TwoArgFunction,
        continuation: MotionContinuation
    ): Any? {
        val typeConverter = SharedDefaults.floatConverter
        val initial: Any = startValue
        val target: Any = endValue
        val velocity: Any = startVelocity
        val convertToVector = typeConverter.convertToVector
        // If the velocity converts to null, a new vector derived from the initial value's vector
        // is used as the starting velocity.
        val velocityVector = convertToVector.invoke(velocity) as MotionVector?
        val initialVelocity = velocityVector ?: (convertToVector.invoke(initial) as MotionVector).newVector()
        val animation = TargetMotion(animationSpec, typeConverter, initial, target, initialVelocity)
        var result = wrapWithTF(
            MotionState(typeConverter, initial, initialVelocity, 56),
            animation,
            Long.MIN_VALUE,
            FrameCallbackLambda(1, block),
            continuation
        )
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        // Any result that is not COROUTINE_SUSPENDED is turned into Unit, so callers see only
        // those two values.
        if (result !== suspended) {
            result = unit
        }
        if (result === suspended) {
            return result
        }
        return unit
    }

    /**
     * Works as a suspend state machine: label 0 is the first entry, 1 is the wait for the first
     * frame, and 2 is each later frame. Locals are saved into the frame before every suspension
     * and restored from it on resume.
     */
    @JvmStatic
    fun wrapWithTF(
        state: MotionState,
        animation: MotionSource,
        startTimeNanos: Long,
        block: SingleArgFunction,
        continuation: TaskContinuation
    ): Any? {
        // Reuse the caller's frame when resuming, otherwise start a new one.
        val frame: AnimateContinuation
        // The sign bit of label marks a resumption. Subtracting Int.MIN_VALUE clears it and leaves
        // the real label.
        if (continuation is AnimateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AnimateContinuation(continuation)
        }
        val pending = frame.result
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = frame.label
        val scopeRef: ValueRef
        var currentState: MotionState
        var currentAnimation: MotionSource
        var currentBlock: SingleArgFunction
        var initialValue: Any? = null
        var initialVelocity: MotionVector? = null
        if (label != 0) {
            // Any label other than 1 or 2 means the frame was resumed without a started call.
            if (label != 1 && label != 2) {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scopeRef = frame.scopeRef
            currentBlock = frame.block as SingleArgFunction
            currentAnimation = frame.animation
            currentState = frame.state
        } else {
            // The value and velocity at play time 0 are needed only on first entry, so the resumed
            // path leaves them null.
            Helpers.throwOnFailure(pending)
            initialValue = animation.valueAt(0L)
            initialVelocity = animation.velocityVectorAt(0L)
            scopeRef = ValueRef()
            currentState = state
            currentAnimation = animation
            currentBlock = block
        }
        try {
            if (label != 0) {
                Helpers.throwOnFailure(pending)
            } else if (startTimeNanos == Long.MIN_VALUE) {
                val durationScale = getScale(frame.context)
                val onFrame = FirstFrameLambda(scopeRef, initialValue, animation, initialVelocity, state, durationScale, block)
                frame.state = state
                frame.animation = animation
                frame.block = block
                frame.scopeRef = scopeRef
                frame.label = 1
                // Infinite animations wait through InfiniteFrames and finite ones through the
                // context's frame clock. Either way the frame is saved with label 1, so a resume
                // goes on into the loop.
                val outcome = if (animation.isInfinite()) {
                    InfiniteFrames.withInfiniteFrames(onFrame, frame)
                } else {
                    FrameClocks.clockOf(frame.context).withFrameNanos(frame, FrameLambda(17, onFrame))
                }
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                // With a known start time the scope is built now, and one frame at startTimeNanos
                // is applied before the loop starts.
                val scope = MotionScope(
                    initialValue,
                    animation.typeConverter(),
                    initialVelocity,
                    startTimeNanos,
                    animation.targetValue(),
                    startTimeNanos,
                    CancelLambda(0, state)
                )
                val durationScale = getScale(frame.context)
                doAnimationFrame(scope, startTimeNanos, durationScale, animation, state, block)
                scopeRef.element = scope
            }
            // The loop reads the scope from scopeRef, so a scope must be stored there by the time
            // the loop is reached. It repeats until runningState is false, which doAnimationFrame
            // sets once the animation reports it is finished.
            while (true) {
                val scope = scopeRef.element as MotionScope
                if (!(scope.runningState.value as Boolean)) {
                    break
                }
                val durationScale = getScale(frame.context)
                val onFrame = NextFrameLambda(scopeRef, durationScale, currentAnimation, currentState, currentBlock)
                frame.state = currentState
                frame.animation = currentAnimation
                frame.block = currentBlock
                frame.scopeRef = scopeRef
                frame.label = 2
                val outcome = if (currentAnimation.isInfinite()) {
                    InfiniteFrames.withInfiniteFrames(onFrame, frame)
                } else {
                    FrameClocks.clockOf(frame.context).withFrameNanos(frame, FrameLambda(17, onFrame))
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            return UnitValue.INSTANCE
        } catch (e: CancellationException) {
            // On cancellation the scope stops running. The state is marked not running only if its
            // last frame time still equals the scope's, so a state updated since with another
            // frame time keeps its flag. The exception is then rethrown.
            val lastScope = scopeRef.element as MotionScope?
            if (lastScope != null) {
                lastScope.runningState.value = false
            }
            val stoppedScope = scopeRef.element as MotionScope?
            if (stoppedScope != null && stoppedScope.lastFrameTimeNanos == currentState.lastFrameTimeNanos) {
                currentState.isRunning = false
            }
            throw e
        }
    }

    /**
     * Starts a decay from the state's current value and velocity. With sequential it continues
     * from the state's last frame time; otherwise Long.MIN_VALUE makes wrapWithTF wait for the
     * next frame.
     */
    @JvmStatic
    fun snapWithValue(
        state: MotionState,
        decaySpec: DecaySpec,
        sequential: Boolean,
        block: SingleArgFunction,
        continuation: TaskContinuation
    ): Any? {
        val value = state.valueState.value
        val velocityVector = state.velocityVector
        val typeConverter = state.typeConverter
        val result = wrapWithTF(
            state,
            DecayMotion(decaySpec, typeConverter, value, velocityVector),
            if (sequential) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block,
            continuation
        )
        if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }

    /**
     * Works like snapWithValue but moves toward target with a TargetMotion built from the state's
     * value and velocity.
     */
    @JvmStatic
    fun animateToTarget(
        state: MotionState,
        target: Any?,
        animationSpec: MotionSpec,
        sequential: Boolean,
        block: SingleArgFunction,
        continuation: TaskContinuation
    ): Any? {
        val value = state.valueState.value
        val typeConverter = state.typeConverter
        val velocityVector = state.velocityVector
        val result = wrapWithTF(
            state,
            TargetMotion(animationSpec, typeConverter, value, target, velocityVector),
            if (sequential) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block,
            continuation
        )
        if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }

    /**
     * Fills in default arguments from mask: bit 2 substitutes a default spring, bit 4 forces
     * sequential to false, and bit 8 substitutes a DefaultBlockLambda. Otherwise animationSpec and
     * block must be non-null, or !! throws. For example, mask 10 uses the default spring and the
     * default block but keeps the given sequential.
     */
    @JvmStatic
    fun params(
        state: MotionState,
        target: Any?,
        animationSpec: MotionSpec?,
        sequential: Boolean,
        block: SingleArgFunction?,
        continuation: TaskContinuation,
        mask: Int
    ): Any? {
        return animateToTarget(
            state,
            target,
            if ((mask and 2) != 0) SpringSpecs.spring(0.0f, 0.0f, null, 7) else animationSpec!!,
            if ((mask and 4) != 0) false else sequential,
            if ((mask and 8) != 0) DefaultBlockLambda(20) else block!!,
            continuation
        )
    }

    /**
     * Returns quietly for any non-null value and raises through ProvisionErrors for null.
     */
    @JvmStatic
    fun checkProvidesNotNull(value: Any?) {
        if (value != null) return
        ProvisionErrors.raise("Cannot return null from a non- @Provides method")
    }

    /**
     * Checks run in order and the first failing one raises. Offset must be non-negative, and
     * length and declared length must each be -1 or non-negative. A length of -1 is then rejected,
     * with the offset message when the offset is also non-zero. Only a non-negative offset with a
     * known non-negative length passes every check.
     */
    @JvmStatic
    fun validateDescriptor(assetFileDescriptor: AssetFileDescriptor) {
        if (assetFileDescriptor.getStartOffset() < 0) {
            ArgumentErrors.raise("AssetFileDescriptor offset should be >= 0")
        } else if (assetFileDescriptor.getLength() != -1L && assetFileDescriptor.getLength() < 0) {
            ArgumentErrors.raise("AssetFileDescriptor should have valid length")
        } else if (assetFileDescriptor.getDeclaredLength() != -1L && assetFileDescriptor.getDeclaredLength() < 0) {
            ArgumentErrors.raise("AssetFileDescriptor should have valid declared length")
        } else if (assetFileDescriptor.getLength() == -1L &&
            assetFileDescriptor.getStartOffset() != 0L
        ) {
            Failures.failWith("AssetFileDescriptor offset should be 0 for unknown length")
        } else if (assetFileDescriptor.getLength() == -1L) {
            Failures.failWith("AssetFileDescriptor should have known length")
        }
    }

    /**
     * Play time is the frame time elapsed since the scope's start, divided by the duration scale.
     * A scale of 0 jumps straight to the animation's duration. For example, start 1_000_000 ns,
     * frame 5_000_000 ns and scale 2 give a play time of 2_000_000 ns.
     */
    @JvmStatic
    fun doAnimationFrame(
        scope: MotionScope,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: MotionSource,
        state: MotionState,
        block: SingleArgFunction
    ) {
        val playTimeNanos: Long
        if (durationScale == 0.0f) {
            playTimeNanos = animation.durationNanos()
        } else {
            playTimeNanos = ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
        }
        scope.lastFrameTimeNanos = frameTimeNanos
        val value = animation.valueAt(playTimeNanos)
        scope.valueState.value = value
        scope.velocityVector = animation.velocityVectorAt(playTimeNanos)
        // When the animation is finished, the finish time is set to this frame's time and the
        // scope stops running, which ends wrapWithTF's loop.
        if (animation.isFinishedAt(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.runningState.value = false
        }
        // The state is updated before block runs, so block sees a state that already matches the
        // scope.
        updateState(scope, state)
        block.invoke(scope)
    }

    /**
     * Builds C-style escapes: the double and single quotes, the backslash and the control bytes 7
     * to 13 get short escapes. Printable ASCII from 32 to 126 is copied as is.
     */
    @JvmStatic
    fun escapeBytes(bytes: ByteSequence): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b = bytes.byteAt(i).toInt()
            when (b) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    // Other bytes become a three-digit octal escape.
                    builder.append('\\')
                    // The shifts and masks keep only the low eight bits, so a sign-extended -1
                    // still becomes \377 and 0 becomes \000.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun summarize(record: DetailedRecord): RecordSummary {
        return RecordSummary(record.primary, record.secondary)
    }

    /**
     * Uses the DurationScale element of the coroutine context, or 1 when there is none. A negative
     * factor raises, while 0 is allowed and makes doAnimationFrame jump to the end.
     */
    @JvmStatic
    fun getScale(context: CoroutineContextMap): Float {
        val scaleProvider =
            context.get(MotionKeys.durationScaleKey) as DurationScale?
        val scale: Float = if (scaleProvider != null) scaleProvider.scaleFactor() else 1.0f
        if (scale >= 0.0f) {
            return scale
        }
        RequireErrors.raise("negative scale factor")
        return scale
    }

    @JvmStatic
    fun createBuffer(): ObjectBuffer {
        return ObjectBuffer(8)
    }

    /**
     * Reads the asset as UTF-8 text. The parcel descriptor is closed on success and on failure,
     * and the asset descriptor is closed in finally.
     */
    @JvmStatic
    fun readDescriptorText(assetFileDescriptor: AssetFileDescriptor, allowTruncation: Boolean): String {
        var length: Int
        var truncated = false
        val buffer: ByteArray
        try {
            validateDescriptor(assetFileDescriptor)
            // Length is converted to Int before the cap check. A length above the cap is replaced,
            // so a wrapped conversion of a very large length is not used to size the buffer.
            length = assetFileDescriptor.getLength().toInt()

            // Lets cap our memory limits on how much we want to read.
            if (assetFileDescriptor.getLength() > 20971520) {
                // Without allowTruncation an oversized asset fails with AssetTooLargeException.
                // With it, only the first 20971520 bytes are read and the text is trimmed
                // afterwards.
                if (!allowTruncation) {
                    throw AssetTooLargeException("AssetFileDescriptor.getLength() should be <= 20971520")
                }
                length = 20971520
                truncated = true
            }
            buffer = ByteArray(length)

            // read until we have buffer full or no more bytes.
            val parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor()
            try {
                val descriptorInputStream: InputStream = FileInputStream(parcelFileDescriptor.getFileDescriptor())
                var offset = 0
                while (offset < buffer.size) {
                    val read = descriptorInputStream.read(buffer, offset, buffer.size - offset)
                    if (read < 0) {
                        break
                    }
                    offset += read
                }
                // If the stream ends before the buffer is full, the short read becomes an
                // IOException instead of partial text.
                if (offset != buffer.size) {
                    throw IOException(
                        "Couldn't read " + buffer.size +
                                " bytes from the AssetFileDescriptor"
                    )
                }
            } catch (e: Throwable) {
                // On any failure the parcel descriptor is closed before rethrowing. An error while
                // closing is added as suppressed, so the original error is the one thrown.
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                }
                throw e
            }
            parcelFileDescriptor.close()
        } finally {
            assetFileDescriptor.close()
        }
        var bytesToDecode = length
        if (truncated) {
            // UTF-8 continuation bytes have the form 10xxxxxx, so this walk backs up to the lead
            // byte of the last character. For example, a buffer ending 0xE2 0x82 drops 0x82 here
            // and 0xE2 in the step after the loop.
            while (bytesToDecode > 0) {
                if ((buffer[bytesToDecode - 1].toInt() and 0b11000000) ==
                    0b10000000
                ) {
                    bytesToDecode--
                } else {
                    break
                }
            }

            // Drop the last character as well, since it may be cut off.
            bytesToDecode--
        }
        return String(buffer, 0, bytesToDecode, StandardCharsets.UTF_8)
    }

    /**
     * Copies the scope's latest frame into the state. The velocity is copied element by element
     * into the state's existing vector, using that vector's size, instead of replacing it.
     */
    @JvmStatic
    fun updateState(scope: MotionScope, state: MotionState) {
        val value = scope.valueState.value
        state.valueState.value = value
        val target = state.velocityVector
        val source = scope.velocityVector
        val size = target.size()
        for (i in 0 until size) {
            target.set(i, source.get(i))
        }
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.isRunning = scope.runningState.value as Boolean
    }

    /**
     * Parses the part of the Cronet version before the first dot. A major version below 59 gives 3
     * and anything higher gives 49; a part that is not a number throws NumberFormatException.
     */
    @JvmStatic
    fun cronetLevel(): Int {
        if (Integer.parseInt(ApiVersion.getCronetVersion().split(".")[0]) < 59) {
            return 3
        }
        return 49
    }

    /**
     * Returns null for an empty collection, which looks the same as a collection whose first
     * element is null.
     */
    @JvmStatic
    fun firstElement(collection: AbstractCollection<*>): Any? {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return null
    }

    /**
     * Only 100, 102, 104 and 105 pass, the same four values priorityName maps to names.
     */
    @JvmStatic
    fun checkPriority(priority: Int) {
        var valid = true
        if (priority != 100 && priority != 102 && priority != 104) {
            if (priority != 105) {
                valid = false
            }
        }
        ArgumentChecks.check(valid, "priority %d must be a Priority.PRIORITY_* constant", priority)
    }

    /**
     * Any other value raises through ArgumentErrors; null is returned only if that call returns.
     */
    @JvmStatic
    fun priorityName(priority: Int): String? {
        when (priority) {
            100 -> return "HIGH_ACCURACY"
            102 -> return "BALANCED_POWER_ACCURACY"
            104 -> return "LOW_POWER"
            105 -> return "PASSIVE"
            else -> {
                ArgumentErrors.raiseInvalid()
                return null
            }
        }
    }

    /**
     * The record is built and the logger looked up on the calling thread. Both are then handed to
     * the executor, so the write happens wherever the executor runs LogTask.
     */
    @JvmStatic
    fun logAsync(
        level: Level,
        executor: Executor,
        thrown: Exception?,
        message: String,
        vararg args: Any?
    ) {
        val record = LogMessage(level, thrown, message, args, 15, false)
        val logMarker = LogFlags.marker
        val logger = Loggers.current()
        val ref = ValueRef()
        executor.execute(LogTask(7, ref, logger, record))
    }
}

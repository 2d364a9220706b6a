/*
 * Reacts to flow values in one of several ways, chosen by an integer kind fixed at construction.
 * Each emitted value is cast to the kind's expected type and handled using the source and owner
 * objects. Those objects hold the shared state between emissions: focus lists, a press counter, a
 * start flag, or a view model. Some kinds forward to a downstream collector, others update UI or
 * animation state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * The meaning of source and owner depends on kind. For example, kind 0 treats source as the
 * downstream collector and owner as repository state.
 */
class CollectorHandler(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val owner: Any?) : FlowCollector<Any?> {
    /**
     * Builds kind 5, where the downstream collector is the source and the start flag is the owner.
     */
    constructor(startFlag: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(5, downstream, startFlag)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flowCollector = source as FlowCollector<Any?>
                val update = value as KeyedPayload
                val payload = update.payload
                var emitted: Any? = null
                // A payload passes on only when its key equals the current account id and the
                // payload is valid. Anything else is dropped without emitting.
                if (update.key == (owner as SettingsRepositoryState).repository.getAccountId() && payload.isValid()) {
                    emitted = payload
                }
                if (emitted != null) {
                    flowCollector.emit(emitted)
                }
            }
            1 -> {
                val update = value as PhotoUpdate
                val viewModel = owner as ContactInfoViewModel
                val valueHolder = source as ValueHolder
                val previous = valueHolder.value
                // A change from a previously known contact to a different one clears the touched
                // flag, so visibility is recomputed from scratch.
                if (previous != null && !previous.equals(update.contactId)) {
                    viewModel.photoTouched = false
                }
                valueHolder.value = update.contactId
                val mutableStateFlow = viewModel.state
                try {
                    var photoVisible = false
                    // Until the user has touched the photo, it is visible when any photo source
                    // exists. After a touch, the current visibility is kept.
                    if (!viewModel.photoTouched) {
                        if (update.photo != null || viewModel.services().profile().hasPhoto() || viewModel.services().account.user().hasAvatar()) {
                            photoVisible = true
                        }
                    } else {
                        photoVisible = (mutableStateFlow.value as ContactInfoViewState).isPhotoVisible
                    }
                    // Retries the compare-and-set until no concurrent update lands between the
                    // read and the write.
                    while (true) {
                        val current = mutableStateFlow.value
                        if (mutableStateFlow.compareAndSet(current, ContactInfoViewState.copyWith(current as ContactInfoViewState, false, update.photo, update.photoUri, photoVisible, false, false, false, false, false, false, false, false, null, false, 32739))) {
                            break
                        }
                    }
                } catch (e2: Exception) {
                    // Any failure while building the state is reported and printed. The state flow
                    // is then left unchanged.
                    ErrorReporter2.recordUnexpectedWithDefaults("ContactInfoViewModel.updatePhoto", "load_photo_failed", e2, null, 24)
                    val message = e2.message
                    print(message)
                }
            }
            2 -> {
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val list = source as ArrayList<Any?>
                // Each focus is stored, and an unfocus removes its matching focus, so nested or
                // overlapping focus is counted correctly.
                if (interaction is FocusInteraction.Focus) {
                    list.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    list.remove(interaction.focus)
                }
                @Suppress("UNCHECKED_CAST")
                (owner as MutableState<Boolean>).value = !list.isEmpty()
            }
            3 -> {
                val interaction = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val list = source as ArrayList<Any?>
                if (interaction is FocusInteraction.Focus) {
                    list.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    list.remove(interaction.focus)
                }
                val hasFocus = !list.isEmpty()
                val sizeAnimationNode = owner as SizeAnimationNode
                // Animations restart only when focus presence actually flips. Repeated focus
                // events while already focused do nothing.
                if (hasFocus != sizeAnimationNode.animating) {
                    sizeAnimationNode.animating = hasFocus
                    sizeAnimationNode.startAnimations()
                }
            }
            4 -> {
                val offset = value as OffsetFormatter
                val packed = offset.packedValue
                val animatable = source as Animatable<Any?, AnimationVector>
                // The offset animates only when neither value equals the fixed constant after
                // masking, and their low 32 bits, read as floats, differ. All other cases,
                // including a change only in the upper half, snap.
                if (((animatable.value as OffsetFormatter).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.value as OffsetFormatter).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())) {
                    (owner as CoroutineScope).launch(block = SuspendTask2(animatable, packed, null, 4) as suspend CoroutineScope.() -> Unit)
                } else {
                    animatable.snapTo(offset)
                }
            }
            5 -> {
                emitFirst((value as Number).toInt())
            }
            6 -> {
                val interaction = value as Interaction
                val collectorState = source as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    // Counts outstanding presses. A release and a cancel both close one press, so
                    // Press, Press, Release leaves 1 and still reads as pressed.
                    collectorState.element++
                } else if (interaction is PressInteraction.Release) {
                    collectorState.element--
                } else if (interaction is PressInteraction.Cancel) {
                    collectorState.element--
                }
                val pressed = collectorState.element > 0
                val node = owner as PressIndicationNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    // The node is invalidated only when the pressed flag changes, not on every
                    // interaction.
                    ObjectsUtil.invalidateNode(node)
                }
            }
            else -> {
                // Passes the new constraints state to the listener together with the work spec
                // held as owner.
                val constraintsState = value as ConstraintsState
                (source as ConstraintsListener).onConstraintsChanged(owner as WorkSpec, constraintsState)
            }
        }
    }

    /**
     * Sends START downstream at most once: on the first positive value. Zero, negative values and
     * later positive values are ignored.
     */
    suspend fun emitFirst(value: Int) {
        if (value > 0) {
            val startFlag = owner as Ref.BooleanRef
            if (!startFlag.element) {
                startFlag.element = true
                (source as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}

/*
 * Turns parsed JSON into plain Kotlin values, draws a contact-info editor and a hosted-CV screen
 * with Jetpack Compose, releases a shared wake lock for marked intents, and defines a cipher class
 * whose constructor checks FIPS mode and builds two ChaChaCore instances. For contact info,
 * contactInfoScreen reads the view model's state and field values, remembers one callback object
 * per action, and passes them all to contactInfoContent, which lays out a bottom-sheet scaffold.
 * hostedCvScreen picks a body from the selected tab, and hostedCvUploadContent emits the upload
 * form's layout nodes by hand. Every composable here follows the same sequence: start a restart
 * group, pack per-argument change bits into Int words, run the body or skip to the group end, then
 * close the group and register a lambda that reruns the function. The companion's wakeLock and
 * wakefulLock are shared state, and the lock must be held whenever the wake lock is checked or
 * released.
 */
package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberStandardBottomSheetState

import androidx.compose.runtime.SnapshotStateKt

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import androidx.compose.ui.Modifier

import androidx.compose.ui.res.ColorResources_androidKt

import androidx.compose.runtime.internal.ComposableLambdaKt

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.layout.SizeElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material3.TextKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import kotlin.reflect.KFunction
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import androidx.compose.ui.platform.AndroidViewConfiguration
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.Xml
import android.view.ViewConfiguration
import android.widget.EdgeEffect
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import org.xmlpull.v1.XmlPullParserException
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.R
import kotlin.ByteArray
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import androidx.collection.SparseArrayCompat
import androidx.compose.ui.node.IntStack
import androidx.compose.ui.node.LayoutModifierNodeCoordinator
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.asLayoutModifierNode
import androidx.compose.ui.node.autoInvalidateNodeIncludingDelegates
import androidx.collection.IntList
import androidx.collection.MutableIntList
import androidx.collection.emptyIntList
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.findIndexByKey
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Implements CipherPrimitive from raw key bytes plus a variant number that only createCipher
 * reads. The companion below holds static helpers that the cipher itself never calls.
 */
class ChaChaCipher(bs: ByteArray, val variant: Int) : CipherPrimitive {

    /**
     * Static members shared across all instances: JSON conversion, the Compose screen functions
     * and the wake-lock state.
     */
    companion object {
        /**
         * The lock that completeWakefulIntent releases. Null means there is nothing to release. In
         * the shown code it is read and released only while wakefulLock is held.
         */
        var wakeLock: ManagedWakeLock? = null

        /**
         * Monitor object that serializes every access to wakeLock in completeWakefulIntent.
         */
        val wakefulLock = Any()

        /**
         * Recursively maps a JsonElement to a String, Boolean, Int, Long, Double, Map, List or
         * null. Null values inside arrays and objects are dropped, so the nested results never
         * hold nulls.
         */
        fun jsonToObject(element: JsonElement): Any? {
            // In kotlinx.serialization JsonNull is itself a JsonPrimitive, so this test must come
            // before the primitive branch; otherwise a null would be returned as its content text.
            val isNull = element is JsonNull
            var longValue: Long? = null
            if (isNull) {
                return null
            }
            // Primitives are tried from the most specific type to the least: quoted string,
            // boolean, Int, Long, Double, and finally the raw content text.
            if (element is JsonPrimitive) {
                val primitive = element
                // Quoted values stay strings even when they look numeric. For example, "42" in
                // quotes returns the String 42, not an Int.
                if (primitive.isString) {
                    return primitive.content
                }
                // Only unquoted true or false reach here, because quoted text has already returned
                // above.
                if (primitive.booleanOrNull != null) {
                    val booleanValue = primitive.booleanOrNull
                    return booleanValue
                }
                // Numbers that fit in an Int come back as Int, so 42 yields Int 42 rather than
                // Long or Double.
                if (primitive.intOrNull != null) {
                    val intValue = primitive.intOrNull
                    return intValue
                }
                // A whole number too large for an Int, such as 3000000000, fails intOrNull but
                // parses here as a Long. Content like 1.5 throws NumberFormatException, which is
                // swallowed so the value falls through to the Double check.
                var parsedLong: Long? = null
                try {
                    parsedLong = primitive.long
                } catch (e: NumberFormatException) {
                }
                if (parsedLong != null) {
                    // The content is parsed a second time into longValue. This is the value
                    // actually returned, and it equals parsedLong because the content is the same.
                    try {
                        longValue = primitive.long
                    } catch (e: NumberFormatException) {
                    }
                    return longValue
                }
                // Decimal and exponent forms end here. For example, 1.5 gives 1.5 and 1e3 gives
                // 1000.0.
                if (primitive.content.toDoubleOrNull() != null) {
                    val doubleValue = primitive.content.toDoubleOrNull()
                    return doubleValue
                }
                // Any unquoted literal that is neither boolean nor numeric is returned as its raw
                // text.
                return primitive.content
            }
            // Objects recurse through jsonObjectToMap, which calls back into this function for
            // each value.
            if (element is JsonObject) {
                return jsonObjectToMap(element)
            }
            if (element is JsonArray) {
                // Null elements are skipped rather than kept, so [1,null,2] becomes [1, 2] and
                // later elements shift down one index.
                val list = ArrayList<Any>()
                for (item in element) {
                    val value = jsonToObject(item)
                    if (value != null) {
                        list.add(value)
                    }
                }
                return list
            }
            // Reached only for a JsonElement subtype other than the four handled above.
            throw NoWhenBranchMatchedException()
        }

        /**
         * Converts each entry's value with jsonToObject and drops entries whose value converts to
         * null. For example, {"a":null,"b":1} becomes {b=1}. toMap keeps the entries in their
         * original order.
         */
        fun jsonObjectToMap(jsonObject: JsonObject): Map<*, *> {
            val list = ArrayList<Pair<String, Any>>()
            for (entry in jsonObject.entries) {
                val key = entry.key
                val value = jsonToObject(entry.value)
                val pair: Pair<String, Any>? = if (value == null) {
                    null
                } else {
                    Pair(key, value)
                }
                if (pair != null) {
                    list.add(pair)
                }
            }
            return list.toMap()
        }

        /**
         * Composable body of the contact-info screen. It packs a change status for every argument
         * into five Int words; if all of them report unchanged and no forced run is requested,
         * composition skips. Otherwise it builds a BottomSheetScaffold whose sheet and main
         * content are composable lambdas capturing the arguments. On every exit it registers a
         * restart that calls this function again with the same arguments.
         */
        fun contactInfoContent(
            state: ContactInfoViewState, name: String?, email: String?, mobile: String?, address: String?,
            dateOfBirth: String?, linkedIn: String?, customValue1: String?, customValue2: String?,
            customValue3: String?, customValue4: String?, customLabel1: String?, customLabel2: String?,
            customLabel3: String?, customLabel4: String?, updateName: (Any?) -> Unit, updateEmail: (Any?) -> Unit,
            updateMobile: (Any?) -> Unit, updateAddress: (Any?) -> Unit, updateDateOfBirth: (Any?) -> Unit, updateLinkedIn: (Any?) -> Unit,
            updateCustomValue1: (Any?) -> Unit, updateCustomValue2: (Any?) -> Unit, updateCustomValue3: (Any?) -> Unit,
            updateCustomValue4: (Any?) -> Unit, firstContextAction: (Any?, Any?) -> Unit, secondContextAction: (Any?, Any?) -> Unit,
            thirdContextAction: (Any?, Any?) -> Unit, fourthContextAction: (Any?, Any?) -> Unit, contextCallback: (Any?) -> Unit,
            onClose: () -> Unit, firstContextTask: () -> Unit, secondContextTask: () -> Unit, onTapDeleteContactInfo: () -> Unit,
            dismissDeleteDialog: () -> Unit, thirdContextTask: () -> Unit, fourthContextTask: () -> Unit,
            updateBottomSheetType: (Any?) -> Unit, updateAddressVisibility: (Any?) -> Unit,
            updateDateOfBirthVisibility: (Any?) -> Unit, updatePhotoVisible: (Any?) -> Unit, updateLinkedInVisibility: (Any?) -> Unit,
            composer: Composer, changed: Int, changed1: Int
        ) {
            val composerImpl = composer as ComposerImpl
            // The fixed key identifies this group in the slot table. The matching endRestartGroup
            // near the end must always be reached.
            composerImpl.startRestartGroup(1296334116)
            // Each argument gets a three-bit slot starting at bit 1, and bit 0 stays free for the
            // force flag. Within a slot, the lower choice (2, 16, 128, …) means unchanged and the
            // higher choice (4, 32, 256, …) means changed. For example, state changed with name
            // unchanged gives 4 or 16 = 20 in those two slots. Bits the caller already set in
            // changed are ORed in.
            val baseFlags = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or
                (if (composerImpl.changed(name)) 32 else 16) or (if (composerImpl.changed(email)) 256 else 128) or
                (if (composerImpl.changed(mobile)) 2048 else 1024)
            val addressChanged = composerImpl.changed(address)
            // bit13 through bit28 hold the "unchanged" values for slots five to ten. They are
            // reused below when filling changed1.
            val bit13 = 8192
            val flagsWithAddress = baseFlags or (if (addressChanged) 16384 else 8192)
            val dateOfBirthChanged = composerImpl.changed(dateOfBirth)
            val bit16 = 65536
            val flagsWithDateOfBirth = flagsWithAddress or (if (dateOfBirthChanged) 131072 else 65536)
            val linkedInChanged = composerImpl.changed(linkedIn)
            val bit19 = 524288
            val flagsWithLinkedIn = flagsWithDateOfBirth or (if (linkedInChanged) 1048576 else 524288)
            val customValue1Changed = composerImpl.changed(customValue1)
            val bit22 = 4194304
            val flagsWithCustomValue1 = flagsWithLinkedIn or (if (customValue1Changed) 8388608 else 4194304)
            val customValue2Changed = composerImpl.changed(customValue2)
            val bit25 = 33554432
            val flagsWithCustomValue2 = flagsWithCustomValue1 or (if (customValue2Changed) 67108864 else 33554432)
            val customValue3Changed = composerImpl.changed(customValue3)
            val bit28 = 268435456
            val stateFlags = flagsWithCustomValue2 or (if (customValue3Changed) 536870912 else 268435456)
            // Second word, covering customValue4 onward. It carries no caller bits, so every slot
            // is always computed here.
            val textFlags = (if (composerImpl.changed(customValue4)) 4 else 2) or
                (if (composerImpl.changed(customLabel1)) 32 else 16) or
                (if (composerImpl.changed(customLabel2)) 256 else 128) or
                (if (composerImpl.changed(customLabel3)) 2048 else 1024) or
                (if (composerImpl.changed(customLabel4)) 16384 else 8192) or
                (if (composerImpl.changedInstance(updateName)) 131072 else 65536) or
                (if (composerImpl.changedInstance(updateEmail)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(updateMobile)) 8388608 else 4194304) or
                (if (composerImpl.changedInstance(updateAddress)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(updateDateOfBirth)) 536870912 else 268435456)
            // Third word, built the same way for the remaining field updaters and the context
            // callbacks.
            val callbackFlags = (if (composerImpl.changedInstance(updateLinkedIn)) 4 else 2) or
                (if (composerImpl.changedInstance(updateCustomValue1)) 32 else 16) or
                (if (composerImpl.changedInstance(updateCustomValue2)) 256 else 128) or
                (if (composerImpl.changedInstance(updateCustomValue3)) 2048 else 1024) or
                (if (composerImpl.changedInstance(updateCustomValue4)) 16384 else 8192) or
                (if (composerImpl.changedInstance(firstContextAction)) 131072 else 65536) or
                (if (composerImpl.changedInstance(secondContextAction)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(thirdContextAction)) 8388608 else 4194304) or
                (if (composerImpl.changedInstance(fourthContextAction)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(contextCallback)) 536870912 else 268435456)
            var actionFlagsPartial: Int
            // Unlike the words above, changed1 comes from the caller. A slot is computed only when
            // the caller left all its bits zero, so caller-supplied status wins. For example, if
            // contactInfoScreen passes 4 in onClose's slot, changedInstance(onClose) is never
            // called.
            if ((changed1 and 6) == 0) {
                actionFlagsPartial = changed1 or (if (composerImpl.changedInstance(onClose)) 4 else 2)
            } else {
                actionFlagsPartial = changed1
            }
            if ((changed1 and 0x30) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(firstContextTask)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(secondContextTask)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(onTapDeleteContactInfo)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(dismissDeleteDialog)) 16384 else bit13)
            }
            if ((changed1 and 0x30000) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(thirdContextTask)) 131072 else bit16)
            }
            if ((changed1 and 0x180000) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(fourthContextTask)) 1048576 else bit19)
            }
            if ((changed1 and 0xc00000) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(updateBottomSheetType)) 8388608 else bit22)
            }
            if ((changed1 and 0x6000000) == 0) {
                actionFlagsPartial = actionFlagsPartial or (if (composerImpl.changedInstance(updateAddressVisibility)) 67108864 else bit25)
            }
            // Last slot of the caller-driven word. It uses the same rule: compute only when bits
            // 28-29 are empty.
            val actionFlags = if ((changed1 and 0x30000000) == 0) {
                actionFlagsPartial or (if (composerImpl.changedInstance(updateDateOfBirthVisibility)) 536870912 else bit28)
            } else {
                actionFlagsPartial
            }
            // Fifth word with just two slots, so its unchanged pattern is 2 or 16 = 18.
            val sheetFlags = (if (composerImpl.changedInstance(updatePhotoVisible)) 4 else 2) or
                (if (composerImpl.changedInstance(updateLinkedInVisibility)) 32 else 16)
            // Used as the "changed" result for state in collectorChanged when the state slot alone
            // already decides it.
            val alwaysTrue = true
            // The mask 0x12492493 keeps bit 0 plus the "unchanged" bit of each of ten slots, and
            // 306783378 (0x12492492) is every unchanged bit set. The body therefore runs when any
            // slot differs from that pattern. For the fifth word, both updaters unchanged gives 18
            // and 18 and 0x13 = 18, so it does not force a run; updatePhotoVisible changed gives
            // 20, and 20 and 0x13 = 16 ≠ 18, so the body runs. Bit 0 of stateFlags forces
            // execution.
            if (composerImpl.shouldExecute((stateFlags and 0x12492493) != 306783378 || (textFlags and 0x12492493) != 306783378 ||
                        (callbackFlags and 0x12492493) != 306783378 || (actionFlags and 0x12492493) != 306783378 ||
                        (sheetFlags and 0x13) != 18, stateFlags and 1)
            ) {
                // Reading composition locals inside the group makes this function recompose when
                // the context, density, keyboard controller or window info change.
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val density = composerImpl.consume(LocalDensity) as Density
                // The tablet result is passed to the main form content only.
                val wideScreen = AppContextUtils.isTablet(context)
                val hiddenValue = SheetValue.Hidden
                // The sheet starts hidden. The third argument is false, so the hidden state stays
                // allowed and the effect below can hide the sheet again.
                var sheetState = rememberStandardBottomSheetState(hiddenValue, null, false, composerImpl, 390, 2)
                if ((2 and 1) != 0) {
                    sheetState = rememberStandardBottomSheetState(null, null, false, composerImpl, 0, 7)
                }
                // The snackbar host state is created once at this slot position and returned
                // unchanged on later recompositions.
                var snackbarSlot = composerImpl.rememberedValue()
                val composerCompanion = Composer.Companion
                if (snackbarSlot === composerCompanion.empty) {
                    snackbarSlot = SnackbarHostState()
                    composerImpl.updateRememberedValue(snackbarSlot)
                }
                val snackbarState = snackbarSlot as SnackbarHostState
                // The scaffold state wraps the sheet and snackbar states. It is rebuilt only when
                // either of them is a different object from the last composition.
                val scaffoldChanged = composerImpl.changed(sheetState) or composerImpl.changed(snackbarState)
                var scaffoldSlot = composerImpl.rememberedValue()
                if (scaffoldChanged || scaffoldSlot === composerCompanion.empty) {
                    scaffoldSlot = BottomSheetScaffoldState(sheetState, snackbarState)
                    composerImpl.updateRememberedValue(scaffoldSlot)
                }
                val scaffoldState = scaffoldSlot as BottomSheetScaffoldState
                // Nullable, because no keyboard controller may be provided. Users of this value
                // call hide through a safe call.
                val keyboard = composerImpl.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
                val activity: MainActivity?
                if (context is MainActivity) {
                    activity = context
                } else {
                    activity = null
                }
                val inset = if (activity != null) activity.fixedDrawerWidth() else 0
                // The packed container size keeps the width in its upper 32 bits, so shifting
                // right by 32 gives the window width in pixels. The drawer inset is then
                // subtracted.
                val availableWidth = (composerImpl.consume(LocalWindowInfo) as WindowInfo)
                    .containerSize.shr(32).toInt() - inset
                val maxScreenWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, composerImpl, 0)
                val paddingM = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0)
                val insetPadding = InsetUtils.horizontalPadding(composerImpl)
                // Centres the content at the maximum screen width. For example, a 1200 px window
                // at density 2 is 600 dp; with a 480 dp maximum the extra is 120 dp, so each side
                // gets 60 dp. The padding never drops below padding_m plus the inset padding.
                val extraWidth = density.toDp(availableWidth) - maxScreenWidth
                val horizontalPadding = Math.max(extraWidth / 2.0f, paddingM + insetPadding)
                // The current sheet type is the LaunchedEffect key, so every change of type
                // restarts the effect.
                val events = state.bottomSheetType
                // The effect lambda is rebuilt when state or scaffoldState changes identity, so it
                // never holds stale objects. A state slot of exactly 4 means the caller marked
                // state as changed.
                val collectorChanged = (if ((stateFlags and 0xe) != 4 && !composerImpl.changedInstance(state)) false else alwaysTrue) or
                    composerImpl.changed(scaffoldState)
                var collectorSlot = composerImpl.rememberedValue()
                // Rebuilding the lambda alone does not relaunch the effect. Only a change of the
                // key passed to LaunchedEffect does that.
                if (collectorChanged || collectorSlot === composerCompanion.empty) {
                    // The sheet follows the state's sheet type: open while one is set, hidden otherwise.
                    val sheetEffect: suspend (CoroutineScope) -> Unit = {
                        if (state.bottomSheetType != null) scaffoldState.bottomSheetState.expand() else scaffoldState.bottomSheetState.hide()
                    }
                    collectorSlot = sheetEffect
                    composerImpl.updateRememberedValue(collectorSlot)
                }
                // When the key changes, Compose cancels the running expand or hide and starts the
                // remembered lambda again. The sheet therefore ends in the position matching the
                // latest sheet type.
                EffectsKt.LaunchedEffect(events, collectorSlot as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, composerImpl, 0)
                val primaryColor = ColorResources_androidKt.colorResource(R.color.colorPrimary, composerImpl, 0)
                // Only the two top corners take the button corner radius. The bottom corners are
                // square because the sheet sits at the screen's bottom edge.
                val shape = RoundedCornerShapeKt.RoundedCornerShape(
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0),
                    0.0f, 0.0f
                )
                val backgroundColor = ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0)
                val modifier: Modifier = SizeModifiersKt.fillSize // Modifier.then(x) on the empty Modifier is x
                // The first lambda is the sheet content and the second is the screen body. Each is
                // remembered under a fixed key and captures the arguments, so a new argument value
                // updates the captured lambda instead of rebuilding the scaffold. The trailing
                // 3126 is the scaffold's own change word.
                BottomSheetScaffold(
                    ComposableLambdaKt.rememberComposableLambda(-913877005, true, ContactSheetContent(
                            state, updateBottomSheetType, updateAddressVisibility, updateDateOfBirthVisibility,
                            updatePhotoVisible, updateLinkedInVisibility, firstContextAction, secondContextAction,
                            thirdContextAction, fourthContextAction, contextCallback, customValue1, customValue2,
                            customValue3, customValue4
                        ), composerImpl), modifier, scaffoldState, 0.0f, 0.0f, shape, primaryColor, 0L, 0.0f, null, false, null,
                    backgroundColor, 0L,
                    ComposableLambdaKt.rememberComposableLambda(832618953, true, ContactFormContent(
                            wideScreen, horizontalPadding, state, dismissDeleteDialog, thirdContextTask, keyboard,
                            onClose, firstContextTask, name, email, mobile, updateName, updateEmail, updateMobile,
                            address, dateOfBirth, linkedIn, updateAddress, updateDateOfBirth, updateLinkedIn,
                            customLabel1, customLabel2, customLabel3, customLabel4, customValue1, customValue2,
                            customValue3, customValue4, updateCustomValue1, updateCustomValue2, updateCustomValue3,
                            updateCustomValue4, updateBottomSheetType, fourthContextTask, onTapDeleteContactInfo,
                            secondContextTask
                        ), composerImpl), composerImpl, 3126
                )
            } else {
                // Every slot is unchanged and no run was forced, so the previous output is kept as
                // it is.
                composerImpl.skipToGroupEnd()
            }
            // When the group can restart, the restarter calls this function again with the same
            // arguments and the original changed words, bit 0 set to force it.
            val scope = composerImpl.endRestartGroup()
            // A null scope means nothing read in this group can invalidate it, so no restart
            // lambda is needed.
            if (scope != null) {
                // ORing 1 into changed sets the force bit, so a restart always runs the body even
                // if every argument compares equal. changed1 is passed through unchanged.
                scope.updateScope { c, _ -> contactInfoContent(
                    state, name, email, mobile, address, dateOfBirth, linkedIn, customValue1, customValue2,
                    customValue3, customValue4, customLabel1, customLabel2, customLabel3, customLabel4, updateName,
                    updateEmail, updateMobile, updateAddress, updateDateOfBirth, updateLinkedIn, updateCustomValue1,
                    updateCustomValue2, updateCustomValue3, updateCustomValue4, firstContextAction,
                    secondContextAction, thirdContextAction, fourthContextAction, contextCallback, onClose,
                    firstContextTask, secondContextTask, onTapDeleteContactInfo, dismissDeleteDialog,
                    thirdContextTask, fourthContextTask, updateBottomSheetType, updateAddressVisibility,
                    updateDateOfBirthVisibility, updatePhotoVisible, updateLinkedInVisibility, c as Composer, changed or 1, changed1
                ) }
            }
        }

        /**
         * Wires ContactInfoViewModel to contactInfoContent. It collects the UI state, reports each
         * state to onUiStateChange, and shows nothing beyond the effects while the state says it
         * is loading. Otherwise it remembers stable callback objects bound to the view model and
         * context and passes them to contactInfoContent.
         */
        fun contactInfoScreen(viewModel: ContactInfoViewModel, onClose: () -> Unit, onUiStateChange: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1900872518)
            // Three slots: viewModel at bits 1-3, onClose at bits 4-6 and onUiStateChange at bits
            // 7-9.
            val dirty = changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
                (if (composerImpl.changedInstance(onClose)) 32 else 16) or
                (if (composerImpl.changedInstance(onUiStateChange)) 256 else 128)
            // The mask 0x93 keeps bit 0 and the three "unchanged" bits, and 146 = 2 + 16 + 128
            // means all three arguments are unchanged. For example, onClose changed gives 2 + 32 +
            // 128 = 162, and 162 and 0x93 = 130 ≠ 146, so the body runs.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                // Collects uiStateFlow into Compose state. A new emission invalidates this group
                // and triggers recomposition.
                val uiState = SnapshotStateKt.collectAsState(viewModel.uiStateFlow, null, composerImpl, 0, 1)
                // The onUiStateChange slot. A value of 256 means that callback was reported
                // changed.
                val callbackBits = dirty and 0x380
                // The side-effect lambda is rebuilt when the callback changes or when uiState is a
                // different State object.
                val effectChanged = (callbackBits == 256) or composerImpl.changed(uiState)
                var effectSlot = composerImpl.rememberedValue()
                val composerCompanion = Composer.Companion
                if (effectChanged || effectSlot === composerCompanion.empty) {
                    effectSlot = { onUiStateChange(uiState.value) }
                    composerImpl.updateRememberedValue(effectSlot)
                }
                // SideEffect runs after each successful composition, so the host sees every state
                // value this screen composes with.
                EffectsKt.SideEffect(effectSlot as () -> Unit, composerImpl, 0)
                val disposeChanged = if (callbackBits == 256) 1 else 0
                var disposeSlot = composerImpl.rememberedValue()
                // Rebuilt only when onUiStateChange's slot reads as changed.
                if (disposeChanged != 0 || disposeSlot === composerCompanion.empty) {
                    // When the screen leaves the composition, the host learns there is no state any more.
                    disposeSlot = { scope: DisposableEffectScope -> scope.onDispose { onUiStateChange(null) } }
                    composerImpl.updateRememberedValue(disposeSlot)
                }
                val disposeCallback = disposeSlot as (DisposableEffectScope) -> DisposableEffectResult
                // Keyed on Unit, so the effect is set up once when the screen enters composition.
                // Its dispose handler runs once when the screen leaves.
                EffectsKt.DisposableEffect(Unit, disposeCallback, composerImpl, 6)
                // While loading, only the two effects above are active. The group is closed early
                // and a restart is registered, so a later non-loading state recomposes into the
                // full content.
                if ((uiState.value as ContactInfoViewState).isLoading) {
                    val loadingScope = composerImpl.endRestartGroup()
                    if (loadingScope != null) {
                        loadingScope.updateScope { c, _ -> contactInfoScreen(viewModel, onClose, onUiStateChange, c as Composer, changed or 1) }
                        return
                    }
                    return
                }
                // Cast once and passed down. contactInfoContent reads the sheet type from it.
                val state = uiState.value as ContactInfoViewState
                // Plain field values come from the view model's state holders. Custom values 3 and
                // 4 and label 4 come from method calls instead.
                val name = viewModel.name.value as String?
                val email = viewModel.email.value as String?
                val mobile = viewModel.mobile.value as String?
                val address = viewModel.address.value as String?
                val dateOfBirth = viewModel.dateOfBirth.value as String?
                val linkedIn = viewModel.linkedIn.value as String?
                val customValue1 = viewModel.customValue1.value as String?
                val customValue2 = viewModel.customValue2.value as String?
                val customValue3 = viewModel.customValue3()
                val customValue4 = viewModel.customValue4()
                val customLabel1 = viewModel.customLabel1.value as String?
                val customLabel2 = viewModel.customLabel2.value as String?
                val customLabel3 = viewModel.customLabel3.value as String?
                val customLabel4 = viewModel.customLabel4()
                // The viewModel slot. A value of 4 means the caller marked the view model as
                // changed.
                val ownerBits = dirty and 0xe
                // Each updater is stored as a remembered method reference, so it keeps the same
                // identity until the view model changes. That lets changedInstance in
                // contactInfoContent report these callbacks as unchanged on ordinary
                // recompositions.
                val nameChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var nameSlot = composerImpl.rememberedValue()
                if (nameChanged != 0 || nameSlot === composerCompanion.empty) {
                    val reference = viewModel::updateName
                    composerImpl.updateRememberedValue(reference)
                    nameSlot = reference
                }
                val updateNameRef = nameSlot as KFunction<*>
                val emailChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var emailSlot = composerImpl.rememberedValue()
                if (emailChanged != 0 || emailSlot === composerCompanion.empty) {
                    val reference = viewModel::updateEmail
                    composerImpl.updateRememberedValue(reference)
                    emailSlot = reference
                }
                val updateEmailRef = emailSlot as KFunction<*>
                val mobileChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var mobileSlot = composerImpl.rememberedValue()
                if (mobileChanged != 0 || mobileSlot === composerCompanion.empty) {
                    val reference = viewModel::updateMobile
                    composerImpl.updateRememberedValue(reference)
                    mobileSlot = reference
                }
                val updateMobileRef = mobileSlot as KFunction<*>
                val addressChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var addressSlot = composerImpl.rememberedValue()
                if (addressChanged != 0 || addressSlot === composerCompanion.empty) {
                    val reference = viewModel::updateAddress
                    composerImpl.updateRememberedValue(reference)
                    addressSlot = reference
                }
                val updateAddressRef = addressSlot as KFunction<*>
                val dateOfBirthChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var dateOfBirthSlot = composerImpl.rememberedValue()
                if (dateOfBirthChanged != 0 || dateOfBirthSlot === composerCompanion.empty) {
                    val reference = viewModel::updateDateOfBirth
                    composerImpl.updateRememberedValue(reference)
                    dateOfBirthSlot = reference
                }
                val updateDateOfBirthRef = dateOfBirthSlot as KFunction<*>
                val linkedInChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var linkedInSlot = composerImpl.rememberedValue()
                if (linkedInChanged != 0 || linkedInSlot === composerCompanion.empty) {
                    val reference = viewModel::updateLinkedIn
                    composerImpl.updateRememberedValue(reference)
                    linkedInSlot = reference
                }
                val updateLinkedInRef = linkedInSlot as KFunction<*>
                val customValue1Changed = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var customValue1Slot = composerImpl.rememberedValue()
                if (customValue1Changed != 0 || customValue1Slot === composerCompanion.empty) {
                    val reference = viewModel::updateCustomValue1
                    composerImpl.updateRememberedValue(reference)
                    customValue1Slot = reference
                }
                val updateCustomValue1Ref = customValue1Slot as KFunction<*>
                val customValue2Changed = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var customValue2Slot = composerImpl.rememberedValue()
                if (customValue2Changed != 0 || customValue2Slot === composerCompanion.empty) {
                    val reference = viewModel::updateCustomValue2
                    composerImpl.updateRememberedValue(reference)
                    customValue2Slot = reference
                }
                val updateCustomValue2Ref = customValue2Slot as KFunction<*>
                val customValue3Changed = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var customValue3Slot = composerImpl.rememberedValue()
                if (customValue3Changed != 0 || customValue3Slot === composerCompanion.empty) {
                    val reference = viewModel::updateCustomValue3
                    composerImpl.updateRememberedValue(reference)
                    customValue3Slot = reference
                }
                val updateCustomValue3Ref = customValue3Slot as KFunction<*>
                val customValue4Changed = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var customValue4Slot = composerImpl.rememberedValue()
                if (customValue4Changed != 0 || customValue4Slot === composerCompanion.empty) {
                    val reference = viewModel::updateCustomValue4
                    composerImpl.updateRememberedValue(reference)
                    customValue4Slot = reference
                }
                val updateCustomValue4Ref = customValue4Slot as KFunction<*>
                val sheetTypeChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var sheetTypeSlot = composerImpl.rememberedValue()
                if (sheetTypeChanged != 0 || sheetTypeSlot === composerCompanion.empty) {
                    val reference = viewModel::updateBottomSheetType
                    composerImpl.updateRememberedValue(reference)
                    sheetTypeSlot = reference
                }
                val updateBottomSheetTypeRef = sheetTypeSlot as KFunction<*>
                val deleteChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var deleteSlot = composerImpl.rememberedValue()
                if (deleteChanged != 0 || deleteSlot === composerCompanion.empty) {
                    val reference = viewModel::onTapDeleteContactInfo
                    composerImpl.updateRememberedValue(reference)
                    deleteSlot = reference
                }
                val onTapDeleteRef = deleteSlot as KFunction<*>
                val dismissChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var dismissSlot = composerImpl.rememberedValue()
                if (dismissChanged != 0 || dismissSlot === composerCompanion.empty) {
                    val reference = viewModel::dismissDeleteDialog
                    composerImpl.updateRememberedValue(reference)
                    dismissSlot = reference
                }
                val dismissDeleteRef = dismissSlot as KFunction<*>
                val addressVisibilityChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var addressVisibilitySlot = composerImpl.rememberedValue()
                if (addressVisibilityChanged != 0 || addressVisibilitySlot === composerCompanion.empty) {
                    val reference = viewModel::updateAddressVisibility
                    composerImpl.updateRememberedValue(reference)
                    addressVisibilitySlot = reference
                }
                val updateAddressVisibilityRef = addressVisibilitySlot as KFunction<*>
                val dateOfBirthVisibilityChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var dateOfBirthVisibilitySlot = composerImpl.rememberedValue()
                if (dateOfBirthVisibilityChanged != 0 || dateOfBirthVisibilitySlot === composerCompanion.empty) {
                    val reference = viewModel::updateDateOfBirthVisibility
                    composerImpl.updateRememberedValue(reference)
                    dateOfBirthVisibilitySlot = reference
                }
                val updateDateOfBirthVisibilityRef = dateOfBirthVisibilitySlot as KFunction<*>
                val photoVisibleChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var photoVisibleSlot = composerImpl.rememberedValue()
                if (photoVisibleChanged != 0 || photoVisibleSlot === composerCompanion.empty) {
                    val reference = viewModel::updatePhotoVisible
                    composerImpl.updateRememberedValue(reference)
                    photoVisibleSlot = reference
                }
                val updatePhotoVisibleRef = photoVisibleSlot as KFunction<*>
                val linkedInVisibilityChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                var linkedInVisibilitySlot = composerImpl.rememberedValue()
                if (linkedInVisibilityChanged != 0 || linkedInVisibilitySlot === composerCompanion.empty) {
                    linkedInVisibilitySlot = viewModel::updateLinkedInVisibility
                    composerImpl.updateRememberedValue(linkedInVisibilitySlot)
                }
                val updateLinkedInVisibilityRef = linkedInVisibilitySlot as KFunction<*>
                // The KFunction references are used directly as one-argument function values in
                // the calls below.
                val updateName = updateNameRef as (Any?) -> Unit
                val updateEmail = updateEmailRef as (Any?) -> Unit
                val updateMobile = updateMobileRef as (Any?) -> Unit
                val updateAddress = updateAddressRef as (Any?) -> Unit
                val updateDateOfBirth = updateDateOfBirthRef as (Any?) -> Unit
                val updateLinkedIn = updateLinkedInRef as (Any?) -> Unit
                val updateCustomValue1 = updateCustomValue1Ref as (Any?) -> Unit
                val updateCustomValue2 = updateCustomValue2Ref as (Any?) -> Unit
                val updateCustomValue3 = updateCustomValue3Ref as (Any?) -> Unit
                val updateCustomValue4 = updateCustomValue4Ref as (Any?) -> Unit
                // Action objects bound to both the view model and the context. They are rebuilt
                // when either one changes identity. The four instances differ only by the trailing
                // index 1, 2, 3 and 0.
                val firstActionChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var firstActionSlot = composerImpl.rememberedValue()
                if (firstActionChanged || firstActionSlot === composerCompanion.empty) {
                    firstActionSlot = ContactShareAction(viewModel, context, 1)
                    composerImpl.updateRememberedValue(firstActionSlot)
                }
                val firstContextAction = firstActionSlot as (Any?, Any?) -> Unit
                val secondActionChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var secondActionSlot = composerImpl.rememberedValue()
                if (secondActionChanged || secondActionSlot === composerCompanion.empty) {
                    secondActionSlot = ContactShareAction(viewModel, context, 2)
                    composerImpl.updateRememberedValue(secondActionSlot)
                }
                val secondContextAction = secondActionSlot as (Any?, Any?) -> Unit
                val thirdActionChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var thirdActionSlot = composerImpl.rememberedValue()
                if (thirdActionChanged || thirdActionSlot === composerCompanion.empty) {
                    thirdActionSlot = ContactShareAction(viewModel, context, 3)
                    composerImpl.updateRememberedValue(thirdActionSlot)
                }
                val thirdContextAction = thirdActionSlot as (Any?, Any?) -> Unit
                val fourthActionChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var fourthActionSlot = composerImpl.rememberedValue()
                if (fourthActionChanged || fourthActionSlot === composerCompanion.empty) {
                    fourthActionSlot = ContactShareAction(viewModel, context, 0)
                    composerImpl.updateRememberedValue(fourthActionSlot)
                }
                val fourthContextAction = fourthActionSlot as (Any?, Any?) -> Unit
                val callbackChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var callbackSlot = composerImpl.rememberedValue()
                if (callbackChanged || callbackSlot === composerCompanion.empty) {
                    // A single callback object built from the view model and context, rebuilt
                    // under the same rule as the actions above.
                    callbackSlot = ContactContextCallback(17, viewModel, context)
                    composerImpl.updateRememberedValue(callbackSlot)
                }
                val contextCallback = callbackSlot as (Any?) -> Unit
                val firstTaskChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var firstTaskSlot = composerImpl.rememberedValue()
                if (firstTaskChanged || firstTaskSlot === composerCompanion.empty) {
                    // Argument-free tasks built the same way. In order they use indices 1 and 0
                    // here, and 2 and 3 below.
                    firstTaskSlot = ContactContextAction(viewModel, context, 1)
                    composerImpl.updateRememberedValue(firstTaskSlot)
                }
                val firstContextTask = firstTaskSlot as () -> Unit
                val secondTaskChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var secondTaskSlot = composerImpl.rememberedValue()
                if (secondTaskChanged || secondTaskSlot === composerCompanion.empty) {
                    secondTaskSlot = ContactContextAction(viewModel, context, 0)
                    composerImpl.updateRememberedValue(secondTaskSlot)
                }
                val secondContextTask = secondTaskSlot as () -> Unit
                // The delete and dismiss handlers are the remembered view-model method references,
                // not context-bound objects.
                val onTapDeleteContactInfo = onTapDeleteRef as () -> Unit
                val dismissDeleteDialog = dismissDeleteRef as () -> Unit
                val thirdTaskChanged = (ownerBits == 4 || composerImpl.changedInstance(viewModel)) or composerImpl.changedInstance(context)
                var thirdTaskSlot = composerImpl.rememberedValue()
                if (thirdTaskChanged || thirdTaskSlot === composerCompanion.empty) {
                    thirdTaskSlot = ContactContextAction(viewModel, context, 2)
                    composerImpl.updateRememberedValue(thirdTaskSlot)
                }
                val thirdContextTask = thirdTaskSlot as () -> Unit
                val ownerChanged = ownerBits == 4 || composerImpl.changedInstance(viewModel)
                val fourthTaskChanged = composerImpl.changedInstance(context) or ownerChanged
                var fourthTaskSlot = composerImpl.rememberedValue()
                if (fourthTaskChanged || fourthTaskSlot === composerCompanion.empty) {
                    fourthTaskSlot = ContactContextAction(viewModel, context, 3)
                    composerImpl.updateRememberedValue(fourthTaskSlot)
                }
                // changed1 is built by shifting onClose's slot from bits 4-6 down to bits 1-3,
                // which is onClose's slot in contactInfoContent's second caller word. For example,
                // onClose changed gives dirty bit 5 (32); 32 shr 3 = 4, and 4 and 0xe = 4, so
                // contactInfoContent takes onClose as changed without testing it. The first word
                // is fixed at 8.
                contactInfoContent(
                    state, name, email, mobile, address, dateOfBirth, linkedIn, customValue1, customValue2,
                    customValue3, customValue4, customLabel1, customLabel2, customLabel3, customLabel4, updateName,
                    updateEmail, updateMobile, updateAddress, updateDateOfBirth, updateLinkedIn, updateCustomValue1,
                    updateCustomValue2, updateCustomValue3, updateCustomValue4, firstContextAction,
                    secondContextAction, thirdContextAction, fourthContextAction, contextCallback, onClose,
                    firstContextTask, secondContextTask, onTapDeleteContactInfo, dismissDeleteDialog,
                    thirdContextTask, fourthTaskSlot as () -> Unit, updateBottomSheetTypeRef as (Any?) -> Unit,
                    updateAddressVisibilityRef as (Any?) -> Unit, updateDateOfBirthVisibilityRef as (Any?) -> Unit,
                    updatePhotoVisibleRef as (Any?) -> Unit, updateLinkedInVisibilityRef as (Any?) -> Unit, composerImpl, 8,
                    (dirty shr 3) and 0xe
                )
            } else {
                // All three arguments were unchanged, so the last output stands.
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope == null) {
                return
            }
            // Restarts with the force bit set, so every invalidation reruns the body.
            scope.updateScope { c, _ -> contactInfoScreen(viewModel, onClose, onUiStateChange, c as Composer, changed or 1) }
        }

        /**
         * Picks one body by the screenState ordinal: 0 is the offer (sales), 1 the upload form, 2 the update
         * form. Any other ordinal fails.
         */
        @JvmStatic
        fun hostedCvScreen(viewModel: HostedCvViewModel, composer: Composer, changed: Int) {
            // Casts to the implementation type to call its group and slot methods directly.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(829153479)
            // Only the view model has a slot, so bits 1-3 hold 4 (changed) or 2 (unchanged).
            val dirty = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
            val trueFlag = 1
            // With bit 0 clear and the view model unchanged, dirty and 3 is 2 and the body may
            // skip. Any other value, such as 4 when it changed or 3 when forced, runs it.
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                // Both strings are resolved here so the delete confirmation captures the current
                // text. The remembered confirmation is rebuilt when either string changes.
                val deleteQuestion = StringResources_androidKt.stringResource(R.string.hosted_cv_update_delete_are_you_sure, composerImpl, 0)
                val deleteLabel = StringResources_androidKt.stringResource(R.string.hosted_cv_update_delete, composerImpl, 0)
                // Reading the selected tab state inside this group means a tab switch recomposes
                // the function and picks another branch.
                val ordinal = (viewModel.selectedTab.value as HostedCvTab).ordinal
                val composerCompanion = Composer.Companion
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            composerImpl.startReplaceGroup(-2047413192)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching tabs discards the old branch's remembered slots instead of
                        // reusing them under the wrong types.
                        composerImpl.startReplaceGroup(-2047382601)
                        val linkName = viewModel.tabName
                        // Only this branch collects controlStateFlow; the upload branch collects
                        // cvStateFlow instead.
                        val updateState = SnapshotStateKt.collectAsState(viewModel.controlStateFlow, null, composerImpl, 0, 1).value as ControlUiState
                        val ownerBits = dirty and 0xe
                        val emailChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var emailSlot = composerImpl.rememberedValue()
                        if (emailChanged != 0 || emailSlot === composerCompanion.empty) {
                            // The setSaving, setPublished and setUpdating references fill the
                            // three selection callback positions, in that order, in both form
                            // branches.
                            val reference = viewModel::setSaving
                            composerImpl.updateRememberedValue(reference)
                            emailSlot = reference
                        }
                        val onEmailSelected = (emailSlot as KFunction<*>) as (Any?) -> Unit
                        val mobileChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var mobileSlot = composerImpl.rememberedValue()
                        if (mobileChanged != 0 || mobileSlot === composerCompanion.empty) {
                            val reference = viewModel::setPublished
                            composerImpl.updateRememberedValue(reference)
                            mobileSlot = reference
                        }
                        val onMobileSelected = (mobileSlot as KFunction<*>) as (Any?) -> Unit
                        val addressChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var addressSlot = composerImpl.rememberedValue()
                        if (addressChanged != 0 || addressSlot === composerCompanion.empty) {
                            val reference = viewModel::setUpdating
                            composerImpl.updateRememberedValue(reference)
                            addressSlot = reference
                        }
                        val onAddressSelected = (addressSlot as KFunction<*>) as (Any?) -> Unit
                        // Rebuilt when the context, either string or the view model changes, so
                        // the confirmation always shows the current text.
                        val deleteChanged = composerImpl.changedInstance(context) or composerImpl.changed(deleteQuestion) or
                            composerImpl.changed(deleteLabel) or (ownerBits == 4 || composerImpl.changedInstance(viewModel))
                        var deleteSlot = composerImpl.rememberedValue()
                        if (deleteChanged || deleteSlot === composerCompanion.empty) {
                            val confirmation = DeleteConfirmation(context, deleteQuestion, deleteLabel, viewModel, 11)
                            composerImpl.updateRememberedValue(confirmation)
                            deleteSlot = confirmation
                        }
                        val onDelete = deleteSlot as () -> Unit
                        val updateChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else trueFlag
                        var updateSlot = composerImpl.rememberedValue()
                        if (updateChanged != 0 || updateSlot === composerCompanion.empty) {
                            // Passed as the form's last callback, after the delete confirmation.
                            updateSlot = viewModel::updatePublicCv
                            composerImpl.updateRememberedValue(updateSlot)
                        }
                        HostedCvScreens.hostedCvUpdateContent(
                            linkName, updateState, onEmailSelected, onMobileSelected, onAddressSelected, onDelete,
                            updateSlot as () -> Unit, composerImpl, 0
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Upload form branch. It shares the selection setters with the update
                        // branch but has its own link-name updater and click handler.
                        composerImpl.startReplaceGroup(-2047403914)
                        val linkName = viewModel.tabName
                        val ownerBits = dirty and 0xe
                        val linkNameChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var linkNameSlot = composerImpl.rememberedValue()
                        if (linkNameChanged != 0 || linkNameSlot === composerCompanion.empty) {
                            val reference = viewModel::updateLinkName
                            composerImpl.updateRememberedValue(reference)
                            linkNameSlot = reference
                        }
                        val updateLinkName = (linkNameSlot as KFunction<*>) as (Any?) -> Unit
                        // The upload state drives the field, the link colour, the upload button
                        // and the two overlays in hostedCvUploadContent.
                        val uploadState = SnapshotStateKt.collectAsState(viewModel.cvStateFlow, null, composerImpl, 0, 1).value as CvUiState
                        val emailChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var emailSlot = composerImpl.rememberedValue()
                        if (emailChanged != 0 || emailSlot === composerCompanion.empty) {
                            val reference = viewModel::setSaving
                            composerImpl.updateRememberedValue(reference)
                            emailSlot = reference
                        }
                        val onEmailSelected = (emailSlot as KFunction<*>) as (Any?) -> Unit
                        val mobileChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var mobileSlot = composerImpl.rememberedValue()
                        if (mobileChanged != 0 || mobileSlot === composerCompanion.empty) {
                            val reference = viewModel::setPublished
                            composerImpl.updateRememberedValue(reference)
                            mobileSlot = reference
                        }
                        val onMobileSelected = (mobileSlot as KFunction<*>) as (Any?) -> Unit
                        val addressChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var addressSlot = composerImpl.rememberedValue()
                        if (addressChanged != 0 || addressSlot === composerCompanion.empty) {
                            val reference = viewModel::setUpdating
                            composerImpl.updateRememberedValue(reference)
                            addressSlot = reference
                        }
                        val onAddressSelected = (addressSlot as KFunction<*>) as (Any?) -> Unit
                        val uploadChanged = if (ownerBits != 4 && !composerImpl.changedInstance(viewModel)) 0 else 1
                        var uploadSlot = composerImpl.rememberedValue()
                        if (uploadChanged != 0 || uploadSlot === composerCompanion.empty) {
                            // The same kind of handler as the offer branch builds, bound to the
                            // view model and context. It is passed as the upload action.
                            uploadSlot = HostedCvCreateLinkClick(viewModel, context)
                            composerImpl.updateRememberedValue(uploadSlot)
                        }
                        hostedCvUploadContent(
                            linkName, updateLinkName, uploadState, onEmailSelected, onMobileSelected,
                            onAddressSelected, uploadSlot as () -> Unit, composerImpl, 0
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // Offer branch. Its single click handler is remembered until the view model
                    // changes.
                    composerImpl.startReplaceGroup(-2047412605)
                    val loadChanged = if ((dirty and 0xe) != 4 && !composerImpl.changedInstance(viewModel)) 0 else trueFlag
                    var loadSlot = composerImpl.rememberedValue()
                    if (loadChanged != 0 || loadSlot === composerCompanion.empty) {
                        loadSlot = HostedCvCreateLinkClick(viewModel, context)
                        composerImpl.updateRememberedValue(loadSlot)
                    }
                    HostedCvScreens.salesContent(loadSlot as () -> Unit, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Registers a restart object built from the view model and the incoming changed
                // word.
                scope.updateScope(ComposeLambdaDispatcher(viewModel, changed, 16))
            }
        }

        /**
         * Draws the hosted-CV upload form inside a Box. A weighted, scrollable column holds the
         * title, subtitle, link field, live link preview and contact selection; a shadowed footer
         * holds the upload button. Two optional full-size layers follow: a sign-in card when the
         * user is not signed in, and a progress spinner while uploading. Layout nodes are emitted
         * directly, so each startReusableNode must be paired with an endNode in the same order.
         */
        fun hostedCvUploadContent(
            linkName: String, onLinkNameChange: (Any?) -> Unit, uploadState: CvUiState,
            onEmailSelected: (Any?) -> Unit, onMobileSelected: (Any?) -> Unit, onAddressSelected: (Any?) -> Unit, onUpload: () -> Unit,
            composer: Composer, changed: Int
        ) {
            // Read before the group starts and used for the link colour and the upload button's
            // enabled state.
            val hasError = uploadState.hasError
            val isUploading = uploadState.isUploading
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(293772889)
            // Seven slots from bit 1 upward, one per argument in order. Only the caller's bit 0
            // and any caller bits are ORed in.
            val dirty = changed or (if (composerImpl.changed(linkName)) 4 else 2) or
                (if (composerImpl.changedInstance(onLinkNameChange)) 32 else 16) or
                (if (composerImpl.changed(uploadState)) 256 else 128) or
                (if (composerImpl.changedInstance(onEmailSelected)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onMobileSelected)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onAddressSelected)) 131072 else 65536) or
                (if (composerImpl.changedInstance(onUpload)) 1048576 else 524288)
            // The mask 0x92493 keeps bit 0 and the seven "unchanged" bits, and 599186 is all seven
            // unchanged. Any changed argument or a forced run executes the body.
            if (composerImpl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                val density = composerImpl.consume(LocalDensity) as Density
                val keyboard = composerImpl.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
                val cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0)
                // The shape is remembered only on the first composition, so it keeps the corner
                // radius read at that moment.
                var shapeSlot = composerImpl.rememberedValue()
                val composerCompanion = Composer.Companion
                if (shapeSlot === composerCompanion.empty) {
                    shapeSlot = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)
                    composerImpl.updateRememberedValue(shapeSlot)
                }
                val shape = shapeSlot as Shape
                val activity: MainActivity?
                if (context is MainActivity) {
                    activity = context
                } else {
                    activity = null
                }
                // Same centring rule as contactInfoContent: half of the width beyond
                // max_screen_width, but at least padding_m plus the inset padding.
                val inset = if (activity != null) activity.fixedDrawerWidth() else 0
                val containerSize = (composerImpl.consume(LocalWindowInfo) as WindowInfo).containerSize
                val maxScreenWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, composerImpl, 0)
                val paddingM = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0)
                val insetPadding = InsetUtils.horizontalPadding(composerImpl)
                val extraWidth = density.toDp((containerSize shr 32).toInt() - inset) - maxScreenWidth
                val horizontalPadding = Math.max(extraWidth / 2.0f, paddingM + insetPadding)
                val modifier = Modifier.Companion
                val fillMaxSize = SizeModifiersKt.fillSize
                val rootModifier = modifier.then(fillMaxSize)
                val alignments = Alignment.Companion
                // The root Box stacks its children at the top start. The column and the later
                // overlays are therefore drawn in emission order, one over another.
                val rootPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.topStart, false)
                val rootHash = composerImpl.getCompoundKeyHash().hashCode()
                val rootLocals: CompositionLocalMap = composerImpl.getCurrentCompositionLocalMap()
                val rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier)
                val nodeFactory = ComposeUiNode.Companion
                val rootConstructor = nodeFactory.constructor
                // Opens the root node, paired with the final endNode of the body. When inserting,
                // a new node is created; otherwise the existing one is reused and only its policy,
                // locals, key hash and modifier are updated.
                composerImpl.startReusableNode()
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rootConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, rootPolicy, composerImpl, rootLocals)
                NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, rootHash, composerImpl), rootMaterialized)
                val boxScope = BoxScopeInstance.INSTANCE
                val contentModifier = modifier.then(fillMaxSize)
                val backgroundColor = ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0)
                val rectangleShape: Shape = RectangleShapeKt.getRectangleShape()
                // The full-size column gets the background colour, so the form paints over
                // whatever lies behind the Box.
                val columnModifier = BackgroundKt.background(contentModifier, backgroundColor, rectangleShape)
                val top = Arrangement.INSTANCE.top
                val columnPolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignments.start, composerImpl, 0)
                val columnHash = composerImpl.getCompoundKeyHash().hashCode()
                val columnLocals = composerImpl.getCurrentCompositionLocalMap()
                val columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier)
                val columnConstructor = nodeFactory.constructor
                // Opens the outer column, which is closed after the footer.
                composerImpl.startReusableNode()
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(columnConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, columnPolicy, composerImpl, columnLocals)
                NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, columnHash, composerImpl), columnMaterialized)
                // Weight 1 makes the scroll area take all height left over after the footer.
                // Vertical scroll uses a remembered scroll state, and padding is the centring
                // value horizontally and padding_m vertically.
                val scrollModifier = SizeModifiersKt.paddingSymmetricRtl(
                    ScrollKt.verticalScroll(modifier.then(fillMaxSize).then(LayoutWeightElement(1.0f, true)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), false, null, false),
                    horizontalPadding, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0)
                )
                val scrollPolicy = ColumnKt.columnMeasurePolicy(top, alignments.start, composerImpl, 0)
                val scrollHash = composerImpl.getCompoundKeyHash().hashCode()
                val scrollLocals = composerImpl.getCurrentCompositionLocalMap()
                val scrollMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier)
                val scrollConstructor = nodeFactory.constructor
                // Opens the scroll column, closed right after the contact selection.
                composerImpl.startReusableNode()
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(scrollConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, scrollPolicy, composerImpl, scrollLocals)
                NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, scrollHash, composerImpl), scrollMaterialized)
                val title = StringResources_androidKt.stringResource(R.string.hosted_cv_title, composerImpl, 0)
                // TextAlign.Center is 3.
                val center = 3
                // Body style, passed through the emphasis helper for the title.
                val titleStyle: TextStyle = TextStyles.emphasized(TextStyles.body(composerImpl), composerImpl)
                TextKt.Text(title, SizeModifiersKt.fillWidthFraction(modifier, 1.0f), 0L, 0L, 0L, null, center, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 130044)
                Spacers.vertical(R.dimen.padding_s2, 0, composerImpl)
                val subtitle = StringResources_androidKt.stringResource(R.string.hosted_cv_upload_subtitle, composerImpl, 0)
                val subtitleStyle = TextStyles.body(composerImpl)
                val secondaryColor = ColorResources_androidKt.colorResource(R.color.textColorSecondary, composerImpl, 0)
                TextKt.Text(subtitle, SizeModifiersKt.fillWidthFraction(modifier, 1.0f), secondaryColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 131064)
                Spacers.vertical(R.dimen.padding_m, 0, composerImpl)
                val hint = StringResources_androidKt.stringResource(R.string.hosted_cv_upload_hint, composerImpl, 0)
                val fieldModifier = SizeModifiersKt.fillWidthFraction(modifier, 1.0f)
                // The field is disabled while an upload runs, so the link name cannot change
                // mid-request.
                val fieldEnabled = !isUploading
                val isError = uploadState.hasError
                val errorMessageRes: Number? = uploadState.errorMessageRes
                // The message string is resolved only when a resource id exists. Both outcomes sit
                // in their own replace group so the slot layout stays consistent between them.
                val errorMessage: String?
                if (errorMessageRes == null) {
                    composerImpl.startReplaceGroup(1656966039)
                    composerImpl.endReplaceGroup()
                    errorMessage = null
                } else {
                    composerImpl.startReplaceGroup(1656966040)
                    errorMessage = StringResources_androidKt.stringResource(errorMessageRes.toInt(), composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                // ASCII keyboard with no capitalization and a Done action.
                val asciiType = KeyboardType.companion.getAscii_PjHm6EE()
                val noCapitalization = KeyboardCapitalization.None
                val doneAction = ImeAction.Done
                val keyboardOptions = KeyboardOptions(noCapitalization, asciiType, doneAction, 112)
                // The Done handler hides the keyboard. It is rebuilt when the keyboard controller
                // instance changes.
                val keyboardChanged = composerImpl.changedInstance(keyboard)
                var doneSlot = composerImpl.rememberedValue()
                if (keyboardChanged || doneSlot === composerCompanion.empty) {
                    doneSlot = { _: Any? -> keyboard?.hide() }
                    composerImpl.updateRememberedValue(doneSlot)
                }
                val onDone = doneSlot as (Any?) -> Unit
                // The passed flags forward the link name and onLinkNameChange slots unchanged
                // (bits 1-6) and add 0xc00 for the hint slot.
                TextFields.field(
                    linkName, onLinkNameChange, hint, fieldModifier, fieldEnabled, false, null, null, isError,
                    errorMessage, null, keyboardOptions, KeyboardActions(onDone, null, null, null, 62), false, 0, 0,
                    false, false, null, null, null, null, null, composerImpl,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70), 0, 16763360
                )
                Spacers.vertical(R.dimen.padding_m, 0, composerImpl)
                // Preview of the full address: a fixed prefix followed by the current link name.
                // It updates as the user types.
                val link = "resume-host.example/resumes/" + linkName
                val linkStyle = TextStyles.body(composerImpl)
                val linkModifier = SizeModifiersKt.fillWidthFraction(modifier, 1.0f)
                val linkColor: Long
                // The error case wins over the empty case. For example, an error shows the delete
                // colour, a blank name with no error shows the hint colour, and a name such as
                // mycv with no error shows the save colour.
                if (hasError) {
                    composerImpl.startReplaceGroup(746212210)
                    linkColor = ColorResources_androidKt.colorResource(R.color.deleteColor, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (linkName.isBlank()) {
                    composerImpl.startReplaceGroup(746214964)
                    linkColor = ColorResources_androidKt.colorResource(R.color.textHintColor, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(746217328)
                    linkColor = ColorResources_androidKt.colorResource(R.color.saveColor, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                TextKt.Text(link, linkModifier, linkColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, linkStyle, composerImpl, 48, 0, 131064)
                Spacers.vertical(R.dimen.padding_l, 0, composerImpl)
                // The three selection callbacks sit in the same slots here as in dirty (bits
                // 10-18), so they are forwarded without shifting. 0x180000 fills the modifier
                // slot.
                HostedCvScreens.contactSelection(
                    uploadState.isSaving, uploadState.isPublished, uploadState.isUpdating,
                    onEmailSelected, onMobileSelected, onAddressSelected, SizeModifiersKt.fillWidthFraction(modifier, 1.0f),
                    composerImpl, (dirty and 0x1c00) or 0x180000 or (0xe000 and dirty) or (0x70000 and dirty)
                )
                // Closes the scroll column, so the footer becomes the next child of the outer
                // column.
                composerImpl.endNode()
                // The footer column carries an elevation shadow and the background colour, sitting
                // under the scroll area.
                val footerModifier = BackgroundKt.background(
                    SizeModifiersKt.fillWidthFraction(ShadowKt.shadow(modifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composerImpl, 0), null, 30), 1.0f),
                    ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0), rectangleShape
                )
                val footerPolicy = ColumnKt.columnMeasurePolicy(top, alignments.start, composerImpl, 0)
                val footerHash = composerImpl.getCompoundKeyHash().hashCode()
                val footerLocals = composerImpl.getCurrentCompositionLocalMap()
                val footerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, footerModifier)
                val footerConstructor = nodeFactory.constructor
                composerImpl.startReusableNode()
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(footerConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, footerPolicy, composerImpl, footerLocals)
                NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, footerHash, composerImpl), footerMaterialized)
                // A full-width divider whose height is fixed at 1 dp for both minimum and maximum.
                SpacerKt.Spacer(
                    (SizeModifiersKt.fillWidthFraction(BackgroundKt.background(modifier, ColorResources_androidKt.colorResource(R.color.dividerColor, composerImpl, 0), rectangleShape), 1.0f)).then(SizeElement(Float.NaN, 1.0f, Float.NaN, 1.0f, true)),
                    composerImpl, 0
                )
                // An empty full-width spacer padded with the centring value horizontally and
                // padding_s vertically.
                SpacerKt.Spacer(SizeModifiersKt.paddingSymmetricRtl(SizeModifiersKt.fillWidthFraction(modifier, 1.0f), horizontalPadding, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, composerImpl, 0)), composerImpl, 0)
                val uploadColors: ButtonColors = ButtonDefaults.INSTANCE.buttonColors(ColorResources_androidKt.colorResource(R.color.dateColor, composerImpl, 0), 0L, composerImpl, 14)
                // Enabled only with a non-blank name, no error and no upload running. For example,
                // mycv with no error is enabled, while a name of only spaces is disabled because
                // isBlank is true.
                val uploadEnabled = !linkName.isBlank() && !hasError && !isUploading
                val uploadPadding = PaddingValues(16.0f, 8.0f, 16.0f, 8.0f)
                val buttonBase = SizeModifiersKt.fillWidthFraction(modifier, 1.0f)
                val bottomGap = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0)
                // The bottom padding adds the system inset to padding_m, so the button stays clear
                // of the bottom bar. The minimum height comes from
                // select_template_save_button_size.
                val buttonModifier = SizeModifiersKt.`sizeInDefaults$default`(
                    SizeModifiersKt.paddingRtl(buttonBase, horizontalPadding, 0.0f, horizontalPadding, InsetUtils.bottomPadding(composerImpl) + bottomGap),
                    0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.select_template_save_button_size, composerImpl, 0), 1
                )
                // 1048576 in bits 19-21 means onUpload was reported changed, so the click lambda
                // is rebuilt with the new callback.
                val uploadChanged = composerImpl.changedInstance(keyboard) or ((dirty and 0x380000) == 1048576)
                var uploadSlot = composerImpl.rememberedValue()
                if (uploadChanged || uploadSlot === composerCompanion.empty) {
                    // The keyboard is hidden before onUpload runs.
                    uploadSlot = {
                        keyboard?.hide()
                        onUpload()
                    }
                    composerImpl.updateRememberedValue(uploadSlot)
                }
                ButtonKt.Button(uploadSlot as () -> Unit, buttonModifier, uploadEnabled, shape, uploadColors, null, null, uploadPadding, HostedCvScreens.uploadLabel, composerImpl, 817892352, 352)
                // Closes the footer column.
                composerImpl.endNode()
                // Closes the outer column. The overlays below are direct children of the root Box
                // and draw on top of the form.
                composerImpl.endNode()
                // Not signed in: a full-size tinted layer with a centred card holding a message
                // and a sign-in button.
                if (!uploadState.signedIn) {
                    composerImpl.startReplaceGroup(-876776555)
                    val overlayBackground = BackgroundKt.background(modifier.then(fillMaxSize), ColorResources_androidKt.colorResource(R.color.plusPurchaseTransparentBackground, composerImpl, 0), rectangleShape)
                    var blockSlot = composerImpl.rememberedValue()
                    // The empty click handler is remembered once and never rebuilt.
                    if (blockSlot === composerCompanion.empty) {
                        blockSlot = {}
                        composerImpl.updateRememberedValue(blockSlot)
                    }
                    val overlayModifier = ClickableKt.clickable(overlayBackground, false, null, null, blockSlot as () -> Unit)
                    val overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.topStart, false)
                    val overlayHash = composerImpl.getCompoundKeyHash().hashCode()
                    val overlayLocals = composerImpl.getCurrentCompositionLocalMap()
                    val overlayMaterialized = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier)
                    val overlayConstructor = nodeFactory.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(overlayConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, overlayPolicy, composerImpl, overlayLocals)
                    NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, overlayHash, composerImpl), overlayMaterialized)
                    val centerHorizontally: Alignment.Horizontal = alignments.centerHorizontally
                    // The card fills the width with the background colour and is centred in the
                    // Box. Its padding is padding_m horizontally and padding_l vertically.
                    val cardModifier = SizeModifiersKt.paddingSymmetricRtl(
                        boxScope.align(BackgroundKt.background(SizeModifiersKt.fillWidthFraction(modifier, 1.0f), ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0), rectangleShape), alignments.center),
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_l, composerImpl, 0)
                    )
                    val cardPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48)
                    val cardHash = composerImpl.getCompoundKeyHash().hashCode()
                    val cardLocals = composerImpl.getCurrentCompositionLocalMap()
                    val cardMaterialized = ComposedModifierKt.materializeModifier(composerImpl, cardModifier)
                    val cardConstructor = nodeFactory.constructor
                    // Opens the card column, whose children are centred horizontally.
                    composerImpl.startReusableNode()
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(cardConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, cardPolicy, composerImpl, cardLocals)
                    NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, cardHash, composerImpl), cardMaterialized)
                    val signInMessage = StringResources_androidKt.stringResource(R.string.hosted_cv_upload_must_be_signed_in, composerImpl, 0)
                    val signInStyle = TextStyles.body(composerImpl)
                    val signInModifier = SizeModifiersKt.fillWidthFraction(modifier, 1.0f)
                    val signInCenter = center
                    TextKt.Text(signInMessage, signInModifier, 0L, 0L, 0L, null, signInCenter, 0L, 0, false, 0, 0, signInStyle, composerImpl, 48, 0, 130044)
                    Spacers.vertical(R.dimen.padding_m, 0, composerImpl)
                    val signInColors = ButtonDefaults.INSTANCE.buttonColors(ColorResources_androidKt.colorResource(R.color.dateColor, composerImpl, 0), 0L, composerImpl, 14)
                    val signInPadding = PaddingValues(16.0f, 8.0f, 16.0f, 8.0f)
                    val signInButtonModifier = SizeModifiersKt.`sizeInDefaults$default`(modifier, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, composerImpl, 0), 1)
                    val contextChanged = composerImpl.changedInstance(context)
                    var signInSlot = composerImpl.rememberedValue()
                    if (contextChanged || signInSlot === composerCompanion.empty) {
                        // Looks for a SignInDelegate first on the context, then on the application
                        // context. If neither implements it, the click does nothing.
                        signInSlot = { (context as? SignInDelegate ?: context.applicationContext as? SignInDelegate)?.startFlow(AuthRequestType.SignIn) }
                        composerImpl.updateRememberedValue(signInSlot)
                    }
                    ButtonKt.Button(signInSlot as () -> Unit, signInButtonModifier, false, shape, signInColors, null, null, signInPadding, HostedCvScreens.signInLabel, composerImpl, 817892352, 356)
                    // Closes the card column.
                    composerImpl.endNode()
                    // Closes the sign-in overlay box.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-874641213)
                    composerImpl.endReplaceGroup()
                }
                // Uploading: a full-size tinted layer with a centred white progress indicator. It
                // is emitted after the sign-in layer, so it sits above it when both show.
                if (isUploading) {
                    composerImpl.startReplaceGroup(-874595209)
                    val overlayBackground = BackgroundKt.background(modifier.then(fillMaxSize), ColorResources_androidKt.colorResource(R.color.plusPurchaseTransparentBackground, composerImpl, 0), rectangleShape)
                    var blockSlot = composerImpl.rememberedValue()
                    if (blockSlot === composerCompanion.empty) {
                        blockSlot = {}
                        composerImpl.updateRememberedValue(blockSlot)
                    }
                    val overlayModifier = ClickableKt.clickable(overlayBackground, false, null, null, blockSlot as () -> Unit)
                    val overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.topStart, false)
                    val overlayHash = composerImpl.getCompoundKeyHash().hashCode()
                    val overlayLocals = composerImpl.getCurrentCompositionLocalMap()
                    val overlayMaterialized = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier)
                    val overlayConstructor = nodeFactory.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(overlayConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.updateLayoutNode(nodeFactory, composerImpl, overlayPolicy, composerImpl, overlayLocals)
                    NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(nodeFactory, composerImpl, overlayHash, composerImpl), overlayMaterialized)
                    val white = Color.White
                    ProgressIndicatorKt.CircularProgressIndicator(boxScope.align(modifier, alignments.center), white, 0.0f, 0L, 0, 0.0f, composerImpl, 48, 60)
                    // Closes the progress overlay box.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-874122397)
                    composerImpl.endReplaceGroup()
                }
                // Closes the root Box opened at the start of the body.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Restarts with the force bit set, like the other composables in the companion.
                scope.updateScope { c, _ -> hostedCvUploadContent(linkName, onLinkNameChange, uploadState, onEmailSelected, onMobileSelected, onAddressSelected, onUpload, c as Composer, changed or 1) }
            }
        }

        /**
         * Releases the shared wake lock for an intent marked with the wakeful extra and clears the
         * mark. Both steps happen under wakefulLock, so concurrent callers cannot interleave the
         * check and the release.
         */
        fun completeWakefulIntent(intent: Intent) {
            synchronized(wakefulLock) {
                // Release happens only when a wake lock exists and the intent's wakeful extra is
                // true. A missing extra reads as false, so unmarked intents are ignored.
                if (wakeLock != null && intent.getBooleanExtra(
                        "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                        false
                    )
                ) {
                    // The extra is cleared before releasing, so passing the same intent again
                    // finds it false and does not release a second time.
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                    wakeLock!!.release()
                }
            }
        }

    }

    /**
     * Construction fails with IllegalStateException when FIPS compatibility for 1 is not reported.
     * Otherwise it builds cores from the key bytes.
     */
    init {
        if (!FipsCompatibility.isCompatible(1)) {
            throw IllegalStateException("Can not use ChaCha20Poly1305 in FIPS-mode.")
        }
        // Builds a core for index 1 and then for index 0 from the same key bytes. Any exception
        // from ChaChaCore propagates out of the constructor.
        createCipher(bs, 1)
        createCipher(bs, 0)
    }

    /**
     * Every value of variant leads to ChaChaCore(bs, index), because both branches of the when
     * build the same thing.
     */
    fun createCipher(bs: ByteArray, index: Int): ChaChaCore {
        when (variant) {
            0 -> return ChaChaCore(bs, index)
            else -> return ChaChaCore(bs, index)
        }
    }
}

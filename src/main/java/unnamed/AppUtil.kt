/*
 * Gathers unrelated static helpers in one companion object: a Compose card layout, a frame-driven
 * animation loop, asset access, glyph naming, view checks, digest and enum-to-int conversions, and
 * small value utilities. The animation helpers form one chain. animateTo, animateWithInterpolator
 * and animateFloat each build an Animation from a state and pass it to runAnimation. runAnimation
 * calls updateState once per frame, reading the scale from getFontScale, and updateState writes
 * each frame back through copyState. The only shared mutable state is the two companion fields:
 * the asset manager that openAsset needs, and the cached Play services result.
 */
package unnamed

import androidx.compose.ui.MotionDurationScale

import androidx.compose.runtime.withFrameNanos

import androidx.compose.animation.core.spring

import androidx.compose.animation.core.VectorConverter

import androidx.compose.animation.core.TargetBasedAnimation

import androidx.compose.animation.core.DecayAnimationSpec

import androidx.compose.animation.core.DecayAnimation

import androidx.compose.animation.core.AnimationVector1D

import androidx.compose.animation.core.AnimationVector

import androidx.compose.animation.core.AnimationState

import androidx.compose.animation.core.AnimationSpec

import androidx.compose.animation.core.AnimationScope

import androidx.compose.animation.core.Animation

import androidx.compose.runtime.RecomposeScopeImplKt

import androidx.compose.material3.TextKt

import androidx.compose.ui.res.PainterResources_androidKt

import androidx.compose.ui.node.ComposeUiNode

import androidx.compose.ui.Alignment

import androidx.compose.foundation.layout.RowKt

import androidx.compose.foundation.layout.ColumnKt

import androidx.compose.ui.graphics.Shape

import androidx.compose.foundation.shape.RoundedCornerShapeKt

import androidx.compose.foundation.BorderKt

import com.google.android.gms.common.GoogleApiAvailabilityLight

import kotlinx.serialization.MissingFieldException

import kotlin.ByteArray

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import androidx.compose.ui.res.PrimitiveResources_androidKt

import androidx.compose.ui.res.ColorResources_androidKt

import androidx.compose.ui.ComposedModifierKt

import androidx.compose.foundation.layout.Arrangement

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Point
import android.util.Log
import android.view.View

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.serialization.descriptors.SerialDescriptor

import mivirio.cvbuilder.R

abstract class AppUtil {
	public companion object {
		/**
		 * Must be set before openAsset is called; isInitialized reports whether it has been.
		 */
		@JvmField
		var assetManager: AssetManager? = null
	
		/**
		 * Null until isGooglePlayAvailable first runs, then holds its cached answer for the rest
		 * of the process.
		 */
		@JvmField
		var googleServicesAvailable: Boolean? = null
	
		// Re-packs the two floats stored in one long from their raw bits.
		@JvmStatic
		public fun swapFloatHalves(packed: Long): Long {
			val fHi: Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
			val fLo: Float = java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
			val iHi: Int = java.lang.Float.floatToRawIntBits(fHi)
			val iLo: Int = java.lang.Float.floatToRawIntBits(fLo)
			// The low int is masked after widening so that its sign bit cannot fill the upper 32
			// bits and corrupt the high float.
			return iHi.toLong() shl 32 or
					(iLo.toLong() and 4294967295L)
		}
	
		/**
		 * Runs exactly the same steps as swapFloatHalves, so the two return equal results for
		 * every input.
		 */
		@JvmStatic
		public fun swapFloatBits(packed: Long): Long {
			val fHi: Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
			val fLo: Float = java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
			val iHi: Int = java.lang.Float.floatToRawIntBits(fHi)
			val iLo: Int = java.lang.Float.floatToRawIntBits(fLo)
			return iHi.toLong() shl 32 or
					(iLo.toLong() and 4294967295L)
		}
	
		// Bordered card: an icon and a title on one row, a secondary subtitle below.
		@JvmStatic
		public fun featureRow(
			iconRes: Int,
			title: String,
			subtitle: String,
			modifier: Modifier,
			iconTint: Long,
			textColor: Long,
			composer: Composer,
			changed: Int,
			defaults: Int,
		) {
			// These are vars because default colour resources may replace them, and the restart
			// lambda must replay the resolved values rather than the raw arguments.
			var tint = iconTint
			var color = textColor
			val impl = composer as ComposerImpl
			impl.startRestartGroup(575633851)
			// Each parameter owns a 3-bit slot of change flags: iconRes from bit 1, title from bit
			// 4, subtitle from bit 7, modifier from bit 10, tint from bit 13 and color from bit
			// 16. For each slot, the higher of its two values means the value changed.
			var dirty = changed or (if (impl.changed(iconRes)) 4 else 2) or
					(if (impl.changed(title)) 32 else 16) or
					(if (impl.changed(subtitle)) 256 else 128) or 0xc00
			dirty = dirty or if ((defaults and 0x10) == 0 && impl.changed(tint)) 16384 else 8192
			dirty = dirty or if ((defaults and 0x20) == 0 && impl.changed(color)) 131072 else 65536
			val resolvedModifier: Modifier
			// The body runs only if some slot reports a change, or if bit 0 of changed forces it.
			// Otherwise the whole group is skipped and its previous output kept.
			if (impl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
				impl.startDefaults()
				// On a forced recomposition with valid defaults, the defaults block is skipped.
				// The flags for parameters that would have taken defaults are cleared so they do
				// not trigger work.
				if ((changed and 1) != 0 && !impl.defaultsInvalid) {
					impl.skipToGroupEnd()
					if ((defaults and 0x10) != 0) {
						dirty = dirty and 0xe000.inv()
					}
					dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
					resolvedModifier = modifier
				} else {
					val defaultModifier = Modifier.Companion
					// Bit 0x10 of defaults means no tint was passed, so the colour resource
					// supplies it. Bit 0x20 does the same for the text colour, and bit 0x8 for the
					// modifier.
					if ((defaults and 0x10) != 0) {
						tint = ColorResources_androidKt.colorResource(R.color.plusPurchasePurple, impl, 0)
						dirty = dirty and 0xe000.inv()
					}
					if ((defaults and 0x20) != 0) {
						color = ColorResources_androidKt.colorResource(R.color.textColor, impl, 0)
						dirty = dirty and 0x70000.inv()
					}
					resolvedModifier = if ((defaults and 0x8) != 0) defaultModifier else modifier
				}
				impl.endDefaults()
				// The icon is scaled by the font scale so that it grows with text. If icon_size_m
				// were 24dp and the scale 1.3, the icon would be 31.2dp.
				val fontScale = (impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()) as Configuration).fontScale
				// Falls back to 1 unless the font scale is finite and positive
				var scale: Float? = fontScale
				if (!(Math.abs(fontScale) <= Float.MAX_VALUE) || !(fontScale > 0f)) {
					scale = null
				}
				val iconScale = scale ?: 1f
				val cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, impl, 0)
				val composerDefaults = Composer.Companion
				// The shape is built once and stored in the composition slot. Later recompositions
				// reuse it, so a changed corner radius is not picked up here.
				var remembered = impl.rememberedValue()
				if (remembered === composerDefaults.empty) {
					remembered = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)
					impl.updateRememberedValue(remembered)
				}
				val shape = remembered as Shape
				// The column fills the width, draws a 1dp divider-coloured border in the
				// remembered shape, and is padded by padding_m inside that border.
				val fullWidth = SizeModifiersKt.fillWidthFraction(resolvedModifier, 1f)
				val columnModifier = SizeModifiersKt.paddingAllRtl(
					BorderKt.border(fullWidth, 1f, ColorResources_androidKt.colorResource(R.color.dividerColor, impl, 0), shape),
					PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, impl, 0)
				)
				val top = Arrangement.INSTANCE.top
				val alignments = Alignment.Companion
				val columnPolicy = ColumnKt.columnMeasurePolicy(top, alignments.start, impl, 0)
				val columnKey = impl.getCompoundKeyHash().hashCode()
				val columnLocals = impl.getCurrentCompositionLocalMap()
				val columnContent = ComposedModifierKt.materializeModifier(impl, columnModifier)
				val nodes = ComposeUiNode.Companion
				val columnConstructor = nodes.constructor
				// A new layout node is created only while inserting. On recomposition the existing
				// node is reused, and its measure policy, locals and modifier are updated.
				impl.startReusableNode()
				if (impl.getInserting()) {
					impl.createNode(columnConstructor)
				} else {
					impl.useNode()
				}
				NodeUpdater.updateLayoutNode(nodes, impl, columnPolicy, impl, columnLocals)
				NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodes, impl, columnKey, impl), columnContent)
				val rowBase = Modifier.Companion
				val rowModifier = SizeModifiersKt.fillWidthFraction(rowBase, 1f)
				val centerVertically = alignments.centerVertically
				// The row centres its children vertically, so an icon and a title of different
				// heights line up on their middles.
				val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.start, centerVertically, impl, 48)
				val rowKey = impl.getCompoundKeyHash().hashCode()
				val rowLocals = impl.getCurrentCompositionLocalMap()
				val rowContent = ComposedModifierKt.materializeModifier(impl, rowModifier)
				val rowConstructor = nodes.constructor
				impl.startReusableNode()
				if (impl.getInserting()) {
					impl.createNode(rowConstructor)
				} else {
					impl.useNode()
				}
				NodeUpdater.updateLayoutNode(nodes, impl, rowPolicy, impl, rowLocals)
				NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodes, impl, rowKey, impl), rowContent)
				// Passes the iconRes change flags down so the painter is reloaded only when the
				// resource id changes.
				val painter = PainterResources_androidKt.painterResource(iconRes, impl, dirty and 0xe)
				val iconModifier = SizeModifiersKt.size(rowBase, PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_m, impl, 0) * iconScale)
				val shifted = dirty shr 3
				// Shifting dirty right by 3 lines the tint's slot up with the slot ImagePainter
				// expects for its tint argument.
				ImagePainter(painter, null, iconModifier, tint, impl, 0x38 or (shifted and 0x1c00), 0)
				Spacers.horizontal(R.dimen.padding_s2, 0, impl)
				TextKt.Text(
					title, null, color, 0L, 0L, null, null, 0L, 0, false, 0, 0,
					TextStyles.emphasized(TextStyles.body(impl)), impl,
					(shifted and 0xe) or ((dirty shr 9) and 0x380), 0, 131066
				)
				// Closes the row node. The following spacer and subtitle are therefore placed in
				// the column, below the row.
				impl.endNode()
				Spacers.vertical(R.dimen.padding_s2, 0, impl)
				val subtitleStyle = TextStyles.body(impl)
				TextKt.Text(
					subtitle, null, ColorResources_androidKt.colorResource(R.color.textColorSecondary, impl, 0), 0L, 0L, null, null, 0L, 0,
					false, 0, 0, subtitleStyle, impl, (dirty shr 6) and 0xe, 0, 131066
				)
				// Closes the column node opened for the bordered card.
				impl.endNode()
			} else {
				impl.skipToGroupEnd()
				resolvedModifier = modifier
			}
			val scope = impl.endRestartGroup()
			if (scope != null) {
				// Registers a restart that calls featureRow again with the same arguments and the
				// resolved modifier and colours. Setting bit 0 makes that call run its body.
				scope.updateScope { c: Any?, _: Any? ->
					featureRow(iconRes, title, subtitle, resolvedModifier, tint, color, c as Composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1), defaults)
				}
			}
		}
	
		@JvmStatic
		public fun updateState(
			run: AnimationScope<Any?, AnimationVector>,
			frameTimeNanos: Long,
			durationScale: Float,
			source: Animation<Any?, AnimationVector>,
			state: AnimationState<Any?, AnimationVector>,
			onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit,
		) {
			// A scale of 0 jumps straight to the end of the animation. Otherwise elapsed time is
			// divided by the scale: a start at 1,000,000,000 ns, a frame at 1,500,000,000 ns and a
			// scale of 2 give a play time of 250,000,000 ns.
			val playTimeNanos: Long = if (durationScale == 0f) {
				source.durationNanos
			} else {
				((frameTimeNanos - run.startTimeNanos) / durationScale).toLong()
			}
			run.lastFrameTimeNanos = frameTimeNanos
			val value = source.getValueFromNanos(playTimeNanos)
			run.value = value
			run.velocityVector = source.getVelocityVectorFromNanos(playTimeNanos)
			// The finish time is set to this frame's time, and the run stops. That ends the loop
			// in runAnimation.
			if (source.isFinishedFromNanos(playTimeNanos)) {
				run.finishedTimeNanos = run.lastFrameTimeNanos
				run.isRunning = false
			}
			// The state is updated before onFrame runs, so the callback sees the state and the run
			// already in step.
			copyState(run, state)
			onFrame.invoke(run)
		}
	
		@JvmStatic
		public suspend fun runAnimation(
			state: AnimationState<Any?, AnimationVector>,
			source: Animation<Any?, AnimationVector>,
			startTimeNanos: Long,
			onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit,
		) {
			// playTime holds the animation's value at time zero and startTime its velocity at time
			// zero. Both seed every AnimationScope created below.
			val playTime = source.getValueFromNanos(0L)
			val startTime = source.getVelocityVectorFromNanos(0L)
			var current: AnimationScope<Any?, AnimationVector>? = null
			
			try {
				// Long.MIN_VALUE means no start time: the first frame's time becomes the start.
				// Any other value seeds the run and draws one frame at once.
				if (startTimeNanos == Long.MIN_VALUE) {
					val durationScale = getFontScale(coroutineContext)
					withFrameNanos { frameTimeNanos ->
						val run = AnimationScope(playTime, source.typeConverter, startTime, frameTimeNanos, source.targetValue, frameTimeNanos, true) {
							// This callback runs if the scope is cancelled. It marks the shared
							// state as no longer running.
							state.isRunning = false
						}
						current = run
						updateState(run, frameTimeNanos, durationScale, source, state, onFrame)
					}
				} else {
					val run = AnimationScope(
						playTime,
						source.typeConverter,
						startTime,
						startTimeNanos,
						source.targetValue,
						startTimeNanos,
						true,
					) { state.isRunning = false }
					
					updateState(
						run,
						startTimeNanos,
						getFontScale(coroutineContext),
						source,
						state,
						onFrame
					)
					// With an explicit start time, the first frame is computed at once from that
					// time, without waiting for a frame clock tick.
					current = run
				}
				// Waits for one frame per iteration. The scale is re-read each frame, so a change
				// in it takes effect mid-animation.
				while (current!!.isRunning) {
					val fontScale: Float = getFontScale(coroutineContext)
					val run = current!!
					withFrameNanos { frameTimeNanos -> updateState(run, frameTimeNanos, fontScale, source, state, onFrame) }
				}
			} catch (exception: CancellationException) {
				current?.isRunning = false
				val run = current
				// The state is marked stopped only if this run was the last one to write it. A
				// newer run sharing the same state keeps its running flag.
				if (run != null && run.lastFrameTimeNanos == state.lastFrameTimeNanos) {
					state.isRunning = false
				}
				throw exception
			}
		}
	
		@JvmStatic
		public suspend fun animateWithInterpolator(
			state: AnimationState<Any?, AnimationVector>,
			spec: DecayAnimationSpec<Any?>,
			continuePrevious: Boolean,
			onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit,
		) {
			// Decays from the state's current value and velocity. With continuePrevious, the last
			// frame time of the state becomes the start, so the new run continues the old
			// timeline.
			runAnimation(
				state,
				DecayAnimation(spec, state.typeConverter, state.value, state.velocityVector),
				if (continuePrevious) state.lastFrameTimeNanos else Long.MIN_VALUE,
				onFrame
			)
		}
	
		@JvmStatic
		public suspend fun animateTo(
			state: AnimationState<Any?, AnimationVector>,
			target: Any?,
			spec: AnimationSpec<Any?> = spring(),
			continuePrevious: Boolean = false,
			onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit = {},
		) {
			// Animates from the state's current value and velocity towards target. Without
			// continuePrevious, the start time is taken from the first frame.
			runAnimation(
				state,
				TargetBasedAnimation(
					spec,
					state.typeConverter,
					state.value,
					target,
					state.velocityVector
				),
				if (continuePrevious) state.lastFrameTimeNanos else Long.MIN_VALUE,
				onFrame
			)
		}
	
		@JvmStatic
		public suspend fun animateFloat(
			initialValue: Float,
			targetValue: Float,
			initialVelocity: Float,
			spec: AnimationSpec<Float>,
			block: Function2<Float, Float, Unit>,
		) {
			val number = Float.VectorConverter
			// The velocity vector comes from initialVelocity. If that conversion yields null, an
			// empty vector shaped like the initial value is used instead.
			val velocityVector = (number.convertToVector.invoke(initialVelocity) as AnimationVector?)
				?: number.convertToVector.invoke(initialValue).newVector()
			val target = TargetBasedAnimation(spec, number, initialValue, targetValue, velocityVector as AnimationVector1D)
			@Suppress("UNCHECKED_CAST")
			runAnimation(
				AnimationState(number, initialValue, velocityVector) as AnimationState<Any?, AnimationVector>,
				target as Animation<Any?, AnimationVector>,
				Long.MIN_VALUE,
				{ run -> block.invoke(run.value as Float, number.convertFromVector(run.velocityVector as AnimationVector1D)) }
			)
		}
	
		@JvmStatic
		public fun openAsset(s: String): InputStream {
			// Only logs when the manager is unset. The open call below still needs assetManager to
			// be non-null.
			if (assetManager == null) {
				Log.e(
					"PdfBox-Android",
					"PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use"
				)
			}
			return assetManager!!.open(s)
		}
	
		@JvmStatic
		public fun isInitialized(): Boolean =
			assetManager != null
	
		@JvmStatic
		public fun getUniGlyphName(i: Int): String {
			// The hex digits are uppercased and zero-padded to four, after a "uni" prefix. For
			// example, 65 becomes "41" and then "uni0041", while 0x1F600 has five digits and
			// becomes "uni1F600" unpadded.
			val s: String = Integer.toString(i, 16)
			val str = s.uppercase(Locale.US)
			return when (str.length) {
				1 -> "uni000${str}"
				2 -> "uni00${str}"
				3 -> "uni0${str}"
				else -> "uni${str}"
			}
		}
	
		@JvmStatic
		public fun getVisibilityReason(view: View): String? {
			// The checks run in order, so a detached view reports notAttached whatever its
			// visibility. Here 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE, and any other non-zero
			// value falls to viewNotVisible.
			return when {
				!view.isAttachedToWindow -> "notAttached"
				view.visibility == 8 -> "viewGone"
				view.visibility == 4 -> "viewInvisible"
				view.visibility != 0 -> "viewNotVisible"
				view.alpha == 0f -> "viewAlphaZero"
				else -> null
			}
		}
	
		// Zero byte followed by the first four bytes of SHA-1 over a fixed header and both inputs.
		@Throws(NoSuchAlgorithmException::class)
		@JvmStatic
		public fun computeDigestPrefix(
			idRequirement: ByteArray,
			output: ByteArray
		) : ByteArray? {
			val messageDigest = MessageDigest.getInstance("SHA-1")
			messageDigest.update(byteArrayOf(0, 0, 0, 16))
			messageDigest.update(idRequirement)
			messageDigest.update(output)
			val digest = messageDigest.digest()
			if (digest.size < 4) {
				return null
			}
			// The result is five bytes: a leading zero and then the first four digest bytes.
			return byteArrayOf(0, digest[0], digest[1], digest[2], digest[3])
		}
	
		@Throws(GeneralSecurityException::class)
		@JvmStatic
		public fun outputPrefixTypeToInt(prefixKind: OutputPrefixType): Int {
			// Gives each constant a code from 2 to 7. outputPrefixTypeFromInt maps the same codes
			// back, so the two functions are inverses over that range.
			return when (prefixKind) {
				OutputPrefixType.UNSPECIFIED -> 2
				OutputPrefixType.TINK -> 3
				OutputPrefixType.LEGACY -> 4
				OutputPrefixType.RAW -> 5
				OutputPrefixType.CRUNCHY -> 6
				OutputPrefixType.WITH_ID_REQUIREMENT -> 7
				else -> throw GeneralSecurityException("Unknown OutputPrefixType: $prefixKind")
			}
		}
	
		@JvmStatic
		public fun outputPrefixTypeFromInt(i: Int): OutputPrefixType {
			return when (i) {
				2 -> OutputPrefixType.UNSPECIFIED
				3 -> OutputPrefixType.TINK
				4 -> OutputPrefixType.LEGACY
				5 -> OutputPrefixType.RAW
				6 -> OutputPrefixType.CRUNCHY
				7 -> OutputPrefixType.WITH_ID_REQUIREMENT
				else -> throw GeneralSecurityException("Unknown OutputPrefixType: ${i - 2}")
			}
		}
		
		@Throws(GeneralSecurityException::class)
		@JvmStatic
		public fun keyMaterialTypeToInt(materialKind: KeyMaterialType): Int {
			// Gives each constant a code from 2 to 6. keyMaterialTypeFromInt maps the same codes
			// back.
			return when (materialKind) {
				KeyMaterialType.UNSPECIFIED -> 2
				KeyMaterialType.SYMMETRIC -> 3
				KeyMaterialType.ASYMMETRIC_PRIVATE -> 4
				KeyMaterialType.ASYMMETRIC_PUBLIC -> 5
				KeyMaterialType.REMOTE -> 6
				else -> throw GeneralSecurityException("Unknown KeyMaterialType: " + materialKind.label)
			}
		}
	
		@Throws(GeneralSecurityException::class)
		@JvmStatic
		public fun keyMaterialTypeFromInt(i: Int): KeyMaterialType {
			return when (i) {
				2 -> KeyMaterialType.UNSPECIFIED
				3 -> KeyMaterialType.SYMMETRIC
				4 -> KeyMaterialType.ASYMMETRIC_PRIVATE
				5 -> KeyMaterialType.ASYMMETRIC_PUBLIC
				6 -> KeyMaterialType.REMOTE
				else -> throw GeneralSecurityException("Unknown KeyMaterialType: ${i - 2}")
			}
		}
		
		@Throws(GeneralSecurityException::class)
		@JvmStatic
		public fun createPrefixParams(prefixKind: OutputPrefixType, integer: Int?): PrefixBytes? {
			// RAW allows no id requirement and gives OutputPrefixes.EMPTY. Every other type needs
			// one: TINK goes to tinkPrefix, LEGACY and CRUNCHY go to legacyPrefix, and anything
			// else, such as UNSPECIFIED, throws.
			return when (prefixKind) {
				OutputPrefixType.RAW -> if (integer == null) OutputPrefixes.EMPTY else {
					throw GeneralSecurityException("RAW output prefix type cannot have an id requirement")
				}
		
				else -> when (integer) {
					null -> {
						throw GeneralSecurityException("idRequirement must be non-null for $prefixKind type")
					}
		
					else -> when (prefixKind) {
						OutputPrefixType.TINK -> OutputPrefixes.tinkPrefix(integer)
						OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> OutputPrefixes.legacyPrefix(integer)
						else -> throw GeneralSecurityException("Unknown OutputPrefixType: $prefixKind")
					}
				}
			}
		}
	
		@JvmStatic
		public fun throwMissingFields(
			seenMask: Int,
			requiredMask: Int,
			descriptor: SerialDescriptor
		) {
			val list: MutableList<String> = mutableListOf()
			// A bit is missing when it is required but not seen. For example, seen 0b0101 and
			// required 0b0111 give 0b0010, so only the name of element 1 is listed.
			var missingBits: Int = seenMask.inv() and requiredMask
			for (index in 0..31) {
				if (missingBits and 1 != 0) list.add(descriptor.getElementName(index))
				// The unsigned shift stops a set sign bit from being copied back in, so the loop
				// ends with every bit counted once.
				missingBits = missingBits ushr 1
			}
			// Throws even if the list is empty, so callers must call this only when something is
			// missing.
			throw MissingFieldException(list, descriptor.serialName)
		}
	
		@JvmStatic
		public fun copyState(run: AnimationScope<Any?, AnimationVector>, state: AnimationState<Any?, AnimationVector>) {
			state.value = run.value
			val targetVector = state.velocityVector
			val sourceVector = run.velocityVector
			// Copies into the state's existing velocity vector element by element, so the state
			// keeps its own vector object rather than sharing the run's.
			for (i in 0 until targetVector.size) targetVector[i] = sourceVector[i]
			state.finishedTimeNanos = run.finishedTimeNanos
			state.lastFrameTimeNanos = run.lastFrameTimeNanos
			state.isRunning = run.isRunning
		}
	
		@JvmStatic
		public fun shiftOrdinal(i: Int): Int {
			// Maps 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5. Any other input gives 0.
			if (i != 0) {
				if (i != 1) {
					if (i != 2) {
						if (i != 3) {
							if (i != 4) return 0
							return 5
						}
						return 4
					}
					return 3
				}
				return 2
			}
			return 1
		}
	
		// Joins the low 10 bits of a high and a low surrogate into a code point.
		@JvmStatic
		public fun combineSurrogates(high: Int, low: Int): Int =
			(low and 1023) + ((high and 1023) shl 10) + 65536
	
		@JvmStatic
		public fun getFontScale(coroutineContext: CoroutineContext): Float {
			// Defaults to 1 when the context has no scale element. A negative factor throws.
			val scaleFactor = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
			if (scaleFactor >= 0f) {
				return scaleFactor
			}
			throw IllegalStateException("negative scale factor")
		}
	
		@JvmStatic
		public fun isGooglePlayAvailable(context: Context): Boolean {
			// The check runs only once per process. A status of 0 or 2 counts as available, and
			// the answer is cached in googleServicesAvailable.
			if (googleServicesAvailable == null) {
				val status: Int = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000)
				val z = status == 0 || status == 2
				googleServicesAvailable = z
				return z
			}
			return googleServicesAvailable!!
		}
	
		@JvmStatic
		public fun equalsNullSafe(o: Any?, o2: Any?): Boolean {
			// True when both are the same reference, which covers both being null. Otherwise o's
			// equals decides, and a null o with a non-null o2 gives false.
			if (o === o2) {
				return true
			}
			if (o != null && o == o2) {
				return true
			}
			return false
		}
	
		@JvmStatic
		public fun getScreenLocation(view: View): Point {
			val location = intArrayOf(0, 0)
			view.getLocationOnScreen(location)
			// The translations are truncated toward zero before they are added, so fractional
			// offsets are dropped.
			return Point(
				location[0] + view.translationX.toInt(),
				location[1] + view.translationY.toInt()
			)
		}
	
	}

}

// Moved out of AppUtil.kt (h4): companion members and abstract members of AppUtil that nothing in the
// build calls and that need missing library parts (Compose layout-node intrinsics, Tink keyset protos,
// Compose text cursor and text
// toolbar, a timed wait, concurrent-futures' atomic helper over FutureState/WaiterNode). Kept as written.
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

		/**
		 * Serializes the keyset's message into a byte array; an IOException while writing surfaces
		 * as a GeneralSecurityException, so callers deal with a single failure type.
		 */
		public fun serializeKeyset(keyset: KeysetHolder): ByteArray? {
			try {
				val byteArrayOutputStream = ByteArrayOutputStream()
				val message = keyset.toMessage()
				try {
					val size = message.serializedSize(null)
					val unusedLogger = CodedOutputs.logger
					// The output buffer is the message's serialized size, capped at 4096 bytes: a
					// 300-byte message gets a 300-byte buffer, and a 10000-byte one gets 4096.
					val bufferSize = if (size > 4096) 4096 else size
					val output = CodedOutput(byteArrayOutputStream, bufferSize)
					message.writeTo(output)
					// Written bytes are flushed into the stream before the array is read below.
					if (output.position > 0) {
						output.flushBuffer()
					}
				} finally {
					// The close sits in finally, so it runs whether or not writing throws. Closing
					// a ByteArrayOutputStream has no effect, so toByteArray still returns what was
					// written.
					byteArrayOutputStream.close()
				}
				return byteArrayOutputStream.toByteArray()
			} catch (unused: IOException) {
				throw GeneralSecurityException("Serialize keyset failed")
			}
		}

		/**
		 * Maps the offset through the text's mapping and takes the layout's cursor rectangle
		 * there, or a zero rectangle when there is no layout. It then narrows that rectangle
		 * horizontally to the default cursor width, rounded to pixels for the density.
		 */
		public fun computeOffsetPlacement(
			density: PixelDensity,
			offset: Int,
			text: MappedText,
			layout: TextLayout?,
			rightToLeft: Boolean,
			width: Int,
		): EdgeRect {
			val ar = if (layout != null) {
				layout.cursorRect(text.mapping.toTransformed(offset))
			} else {
				EdgeRect.Shared.zero
			}
			val g = density.roundToPx(CursorWidths.defaultWidth)
			val a = ar.left
			// Right-to-left mirrors the cursor from the right edge. With width 200, left 50 and a
			// 2 px cursor, it spans 148 to 150; left-to-right would span 50 to 52.
			if (rightToLeft) {
				val h = width - a - g
				return EdgeRect.copyHorizontal(ar, h, width - a, 0f, 10)
			}
			return EdgeRect.copyHorizontal(ar, a, g + a, 0f, 10)
		}

		/**
		 * Passes the same condition and timeout straight to waitForTrue.
		 */
		public suspend fun delayThenTrue(condition: WaitCondition, timeout: Long): Boolean? {
			return waitForTrue(condition, timeout)
		}

		/**
		 * Compares the run's result with true, so a false or null from runWithTimeout both give
		 * false. Despite the nullable type, this never returns null.
		 */
		public suspend fun waitForTrue(condition: WaitCondition, timeout: Long): Boolean? {
			return MiscOps.runWithTimeout(timeout, ConditionWaiter(condition, null, 2)) == true
		}

		/**
		 * Adds one toolbar item per activity the lookup finds for the context, labelled with that
		 * activity's label. Nothing is added when the selection is collapsed or the text is empty.
		 */
		public fun addResolveItems(
			menu: ToolbarMenuScope,
			context: Context,
			isEditable: Boolean,
			sequence: CharSequence,
			selection: Long,
		) {
			if (!SelectionRanges.isCollapsed(selection) && sequence.length != 0) {
				val packageManager: PackageManager = context.packageManager
				val list = ProcessTextQueries.lookup.invoke(context) as List<ResolveInfo>
				// The dividers are added only around a non-empty list, so when the lookup finds
				// nothing the menu is left as it was.
				if (list.isNotEmpty()) {
					menu.addDivider()
					val size = list.size
					var i = 0
					while (i < size) {
						val resolveInfo = list[i]
						// The item's key is its position i in the list. Its action carries the
						// context, the resolve info, the editable flag, the text and the
						// selection.
						menu.items.add(
							ToolbarItem(
								ItemKey(i),
								resolveInfo.loadLabel(packageManager).toString(),
								0,
								ProcessTextAction(
									context,
									resolveInfo,
									isEditable,
									sequence,
									selection
								)
							)
						)
						i++
					}
					menu.addDivider()
				}
			}
		}

/**
 * Declares the atomic steps over a future's state: linking a waiter node to the next one, setting
 * a waiter's thread, and compare-and-set of the future's listeners, value and waiters. Each
 * compare-and-set reports whether the swap happened.
 */
abstract class AppUtilLibraryParts {
	abstract fun setNext(waiter: WaiterNode?, next: WaiterNode?)

	abstract fun setThread(waiter: WaiterNode?, thread: Thread?)

	abstract fun compareAndSetListeners(future: FutureState?, expected: ListenerNode?, update: ListenerNode?): Boolean

	abstract fun compareAndSetValue(future: FutureState?, expected: Any?, update: Any?): Boolean

	abstract fun compareAndSetWaiters(future: FutureState?, expected: WaiterNode?, update: WaiterNode?): Boolean
}

		/**
		 * Runs the node's measure block with the measurable wrapped to report its maximum height,
		 * under constraints built from the given width, and returns the resulting height.
		 */
		public fun maxIntrinsicHeight(
			node: MaxHeightNode,
			scope: IntrinsicScope,
			measurable: MeasurableItem,
			width: Int,
		): Int =
			(node.measureBlock as MeasureBlock).measure(
				IntrinsicsMeasureScope(scope, scope.layoutDirection),
				DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, 2),
				ConstraintsFactory.create(0, width, 0, 0, 13)
			).height()

		/**
		 * Same as the height case, but the measurable reports its maximum width, the constraints
		 * are built from the given height, and the resulting width is returned.
		 */
		public fun maxIntrinsicWidth(
			node: MaxWidthNode,
			scope: IntrinsicScope,
			measurable: MeasurableItem,
			height: Int,
		): Int =
			(node.measureBlock as MeasureBlock).measure(
				IntrinsicsMeasureScope(scope, scope.layoutDirection),
				DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, 2),
				ConstraintsFactory.create(0, 0, 0, height, 7)
			).width()

		/**
		 * Like maxIntrinsicHeight, except the wrapped measurable reports its minimum height.
		 */
		public fun minIntrinsicHeight(
			node: MinHeightNode,
			scope: IntrinsicScope,
			measurable: MeasurableItem,
			width: Int,
		): Int =
			(node.measureBlock as MeasureBlock).measure(
				IntrinsicsMeasureScope(scope, scope.layoutDirection),
				DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, 2),
				ConstraintsFactory.create(0, width, 0, 0, 13)
			).height()

		/**
		 * Like maxIntrinsicWidth, except the wrapped measurable reports its minimum width.
		 */
		public fun minIntrinsicWidth(
			node: MinWidthNode,
			scope: IntrinsicScope,
			measurable: MeasurableItem,
			height: Int,
		): Int =
			(node.measureBlock as MeasureBlock).measure(
				IntrinsicsMeasureScope(scope, scope.layoutDirection),
				DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, 2),
				ConstraintsFactory.create(0, 0, 0, height, 7)
			).width()

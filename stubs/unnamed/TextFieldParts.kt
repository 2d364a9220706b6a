// Stand-in for the Compose text-input internals TextFieldDelegate works with (TextFieldValue, TextInputService/Session and the platform input, EditProcessor and EditCommand, ImeOptions, TextDelegate, MultiParagraph(Intrinsics), TextLayoutInput/Result, LayoutCoordinates, TextFieldLayoutProxy, OffsetMapping, TextRange packing, Rect, Constraints, TransformedText, AnnotatedString and its builder, SpanStyle, TextDecoration, Paint, packed Color, TextPainter), under the names TextFieldDelegate calls them by. Compose draws nothing here.
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.atomic.AtomicReference

/** A text field's text and selection (a packed start/end range). */
class FieldValue(@JvmField val text: String, @JvmField val selection: Long) {
    companion object {
        /** A copy: bit 1 of mask keeps the text, bit 2 the selection. */
        @JvmStatic
        fun copyWithDefaults(value: FieldValue, text: String?, selection: Long, mask: Int): FieldValue =
            FieldValue(if (mask and 1 != 0) value.text else text ?: value.text, if (mask and 2 != 0) value.selection else selection)
    }
}

/** An edit the input method asks for; a applies it to the editing buffer. */
interface EditOperation {
    fun a(buffer: TextEditingBuffer)
}

/** The text being edited; d and e are the composition's start and end (-1 when none). */
class TextEditingBuffer {
    @JvmField var d: Int = -1
    @JvmField var e: Int = -1
}

class ImeSettings

/** Applies edits to the current value. */
class EditApplier(@JvmField var currentValue: FieldValue) {
    fun apply(commands: List<EditOperation>): FieldValue = currentValue
}

/** The platform's input connection; the stand-in has no keyboard. */
open class PlatformInput {
    open fun startInput(value: FieldValue, imeSettings: ImeSettings, onEditCommand: (List<EditOperation>) -> Unit, onImeAction: Function1<*, *>) {
    }

    open fun stopInput() {
    }

    open fun updateState(oldValue: FieldValue?, newValue: FieldValue) {
    }

    open fun notifyFocusedRect(rect: BoxRect) {
    }

    open fun updateTextLayoutResult(value: FieldValue, offsetMapper: OffsetMapper, layoutResult: LayoutResult, matrixCallback: Any?, innerBounds: BoxRect, decorationBounds: BoxRect) {
    }
}

class InputService(@JvmField val platform: PlatformInput) {
    @JvmField val currentSession = AtomicReference<InputSession?>()
}

class InputSession(@JvmField val service: InputService, @JvmField val platform: PlatformInput)

/** Maps offsets between the original and the transformed (displayed) text. */
interface OffsetMapper {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int
}

/** Ranges packed into a long: start in the high 32 bits, end in the low 32. */
object RangePacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object InputFlags {
    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = (range and 0xffffffffL).toInt()

    @JvmStatic
    fun collapsed(range: Long): Boolean = start(range) == end(range)
}

class BoxRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

object RectMath {
    /** A rect from a packed offset and a packed size (floats, x/width in the high 32 bits). */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): BoxRect {
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(offset.toInt())
        return BoxRect(x, y, x + java.lang.Float.intBitsToFloat((size shr 32).toInt()), y + java.lang.Float.intBitsToFloat(size.toInt()))
    }
}

/** Layout coordinates of a node; the stand-in's are the root's. */
open class Coordinates {
    open fun isAttached(): Boolean = true

    open fun localToRoot(offset: Long): Long = offset

    open fun boundingBoxOf(other: Coordinates, clipBounds: Boolean): BoxRect = BoxRect(0f, 0f, 0f, 0f)
}

/** Turns a coordinates' transform into a matrix (kind 10: local to root). */
class CoordinateLambda(@JvmField val coordinates: Coordinates, @JvmField val kind: Int)

object LayoutBounds {
    @JvmStatic
    fun rootBounds(coordinates: Coordinates): BoxRect = BoxRect(0f, 0f, 0f, 0f)
}

/** Text with its plain characters. */
class AnnotatedText(@JvmField val plainText: String) {
    override fun equals(other: Any?): Boolean = other is AnnotatedText && other.plainText == plainText

    override fun hashCode(): Int = plainText.hashCode()
}

/** A text's intrinsic sizes for a style, and whether a font has changed since. */
open class TextIntrinsics(private val maxWidth: Float) {
    open fun hasStaleFonts(): Boolean = false

    fun maxIntrinsicWidth(): Float = maxWidth
}

/** The laid-out paragraphs of a text. */
class ParagraphBlock(@JvmField val intrinsics: TextIntrinsics, @JvmField val constraints: Long, @JvmField val maxLines: Int, @JvmField val overflow: Int) {
    @JvmField val width: Float = intrinsics.maxIntrinsicWidth()
    @JvmField val height: Float = 0f
}

/** What a text layout was made from. */
class LayoutInput(
    @JvmField val text: AnnotatedText,
    @JvmField val style: TextStyle,
    @JvmField val placeholders: List<Any?>,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val overflow: Int,
    @JvmField val density: Density,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val fontResolver: Any?,
    @JvmField val constraints: Long,
)

class LayoutResult(@JvmField val layoutInput: LayoutInput, @JvmField val paragraphs: ParagraphBlock, @JvmField val size: Long) {
    fun boundingBox(offset: Int): BoxRect = BoxRect(0f, 0f, 0f, 0f)

    fun pathForRange(start: Int, end: Int): Any? = null
}

class LayoutTriple(@JvmField val width: Int, @JvmField val height: Int, @JvmField val result: LayoutResult)

/** What a text field lays out: text, style and line settings, with its intrinsics once measured. */
class TextLayoutDelegate(
    @JvmField val text: AnnotatedText,
    @JvmField val style: TextStyle,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val overflow: Int,
    @JvmField val density: Density,
    @JvmField val fontResolver: Any?,
    @JvmField val placeholders: List<Any?>,
) {
    @JvmField var intrinsics: TextIntrinsics? = null

    fun layoutIntrinsics(layoutDirection: LayoutDirection) {
        if (intrinsics == null) intrinsics = TextIntrinsics(0f)
    }
}

/** The text field's layout state: its coordinates and last layout. */
class LayoutProxy(@JvmField val value: LayoutResult) {
    @JvmField var innerCoordinates: Coordinates? = null
    @JvmField var decorationCoordinates: Coordinates? = null

    fun offsetForPosition(position: Long, coerceInVisibleBounds: Boolean): Int = 0
}

object TextSizing {
    /** The packed size of one line of default text. */
    @JvmStatic
    fun defaultTextSize(style: TextStyle, density: Density, fontResolver: Any?): Long = 0L
}

/** Packed constraints: min/max width and height, 16 bits each, from the high bits down. */
object SizeLimits {
    @JvmStatic
    fun minWidth(c: Long): Int = ((c shr 48) and 0xffff).toInt()

    @JvmStatic
    fun maxWidth(c: Long): Int = ((c shr 32) and 0xffff).toInt().let { if (it == 0xffff) Int.MAX_VALUE else it }

    @JvmStatic
    fun maxHeight(c: Long): Int = (c and 0xffff).toInt().let { if (it == 0xffff) Int.MAX_VALUE else it }

    @JvmStatic
    fun hasBoundedWidth(c: Long): Boolean = maxWidth(c) != Int.MAX_VALUE

    @JvmField val factory = Factory()

    class Factory {
        fun fitPrioritizingWidth_Zbe2FdA(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            fun bits(v: Int): Long = if (v == Int.MAX_VALUE) 0xffffL else (v.coerceIn(0, 0xfffe).toLong())
            return (bits(minWidth) shl 48) or (bits(maxWidth) shl 32) or (bits(minHeight) shl 16) or bits(maxHeight)
        }
    }
}

object LimitMath {
    /** The packed size held within the packed constraints. */
    @JvmStatic
    fun constrain(constraints: Long, size: Long): Long {
        val width = ((size shr 32).toInt()).coerceIn(SizeLimits.minWidth(constraints), SizeLimits.maxWidth(constraints))
        val height = (size and 0xffffffffL).toInt().coerceAtMost(SizeLimits.maxHeight(constraints))
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}

/** Text as displayed, with its offset mapping. */
class MappedText(@JvmField val text: AnnotatedText, @JvmField val offsetMapper: OffsetMapper)

/** A span style: only the text decoration is kept by the stand-in. */
class SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, featureSettings: String?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long,
    @JvmField val decoration: Decoration?, shadow: Any?, mask: Int,
)

class StyleRange(@JvmField val style: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val kind: Int)

/** Builds styled text; the stand-in's text keeps its characters only. */
class StyledTextBuilder(private val text: AnnotatedText) {
    @JvmField val styles: MutableList<StyleRange> = ArrayList()

    fun build(): AnnotatedText = text
}

class Decoration(@JvmField val mask: Int) {
    class Presets {
        fun getUnderline(): Decoration = UNDERLINE
    }

    companion object {
        private val UNDERLINE = Decoration(1)

        @JvmField val presets = Presets()
    }
}

/** A paint. */
open class PaintSpec

/** The platform paint behind a paint; its colour is a packed Compose colour. */
class PlatformPaint : PaintSpec() {
    @JvmField var color: Long = androidx.compose.ui.graphics.Color.Black

    fun setColor(color: Long) {
        this.color = color
    }
}

/** Packed Compose colours (sRGB, ARGB in the high 32 bits). */
object ColorValue {
    class Defaults {
        fun getBlack_0d7_KjU(): Long = androidx.compose.ui.graphics.Color.Black
    }

    @JvmField val defaults = Defaults()

    @JvmStatic
    fun alphaOf(color: Long): Float = ((color ushr 56) and 0xff).toFloat() / 255f

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long =
        (color and 0x00ffffffffffffffL) or ((Math.round(alpha * 255f).toLong() and 0xff) shl 56)
}

object TextPainting {
    /** Paints the laid-out text; the stand-in renderer paints nothing. */
    @JvmStatic
    fun paint(canvas: Canvas, layoutResult: LayoutResult) {
    }
}

/*
 * Runs the stateless steps a text field needs against a platform input session and its text
 * layout. restartInput and onFocus start platform input and make a new InputSession the service's
 * current one. onEditCommand, notifyFocusedRect and updateTextLayoutResult reach the platform only
 * while that session is still current, so a replaced session goes quiet. onBlur clears the current
 * session. layout measures text and reuses a previous result's paragraphs when its inputs match,
 * and draw paints at most one highlight before the text. Positions and sizes here are Longs
 * holding two 32-bit halves, with the first value in the high half.
 */
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

/**
 * A delegate to compute calculations for text field.
 */
object TextFieldDelegate {
    /**
     * Starts platform input with the value and IME settings, then makes the new InputSession the
     * service's current one. The edit callback captures the session variable, which stays null
     * until the assignment below. Commands that arrive before then still reach onValueChange but
     * are not echoed back to the platform.
     */
    internal fun restartInput(
        service: InputService,
        value: FieldValue,
        editApplier: EditApplier,
        imeSettings: ImeSettings,
        onValueChange: (FieldValue) -> Unit,
        onImeActionPerformed: Function1<*, *>,
    ): InputSession {
        var session: InputSession? = null
        val platform = service.platform
        platform.startInput(value, imeSettings, { commands: List<EditOperation> ->
            onEditCommand(commands, editApplier, onValueChange, session)
        }, onImeActionPerformed)

        val newSession = InputSession(service, platform)
        service.currentSession.set(newSession)
        // The edit command callback reads the session only once it has been registered.
        session = newSession

        return newSession
    }

    internal fun onFocus(
        service: InputService,
        value: FieldValue,
        editApplier: EditApplier,
        imeSettings: ImeSettings,
        onValueChange: (FieldValue) -> Unit,
        onImeActionPerformed: Function1<*, *>,
    ): InputSession {
        // Gaining focus needs nothing more than a restart of input with the same arguments.
        return restartInput(service, value, editApplier, imeSettings, onValueChange, onImeActionPerformed)
    }

    /**
     * Reports the box at the selection end, moved into root coordinates, to the platform. Without
     * focus nothing happens.
     */
    internal fun notifyFocusedRect(
        value: FieldValue,
        textDelegate: TextLayoutDelegate,
        layoutResult: LayoutResult,
        coordinates: Coordinates,
        session: InputSession,
        hasFocus: Boolean,
        offsetMapper: OffsetMapper,
    ) {
        if (hasFocus) {
            // The selection end is an offset in the original text, while the layout works on
            // transformed text, so the offset is mapped first.
            val offset = offsetMapper.originalToTransformed(InputFlags.end(value.selection))
            // Past the last character there is no box at offset, so the box of the character
            // before it is used; with text "abc" and offset 3, the box of offset 2 is taken. Only
            // empty text at offset 0 gets the default box.
            val bbox = when {
                offset < layoutResult.layoutInput.text.plainText.length -> layoutResult.boundingBox(offset)
                offset != 0 -> layoutResult.boundingBox(offset - 1)
                else -> {
                    // The default box is 1.0 wide, and its height is the low 32 bits of the
                    // default text size read as an Int.
                    val defaultSize = notifyFocusedRect_lambda(textDelegate).packed
                    BoxRect(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
            }
            val top = bbox.top
            val left = bbox.left
            // Packs the box's top-left corner as a float pair, with left in the high 32 bits and
            // top in the low 32 bits, the form localToRoot takes.
            val localOffset = (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)

            val rootOffset = coordinates.localToRoot(localOffset)
            val x = java.lang.Float.intBitsToFloat((rootOffset shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((rootOffset and 0xffffffffL).toInt())
            val position = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            // Width and height come from the local box, and only the corner is taken from root
            // space.
            val width = bbox.right - left
            val height = bbox.bottom - top
            val size = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
            val focusedRect = RectMath.fromOffsetAndSize(position, size)
            // A newer session may have replaced this one since it was handed out, and only the
            // current one may reach the platform.
            if (session.service.currentSession.get() == session) {
                session.platform.notifyFocusedRect(focusedRect)
            }
        }
    }

    /**
     * Measures the style's default text size with the delegate's density and font resolver and
     * wraps it as a PackedSize.
     */
    private fun notifyFocusedRect_lambda(textDelegate: TextLayoutDelegate): PackedSize {
        return PackedSize(TextSizing.defaultTextSize(textDelegate.style, textDelegate.density, textDelegate.fontResolver))
    }

    /**
     * Sends the latest layout and its bounds to the platform. The call does nothing unless the
     * inner coordinates are attached and decoration coordinates exist.
     */
    internal fun updateTextLayoutResult(
        session: InputSession,
        value: FieldValue,
        offsetMapper: OffsetMapper,
        proxy: LayoutProxy,
    ) {
        val innerCoordinates = proxy.innerCoordinates
        if (innerCoordinates != null && innerCoordinates.isAttached()) {
            val decorationCoordinates = proxy.decorationCoordinates
            if (decorationCoordinates != null) {
                val layoutResult = proxy.value
                val matrixCallback = CoordinateLambda(innerCoordinates, 10)
                val innerBounds = LayoutBounds.rootBounds(innerCoordinates)
                val decorationBounds = innerCoordinates.boundingBoxOf(decorationCoordinates, false)
                if (session.service.currentSession.get() == session) {
                    session.platform.updateTextLayoutResult(
                        value,
                        offsetMapper,
                        layoutResult,
                        matrixCallback,
                        innerBounds,
                        decorationBounds,
                    )
                }
            }
        }
    }

    /**
     * Applies IME commands to the edit buffer and echoes the result to the platform only when the
     * session is current. The new value always reaches onValueChange, even when the session is
     * null or stale.
     */
    internal fun onEditCommand(
        commands: List<EditOperation>,
        editApplier: EditApplier,
        onValueChange: (FieldValue) -> Unit,
        session: InputSession?,
    ) {
        val newValue = editApplier.apply(commands)
        if (session != null && session.service.currentSession.get() == session) {
            session.platform.updateState(null, newValue)
        }
        onValueChange(newValue)
    }

    internal fun onBlur(
        session: InputSession,
        editApplier: EditApplier,
        onValueChange: (FieldValue) -> Unit,
    ) {
        // The caller gets a copy of the applier's current value from copyWithDefaults before input
        // stops.
        onValueChange(FieldValue.copyWithDefaults(editApplier.currentValue, null, 0L, 3))
        val service = session.service
        val current = service.currentSession
        // Stop input only if this session is still the active one.
        do {
            // compareAndSet clears the slot only if it still holds this session. If it fails while
            // the slot still holds this session, the loop retries. Once another session is there,
            // the method returns without stopping input.
            if (current.compareAndSet(session, null)) {
                service.platform.stopInput()
                return
            }
        } while (current.get() === session)
    }

    /**
     * Moves the cursor to a position: the proxy turns it into an offset in the transformed text,
     * which is mapped back to the original text and sent as a collapsed range. For example, an
     * original offset of 4 gives the range (4, 4).
     */
    internal fun setCursorOffset(
        position: Long,
        proxy: LayoutProxy,
        editApplier: EditApplier,
        offsetMapper: OffsetMapper,
        onValueChange: (FieldValue) -> Unit,
    ) {
        val offset = offsetMapper.transformedToOriginal(proxy.offsetForPosition(position, true))
        onValueChange(FieldValue.copyWithDefaults(editApplier.currentValue, null, RangePacking.pack(offset, offset), 5))
    }

    /**
     * Measures the text for the given constraints and returns width, height and the layout result.
     * The previous result is reused when every input that affects layout matches; otherwise new
     * paragraphs are built.
     */
    internal fun layout(
        textDelegate: TextLayoutDelegate,
        constraints: Long,
        layoutDirection: LayoutDirection,
        prevResult: LayoutResult? = null,
    ): LayoutTriple? {
        val overflow = textDelegate.overflow
        val softWrap = textDelegate.softWrap
        val maxLines = textDelegate.maxLines
        var result: LayoutResult? = null

        // Reuse the previous paragraphs when nothing affecting the layout has changed.
        if (prevResult != null) {
            val paragraphs = prevResult.paragraphs
            val input = prevResult.layoutInput
            if (!paragraphs.intrinsics.hasStaleFonts()) {
                val prevConstraints = input.constraints
                // Maximum width and height must match only when softWrap is on or overflow is 2.
                // With softWrap off and any other overflow, only the minimum width has to match,
                // since that text is laid out with unbounded width below.
                if (input.text == textDelegate.text &&
                    input.style.hasSameLayoutAttributes(textDelegate.style) &&
                    input.placeholders == textDelegate.placeholders &&
                    input.maxLines == maxLines &&
                    input.softWrap == softWrap &&
                    input.overflow == overflow &&
                    input.density == textDelegate.density &&
                    input.layoutDirection === layoutDirection &&
                    input.fontResolver == textDelegate.fontResolver &&
                    SizeLimits.minWidth(constraints) == SizeLimits.minWidth(prevConstraints) &&
                    ((!softWrap && overflow != 2) ||
                        (SizeLimits.maxWidth(constraints) == SizeLimits.maxWidth(prevConstraints) &&
                            SizeLimits.maxHeight(constraints) == SizeLimits.maxHeight(prevConstraints)))
                ) {
                    // The style comes from the delegate, because hasSameLayoutAttributes lets
                    // other style attributes differ. The new constraints replace the old ones.
                    val updatedInput = LayoutInput(
                        input.text,
                        textDelegate.style,
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontResolver,
                        constraints,
                    )
                    // Packs the rounded-up width into the high half and the height into the low
                    // half; width 100.2 and height 19.6 give 101 and 20. constrain then fits that
                    // size to the constraints.
                    val width = ceilToInt(paragraphs.width)
                    val measuredSize = (ceilToInt(paragraphs.height).toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                    result = LayoutResult(updatedInput, paragraphs, LimitMath.constrain(constraints, measuredSize))
                }
            }
        }

        if (result == null) {
            // Intrinsics must exist before they are read below; otherwise an IllegalStateException
            // is thrown.
            textDelegate.layoutIntrinsics(layoutDirection)
            val minWidth = SizeLimits.minWidth(constraints)
            // An Int.MAX_VALUE width lets non-wrapping text run on as one long line.
            var maxWidth = if ((!softWrap && overflow != 2) ||
                !SizeLimits.hasBoundedWidth(constraints)
            ) {
                Int.MAX_VALUE
            } else {
                SizeLimits.maxWidth(constraints)
            }
            // With softWrap off and overflow 2, the text is limited to one line.
            val effectiveMaxLines = if (!softWrap && overflow == 2) 1 else maxLines
            // When min and max width differ, the text takes its natural width clamped into that
            // range; minWidth 0, maxWidth 300 and a max intrinsic width of 120.4 give 121.
            if (minWidth != maxWidth) {
                val intrinsics = textDelegate.intrinsics
                if (intrinsics == null) {
                    throw IllegalStateException("layoutIntrinsics must be called first")
                }
                maxWidth = ceilToInt(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = textDelegate.intrinsics
            if (intrinsics == null) {
                throw IllegalStateException("layoutIntrinsics must be called first")
            }
            // The paragraph gets a zero minimum width, the chosen maximum width and the
            // constraints' maximum height.
            val paragraphConstraints = SizeLimits.factory.fitPrioritizingWidth_Zbe2FdA(
                0,
                maxWidth,
                0,
                SizeLimits.maxHeight(constraints),
            )
            val paragraphs = ParagraphBlock(intrinsics, paragraphConstraints, effectiveMaxLines, textDelegate.overflow)
            val width = ceilToInt(paragraphs.width)
            val measuredSize = (ceilToInt(paragraphs.height).toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            val layoutSize = LimitMath.constrain(constraints, measuredSize)
            // The stored input keeps the delegate's own maxLines, not effectiveMaxLines, so the
            // reuse check above compares the same kind of value.
            val newInput = LayoutInput(
                textDelegate.text,
                textDelegate.style,
                textDelegate.placeholders,
                textDelegate.maxLines,
                textDelegate.softWrap,
                textDelegate.overflow,
                textDelegate.density,
                layoutDirection,
                textDelegate.fontResolver,
                constraints,
            )
            result = LayoutResult(newInput, paragraphs, layoutSize)
        }

        val size = result.size
        // Unpacks the constrained size, with the high 32 bits as width and the low 32 bits as
        // height.
        return LayoutTriple(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            result,
        )
    }

    /**
     * Underlines the composing region. The range's start (high half) and end (low half) are mapped
     * to transformed offsets and ordered, so a reversed range still gives a valid span. The result
     * keeps the same offset mapper.
     */
    fun applyCompositionDecoration(
        compositionRange: Long,
        transformed: MappedText,
    ): MappedText {
        val start = transformed.offsetMapper.originalToTransformed((compositionRange shr 32).toInt())
        val offsetMapper = transformed.offsetMapper
        val end = offsetMapper.originalToTransformed((compositionRange and 0xffffffffL).toInt())
        val min = minOf(start, end)
        val max = maxOf(start, end)
        val builder = StyledTextBuilder(transformed.text)
        val underline = SpanStyleSpec(
            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
            Decoration.presets.getUnderline(), null, 61439,
        )
        builder.styles.add(StyleRange(underline, min, max, 8))
        return MappedText(
            builder.build(),
            offsetMapper,
        )
    }

    /**
     * Paints at most one highlight, in this order of priority: the selection preview, then the
     * deletion preview, then the field's own selection. The text is painted afterwards, over the
     * highlight. highlightPaint must be a PlatformPaint, because it is cast without a check.
     */
    internal fun draw(
        canvas: Canvas,
        value: FieldValue,
        selectionPreviewRange: Long,
        deletionPreviewRange: Long,
        offsetMapper: OffsetMapper,
        layoutResult: LayoutResult,
        highlightPaint: PaintSpec,
        selectionBackgroundColor: Long,
    ) {
        if (!InputFlags.collapsed(selectionPreviewRange)) {
            val paint = highlightPaint as PlatformPaint
            paint.setColor(selectionBackgroundColor)
            drawHighlight(canvas, selectionPreviewRange, offsetMapper, layoutResult, paint)
        } else if (!InputFlags.collapsed(deletionPreviewRange)) {
            val styleColor = layoutResult.layoutInput.style.color
            // A style color of 16L falls back to black. The highlight keeps that color with a
            // fifth of its alpha, so an opaque color gives alpha 0.2.
            val baseColor = if (styleColor != 16L) styleColor else ColorValue.defaults.getBlack_0d7_KjU()
            val highlightColor = ColorValue.withAlpha(ColorValue.alphaOf(baseColor) * 0.2f, baseColor)
            val paint = highlightPaint as PlatformPaint
            paint.setColor(highlightColor)
            drawHighlight(canvas, deletionPreviewRange, offsetMapper, layoutResult, paint)
        } else if (!InputFlags.collapsed(value.selection)) {
            val paint = highlightPaint as PlatformPaint
            paint.setColor(selectionBackgroundColor)
            drawHighlight(canvas, value.selection, offsetMapper, layoutResult, paint)
        }
        TextPainting.paint(canvas, layoutResult)
    }

    /**
     * Maps both ends of the range into transformed offsets and fills the path between them.
     * Nothing is drawn when both ends map to the same offset.
     */
    private fun drawHighlight(
        canvas: Canvas,
        range: Long,
        offsetMapper: OffsetMapper,
        layoutResult: LayoutResult,
        paint: PaintSpec,
    ) {
        val start = offsetMapper.originalToTransformed(InputFlags.start(range))
        val end = offsetMapper.originalToTransformed(InputFlags.end(range))
        if (start != end) {
            canvas.drawPath(layoutResult.pathForRange(start, end), paint)
        }
    }
}

/** Rounds up to a whole pixel. */
private fun ceilToInt(value: Float): Int = ceil(value).toInt()

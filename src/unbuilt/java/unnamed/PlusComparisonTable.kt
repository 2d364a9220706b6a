/*
 * Draws a two-column comparison table, Plus against Free, inside a constraint layout: a gradient
 * background, two column headers, a fixed resume-builder row and two to five benefit rows taken
 * from planDetails.benefitTitles. Each pass resets styleCache, creates 26 refs in a fixed order,
 * and gives every element a modifier built from one ref and a remembered constraint block that
 * ties it to other refs. Each row's label is placed against the row above it, each cross against
 * the Free header ref2 and each tick against the Plus header ref1, with a divider between
 * consecutive rows. The Plus header and every icon are wrapped in animated modifiers, each with
 * its own delay read from planDetails.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.ComposerImpl

import mivirio.cvbuilder.R

/**
 * Holds the layout inputs for one table and runs as a two-argument function that takes a composer
 * and a flags value; LambdaBase(2) matches that arity. Every stored field is read again inside
 * invoke on each pass, so a new instance with different values takes effect on the next pass that
 * is not skipped.
 */
class PlusComparisonTable(
    val visibleState: MutableValueState,
    val styleCache: ConstraintApplier,
    content: ContentCallback,
    val horizontalPadding: Float,
    val transitionSpec: AnimationRunner,
    val planDetails: BenefitTicksState,
    val backgroundShape: ShapeSpec,
    val labelWidth: Float,
    val rowSpacing: Float,
    val headerColor: Long,
    val rowHeight: Float,
    val benefitSpacing: Float,
    val iconScale: Float
) : LambdaBase(2), TwoArgFunction {

    /**
     * Emits the whole table into the composer inside one replaceable group and returns Unit. The
     * sequence of rememberedValue calls and groups must be the same on every pass, because the
     * composer matches remembered slots by position. Inserting, removing or reordering an element
     * outside the keyed row groups shifts every slot after it.
     */
    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        val composerApi = composerArg as ComposerApi
        // Only the low two bits of flags are used. When they equal 2 and the composer reports that
        // it is skipping, the body does not run. Example: flags 6 gives 6 and 3 = 2, so a skipping
        // composer jumps to the group end. Flags 7 gives 3, so the body always runs.
        val mask = (flags as Number).toInt() and 3
        val unit = UnitValue.INSTANCE
        if (mask == 2) {
            val skippingComposer = composerApi as ComposerImpl
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return unit
            }
        }
        val traceLevel = ComposerTrace.LEVEL
        // Writes Unit into visibleState on every pass that is not skipped, before any layout work
        // starts.
        visibleState.setValue(unit)
        val cache = styleCache
        // Discards the layout entries and resets the counter left from earlier passes before this
        // pass creates its refs.
        cache.layoutState.entries.clear()
        cache.counter = 0
        val composer = composerApi as ComposerImpl
        // Opens the group that wraps all the content. It is closed by the last endReplaceableGroup
        // call, just before invoke returns.
        composer.startReplaceableGroup(1045535972)
        // The ObjectWrapper around the cache is built once and kept in cache.holder, so later
        // passes reuse the same wrapper and the same helper scope.
        var wrapper = cache.holder
        if (wrapper == null) {
            wrapper = ObjectWrapper(cache)
            cache.holder = wrapper
        }
        val helperScope = wrapper.target as ConstraintApplier

        // refs 0..13 come from the helper scope, 14..25 from the cache itself
        val ref0 = helperScope.createRef()
        val ref1 = helperScope.createRef()
        val ref2 = helperScope.createRef()
        val ref3 = helperScope.createRef()
        val ref4 = helperScope.createRef()
        val ref5 = helperScope.createRef()
        val ref6 = helperScope.createRef()
        val ref7 = helperScope.createRef()
        val ref8 = helperScope.createRef()
        val ref9 = helperScope.createRef()
        val ref10 = helperScope.createRef()
        val ref11 = helperScope.createRef()
        val ref12 = helperScope.createRef()
        val ref13 = helperScope.createRef()
        val ref14 = cache.createRef()
        val ref15 = cache.createRef()
        val ref16 = cache.createRef()
        val ref17 = cache.createRef()
        val ref18 = cache.createRef()
        val ref19 = cache.createRef()
        val ref20 = cache.createRef()
        val ref21 = cache.createRef()
        val ref22 = cache.createRef()
        val ref23 = cache.createRef()
        val ref24 = cache.createRef()
        val ref25 = cache.createRef()

        // Every element below starts from this empty modifier and gets its place only from a ref
        // and a constraint block. Refs are used as follows: ref0 for the background, ref1 and ref2
        // for the Plus and Free headers, and ref3 for the resume-builder label. ref8 and ref9 hold
        // the resume row's icons. ref4 to ref7 and ref14 are benefit labels, ref10 to ref13 and
        // ref15 are Plus ticks, ref16 to ref20 are crosses and ref21 to ref25 are dividers.
        val empty = Modifier.Companion

        val horizontalDp = horizontalPadding
        // Every block below follows the same pattern. A block is rebuilt only when one of its
        // inputs changed since the last pass, or when no value has been remembered yet, which the
        // Empty sentinel shows. Otherwise the remembered instance is reused. The checks are joined
        // with a non-short-circuit or, so every changed call runs and records its slot on each
        // pass.
        val topChanged = composer.changed(horizontalDp) or composer.changedInstance(ref1)
        var topBlock = composer.rememberedValue()
        val composerCompanion = ComposerApi.COMPANION
        if (topChanged || topBlock === composerCompanion.getEmpty()) {
            topBlock = PaddingLambda(horizontalDp, ref1)
            composer.updateRememberedValue(topBlock)
        }
        // The background is placed at ref0 with a block built from horizontalPadding and ref1, so
        // its placement follows the Plus header.
        val backgroundModifier = ConstraintApplier.applyPadding(empty, ref0, topBlock as OneArgFunction)

        val state = planDetails
        val duration = state.headerDelay
        // Example: a headerDelay of 300 gives 250, and a headerDelay of 30 gives -20, which is
        // clamped to 0. Only the background's click handler gets this value; the Plus header uses
        // the raw headerDelay.
        var safeDuration = duration - 50L
        if (safeDuration < 0L) {
            safeDuration = 0L
        }
        val crossIcon = state.crossIconRes
        // Each benefitTitles entry is cast to Number and passed to StringResources.get, so each
        // one must be a string resource id. crossIcon is the drawable used for every Free-column
        // cross.
        val benefits = state.benefitTitles

        val animSpec = transitionSpec
        // The background modifier is made clickable through an ActionHandler that gets the
        // animation spec and the clamped delay.
        val revealedBackground = ModifierFactory.clickable(
            backgroundModifier,
            ActionHandler(animSpec, safeDuration, 3)
        )
        val gradients = Gradients.FACTORY
        val colors = arrayOfNulls<ColorValue>(2)
        colors[0] = ColorValue(ColorResources.colorRes(composer, R.color.plusPurchaseHighlightColor))
        colors[1] = ColorValue(ColorResources.colorRes(composer, R.color.plusPurchaseHighlightColor))
        // The box gets only the gradient background modifier and no content, so it is the filled
        // area behind the table.
        BoxLayout.box(
            BackgroundModifiers.brushBackground(
                revealedBackground,
                GradientFactory.`verticalGradient_8A_3gB4$default`(
                    gradients, ObjectsUtil.listOf(colors), 0.0f, 0.0f, 0, 14, null
                ),
                backgroundShape,
                4
            ),
            composer,
            0
        )

        val plusLabel = StringResources.get(composer, R.string.plus_column_plus)
        // The Plus header's style is derived from the current style through
        // TextStyleFactory.create. The Free header and the benefit labels use the current style
        // unchanged.
        val headerStyle = TextStyleFactory.create(TextStyleFactory.current(composer))
        val alignments = TextAlignments.center
        val headerAlign = alignments.getCenter_e0LSkKk()
        val b3 = labelWidth
        // The Plus header block depends on labelWidth and horizontalPadding, so changing either
        // one rebuilds the OffsetTransform. It places ref1, and the background, the Free header,
        // the resume-builder label and every Plus tick are placed against ref1.
        val plusHeaderChanged = composer.changed(b3) or composer.changed(horizontalDp)
        var plusHeaderBlock = composer.rememberedValue()
        if (plusHeaderChanged || plusHeaderBlock === composerCompanion.getEmpty()) {
            plusHeaderBlock = OffsetTransform(b3, horizontalDp)
            composer.updateRememberedValue(plusHeaderBlock)
        }
        val plusHeaderModifier = ConstraintApplier.applyPadding(empty, ref1, plusHeaderBlock as OneArgFunction)
        val v30 = rowSpacing
        // The Plus header is the only text wrapped in an animated modifier. It uses the unclamped
        // headerDelay and rowSpacing.
        val revealedPlusHeader = AnimatedModifiers.paddingTopBottom(plusHeaderModifier, animSpec, duration, v30)
        TextComponents.text(
            plusLabel, revealedPlusHeader, headerColor,
            0L, 0L, null, TextAlignments(headerAlign),
            0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 130040
        )

        val freeLabel = StringResources.get(composer, R.string.plus_column_free)
        val headerStyle1 = TextStyleFactory.current(composer)
        val headerAlign1 = alignments.getCenter_e0LSkKk()
        val freeWidthChanged = composer.changed(b3) or composer.changedInstance(ref1)
        val height = rowHeight
        // The Free header, at ref2, is placed from labelWidth, ref1 and rowHeight, so it moves
        // with the Plus header. Every cross and the resume row's Free tick are then placed against
        // ref2.
        val freeHeaderChanged = freeWidthChanged or composer.changed(height)
        var freeHeaderBlock = composer.rememberedValue()
        if (freeHeaderChanged || freeHeaderBlock === composerCompanion.getEmpty()) {
            freeHeaderBlock = FreeLambda(b3, ref1, height)
            composer.updateRememberedValue(freeHeaderBlock)
        }
        TextComponents.text(
            freeLabel, ConstraintApplier.applyPadding(empty, ref2, freeHeaderBlock as OneArgFunction),
            0L, 0L, 0L, null, TextAlignments(headerAlign1), 0L, 0, false, 0, 0,
            headerStyle1, composer, 0, 0, 130044
        )

        val resumeBuilder = StringResources.get(composer, R.string.plus_benefit_resume_builder)
        val headerStyle2 = TextStyleFactory.current(composer)
        val resumeRefChanged = composer.changedInstance(ref1)
        val spacing = benefitSpacing
        // The resume-builder label, at ref3, is placed against ref1 and against its own Free tick
        // at ref8, with benefitSpacing between them. ref3 then anchors the resume row's icons, the
        // first divider, the first benefit label and the label block of every later row.
        val resumeChanged = resumeRefChanged or composer.changed(spacing) or composer.changedInstance(ref8)
        var resumeBlock = composer.rememberedValue()
        if (resumeChanged || resumeBlock === composerCompanion.getEmpty()) {
            resumeBlock = BenefitLambda(ref1, spacing, ref8, 4)
            composer.updateRememberedValue(resumeBlock)
        }
        TextComponents.text(
            resumeBuilder, ConstraintApplier.applyPadding(empty, ref3, resumeBlock as OneArgFunction),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            headerStyle2, composer, 0, 0, 131068
        )

        val tick = PainterResources.painter(R.drawable.ic_tick, 0, composer)
        val tickDescription = StringResources.get(composer, R.string.plus_tick_content_description)
        val tickTint = ColorResources.colorRes(composer, R.color.textColor)
        // The resume row's Free-column icon, at ref8, is placed from ref3 and ref2. Unlike the
        // benefit rows it shows a tick rather than a cross, tinted with textColor, and it uses a
        // fixed delay of 280 instead of a delay from planDetails.
        val freeTickChanged = composer.changedInstance(ref3) or composer.changedInstance(ref2)
        var freeTickBlock = composer.rememberedValue()
        if (freeTickChanged || freeTickBlock === composerCompanion.getEmpty()) {
            freeTickBlock = TickLambda(ref3, ref2, 13)
            composer.updateRememberedValue(freeTickBlock)
        }
        val freeTickModifier = ConstraintApplier.applyPadding(empty, ref8, freeTickBlock as OneArgFunction)
        // The icon size is the icon_size_m dimension times iconScale, and every icon in the table
        // uses this formula. For example, a dimension of 24 with an iconScale of 1.5 gives 36.
        val baseIconSize = StringResources.dimen(composer, R.dimen.icon_size_m)
        val scale = iconScale
        val colorDefaults = ColorDefaults.companion
        ImagePainter.paint(
            tick, tickDescription,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(freeTickModifier, baseIconSize * scale), animSpec, 280L, v30
            ),
            tickTint, composer, 8, 0
        )

        val resumeTick = PainterResources.painter(R.drawable.ic_tick, 0, composer)
        val resumeTickDescription = StringResources.get(composer, R.string.plus_tick_content_description)
        // The resume row's Plus tick, at ref9, is placed from ref3 and ref1 and tinted with
        // headerColor, like every Plus tick.
        val resumeTickChanged = composer.changedInstance(ref3) or composer.changedInstance(ref1)
        var resumeTickBlock = composer.rememberedValue()
        if (resumeTickChanged || resumeTickBlock === composerCompanion.getEmpty()) {
            resumeTickBlock = TickLambda(ref3, ref1, 14)
            composer.updateRememberedValue(resumeTickBlock)
        }
        ImagePainter.paint(
            resumeTick, resumeTickDescription,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(
                    ConstraintApplier.applyPadding(empty, ref9, resumeTickBlock as OneArgFunction),
                    StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                ),
                animSpec, state.plusTickDelay0, v30
            ),
            headerColor, composer, 8, 0
        )

        // first benefit row
        val divider1Changed = composer.changedInstance(ref3) or composer.changedInstance(ref4)
        var divider1Block = composer.rememberedValue()
        if (divider1Changed || divider1Block === composerCompanion.getEmpty()) {
            divider1Block = TickLambda(ref3, ref4, 15)
            composer.updateRememberedValue(divider1Block)
        }
        // Each divider sits between the refs of two consecutive rows and is filled with
        // dividerColor on a rectangle shape. This first one, at ref21, lies between the
        // resume-builder label ref3 and the first benefit label ref4.
        val divider1Modifier = ConstraintApplier.applyPadding(empty, ref21, divider1Block as OneArgFunction)
        val dividerColor = ColorResources.colorRes(composer, R.color.dividerColor)
        val dividerShape = ObjectsUtil.RECTANGLE
        BitmaskUtils.divider(composer, BackgroundModifiers.colorBackground(divider1Modifier, dividerColor, dividerShape))

        // benefits[0] and benefits[1] are read without a size check, so benefitTitles must hold at
        // least two entries.
        val benefitLabel1 = StringResources.get(composer, (benefits[0] as Number).toInt())
        val benefitStyle1 = TextStyleFactory.current(composer)
        // The first benefit label, at ref4, is placed from ref3 and rowHeight. Each later row
        // instead uses a BenefitLambda built from the previous label, rowHeight and ref3.
        val row1Changed = composer.changedInstance(ref3) or composer.changed(height)
        var row1Block = composer.rememberedValue()
        if (row1Changed || row1Block === composerCompanion.getEmpty()) {
            row1Block = PaddingLambda(ref3, height)
            composer.updateRememberedValue(row1Block)
        }
        TextComponents.text(
            benefitLabel1, ConstraintApplier.applyPadding(empty, ref4, row1Block as OneArgFunction),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            benefitStyle1, composer, 0, 0, 131068
        )

        val cross1 = PainterResources.painter(crossIcon, 0, composer)
        // Free-column crosses are tinted with textHintColor at 40 percent alpha and have no
        // content description. Ticks carry the tick description.
        val crossTint1 = ColorValue.withAlpha(0.4f, ColorResources.colorRes(composer, R.color.textHintColor))
        val cross1Changed = composer.changedInstance(ref4) or composer.changedInstance(ref2)
        var cross1Block = composer.rememberedValue()
        if (cross1Changed || cross1Block === composerCompanion.getEmpty()) {
            cross1Block = TickLambda(ref4, ref2, 16)
            composer.updateRememberedValue(cross1Block)
        }
        ImagePainter.paint(
            cross1, null,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(
                    ConstraintApplier.applyPadding(empty, ref16, cross1Block as OneArgFunction),
                    StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                ),
                animSpec, state.freeIconDelay1, v30
            ),
            crossTint1, composer, 56, 0
        )

        val tick1 = PainterResources.painter(R.drawable.ic_tick, 0, composer)
        val tickDescription1 = StringResources.get(composer, R.string.plus_tick_content_description)
        // Each Plus tick is placed from its row's label ref and ref1, which puts it in the Plus
        // column. Each cross is placed from the row label and ref2 in the same way.
        val tick1Changed = composer.changedInstance(ref4) or composer.changedInstance(ref1)
        var tick1Block = composer.rememberedValue()
        if (tick1Changed || tick1Block === composerCompanion.getEmpty()) {
            tick1Block = TickLambda(ref4, ref1, 0)
            composer.updateRememberedValue(tick1Block)
        }
        ImagePainter.paint(
            tick1, tickDescription1,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(
                    ConstraintApplier.applyPadding(empty, ref10, tick1Block as OneArgFunction),
                    StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                ),
                animSpec, state.plusTickDelay1, v30
            ),
            headerColor, composer, 8, 0
        )

        // second benefit row
        val divider2Changed = composer.changedInstance(ref4) or composer.changedInstance(ref5)
        var divider2Block = composer.rememberedValue()
        if (divider2Changed || divider2Block === composerCompanion.getEmpty()) {
            divider2Block = TickLambda(ref4, ref5, 1)
            composer.updateRememberedValue(divider2Block)
        }
        BitmaskUtils.divider(
            composer,
            BackgroundModifiers.colorBackground(
                ConstraintApplier.applyPadding(empty, ref22, divider2Block as OneArgFunction),
                ColorResources.colorRes(composer, R.color.dividerColor),
                dividerShape
            )
        )

        val benefitLabel2 = StringResources.get(composer, (benefits[1] as Number).toInt())
        val benefitStyle2 = TextStyleFactory.current(composer)
        // Row two hangs from row one's label ref4, and each later row repeats this with the label
        // ref above it. This makes the rows a chain running down from ref3, so a change to one
        // row's placement carries on to the rows below it.
        val row2Changed = composer.changedInstance(ref4) or composer.changed(height) or composer.changedInstance(ref3)
        var row2Block = composer.rememberedValue()
        if (row2Changed || row2Block === composerCompanion.getEmpty()) {
            row2Block = BenefitLambda(ref4, height, ref3, 0)
            composer.updateRememberedValue(row2Block)
        }
        TextComponents.text(
            benefitLabel2, ConstraintApplier.applyPadding(empty, ref5, row2Block as OneArgFunction),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            benefitStyle2, composer, 0, 0, 131068
        )

        val cross2 = PainterResources.painter(crossIcon, 0, composer)
        val crossTint2 = ColorValue.withAlpha(0.4f, ColorResources.colorRes(composer, R.color.textHintColor))
        val cross2Changed = composer.changedInstance(ref5) or composer.changedInstance(ref2)
        var cross2Block = composer.rememberedValue()
        if (cross2Changed || cross2Block === composerCompanion.getEmpty()) {
            cross2Block = TickLambda(ref5, ref2, 2)
            composer.updateRememberedValue(cross2Block)
        }
        ImagePainter.paint(
            cross2, null,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(
                    ConstraintApplier.applyPadding(empty, ref17, cross2Block as OneArgFunction),
                    StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                ),
                animSpec, state.freeIconDelay2, v30
            ),
            crossTint2, composer, 56, 0
        )

        val tick2 = PainterResources.painter(R.drawable.ic_tick, 0, composer)
        val tickDescription2 = StringResources.get(composer, R.string.plus_tick_content_description)
        val tick2Changed = composer.changedInstance(ref5) or composer.changedInstance(ref1)
        var tick2Block = composer.rememberedValue()
        if (tick2Changed || tick2Block === composerCompanion.getEmpty()) {
            tick2Block = TickLambda(ref5, ref1, 3)
            composer.updateRememberedValue(tick2Block)
        }
        ImagePainter.paint(
            tick2, tickDescription2,
            AnimatedModifiers.paddingTopBottom(
                SizeModifiersKt.fillWidth(
                    ConstraintApplier.applyPadding(empty, ref11, tick2Block as OneArgFunction),
                    StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                ),
                animSpec, state.plusTickDelay2, v30
            ),
            headerColor, composer, 8, 0
        )

        // Rows three to five are drawn only when benefitTitles is long enough. Entries past index
        // 4 are never drawn.
        if (benefits.size > 2) {
            // Each optional row has its own replaceable group with a distinct key, so adding or
            // dropping that row leaves the remembered slots of the other rows in place.
            composer.startReplaceableGroup(1055233639)
            val dividerChanged = composer.changedInstance(ref5) or composer.changedInstance(ref6)
            var dividerBlock = composer.rememberedValue()
            if (dividerChanged || dividerBlock === composerCompanion.getEmpty()) {
                dividerBlock = TickLambda(ref5, ref6, 4)
                composer.updateRememberedValue(dividerBlock)
            }
            BitmaskUtils.divider(
                composer,
                BackgroundModifiers.colorBackground(
                    ConstraintApplier.applyPadding(empty, ref23, dividerBlock as OneArgFunction),
                    ColorResources.colorRes(composer, R.color.dividerColor),
                    dividerShape
                )
            )
            val benefitLabel = StringResources.get(composer, (benefits[2] as Number).toInt())
            val benefitStyle = TextStyleFactory.current(composer)
            val rowChanged = composer.changedInstance(ref5) or composer.changed(height) or composer.changedInstance(ref3)
            var rowBlock = composer.rememberedValue()
            if (rowChanged || rowBlock === composerCompanion.getEmpty()) {
                rowBlock = BenefitLambda(ref5, height, ref3, 1)
                composer.updateRememberedValue(rowBlock)
            }
            TextComponents.text(
                benefitLabel, ConstraintApplier.applyPadding(empty, ref6, rowBlock as OneArgFunction),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                benefitStyle, composer, 0, 0, 131068
            )
            val cross = PainterResources.painter(crossIcon, 0, composer)
            val crossTint = ColorValue.withAlpha(0.4f, ColorResources.colorRes(composer, R.color.textHintColor))
            val crossChanged = composer.changedInstance(ref6) or composer.changedInstance(ref2)
            var crossBlock = composer.rememberedValue()
            if (crossChanged || crossBlock === composerCompanion.getEmpty()) {
                crossBlock = TickLambda(ref6, ref2, 5)
                composer.updateRememberedValue(crossBlock)
            }
            ImagePainter.paint(
                cross, null,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref18, crossBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.freeIconDelay3, v30
                ),
                crossTint, composer, 56, 0
            )
            val rowTick = PainterResources.painter(R.drawable.ic_tick, 0, composer)
            val rowTickDescription = StringResources.get(composer, R.string.plus_tick_content_description)
            val tickChanged = composer.changedInstance(ref6) or composer.changedInstance(ref1)
            var tickBlock = composer.rememberedValue()
            if (tickChanged || tickBlock === composerCompanion.getEmpty()) {
                tickBlock = TickLambda(ref6, ref1, 6)
                composer.updateRememberedValue(tickBlock)
            }
            ImagePainter.paint(
                rowTick, rowTickDescription,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref12, tickBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.plusTickDelay3, v30
                ),
                headerColor, composer, 8, 0
            )
            composer.endReplaceableGroup(false)
        } else {
            // The else branch opens and closes an empty group under a different key, so the
            // composer still finds a group at this position when the row is absent.
            composer.startReplaceableGroup(1057967684)
            composer.endReplaceableGroup(false)
        }

        if (benefits.size > 3) {
            // Row four repeats row three's steps, chained to ref6. It uses label ref7, cross
            // ref19, tick ref13 and divider ref24, with the delays freeIconDelay4 and
            // plusTickDelay4.
            composer.startReplaceableGroup(1058098535)
            val dividerChanged = composer.changedInstance(ref6) or composer.changedInstance(ref7)
            var dividerBlock = composer.rememberedValue()
            if (dividerChanged || dividerBlock === composerCompanion.getEmpty()) {
                dividerBlock = TickLambda(ref6, ref7, 7)
                composer.updateRememberedValue(dividerBlock)
            }
            BitmaskUtils.divider(
                composer,
                BackgroundModifiers.colorBackground(
                    ConstraintApplier.applyPadding(empty, ref24, dividerBlock as OneArgFunction),
                    ColorResources.colorRes(composer, R.color.dividerColor),
                    dividerShape
                )
            )
            val benefitLabel = StringResources.get(composer, (benefits[3] as Number).toInt())
            val benefitStyle = TextStyleFactory.current(composer)
            val rowChanged = composer.changedInstance(ref6) or composer.changed(height) or composer.changedInstance(ref3)
            var rowBlock = composer.rememberedValue()
            if (rowChanged || rowBlock === composerCompanion.getEmpty()) {
                rowBlock = BenefitLambda(ref6, height, ref3, 2)
                composer.updateRememberedValue(rowBlock)
            }
            TextComponents.text(
                benefitLabel, ConstraintApplier.applyPadding(empty, ref7, rowBlock as OneArgFunction),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                benefitStyle, composer, 0, 0, 131068
            )
            val cross = PainterResources.painter(crossIcon, 0, composer)
            val crossTint = ColorValue.withAlpha(0.4f, ColorResources.colorRes(composer, R.color.textHintColor))
            val crossChanged = composer.changedInstance(ref7) or composer.changedInstance(ref2)
            var crossBlock = composer.rememberedValue()
            if (crossChanged || crossBlock === composerCompanion.getEmpty()) {
                crossBlock = TickLambda(ref7, ref2, 8)
                composer.updateRememberedValue(crossBlock)
            }
            ImagePainter.paint(
                cross, null,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref19, crossBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.freeIconDelay4, v30
                ),
                crossTint, composer, 56, 0
            )
            val rowTick = PainterResources.painter(R.drawable.ic_tick, 0, composer)
            val rowTickDescription = StringResources.get(composer, R.string.plus_tick_content_description)
            val tickChanged = composer.changedInstance(ref7) or composer.changedInstance(ref1)
            var tickBlock = composer.rememberedValue()
            if (tickChanged || tickBlock === composerCompanion.getEmpty()) {
                tickBlock = TickLambda(ref7, ref1, 9)
                composer.updateRememberedValue(tickBlock)
            }
            ImagePainter.paint(
                rowTick, rowTickDescription,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref13, tickBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.plusTickDelay4, v30
                ),
                headerColor, composer, 8, 0
            )
            composer.endReplaceableGroup(false)
        } else {
            composer.startReplaceableGroup(1060832580)
            composer.endReplaceableGroup(false)
        }

        if (benefits.size > 4) {
            // Row five's label uses ref14, which is created on the cache rather than on the helper
            // scope. Its tick, cross and divider use ref15, ref20 and ref25, and it is chained to
            // ref7 above it.
            composer.startReplaceableGroup(1060962904)
            val dividerChanged = composer.changedInstance(ref7) or composer.changedInstance(ref14)
            var dividerBlock = composer.rememberedValue()
            if (dividerChanged || dividerBlock === composerCompanion.getEmpty()) {
                dividerBlock = TickLambda(ref7, ref14, 10)
                composer.updateRememberedValue(dividerBlock)
            }
            BitmaskUtils.divider(
                composer,
                BackgroundModifiers.colorBackground(
                    ConstraintApplier.applyPadding(empty, ref25, dividerBlock as OneArgFunction),
                    ColorResources.colorRes(composer, R.color.dividerColor),
                    dividerShape
                )
            )
            val benefitLabel = StringResources.get(composer, (benefits[4] as Number).toInt())
            val benefitStyle = TextStyleFactory.current(composer)
            val rowChanged = composer.changedInstance(ref7) or composer.changed(height) or composer.changedInstance(ref3)
            var rowBlock = composer.rememberedValue()
            if (rowChanged || rowBlock === composerCompanion.getEmpty()) {
                rowBlock = BenefitLambda(ref7, height, ref3, 3)
                composer.updateRememberedValue(rowBlock)
            }
            TextComponents.text(
                benefitLabel, ConstraintApplier.applyPadding(empty, ref14, rowBlock as OneArgFunction),
                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                benefitStyle, composer, 0, 0, 131068
            )
            val cross = PainterResources.painter(crossIcon, 0, composer)
            val crossTint = ColorValue.withAlpha(0.4f, ColorResources.colorRes(composer, R.color.textHintColor))
            val crossChanged = composer.changedInstance(ref14) or composer.changedInstance(ref2)
            var crossBlock = composer.rememberedValue()
            if (crossChanged || crossBlock === composerCompanion.getEmpty()) {
                crossBlock = TickLambda(ref14, ref2, 11)
                composer.updateRememberedValue(crossBlock)
            }
            ImagePainter.paint(
                cross, null,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref20, crossBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.freeIconDelay5, v30
                ),
                crossTint, composer, 56, 0
            )
            val rowTick = PainterResources.painter(R.drawable.ic_tick, 0, composer)
            val rowTickDescription = StringResources.get(composer, R.string.plus_tick_content_description)
            val tickChanged = composer.changedInstance(ref14) or composer.changedInstance(ref1)
            var tickBlock = composer.rememberedValue()
            if (tickChanged || tickBlock === composerCompanion.getEmpty()) {
                tickBlock = TickLambda(ref14, ref1, 12)
                composer.updateRememberedValue(tickBlock)
            }
            ImagePainter.paint(
                rowTick, rowTickDescription,
                AnimatedModifiers.paddingTopBottom(
                    SizeModifiersKt.fillWidth(
                        ConstraintApplier.applyPadding(empty, ref15, tickBlock as OneArgFunction),
                        StringResources.dimen(composer, R.dimen.icon_size_m) * scale
                    ),
                    animSpec, state.plusTickDelay5, v30
                ),
                headerColor, composer, 8, 0
            )
            composer.endReplaceableGroup(false)
        } else {
            composer.startReplaceableGroup(1063680612)
            composer.endReplaceableGroup(false)
        }

        // Closes the outer group. Every path reaches this call, because each optional branch has
        // already closed its own group.
        composer.endReplaceableGroup(false)
        return unit
    }
}

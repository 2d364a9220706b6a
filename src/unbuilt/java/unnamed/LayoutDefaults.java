/*
 * Holds two Compose UI functions that drive the Composer directly with explicit changed and
 * defaults bitmasks, along with the size constants they use. ShowSectionCard collects a focus
 * state, animates a border stroke and a fill color chosen from FieldColors, and places a box drawn
 * with both. ActionBar remembers a transformed title and forwards it to TextFieldLayout.decorate
 * in the outlined style. Each function opens a restart group, skips its body when no argument
 * changed, resolves defaults, and hands a restarter to the restart scope.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LayoutDefaults {

    public static final LayoutDefaults instance = new LayoutDefaults();

    static {
        // Touches the companion so its class is initialised first.
        ColorDefaultsCompanion companion = ColorDefaults.Companion;
    }

    public static final float headerHeight = 56f;
    public static final float cardWidth = 280f;
    /**
     * minScale and maxScale are also the default unselected and selected elevations in
     * ShowSectionCard.
     */
    public static final float minScale = 1f;
    public static final float maxScale = 2f;

    /**
     * Each argument owns a three-bit slot in changed and dirty, in parameter order from bit 1. An
     * unchanged value writes the slot's low bit (2 for selected, 16 for enabled), and a changed
     * value writes the next bit (4 or 32). In defaults, bit 8 marks modifier as omitted, and 0x40
     * and 0x80 mark the two elevations.
     */
    public void ShowSectionCard(boolean selected, boolean enabled, InteractionEvents shape, Modifier modifier,
            FieldColors colors, OutlineShape border, float selectedElevation, float unselectedElevation,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1035477640);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = (composerImpl.changedBoolean(selected) ? 4 : 2) | changed
                | (composerImpl.changedBoolean(enabled) ? 32 : 16) | (composerImpl.changed(shape) ? 256 : 128);
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            // A defaulted modifier gets slot value 3 (3072 is 3 << 10), which sets the unchanged
            // bit.
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= (composerImpl.changed(modifier) ? 2048 : 1024);
        }

        dirty |= (composerImpl.changed(colors) ? 0x4000 : 0x2000) | (composerImpl.changed(border) ? 0x20000 : 0x10000);

        if ((0x180000 & changed) == 0) {
            // A defaulted elevation is not compared and is recorded as unchanged (0x80000).
            dirty |= ((defaults & 0x40) == 0 && composerImpl.changedFloat(selectedElevation) ? 0x100000 : 0x80000);
        }

        if ((changed & 0xC00000) == 0) {
            dirty |= ((defaults & 0x80) == 0 && composerImpl.changedFloat(unselectedElevation) ? 0x800000 : 0x400000);
        }

        // The mask keeps bit 0 and the low bit of every slot. If selected changed, its slot holds
        // 4, so bit 1 is clear, the result differs from 0x2492492, and the body runs.
        if (composerImpl.shouldExecute((dirty & 0x2492493) != 0x2492492, dirty & 1)) {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and defaults are valid, the defaults were resolved on
            // an earlier pass, so only the defaulted elevation slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }

                if ((defaults & 0x80) != 0) {
                    dirty &= 0xFE3FFFFF;
                }
            } else {
                // Otherwise the defaults are applied here: the empty Modifier.Companion,
                // selectedElevation 2f and unselectedElevation 1f.
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }

                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                    selectedElevation = maxScale;
                }

                if ((defaults & 0x80) != 0) {
                    dirty &= 0xFE3FFFFF;
                    unselectedElevation = minScale;
                }
            }

            composerImpl.endDefaults();
            int traceFlag = ComposeTrace.marker;
            // (dirty >> 6) & 14 moves the shape slot (bits 7 to 9) down to bits 1 to 3 for the
            // callee; a changed shape's 256 becomes 4.
            boolean shouldRender = (Boolean) InteractionStates.collectFocusState(shape, composerImpl, (dirty >> 6) & 14)
                    .getValue();
            float padding = TextFieldLayout.contentPadding;
            long backgroundColor = colors.indicatorColor(selected, enabled, shouldRender);
            MotionSpeed effectsSpec = MotionSpeed.FastEffects;
            AnimSpec effectsAnimSpec = MotionSpecs.specFor(effectsSpec, composerImpl);
            ValueHolder animatedBgColor;
            // Only a selected card animates its color; otherwise the new color is stored at once.
            // Separate group keys keep each branch's remembered state apart.
            if (selected) {
                composerImpl.startReplaceGroup(-1674507999);
                animatedBgColor = ColorAnimations.animateColor(backgroundColor, effectsAnimSpec, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1674427244);
                animatedBgColor = StateHelpers.rememberUpdated(new ColorValue(backgroundColor), composerImpl);
                composerImpl.endReplaceGroup();
            }

            AnimSpec spatialAnimSpec = MotionSpecs.specFor(MotionSpeed.FastSpatial, composerImpl);
            ValueHolder animatedElevation;
            if (selected) {
                composerImpl.startReplaceGroup(-1674245832);
                // While selected, the target is selectedElevation when focused and
                // unselectedElevation otherwise; an unselected card holds unselectedElevation
                // without animation.
                animatedElevation = DpAnimations.animateSize((shouldRender ? selectedElevation : unselectedElevation),
                        spatialAnimSpec, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1674063769);
                animatedElevation = StateHelpers.rememberUpdated(new ColorDefaults(unselectedElevation), composerImpl);
                composerImpl.endReplaceGroup();
            }

            // The animated elevation becomes the stroke width and the animated indicator color
            // becomes the stroke color.
            ValueHolder animatedIconState = StateHelpers.rememberUpdated(DrawHelpers.borderStroke(
                    ((ColorDefaults) animatedElevation.getValue()).value,
                    ((ColorValue) animatedBgColor.getValue()).packed), composerImpl);
            // The fill is disabledContainerColor when not selected, errorContainerColor when
            // selected and enabled, focusedContainerColor when selected, not enabled and focused,
            // and otherwise unfocusedContainerColor.
            ValueHolder animatedBorder = ColorAnimations.animateColor((!selected ? colors.disabledContainerColor
                    : (enabled ? colors.errorContainerColor : (shouldRender
                    ? colors.focusedContainerColor : colors.unfocusedContainerColor))),
                    MotionSpecs.specFor(effectsSpec, composerImpl), composerImpl);

            StrokeSpec stroke = (StrokeSpec) animatedIconState.getValue();
            float strokeWidth = stroke.width;
            PaintBrush strokeBrush = stroke.brush;
            Modifier borderedModifier = modifier.then(new BorderElement(strokeWidth, strokeBrush, border));
            // The fill is passed as a reference to the state's getValue, not as a fixed color, so
            // the draw lambda reads the value the animation holds at draw time.
            PropertyRef borderColorRef = new PropertyRef(0, 3, ValueHolder.class, animatedBorder, "value",
                    "getValue()Ljava/lang/Object;");
            ColorSource colorSource = new ColorSource(borderColorRef);
            LayoutBox.place(DrawHelpers.drawBehind(borderedModifier, new IndexedLambda(9, border, colorSource)),
                    composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // The restarter receives the resolved modifier and elevations together with the original
        // changed and defaults masks.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShowSectionCardRestarter(
                    this,
                    selected, enabled, shape, modifier, colors, border, selectedElevation,
                    unselectedElevation, changed, defaults);
        }
    }

    /**
     * pinnedHeight is the composer. title goes through scrollBehavior.transform, and the resulting
     * text goes with the other arguments to TextFieldLayout.decorate.
     */
    public void ActionBar(String title, ComposableContent navigationIcon, boolean centerAlignTitle,
                          boolean pinnedScrollBehavior, TextTransformation scrollBehavior,
                          InteractionEvents titleContentColor, boolean actionsContentColor, ComposableContent colors,
                          ComposableContent windowInsets, ComposableContent elevation, FieldColors shadow,
                          FieldPadding expandedHeight, ComposableBlock collapsedHeight, Composer pinnedHeight,
                          int changed) {
        ComposerImpl composer = (ComposerImpl) pinnedHeight;
        composer.startRestartGroup(-1732281618);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // Each argument is compared only when the caller left its slot in changed at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (composer.changedInstance(navigationIcon) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (composer.changedBoolean(centerAlignTitle) ? 256 : 128);
        }

        if ((changed & 0xC00) == 0) {
            dirty |= (composer.changedBoolean(pinnedScrollBehavior) ? 2048 : 1024);
        }

        if ((changed & 0x6000) == 0) {
            dirty |= (composer.changed(scrollBehavior) ? 0x4000 : 0x2000);
        }

        if ((0x30000 & changed) == 0) {
            dirty |= (composer.changed(titleContentColor) ? 0x20000 : 0x10000);
        }

        if ((changed & 0x180000) == 0) {
            dirty |= (composer.changedBoolean(actionsContentColor) ? 0x100000 : 0x80000);
        }

        if ((changed & 0xC00000) == 0) {
            dirty |= (composer.changedInstance(colors) ? 0x800000 : 0x400000);
        }

        if ((changed & 0x6000000) == 0) {
            dirty |= (composer.changedInstance(windowInsets) ? 0x4000000 : 0x2000000);
        }

        if ((changed & 0x30000000) == 0) {
            dirty |= (composer.changedInstance(null) ? 0x20000000 : 0x10000000);
        }

        // The later arguments use a second mask, and some of its slots are preset or compared
        // against null instead of against their argument.
        int dirtyExtra = 0xD80000 | (composer.changedInstance(null) ? 4 : 2)
                | (composer.changedInstance(null) ? 32 : 16) | (composer.changedInstance(null) ? 256 : 128)
                | (composer.changedInstance(elevation) ? 2048 : 1024) | (composer.changed(shadow) ? 0x4000 : 0x2000)
                | 0x10000;
        // The body is skipped only when both masks equal their all-unchanged patterns, 0x12492492
        // and 0x492492, with bit 0 clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x492493 & dirtyExtra) != 4793490, dirty & 1)) {
            composer.startDefaults();
            int resolvedExtra;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedExtra = dirtyExtra & ~0x70000;
            } else {
                // With no defaults mask, this branch always replaces expandedHeight with
                // contentPadding on all four sides.
                float padding = TextFieldLayout.contentPadding;
                EdgePadding defaultPadding = new EdgePadding(padding, padding, padding, padding);
                resolvedExtra = dirtyExtra & ~0x70000;
                expandedHeight = defaultPadding;
            }

            composer.endDefaults();
            int traceFlag = ComposeTrace.marker;
            // The title is transformed again if title (4 in bits 1 to 3) or scrollBehavior (0x4000
            // in bits 13 to 15) changed; for example, dirty 0x4002 gives 1 from the second test.
            int invalid = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 0xE000) == 0x4000 ? 1 : 0);
            Object regenerate = composer.rememberedValue();
            // The Empty sentinel marks a slot that was never written, so the first composition
            // always runs the transform.
            if ((invalid != 0) || (regenerate == Composer.Companion.getEmpty())) {
                regenerate = scrollBehavior.transform(new StyledText(title));
                composer.updateRememberedValue(regenerate);
            }

            String displayText = ((TransformedValue) regenerate).styledText.text;
            FieldStyle style = FieldStyle.Outlined;
            EmptyDecoration decoration = new EmptyDecoration();
            ComposableBlock label;
            // A null colors still opens an empty group, so the group structure matches the other
            // branch.
            if (colors == null) {
                composer.startReplaceGroup(1927058812);
                composer.endReplaceGroup();
                label = null;
            } else {
                composer.startReplaceGroup(1927058813);
                label = ComposableLambdaKt.rememberComposableLambda(-1459717586, true, new ContentWrapper(colors, 1), composer);
                composer.endReplaceGroup();
            }

            int shifted = dirty >> 9;
            int shiftedExtra = resolvedExtra << 21;
            // The callee masks are repacked from dirty. For example, (dirty << 3) & 0x380 moves
            // navigationIcon's slot from bits 4 to 6 up to bits 7 to 9, which matches its third
            // position in decorate.
            TextFieldLayout.decorate(style, displayText, navigationIcon, decoration, label, windowInsets, null,
                    elevation, pinnedScrollBehavior, centerAlignTitle, actionsContentColor, titleContentColor,
                    expandedHeight, shadow, collapsedHeight, composer,
                    (dirty << 3 & 0x380) | 6 | (shifted & 0x70000) | (shifted & 0x380000) | (shiftedExtra & 0x1C00000)
                            | (shiftedExtra & 0xE000000) | (shiftedExtra & 0x70000000),
                    dirty & 0x380 | ((resolvedExtra >> 9) & 0xE | (dirty >> 6) & 0x70) | (shifted & 0x1C00)
                            | (dirty >> 3) & 0xE000 | (resolvedExtra << 6 & 0x380000) | 0xC00000);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionBarRestarter(
                    this, title, navigationIcon, centerAlignTitle, pinnedScrollBehavior, scrollBehavior,
                    titleContentColor, actionsContentColor, colors, windowInsets, elevation, shadow,
                    expandedHeight, collapsedHeight,
                    changed
            );
        }
    }
}

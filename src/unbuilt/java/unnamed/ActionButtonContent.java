/*
 * Packs many small Compose bodies into one three-argument callable, choosing the body by the arity
 * value fixed at construction. Most branches take a scope, a Composer and a changed-bits integer.
 * They emit their content only when the composer allows it, and otherwise skip to the group end.
 * They produce button labels, a full-size clickable overlay with a progress spinner, a
 * brush-filled box for an item, or column content. Branches 1 and 2 instead take a measure scope,
 * a measurable and constraints, and return a layout trimmed by twice a spacing value. Any arity
 * outside 0 to 17 runs the default branch, which renders the same as branch 17.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import mivirio.cvbuilder.R;

/**
 * Each instance behaves as one fixed branch of invoke, so callers build one instance per distinct
 * piece of content and reuse it.
 */
public final class ActionButtonContent implements ComposeLambda {
    /**
     * Selects the branch in invoke and is final, so an instance never switches branches after
     * construction.
     */
    public final int arity;

    /**
     * The value is not checked here; anything outside 0 to 17 quietly selects the default branch
     * rather than failing.
     */
    public ActionButtonContent(int arity) {
        this.arity = arity;
    }

    /**
     * The three arguments are cast per branch without checks, so passing types that do not match
     * the branch chosen by arity throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int arity = this.arity;
        // Empty alignment-line set handed to layout by the two measure branches; the composable
        // branches ignore it.
        DefaultFieldSpec noAlignmentLines = DefaultFieldSpec.INSTANCE;
        // Returned by every composable branch; the measure branches return the layout result
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (arity) {
            case 0:
                {
                    ContentScope scope = (ContentScope) p1;
                    Composer composer = (Composer) p2;
                    // Unboxing the third argument means a null there throws NullPointerException
                    // before any composition work starts.
                    int changed = (Integer) p3;
                    // Skips only when bit 0x10 is set and bit 0x01 is clear. A changed value of 16
                    // gives false, and 17 or 0 gives true. Every branch that takes a
                    // Composer uses this same test except arity 7.
                    boolean shouldRun = (changed & 0x11) != 16;
                    // Bit 0 of changed is passed to shouldExecute as its second argument,
                    // alongside the skip test.
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When shouldExecute returns false the whole body is left out and
                    // skipToGroupEnd moves the composer past this group, so nothing below runs.
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        Alignment center = Alignment.Companion.getCenter();
                        ComposeShape base = ComposeShape.Companion;
                        // Full-size modifier whose background is the background color resource
                        // copied with 0.5, drawn in a rectangle shape; the click handling below
                        // wraps this modifier.
                        ComposeShape background = Checks.background(base.then(SizeModifiersKt.fillMaxSize),
                                Color.copy(0.5F, ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0)),
                                Checks3.rectangle);
                        // Remember pattern: read the next slot, and only when it holds the empty
                        // marker create the object and store it, so later passes reuse the same
                        // SpacerState. Slots are read by position, so reordering or conditionally
                        // skipping one of these two reads would hand each read the other's stored
                        // value.
                        Object remembered = composerImpl.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (remembered == companion.getEmpty()) {
                            remembered = new SpacerState();
                            composerImpl.updateRememberedValue(remembered);
                        }
                        SpacerState spacerState = (SpacerState) remembered;
                        // Same pattern for the click callback, so one ClickCallbacks instance
                        // survives across passes instead of a new one being built on each run.
                        Object onClick = composerImpl.rememberedValue();
                        if (onClick == companion.getEmpty()) {
                            onClick = new ClickCallbacks(21);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // Makes the overlay clickable with the remembered state and callback taken
                        // from the two slots above.
                        ComposeShape clickableModifier = Clickable.clickable(background, spacerState, null, false, null,
                                (Supplier0) onClick, 28);
                        // Center-aligned box measure policy, so the spinner child sits in the
                        // middle of the overlay.
                        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false);
                        // The key hash, composition local map and materialized modifier are
                        // gathered before the node opens, then written into it by the update calls
                        // below.
                        int keyHash = Long.hashCode(composerImpl.composerKey);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        ComposeShape materialized = ActivityHelper.materialize(composerImpl, clickableModifier);
                        ComposeNodeCompanion node = ComposeNode.Companion;
                        Supplier0 constructor = node.getConstructor();
                        // startReusableNode must be matched by the endNode after the child. While
                        // inserting, a new node is built from the constructor; otherwise the
                        // existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Pushes the measure policy and local map into the node; the following set
                        // stores the materialized modifier through the key updater.
                        EnumUtils.updateNode(node, composerImpl, measurePolicy, composerImpl, localMap);
                        InsetsTypeIndex.set(composerImpl,
                                EnumUtils.compositeKeyUpdater(node, composerImpl, keyHash, composerImpl), materialized);
                        long color = ColorResources_androidKt.colorResource(R.color.textColor, composerImpl, 0);
                        // Only child of the box: a circular progress indicator in the text color,
                        // padded on all sides by the huge icon size dimension.
                        ProgressIndicatorKt.circularProgress(
                                SizeModifiersKt.paddingAllRtl(base,
                                        PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_huge, composerImpl, 0)),
                                color, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 60);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MeasureScope scope = (MeasureScope) p1;
                    Measurable measurable = (Measurable) p2;
                    Constraints constraints = (Constraints) p3;
                    // Measures the child against constraints built from twice the start spacing,
                    // then reports a width smaller by that amount. Example: a start spacing of 8
                    // px gives horizontalPadding 16, and a child measured 100 wide yields a layout
                    // 84 wide with the child's own height. ContentOffsetAction receives 8, the
                    // flag 1 and the placeable to position the child.
                    int startPx = scope.toPx(Spacing.start);
                    long constraintsValue = constraints.value;
                    int horizontalPadding = startPx * 2;
                    Placeable placeable = measurable.measure(
                            ConstraintsKt.createConstraints(horizontalPadding, constraintsValue, 0));
                    int height = placeable.height;
                    return scope.layout(placeable.width - horizontalPadding, height, noAlignmentLines,
                            new ContentOffsetAction(startPx, 1, placeable));
                }
            case 2:
                {
                    MeasureScope scope = (MeasureScope) p1;
                    Measurable measurable = (Measurable) p2;
                    Constraints constraints = (Constraints) p3;
                    // Counterpart of branch 1 on the other axis: the doubled end spacing goes in
                    // as the third argument of createConstraints and is subtracted from the height
                    // while the width is kept. Example: an end spacing of 4 px gives padding 8,
                    // and a child 50 tall yields a layout 42 tall. It is placed through
                    // ContentOffsetAction with 4 and the flag 0.
                    int endPx = scope.toPx(Spacing.end);
                    long constraintsValue = constraints.value;
                    int padding = endPx * 2;
                    Placeable placeable = measurable.measure(
                            ConstraintsKt.createConstraints(0, constraintsValue, padding));
                    int height = placeable.height - padding;
                    return scope.layout(placeable.width, height, noAlignmentLines,
                            new ContentOffsetAction(endPx, 0, placeable));
                }
            case 3:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Retry label drawn in white; branch 4 shows the same string with the
                        // color left at its default.
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.action_retry, composerImpl, 0), null,
                                Color.Companion.getWhite_0d7_KjU(), 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 384, 0, 262138);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Same retry string as branch 3, with every styling argument left at its
                        // default.
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.action_retry, composerImpl, 0), null, 0L, 0L,
                                0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Delete label in the delete color with the content style, cut off with an
                        // ellipsis when it does not fit.
                        String text = StringResources_androidKt.stringResource(R.string.action_delete, composerImpl, 0);
                        TextStyle style = TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl);
                        int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                        TextKt.Text(text, null, ColorResources_androidKt.colorResource(R.color.deleteColor, composerImpl, 0), 0L, 0L,
                                null, null, 0L, ellipsis, false, 1, 0, style, composerImpl, 0, 24960, 110586);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Title-styled prompt in the accent color, cut off with an ellipsis like
                        // branch 5.
                        String text = StringResources_androidKt.stringResource(R.string.title_how_can_we_improve, composerImpl, 0);
                        TextStyle style = TextStyles.titleStyle(TextStyles.typography(composerImpl), composerImpl);
                        TextKt.Text(text, null, ColorResources_androidKt.colorResource(R.color.colorAccent, composerImpl, 0), 0L, 0L,
                                null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, style,
                                composerImpl, 0, 24960, 110586);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Item item = (Item) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // When the caller has not said whether item changed, with bits 0x02 and 0x04
                    // both clear, ask the composer and record 4 for a new instance or 2 for the
                    // same one.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changedInstance(item) ? 4 : 2;
                    }
                    // The mask adds bit 0x02, so the body is skipped only when 0x10 and 0x02 are
                    // set and 0x01 is clear. Example: changed 16 with an unchanged item becomes 18
                    // and skips, while a new item makes it 20, which masks to 16 and runs.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Box with no content whose background is the item's brush in a rectangle.
                        // It is offset by Dimens.spacing, passed through wrapWidthCenter with 1.0,
                        // then wrapWidthStart with Dimens.inset.
                        BoxKt.Box(Checks.background(
                                SizeModifiersKt.wrapWidthStart(
                                        SizeModifiersKt.wrapWidthCenter(
                                                FileSources.offset(ComposeShape.Companion, 0.0F, Dimens.spacing, 1),
                                                1.0F),
                                        Dimens.inset),
                                item.brush, Checks3.rectangle), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Shares its string with branch 11; here the style is the button style
                        // derived from the content style, while branch 11 uses a bold copy.
                        String text = StringResources_androidKt.stringResource(R.string.hosted_cv_action_button, composerImpl, 0);
                        TextStyle style = TextStyles.buttonStyle(
                                TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl));
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        TextKt.Text(text, null, 0L, 0L, 0L, null, new TextAlign(alignment), 0L, 0, false, 0, 0, style,
                                composerImpl, 0, 0, 130046);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Centered show-me text in the regular text color with the content style.
                        String text = StringResources_androidKt.stringResource(R.string.hosted_cv_update_show_me, composerImpl, 0);
                        TextStyle style = TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        TextKt.Text(text, null, ColorResources_androidKt.colorResource(R.color.textColor, composerImpl, 0), 0L, 0L,
                                null, new TextAlign(alignment), 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 130042);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        String text = StringResources_androidKt.stringResource(R.string.hosted_cv_update_action, composerImpl, 0);
                        // Bold copy of the content style, centered; branches 11 and 12 build the
                        // same style and differ only in the string.
                        TextStyle style = TextStyle.copy(
                                TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl), 0L, 0L,
                                FontWeight.Companion.getBold(), null, 0L, 0, 0, 0L, null, null, 16777211);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        TextKt.Text(text, null, 0L, 0L, 0L, null, new TextAlign(alignment), 0L, 0, false, 0, 0, style,
                                composerImpl, 0, 0, 130046);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        String text = StringResources_androidKt.stringResource(R.string.hosted_cv_action_button, composerImpl, 0);
                        TextStyle style = TextStyle.copy(
                                TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl), 0L, 0L,
                                FontWeight.Companion.getBold(), null, 0L, 0, 0, 0L, null, null, 16777211);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        TextKt.Text(text, null, 0L, 0L, 0L, null, new TextAlign(alignment), 0L, 0, false, 0, 0, style,
                                composerImpl, 0, 0, 130046);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Sign-in label with the same bold centered style as branches 10 and 11.
                        String text = StringResources_androidKt.stringResource(R.string.nav_header_sign_in, composerImpl, 0);
                        TextStyle style = TextStyle.copy(
                                TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl), 0L, 0L,
                                FontWeight.Companion.getBold(), null, 0L, 0, 0, 0L, null, null, 16777211);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        TextKt.Text(text, null, 0L, 0L, 0L, null, new TextAlign(alignment), 0L, 0, false, 0, 0, style,
                                composerImpl, 0, 0, 130046);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Only the composer is passed on; the job feed loading content supplies
                        // the whole column body.
                        CoreUtils.JobFeedLoading(composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Column body made entirely of the empty-state content.
                        EmptyStateContent.content(composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Save label with default styling, laid out like branch 4.
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.action_save, composerImpl, 0), null, 0L, 0L, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Cancel label in the secondary text color, with every other styling
                        // argument at its default.
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.action_cancel, composerImpl, 0), null,
                                ColorResources_androidKt.colorResource(R.color.textColorSecondary, composerImpl, 0), 0L, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        // Centered cancel label in the text color with the content style and
                        // ellipsis; this matches the default branch exactly, so arity 17 and any
                        // unmatched value look the same.
                        String text = StringResources_androidKt.stringResource(R.string.action_cancel, composerImpl, 0);
                        TextStyle style = TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                        TextKt.Text(text, null, ColorResources_androidKt.colorResource(R.color.textColor, composerImpl, 0), 0L, 0L,
                                null, new TextAlign(alignment), 0L, ellipsis, false, 1, 0, style, composerImpl, 0,
                                24960, 109562);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Reached for any arity not listed, including negative values.
                    ButtonScope scope = (ButtonScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        String text = StringResources_androidKt.stringResource(R.string.action_cancel, composerImpl, 0);
                        TextStyle style = TextStyles.contentStyle(TextStyles.typography(composerImpl), composerImpl);
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                        TextKt.Text(text, null, ColorResources_androidKt.colorResource(R.color.textColor, composerImpl, 0), 0L, 0L,
                                null, new TextAlign(alignment), 0L, ellipsis, false, 1, 0, style, composerImpl, 0,
                                24960, 109562);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}

/*
 * Draws the template preview screen inside a Box. A full-size outer layout node holds a vertically
 * scrolling column with the page preview. When navigation is on, it also places previous and next
 * arrows, a save button, a fading color picker sheet and a continue button over that column.
 * invoke receives the box scope, the Composer and a change-flag int, and either emits the nodes or
 * skips them when nothing has changed. Each layout node follows the same order: startNode, create
 * or reuse, apply the measure policy, composition locals, key hash and modifier, then endNode
 * after its children.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import java.util.Collection;

import mivirio.cvbuilder.R;

/**
 * Serves as the three-argument content lambda of a Box; every value it draws with is held in final
 * fields, so different inputs need a new instance.
 */
public final class ChooseTemplateContent implements Function3 {

    /**
     * Stores the offsets, flags, callbacks, view state, preview bitmap and the two mappers as
     * given; image may be null, in which case no bitmap is drawn in the preview.
     */
    public ChooseTemplateContent(final float start,
                                 final float top,
                                 final boolean showNavigation,
                                 final Function0 onPrevClicked,
                                 final Function0 onNextClicked,
                                 final Function0 onSaveClicked,
                                 final boolean isLandscape,
                                 final ChooseTemplateViewState uiState,
                                 final Function0 onContinueClicked,
                                 final Mapper handleOnPrevPage,
                                 final Bitmap image,
                                 final Mapper handleOnSaveClicked) {
        this.start = start;
        this.top = top;
        this.showNavigation = showNavigation;
        this.onPrevClicked = onPrevClicked;
        this.onNextClicked = onNextClicked;
        this.onSaveClicked = onSaveClicked;
        this.isLandscape = isLandscape;
        this.uiState = uiState;
        this.onContinueClicked = onContinueClicked;
        this.handleOnPrevPage = handleOnPrevPage;
        this.image = image;
        this.handleOnSaveClicked = handleOnSaveClicked;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        final BoxScopeInstance boxScope = (BoxScopeInstance) obj1;
        final Composer rawComposer = (Composer) obj2;
        // i carries the change flags for the box scope argument, and its low bits tell whether the
        // scope is already known to be the same or changed.
        int i = ((Integer) obj3).intValue();

        boxScope.getClass();

        // When neither bit 2 nor bit 4 is set, the scope's state is unknown, so the composer is
        // asked: 4 marks it changed and 2 marks it the same.
        if ((6 & i) == 0) {
            i |= ((ComposerImpl) rawComposer).changed(boxScope) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 1, 2 and 16, and only the value 18 lets the body be
        // skipped; for example i = 18 gives false, while i = 20 (masked to 16) or i = 19 gives
        // true.
        final boolean parametersChanged = (i & 0x13) != 18;
        final ComposerImpl composer = (ComposerImpl) rawComposer;
        // shouldExecute chooses between emitting the body and the else branch, which skips to the
        // group end and keeps what was emitted before.
        if (composer.shouldExecute(parametersChanged, i & 1)) {
            final Modifier modifier = Modifier.Companion;
            // The outer box both matches the parent's size and fills it, and its children are
            // stacked from the top start corner.
            final Modifier modifier2 = boxScope.matchParentSize(modifier);
            final Modifier sizeModifier = SizeModifiersKt.fillSize;
            final Modifier filledModifier = modifier2.then(sizeModifier);
            final Alignment.Companion alignment = Alignment.Companion;
            final MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            final int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, filledModifier);
            final ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            final Function0<ComposeUiNode> invokable = layoutNodeCompanion.getConstructor();
            // A new layout node is created on first insertion and the existing one is reused on
            // recomposition; the four apply calls must follow this so they target the current
            // node.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(invokable);
            }
            else {
                composer.useNode();
            }

            composer.apply(boxMeasurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            composer.apply(localMap, layoutNodeCompanion.getSetResolvedCompositionLocals());
            composer.apply(keyHash, layoutNodeCompanion.getSetCompositeKeyHash());
            composer.apply(materialized, layoutNodeCompanion.getSetModifier());
            final BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

            // The scroll state is remembered starting at offset 0, so the column keeps its scroll
            // position across recompositions.
            final Modifier modifier3 = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false);
            final Modifier fillFraction = SizeModifiersKt.fillWidthFraction(modifier3, 1.0f);
            // The padding adds the values from InsetUtils to the start and top offsets passed in,
            // so the caller's margins sit on top of those insets.
            final float horizontalInset = InsetUtils.horizontalPadding(composer) + this.start;
            final Modifier padding = SizeModifiersKt.paddingRtl(fillFraction, InsetUtils.verticalPadding(composer) + this.top, this.start, InsetUtils.verticalPadding(composer) + this.top, horizontalInset);
            // A column policy: children are stacked from the top and aligned to the start edge.
            final MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0);
            final int keyHash2 = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            final Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, padding);
            final Function0<ComposeUiNode> invokable2 = layoutNodeCompanion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(invokable2);
            }
            else {
                composer.useNode();
            }
            composer.apply(rowMeasurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            composer.apply(localMap2, layoutNodeCompanion.getSetResolvedCompositionLocals());
            composer.apply(keyHash2, layoutNodeCompanion.getSetCompositeKeyHash());
            composer.apply(materialized2, layoutNodeCompanion.getSetModifier());
            final Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            final Modifier then = SizeModifiersKt.widthAligned(modifier, centerHorizontally, 0);
            // The max_screen_width dimension goes to paddingEnd on a width modifier centered
            // horizontally, and the result then fills the width.
            final float dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, composer, 0);
            // aspectRatio takes width over height, so the preview is about 1.415 times as tall as
            // it is wide; a preview 300 wide gets a height of about 424.5.
            final Modifier aspectRatio = AspectRatioKt.aspectRatio(SizeModifiersKt.fillWidthFraction(SizeModifiersKt.paddingEnd(then, dimensionResource), 1.0f), 0.70665085f, false);
            final Mapper onPrevPage = this.handleOnPrevPage;
            // The size handler is remembered and only rebuilt when the callback changes
            final boolean onPrevPageChanged = composer.changed(onPrevPage);
            Object rememberedValue = composer.rememberedValue();
            // The empty marker flags an unused slot, so the first composition always stores the
            // handler.
            if (onPrevPageChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = onPrevPage;
                composer.updateRememberedValue(rememberedValue);
            }
            // Every size change of the preview is reported to the remembered handleOnPrevPage
            // mapper.
            final Modifier clickable = OnRemeasuredModifierKt.onSizeChanged(aspectRatio, (Mapper) rememberedValue);
            final float dimensionResource2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composer, 0);
            final Modifier shadowed = ShadowKt.shadow(clickable, dimensionResource2, null, 30);
            // The shadow is applied outside the clip, and the clip comes before the white
            // background so the fill follows the rounded corners.
            final Modifier background = BackgroundKt.background(ClipKt.clip(shadowed, RoundedCornerShapeKt.RoundedCornerShape(3.0f)), Color.White, RectangleShapeKt.getRectangleShape());
            final MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            final int keyHash3 = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            final Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, background);
            final Function0<ComposeUiNode> invokable3 = layoutNodeCompanion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(invokable3);
            }
            else {
                composer.useNode();
            }
            composer.apply(boxMeasurePolicy2, layoutNodeCompanion.getSetMeasurePolicy());
            composer.apply(localMap3, layoutNodeCompanion.getSetResolvedCompositionLocals());
            composer.apply(keyHash3, layoutNodeCompanion.getSetCompositeKeyHash());
            composer.apply(materialized3, layoutNodeCompanion.getSetModifier());
            final ChooseTemplateViewState uiState = this.uiState;
            final Bitmap image = this.image;
            // Both branches open a replaceable group under their own key, so switching between
            // having a bitmap and having none replaces the group's content instead of mismatching
            // slots.
            if (image == null) {
                composer.startReplaceableGroup(278450636);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceableGroup(278450637);
                final Modifier then2 = modifier.then(sizeModifier);
                // The bitmap fills the preview box and receives the template number from the view
                // state.
                ChooseTemplateScreenKt.showImage(image, uiState.templateNumber, then2, composer, 384);
                composer.endReplaceGroup();
            }
            // Closes the preview box and then the scrolling column; the outer box stays open, so
            // the controls below are laid over the scrolling content.
            composer.endNode();
            composer.endNode();
            if (this.showNavigation) {
                composer.startReplaceableGroup(293476518);
                final Modifier withDirection = modifier;
                // align comes from the outer box scope, placing the two arrows at the vertical
                // center of its start and end edges.
                final Modifier align = boxScopeInstance.align(withDirection, alignment.getCenterStart());
                // Test tags give UI tests fixed names to find each button by.
                final Modifier testTag = TestTagKt.testTag(align, "choose_template_prev_button");
                CvComposeUtils.ChooseTemplateButton(this.onPrevClicked, R.drawable.ic_arrow_left, R.string.content_descript_prev_page, testTag, composer, 0);
                final Modifier withDirection2 = modifier;
                final Modifier align2 = boxScopeInstance.align(withDirection2, alignment.getCenterEnd());
                final Modifier testTag2 = TestTagKt.testTag(align2, "choose_template_next_button");
                CvComposeUtils.ChooseTemplateButton(this.onNextClicked, R.drawable.ic_arrow_right, R.string.content_descript_next_page, testTag2, composer, 0);
                final Modifier withDirection3 = modifier;
                final boolean isLandscape = this.isLandscape;
                // Landscape uses padding_m and portrait uses padding_s2, and the horizontal inset
                // value is added on top.
                final float dimensionResource3 = PrimitiveResources_androidKt.dimensionResource(isLandscape ? R.dimen.padding_m : R.dimen.padding_s2, composer, 0);
                final float horizontalInset2 = InsetUtils.horizontalPadding(composer) + dimensionResource3;
                final float dimensionResource4 = PrimitiveResources_androidKt.dimensionResource(R.dimen.choose_template_page_button_padding, composer, 0);
                final Modifier modifier8 = SizeModifiersKt.paddingSidesDefaults$default(withDirection3, InsetUtils.verticalPadding(composer) + dimensionResource4, 0.0f, 0.0f, horizontalInset2, 6);
                final float saveButtonSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.select_template_save_button_size, composer, 0);
                // The save button gets the page button padding plus the inset values, then
                // select_template_save_button_size through paddingAllRtl, and is pinned to the
                // bottom start corner with a rounded shadow.
                final Modifier align3 = boxScopeInstance.align(SizeModifiersKt.paddingAllRtl(modifier8, saveButtonSize), alignment.getBottomStart());
                final float dimensionResource5 = PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composer, 0);
                final Modifier shadow = ShadowKt.shadow(align3, dimensionResource5, RoundedCornerShapeKt.RoundedCornerShape(50.0f), 28);
                // onSaveClicked is the callback handed to this button.
                ukd.ChangeColorButton(this.onSaveClicked, shadow, composer, 0);
                // The sheet shows only when the flag is on and the color list has entries; a true
                // flag with an empty list keeps it hidden.
                final boolean colorPickerVisible = uiState.isColorPickerVisible && !((Collection) uiState.colorPickerColors).isEmpty();
                final EnterTransition sheetStateRaw = EnterExitTransitionKt.fadeIn(null, 0.0f);
                final ExitTransition sheet = EnterExitTransitionKt.fadeOut(null, 0.0f);
                final Modifier align4 = boxScopeInstance.align(modifier, alignment.getBottomStart());
                // The sheet fades in and out at the bottom start, and its content lambda is
                // remembered under a fixed key with the landscape flag, the view state and the
                // save handler.
                AnimatedVisibilityKt.AnimatedVisibility(colorPickerVisible, align4, sheetStateRaw, sheet, null,
                        ComposableLambdaKt.rememberComposableLambda(-2010220216, true, new ColorPickerSheetContent(isLandscape, uiState, this.handleOnSaveClicked), composer),
                        composer, 200064, 16);
                final long colorResource = ColorResources_androidKt.colorResource(R.color.highlightColor350, composer, 0);
                final long colorResource2 = ColorResources_androidKt.colorResource(R.color.primaryColor1000, composer, 0);
                final boolean loading = uiState.isLoading;
                final Modifier testTag3 = TestTagKt.testTag(modifier, "choose_template_continue_button");
                // The continue button takes the highlight and primary colors, the page button
                // padding dimension and the loading flag from the view state.
                ChooseTemplateScreenKt.ContinueButton(this.onContinueClicked, testTag3, colorResource, colorResource2, R.dimen.choose_template_page_button_padding, loading, composer, 6);
                composer.endReplaceGroup();
            }
            else {
                // An empty group under its own key keeps the group structure consistent when
                // navigation is off.
                composer.startReplaceableGroup(297788525);
                composer.endReplaceGroup();
            }
            // Closes the outer box opened at the top, after all overlay controls.
            composer.endNode();
        }
        else {
            // Nothing changed, so the previously emitted nodes are kept as they are.
            composer.skipToGroupEnd();
        }
        // The lambda produces no result, so it returns Kotlin's Unit.
        return Unit.INSTANCE;
    }

    /**
     * start and top are added to the InsetUtils values when the column padding is built.
     */
    public final float start;
    public final float top;
    public final boolean showNavigation;
    public final Function0 onPrevClicked;
    public final Function0 onNextClicked;
    public final Function0 onSaveClicked;
    public final boolean isLandscape;
    public final ChooseTemplateViewState uiState;
    public final Function0 onContinueClicked;
    public final Mapper handleOnPrevPage;
    /**
     * May be null; the preview box then stays empty apart from its background.
     */
    public final Bitmap image;
    public final Mapper handleOnSaveClicked;

}

package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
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

public final class ChooseTemplateContent implements ComposeLambda {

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
        final BoxScope boxScope = (BoxScope) obj1;
        final Composer rawComposer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();

        boxScope.getClass();

        if ((6 & i) == 0) {
            i |= ((ComposerImpl) rawComposer).changed(boxScope) ? 4 : 2;
        }
        final boolean parametersChanged = (i & 0x13) != 18;
        final ComposerImpl composer = (ComposerImpl) rawComposer;
        if (composer.shouldExecute(parametersChanged, i & 1)) {
            final int lifetimeScope = Composition.compositionKey;
            final Modifier modifier = Modifier.Companion;
            final Modifier modifier2 = FileSources.matchParentSize(modifier, boxScope);
            final SizeModifier sizeModifier = SizeModifiersKt.fillSize;
            final Modifier filledModifier = modifier2.then(sizeModifier);
            final Alignment.Companion alignment = Alignment.Companion;
            final MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            final int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, filledModifier);
            final ComposeUiNode.Companion layoutNodeCompanion = ComposeUiNode.Companion;
            final Function0<ComposeUiNode> invokable = layoutNodeCompanion.getConstructor();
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
            final BoxScopeInstance boxScopeInstance = BoxScopeInstance.instance;

            final Modifier modifier3 = CoroutineUtils.verticalScroll(modifier, CoroutineUtils.rememberScrollState(composer), false, 14);
            final Modifier fillFraction = SizeModifiersKt.fillWidthFraction(modifier3, 1.0f);
            final float horizontalInset = Closeables.getHorizontalInset(composer) + this.start;
            final DimensionDefaults instance = ColorDefaults.defaults;
            final Modifier padding = FileSources.withPadding(fillFraction, Closeables.getVerticalInset(composer) + this.top, this.start, Closeables.getVerticalInset(composer) + this.top, horizontalInset);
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
            final HorizontalAlignment centerHorizontally = alignment.getCenterHorizontally();
            final Modifier then = modifier.then(new HorizontalAlignModifier(centerHorizontally));
            final float dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, composer, 0);
            final Modifier aspectRatio = BitmaskUtils.aspectRatio(SizeModifiersKt.fillWidthFraction(SizeModifiersKt.paddingEnd(then, dimensionResource), 1.0f), 0.70665085f, false);
            final Mapper onPrevPage = this.handleOnPrevPage;
            // The click handler is remembered and only rebuilt when the callback changes
            final boolean onPrevPageChanged = composer.changed(onPrevPage);
            Object rememberedValue = composer.rememberedValue();
            if (onPrevPageChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PrevPageLambda(1, onPrevPage);
                composer.updateRememberedValue(rememberedValue);
            }
            final Modifier clickable = ClickableKt.clickable(aspectRatio, (Mapper) rememberedValue);
            final float dimensionResource2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composer, 0);
            final Modifier shadowed = ShadowKt.shadow(clickable, dimensionResource2, null, 30);
            final Modifier background = Checks.background(ActivityHelper.clip(shadowed, DpUtils.dp(3.0f)), MaterialColors.palette.getWhite_0d7_KjU(), ObjectsUtil.rectangleShape);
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
            if (image == null) {
                composer.startReplaceableGroup(278450636);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceableGroup(278450637);
                final Modifier then2 = modifier.then(sizeModifier);
                ForEachPage.showImage(image, uiState.templateNumber, then2, composer, 384);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
            if (this.showNavigation) {
                composer.startReplaceableGroup(293476518);
                final Modifier withDirection = ModifierUtils.withDirection(modifier, Direction.RIGHT, 254);
                final Modifier align = boxScopeInstance.align(withDirection, alignment.getCenterStart());
                final Modifier testTag = ActivityHelper.testTag(align, "choose_template_prev_button");
                CvComposeUtils.ChooseTemplateButton(this.onPrevClicked, R.drawable.ic_arrow_left, R.string.content_descript_prev_page, testTag, composer, 0);
                final Modifier withDirection2 = ModifierUtils.withDirection(modifier, Direction.LEFT, 254);
                final Modifier align2 = boxScopeInstance.align(withDirection2, alignment.getCenterEnd());
                final Modifier testTag2 = ActivityHelper.testTag(align2, "choose_template_next_button");
                CvComposeUtils.ChooseTemplateButton(this.onNextClicked, R.drawable.ic_arrow_right, R.string.content_descript_next_page, testTag2, composer, 0);
                final Modifier withDirection3 = ModifierUtils.withDirection(modifier, null, 255);
                final boolean isLandscape = this.isLandscape;
                final float dimensionResource3 = PrimitiveResources_androidKt.dimensionResource(isLandscape ? R.dimen.padding_m : R.dimen.padding_s2, composer, 0);
                final float horizontalInset2 = Closeables.getHorizontalInset(composer) + dimensionResource3;
                final float dimensionResource4 = PrimitiveResources_androidKt.dimensionResource(R.dimen.choose_template_page_button_padding, composer, 0);
                final Modifier modifier8 = FileSources.withPaddingDefaults(withDirection3, Closeables.getVerticalInset(composer) + dimensionResource4, 0.0f, 0.0f, horizontalInset2, 6);
                final float saveButtonSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.select_template_save_button_size, composer, 0);
                final Modifier align3 = boxScopeInstance.align(SizeModifiersKt.paddingAllRtl(modifier8, saveButtonSize), alignment.getBottomStart());
                final float dimensionResource5 = PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composer, 0);
                final Modifier shadow = ShadowKt.shadow(align3, dimensionResource5, DpUtils.defaultShape, 28);
                RenderChecks.SaveButton(this.onSaveClicked, shadow, composer, 0);
                final boolean colorPickerVisible = uiState.isColorPickerVisible && !((Collection) uiState.colorPickerColors).isEmpty();
                final ScopeWrapper sheetStateRaw = ModalStateFactory.createScopeWrapper(null, 3);
                final SheetState sheet = ModalStateFactory.createSheetState(null, 3);
                final Modifier align4 = boxScopeInstance.align(modifier, alignment.getBottomStart());
                ColorPicker.ColorPickerSheet(colorPickerVisible, align4, sheetStateRaw, sheet, null,
                        ComposableLambdaKt.rememberComposableLambda(-2010220216, true, new ColorPickerSheetContent(isLandscape, uiState, this.handleOnSaveClicked), composer),
                        composer, 200064, 16);
                final long colorResource = ColorResources_androidKt.colorResource(R.color.highlightColor350, composer, 0);
                final long colorResource2 = ColorResources_androidKt.colorResource(R.color.primaryColor1000, composer, 0);
                final boolean loading = uiState.isLoading;
                final Modifier testTag3 = ActivityHelper.testTag(ModifierUtils.withDirection(modifier, null, 255), "choose_template_continue_button");
                ContinueButtonKt.ContinueButton(this.onContinueClicked, testTag3, colorResource, colorResource2, R.dimen.choose_template_page_button_padding, loading, composer, 6);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceableGroup(297788525);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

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
    public final Bitmap image;
    public final Mapper handleOnSaveClicked;

}

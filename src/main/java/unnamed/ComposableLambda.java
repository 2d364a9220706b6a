package unnamed;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.ComposerImpl;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import mivirio.cvbuilder.R;

public final class ComposableLambda implements ComposeLambda {
    public final int switchIndex;
    public final Object capturedValue;
    public final float capturedFloat;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchIndex) {
            case 0: {
                Supplier0 onClick = (Supplier0) this.capturedValue;
                int changed = (Integer) p3;
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) p2;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    int marker = CompositionInfo.marker;
                    ByteStringUtils.iconButton(onClick, null, false, null, null,
                            ComposableLambdaKt.rememberComposableLambda(1035846120, true, new ScaledIconContent(2, this.capturedFloat), composer),
                            composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                SliderModel sliderModel = (SliderModel) this.capturedValue;
                MeasureScopeHandle scope = (MeasureScopeHandle) p1;
                MeasuredItem measured = ((MeasurableItem) p2).measure(((ConstraintsValue) p3).packed);
                int offset = ColorDefaults.areEqual(this.capturedFloat, ColorDefaults.companion.getUnspecified_D9Ej5fM())
                        ? sliderModel.orientation == AxisOrientation.Vertical ? measured.width / 2 : measured.height / 2
                        : scope.roundToPx(this.capturedFloat);
                int width = measured.width;
                int height = measured.height;
                Map map = Collections.singletonMap(AlignmentLines.sliderLine, offset);
                return scope.layout(width, height, map, new PlacementLambda(measured, 6));
            }
            default: {
                SuperPurchaseViewState viewState = (SuperPurchaseViewState) this.capturedValue;
                int changed = (Integer) p3;
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) p2;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    int marker = CompositionInfo.marker;
                    Number iconRes = viewState.iconRes;
                    VerticalAlignment centerVertically = AlignmentDefaults.shared.getCenterVertically();
                    Modifier modifier = Modifier.Companion;
                    Modifier rowModifier = SizeModifiersKt.fillWidthFraction(modifier, 1.0F);
                    RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(ItemSpacing.startLayout, centerVertically, composer, 48);
                    int compoundKey = Long.hashCode(composer.getCompoundKeyHash());
                    LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ActivityHelper.materialize(composer, rowModifier);
                    UiNodeFactory factory = UiNodes.factory;
                    Supplier0 constructor = factory.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    EnumUtils.applyPolicyAndLocals(factory, composer, measurePolicy, composer, locals);
                    InsetsTypeIndex.applyModifier(composer, EnumUtils.setCompositeKey(factory, composer, compoundKey, composer), materialized);
                    String label;
                    if (viewState.hasDiscount) {
                        composer.startReplaceGroup(-1871210094);
                        label = StringResources.formattedString(R.string.plus_button_discount, new Object[]{viewState.discount}, composer)
                                .toUpperCase(Locale.ROOT);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-60352009);
                        label = StringResources.plainString(composer, viewState.buttonTextRes).toUpperCase(Locale.ROOT);
                        composer.endReplaceGroup();
                    }

                    TextStyleSpec textStyle = TextStyles.emphasized(TextStyles.buttonStyle(TextStyles.current(composer), composer));
                    int center = TextAlignment.companion.getCenter_e0LSkKk();
                    int ellipsis = OverflowMode.companion.getEllipsis_gIe3tQ8();
                    TextViews.text(label, iconRes != null ? modifier.then(new LayoutWeight(1.0F, true)) : SizeModifiersKt.fillWidthFraction(modifier, 1.0F),
                            0L, 0L, 0L, null, new TextAlignment(center), 0L, ellipsis, false, 1, 0, textStyle, composer, 0, 24960, 109564);
                    if (iconRes == null) {
                        composer.startReplaceGroup(-1870383511);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1870383510);
                        int iconId = iconRes.intValue();
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, composer, 0);
                        PainterHandle painter = PainterResources_androidKt.painterResource(iconId, composer, 0);
                        long white = Color.Companion.getWhite_0d7_KjU();
                        float size = StringResources.dimension(composer, R.dimen.icon_size_m) * this.capturedFloat;
                        DimensionCompanion dimensionCompanion = ColorDefaults.companion;
                        LayoutKt.ImagePainter(painter, null, SizeModifiersKt.paddingAllRtl(modifier, size), white, composer, 3128, 0);
                        composer.endReplaceGroup();
                    }

                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    public ComposableLambda(float capturedFloat, SliderModel sliderModel) {
        this.switchIndex = 1;
        this.capturedFloat = capturedFloat;
        this.capturedValue = sliderModel;
    }

    public ComposableLambda(float capturedFloat, int switchIndex, Object capturedValue) {
        this.switchIndex = switchIndex;
        this.capturedValue = capturedValue;
        this.capturedFloat = capturedFloat;
    }
}

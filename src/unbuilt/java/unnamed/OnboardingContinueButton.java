/*
 * Composable body of an onboarding footer. It draws a padded, clipped column holding the state's
 * footer text above a full-width primary button whose label, icon and colours depend on the
 * current onboarding step. Compose calls invoke with the composer and change bits, and the whole
 * group is skipped when nothing changed. The click handler is remembered in the composition and
 * rebuilt only when the state, flags or callbacks change, so the button keeps a stable lambda
 * across recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import mivirio.cvbuilder.R;

public final class OnboardingContinueButton implements Invokable2 {
    public final boolean compact;
    public final boolean enabled;
    public final boolean showIcon;
    public final AnalyticsTracker analytics;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final NavigationHandler onNavigate;
    public final FinishHandler onFinish;
    public final Invokable1 onSkip;
    public final Invokable1 onContinue;
    public final OnboardingState state;
    public final OnboardingLabels labels;

    public OnboardingContinueButton(OnboardingState state, OnboardingLabels labels, boolean compact, float horizontalPadding, float verticalPadding, boolean enabled, boolean showIcon, NavigationHandler onNavigate, FinishHandler onFinish, Invokable1 onSkip, Invokable1 onContinue, AnalyticsTracker analytics) {
        this.state = state;
        this.labels = labels;
        this.compact = compact;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.enabled = enabled;
        this.showIcon = showIcon;
        this.onNavigate = onNavigate;
        this.onFinish = onFinish;
        this.onSkip = onSkip;
        this.onContinue = onContinue;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composerParam = (Composer) p1;
        int $changed = (Integer) p2;
        // When the low two bits of $changed equal 2, needsCompose is false and shouldRender may
        // skip the body; any other low-bit pattern asks for composition, and bit 1 is passed as
        // the force flag.
        boolean needsCompose = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl $composer = (ComposerImpl) composerParam;
        if ($composer.shouldRender(forceFlag, needsCompose)) {
            int unusedMarker = ComposerMarkers.marker;
            // True only on the RESUME_IMPORT step; it gates the alternate label below.
            boolean showResumeHeadline = this.state.getStep() == OnboardingStep.RESUME_IMPORT;
            OnboardingStep stepType = this.state.getStep();
            String defaultText = StringResources.getString($composer, R.string.action_continue);
            OnboardingLabels labels = this.labels;
            String headlineText = labels.headline;
            String subtitleText = this.state.importInfo.label;
            // These getClass calls act as null checks: a null step, default text or headline
            // throws NullPointerException before a label is chosen.
            stepType.getClass();
            defaultText.getClass();
            headlineText.getClass();
            int ordinal = stepType.ordinal();
            // step ordinal 2 shows the headline, ordinal 6 the import label
            String label = ordinal != 2 ? ordinal != 6 ? defaultText : subtitleText : headlineText;
            // The alternate label applies only on the resume step, and only when
            // labels.resumeImported is set.
            boolean showLabelAlt = showResumeHeadline && labels.resumeImported;
            // This local shadows the showIcon field, which is only handed to the click handler. It
            // requires canContinue and no alternate label; for example, canContinue true with
            // showLabelAlt true gives false, so the button gets the grey400 fill and the grey700
            // border.
            boolean showIcon = this.state.canContinue && showLabelAlt != true;
            // The icon is drawn only when the button is not compact and the local showIcon holds.
            boolean showIcon2 = (this.compact ^ true) && showIcon;
            Modifier.Companion zp = Modifier.Companion;
            Modifier modifierFrom = Backgrounds.background(zp, ColorResources_androidKt.colorResource(R.color.highlightColor350, $composer, 0), Shapes.rectangle);
            int unused = ThemeMarkers.marker;
            CornerShape shape = AppTheme.shapesLocal.current($composer, 6).shape;
            int roundness = InsetSides.Companion.getBottom_JoeWqyM();
            // Clips the highlighted background to the theme's corner shape, combined with the
            // bottom inset side value.
            Modifier modifierClip = ByteStringUtils.applyShape(modifierFrom, new InsetShape(shape, roundness));
            Modifier modifierPadding = FileSources.padding(modifierClip, this.horizontalPadding, 0.0f, this.horizontalPadding, this.verticalPadding, 2);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.Companion.getStart(), $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.compoundKey);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ActivityHelper.materializeModifier($composer, modifierPadding);
            UiNodeCompanion nodeCompanion = UiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // startNode pairs with endNode at the end of the body. During insertion the node is
            // created with the constructor; otherwise the existing node is reused.
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            EnumUtils.applyNodeSetters(nodeCompanion, $composer, measurePolicy, $composer, currentCompositionLocalMap);
            NodeUpdater.applyModifier($composer, EnumUtils.compositeKeySetter(nodeCompanion, $composer, compositeKeyHash, $composer), materializedModifier);
            Modifier modifierFillWidthFraction = SizeModifiersKt.fillWidthFraction(zp, 1.0f);
            float paddingSmall = StringResources.getDimension($composer, R.dimen.padding_s);
            StyledText.render(this.state.footerText, FileSources.paddingSymmetric(modifierFillWidthFraction, 0.0f, paddingSmall, 1), null, null, null, null, SharedLambdas.headerContent, $composer, 1572864, 60);
            ColorPalette palette = Colors.Companion;
            long color100 = palette.getWhite_0d7_KjU();
            long color200 = palette.getWhite_0d7_KjU();
            TextStyleSpec type = Typography.bodyLarge(Typography.current($composer), $composer);
            TextStyleSpec type2 = Typography.semiBold(type);
            long textColor500 = ColorResources_androidKt.colorResource(R.color.primaryColor1000, $composer, 0);
            long buttonColor;
            // Each branch opens its own replace group with a distinct key, so the composer can
            // tell the two branch shapes apart when showIcon flips; only the false branch reads a
            // colour resource inside its group.
            if (showIcon) {
                $composer.startReplaceGroup(-2069927950);
                $composer.endReplaceGroup();
                buttonColor = palette.getWhite_0d7_KjU();
            } else {
                $composer.startReplaceGroup(-2069927568);
                buttonColor = ColorResources_androidKt.colorResource(R.color.grey400, $composer, 0);
                $composer.endReplaceGroup();
            }
            // The border follows the same flag: primaryColor1000 when showIcon is true, grey700
            // otherwise.
            long borderColor = ColorResources_androidKt.colorResource(!showIcon ? R.color.grey700 : R.color.primaryColor1000, $composer, 0);
            Modifier modifierV = ActivityHelper.testTag(zp, "seg_onboard_continue_button");
            Modifier modifierFillWidth = SizeModifiersKt.fillWidthFraction(modifierV, 1.0f);
            Modifier modifierSizeInDefaults = SizeModifiersKt.sizeInDefaults(modifierFillWidth, 0.0f, StringResources.getDimension($composer, R.dimen.button_height_large), 1);
            // Bitwise | rather than || makes every changed call run and record its slot, keeping
            // the composer's bookkeeping in step. analytics and labels are not checked, so a new
            // analytics tracker alone does not rebuild the handler.
            boolean changed = $composer.changedInstance(this.state) | $composer.changedBoolean(this.compact) | $composer.changedBoolean(this.enabled) | $composer.changedBoolean(this.showIcon) | $composer.changedInstance(this.onNavigate) | $composer.changed(this.onFinish) | $composer.changed(this.onSkip) | $composer.changed(this.onContinue);
            Object it = $composer.rememberedValue();
            // The handler is rebuilt when any checked input changed or when nothing was remembered
            // yet, which is the case on first composition.
            if (changed || it == Composer.Companion.getEmpty()) {
                ContinueClickHandler clickHandler = new ContinueClickHandler(this.state, this.compact, this.enabled, this.showIcon, this.onNavigate, this.onFinish, this.analytics, this.onSkip, this.onContinue, 2);
                $composer.updateRememberedValue(clickHandler);
                it = clickHandler;
            }
            Function0 onClick = (Function0) it;
            // Receives the local showIcon and showIcon2 rather than the field, so the button's
            // look reflects the step logic above.
            PrimaryButton.render(label, onClick, color100, modifierSizeInDefaults, 0, null, R.drawable.ic_arrow_right, color200, textColor500, showIcon2, showLabelAlt, type2, buttonColor, borderColor, true, false, $composer, 12583296, 24576, 32816);
            $composer.endNode();
        } else {
            // Skipping leaves the previously emitted node and its children untouched.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

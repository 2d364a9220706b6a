/*
 * Renders one of three UIs as a Compose lambda that takes a Composer and an Integer of changed
 * flags. Mode 0 draws a review-request dialog, mode 1 an action dialog, and any other mode a card
 * that asks the user to pick a paper size. The two Function0 callbacks are set at construction and
 * never called here; the dialogs or buttons they go to decide when to run them. Only the card
 * branch reads the flags and may skip its work; each dialog branch always calls its dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import mivirio.cvbuilder.R;

/**
 * Composable lambda for three screens, chosen by mode. Both callbacks go, unchanged, to whichever
 * dialog or button pair that mode draws.
 */
public final class PaperSizeComposable implements Function2 {
    /**
     * Read once per invoke. Values 0 and 1 select the dialogs, and every other value, including
     * negatives, falls through to the paper-size card.
     */
    public final int mode;
    /**
     * Passed as the first callback to each dialog; in the card, the A4 button runs it.
     */
    public final Function0 leftContent;
    /**
     * Passed as the second callback to each dialog; in the card, the USA button runs it.
     */
    public final Function0 rightContent;

    /**
     * The two-argument form always selects mode 2, the paper-size card.
     */
    public PaperSizeComposable(Function0 leftContent, Function0 rightContent) {
        mode = 2;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }

    /**
     * extra is not read; only mode affects which branch invoke takes.
     */
    public PaperSizeComposable(Function0 leftContent, Function0 rightContent, int extra, int mode) {
        // There is no range check, so a mode of 5 behaves exactly like 2.
        this.mode = mode;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Function0 rightContent = this.rightContent;
        Function0 leftContent = this.leftContent;
        Unit unit = Unit.INSTANCE;
        // A null second argument throws in every branch before anything is drawn: through getClass
        // in the dialog branches, or through unboxing in the card branch.
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The caller's flags are only null-checked. The dialog always receives
                    // updateChangedFlags(1), whatever value the caller passed.
                    CompatUtils.ComposeReviewRequestDialog(leftContent, rightContent, composer,
                            ModifierFactory.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Flags are handled the same way as in mode 0, but this branch draws the
                    // action dialog instead.
                    ActionDialogs.ActionDialog(leftContent, rightContent, composer,
                            ModifierFactory.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Rendering is required unless the low two bits equal 2, e.g. changed 6 gives
                    // 6 & 3 = 2, so false; changed 7 gives 3, so true.
                    boolean shouldRender = (changed & 3) != 2;
                    // Bit 0 of the caller's flags becomes the second argument to shouldExecute.
                    int changedBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When execution is not needed, skipToGroupEnd keeps the card from the
                    // previous pass instead of emitting it again.
                    if (composerImpl.shouldExecute(shouldRender, changedBit)) {
                        int invocationKey = Composition.invocationKey;
                        Modifier.Companion modifierBase = Modifier.Companion;
                        // Rounded card background with inner padding
                        Modifier cardModifier = FileSources.padding(Checks.background(ActivityHelper.clip(
                                SizeModifiersKt.fillWidthFraction(modifierBase, 1.0F),
                                RoundedShapes.rounded(PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0))),
                                ColorResources_androidKt.colorResource(R.color.cardBackgroundColor, composerImpl, 0),
                                Checks3.rectangle),
                                PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, composerImpl, 0));
                        // Column children stack from the top and align to the start edge; the
                        // message centers its own text through its TextAlign.
                        MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top,
                                Alignment.Companion.getStart(), composerImpl, 0);
                        // The compound key hash for this position is passed to applyKeyHash,
                        // together with the node factory, before the modifier is set.
                        int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                        // Captured before the node opens so that applyPolicy can give the column
                        // the locals in effect at this point.
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        // The card modifier is materialized against this composer before the node
                        // exists, and setModifier applies it to the node afterwards.
                        Modifier materialized = ActivityHelper.materialize(composerImpl, cardModifier);
                        UiNodeFactory nodeFactory = ComposeUiNode.Companion;
                        // This is only used while inserting; a reused node keeps the instance it
                        // already has.
                        Function0 constructor = nodeFactory.getConstructor();
                        // Opens the column node that endNode closes at the end of this branch; a
                        // new node is built only while inserting, else the existing one is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Policy and locals are applied after createNode or useNode, so they reach
                        // the current node whether it is new or reused.
                        EnumUtils.applyPolicy(nodeFactory, composerImpl, measurePolicy, composerImpl, locals);
                        InsetsTypeIndex.setModifier(composerImpl,
                                EnumUtils.applyKeyHash(nodeFactory, composerImpl, hashCode, composerImpl), materialized);
                        // Resolved from resources on every executed pass, so the text follows the
                        // current configuration.
                        String message = StringResources_androidKt.stringResource(R.string.message_choose_paper, composerImpl, 0);
                        TextStyle messageStyle = AppTypography.bodyStyle(AppTypography.current(composerImpl),
                                composerImpl);
                        TextAlignCompanion textAlign = TextAlign.Companion;
                        // The center value is read here for the message; each button style reads
                        // it again from the same companion.
                        int center = textAlign.getCenter_e0LSkKk();
                        // The message fills the card width and is centered above the two choices.
                        TextKt.Text(message, SizeModifiersKt.fillWidthFraction(modifierBase, 1.0F), 0L, 0L,
                                0L, null, new TextAlign(center), 0L, 0, false, 0, 0, messageStyle, composerImpl, 48, 0,
                                130044);
                        // Spacing between the message and the A4 button.
                        RequestUtils.verticalSpace(R.dimen.padding_s, 0, composerImpl);
                        String a4Label = StringResources_androidKt.stringResource(R.string.page_size_a4, composerImpl, 0);
                        // Button text uses dateColor, and the background reuses
                        // cardBackgroundColor, the same color as the card behind it.
                        long a4TextColor = ColorResources_androidKt.colorResource(R.color.dateColor, composerImpl, 0);
                        long a4Background = ColorResources_androidKt.colorResource(R.color.cardBackgroundColor, composerImpl, 0);
                        // Starts from the theme's button style and overrides its text alignment to
                        // center.
                        TextStyle a4Style = TextStyle.copyOf(AppTypography.buttonStyle(AppTypography.current(composerImpl),
                                composerImpl), 0L, 0L, null, null, 0L, textAlign.getCenter_e0LSkKk(), 0, 0L, null,
                                null, 16744447);
                        // Full width, with button_min_height passed to sizeInDefaults as the
                        // height bound.
                        Modifier a4Modifier = SizeModifiersKt.sizeInDefaults(
                                SizeModifiersKt.fillWidthFraction(modifierBase, 1.0F), 0.0F,
                                PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, composerImpl, 0), 1);
                        // The A4 button triggers leftContent and the USA button rightContent, so
                        // swapping the callbacks swaps the choices. Both buttons share full width,
                        // a minimum height and a centered button style.
                        Buttons.ActionButton(a4Label, this.leftContent, a4TextColor, a4Modifier, 2, null, null,
                                a4Background, 0L, false, false, a4Style, 0L, 0L, false, false, composerImpl, 24576, 0,
                                63328);
                        // The gap between the two buttons uses its own dimension, padding_s2, so
                        // the two spacings can be changed independently.
                        RequestUtils.verticalSpace(R.dimen.padding_s2, 0, composerImpl);
                        String usaLabel = StringResources_androidKt.stringResource(R.string.page_size_usa, composerImpl, 0);
                        long usaTextColor = ColorResources_androidKt.colorResource(R.color.dateColor, composerImpl, 0);
                        long usaBackground = ColorResources_androidKt.colorResource(R.color.cardBackgroundColor, composerImpl, 0);
                        TextStyle usaStyle = TextStyle.copyOf(AppTypography.buttonStyle(
                                AppTypography.current(composerImpl), composerImpl), 0L, 0L, null, null, 0L,
                                textAlign.getCenter_e0LSkKk(), 0, 0L, null, null, 16744447);
                        Modifier usaModifier = SizeModifiersKt.sizeInDefaults(
                                SizeModifiersKt.fillWidthFraction(modifierBase, 1.0F), 0.0F,
                                PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, composerImpl, 0), 1);
                        // Built the same way as the A4 button; only the label resource and the
                        // callback differ.
                        Buttons.ActionButton(usaLabel, this.rightContent, usaTextColor, usaModifier, 2, null, null,
                                usaBackground, 0L, false, false, usaStyle, 0L, 0L, false, false, composerImpl, 24576,
                                0, 63328);
                        // Closes the node opened by startReusableNode; the two calls must stay
                        // paired.
                        composerImpl.endNode(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}

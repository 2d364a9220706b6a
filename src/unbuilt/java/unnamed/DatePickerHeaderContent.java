/*
 * Draws one of two date-picker header bodies as a two-argument function that takes a Composer and
 * a changed-flags Number and always returns Unit. The constructor used fixes the arity, and invoke
 * switches on it: arity 0 opens a row node and emits two icon buttons, while any other arity opens
 * a centred box holding one text label. Both branches follow the same order: test the skip bits,
 * open a reusable node, create or reuse it, write its measure policy, locals, key hash and
 * modifier, emit the children, then close the node with endNode. The arrow vectors live in static
 * fields on AbstractTraceSink, so every instance shares them once built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;

import mivirio.cvbuilder.R;

/**
 * Two bodies share one class. Arity 0 draws the previous and next month arrow buttons, and arity 1
 * draws a centred label. The constructor used fixes the arity, and the Object fields are cast back
 * to that constructor's parameter types.
 */
public final class DatePickerHeaderContent implements Function2 {
    /**
     * Set only by the two constructors, to 0 or 1; since it is final, an instance keeps the same
     * branch for its whole life, and invoke sends every value other than 0 to the label branch.
     */
    public final int arity;
    /**
     * Holds a Supplier0 (the previous-month action) for arity 0 and a String (the label text) for
     * arity 1; invoke casts it back to match.
     */
    public final Object primaryValue;
    /**
     * Holds a Supplier0 (the next-month action) for arity 0 and the ButtonColors that supply the
     * label colours for arity 1.
     */
    public final Object secondaryValue;
    /**
     * Its meaning depends on the arity: it enables the previous button in arity 0, and in arity 1
     * it helps pick the label colour.
     */
    public final boolean previousEnabled;
    public final boolean nextEnabled;

    /**
     * Builds the label branch (arity 1). Here the two flags choose the label colour instead of
     * enabling buttons.
     */
    public DatePickerHeaderContent(String primaryValue, ButtonColors secondaryValue, boolean previousEnabled,
            boolean nextEnabled) {
        arity = 1;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.previousEnabled = previousEnabled;
        this.nextEnabled = nextEnabled;
    }

    /**
     * Builds the arrow branch (arity 0). primaryValue runs for the previous month and
     * secondaryValue for the next, and each flag enables its own button.
     */
    public DatePickerHeaderContent(Supplier0 primaryValue, boolean previousEnabled, Supplier0 secondaryValue,
            boolean nextEnabled) {
        // Every field is final and set exactly once here, so the order of these assignments has no
        // effect.
        arity = 0;
        this.primaryValue = primaryValue;
        this.previousEnabled = previousEnabled;
        this.secondaryValue = secondaryValue;
        this.nextEnabled = nextEnabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fields are copied to locals before the switch, and each branch casts them only when
        // it runs, so the casts always match the constructor that set the arity.
        int arity = this.arity;
        Unit unit = Unit.INSTANCE;
        Object secondaryValue = this.secondaryValue;
        Object primaryValue = this.primaryValue;
        switch (arity) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // p2 is read through Number.intValue rather than cast to Integer, so any
                    // numeric boxed type is accepted.
                    int changed = ((Number) p2).intValue();
                    // Skips only when the low two bits are exactly 2. A changed value of 2 skips,
                    // while 0, 1 or 3 run.
                    boolean shouldRun = (changed & 3) != 2;
                    // Bit 0 goes to shouldExecute alongside the skip test. For example, a changed
                    // value of 3 gives shouldRun true and forceFlag 1.
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        Supplier0 onPrevious = (Supplier0) primaryValue;
                        Supplier0 onNext = (Supplier0) secondaryValue;
                        ComposeShapeCompanion modifier = ComposeShape.Companion;
                        // Start arrangement with top alignment lays the children out in emission
                        // order, so the previous button sits to the left of the next button.
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start,
                                Alignment.Companion.getTop(), composerImpl, 0);
                        // The current composite key hash, which the guard before the
                        // setCompositeKeyHash call below compares against the remembered value.
                        int keyHash = FileSources.currentCompositeKeyHash(composerImpl);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        ComposeShape materialized = ActivityHelper.materialize(composerImpl, modifier);
                        ComposeNodeCompanion node = ComposeNode.Companion;
                        Supplier0 constructor = node.getConstructor();
                        // Opens the row node. The endNode call after both icon buttons closes it;
                        // the skip path never opens one.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // The measure policy and then the resolved locals are written on every
                        // pass through InsetsTypeIndex.set, before the key hash and modifier.
                        InsetsTypeIndex.set(composerImpl, node.getSetMeasurePolicy(), rowPolicy);
                        InsetsTypeIndex.set(composerImpl, node.getSetResolvedCompositionLocals(), localMap);
                        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so an unchanged recomposition leaves the node as it
                        // is.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            EnumUtils.setCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash);
                        }
                        InsetsTypeIndex.set(composerImpl, node.getSetModifier(), materialized);
                        // The arrow icons are built once and cached
                        ImageVector leftArrow = AbstractTraceSink.keyboardArrowLeft;
                        if (leftArrow == null) {
                            DimensionDefaults defaults = ColorDefaults.defaults;
                            // A 24 by 24 viewport, which the mirror arithmetic for the right arrow
                            // below relies on.
                            VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                            int fillType = BlendDefaults.DEFAULT;
                            long black = Color.Companion.getBlack_0d7_KjU();
                            SolidColor fill = new SolidColor(black);
                            int strokeCap = Codes.defaultHolder.getButt_KaPHkGw();
                            int strokeJoin = StrokeJoin.Companion.getBevel_LxFBmk8();
                            ArrayList list = new ArrayList<>(32);
                            list.add(new MoveTo(15.41F, 16.59F));
                            list.add(new LineTo(10.83F, 12.0F));
                            // This relative step from (10.83, 12) reaches (15.41, 7.41), the
                            // mirror of the right arrow's absolute (8.59, 7.41).
                            list.add(new RelativeLineTo(4.58F, -4.59F));
                            // Traced from the start at (15.41, 16.59): the steps pass (10.83, 12),
                            // (15.41, 7.41), (14, 6), then the relative moves reach (8, 12), (14,
                            // 18) and finally (15.41, 16.59), back where the path began.
                            list.add(new LineTo(14.0F, 6.0F));
                            list.add(new RelativeLineTo(-6.0F, 6.0F));
                            list.add(new RelativeLineTo(6.0F, 6.0F));
                            list.add(new RelativeLineTo(1.41F, -1.41F));
                            list.add(SizeSpec.DEFAULT);
                            VectorBuilder.addPath(builder, list, fillType, fill, strokeCap, strokeJoin);
                            leftArrow = builder.build();
                            // Stored on the shared static field, so the next invoke from any
                            // instance finds it non-null and skips the whole build.
                            AbstractTraceSink.keyboardArrowLeft = leftArrow;
                        }
                        int iconDefault = IconDefaults.DEFAULT;
                        // The previous button gets onPrevious as its action, the left arrow, a
                        // content description from resources and previousEnabled as its enabled
                        // state; the modifier is left null.
                        IconButtonKt.IconButton(onPrevious, leftArrow,
                                StringResources_androidKt.stringResource(R.string.m3c_date_picker_switch_to_previous_month, composerImpl, 0),
                                null, this.previousEnabled, composerImpl, 0, 8);
                        ImageVector rightArrow = AbstractTraceSink.keyboardArrowRight;
                        if (rightArrow == null) {
                            DimensionDefaults defaults = ColorDefaults.defaults;
                            VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                            int fillType = BlendDefaults.DEFAULT;
                            long black = Color.Companion.getBlack_0d7_KjU();
                            SolidColor fill = new SolidColor(black);
                            int strokeCap = Codes.defaultHolder.getButt_KaPHkGw();
                            int strokeJoin = StrokeJoin.Companion.getBevel_LxFBmk8();
                            ArrayList list = new ArrayList<>(32);
                            // Mirror of the left arrow about x = 12 in the 24-wide viewport: 24 −
                            // 15.41 = 8.59 and 24 − 10.83 = 13.17.
                            list.add(new MoveTo(8.59F, 16.59F));
                            list.add(new LineTo(13.17F, 12.0F));
                            list.add(new LineTo(8.59F, 7.41F));
                            // Continuing as on the left: from (10, 6) the relative moves reach
                            // (16, 12), (10, 18) and (8.59, 16.59), which closes the loop back at
                            // the start point.
                            list.add(new LineTo(10.0F, 6.0F));
                            list.add(new RelativeLineTo(6.0F, 6.0F));
                            list.add(new RelativeLineTo(-6.0F, 6.0F));
                            list.add(new RelativeLineTo(-1.41F, -1.41F));
                            list.add(SizeSpec.DEFAULT);
                            VectorBuilder.addPath(builder, list, fillType, fill, strokeCap, strokeJoin);
                            rightArrow = builder.build();
                            AbstractTraceSink.keyboardArrowRight = rightArrow;
                        }
                        // Same call shape as the previous button, with onNext, the right arrow and
                        // nextEnabled.
                        IconButtonKt.IconButton(onNext, rightArrow,
                                StringResources_androidKt.stringResource(R.string.m3c_date_picker_switch_to_next_month, composerImpl, 0),
                                null, this.nextEnabled, composerImpl, 0, 8);
                        // Closes the row node after both icon buttons are emitted as its children.
                        composerImpl.endNode();
                    } else {
                        // No node was opened on this path, so endNode must not be called here.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    // The same low-two-bits skip test as arity 0: a changed value of 2 skips.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        int traceKey = Composition.KEY;
                        ComposeShapeCompanion modifier = ComposeShape.Companion;
                        // Only the box gets this modifier. The text inside gets a separate
                        // modifier built from the semantics block, and the box centres it.
                        ComposeShape fillWidth = SizeModifiersKt.wrapWidthCenter(modifier, 1.0F);
                        Alignment center = Alignment.Companion.getCenter();
                        String text = (String) primaryValue;
                        ButtonColors colors = (ButtonColors) secondaryValue;
                        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false);
                        int keyHash = FileSources.currentCompositeKeyHash(composerImpl);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        ComposeShape materialized = ActivityHelper.materialize(composerImpl, fillWidth);
                        ComposeNodeCompanion node = ComposeNode.Companion;
                        Supplier0 constructor = node.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Unlike arity 0, which writes the measure policy and locals one at a
                        // time, nodeUpdater writes both and hands back the setter that the
                        // key-hash guard uses next.
                        Function2 keyHashSetter = EnumUtils.nodeUpdater(node, composerImpl, measurePolicy, composerImpl,
                                localMap);
                        // Same rule as arity 0: the hash is written on insertion or when it
                        // differs from the remembered value.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            EnumUtils.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
                        }
                        InsetsTypeIndex.set(composerImpl, node.getSetModifier(), materialized);
                        // The semantics lambda is remembered once, so textModifier gets the same
                        // function instance on every pass.
                        Object semanticsBlock = composerImpl.rememberedValue();
                        if (semanticsBlock == Composer.Companion.getEmpty()) {
                            // Created only on the first composition and stored in the slot; later
                            // passes read back the same object.
                            semanticsBlock = new DispatchFunction5(10);
                            composerImpl.updateRememberedValue(semanticsBlock);
                        }
                        ComposeShape textModifier = SemanticsKt.semantics(modifier, (Function1) semanticsBlock);
                        // nextEnabled wins over previousEnabled. Both true gives disabledContent,
                        // only previousEnabled gives selectedContent, and neither gives
                        // defaultContent. The colour change is animated rather than applied at
                        // once.
                        long color = ((Color) ColorAnimations.colorAnimation(
                                this.nextEnabled ? colors.disabledContent
                                        : this.previousEnabled ? colors.selectedContent : colors.defaultContent,
                                RadioButton2.animationSpec(StateEffects.DefaultEffects, composerImpl), composerImpl)
                                .getValue()).value;
                        int alignment = TextAlign.Companion.getCenter_e0LSkKk();
                        // The text gets the semantics modifier, the animated colour and centre
                        // alignment; the remaining arguments keep their defaults.
                        TextKt.Text(text, textModifier, color, 0L, 0L, null, new TextAlign(alignment), 0L, 0, false, 0,
                                0, null, composerImpl, 0, 0, 261112);
                        // Closes the box node after its single text child, mirroring
                        // startReusableNode above.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    // Both the run and the skip paths reach this return, so the caller gets Unit
                    // either way.
                    return unit;
                }
        }
    }
}

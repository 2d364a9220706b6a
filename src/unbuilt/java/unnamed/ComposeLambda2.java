/*
 * Three-argument function whose behaviour is chosen by kind, each case casting the captured object
 * and the three arguments to the types it needs. Kind 0 forwards an error to a callback, kind 1
 * applies a new text selection and kind 2 renders a padded, decorated item. Kind 3 remembers a
 * state object, kind 4 measures and lays out one child, and kind 5 and every other kind build
 * size-tracking modifiers. The composable cases open composer groups that are closed by
 * endReplaceGroup before returning. They keep values across recompositions through
 * rememberedValue, rebuilding them when the composer reports that a key changed.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeLambda2 implements TriFunction {

    public final int kind;

    public final Object captured;

    /**
     * The caller-supplied kind picks the branch in invoke, and obj must have the type that branch
     * casts captured to, or a ClassCastException follows.
     */
    public ComposeLambda2(Object obj, int kind) {
        this.kind = kind;
        this.captured = obj;
    }

    /**
     * Fixes kind 3 for a state source; options is not stored.
     */
    public ComposeLambda2(StateSource source, SourceOptions options) {
        this.kind = 3;
        this.captured = source;
    }

    @Override
    public final Object invoke(Object obj, Object trailing, Object bool) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer.Companion composerCompanion = Composer.Companion;
        Object captured = this.captured;

        switch (kind) {

            // Only the error reaches the callback; the third argument is cast to CallContext but
            // not otherwise read.
            case 0: {
                ErrorCallback errorCallback = (ErrorCallback) captured;
                Throwable error = (Throwable) obj;
                CallContext context = (CallContext) bool;
                errorCallback.invoke(error);
                return unit;
            }
            // Arguments are start, end and whether the offsets are already in transformed
            // coordinates; the result is TRUE only when a new selection was sent.
            case 1: {
                TextInputController controller = (TextInputController) captured;
                int rawStart = ((Integer) obj).intValue();
                int end = ((Integer) trailing).intValue();
                boolean isTransformed = ((Boolean) bool).booleanValue();

                int start;
                // Offsets that are not yet transformed go through offsetMapping first; transformed
                // ones are used as given.
                if (isTransformed) {
                    start = rawStart;
                } else {
                    start = controller.offsetMapping.map(rawStart);
                }
                if (!isTransformed) {
                    end = controller.offsetMapping.map(end);
                }

                // A non-editable controller rejects every selection change before any offset
                // checks.
                if (!controller.editable) {
                    return Boolean.FALSE;
                }
                long selection = controller.value.selection;
                TextRangeCompanion rangeCompanion = TextRangeSupport.Companion;
                // The selection packs its start in the high 32 bits and its end in the low 32 bits
                if (start == (int) (selection >> 32) && end == (int) (selection & 4294967295L)) {
                    return Boolean.FALSE;
                }
                // Checking min and max accepts reversed ranges. An end of 12 on a 10-character
                // text fails here, which hides the toolbar and handles and returns FALSE.
                if (Math.min(start, end) < 0 || Math.max(start, end) > controller.value.annotatedText.text.length()) {
                    controller.selectionManager.setToolbarVisible(false);
                    controller.selectionManager.setHandleState(HandleState.None);
                    return Boolean.FALSE;
                }
                // A collapsed cursor, or offsets given in transformed coordinates, hides the
                // selection UI; a real range in raw coordinates enters selection mode instead.
                if (isTransformed || start == end) {
                    controller.selectionManager.setToolbarVisible(false);
                    controller.selectionManager.setHandleState(HandleState.None);
                } else {
                    controller.selectionManager.enterSelectionMode(true);
                }
                // The new value keeps the annotated text and replaces only the selection, built
                // from start and end.
                controller.callbacks.onValueChange.invoke(new EditValue(controller.value.annotatedText, StateHelpers.range(start, end), null));
                return Boolean.TRUE;
            }
            case 2: {
                StyledItem styledItem = (StyledItem) captured;
                ItemScope itemScope = (ItemScope) obj;
                Composer composerParam = (Composer) trailing;
                int flags = ((Integer) bool).intValue();
                itemScope.getClass();
                // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear. So flags
                // 16 lets the composer skip, while 0 or 17 ask for rendering.
                boolean shouldRender = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composerParam;
                if (composerImpl.shouldExecute(shouldRender, flags & 1)) {
                    int composerFlag = ComposerFlags.flag;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    StyleDefault styleDefault = StyleDefaults.DEFAULT;
                    // Renders the item's value in a decoration built on a modifier padded by 16
                    // and given the default shape.
                    ContentRenderer.render(composerImpl, Decoration.create(ModifierShapes.withShape(Paddings.padding(modifierCompanion, 16.0f), Shapes.DEFAULT), styledItem.value, Decoration.DEFAULT));
                } else {
                    // When the composer declines to execute, skipToGroupEnd moves past this group
                    // without rendering it again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                StateSource source = (StateSource) captured;
                Modifier modifier = (Modifier) obj;
                Composer composerParam = (Composer) trailing;
                ((Integer) bool).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composerParam;
                // Each startGroup in this case is paired with one of the two endReplaceGroup
                // calls; returning between them would leave a group open.
                composerImpl.startGroup(-353972293);
                int composerFlag = ComposerFlags.flag;
                source.getClass();
                composerImpl.startGroup(1257603829);
                StateKey stateKey = StateKey.DEFAULT;
                composerImpl.endReplaceGroup();
                boolean keyChanged = composerImpl.changed(stateKey);
                Object remembered = composerImpl.rememberedValue();
                // A new RememberedState is made only on the first composition or when
                // StateKey.DEFAULT is reported changed; otherwise the same instance is returned on
                // every recomposition.
                if (keyChanged || remembered == composerCompanion.getEmpty()) {
                    remembered = new RememberedState();
                    composerImpl.updateRememberedValue(remembered);
                }
                RememberedState resettableState = (RememberedState) remembered;
                composerImpl.endReplaceGroup();
                return resettableState;
            }
            case 4: {
                PlacementTarget target = (PlacementTarget) captured;
                MeasureScope measureScope = (MeasureScope) obj;
                MeasurableNode measurable = (MeasurableNode) trailing;
                LayoutConstraints constraints = (LayoutConstraints) bool;
                measureScope.getClass();
                measurable.getClass();
                // The child is measured with the incoming constraints, and the layout takes
                // exactly the measured width and height with an empty map. Placement is left to a
                // ChatFragment built with kind 4, which holds the constraints, the measured node
                // and the target.
                MeasuredNode measured = measurable.measure(constraints.value);
                int width = measured.width;
                int height = measured.height;
                ChatFragment chatFragment = new ChatFragment(4, constraints, measured, target);
                return measureScope.layout(width, height, EmptyMap.INSTANCE, chatFragment);
            }
            case 5: {
                SizeTracker tracker = (SizeTracker) captured;
                Modifier modifier = (Modifier) obj;
                Composer composerParam = (Composer) trailing;
                ((Integer) bool).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composerParam;
                // Builds a size-tracking modifier. An IntSize state starting at zero is remembered
                // once, the start callback is rebuilt when the tracker instance changes and the
                // end action when density changes, and both are attached as one PairedAction.
                composerImpl.startGroup(-1914520728);
                int composerFlag = ComposerFlags.flag;
                Density localDensity = (Density) composerImpl.consume(CompositionLocals.DENSITY);
                Object remembered = composerImpl.rememberedValue();
                // Testing only for the empty marker keeps the same size state across
                // recompositions, so a tracked size is not reset to zero.
                if (remembered == composerCompanion.getEmpty()) {
                    long zeroSize = IntSize.Companion.getZero_YbymL2g();
                    remembered = StateHelpers.stateOf(new IntSize(zeroSize));
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableValue sizeState = (MutableValue) remembered;
                boolean trackerChanged = composerImpl.changedInstance(tracker);
                Object rememberedStart = composerImpl.rememberedValue();
                if (trackerChanged || rememberedStart == composerCompanion.getEmpty()) {
                    rememberedStart = new CapturedCallback(1, tracker, sizeState);
                    composerImpl.updateRememberedValue(rememberedStart);
                }
                Callback start = (Callback) rememberedStart;
                boolean densityChanged = composerImpl.changed(localDensity);
                Object rememberedEnd = composerImpl.rememberedValue();
                if (densityChanged || rememberedEnd == composerCompanion.getEmpty()) {
                    rememberedEnd = new DensityAction(localDensity, sizeState, 0);
                    composerImpl.updateRememberedValue(rememberedEnd);
                }
                FallbackAction end = (FallbackAction) rememberedEnd;
                ModifierKey modifierKey = SizeModifiers.KEY;
                PairedAction pairedAction = new PairedAction(7, start, end);
                Modifier result = NodeUtils.attach(modifier, pairedAction);
                composerImpl.endReplaceGroup();
                return result;
            }
            // Same steps as kind 5 but keyed on a selection manager, using callback kind 4 and
            // density action kind 2 instead of 1 and 0.
            default: {
                SelectionManager selectionManager = (SelectionManager) captured;
                Modifier modifier = (Modifier) obj;
                Composer composerParam = (Composer) trailing;
                ((Integer) bool).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composerParam;
                composerImpl.startGroup(1980580247);
                int composerFlag = ComposerFlags.flag;
                Density localDensity = (Density) composerImpl.consume(CompositionLocals.DENSITY);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == composerCompanion.getEmpty()) {
                    long zeroSize = IntSize.Companion.getZero_YbymL2g();
                    remembered = StateHelpers.stateOf(new IntSize(zeroSize));
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableValue sizeState = (MutableValue) remembered;
                boolean managerChanged = composerImpl.changedInstance(selectionManager);
                Object rememberedStart = composerImpl.rememberedValue();
                if (managerChanged || rememberedStart == composerCompanion.getEmpty()) {
                    rememberedStart = new CapturedCallback(4, selectionManager, sizeState);
                    composerImpl.updateRememberedValue(rememberedStart);
                }
                Callback start = (Callback) rememberedStart;
                boolean densityChanged = composerImpl.changed(localDensity);
                Object rememberedEnd = composerImpl.rememberedValue();
                if (densityChanged || rememberedEnd == composerCompanion.getEmpty()) {
                    rememberedEnd = new DensityAction(localDensity, sizeState, 2);
                    composerImpl.updateRememberedValue(rememberedEnd);
                }
                FallbackAction end = (FallbackAction) rememberedEnd;
                ModifierKey modifierKey = SizeModifiers.KEY;
                PairedAction pairedAction = new PairedAction(7, start, end);
                Modifier result = NodeUtils.attach(modifier, pairedAction);
                composerImpl.endReplaceGroup();
                return result;
            }
        }
    }
}

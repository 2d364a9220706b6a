/*
 * Groups three callbacks over one TextFieldState, chosen by mode. Mode 0 builds a layout snapshot
 * from the current layout input, appends it to a list and reports whether it did. Mode 1 applies
 * new text, either updating the existing holder's layout input in place or creating a holder with
 * a fresh layout input. Any other mode sets focus on the holder if there is one. Modes 1 and above
 * finish with the same sequence of notify, validate, then redraw after changing state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

import java.util.List;

public final class TextFieldLambda implements Mapper {
    public final int mode;
    public final TextFieldState state;

    public TextFieldLambda(TextFieldState textFieldState, int i) {
        this.mode = i;
        this.state = textFieldState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean found = true;
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                TextLayoutInput layoutInput = this.state.getLayoutInput();
                // Derives the measuring style from the base style with the colour left
                // unspecified.
                TextStyle merge = TextStyle.merge(this.state.baseStyle, Color.Companion.getUnspecified_0d7_KjU(), 0L, 0L, null, 0, 0L, 16777214);
                TextLayoutResult textLayoutResult = layoutInput.layoutResult;
                Checks2 result = null;
                Checks2 checks2;
                // A snapshot is built only when a previous layout result, a density, placeholders
                // and a text bound all exist. If any one is missing, checks2 stays null, the list
                // is untouched and false is returned.
                if (textLayoutResult != null) {
                    Density density = layoutInput.density;
                    if (density != null) {
                        StyledText styledText = new StyledText(layoutInput.untransformedText);
                        if (layoutInput.placeholders != null && layoutInput.textBound != null) {
                            // keep only the bits outside the masked range
                            long constraints = layoutInput.constraintsForMeasure & ~0x1fffffffcL;
                            // The mask above clears bits 2 through 32, so 0x300000007 becomes
                            // 0x200000003.
                            ConstraintsCompanion constraintsCompanion = Constraints.Companion;
                            int overflow = layoutInput.overflow;
                            boolean softWrap = layoutInput.softWrap;
                            int maxLines = layoutInput.maxLines;
                            LayoutDirection layoutDirection = layoutInput.layoutDirection;
                            // The snapshot always gets the empty placeholder set, whatever the
                            // input holds.
                            EmptyPlaceholders placeholders = EmptyPlaceholders.INSTANCE;
                            // The builder and the measurer share the same text, merged style,
                            // density, direction and masked constraints. The measurer reads
                            // overflow and maxLines from the input a second time.
                            TextLayoutBuilder textLayoutBuilder = new TextLayoutBuilder(styledText, merge, placeholders, overflow, softWrap, maxLines, density, textLayoutResult, layoutDirection, constraints);
                            TextAlgorithmOptions textAlgorithmOptions = new TextAlgorithmOptions(styledText, merge, placeholders, density, layoutDirection, softWrap);
                            int overflow2 = layoutInput.overflow;
                            int maxLines2 = layoutInput.maxLines;
                            TextMeasurer textMeasurer = new TextMeasurer(textAlgorithmOptions, constraints, overflow2, maxLines2);
                            long layoutSize = layoutInput.layoutSize;
                            checks2 = new Checks2(textLayoutBuilder, textMeasurer, layoutSize);
                        } else {
                            checks2 = null;
                        }
                    } else {
                        checks2 = null;
                    }
                } else {
                    checks2 = null;
                }
                if (checks2 != null) {
                    list.add(checks2);
                    result = checks2;
                }
                // Returns true only when a snapshot was added to the list.
                return result == null ? false : found;
            }
            case 1: {
                String str = ((StyledText) obj).text;
                TextFieldHolder textFieldHolder = this.state.holder;
                if (textFieldHolder != null) {
                    // Identical text leaves the layout untouched, but the notify, validate and
                    // redraw steps below still run.
                    if (!Intrinsics.areEqual(str, textFieldHolder.getText())) {
                        textFieldHolder.setText(str);
                        TextLayoutInput layoutInput2 = textFieldHolder.getLayoutInput();
                        if (layoutInput2 != null) {
                            TextFieldState textFieldState2 = this.state;
                            TextStyle textStyle = textFieldState2.baseStyle;
                            LayoutDirection layoutDirection2 = textFieldState2.layoutDirection;
                            int i3 = textFieldState2.maxLines;
                            boolean z2 = textFieldState2.softWrap;
                            int i4 = textFieldState2.overflow;
                            int i5 = textFieldState2.padding;
                            // Copies the text and each style setting from the state onto the
                            // existing layout input before it is invalidated.
                            layoutInput2.untransformedText = str;
                            layoutInput2.style = textStyle;
                            layoutInput2.layoutDirection = layoutDirection2;
                            layoutInput2.maxLines = i3;
                            layoutInput2.softWrap = z2;
                            layoutInput2.overflow = i4;
                            layoutInput2.padding = i5;
                            // Shifts the previous flag bits left by two and ORs in the mark-dirty
                            // value, so a previous value of 1 becomes that value ORed with 4.
                            layoutInput2.hasUnmeasuredNodes = NodeInvalidation.Companion.getMarkDirtyNode_DEKiAbY() | (layoutInput2.hasUnmeasuredNodes << 2);
                            // Invalidation happens only after every field above has been set.
                            layoutInput2.invalidate();
                        }
                    }
                } else {
                    // With no holder yet, the state's hint and the new text seed a new holder,
                    // whose layout input is built from the state's settings.
                    String str2 = this.state.hint;
                    TextFieldHolder textFieldHolder4 = new TextFieldHolder(str2, str);
                    TextFieldState textFieldState4 = this.state;
                    TextStyle textStyle2 = textFieldState4.baseStyle;
                    LayoutDirection layoutDirection3 = textFieldState4.layoutDirection;
                    int i6 = textFieldState4.maxLines;
                    boolean z3 = textFieldState4.softWrap;
                    int i7 = textFieldState4.overflow;
                    int i8 = textFieldState4.padding;
                    TextLayoutInput textLayoutInput = new TextLayoutInput(str, textStyle2, layoutDirection3, i6, z3, i7, i8);
                    // Copies the density from the state's current layout input, which must
                    // therefore be non-null here.
                    textLayoutInput.setDensity(this.state.getLayoutInput().density);
                    textFieldHolder4.setLayoutInput(textLayoutInput);
                    // The holder is published on the state only after its layout input is
                    // attached.
                    this.state.holder = textFieldHolder4;
                }
                // Both text branches end here and return true whether or not the text actually
                // changed.
                NodeNotifier.notifyObservers(this.state);
                Checks3.validate(this.state);
                NodeNotifier.requestRedraw(this.state);
                return Boolean.TRUE;
            }
            default: {
                // Unboxes the argument, so a null value throws.
                boolean booleanValue = (Boolean) obj;
                TextFieldHolder textFieldHolder5 = this.state.holder;
                // Without a holder, nothing is focused or notified and false is returned.
                if (textFieldHolder5 == null) {
                    found = false;
                } else {
                    textFieldHolder5.setFocus(booleanValue);
                    NodeNotifier.notifyObservers(this.state);
                    Checks3.validate(this.state);
                    NodeNotifier.requestRedraw(this.state);
                }
                return found;
            }
        }
    }
}

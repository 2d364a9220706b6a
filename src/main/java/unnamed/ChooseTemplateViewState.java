/*
 * Immutable state for a template-picking screen: the CV language, the chosen template number, a
 * color map with the selected color index, color-picker visibility with its colors, and a loading
 * flag. Changes go through copy$default, which builds a new instance and never alters fields.
 * Because every field is final, equals and hashCode can compare whole states field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class ChooseTemplateViewState {
    /**
     * cvLanguage is the one reference field the constructor does not null-check, so it may be
     * null. hashCode maps a null language to 0, and equals compares it by reference.
     */
    public final AppLanguage cvLanguage;

    public final List colorPickerColors;

    public final boolean isColorPickerVisible;

    public final boolean isLoading;

    public final Map selectedColorMap;

    public final int selectedColorIndex;

    public final int templateNumber;

    public ChooseTemplateViewState(AppLanguage cvLanguage, int templateNumber, Map selectedColorMap, int selectedColorIndex, boolean isColorPickerVisible, List colorPickerColors, boolean isLoading) {
        // getClass() throws NullPointerException on a null argument, so selectedColorMap and
        // colorPickerColors are never null once constructed. hashCode and toString rely on this.
        selectedColorMap.getClass();
        colorPickerColors.getClass();
        this.cvLanguage = cvLanguage;
        this.templateNumber = templateNumber;
        this.selectedColorMap = selectedColorMap;
        this.selectedColorIndex = selectedColorIndex;
        this.isColorPickerVisible = isColorPickerVisible;
        this.colorPickerColors = colorPickerColors;
        this.isLoading = isLoading;
    }

    /**
     * Each mask bit chooses where one field comes from: a set bit keeps the value from state and a
     * clear bit takes the argument. The bits follow constructor order, from bit 1 (cvLanguage) to
     * bit 64 (isLoading). For example, mask 126 keeps every field except cvLanguage, which comes
     * from the argument; mask 0 takes all arguments.
     */
    public static ChooseTemplateViewState copy$default(ChooseTemplateViewState state, AppLanguage cvLanguage, int templateNumber, Map selectedColorMap, int selectedColorIndex, boolean isColorPickerVisible, List colorPickerColors, boolean isLoading, int mask) {
        AppLanguage language = (mask & 1) != 0 ? state.cvLanguage : cvLanguage;
        int template = (mask & 2) != 0 ? state.templateNumber : templateNumber;
        Map colorMap = (mask & 4) != 0 ? state.selectedColorMap : selectedColorMap;
        int colorIndex = (mask & 8) != 0 ? state.selectedColorIndex : selectedColorIndex;
        boolean pickerVisible = (mask & 16) != 0 ? state.isColorPickerVisible : isColorPickerVisible;
        List pickerColors = (mask & 32) != 0 ? state.colorPickerColors : colorPickerColors;
        boolean loading = (mask & 64) != 0 ? state.isLoading : isLoading;
        // state.getClass() throws when state is null. The next two checks repeat the constructor's
        // non-null rule for the chosen map and list.
        state.getClass();
        colorMap.getClass();
        pickerColors.getClass();
        return new ChooseTemplateViewState(language, template, colorMap, colorIndex, pickerVisible, pickerColors, loading);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ChooseTemplateViewState)) {
            return false;
        }

        ChooseTemplateViewState state = (ChooseTemplateViewState)other;
        if(this.cvLanguage != state.cvLanguage) {
            return false;
        }

        if(this.templateNumber != state.templateNumber) {
            return false;
        }

        // Intrinsics.areEqual is null-safe and otherwise calls equals, so the map and list compare
        // by content rather than by reference.
        if(!Intrinsics.areEqual(this.selectedColorMap, state.selectedColorMap)) {
            return false;
        }

        if(this.selectedColorIndex != state.selectedColorIndex) {
            return false;
        }

        if(this.isColorPickerVisible != state.isColorPickerVisible) {
            return false;
        }

        if(!Intrinsics.areEqual(this.colorPickerColors, state.colorPickerColors)) {
            return false;
        }

        if(this.isLoading != state.isLoading) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier-31 chain over the fields in constructor order, so two states equal
        // under equals give the same hash. For example, a null language and template 2 give
        // languageHash 0 and templateHash (2 + 0) * 31 = 62.
        int languageHash = (this.cvLanguage == null ? 0 : this.cvLanguage.hashCode()) * 31;
        int templateHash = (Integer.hashCode(this.templateNumber) + languageHash) * 31;
        int colorMapHash = (this.selectedColorMap.hashCode() + templateHash) * 31;
        int pickerHash = (Boolean.hashCode(this.isColorPickerVisible) + (Integer.hashCode(this.selectedColorIndex) + colorMapHash) * 31) * 31;
        int colorsHash = (this.colorPickerColors.hashCode() + pickerHash) * 31;
        return Boolean.hashCode(this.isLoading) + colorsHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChooseTemplateViewState(cvLanguage=");
        builder.append(this.cvLanguage);
        builder.append(", templateNumber=");
        builder.append(this.templateNumber);
        builder.append(", selectedColorMap=");
        builder.append(this.selectedColorMap);
        builder.append(", selectedColorIndex=");
        builder.append(this.selectedColorIndex);
        builder.append(", isColorPickerVisible=");
        builder.append(this.isColorPickerVisible);
        builder.append(", colorPickerColors=");
        builder.append(this.colorPickerColors);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(')');
        return builder.toString();
    }
}

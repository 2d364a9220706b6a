/*
 * Renders one row of a lazily composed list. The row index picks an AppLanguage from items, which
 * is drawn as a full-width ToggleButtonStyle labelled with its displayName, together with the
 * stored theme value, the enabled flag and the click handler. Compose changed flags decide whether
 * the row body runs or is skipped.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class ReviewItemContent implements ComposableContent2 {
    public final List items;
    public final AppLanguage theme;
    public final boolean enabled;
    public final Mapper onClick;

    public ReviewItemContent(List list, AppLanguage appLanguage, boolean enabled, Mapper mapper) {
        this.items = list;
        this.theme = appLanguage;
        this.enabled = enabled;
        this.onClick = mapper;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 2 and 4 (mask 6) describe the item scope. When the caller left them unset, the
        // composer is asked, giving 4 for changed and 2 for unchanged. Mask 48 does the same for
        // the index, using 32 and 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((Composer) composer).changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((Composer) composer).changedInt(intValue) ? 32 : 16;
        }
        // Masking with 147 keeps those "unchanged" bits plus bits 1 and 128. A result of 146, that
        // is 2|16|128 with bit 1 clear, passes false, so the composer may skip the body.
        if (((Composer) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            int marker = Composition.MARKER;
            // List.get throws IndexOutOfBoundsException when the index falls outside items.
            AppLanguage appLanguage = (AppLanguage) this.items.get(intValue);
            Composer composer2 = (Composer) composer;
            composer2.startReplaceGroup(-1627247134);
            String name = appLanguage.displayName();
            Modifier modifier = Modifier.Companion;
            ClampFactory.ToggleButtonStyle(appLanguage, this.theme, name, this.enabled, this.onClick, SizeModifiersKt.fillWidthFraction(modifier, 1.0f), composer2, 196608);
            composer2.endReplaceGroup();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

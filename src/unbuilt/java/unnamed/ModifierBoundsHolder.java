package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class holds the modifier bound paint style
 */
public final class ModifierBoundsHolder
{
    private ModifierBoundsHolder() {
    }

    public ModifierBoundsHolder(final DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final DrawPaint getModifierBoundsPaint() {
        return CoordinatorDefaults.modifierBoundsPaint;
    }
}

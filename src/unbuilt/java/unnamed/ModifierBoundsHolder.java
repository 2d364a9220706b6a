package unnamed;

/**
 * This class holds the modifier bound paint style
 */
public final class ModifierBoundsHolder
{
    private ModifierBoundsHolder() {
    }

    public ModifierBoundsHolder(final ConstructorMarker constructorMarker) {
        this();
    }

    public final DrawPaint getModifierBoundsPaint() {
        return CoordinatorDefaults.modifierBoundsPaint;
    }
}

/*
 * Single-argument function whose behaviour depends on kind. Kinds 0, 1 and 2 place every stored
 * layout item at offset (0, 0) in the given placement area. Any other kind appends the argument
 * string to the list. Every call returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class SwitchAction implements SingleArgFunction
{
    public final int kind;
    public final ArrayList items;

    public SwitchAction(final int kind, final ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // A non-string argument throws ClassCastException. Null throws
                // NullPointerException at getClass before anything is added.
                final String s = (String)o;
                s.getClass();
                this.items.add(s);
                return Unit.INSTANCE;
            }
            // Differs from kinds 0 and 1 only in calling placeRelative instead of place.
            case 2: {
                final PlacementArea area = (PlacementArea)o;
                // The size is read once, and items are placed in list order.
                final int size = this.items.size();
                for (int i = 0; i < size; ++i) {
                    PlacementArea.placeRelative(area, (LayoutItem)this.items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final PlacementArea area = (PlacementArea)o;
                final int size = this.items.size();
                for (int i = 0; i < size; ++i) {
                    PlacementArea.place(area, (LayoutItem)this.items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final PlacementArea area = (PlacementArea)o;
                final int size = this.items.size();
                for (int i = 0; i < size; ++i) {
                    PlacementArea.place(area, (LayoutItem)this.items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

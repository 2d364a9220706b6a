/*
 * Creates a list cursor over the stored items, choosing the cursor class and its mode number from
 * the kind given at construction.
 */
package unnamed;

import java.util.List;

public final class ListSourceFactory extends SdkConfigBase {
    public final int kind;

    public ListSourceFactory(int kind, List list) {
        super(list, 1);
        this.kind = kind;
    }

    @Override
    public final ListCursor createIterator() {
        // Kinds 0 to 5 map to fixed class and mode pairs; any other kind, negative ones included,
        // gets ListCursorImpl with mode 2.
        switch (this.kind) {
            case 0:
                return new ListCursorImpl(0, (List) this.items);
            case 1:
                return new AlternateListCursor(0, (List) this.items);
            case 2:
                return new ListCursorImpl(1, (List) this.items);
            case 3:
                return new AlternateListCursor(1, (List) this.items);
            case 4:
                return new AlternateListCursor(2, (List) this.items);
            case 5:
                return new SingleListCursor((List) this.items);
            default:
                return new ListCursorImpl(2, (List) this.items);
        }
    }
}

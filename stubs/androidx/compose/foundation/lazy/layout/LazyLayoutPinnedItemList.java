// Stand-in for Compose foundation's LazyLayoutPinnedItemList: the items pinned in a lazy layout, in pin order.
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

public final class LazyLayoutPinnedItemList extends ArrayList<LazyLayoutPinnedItemList.PinnedItem> {
    public interface PinnedItem {
        Object getKey();

        int getIndex();
    }
}

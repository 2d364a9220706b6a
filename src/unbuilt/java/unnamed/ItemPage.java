/*
 * Page holding an item list, a position, a length and a label, each exposed by a getter; getItems
 * returns the stored ArrayList itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemPage implements Page {

    public final ArrayList items;
    public final int length;
    public final String label;
    public final int position;

    /**
     * The second argument is the position and the third is the length.
     */
    public ItemPage(ArrayList items, int i, int i2, String label) {
        this.items = items;
        this.position = i;
        this.length = i2;
        this.label = label;
    }

    public final int getPosition() {
        return this.position;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLength() {
        return this.length;
    }
}

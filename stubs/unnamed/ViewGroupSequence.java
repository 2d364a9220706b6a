// Stand-in for androidx.core's ViewGroup children sequence (ViewGroupKt.getChildren) under the name FunctionSelector calls: the group's child views in order.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public final class ViewGroupSequence implements Sequence<View> {
    public final ViewGroup group;
    public final int kind;

    public ViewGroupSequence(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                // Past the end, this throws NoSuchElementException, while androidx's children
                // iterator throws IndexOutOfBoundsException. The androidx iterator also supports
                // remove(), which this one does not.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return group.getChildAt(index++);
            }
        };
    }
}

/*
 * Reads a start index and a list from its arguments and passes each element, at consecutive
 * positions, to two calls on origin.
 */
package unnamed;

import java.util.List;

public final class ListInsertOp extends qg7 {
    public static final ListInsertOp DEFAULT = new ListInsertOp(0, 2, 1);

    public ListInsertOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(bn1 arguments, s50 origin, gaa other, pv8 localDelta, tg7 intentDelta) {
        int i = ((hd5) arguments.c(0)).a;
        List list = (List) arguments.c(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = list.get(i2);
            // For example, start 3 with three elements uses positions 3, 4 and 5; an empty list
            // does nothing.
            int i3 = i + i2;
            origin.d(i3, obj);
            origin.l(i3, obj);
        }
    }
}

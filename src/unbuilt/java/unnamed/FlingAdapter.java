/*
 * Implements a float transform with two modes chosen by kind. Kind 0 forwards to a delegate
 * FloatTransform. Other kinds cast the delegate to im9 and the provider to gm9 and compute the
 * result through them. The static findItemOffset casts the provider to ViewInitializer and reads
 * its list of ix5 items to get a pixel offset for an item index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class FlingAdapter implements FloatTransform {
    public final int kind;
    public final Object provider;
    public final Object delegate;

    /**
     * The second argument goes to delegate and the third to provider, which is the reverse of the
     * order the fields are declared in.
     */
    public FlingAdapter(int i, Object o, Object o1) {
        this.kind = i;
        this.provider = o1;
        this.delegate = o;
    }

    /**
     * Inside the range [start, last index], returns the o field of the item whose a equals index,
     * or 0 if no item matches. Outside that range it estimates: with start 10, index 14, item size
     * 50 and a subtracted provider value of 20, the result is 4*50-20 = 180. An empty item list
     * returns 0.
     */
    public static int findItemOffset(FlingAdapter adapter, int index) {
        ViewState state = ((ViewInitializer) adapter.provider).h();
        if (!state.l.isEmpty()) {
            int start = adapter.getStartOffset();
            if (index <= adapter.getLastItemIndex() && start <= index) {
                List l;
                List list = l = state.l;
                int size = ((Collection) l).size();
                int position = 0;
                Object o;
                while (true) {
                    if (position >= size) {
                        o = null;
                        break;
                    }
                    o = list.get(position);
                    if (((ix5) o).a == index) {
                        break;
                    }
                    position++;
                }
                ix5 item = (ix5) o;
                if (item != null) {
                    return item.o;
                }
                return 0;
            }
            int itemSize = rme.F(state);
            return (index - adapter.getStartOffset()) * itemSize - ((ViewInitializer) adapter.provider).e.c.h();
        }
        return 0;
    }

    @Override
    public final float transform(float f) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch(kind) {
            case 0:
                return ((FloatTransform) delegate).transform(f);
            default:
                {
                    im9 animation = (im9) delegate;
                    // Computes a result only when f is zero or the h callback returns true.
                    // Otherwise it throws s54 with the cancellation message.
                    if ((Math.abs(f) == 0.0F) || ((Boolean) animation.h.invoke()).booleanValue()) {
                        gm9 decay = (gm9) this.provider;
                        long converted = animation.f(animation.i(f));
                        return animation.e(animation.h(decay.a(w27.a.getSideEffect_WNlRxjI(), converted)));
                    }
                    throw new s54("The fling animation was cancelled", 0);
                }
        }
    }

    public int getStartOffset() {
        return ((ViewInitializer) this.provider).e.b.h();
    }

    public int getLastItemIndex() {
        // Uses the a field of the last element in the list and falls back to 0 when L0 returns
        // null.
        ix5 item = (ix5) CollectionUtils.L0(((ViewInitializer) this.provider).h().l);
        if (item != null) {
            return item.a;
        }
        return 0;
    }
}

/*
 * Implements a single-argument function whose behaviour is picked by an int index fixed at
 * construction. Indexes 0 to 10 have shared instances in static fields. Those indexes do small
 * per-type jobs: casts, null checks, string conversion, serialization, wrapping a ViewGroup, or
 * throwing an evaluation error. Indexes 11 and up act as builders with a fixed number of operands.
 * Each takes a List of FallbackAction operands and wraps them in a CompositeFunction,
 * UnaryFunction or ListFunction tagged with a kind code. An argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

public final class FunctionFactory3 implements FallbackAction {
    /**
     * Shared instances cover indexes 0 to 10 only. Builders for 11 and up need an instance made
     * with the public constructor.
     */
    public static final FunctionFactory3 FACTORY_0 = new FunctionFactory3(0);
    public static final FunctionFactory3 FACTORY_1 = new FunctionFactory3(1);
    public static final FunctionFactory3 FACTORY_2 = new FunctionFactory3(2);
    public static final FunctionFactory3 FACTORY_3 = new FunctionFactory3(3);
    public static final FunctionFactory3 FACTORY_4 = new FunctionFactory3(4);
    public static final FunctionFactory3 FACTORY_5 = new FunctionFactory3(5);
    public static final FunctionFactory3 FACTORY_6 = new FunctionFactory3(6);
    public static final FunctionFactory3 FACTORY_7 = new FunctionFactory3(7);
    public static final FunctionFactory3 FACTORY_8 = new FunctionFactory3(8);
    public static final FunctionFactory3 FACTORY_9 = new FunctionFactory3(9);
    public static final FunctionFactory3 FACTORY_10 = new FunctionFactory3(10);

    /**
     * Selects the switch branch in invoke. Any value not listed there, including negatives and
     * anything above 28, takes the default branch.
     */
    public final int index;

    public FunctionFactory3(int i) {
        this.index = i;
    }

    /**
     * Every branch casts p first, so the index and the runtime type of p must agree.
     */
    @Override
    public final Object invoke(Object p) {
        ViewGroupWrapper wrapper = null;
        switch (this.index) {
            // Only casts p and returns unit, so a non-LayoutRenderer argument still fails here.
            case 0:
                LayoutRenderer layoutRenderer = (LayoutRenderer) p;
                return wnb.a;
            case 1:
                // getClass makes a null view state throw before serialization.
                ViewState viewState = (ViewState) p;
                viewState.getClass();
                return SerializationUtil.serialize(viewState);
            case 2:
                // A null argument yields false, because instanceof never matches null.
                return p instanceof WebView;
            case 3:
                // Reads the float array from the holder and returns unit without using the array.
                wnb unit = wnb.a;
                float[] value = ((FloatArrayHolder) p).value;
                return unit;
            // Unboxes p, which fails on null or on a non-Number, and then returns null.
            case 4:
                ((Number) p).intValue();
                return null;
            case 5:
                ((Number) p).intValue();
                return null;
            case 6:
                // Cases 6 and 7 return the argument's own string form.
                return ((TokenValue) p).toString();
            case 7:
                return ((Symbol) p).toString();
            // Cases 8 and 9 check the argument for null and then always throw EvaluationException.
            case 8:
                ((List) p).getClass();
                throw new EvaluationException(0);
            case 9:
                ((Variable) p).getClass();
                throw new EvaluationException("Variable evaluation not implemented");
            case 10:
                // Wraps only ViewGroup instances, with tag 2. Any other non-null view returns
                // null.
                View view = (View) p;
                view.getClass();
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    wrapper = new ViewGroupWrapper(group, 2);
                }
                return wrapper;
            // An operand list of the wrong size reaches pxd.q with a message that states the
            // actual size. For example, three operands here produce "exactly 2 params, but 3 were
            // given."
            case 11:
                List list = (List) p;
                list.getClass();
                if (list.size() == 2) {
                    // For example, index 11 given [f, g] returns CompositeFunction(f, g, 0).
                    return new CompositeFunction((FallbackAction) list.get(0), (FallbackAction) list.get(1), 0);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                throw null;
            // Single-operand builders map indexes 12, 13, 15, 16, 19, 21, 24 and 25 to
            // UnaryFunction kinds 0 to 7 in that order.
            case 12:
                List list2 = (List) p;
                list2.getClass();
                if (list2.size() == 1) {
                    return new UnaryFunction(0, (FallbackAction) list2.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list2.size()));
                throw null;
            case 13:
                List list3 = (List) p;
                list3.getClass();
                if (list3.size() == 1) {
                    return new UnaryFunction(1, (FallbackAction) list3.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list3.size()));
                throw null;
            // Two-operand builders map indexes 11, 14, 17, 18, 20, 22, 23 and 26 to
            // CompositeFunction kinds 0 to 7 in that order. The default branch uses kind 8.
            case 14:
                List list4 = (List) p;
                list4.getClass();
                if (list4.size() == 2) {
                    return new CompositeFunction((FallbackAction) list4.get(0), (FallbackAction) list4.get(1), 1);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list4.size()));
                throw null;
            case 15:
                List list5 = (List) p;
                list5.getClass();
                if (list5.size() == 1) {
                    return new UnaryFunction(2, (FallbackAction) list5.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list5.size()));
                throw null;
            case 16:
                List list6 = (List) p;
                list6.getClass();
                if (list6.size() == 1) {
                    return new UnaryFunction(3, (FallbackAction) list6.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list6.size()));
                throw null;
            case 17:
                List list7 = (List) p;
                list7.getClass();
                if (list7.size() == 2) {
                    return new CompositeFunction((FallbackAction) list7.get(0), (FallbackAction) list7.get(1), 2);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list7.size()));
                throw null;
            // Index 18 given [f, g] yields CompositeFunction(f, g, 3). The order of the operands
            // is kept.
            case 18:
                List list8 = (List) p;
                list8.getClass();
                if (list8.size() == 2) {
                    return new CompositeFunction((FallbackAction) list8.get(0), (FallbackAction) list8.get(1), 3);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list8.size()));
                throw null;
            case 19:
                List list9 = (List) p;
                list9.getClass();
                if (list9.size() == 1) {
                    return new UnaryFunction(4, (FallbackAction) list9.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list9.size()));
                throw null;
            case 20:
                List list10 = (List) p;
                list10.getClass();
                if (list10.size() == 2) {
                    return new CompositeFunction((FallbackAction) list10.get(0), (FallbackAction) list10.get(1), 4);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list10.size()));
                throw null;
            // Index 21 given a list of one operand [f] yields UnaryFunction(5, f). An empty list
            // fails with "but 0 were given."
            case 21:
                List list11 = (List) p;
                list11.getClass();
                if (list11.size() == 1) {
                    return new UnaryFunction(5, (FallbackAction) list11.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list11.size()));
                throw null;
            case 22:
                List list12 = (List) p;
                list12.getClass();
                if (list12.size() == 2) {
                    return new CompositeFunction((FallbackAction) list12.get(0), (FallbackAction) list12.get(1), 5);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list12.size()));
                throw null;
            case 23:
                List list13 = (List) p;
                list13.getClass();
                if (list13.size() == 2) {
                    return new CompositeFunction((FallbackAction) list13.get(0), (FallbackAction) list13.get(1), 6);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list13.size()));
                throw null;
            case 24:
                List list14 = (List) p;
                list14.getClass();
                if (list14.size() == 1) {
                    return new UnaryFunction(6, (FallbackAction) list14.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list14.size()));
                throw null;
            case 25:
                List list15 = (List) p;
                list15.getClass();
                if (list15.size() == 1) {
                    return new UnaryFunction(7, (FallbackAction) list15.get(0));
                }
                pxd.q("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list15.size()));
                throw null;
            case 26:
                List list16 = (List) p;
                list16.getClass();
                if (list16.size() == 2) {
                    return new CompositeFunction((FallbackAction) list16.get(0), (FallbackAction) list16.get(1), 7);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list16.size()));
                throw null;
            // Indexes 27 and 28 also require two operands. Unlike the other builders, they pass
            // the whole list to ListFunction with kind 0 or 1 instead of unpacking it.
            case 27:
                List list17 = (List) p;
                list17.getClass();
                if (list17.size() == 2) {
                    return new ListFunction(0, list17);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list17.size()));
                throw null;
            case 28:
                List list18 = (List) p;
                list18.getClass();
                if (list18.size() == 2) {
                    return new ListFunction(1, list18);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list18.size()));
                throw null;
            // Reached by index 29 and by any index outside 0 to 28. For example, new
            // FunctionFactory3(-1) given [f, g] returns CompositeFunction(f, g, 8).
            default:
                List list19 = (List) p;
                list19.getClass();
                if (list19.size() == 2) {
                    return new CompositeFunction((FallbackAction) list19.get(0), (FallbackAction) list19.get(1), 8);
                }
                pxd.q("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list19.size()));
                throw null;
        }
    }
}

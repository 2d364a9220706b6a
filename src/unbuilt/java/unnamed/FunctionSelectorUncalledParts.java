/*
 * Turns one argument into a result chosen by a fixed integer kind. Kinds 0 to 7 do type checks, a
 * WebView test, stubs that throw, or wrap a ViewGroup in a sequence. Every other kind checks a
 * list of Mapper parameters and builds a unary, binary or list function from it. The kind is set
 * once at construction and read on each invoke call, so an instance always takes the same branch.
 * Bad input is caught only by casts, field reads and getClass calls, so it shows up as
 * ClassCastException, NullPointerException or IllegalArgumentException, never as a special return
 * value.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

/** Members of FunctionSelector (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class FunctionSelectorUncalledParts {
    /**
     * Eight FunctionSelector instances built once when the class initialises, with constructor
     * arguments 0 to 7; the fields are final, so each reference stays fixed.
     */
    public static final FunctionSelector TYPE_0 = new FunctionSelector(0);
    public static final FunctionSelector TYPE_1 = new FunctionSelector(1);
    public static final FunctionSelector TYPE_2 = new FunctionSelector(2);
    public static final FunctionSelector TYPE_3 = new FunctionSelector(3);
    public static final FunctionSelector TYPE_4 = new FunctionSelector(4);
    public static final FunctionSelector TYPE_5 = new FunctionSelector(5);
    public static final FunctionSelector TYPE_6 = new FunctionSelector(6);
    public static final FunctionSelector TYPE_7 = new FunctionSelector(7);

    /**
     * Set at construction and never reassigned, so every invoke call on one instance takes the
     * same switch branch; any int is accepted, and a value without a case goes to the default
     * branch.
     */
    public final int kind;

    FunctionSelectorUncalledParts(int i) {
        this.kind = i;
    }

    /**
     * Each cast throws ClassCastException when obj has the wrong type, and each getClass() call
     * throws NullPointerException on null. These act as the argument checks for every branch.
     */
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kinds 0 and 2 return this shared Unit instance instead of building a value.
        final Unit unit = Unit.INSTANCE;
        // Stays null throughout; kind 7 returns it when the view is not a ViewGroup.
        ViewGroupSequence sequence = null;
        switch (i) {
            // Kinds 0 and 2 only check the argument type and return Unit.
            case 0:
                // Unlike kind 2, a null argument passes this cast and still returns Unit, because
                // nothing is dereferenced; only a non-null object of another type throws
                // ClassCastException.
                BuilderScope scope = (BuilderScope) obj;
                return unit;
            // A null argument yields false.
            case 1:
                // Subclasses of WebView also give true, since the test is instanceof rather than
                // an exact class match.
                return Boolean.valueOf(obj instanceof WebView);
            case 2:
                // Reading the values field dereferences obj, so null throws NullPointerException
                // here, which kind 0 does not.
                float[] values = ((FloatMatrix) obj).values;
                return unit;
            // Kinds 3 and 4 require a Number and always return null.
            case 3:
                ((Number) obj).intValue();
                return null;
            // Same checks and result as kind 3, so the two kinds behave identically.
            case 4:
                ((Number) obj).intValue();
                return null;
            // Kinds 5 and 6 always throw once the null check passes.
            case 5:
                ((List) obj).getClass();
                // This error is built from an int argument, while kind 6 passes a message string.
                throw new UnimplementedOperationError(0);
            case 6:
                ((EvalContext) obj).getClass();
                throw new UnimplementedOperationError("Variable evaluation not implemented");
            // Returns a sequence for a ViewGroup and null for any other view.
            case 7:
                // A non-View throws ClassCastException on this cast, and null throws at getClass
                // on the next line.
                View view = (View) obj;
                view.getClass();
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                // Example: a LinearLayout, being a ViewGroup, is wrapped with the fixed second
                // argument 3; a TextView gives the null held in sequence.
                return viewGroup != null ? new ViewGroupSequence(viewGroup, 3) : sequence;
            // Kinds 8 to 28 and the default build a function from a parameter list whose size must
            // match exactly. Each kind maps to a fixed sub-kind, so renumbering cases changes
            // which function is built. Example: kind 11 with [a, b] gives BinaryFunction(a, b, 1);
            // with three items it fails with "but 3 were given".
            case 8:
                // The list cast and getClass run before size, so a null argument throws
                // NullPointerException and a non-List throws ClassCastException before any size
                // message is built; every list case below keeps this order.
                List list = (List) obj;
                list.getClass();
                int size = list.size();
                if (size != 2) {
                    // Example: an empty list gives the message ending "but 0 were given.";
                    // elements are cast to Mapper only after the size check passes, so a wrong
                    // element type throws ClassCastException, while a null element passes the cast
                    // unchanged.
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size));
                }
                // Two-parameter kinds use sub-kinds 0 to 10 in case order, skipping 24 and 25.
                // One-parameter kinds use 0 to 8.
                return new BinaryFunction((Mapper) list.get(0), (Mapper) list.get(1), 0);
            case 9:
                List list2 = (List) obj;
                list2.getClass();
                int size2 = list2.size();
                if (size2 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size2));
                }
                // UnaryFunction takes its sub-kind first and the parameter second, the reverse of
                // BinaryFunction's argument order.
                return new UnaryFunction(0, (Mapper) list2.get(0));
            case 10:
                List list3 = (List) obj;
                list3.getClass();
                int size3 = list3.size();
                if (size3 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size3));
                }
                return new UnaryFunction(1, (Mapper) list3.get(0));
            case 11:
                List list4 = (List) obj;
                list4.getClass();
                int size4 = list4.size();
                if (size4 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size4));
                }
                return new BinaryFunction((Mapper) list4.get(0), (Mapper) list4.get(1), 1);
            case 12:
                List list5 = (List) obj;
                list5.getClass();
                int size5 = list5.size();
                if (size5 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size5));
                }
                return new UnaryFunction(2, (Mapper) list5.get(0));
            case 13:
                List list6 = (List) obj;
                list6.getClass();
                int size6 = list6.size();
                if (size6 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size6));
                }
                return new UnaryFunction(3, (Mapper) list6.get(0));
            case 14:
                List list7 = (List) obj;
                list7.getClass();
                int size7 = list7.size();
                if (size7 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size7));
                }
                return new BinaryFunction((Mapper) list7.get(0), (Mapper) list7.get(1), 2);
            case 15:
                List list8 = (List) obj;
                list8.getClass();
                int size8 = list8.size();
                if (size8 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size8));
                }
                return new BinaryFunction((Mapper) list8.get(0), (Mapper) list8.get(1), 3);
            case 16:
                List list9 = (List) obj;
                list9.getClass();
                int size9 = list9.size();
                if (size9 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size9));
                }
                return new UnaryFunction(4, (Mapper) list9.get(0));
            case 17:
                List list10 = (List) obj;
                list10.getClass();
                int size10 = list10.size();
                if (size10 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size10));
                }
                return new BinaryFunction((Mapper) list10.get(0), (Mapper) list10.get(1), 4);
            case 18:
                List list11 = (List) obj;
                list11.getClass();
                int size11 = list11.size();
                if (size11 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size11));
                }
                return new UnaryFunction(5, (Mapper) list11.get(0));
            case 19:
                List list12 = (List) obj;
                list12.getClass();
                int size12 = list12.size();
                if (size12 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size12));
                }
                return new BinaryFunction((Mapper) list12.get(0), (Mapper) list12.get(1), 5);
            case 20:
                List list13 = (List) obj;
                list13.getClass();
                int size13 = list13.size();
                if (size13 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size13));
                }
                return new BinaryFunction((Mapper) list13.get(0), (Mapper) list13.get(1), 6);
            case 21:
                List list14 = (List) obj;
                list14.getClass();
                int size14 = list14.size();
                if (size14 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size14));
                }
                return new UnaryFunction(6, (Mapper) list14.get(0));
            case 22:
                List list15 = (List) obj;
                list15.getClass();
                int size15 = list15.size();
                if (size15 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size15));
                }
                return new UnaryFunction(7, (Mapper) list15.get(0));
            case 23:
                List list16 = (List) obj;
                list16.getClass();
                int size16 = list16.size();
                if (size16 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size16));
                }
                return new BinaryFunction((Mapper) list16.get(0), (Mapper) list16.get(1), 7);
            // Unlike the binary kinds, 24 and 25 pass the whole two-item list on.
            case 24:
                List list17 = (List) obj;
                list17.getClass();
                int size17 = list17.size();
                if (size17 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size17));
                }
                // Elements are not cast to Mapper in this branch, so any element types pass as
                // long as the list holds exactly two items.
                return new ListFunction(0, list17);
            case 25:
                List list18 = (List) obj;
                list18.getClass();
                int size18 = list18.size();
                if (size18 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size18));
                }
                return new ListFunction(1, list18);
            case 26:
                List list19 = (List) obj;
                list19.getClass();
                int size19 = list19.size();
                if (size19 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size19));
                }
                return new BinaryFunction((Mapper) list19.get(0), (Mapper) list19.get(1), 8);
            case 27:
                List list20 = (List) obj;
                list20.getClass();
                int size20 = list20.size();
                if (size20 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size20));
                }
                return new BinaryFunction((Mapper) list20.get(0), (Mapper) list20.get(1), 9);
            case 28:
                List list21 = (List) obj;
                list21.getClass();
                int size21 = list21.size();
                if (size21 != 2) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 2 params, but %d were given.", size21));
                }
                return new BinaryFunction((Mapper) list21.get(0), (Mapper) list21.get(1), 10);
            // Any kind not listed, including negative ones and 29 or higher, lands here and needs
            // exactly one parameter.
            default:
                List list22 = (List) obj;
                list22.getClass();
                int size22 = list22.size();
                if (size22 != 1) {
                    throw new IllegalArgumentException(String.format("Function should have exactly 1 params, but %d were given.", size22));
                }
                // Example: kind 30 or -1 with [m] gives UnaryFunction(8, m), continuing the
                // one-parameter numbering after kind 22's sub-kind 7.
                return new UnaryFunction(8, (Mapper) list22.get(0));
        }
    }
}

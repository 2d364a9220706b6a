/*
 * Turns a list of already built argument expressions into a function object whose shape is chosen
 * by the kind fixed at construction. Each invoke call rejects a null list, checks the argument
 * count for the kinds that need a fixed one, casts the elements to AccountWriteCheck, and wraps
 * them in a BinaryFunction, UnaryFunction, TernaryFunction or ListFunction carrying an integer
 * code. The instance keeps no state but kind, so one instance can serve repeated calls. Kinds 0 to
 * 28 each have their own case, and every other value falls to the last one.
 */
package unnamed;

import java.util.List;

public final class FunctionFactory2 implements AccountWriteCheck {
    /**
     * Selects the switch case in invoke; it is set once and never changed, so every call on one
     * instance builds the same kind of function.
     */
    public final int kind;

    public FunctionFactory2(int i) {
        this.kind = i;
    }

    /**
     * Takes the argument list as a plain Object; an argument that is not a List fails the cast
     * below with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // Each case returns a new object or throws, and none falls through. BinaryFunction takes
        // its code last, while UnaryFunction and ListFunction take it first.
        switch (this.kind) {
            case 0:
                // Calling getClass here throws NullPointerException for a null list before size is
                // read; every case starts this way.
                list.getClass();
                // Two-argument kinds accept exactly two elements; a list of one or three is
                // reported through ErrorHelper.fail with its size filled into the format.
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    // If fail returns normally, throwing null raises NullPointerException, so the
                    // branch still ends without building a wrapper.
                    throw null;
                }
                // Elements are read in list order, so element 0 becomes the first operand; an
                // element of another type fails with ClassCastException.
                AccountWriteCheck account0 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account1 = (AccountWriteCheck) list.get(1);
                // Kind 0 maps to code 9 and kind 1 to code 10.
                return new BinaryFunction(account0, account1, 9);
            // Same two-argument shape as kind 0, differing only in the code passed.
            case 1:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account02 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account12 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account02, account12, 10);
            // Kinds 2 and 3 are one-argument forms: a list of size 1 yields a UnaryFunction with
            // code 8 or 9 respectively.
            case 2:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account03 = (AccountWriteCheck) list.get(0);
                // For example, kind 2 with a single element e returns UnaryFunction(8, e), while
                // an empty list fails and reports the count 0.
                return new UnaryFunction(8, account03);
            case 3:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account04 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(9, account04);
            // Kinds 4 through 9 all take two arguments and map to codes 11 through 16, each code
            // being the kind plus 7.
            case 4:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account05 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account13 = (AccountWriteCheck) list.get(1);
                // For example, kind 4 with the list [a, b] returns BinaryFunction(a, b, 11).
                return new BinaryFunction(account05, account13, 11);
            case 5:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account06 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account14 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account06, account14, 12);
            case 6:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account07 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account15 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account07, account15, 13);
            case 7:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account08 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account16 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account08, account16, 14);
            case 8:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account09 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account17 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account09, account17, 15);
            // Kind 9 is the last of the plus-7 run; the next two-argument run starts again at kind
            // 21.
            case 9:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account010 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account18 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account010, account18, 16);
            // Kinds 10 through 14 take one argument and reuse the kind itself as the UnaryFunction
            // code, so kind 12 gives code 12.
            case 10:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account011 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(10, account011);
            case 11:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account012 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(11, account012);
            case 12:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account013 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(12, account013);
            case 13:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account014 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(13, account014);
            case 14:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account015 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(14, account015);
            // From kind 15 on, the code is the kind plus 1, so kind 15 gives 16 and kind 16 gives
            // 17; no kind here produces UnaryFunction code 15.
            case 15:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account016 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(16, account016);
            case 16:
                list.getClass();
                if (list.size() != 1) {
                    ErrorHelper.fail("Function should have exactly 1 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account017 = (AccountWriteCheck) list.get(0);
                return new UnaryFunction(17, account017);
            // Kind 17 is the only three-argument form; elements 0, 1 and 2 go to TernaryFunction
            // in that order, with code 0.
            case 17:
                list.getClass();
                if (list.size() != 3) {
                    ErrorHelper.fail("Function should have exactly 3 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account018 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account19 = (AccountWriteCheck) list.get(1);
                AccountWriteCheck account2 = (AccountWriteCheck) list.get(2);
                return new TernaryFunction(account018, account19, account2, 0);
            // Kinds 18, 19 and 20 skip the size check, so a list of any length, including an empty
            // one, is handed to ListFunction with code 3, 4 or 5.
            case 18:
                list.getClass();
                // The list itself is passed rather than its elements, so element types are not
                // checked here.
                return new ListFunction(3, list);
            case 19:
                list.getClass();
                return new ListFunction(4, list);
            case 20:
                list.getClass();
                return new ListFunction(5, list);
            // Kinds 21 through 26 take two arguments and use the kind minus 4 as the code, so kind
            // 21 gives 17 and kind 26 gives 22.
            case 21:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account020 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account110 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account020, account110, 17);
            case 22:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account021 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account111 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account021, account111, 18);
            case 23:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account022 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account112 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account022, account112, 19);
            case 24:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account023 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account113 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account023, account113, 20);
            case 25:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account024 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account114 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account024, account114, 21);
            case 26:
                list.getClass();
                if (list.size() != 2) {
                    ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                    throw null;
                }
                AccountWriteCheck account025 = (AccountWriteCheck) list.get(0);
                AccountWriteCheck account115 = (AccountWriteCheck) list.get(1);
                return new BinaryFunction(account025, account115, 22);
            // Kinds 27 and 28 check for exactly two elements but still pass the whole list to
            // ListFunction, with code 7 or 8.
            case 27:
                list.getClass();
                // Here the success path returns first, and the failure report follows the if
                // instead of sitting inside it.
                if (list.size() == 2) {
                    return new ListFunction(7, list);
                }
                ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                throw null;
            case 28:
                list.getClass();
                if (list.size() == 2) {
                    return new ListFunction(8, list);
                }
                ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                throw null;
            // Catches every kind not listed above, including negative values and values over 28;
            // each builds a ListFunction with code 9 from a two-element list.
            default:
                list.getClass();
                if (list.size() == 2) {
                    return new ListFunction(9, list);
                }
                // For example, kind 40 with three elements reaches this point and reports the
                // count 3.
                ErrorHelper.fail("Function should have exactly 2 params, but %d were given.", Integer.valueOf(list.size()));
                throw null;
        }
    }
}

/*
 * Turns a list of argument expressions into one function node, with the kind of node fixed by
 * functionId. invoke casts its argument to a List and checks its size against the arity the id
 * requires. It then casts each element to FallbackAction and wraps them in a UnaryFunction,
 * UnaryOperation, BinaryFunction, TernaryFunction or ListFunction, with a tag chosen per id. The
 * id is final, so each instance builds the same kind of node on every call.
 */
package unnamed;

import java.util.List;

public final class FunctionFactory implements FallbackAction {
    /**
     * Values 0 through 19 have their own cases. Every other value, including 20 or any negative
     * number, falls to the default branch.
     */
    public final int functionId;

    public FunctionFactory(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (functionId) {
            // Three arguments become a TernaryFunction with tag 1. Cases 9 and 10 take the same
            // path with tags 2 and 3.
            case 0: {
                List list = (List) obj;
                // A wrong count reports the expected arity and the actual size. Passing two
                // arguments here formats "exactly 3 params, but 2 were given."
                if (list.size() != 3) {
                    ArgumentErrors.fail("Function should have exactly 3 params, but %d were given.", list.size());
                    throw null;
                }
                // List order is kept: index 0 becomes the first operand, index 2 the third.
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                FallbackAction third = (FallbackAction) list.get(2);
                return new TernaryFunction(first, second, third, 1);
            }
            // Ids 1 through 7 each take one argument and map to UnaryFunction tag id plus 18. Id 1
            // gives 19 and id 7 gives 25.
            case 1: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                // The tag, not the argument, separates these unary cases; the single argument is
                // passed unchanged.
                return new UnaryFunction(19, first);
            }
            case 2: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(20, first);
            }
            case 3: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(21, first);
            }
            case 4: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(22, first);
            }
            case 5: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(23, first);
            }
            case 6: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(24, first);
            }
            case 7: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(25, first);
            }
            // The only case with no size check. The whole list, of any length including empty,
            // goes to ListFunction with tag 10, and its elements are not cast here.
            case 8: {
                List list = (List) obj;
                return new ListFunction(10, list);
            }
            // Same arity check and operand order as case 0, but with tag 2.
            case 9: {
                List list = (List) obj;
                if (list.size() != 3) {
                    ArgumentErrors.fail("Function should have exactly 3 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                FallbackAction third = (FallbackAction) list.get(2);
                return new TernaryFunction(first, second, third, 2);
            }
            // Same arity check and operand order as case 0, but with tag 3.
            case 10: {
                List list = (List) obj;
                if (list.size() != 3) {
                    ArgumentErrors.fail("Function should have exactly 3 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                FallbackAction third = (FallbackAction) list.get(2);
                return new TernaryFunction(first, second, third, 3);
            }
            // Ids 11 through 14 also build UnaryFunction, with tag id plus 15. Id 11 gives 26 and
            // id 14 gives 29, continuing right after case 7's 25.
            case 11: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(26, first);
            }
            case 12: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(27, first);
            }
            case 13: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(28, first);
            }
            case 14: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryFunction(29, first);
            }
            // Ids 15 and 16 build UnaryOperation with tags 0 and 1. The default branch supplies
            // tag 2.
            case 15: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryOperation(0, first);
            }
            case 16: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryOperation(1, first);
            }
            // Ids 17 through 19 take two arguments and build BinaryFunction with tag id plus 6. Id
            // 17 gives 23 and id 19 gives 25.
            case 17: {
                List list = (List) obj;
                // One or three arguments here report "exactly 2 params" along with the size given.
                if (list.size() != 2) {
                    ArgumentErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                return new BinaryFunction(first, second, 23);
            }
            case 18: {
                List list = (List) obj;
                if (list.size() != 2) {
                    ArgumentErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                return new BinaryFunction(first, second, 24);
            }
            case 19: {
                List list = (List) obj;
                if (list.size() != 2) {
                    ArgumentErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                FallbackAction second = (FallbackAction) list.get(1);
                return new BinaryFunction(first, second, 25);
            }
            // Catches id 20 and every id outside 0 to 19. One argument becomes UnaryOperation with
            // tag 2.
            default: {
                List list = (List) obj;
                if (list.size() != 1) {
                    ArgumentErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                    throw null;
                }
                FallbackAction first = (FallbackAction) list.get(0);
                return new UnaryOperation(2, first);
            }
        }
    }
}

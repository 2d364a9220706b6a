package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * A named function call over argument expressions. Evaluating it passes the evaluated arguments to
 * definition. Serializing it emits the name, the arguments and the options.
 */
public final class FunctionExpression extends ContextKey {
    public final String functionName;

    public final Mapper definition;

    public final ContextKey[] arguments;

    public final FunctionOptions options;

    /**
     * Creates a FunctionExpression whose only argument is the given field.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * fieldName The field name to use as the argument.
     */
    public FunctionExpression(String functionName, Mapper definition, String fieldName) {
        // The field becomes the only argument.
        this(functionName, Objects.requireNonNull(definition), new FieldExpression[]{ContextKey.Companion.field(fieldName)});
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, field name, and optional values.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * fieldName The field name to use as the first argument.
     * values Additional values to include as arguments.
     */
    public FunctionExpression(String functionName, Mapper definition, String fieldName, Object... values) {
        // The field is always the first argument, followed by the converted values in the order
        // given.
        this(functionName, Objects.requireNonNull(definition), argumentsOfField(fieldName, values));
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, and a single expression argument.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * expression The expression argument.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey expression) {
        this(functionName, Objects.requireNonNull(definition), new ContextKey[]{Objects.requireNonNull(expression)});
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, first expression argument, and optional values.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * first The first expression argument.
     * values Additional values to include as arguments.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey first, Object... values) {
        this(functionName, Objects.requireNonNull(definition), withValues(first, values));
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, two expression arguments, and optional values.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * first The first expression argument.
     * second The second expression argument.
     * values Additional values to include as arguments.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey first, ContextKey second, Object... values) {
        this(functionName, Objects.requireNonNull(definition), withSecondAndValues(first, second, values));
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, and two expression arguments.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * first The first expression argument.
     * second The second expression argument.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey first, ContextKey second) {
        this(functionName, Objects.requireNonNull(definition), new ContextKey[]{Objects.requireNonNull(first), Objects.requireNonNull(second)});
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, and array of expression arguments.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * arguments The array of expression arguments.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey[] arguments) {
        // Options fall back to FunctionOptions.DEFAULT.
        this(functionName, definition, arguments, FunctionOptions.DEFAULT);
    }

    /**
     * Creates a FunctionExpression with the given function name, definition, arguments, and options.
     *
     * functionName The name of the function.
     * definition The mapper definition for evaluating the function.
     * arguments The array of expression arguments.
     * options The function options.
     */
    public FunctionExpression(String functionName, Mapper definition, ContextKey[] arguments, FunctionOptions options) {
        // functionName is stored without a null check, but hashCode dereferences it, so a null
        // name throws there.
        this.functionName = functionName;
        this.definition = (Mapper) Objects.requireNonNull(definition);

        this.arguments = (ContextKey[]) Objects.requireNonNull(arguments);
        this.options = (FunctionOptions) Objects.requireNonNull(options);
    }

    /**
     * Returns the array of expression arguments, starting with a field expression and followed by additional values or expressions.
     */
    private static ContextKey[] argumentsOfField(String fieldName, Object... secondArgument) {
	    Objects.requireNonNull(secondArgument);

	    // The capacity of 2 is only an initial size; the list grows to hold every value.
	    ExpressionListBuilder builder = new ExpressionListBuilder(2);
        ExpressionRegistry registry = ContextKey.Companion;
        builder.add(registry.field(fieldName));
        // For example, field "a" with values (1, 2) gives three arguments: the field, then 1, then
        // 2.
        builder.addSpread(registry.toArrayOfExprOrConstant$com_google_firebase_firebase_firestore(secondArgument));

        ArrayList list = builder.list;
        return (ContextKey[]) list.toArray(new ContextKey[list.size()]);
	}

    /**
     * Returns the array of expression arguments, starting with two specified expressions followed by additional values or expressions.
     */
    private static ContextKey[] withSecondAndValues(ContextKey first, ContextKey second, Object... thirdArgument) {
	    // Both expressions and the value array must be non-null.
	    Objects.requireNonNull(first);
	    Objects.requireNonNull(second);
	    Objects.requireNonNull(thirdArgument);

	    // The capacity of 3 covers two expressions plus one value; more values grow the list.
	    ExpressionListBuilder builder = new ExpressionListBuilder(3);
	    builder.add(first);
	    builder.add(second);
        builder.addSpread(ContextKey.Companion.toArrayOfExprOrConstant$com_google_firebase_firebase_firestore(thirdArgument));

	    ArrayList list = builder.list;
	    return (ContextKey[]) list.toArray(new ContextKey[list.size()]);
	}

    /**
     * Returns the array of expression arguments, starting with a single expression followed by additional values or expressions.
     */
    private static ContextKey[] withValues(ContextKey first, Object... secondArgument) {
        Objects.requireNonNull(secondArgument);

        ExpressionListBuilder builder = new ExpressionListBuilder(2);
        builder.add(first);
        builder.addSpread(ContextKey.Companion.toArrayOfExprOrConstant$com_google_firebase_firebase_firestore(secondArgument));

        ArrayList list = builder.list;
        return (ContextKey[]) list.toArray(new ContextKey[list.size()]);
    }

    @Override
    public String describe() {
        ContextKey[] argsArray;
        // For example, name "add" with arguments describing as "x" and "1" gives "fn(add[x,1])".
        ArrayList args = new ArrayList((argsArray = this.arguments).length);

        for (ContextKey argument : argsArray) {
            String exprDescription = argument.describe();
            args.add(exprDescription);
        }

        return HashUtils.appendToString(
                new StringBuilder("fn("
                ).append(this.functionName
                ).append('['
                ), CollectionUtils.joinToString(args, ",", null, null, 0, null, 62), "])"
        );
    }

    @Override
    public Mapper evaluate(TextLayoutBillingAdapter snapshot) {
        ContextKey[] argsArray;
        ArrayList args = new ArrayList((argsArray = this.arguments).length);

        // Arguments are evaluated in order against the same snapshot, and definition receives the
        // results in that order.
        for (ContextKey argument : argsArray) {
            Mapper evaluatedArg = argument.evaluate(snapshot);
            args.add(evaluatedArg);
        }

        return (Mapper) this.definition.invoke(args);
    }

    @Override
    public ProtoValue toProto(SerializationContext context) {
        ProtoBuilder functionBuilder = FunctionProto.newBuilder();
        // Every direct change to builder.instance is preceded by copyOnWrite, so a message already
        // built from this builder is left unaltered.
        functionBuilder.copyOnWrite();
        ((FunctionProto) functionBuilder.instance).setName(this.functionName);

        ContextKey[] argsArray;
        // Arguments are added in array order, so the serialized order matches evaluation order.
        for (ContextKey argument : argsArray = this.arguments) {
            ProtoValue argProto = argument.toProto(context);
            functionBuilder.copyOnWrite();
            ((FunctionProto) functionBuilder.instance).addArgs(argProto);
        }

        FunctionOptions opts = this.options;
        opts.getClass();
        // Options are copied one entry at a time. A null key or value throws before it is put.
        Iterator iterator = opts.map.entrySet().entryIterator();
        iterator.getClass();

        Map.Entry entry;
        String key;
        ProtoValue value;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            entry.getClass();
            key = (String) entry.getKey();
            key.getClass();
            value = (ProtoValue) entry.getValue();
            value.getClass();
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);

            functionBuilder.copyOnWrite();
            ((FunctionProto) functionBuilder.instance).getMutableOptionsMap().put(key, value);
        }

        // The function message is wrapped in a value message, which is what this method returns.
        ProtoBuilder valueBuilder = ProtoValue.newBuilder();
        valueBuilder.copyOnWrite();
        ((ProtoValue) valueBuilder.instance).setFunctionValue((FunctionProto) functionBuilder.build());

        BuiltMessage protoValue = valueBuilder.build();
        protoValue.getClass();
        return (ProtoValue) protoValue;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares name, arguments element by element, and options. definition is not
        // compared, so two expressions that differ only in their mapper are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof FunctionExpression)) {
            return false;
        }
        FunctionExpression functionExpr = (FunctionExpression) other;
        if (!Intrinsics.areEqual(this.functionName, functionExpr.functionName)) {
            return false;
        } else if (!Arrays.equals(this.arguments, functionExpr.arguments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, functionExpr.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (name hash * 31 + arguments hash) * 31 + options map hash. Like equals, it
        // leaves definition out.
        int result = this.functionName.hashCode();
        return this.options.map.hashCode() + ((Arrays.hashCode(this.arguments) + (result * 31)) * 31);
    }
}

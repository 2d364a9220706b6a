/*
 * Evaluates one expression operator, picked by op, over args, whose entries for most ops are
 * Mappers that turn an EvalContext into an EvalResult. Ops 0 and 1 compare two lists, 3 takes
 * exclusive or, 4 and 5 pick the largest or smallest value, 7 to 9 test two texts, and any other
 * op concatenates text. Ops 2 and 6 instead take an index into args and return a fixed label. In
 * the evaluating ops, an argument's error becomes ErrorValue.INSTANCE, a missing value mostly
 * leads to the factory's NULL, and a value of an unexpected type is an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListExpressionFunction implements Mapper
{
    /**
     * Selects the branch of invoke; every value outside 0 to 9, negatives included, takes the
     * concatenation branch.
     */
    public final int op;
    /**
     * For the evaluating ops each entry must be a Mapper from EvalContext to EvalResult. Ops 0, 1
     * and 7 to 9 read only the first two entries, while ops 2 and 6 index into it with the invoke
     * argument and expect a Number or a SectionEntry there.
     */
    public final List args;

    public ListExpressionFunction(final int op, final List args) {
        this.op = op;
        this.args = args;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.op) {
            case 0: {
                // true if any element of the first list equals an element of the second
                final EvalContext context = (EvalContext)o;
                // The left operand is evaluated first, and an error there returns before the right
                // operand is evaluated at all.
                final EvalResult result = (EvalResult)((Mapper)this.args.get(0)).invoke(context);
                if (result.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue first = result.value();
                final EvalResult result2 = (EvalResult)((Mapper)this.args.get(1)).invoke(context);
                if (result2.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue second = result2.value();
                // A missing value gets type code 0, which skips the table lookup and becomes -1,
                // handled like mapped value 1: the operand counts as null, not as an error.
                final int firstType = (first != null) ? first.type() : 0;
                int firstMapped;
                if (firstType == 0) {
                    firstMapped = -1;
                }
                else {
                    // After the ListOpMappings lookup, -1 or 1 means null, 2 means a list whose
                    // items are read, and any other mapping is an error.
                    firstMapped = ListOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(firstType)];
                }
                List firstItems;
                if (firstMapped == -1 || firstMapped == 1) {
                    firstItems = null;
                }
                else {
                    if (firstMapped != 2) {
                        // A wrongly typed left operand returns an error at once, even when the
                        // right operand would have been null.
                        return ErrorValue.INSTANCE;
                    }
                    firstItems = first.arrayValue().items();
                }
                final int secondType = (second != null) ? second.type() : 0;
                int secondMapped;
                if (secondType == 0) {
                    secondMapped = -1;
                }
                else {
                    secondMapped = ListOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(secondType)];
                }
                List secondItems;
                if (secondMapped == -1 || secondMapped == 1) {
                    secondItems = null;
                }
                else {
                    if (secondMapped != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    secondItems = second.arrayValue().items();
                }
                // NULL is returned only once both operands passed the type checks; e.g. a null
                // left with a list right gives NULL.
                if (firstItems == null || secondItems == null) {
                    return EvalResult.factory.getNULL();
                }
                // The nested scan stops at the first equal pair. Example: [1, 2] against [3, 2]
                // compares 1 with 3 and 2, then 2 with 3 and 2, and returns TRUE on that last
                // pair; an empty list on either side returns FALSE.
                for (final ExprValue left : (List<ExprValue>)firstItems) {
                    for (final ExprValue right : (List<ExprValue>)secondItems) {
                        if (ValueEquality.areEqual(left, right)) {
                            return EvalResult.factory.getTRUE();
                        }
                    }
                }
                return EvalResult.factory.getFALSE();
            }
            case 1: {
                // true if every element of the second list equals an element of the first
                final EvalContext context = (EvalContext)o;
                // Operands are evaluated and type-checked exactly as in op 0; here the right list
                // is the one whose items must all be found in the left.
                final EvalResult result = (EvalResult)((Mapper)this.args.get(0)).invoke(context);
                if (result.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue first = result.value();
                final EvalResult result2 = (EvalResult)((Mapper)this.args.get(1)).invoke(context);
                if (result2.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue second = result2.value();
                final int firstType = (first != null) ? first.type() : 0;
                int firstMapped;
                if (firstType == 0) {
                    firstMapped = -1;
                }
                else {
                    firstMapped = ListOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(firstType)];
                }
                List firstItems;
                if (firstMapped == -1 || firstMapped == 1) {
                    firstItems = null;
                }
                else {
                    if (firstMapped != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    firstItems = first.arrayValue().items();
                }
                final int secondType = (second != null) ? second.type() : 0;
                int secondMapped;
                if (secondType == 0) {
                    secondMapped = -1;
                }
                else {
                    secondMapped = ListOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(secondType)];
                }
                List secondItems;
                if (secondMapped == -1 || secondMapped == 1) {
                    secondItems = null;
                }
                else {
                    if (secondMapped != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    secondItems = second.arrayValue().items();
                }
                // With the same rules as op 0, a null on either side yields NULL, and a wrongly
                // typed operand has already returned an error.
                if (firstItems == null || secondItems == null) {
                    return EvalResult.factory.getNULL();
                }
                // Each needed item from the right list must equal some item of the left list by
                // ValueEquality; on a match the labelled continue moves on to the next needed
                // item. Example: left [1, 2, 3] with right [3, 1] gives TRUE, right [1, 4] gives
                // FALSE at 4, an empty right list gives TRUE, and right [1, 1] against left [1]
                // gives TRUE, since each duplicate only needs one match.
                outer:
                for (final ExprValue needed : (List<ExprValue>)secondItems) {
                    for (final ExprValue candidate : (List<ExprValue>)firstItems) {
                        if (ValueEquality.areEqual(candidate, needed)) {
                            continue outer;
                        }
                    }
                    return EvalResult.factory.getFALSE();
                }
                return EvalResult.factory.getTRUE();
            }
            // Here the input is an index into args, not an EvalContext. The entry must be a Number
            // or the cast throws, and an index outside args throws too, but the entry's value does
            // not change the fixed label returned.
            case 2: {
                ((Number)this.args.get(((Number)o).intValue())).intValue();
                return "color-swatch";
            }
            case 3: {
                // exclusive or over all boolean arguments
                final EvalContext context = (EvalContext)o;
                final List values = this.args;
                final int size = values.size();
                // One slot per argument; a null argument leaves its slot false, which does not
                // matter because any null makes the whole result NULL.
                final boolean[] flags = new boolean[size];
                boolean hasNull = false;
                int index = 0;
                // Arguments are evaluated in order, and the first error returns
                // ErrorValue.INSTANCE at once, so an error after a null still wins over NULL.
                for (final Object next : values) {
                    final int nextIndex = index + 1;
                    // index goes negative only if the counter wraps past Integer.MAX_VALUE, and
                    // then CollectionChecks.throwIndexOverflow is called.
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    final EvalResult result = (EvalResult)((Mapper)next).invoke(context);
                    if (result.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    final ExprValue value = result.value();
                    final int type = (value != null) ? value.type() : 0;
                    int mapped;
                    if (type == 0) {
                        mapped = -1;
                    }
                    else {
                        mapped = BooleanOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(type)];
                    }
                    // BooleanOpMappings: -1 or 1 is null, 2 is a boolean read with booleanValue,
                    // and any other mapping is an error.
                    if (mapped == -1 || mapped == 1) {
                        hasNull = true;
                    }
                    else {
                        if (mapped != 2) {
                            return ErrorValue.INSTANCE;
                        }
                        flags[index] = value.booleanValue();
                    }
                    index = nextIndex;
                }
                // NULL is returned only after every argument has been evaluated without error.
                if (hasNull) {
                    return EvalResult.factory.getNULL();
                }
                try {
                    final ResultFactory resultFactory = EvalResult.factory;
                    // Folds the flags with ^, starting from false, so the result is true when an
                    // odd number of them are true. Example: [true, false, true] gives FALSE,
                    // [true, true, true] gives TRUE, and no arguments at all gives FALSE.
                    Boolean xor = Boolean.FALSE;
                    for (int i = 0; i < size; ++i) {
                        xor = xor ^ flags[i];
                    }
                    return resultFactory.boolean__2(xor);
                }
                catch (Exception ex) {
                    return ErrorValue.INSTANCE;
                }
            }
            case 4: {
                // largest non-null argument
                final EvalContext context = (EvalContext)o;
                final Iterable iterable = (Iterable)this.args;
                // Unlike ops 0, 1 and 3, every argument is evaluated before any error is checked,
                // so each argument's evaluation runs even when an earlier one failed.
                final ArrayList<EvalResult> results = new ArrayList<EvalResult>(CollectionSizer.collectionSizeOrDefault(iterable, 10));
                final Iterator<Object> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    results.add((EvalResult)((Mapper)iterator.next()).invoke(context));
                }
                try {
                    // Fewer than two arguments is an error, even when the single argument holds a
                    // valid value.
                    if (results.size() >= 2) {
                        final Iterator<EvalResult> resultIterator = results.iterator();
                        // max stays null until the first non-null argument, which becomes the
                        // candidate without any comparison.
                        ExprValue max = null;
                        while (resultIterator.hasNext()) {
                            final EvalResult item = resultIterator.next();
                            if (item.isError()) {
                                return ErrorValue.INSTANCE;
                            }
                            final ExprValue value = item.value();
                            final int type = (value != null) ? value.type() : 0;
                            int mapped;
                            if (type == 0) {
                                mapped = -1;
                            }
                            else {
                                mapped = CompareOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(type)];
                            }
                            // CompareOpMappings: -1 or 1 means null and the argument is skipped.
                            // Every other mapping goes to the comparator, so there is no type
                            // check here; only what the comparator throws becomes an error,
                            // through the catch below.
                            if (mapped == -1 || mapped == 1) {
                                continue;
                            }
                            if (max != null) {
                                // A later value replaces max only when comparator(max, value) is
                                // negative, so ties keep the earlier value. Example: 3, null, 7, 7
                                // gives the 7 from the third argument.
                                final int intValue = ((Number)Comparison.comparator.invoke(max, value)).intValue();
                                if (intValue == 0 || intValue > 0) {
                                    continue;
                                }
                            }
                            max = value;
                        }
                        // When every argument is null the result is NULL, not an error.
                        if (max == null) {
                            return EvalResult.factory.getNULL();
                        }
                        return EvalResult.factory.value(max);
                    }
                    else {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception ex) {
                    // Any exception from comparing or from building the result becomes
                    // ErrorValue.INSTANCE.
                    return ErrorValue.INSTANCE;
                }
            }
            case 5: {
                // smallest non-null argument
                final EvalContext context = (EvalContext)o;
                final Iterable iterable = (Iterable)this.args;
                final ArrayList<EvalResult> results = new ArrayList<EvalResult>(CollectionSizer.collectionSizeOrDefault(iterable, 10));
                final Iterator<Object> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    results.add((EvalResult)((Mapper)iterator.next()).invoke(context));
                }
                try {
                    // Evaluation, the two-argument minimum and the null skipping all match op 4.
                    if (results.size() >= 2) {
                        final Iterator<EvalResult> resultIterator = results.iterator();
                        ExprValue min = null;
                        while (resultIterator.hasNext()) {
                            final EvalResult item = resultIterator.next();
                            if (item.isError()) {
                                return ErrorValue.INSTANCE;
                            }
                            final ExprValue value = item.value();
                            final int type = (value != null) ? value.type() : 0;
                            int mapped;
                            if (type == 0) {
                                mapped = -1;
                            }
                            else {
                                mapped = CompareOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(type)];
                            }
                            if (mapped == -1 || mapped == 1) {
                                continue;
                            }
                            if (min != null) {
                                // This mirrors op 4: min is replaced only when comparator(min,
                                // value) is positive, so equal values keep the earlier one.
                                // Example: 5, 2, null, 2 gives the 2 from the second argument.
                                final int intValue = ((Number)Comparison.comparator.invoke(min, value)).intValue();
                                if (intValue == 0 || intValue <= 0) {
                                    continue;
                                }
                            }
                            min = value;
                        }
                        if (min == null) {
                            return EvalResult.factory.getNULL();
                        }
                        return EvalResult.factory.value(min);
                    }
                    else {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception ex) {
                    return ErrorValue.INSTANCE;
                }
            }
            case 6: {
                // As in op 2, the input indexes args and the entry must be a SectionEntry; the
                // same fixed label is returned whatever the entry holds.
                final SectionEntry entry = (SectionEntry)this.args.get(((Number)o).intValue());
                return "reorder-section";
            }
            case 7: {
                final EvalContext context = (EvalContext)o;
                final EvalResult result = (EvalResult)((Mapper)this.args.get(0)).invoke(context);
                if (result.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue first = result.value();
                final EvalResult result2 = (EvalResult)((Mapper)this.args.get(1)).invoke(context);
                if (result2.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue second = result2.value();
                final int firstType = (first != null) ? first.type() : 0;
                int firstMapped;
                if (firstType == 0) {
                    firstMapped = -1;
                }
                else {
                    // StringOpMappings: -1 or 1 means null. Otherwise the raw type code must be 6,
                    // whose text is read with stringValue, or the result is an error.
                    firstMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(firstType)];
                }
                // A null first operand returns NULL without looking at the second, so a wrongly
                // typed second operand is not reported in that case.
                if (firstMapped != -1 && firstMapped != 1) {
                    if (firstType != 6) {
                        return ErrorValue.INSTANCE;
                    }
                    final int secondType = (second != null) ? second.type() : 0;
                    int secondMapped;
                    if (secondType == 0) {
                        secondMapped = -1;
                    }
                    else {
                        secondMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(secondType)];
                    }
                    if (secondMapped != -1 && secondMapped != 1) {
                        if (secondType != 6) {
                            return ErrorValue.INSTANCE;
                        }
                        // Any exception from reading either text or from the contains test becomes
                        // an error.
                        try {
                            final String text = first.stringValue();
                            final String other = second.stringValue();
                            return EvalResult.factory.boolean__2(TextExtensions.contains(text, other, false));
                        }
                        catch (Exception ex) {
                            return ErrorValue.INSTANCE;
                        }
                    }
                    // The first operand is valid text, but the second is null.
                    return EvalResult.factory.getNULL();
                }
                else {
                    return EvalResult.factory.getNULL();
                }
            }
            // Same operand rules as op 7; only the final test differs, here
            // TextMatching.startsWith.
            case 8: {
                final EvalContext context = (EvalContext)o;
                final EvalResult result = (EvalResult)((Mapper)this.args.get(0)).invoke(context);
                if (result.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue first = result.value();
                final EvalResult result2 = (EvalResult)((Mapper)this.args.get(1)).invoke(context);
                if (result2.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue second = result2.value();
                final int firstType = (first != null) ? first.type() : 0;
                int firstMapped;
                if (firstType == 0) {
                    firstMapped = -1;
                }
                else {
                    firstMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(firstType)];
                }
                if (firstMapped != -1 && firstMapped != 1) {
                    if (firstType != 6) {
                        return ErrorValue.INSTANCE;
                    }
                    final int secondType = (second != null) ? second.type() : 0;
                    int secondMapped;
                    if (secondType == 0) {
                        secondMapped = -1;
                    }
                    else {
                        secondMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(secondType)];
                    }
                    if (secondMapped != -1 && secondMapped != 1) {
                        if (secondType != 6) {
                            return ErrorValue.INSTANCE;
                        }
                        try {
                            final String text = first.stringValue();
                            final String other = second.stringValue();
                            return EvalResult.factory.boolean__2(TextMatching.startsWith(text, other, false));
                        }
                        catch (Exception ex) {
                            return ErrorValue.INSTANCE;
                        }
                    }
                    return EvalResult.factory.getNULL();
                }
                else {
                    return EvalResult.factory.getNULL();
                }
            }
            // Same operand rules as op 7, with TextMatching.endsWith as the final test.
            case 9: {
                final EvalContext context = (EvalContext)o;
                final EvalResult result = (EvalResult)((Mapper)this.args.get(0)).invoke(context);
                if (result.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue first = result.value();
                final EvalResult result2 = (EvalResult)((Mapper)this.args.get(1)).invoke(context);
                if (result2.isError()) {
                    return ErrorValue.INSTANCE;
                }
                final ExprValue second = result2.value();
                final int firstType = (first != null) ? first.type() : 0;
                int firstMapped;
                if (firstType == 0) {
                    firstMapped = -1;
                }
                else {
                    firstMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(firstType)];
                }
                if (firstMapped != -1 && firstMapped != 1) {
                    if (firstType != 6) {
                        return ErrorValue.INSTANCE;
                    }
                    final int secondType = (second != null) ? second.type() : 0;
                    int secondMapped;
                    if (secondType == 0) {
                        secondMapped = -1;
                    }
                    else {
                        secondMapped = StringOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(secondType)];
                    }
                    if (secondMapped != -1 && secondMapped != 1) {
                        if (secondType != 6) {
                            return ErrorValue.INSTANCE;
                        }
                        try {
                            final String text = first.stringValue();
                            final String other = second.stringValue();
                            return EvalResult.factory.boolean__2(TextMatching.endsWith(text, other, false));
                        }
                        catch (Exception ex) {
                            return ErrorValue.INSTANCE;
                        }
                    }
                    return EvalResult.factory.getNULL();
                }
                else {
                    return EvalResult.factory.getNULL();
                }
            }
            default: {
                // concatenation of all string arguments
                final EvalContext context = (EvalContext)o;
                // Arguments are evaluated in order. The first error stops evaluation and returns
                // ErrorValue.INSTANCE, while a null is only remembered and evaluation goes on, so
                // a later error still wins.
                final ArrayList<String> parts = new ArrayList<String>(this.args.size());
                boolean hasNull = false;
                for (final Object next : this.args) {
                    final EvalResult result = (EvalResult)((Mapper)next).invoke(context);
                    if (result.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    final ExprValue value = result.value();
                    final int type = (value != null) ? value.type() : 0;
                    int mapped;
                    if (type == 0) {
                        mapped = -1;
                    }
                    else {
                        mapped = ConcatOpMappings.$EnumSwitchMapping$0[TypeCodes.ordinal(type)];
                    }
                    if (mapped == -1 || mapped == 1) {
                        hasNull = true;
                        continue;
                    }
                    // A non-null argument must have raw type code 6; any other type is an error,
                    // even after a null was already seen.
                    if (type != 6) {
                        return ErrorValue.INSTANCE;
                    }
                    final ExprValue text = result.value();
                    parts.add(text.stringValue());
                }
                // Example: "ab", "c" gives "abc"; "ab", null gives NULL; no arguments gives the
                // empty string.
                if (hasNull) {
                    return EvalResult.factory.getNULL();
                }
                try {
                    final ResultFactory resultFactory = EvalResult.factory;
                    final StringBuilder sb = new StringBuilder();
                    final int size = parts.size();
                    // Parts are appended in argument order with no separator.
                    for (int i = 0; i < size; ++i) {
                        sb.append(parts.get(i));
                    }
                    return resultFactory.string(sb.toString());
                }
                catch (Exception ex) {
                    return ErrorValue.INSTANCE;
                }
            }
        }
    }
}

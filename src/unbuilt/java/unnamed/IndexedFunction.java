/*
 * Evaluates one built-in expression function, chosen by opcode, over a list of argument
 * expressions. invoke casts its parameter to an EvalContext and switches on opcode. Most branches
 * check the argument count first, then invoke the argument Mappers against that same context and
 * inspect the ProtoValue inside each EvalResult. The branches cover list concatenation, indexing,
 * min and max, sorted and plain head and tail slices, joining strings or byte strings, element
 * search, logical AND and OR, and building a map from key/value pairs. A branch's result is a
 * value, the factory's NULL, FalseLiteral.INSTANCE or ErrorValue.INSTANCE, and a wrong argument
 * count is passed to ByteStringUtils.error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Built-in expression functions; {@link #opcode} selects which one is evaluated over {@link #args}.
 */
public final class IndexedFunction implements Mapper {
    /**
     * Selects the branch in invoke: 0 through 15 name specific functions, and any other value,
     * negative ones included, falls to the default map-building branch.
     */
    public final int opcode;
    /**
     * Argument expressions, each invoked with the EvalContext to produce an EvalResult. Their
     * required count depends on opcode, and the default branch reads them as alternating keys and
     * values.
     */
    public final List<Mapper> args;

    /**
     * Stores both values as given. Nothing is checked here, so a wrong argument count only
     * surfaces when invoke runs the chosen branch.
     */
    public IndexedFunction(int opcode, List<Mapper> args) {
        this.opcode = opcode;
        this.args = args;
    }

    /**
     * The parameter must be an EvalContext, or the cast below throws ClassCastException before any
     * branch runs.
     */
    @Override
    public final Object invoke(Object p1) {
        // Holds the chosen branch's result until its return statement; several branches also
        // return early with ErrorValue.INSTANCE.
        EvalResult evalResult;
        // Starts at 1 because the min and max scans seed their candidate with element 0 and
        // compare from index 1 on.
        int i = 1;
        // Starts at 0 and serves as the loop index for the search, index-collecting and
        // concatenation loops. Each call runs only one branch, so the shared counter starts fresh
        // for whichever loop uses it.
        int i2 = 0;
        // A null context is rejected by the getClass() call at the start of most branches, which
        // throws NullPointerException before any argument is evaluated; the AND and OR branches
        // skip that call.
        EvalContext evalContext = (EvalContext) p1;
        switch (this.opcode) {
            // Arguments are evaluated left to right, and an error result returns at once. A null
            // argument marks the whole result as NULL, but later arguments are still evaluated and
            // can still produce an error.
            case 0:
                // Concatenates several lists into one.
                evalContext.getClass();
                // Fewer than two arguments is reported as an error with the actual count filled
                // into the message.
                if (this.args.size() >= 2) {
                    ArrayList arrayList = new ArrayList();
                    // Set when any argument is a null value or FalseLiteral. The loop keeps going,
                    // so [1], null, error still yields the error rather than NULL.
                    boolean z = false;
                    // Each argument is handled by result type: value results are checked for list
                    // or null, and everything else must be FalseLiteral or ErrorValue.
                    for (Mapper mapper : this.args) {
                        EvalResult evalResult2 = (EvalResult) mapper.invoke(evalContext);
                        if (evalResult2 instanceof EvaluateResultValue) {
                            ProtoValue protoValue = ((EvaluateResultValue) evalResult2).value;
                            // A list contributes its whole value list as one entry; the entries
                            // are combined into a single list only after the loop.
                            if (protoValue != null && protoValue.isList()) {
                                List list = protoValue.getList().getValues$indexed_support_kt();
                                list.getClass();
                                arrayList.add(list);
                                continue;
                            }
                            // A value that is neither a list nor null, such as a string, fails the
                            // whole call. A null value falls through to the flag below.
                            if (protoValue == null || !protoValue.isNull()) {
                                return ErrorValue.INSTANCE;
                            }
                        } else if (!Intrinsics.areEqual(evalResult2, FalseLiteral.INSTANCE)) {
                            ErrorValue errorValue = ErrorValue.INSTANCE;
                            if (Intrinsics.areEqual(evalResult2, errorValue)) {
                                return errorValue;
                            }
                            InvalidState.unreachable();
                            return null;
                        }
                        z = true;
                    }
                    // One null or FalseLiteral argument makes the result NULL. Otherwise the
                    // collected lists are joined in argument order, so [1, 2] and [3] give [1, 2,
                    // 3].
                    if (z) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        evalResult = EvalResult.factory.value(Bytes.fromValues(CollectionSizer.toList(arrayList)));
                    }
                    return evalResult;
                }
                // The message receives the actual count, for example 1 when only one list was
                // passed.
                ByteStringUtils.error("Function should have at least 2 params, but %d were given.", this.args.size());
                // throw null is reached only if ByteStringUtils.error returns. It then raises
                // NullPointerException, so the branch never falls through into the next case; the
                // same pattern ends every arity check below.
                throw null;
            case 1:
                // Element at an index; negative indexes count from the end.
                evalContext.getClass();
                // Exactly two arguments are required: the list and the index.
                if (this.args.size() == 2) {
                    // The element list is taken only when the first argument is a list value; for
                    // any other result it stays null and is checked after the index.
                    EvalResult invoke = (EvalResult) this.args.get(0).invoke(evalContext);
                    ProtoValue proto = invoke.getProto();
                    ProtoValue proto2;
                    ValueList list2;
                    List values$indexed_support_kt;
                    if (proto != null && proto.isList() && (proto2 = invoke.getProto()) != null && (list2 = proto2.getList()) != null) {
                        values$indexed_support_kt = list2.getValues$indexed_support_kt();
                    } else {
                        values$indexed_support_kt = null;
                    }
                    // The index is evaluated even when the first argument is not a list, so its
                    // errors still show.
                    EvalResult invoke2 = (EvalResult) this.args.get(1).invoke(evalContext);
                    ProtoValue proto3 = invoke2.getProto();
                    // A non-number index gives an error before the list is looked at. A non-list
                    // with a numeric index gives FalseLiteral instead.
                    if (proto3 == null || !proto3.isNumber()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue proto4 = invoke2.getProto();
                        Long valueOf = null;
                        if (proto4 != null) {
                            valueOf = proto4.getNumber();
                        }
                        // A missing list gives FalseLiteral, not an error.
                        if (values$indexed_support_kt == null) {
                            evalResult = FalseLiteral.INSTANCE;
                        } else {
                            valueOf.getClass();
                            long longValue = valueOf;
                            // Valid indexes run from -size to size - 1. For a list of 3, index 3
                            // and index -4 both give FalseLiteral.
                            if (longValue >= ((long) values$indexed_support_kt.size()) || longValue < ((long) (-values$indexed_support_kt.size()))) {
                                evalResult = FalseLiteral.INSTANCE;
                            } else {
                                // A negative index is shifted by the size, so -1 on a list of 3
                                // becomes 2, the last element.
                                long size$indexed_support_kt = longValue < 0 ? longValue + ((long) values$indexed_support_kt.size()) : longValue;
                                ResultFactory resultFactory = EvalResult.factory;
                                // The range check keeps the index within int range, so the
                                // narrowing cast cannot change its value.
                                Object protoValue2 = values$indexed_support_kt.get((int) size$indexed_support_kt);
                                protoValue2.getClass();
                                evalResult = resultFactory.value((ProtoValue) protoValue2);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 2:
                // Smallest element of a list.
                evalContext.getClass();
                // Exactly one argument, the list, is required.
                if (this.args.size() == 1) {
                    EvalResult invoke3 = (EvalResult) this.args.get(0).invoke(evalContext);
                    // The guards run in order: error result, empty result, null value, non-list
                    // value, then empty list. Only the non-list case is an error besides a failing
                    // argument.
                    if (invoke3.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke3.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto5 = invoke3.getProto();
                        proto5.getClass();
                        if (proto5.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto5.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt2 = proto5.getList().getValues$indexed_support_kt();
                            // An empty list has no smallest element and gives NULL rather than
                            // FalseLiteral.
                            if (values$indexed_support_kt2.isEmpty()) {
                                evalResult = EvalResult.factory.getNULL();
                            } else {
                                // Seeds the candidate with element 0 and scans the rest from index
                                // 1, using the counter that starts at 1.
                                ProtoValue protoValue3 = (ProtoValue) values$indexed_support_kt2.get(0);
                                int size = values$indexed_support_kt2.size();
                                while (i < size) {
                                    ValueOrder valueOrder = Comparison.INSTANCE;
                                    // The candidate is replaced only on a strict LESS_THAN, so
                                    // ties keep the earliest element. For [3, 1, 1] the result is
                                    // the 1 at index 1.
                                    if (Comparison.compare((ProtoValue) values$indexed_support_kt2.get(i), protoValue3) == ComparisonResult.LESS_THAN) {
                                        protoValue3 = (ProtoValue) values$indexed_support_kt2.get(i);
                                    }
                                    i++;
                                }
                                ResultFactory resultFactory2 = EvalResult.factory;
                                protoValue3.getClass();
                                evalResult = resultFactory2.value(protoValue3);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 1 params, but %d were given.", this.args.size());
                throw null;
            case 3:
                // First N elements in sorted order.
                evalContext.getClass();
                // Exactly two arguments are required: the list and the count N.
                if (this.args.size() == 2) {
                    EvalResult invoke4 = (EvalResult) this.args.get(0).invoke(evalContext);
                    ProtoValue proto6 = invoke4.getProto();
                    ProtoValue proto7;
                    ValueList list3;
                    List values$indexed_support_kt3;
                    // As in the indexing branch, a non-list first argument leaves the list null,
                    // and this is only acted on after the count is checked.
                    if (proto6 != null && proto6.isList() && (proto7 = invoke4.getProto()) != null && (list3 = proto7.getList()) != null) {
                        values$indexed_support_kt3 = list3.getValues$indexed_support_kt();
                    } else {
                        values$indexed_support_kt3 = null;
                    }
                    EvalResult invoke5 = (EvalResult) this.args.get(1).invoke(evalContext);
                    ProtoValue proto8 = invoke5.getProto();
                    // A non-number count is an error, whatever the first argument holds.
                    if (proto8 == null || !proto8.isNumber()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue proto9 = invoke5.getProto();
                        Integer num = null;
                        if (proto9 != null) {
                            // The number is narrowed to int, so values outside int range keep only
                            // their low 32 bits before the sign check.
                            num = (int) proto9.getNumber();
                        }
                        // A missing list gives FalseLiteral; a negative count gives an error.
                        if (values$indexed_support_kt3 == null) {
                            evalResult = FalseLiteral.INSTANCE;
                        } else {
                            num.getClass();
                            if (num.intValue() < 0) {
                                evalResult = ErrorValue.INSTANCE;
                            } else {
                                // Sorts a copy using KeySelector(13) with ComparatorFunction mode
                                // 1. The count branch at opcode 9 differs from this one only in
                                // these two arguments.
                                Iterable iterable = (Iterable) values$indexed_support_kt3;
                                KeySelector keySelector = new KeySelector(13);
                                List sorted = CollectionUtils.sorted(iterable, new ComparatorFunction(keySelector, 1));
                                int intValue = num;
                                int size = sorted.size();
                                // The count is clamped to the list size. N = 5 on 3 elements
                                // returns all 3, and N = 0 returns an empty list.
                                int count = intValue > size ? size : intValue;
                                evalResult = EvalResult.factory.list(sorted.subList(0, count));
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 4:
                // Joins a list of strings or of byte strings with a separator.
                evalContext.getClass();
                // Exactly two arguments are required: the list of parts and the separator.
                if (this.args.size() == 2) {
                    EvalResult invoke6 = (EvalResult) this.args.get(0).invoke(evalContext);
                    // An error or FalseLiteral list argument both give an error, unlike the
                    // index-based branches, which give FalseLiteral for a missing list.
                    if (invoke6 instanceof ErrorValue) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke6 instanceof FalseLiteral) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ResultFactory resultFactory = EvalResult.factory;
                        boolean z2;
                        // z2 marks a NULL list. It does not end the call, so the separator is
                        // still evaluated and checked before NULL is returned.
                        if (Intrinsics.areEqual(invoke6, resultFactory.getNULL())) {
                            z2 = true;
                        } else {
                            ProtoValue proto10 = invoke6.getProto();
                            // Any non-null list argument must have kind 10, or the call fails; a
                            // missing proto counts as kind 0 and fails too.
                            if ((proto10 != null ? proto10.getKind() : 0) != 10) {
                                return ErrorValue.INSTANCE;
                            }
                            z2 = false;
                        }
                        EvalResult invoke7 = (EvalResult) this.args.get(1).invoke(evalContext);
                        if (invoke7 instanceof ErrorValue) {
                            evalResult = ErrorValue.INSTANCE;
                        } else if (invoke7 instanceof FalseLiteral) {
                            evalResult = ErrorValue.INSTANCE;
                        } else if (Intrinsics.areEqual(invoke7, resultFactory.getNULL())) {
                            evalResult = resultFactory.getNULL();
                        } else {
                            ProtoValue proto11 = invoke7.getProto();
                            int kind = proto11 != null ? proto11.getKind() : 0;
                            // The separator's kind is mapped through LengthTypeMap.indexMap, with
                            // kind 0 mapped to -1. Index 1 selects string joining and index 2 byte
                            // joining; any other index is an error.
                            int i4 = kind == 0 ? -1 : LengthTypeMap.indexMap[EnumUtils.ordinal(kind)];
                            if (i4 == 1) {
                                // A NULL list with a valid separator gives NULL only after the
                                // separator type has been confirmed.
                                if (z2) {
                                    evalResult = resultFactory.getNULL();
                                } else {
                                    ProtoValue proto12 = invoke6.getProto();
                                    ValueList list4 = proto12 != null ? proto12.getList() : null;
                                    list4.getClass();
                                    List list$indexed_support_kt = list4.getValues$indexed_support_kt();
                                    list$indexed_support_kt.getClass();
                                    ProtoValue separatorProto = invoke7.getProto();
                                    String separator = null;
                                    if (separatorProto != null) {
                                        separator = separatorProto.getString();
                                    }
                                    separator.getClass();
                                    StringBuilder sb = new StringBuilder();
                                    int size2 = list$indexed_support_kt.size();
                                    // first ensures the separator goes only between appended
                                    // parts, never before the first one.
                                    boolean first = true;
                                    for (int i5 = 0; i5 < size2; i5++) {
                                        ProtoValue protoValue4 = (ProtoValue) list$indexed_support_kt.get(i5);
                                        // Each element is classified through the same map: index 1
                                        // parts are appended. Index 3 elements are skipped with no
                                        // separator, and any other kind fails the whole join.
                                        int kind1 = protoValue4.getKind();
                                        int i6 = kind1 == 0 ? -1 : LengthTypeMap.indexMap[EnumUtils.ordinal(kind1)];
                                        // With separator "-" and elements "a", an element mapped
                                        // to 3, and "b", the result is "a-b", because the skipped
                                        // element leaves first unchanged.
                                        if (i6 == 1) {
                                            if (!first) {
                                                sb.append(separator);
                                            }
                                            sb.append(protoValue4.getString());
                                            first = false;
                                        } else if (i6 != 3) {
                                            return ErrorValue.INSTANCE;
                                        }
                                    }
                                    evalResult = EvalResult.factory.string(sb.toString());
                                }
                            } else if (i4 == 2) {
                                if (z2) {
                                    evalResult = resultFactory.getNULL();
                                } else {
                                    ProtoValue proto13 = invoke6.getProto();
                                    ValueList list5 = proto13 != null ? proto13.getList() : null;
                                    list5.getClass();
                                    List list$indexed_support_kt2 = list5.getValues$indexed_support_kt();
                                    list$indexed_support_kt2.getClass();
                                    ProtoValue proto14 = invoke7.getProto();
                                    ByteSequence bytes = null;
                                    if (proto14 != null) {
                                        bytes = proto14.getBytes();
                                    }
                                    // A missing byte separator throws NullPointerException here.
                                    bytes.getClass();
                                    ArrayList arrayList4 = new ArrayList();
                                    int size4 = list$indexed_support_kt2.size();
                                    boolean first = true;
                                    for (int i5 = 0; i5 < size4; i5++) {
                                        int kind2 = ((ProtoValue) list$indexed_support_kt2.get(i5)).getKind();
                                        int i6 = kind2 == 0 ? -1 : LengthTypeMap.indexMap[EnumUtils.ordinal(kind2)];
                                        // Only index 2 elements are appended. Index 3 elements are
                                        // skipped and any other kind fails, as in the string case.
                                        if (i6 == 2) {
                                            if (!first) {
                                                // The separator bytes are copied before every
                                                // appended element except the first, so parts A, B
                                                // and C become A, sep, B, sep, C.
                                                for (Byte b : (Iterable<Byte>) bytes) {
                                                    b.getClass();
                                                    arrayList4.add(b);
                                                }
                                            }
                                            Iterable elementBytes = ((ProtoValue) list$indexed_support_kt2.get(i5)).getBytes();
                                            elementBytes.getClass();
                                            for (Byte b2 : (Iterable<Byte>) elementBytes) {
                                                b2.getClass();
                                                arrayList4.add(b2);
                                            }
                                            first = false;
                                        } else if (i6 != 3) {
                                            return ErrorValue.INSTANCE;
                                        }
                                    }
                                    // The collected Byte values go through CollectionUtils.flatten
                                    // and Bytes.fromBytes to form the result value.
                                    evalResult = EvalResult.factory.value(Bytes.fromBytes(CollectionUtils.flatten(arrayList4)));
                                }
                            } else {
                                // A separator that is neither a string nor a byte string is an
                                // error.
                                evalResult = ErrorValue.INSTANCE;
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 5:
                // Largest element of a list.
                evalContext.getClass();
                // Exactly one argument is required; the guards match the smallest-element branch,
                // including NULL for an empty list.
                if (this.args.size() == 1) {
                    EvalResult invoke8 = (EvalResult) this.args.get(0).invoke(evalContext);
                    if (invoke8.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke8.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto15 = invoke8.getProto();
                        proto15.getClass();
                        if (proto15.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto15.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt4 = proto15.getList().getValues$indexed_support_kt();
                            if (values$indexed_support_kt4.isEmpty()) {
                                evalResult = EvalResult.factory.getNULL();
                            } else {
                                // Seeds with element 0 and scans from index 1, sharing the counter
                                // that starts at 1.
                                ProtoValue protoValue5 = (ProtoValue) values$indexed_support_kt4.get(0);
                                int size5 = values$indexed_support_kt4.size();
                                while (i < size5) {
                                    ValueOrder valueOrder = Comparison.INSTANCE;
                                    // Only a strict GREATER_THAN replaces the candidate, so among
                                    // equal maxima the earliest one is returned.
                                    if (Comparison.compare((ProtoValue) values$indexed_support_kt4.get(i), protoValue5) == ComparisonResult.GREATER_THAN) {
                                        protoValue5 = (ProtoValue) values$indexed_support_kt4.get(i);
                                    }
                                    i++;
                                }
                                ResultFactory resultFactory5 = EvalResult.factory;
                                protoValue5.getClass();
                                evalResult = resultFactory5.value(protoValue5);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 1 params, but %d were given.", this.args.size());
                throw null;
            case 6:
                // Last N elements of a list.
                evalContext.getClass();
                // Exactly two arguments are required: the list and the count N.
                if (this.args.size() == 2) {
                    EvalResult invoke9 = (EvalResult) this.args.get(0).invoke(evalContext);
                    // The list guards run before the count is evaluated: an error result fails, an
                    // empty result or null value gives NULL, and a non-list fails.
                    if (invoke9.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke9.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto16 = invoke9.getProto();
                        proto16.getClass();
                        if (proto16.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto16.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt5 = proto16.getList().getValues$indexed_support_kt();
                            // The count is evaluated only once the list has passed its checks, so
                            // a bad count is never seen for a NULL list.
                            EvalResult invoke10 = (EvalResult) this.args.get(1).invoke(evalContext);
                            if (invoke10.isError()) {
                                evalResult = ErrorValue.INSTANCE;
                            } else {
                                ProtoValue proto17 = invoke10.getProto();
                                if (proto17 == null || !proto17.isNumber()) {
                                    evalResult = ErrorValue.INSTANCE;
                                } else {
                                    // The number is narrowed to int before the sign check, as in
                                    // the sorted count branches.
                                    int number = (int) proto17.getNumber();
                                    if (number < 0) {
                                        evalResult = ErrorValue.INSTANCE;
                                    } else {
                                        int size$indexed_support_kt2 = values$indexed_support_kt5.size();
                                        // The count is clamped to the size. A list of 5 with N = 2
                                        // yields subList(3, 5), the last two elements, and N = 9
                                        // yields the whole list.
                                        int j = number > size$indexed_support_kt2 ? size$indexed_support_kt2 : number;
                                        evalResult = EvalResult.factory.list(values$indexed_support_kt5.subList(values$indexed_support_kt5.size() - j, values$indexed_support_kt5.size()));
                                    }
                                }
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 7:
                // Index of the first or last matching element, -1 if none.
                evalContext.getClass();
                // Exactly three arguments are required: the list, the value to look for, and the
                // direction string.
                if (this.args.size() == 3) {
                    // All three arguments are evaluated before any check, so an error in any of
                    // them fails the call.
                    EvalResult invoke11 = (EvalResult) this.args.get(0).invoke(evalContext);
                    EvalResult invoke12 = (EvalResult) this.args.get(1).invoke(evalContext);
                    EvalResult invoke13 = (EvalResult) this.args.get(2).invoke(evalContext);
                    if (invoke11.isError() || invoke12.isError() || invoke13.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue proto18 = invoke13.getProto();
                        // The direction must be a string; whether it is "first" or "last" is
                        // checked only after the list and needle checks.
                        if (proto18 == null || !proto18.isString()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            ProtoValue proto19 = invoke13.getProto();
                            String string = null;
                            if (proto19 != null) {
                                string = proto19.getString();
                            }
                            ProtoValue proto20 = invoke11.getProto();
                            // A missing or unset list gives a null value built from
                            // Bytes.NULL_VALUE, not the factory's NULL.
                            if (proto20 == null || Bytes.isUnset(proto20)) {
                                evalResult = EvalResult.factory.value(Bytes.NULL_VALUE);
                            } else if (!proto20.isList()) {
                                evalResult = ErrorValue.INSTANCE;
                            } else {
                                ProtoValue proto21 = invoke12.getProto();
                                // A missing needle also gives the null value. A direction other
                                // than "first" or "last" fails only once the list and needle are
                                // present.
                                if (proto21 == null) {
                                    evalResult = EvalResult.factory.value(Bytes.NULL_VALUE);
                                } else {
                                    // Stays -1 when no element matches.
                                    int valueOf2 = -1;
                                    List values$indexed_support_kt6 = proto20.getList().getValues$indexed_support_kt();
                                    if (Intrinsics.areEqual(string, "last")) {
                                        // Starts at the last index; an empty list skips the scan
                                        // and keeps -1.
                                        int size$indexed_support_kt3 = ((Collection) values$indexed_support_kt6).size() - 1;
                                        if (size$indexed_support_kt3 >= 0) {
                                            // i7 is computed before the match test, so the loop
                                            // stops after checking index 0. For [a, b, a]
                                            // searching a, the result is 2.
                                            while (true) {
                                                int i7 = size$indexed_support_kt3 - 1;
                                                ValueOrder valueOrder = Comparison.INSTANCE;
                                                if (Bytes.sameValue((ProtoValue) values$indexed_support_kt6.get(size$indexed_support_kt3), proto21)) {
                                                    valueOf2 = size$indexed_support_kt3;
                                                    break;
                                                }
                                                if (i7 < 0) {
                                                    break;
                                                }
                                                size$indexed_support_kt3 = i7;
                                            }
                                        }
                                    } else if (Intrinsics.areEqual(string, "first")) {
                                        int size3 = ((Collection) values$indexed_support_kt6).size();
                                        // Scans forward and stops at the first match. For [a, b,
                                        // a] searching a, the result is 0.
                                        while (i2 < size3) {
                                            ValueOrder valueOrder = Comparison.INSTANCE;
                                            if (Bytes.sameValue((ProtoValue) values$indexed_support_kt6.get(i2), proto21)) {
                                                valueOf2 = i2;
                                                break;
                                            }
                                            i2++;
                                        }
                                    } else {
                                        return ErrorValue.INSTANCE;
                                    }
                                    // The found index, or -1, is wrapped through Bytes.integer.
                                    evalResult = EvalResult.factory.value(Bytes.integer(valueOf2));
                                }
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 3 params, but %d were given.", this.args.size());
                throw null;
            // Returns a list's first element. The guards match the smallest-element branch, except
            // that an empty list gives FalseLiteral instead of NULL.
            case 8:
                evalContext.getClass();
                if (this.args.size() == 1) {
                    EvalResult invoke14 = (EvalResult) this.args.get(0).invoke(evalContext);
                    if (invoke14.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke14.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto22 = invoke14.getProto();
                        proto22.getClass();
                        if (proto22.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto22.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt7 = proto22.getList().getValues$indexed_support_kt();
                            if (values$indexed_support_kt7.isEmpty()) {
                                evalResult = FalseLiteral.INSTANCE;
                            } else {
                                ResultFactory resultFactory6 = EvalResult.factory;
                                // CollectionUtils.first is reached only for a non-empty list, and
                                // the result is checked for null before it is wrapped.
                                Object protoValue6 = CollectionUtils.first(values$indexed_support_kt7);
                                protoValue6.getClass();
                                evalResult = resultFactory6.value((ProtoValue) protoValue6);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 1 params, but %d were given.", this.args.size());
                throw null;
            case 9:
                // First N elements in sorted order.
                evalContext.getClass();
                // Same steps as opcode 3: the list is optional, the count must be a non-negative
                // number, and the result is clamped to the list size.
                if (this.args.size() == 2) {
                    EvalResult invoke15 = (EvalResult) this.args.get(0).invoke(evalContext);
                    ProtoValue proto23 = invoke15.getProto();
                    ProtoValue proto24;
                    ValueList list6;
                    List values$indexed_support_kt8;
                    if (proto23 != null && proto23.isList() && (proto24 = invoke15.getProto()) != null && (list6 = proto24.getList()) != null) {
                        values$indexed_support_kt8 = list6.getValues$indexed_support_kt();
                    } else {
                        values$indexed_support_kt8 = null;
                    }
                    EvalResult invoke16 = (EvalResult) this.args.get(1).invoke(evalContext);
                    ProtoValue proto25 = invoke16.getProto();
                    if (proto25 == null || !proto25.isNumber()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue proto26 = invoke16.getProto();
                        Integer num3 = null;
                        if (proto26 != null) {
                            num3 = (int) proto26.getNumber();
                        }
                        if (values$indexed_support_kt8 == null) {
                            evalResult = FalseLiteral.INSTANCE;
                        } else {
                            num3.getClass();
                            if (num3.intValue() < 0) {
                                evalResult = ErrorValue.INSTANCE;
                            } else {
                                Iterable iterable = (Iterable) values$indexed_support_kt8;
                                // Uses KeySelector(12) with ComparatorFunction mode 0, the only
                                // difference from opcode 3.
                                KeySelector keySelector = new KeySelector(12);
                                List sorted = CollectionUtils.sorted(iterable, new ComparatorFunction(keySelector, 0));
                                int intValue2 = num3;
                                int size = sorted.size();
                                int count = intValue2 > size ? size : intValue2;
                                evalResult = EvalResult.factory.list(sorted.subList(0, count));
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 10:
                // Indexes of all matching elements.
                evalContext.getClass();
                // Exactly two arguments are required: the list and the value to look for.
                if (this.args.size() == 2) {
                    EvalResult invoke17 = (EvalResult) this.args.get(0).invoke(evalContext);
                    EvalResult invoke18 = (EvalResult) this.args.get(1).invoke(evalContext);
                    // Both arguments are evaluated first, and either error fails the call.
                    if (invoke17.isError() || invoke18.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue proto27 = invoke17.getProto();
                        // A missing or unset list, or a missing needle below, gives the
                        // Bytes.NULL_VALUE result, as in the first/last search.
                        if (proto27 == null || Bytes.isUnset(proto27)) {
                            evalResult = EvalResult.factory.value(Bytes.NULL_VALUE);
                        } else if (!proto27.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            ProtoValue proto28 = invoke18.getProto();
                            if (proto28 == null) {
                                evalResult = EvalResult.factory.value(Bytes.NULL_VALUE);
                            } else {
                                List values$indexed_support_kt9 = proto27.getList().getValues$indexed_support_kt();
                                ArrayList<ProtoValue> arrayList9 = new ArrayList<>();
                                int size6 = ((Collection) values$indexed_support_kt9).size();
                                // Every matching position is recorded in ascending order. For [a,
                                // b, a] searching a the result is [0, 2], and no match gives an
                                // empty list, not -1.
                                while (i2 < size6) {
                                    ValueOrder valueOrder = Comparison.INSTANCE;
                                    if (Bytes.sameValue((ProtoValue) values$indexed_support_kt9.get(i2), proto28)) {
                                        arrayList9.add(Bytes.integer(i2));
                                    }
                                    i2++;
                                }
                                evalResult = EvalResult.factory.list(arrayList9);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            case 11:
                // First N elements of a list.
                evalContext.getClass();
                // Exactly two arguments are required. The guards and ordering match the last-N
                // branch, including evaluating the count only after the list checks.
                if (this.args.size() == 2) {
                    EvalResult invoke19 = (EvalResult) this.args.get(0).invoke(evalContext);
                    if (invoke19.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke19.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto29 = invoke19.getProto();
                        proto29.getClass();
                        if (proto29.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto29.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt10 = proto29.getList().getValues$indexed_support_kt();
                            EvalResult invoke20 = (EvalResult) this.args.get(1).invoke(evalContext);
                            if (invoke20.isError()) {
                                evalResult = ErrorValue.INSTANCE;
                            } else {
                                ProtoValue proto30 = invoke20.getProto();
                                if (proto30 == null || !proto30.isNumber()) {
                                    evalResult = ErrorValue.INSTANCE;
                                } else {
                                    int number2 = (int) proto30.getNumber();
                                    if (number2 < 0) {
                                        evalResult = ErrorValue.INSTANCE;
                                    } else {
                                        int size$indexed_support_kt4 = values$indexed_support_kt10.size();
                                        // The count is clamped, so N = 2 on [x, y, z] gives [x,
                                        // y], and N = 9 returns the whole list.
                                        int j2 = number2 > size$indexed_support_kt4 ? size$indexed_support_kt4 : number2;
                                        evalResult = EvalResult.factory.list(values$indexed_support_kt10.subList(0, j2));
                                    }
                                }
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 2 params, but %d were given.", this.args.size());
                throw null;
            // Returns a list's last element through CollectionUtils.last. The guards match the
            // first-element branch, so an empty list gives FalseLiteral.
            case 12:
                evalContext.getClass();
                if (this.args.size() == 1) {
                    EvalResult invoke21 = (EvalResult) this.args.get(0).invoke(evalContext);
                    if (invoke21.isError()) {
                        evalResult = ErrorValue.INSTANCE;
                    } else if (invoke21.isEmpty()) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        ProtoValue proto31 = invoke21.getProto();
                        proto31.getClass();
                        if (proto31.isNull()) {
                            evalResult = EvalResult.factory.getNULL();
                        } else if (!proto31.isList()) {
                            evalResult = ErrorValue.INSTANCE;
                        } else {
                            List values$indexed_support_kt11 = proto31.getList().getValues$indexed_support_kt();
                            if (values$indexed_support_kt11.isEmpty()) {
                                evalResult = FalseLiteral.INSTANCE;
                            } else {
                                ResultFactory resultFactory8 = EvalResult.factory;
                                Object protoValue7 = CollectionUtils.last(values$indexed_support_kt11);
                                protoValue7.getClass();
                                evalResult = resultFactory8.value((ProtoValue) protoValue7);
                            }
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have exactly 1 params, but %d were given.", this.args.size());
                throw null;
            case 13:
                // Concatenates strings, byte strings or lists; all params must be of the same kind.
                evalContext.getClass();
                // At least two arguments are required; every argument must then be an error, null,
                // or the same concatenable kind.
                if (this.args.size() >= 2) {
                    ArrayList arrayList12 = new ArrayList();
                    // protoValue8 fixes the kind from the first non-null argument, and arrayList12
                    // keeps the values in argument order.
                    ProtoValue protoValue8 = null;
                    boolean z4 = false;
                    for (Mapper mapper : this.args) {
                        EvalResult invoke22 = (EvalResult) mapper.invoke(evalContext);
                        // An error returns at once, even if a null argument was seen earlier.
                        if (invoke22 instanceof ErrorValue) {
                            return ErrorValue.INSTANCE;
                        }
                        // FalseLiteral and NULL arguments set the null flag and are left out of
                        // the collected values.
                        if ((invoke22 instanceof FalseLiteral) || Intrinsics.areEqual(invoke22, EvalResult.factory.getNULL())) {
                            z4 = true;
                            continue;
                        }
                        // The first non-null value must map through ConcatKindMap to 1, 2 or 3;
                        // any other kind fails the call.
                        if (protoValue8 == null) {
                            ProtoValue proto32 = invoke22.getProto();
                            int kind3 = proto32 != null ? proto32.getKind() : 0;
                            int i10 = kind3 == 0 ? -1 : ConcatKindMap.indexMap[EnumUtils.ordinal(kind3)];
                            if (i10 != 1 && i10 != 2 && i10 != 3) {
                                return ErrorValue.INSTANCE;
                            }
                            protoValue8 = invoke22.getProto();
                        } else {
                            // Later values are compared by raw kind with the first, so a string
                            // followed by a list fails.
                            int kind = protoValue8.getKind();
                            ProtoValue proto33 = invoke22.getProto();
                            if (kind != (proto33 != null ? proto33.getKind() : 0)) {
                                return ErrorValue.INSTANCE;
                            }
                        }
                        ProtoValue proto34 = invoke22.getProto();
                        proto34.getClass();
                        arrayList12.add(proto34);
                    }
                    // Any null argument makes the result NULL once every argument has been
                    // evaluated and type-checked.
                    if (z4) {
                        evalResult = EvalResult.factory.getNULL();
                    } else {
                        int kind5 = protoValue8 != null ? protoValue8.getKind() : 0;
                        int i12 = kind5 == 0 ? -1 : ConcatKindMap.indexMap[EnumUtils.ordinal(kind5)];
                        // Strings are appended in argument order with no separator, so "ab" and
                        // "c" give "abc".
                        if (i12 == 1) {
                            ResultFactory resultFactory9 = EvalResult.factory;
                            StringBuilder sb3 = new StringBuilder();
                            int size9 = arrayList12.size();
                            while (i2 < size9) {
                                Object obj = arrayList12.get(i2);
                                i2++;
                                sb3.append(((ProtoValue) obj).getString());
                            }
                            evalResult = resultFactory9.string(sb3.toString());
                        } else if (i12 == 2) {
                            // Each byte string is turned into a byte array for the pairwise fold
                            // below.
                            int capacity = CollectionSizer.capacity(arrayList12, 10);
                            ArrayList arrayList13 = new ArrayList(capacity);
                            int size10 = arrayList12.size();
                            int i13 = 0;
                            while (i13 < size10) {
                                Object obj3 = arrayList12.get(i13);
                                i13++;
                                arrayList13.add(((ProtoValue) obj3).getBytes());
                            }
                            ResultFactory resultFactory10 = EvalResult.factory;
                            int capacity2 = CollectionSizer.capacity(arrayList13, 10);
                            ArrayList arrayList14 = new ArrayList(capacity2);
                            int size11 = arrayList13.size();
                            while (i2 < size11) {
                                Object obj5 = arrayList13.get(i2);
                                i2++;
                                arrayList14.add(((ByteSequence) obj5).toByteArray());
                            }
                            // The arrays are folded left to right with HexEncoder.concat, so A, B
                            // and C become concat(concat(A, B), C). With at least two arguments
                            // and no null among them, there are at least two arrays here.
                            Iterator it7 = arrayList14.iterator();
                            if (it7.hasNext()) {
                                Object next = it7.next();
                                while (it7.hasNext()) {
                                    byte[] bArr2 = (byte[]) it7.next();
                                    byte[] bArr3 = (byte[]) next;
                                    bArr3.getClass();
                                    bArr2.getClass();
                                    next = HexEncoder.concat(bArr3, bArr2);
                                }
                                next.getClass();
                                evalResult = resultFactory10.value(Bytes.fromBytes((byte[]) next));
                            } else {
                                Logger4.fail("Empty collection can't be reduced.");
                                evalResult = null;
                            }
                        } else if (i12 == 3) {
                            // Each list contributes its value list. They are combined through
                            // CollectionSizer.toList and Bytes.fromValues, the same path as opcode
                            // 0.
                            int capacity3 = CollectionSizer.capacity(arrayList12, 10);
                            ArrayList arrayList15 = new ArrayList(capacity3);
                            int size12 = arrayList12.size();
                            while (i2 < size12) {
                                Object obj7 = arrayList12.get(i2);
                                i2++;
                                arrayList15.add(((ProtoValue) obj7).getList().getValues$indexed_support_kt());
                            }
                            ListOperations listOperations = ListMembership.INSTANCE;
                            evalResult = EvalResult.factory.value(Bytes.fromValues(CollectionSizer.toList(arrayList15)));
                        } else {
                            Logger2.fail("Unreachable");
                            evalResult = null;
                        }
                    }
                    return evalResult;
                }
                ByteStringUtils.error("Function should have at least 2 params, but %d were given.", this.args.size());
                throw null;
            case 14: {
                // Logical AND: false wins, then null, else true.
                boolean z5 = false;
                // There is no arity check, so zero arguments leave the null flag false and give
                // TRUE.
                for (Mapper mapper : this.args) {
                    // Arguments are evaluated in order, and an error returns at once.
                    EvalResult invoke23 = (EvalResult) mapper.invoke(evalContext);
                    if (invoke23.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    ProtoValue proto35 = invoke23.getProto();
                    int kind = proto35 != null ? proto35.getKind() : 0;
                    // Kinds go through LogicKindMap.indexMap. A missing proto (kind 0, so -1) or
                    // index 1 counts as null, index 2 is a boolean, and anything else fails.
                    int i4 = kind == 0 ? -1 : LogicKindMap.indexMap[EnumUtils.ordinal(kind)];
                    if (i4 == -1 || i4 == 1) {
                        z5 = true;
                        continue;
                    }
                    if (i4 != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    // The first false returns FALSE at once, and later arguments are not
                    // evaluated. So null, false gives FALSE, while true, null gives NULL.
                    if (!proto35.getBoolean()) {
                        return EvalResult.factory.getFALSE();
                    }
                }
                ResultFactory resultFactory12 = EvalResult.factory;
                evalResult = z5 ? resultFactory12.getNULL() : resultFactory12.getTRUE();
                return evalResult;
            }
            case 15: {
                // Logical OR: true wins, then null, else false.
                boolean z6 = false;
                // There is no arity check here either, so zero arguments give FALSE.
                for (Mapper mapper : this.args) {
                    EvalResult invoke24 = (EvalResult) mapper.invoke(evalContext);
                    if (invoke24.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    ProtoValue proto36 = invoke24.getProto();
                    int kind = proto36 != null ? proto36.getKind() : 0;
                    int i4 = kind == 0 ? -1 : LogicKindMap.indexMap[EnumUtils.ordinal(kind)];
                    // Null handling and kind checks are the same as in the AND branch.
                    if (i4 == -1 || i4 == 1) {
                        z6 = true;
                        continue;
                    }
                    if (i4 != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    // The first true returns TRUE at once, skipping later arguments. So null, true
                    // gives TRUE, while false, null gives NULL.
                    if (proto36.getBoolean()) {
                        return EvalResult.factory.getTRUE();
                    }
                }
                ResultFactory resultFactory14 = EvalResult.factory;
                evalResult = z6 ? resultFactory14.getNULL() : resultFactory14.getFALSE();
                return evalResult;
            }
            default: {
                // Builds a map from alternating key/value params; keys must be unique strings.
                evalContext.getClass();
                // The size hint is half the argument count, one entry per key/value pair.
                HashMap hashMap = new HashMap(this.args.size() / 2);
                // last is the final key position of a step-2 progression over the argument
                // indexes. The loop runs only when it is non-negative, so no arguments give an
                // empty map.
                int last = Progressions.lastElement(0, ((Collection) this.args).size() - 1, 2);
                int i14 = 0;
                if (last >= 0) {
                    while (true) {
                        // Each key must be a present string value; anything else fails the call
                        // before its paired value is evaluated.
                        ProtoValue proto36 = ((EvalResult) this.args.get(i14).invoke(evalContext)).getProto();
                        if (proto36 == null) {
                            return ErrorValue.INSTANCE;
                        }
                        if (!proto36.isString()) {
                            return ErrorValue.INSTANCE;
                        }
                        // The paired value may be of any kind, but it must be present.
                        ProtoValue proto37 = ((EvalResult) this.args.get(i14 + 1).invoke(evalContext)).getProto();
                        if (proto37 == null) {
                            return ErrorValue.INSTANCE;
                        }
                        String string2 = proto36.getString();
                        string2.getClass();
                        // put returns the earlier value for a repeated key, so "a", 1, "a", 2
                        // fails rather than keeping either value.
                        if (hashMap.put(string2, proto37) != null) {
                            return ErrorValue.INSTANCE;
                        }
                        // The loop stops after the pair that starts at last; otherwise it advances
                        // two positions to the next key.
                        if (i14 == last) {
                            break;
                        }
                        i14 += 2;
                    }
                }
                Bytes bytes3 = Bytes.INSTANCE;
                // The collected entries are copied into a MapBuilder, set on a new ProtoValue
                // builder, and the built value is wrapped directly in an EvaluateResultValue.
                ValueBuilder newBuilder = ProtoValue.newBuilder();
                MapBuilder create = MapBuilderFactory.create();
                create.putAll(hashMap);
                newBuilder.setMap(create);
                ProtoValue protoValue11 = (ProtoValue) newBuilder.build();
                protoValue11.getClass();
                return new EvaluateResultValue(protoValue11);
            }
        }
    }
}

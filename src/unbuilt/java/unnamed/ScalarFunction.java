/*
 * Applies one unary operation, chosen by the opcode, to the result that a delegate Mapper produces
 * for an evaluation context, and returns the outcome as an EvaluateResult. Most opcodes follow one
 * path: evaluate the delegate, turn an error result into ErrorValue.INSTANCE, turn a missing value
 * or a mapped kind of -1 or 1 into the factory's NULL, branch on the value case, and wrap the
 * computed value through EvaluateResult.factory, with conversion exceptions becoming ErrorValue.
 * invoke handles opcodes 0 to 21 inline, forwards 22 to 28 to private helpers of the same shape,
 * and sends any other opcode to a timestamp-to-microseconds conversion. Opcode 15 instead builds a
 * ReadonlySnapshot numbered from the shared IdGenerator counter, and opcode 18 takes a Number
 * rather than a context.
 */
package unnamed;

import android.icu.lang.UCharacter;

import java.util.List;
import java.util.Locale;

/**
 * Both fields are final, so an instance is a fixed pair of operation and operand source. Each
 * invoke call evaluates the delegate again; no result is cached between calls.
 */
public final class ScalarFunction implements Mapper {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value,
     * negative ones included, falls to the default timestamp conversion.
     */
    public final int opcode;
    /**
     * Supplies the operand. Most opcodes invoke it with the context and cast its result to
     * EvaluateResult. Opcode 18 passes it a Long, and opcode 15 stores it unevaluated in the
     * snapshot.
     */
    public final Mapper delegate;

    /**
     * Neither argument is checked here. A null delegate only shows up when a branch first calls or
     * stores it.
     */
    public ScalarFunction(int opcode, Mapper delegate) {
        this.opcode = opcode;
        this.delegate = delegate;
    }

    /**
     * Upper-cases the operand: text with the root locale, or bytes one byte at a time.
     * StringTypeMap picks the branch, other kinds give ErrorValue, and a null or unset value gives
     * NULL.
     */
    private final Object toUpperCase(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        // Dereferencing the context throws NullPointerException for a null argument. This happens
        // before the try, so that exception reaches the caller instead of becoming ErrorValue.
        ctx1.getClass();
        Mapper c = delegate;
        // From here on, every exception is caught below. This includes a ClassCastException when
        // the delegate returns something other than an EvaluateResult.
        try {
            EvaluateResult e = (EvaluateResult) c.invoke(ctx1);
            EvaluateResult res;
            // An error result from the delegate is never passed through as it is. It is replaced
            // by the shared ErrorValue instance.
            if (e.isError()) {
                res = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = e.getValue();
                // A null value and value case 0 both become 0 here, and therefore -1 on the next
                // line. That sends them to the NULL branch, not to an error.
                int n = value != null ? value.getValueCase() : 0;
                // A non-zero case is turned into an ordinal that indexes ValueTypeMap.kinds.
                // Mapped kinds -1 and 1 both lead to NULL below.
                int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                EvaluateResult v;
                if (t != -1 && t != 1) {
                    ProtoValue value1 = e.getValue();
                    int n1 = value1.getValueCase();
                    // A second lookup, in StringTypeMap, decides how the value is read. Kind 1 is
                    // read with getString, kind 2 with getBytes, and anything else becomes
                    // ErrorValue.
                    switch (n1 == 0 ? -1 : StringTypeMap.kinds[EnumUtil.ordinal(n1)]) {
                        case 1:
                            // Locale.ROOT makes the result independent of the device's default
                            // locale. For example, 'i' always becomes 'I' and never a dotted
                            // capital I.
                            v = EvaluateResult.factory.string(value1.getString().toUpperCase(Locale.ROOT));
                            break;
                        case 2:
                            // The byte array is changed in place and then wrapped. Nothing is read
                            // from the original value after this point.
                            byte[] numb = value1.getBytes().toByteArray();
                            for (int i = 0; i < numb.length; i++) {
                                // Each byte is passed to UCharacter by itself as a code point, so
                                // a multi-byte sequence is never mapped as one character. The cast
                                // keeps the low eight bits of the mapped value; for example, 97
                                // ('a') becomes 65 ('A').
                                numb[i] = (byte) (UCharacter.isLowerCase(numb[i]) ? UCharacter.toUpperCase(numb[i]) : numb[i]);
                            }
                            v = EvaluateResult.factory.value(Bytes.wrap(numb));
                            break;
                        default:
                            v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                res = v;
            }
            return res;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Converts the operand by kind. Text goes through EncodingUtils.normalize, and bytes go
     * through EncodingUtils.bytesOf into a newly built ProtoValue. A list (kind 3) has its
     * elements unwrapped by ProtoUtils.unwrap and packed by Bytes.fromList, the same conversion
     * opcode 9 uses.
     */
    private final Object castToValue(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        try {
            EvaluateResult e = (EvaluateResult) c.invoke(ctx1);
            EvaluateResult res;
            if (e.isError()) {
                res = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = e.getValue();
                int n = value != null ? value.getValueCase() : 0;
                int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                EvaluateResult v;
                if (t != -1 && t != 1) {
                    ProtoValue value1 = e.getValue();
                    int n1 = value1.getValueCase();
                    switch (n1 == 0 ? -1 : StringTypeMap.kinds[EnumUtil.ordinal(n1)]) {
                        case 1:
                            // The string result is built from the normalized text only. Other
                            // fields of the source value are not copied over.
                            v = EvaluateResult.factory.string(EncodingUtils.normalize(value1.getString()));
                            break;
                        case 2: {
                            // The array from bytesOf is wrapped from offset 0 over its full length
                            // and set on a fresh builder. The result is therefore a bytes-case
                            // ProtoValue rather than a Bytes wrapper as in toUpperCase.
                            byte[] data = EncodingUtils.bytesOf(value1.getBytes());
                            ProtoValueBuilder builder = ProtoValue.newBuilder();
                            builder.setBytes(ProtoBytes.wrap(data, 0, data.length));
                            v = EvaluateResult.factory.value((ProtoValue) builder.build());
                            break;
                        }
                        case 3: {
                            List list = value1.getListValue().values();
                            // The raw list elements from values() are unwrapped before packing.
                            // Bytes.fromList therefore receives the unwrapped elements, not
                            // ProtoValue wrappers.
                            v = EvaluateResult.factory.value(Bytes.fromList(ProtoUtils.unwrap(list)));
                            break;
                        }
                        default:
                            v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                res = v;
            }
            return res;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Handles text and bytes exactly as castToValue does. A list operand (StringTypeMap kind 3)
     * has no case here, so it falls to the default and yields ErrorValue.
     */
    private final Object castToBytes(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        try {
            EvaluateResult e = (EvaluateResult) c.invoke(ctx1);
            EvaluateResult res;
            if (e.isError()) {
                res = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = e.getValue();
                int n = value != null ? value.getValueCase() : 0;
                int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                EvaluateResult v;
                if (t != -1 && t != 1) {
                    ProtoValue value1 = e.getValue();
                    int n1 = value1.getValueCase();
                    // Kind 1 and kind 2 produce the same string and bytes results as castToValue.
                    // Only what happens to other kinds differs between the two methods.
                    switch (n1 == 0 ? -1 : StringTypeMap.kinds[EnumUtil.ordinal(n1)]) {
                        case 1:
                            v = EvaluateResult.factory.string(EncodingUtils.normalize(value1.getString()));
                            break;
                        case 2: {
                            byte[] data = EncodingUtils.bytesOf(value1.getBytes());
                            ProtoValueBuilder builder = ProtoValue.newBuilder();
                            builder.setBytes(ProtoBytes.wrap(data, 0, data.length));
                            v = EvaluateResult.factory.value((ProtoValue) builder.build());
                            break;
                        }
                        default:
                            v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                res = v;
            }
            return res;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Strips leading and trailing whitespace from text or bytes. Text uses CharTester.WHITESPACE
     * per char, while bytes use Character.isWhitespace per byte, so the two cases can disagree on
     * which characters count as whitespace.
     */
    private final Object trimValue(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        try {
            EvaluateResult e = (EvaluateResult) c.invoke(ctx1);
            EvaluateResult res;
            if (e.isError()) {
                res = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = e.getValue();
                int n = value != null ? value.getValueCase() : 0;
                int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                EvaluateResult v;
                if (t != -1 && t != 1) {
                    ProtoValue value1 = e.getValue();
                    int n1 = value1.getValueCase();
                    switch (n1 == 0 ? -1 : StringTypeMap.kinds[EnumUtil.ordinal(n1)]) {
                        case 1: {
                            // The whole string is scanned with two indices, and a single
                            // subSequence call at the end produces the trimmed copy.
                            String s = value1.getString();
                            int length = s.length();
                            int start = 0;
                            // start stops at the first non-whitespace char. For an empty or
                            // all-whitespace string it runs up to length.
                            while (start < length && CharTester.WHITESPACE.matches(s.charAt(start))) {
                                start++;
                            }
                            int end = length - 1;
                            // end > start stops the scan at start, so a lone remaining character
                            // is kept. For "  ab " (length 5), start stops at 2, end moves from 4
                            // to 3, and subSequence(2, 4) gives "ab".
                            while (end > start && CharTester.WHITESPACE.matches(s.charAt(end))) {
                                end--;
                            }
                            // When start equals length, end stays at length - 1, so end + 1 equals
                            // start and the range is empty rather than negative. For example, "
                            // " gives subSequence(3, 3), which is "".
                            v = EvaluateResult.factory.string(s.subSequence(start, end + 1).toString());
                            break;
                        }
                        case 2: {
                            // The byte case works on the bytes value directly with byteAt and
                            // size. No array is copied until the final substring.
                            ProtoBytes numb = value1.getBytes();
                            int start = 0;
                            // Each byte is widened to a char before the whitespace test, so only
                            // single-byte characters can match.
                            while (start < numb.size() && Character.isWhitespace(numb.byteAt(start))) {
                                start++;
                            }
                            int end = numb.size() - 1;
                            // Unlike the string loop, this one runs while end >= start, so for
                            // all-whitespace input end can drop below start. For " a " (size 3),
                            // start and end both end at 1 and substring(1, 2) is used. For "  ",
                            // start is 2 and end stays 1.
                            while (end >= start && Character.isWhitespace(numb.byteAt(end))) {
                                end--;
                            }
                            // start > end happens only for empty or all-whitespace input. That
                            // case returns the empty byte string instead of calling substring with
                            // an inverted range.
                            v = start > end ? EvaluateResult.factory.value(Bytes.wrap(ProtoBytes.EMPTY.toByteArray())) : EvaluateResult.factory.value(Bytes.wrap(numb.substring(start, end + 1).toByteArray()));
                            break;
                        }
                        default:
                            v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                res = v;
            }
            return res;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Turns a value of case 3, read with getLong, into a timestamp by treating it as microseconds
     * since the Unix epoch. Other cases give ErrorValue, and a null or unset value gives NULL.
     */
    private final Object timestampFromMicros(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        EvaluateResult m;
        try {
            EvaluateResult n = (EvaluateResult) c.invoke(ctx1);
            if (n.isError()) {
                m = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = n.getValue();
                int l = value != null ? value.getValueCase() : 0;
                int res = l == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(l)];
                EvaluateResult v;
                if (res != -1 && res != 1) {
                    // Only value case 3 is converted. Out-of-range counts and any exception thrown
                    // by getLong produce ErrorValue.
                    if (l == 3) {
                        try {
                            // floorDiv and floorMod keep the nanosecond part non-negative before
                            // the epoch. k = -1 gives seconds -1 and nanos 999999 * 1000 =
                            // 999999000, where plain division would give seconds 0 and a negative
                            // remainder. The remainder is at most 999999, so its product with 1000
                            // fits in an int.
                            long k = value.getLong();
                            // accepted range: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59.999999Z
                            v = k >= -62135596800000000L && k <= 253402300799999999L ? EvaluateResult.factory.timestamp(Math.floorDiv(k, 1000000L), (int) Math.floorMod(k, 1000000L) * 1000) : ErrorValue.INSTANCE;
                        } catch (Exception e) {
                            v = ErrorValue.INSTANCE;
                        }
                    } else {
                        v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                m = v;
            }
            return m;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Same path as timestampFromMicros, with the count taken as milliseconds: the divisor is 1000
     * and the nanosecond multiplier is 1000000.
     */
    private final Object timestampFromMillis(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        EvaluateResult m;
        try {
            EvaluateResult n = (EvaluateResult) c.invoke(ctx1);
            if (n.isError()) {
                m = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = n.getValue();
                int l = value != null ? value.getValueCase() : 0;
                int res = l == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(l)];
                EvaluateResult v;
                if (res != -1 && res != 1) {
                    if (l == 3) {
                        try {
                            // Example: k = 1500 gives seconds 1 and nanos 500 * 1000000 =
                            // 500000000, and k = -1 gives seconds -1 and nanos 999000000. The
                            // remainder is at most 999, so its product fits in an int after the
                            // cast.
                            long k = value.getLong();
                            // accepted range: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59.999Z
                            v = k >= -62135596800000L && k <= 253402300799999L ? EvaluateResult.factory.timestamp(Math.floorDiv(k, 1000L), (int) Math.floorMod(k, 1000L) * 1000000) : ErrorValue.INSTANCE;
                        } catch (Exception e) {
                            v = ErrorValue.INSTANCE;
                        }
                    } else {
                        v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                m = v;
            }
            return m;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Same path with the count taken as whole seconds. The nanosecond part is always 0, so no
     * floor division is needed.
     */
    private final Object timestampFromSeconds(Object ctx) {
        EvalContext ctx1 = (EvalContext) ctx;
        ctx1.getClass();
        Mapper c = delegate;
        EvaluateResult m;
        try {
            EvaluateResult n = (EvaluateResult) c.invoke(ctx1);
            if (n.isError()) {
                m = ErrorValue.INSTANCE;
            } else {
                ProtoValue value = n.getValue();
                int l = value != null ? value.getValueCase() : 0;
                int res = l == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(l)];
                EvaluateResult v;
                if (res != -1 && res != 1) {
                    if (l == 3) {
                        try {
                            // The range check is inclusive at both ends, and any value inside it
                            // is passed to the timestamp factory unchanged.
                            long k = value.getLong();
                            // accepted range: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59Z
                            v = k >= -62135596800L && k <= 253402300799L ? EvaluateResult.factory.timestamp(k, 0) : ErrorValue.INSTANCE;
                        } catch (Exception e) {
                            v = ErrorValue.INSTANCE;
                        }
                    } else {
                        v = ErrorValue.INSTANCE;
                    }
                } else {
                    v = EvaluateResult.factory.getNULL();
                }
                m = v;
            }
            return m;
        } catch (Exception e) {
            return ErrorValue.INSTANCE;
        }
    }

    /**
     * Dispatches on opcode. Most branches cast the argument to EvalContext, but opcode 15 casts it
     * to Context2 and opcode 18 to Number. The caller must pass the type that matches the opcode,
     * or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object ctx) {
        EvaluateResult res;
        // In opcodes 0 to 7, 16, 17 and 19, the delegate call is outside any try, so exceptions
        // from the delegate reach the caller. In opcodes 8 to 14, 20, 21 and the default branch,
        // the call sits inside a try and failures become ErrorValue.
        switch(opcode) {
            // Computes e raised to the operand. The result is always a double, whether the operand
            // came from value case 3 or case 4.
            case 0: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    // These numeric branches look up NumericTypeMap instead of ValueTypeMap. A
                    // kind of -1 or 1 still yields NULL.
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                // The case 3 value from getLong is widened to double. Magnitudes
                                // above 2^53 may therefore lose precision before exponentiation.
                                double d = value.getLong();
                                double v = Math.exp(d);
                                // Math.exp returns positive infinity once the exponent passes
                                // about 709.78, so an operand of 710 is rejected. An operand that
                                // is already positive infinity is let through and yields infinity.
                                // NaN yields NaN and very negative operands yield 0.0; neither is
                                // rejected.
                                if (v == Double.POSITIVE_INFINITY && d != Double.POSITIVE_INFINITY) {
                                    throw new Exception("exp(...) exponent overflow");
                                }

                                // Math.exp is evaluated again for the result. It is a pure
                                // function of d, so it returns the same value that passed the
                                // check.
                                k = EvaluateResult.factory.doubleResult(Math.exp(d));
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                double v = Math.exp(d);
                                if (v == Double.POSITIVE_INFINITY && d != Double.POSITIVE_INFINITY) {
                                    throw new Exception("exp(...) exponent overflow");
                                }

                                k = EvaluateResult.factory.doubleResult(Math.exp(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Natural logarithm, returned as a double.
            case 1: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                double d = value.getLong();
                                // Zero and negative operands give ErrorValue rather than -Infinity
                                // or NaN. NaN is not caught, because NaN <= 0.0 is false, so
                                // log(NaN) returns NaN. An operand of 1 gives 0.0.
                                k = d <= 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.log(d));
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                // The double path uses the same domain rule. 0.0 and -0.0 are both
                                // rejected, since -0.0 <= 0.0 holds.
                                k = d <= 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.log(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Base-10 logarithm, following the same rules as opcode 1.
            case 2: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                double d = value.getLong();
                                // Same domain rule as the natural logarithm. An operand of 1000
                                // gives 3.0, and NaN passes through as NaN.
                                k = d <= 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.log10(d));
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                k = d <= 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.log10(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Square root, returned as a double.
            case 3: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                double d = value.getLong();
                                // Only strictly negative operands are rejected, so 0 gives 0.0 and
                                // NaN yields NaN.
                                k = d < 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.sqrt(d));
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                // -0.0 < 0.0 is false, so -0.0 passes the check and Math.sqrt
                                // returns -0.0.
                                k = d < 0.0 ? ErrorValue.INSTANCE : EvaluateResult.factory.doubleResult(Math.sqrt(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Ceiling. The result keeps the operand's kind: a long for case 3 and a double for
            // case 4.
            case 4: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                long d = value.getLong();
                                // A case 3 value is already whole, so it is returned unchanged as
                                // a long result without passing through double.
                                k = EvaluateResult.factory.longResult(d);
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                // Math.ceil returns a double. ceil(1.2) is 2.0 and ceil(-0.5) is
                                // -0.0.
                                k = EvaluateResult.factory.doubleResult(Math.ceil(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Floor, with the same kind handling as opcode 4.
            case 5: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                long d = value.getLong();
                                // As in opcode 4, a case 3 value comes back unchanged as a long.
                                k = EvaluateResult.factory.longResult(d);
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                // floor(1.8) is 1.0 and floor(-0.5) is -1.0. Infinities and NaN
                                // are returned as they are.
                                k = EvaluateResult.factory.doubleResult(Math.floor(d));
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Rounding. A case 3 value is returned unchanged, and a case 4 value is rounded within
            // double.
            case 6: {
                EvalContext x = (EvalContext) ctx;
                x.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(x);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int t = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult k;
                    if (t != -1 && t != 1) {
                        if (n == 3) {
                            try {
                                long d = value.getLong();
                                k = EvaluateResult.factory.longResult(d);
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (n == 4) {
                            try {
                                double d = value.getDouble();
                                // round half away from zero; infinities and NaN pass through
                                if (Math.abs(d) <= Double.MAX_VALUE) {
                                    // Java's % keeps the sign of the dividend, so fraction and
                                    // whole share d's sign. 2.5 gives fraction 0.5 and whole 2.0,
                                    // and -2.5 gives -0.5 and -2.0.
                                    double fraction = d % 1.0;
                                    double whole = d - fraction;
                                    // At half or more the magnitude moves one step away from zero:
                                    // 2.5 becomes 3.0 and -2.5 becomes -3.0, while 2.4 stays at
                                    // 2.0. For magnitudes of 2^52 and above, every double is
                                    // whole, the fraction is 0 and d is unchanged.
                                    if (Math.abs(fraction) >= 0.5) {
                                        d = (d < 0.0 ? -1 : 1) + whole;
                                    } else {
                                        d = whole;
                                    }
                                }
                                k = EvaluateResult.factory.doubleResult(d);
                            } catch (Exception e2) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Absolute value. A case 3 value stays a long and a case 4 value stays a double.
            case 7: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult e = (EvaluateResult) delegate.invoke(ctx1);
                if (e.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = e.getValue();
                    int k = 0;
                    if (value != null) {
                        k = value.getValueCase();
                    }
                    int t = k == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(k)];
                    EvaluateResult val;
                    if (t != -1 && t != 1) {
                        if (k == 3) {
                            try {
                                long d = value.getLong();
                                // Long.MIN_VALUE has no positive long counterpart, and Math.abs
                                // would return it unchanged and still negative. The thrown
                                // ArithmeticException turns it into ErrorValue.
                                if (d == Long.MIN_VALUE) {
                                    throw new ArithmeticException("long overflow");
                                }
                                val = EvaluateResult.factory.longResult(Math.abs(d));
                            } catch (Exception e1) {
                                val = ErrorValue.INSTANCE;
                            }
                        } else if (k == 4) {
                            try {
                                double d = value.getDouble();
                                // Math.abs on a double clears the sign, so -0.0 becomes 0.0 and
                                // NaN stays NaN.
                                val = EvaluateResult.factory.doubleResult(Math.abs(d));
                            } catch (Exception e2) {
                                val = ErrorValue.INSTANCE;
                            }
                        } else {
                            val = ErrorValue.INSTANCE;
                        }
                    } else {
                        val = EvaluateResult.factory.getNULL();
                    }
                    res = val;
                }
                return res;
            }
            // Counts the elements of a list-kind operand as an int result. This branch does not
            // check isError first and takes the value directly from the delegate result.
            case 8: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                try {
                    ProtoValue value = ((EvaluateResult) delegate.invoke(ctx1)).getValue();
                    // A null value gives NULL. A non-null value with case 0 maps to kind -1, which
                    // matches neither test below, so it yields ErrorValue; this differs from the
                    // branches that treat -1 as NULL.
                    if (value == null) {
                        res = EvaluateResult.factory.getNULL();
                    } else {
                        int n = value.getValueCase();
                        int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                        // ValueTypeMap kind 1 gives NULL and kind 2 reads the list. Every other
                        // kind gives ErrorValue.
                        if (t != 1) {
                            if (t != 2) {
                                res = ErrorValue.INSTANCE;
                            } else {
                                List size = value.getListValue().values();
                                res = EvaluateResult.factory.intResult(size.size());
                            }
                        } else {
                            res = EvaluateResult.factory.getNULL();
                        }
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Uses the same gating as opcode 8, but packs the list elements into bytes instead of
            // counting them.
            case 9: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                try {
                    ProtoValue value = ((EvaluateResult) delegate.invoke(ctx1)).getValue();
                    if (value == null) {
                        res = EvaluateResult.factory.getNULL();
                    } else {
                        int n = value.getValueCase();
                        int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                        if (t != 1) {
                            if (t != 2) {
                                res = ErrorValue.INSTANCE;
                            } else {
                                List size = value.getListValue().values();
                                // Elements pass through ProtoUtils.unwrap and then Bytes.fromList,
                                // the same conversion castToValue applies to its list case.
                                res = EvaluateResult.factory.value(Bytes.fromList(ProtoUtils.unwrap(size)));
                            }
                        } else {
                            res = EvaluateResult.factory.getNULL();
                        }
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Logical negation. Only value case 2 is accepted; it is read with getBoolean and
            // inverted. Any other non-null case gives ErrorValue.
            case 10: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    if (ctx2.isError()) {
                        res = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue value = ctx2.getValue();
                        int e = 0;
                        if (value != null) {
                            e = value.getValueCase();
                        }
                        int v = e == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(e)];
                        EvaluateResult w;
                        if (v != -1 && v != 1) {
                            // A failing getBoolean is caught by the inner try, so it yields
                            // ErrorValue without reaching the outer catch.
                            if (e == 2) {
                                try {
                                    boolean e1 = value.getBoolean();
                                    w = EvaluateResult.factory.booleanResult(!e1);
                                } catch (Exception e2) {
                                    w = ErrorValue.INSTANCE;
                                }
                            } else {
                                w = ErrorValue.INSTANCE;
                            }
                        } else {
                            w = EvaluateResult.factory.getNULL();
                        }
                        res = w;
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Reports whether the delegate's result is an error, as a boolean.
            case 11: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    // TRUE means the delegate returned an error result. If the delegate throws
                    // instead, the catch below gives ErrorValue, not TRUE.
                    res = EvaluateResult.factory.booleanResult(ctx2.isError());
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Classifies the delegate result as a boolean using Checks3.isEqual against the shared
            // ErrorValue and FalseLiteral instances, with anything else tested by its type.
            case 12: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    // The two equality tests run before the instanceof test. The error instance is
                    // returned unchanged and the false literal becomes FALSE, even if either is
                    // also an EvaluateResultValue.
                    if (Checks3.isEqual(ctx2, ErrorValue.INSTANCE)) {
                        res = ctx2;
                    } else if (Checks3.isEqual(ctx2, FalseLiteral.INSTANCE)) {
                        res = EvaluateResult.factory.getFALSE();
                    } else if (ctx2 instanceof EvaluateResultValue) {
                        res = EvaluateResult.factory.getTRUE();
                    } else {
                        // A result that is neither of the two instances nor an EvaluateResultValue
                        // raises EvalException. The catch below turns that into ErrorValue.
                        throw new EvalException(8, false);
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // The same classification as opcode 12 with TRUE and FALSE swapped. The error instance
            // is still passed through unchanged.
            case 13: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    if (Checks3.isEqual(ctx2, ErrorValue.INSTANCE)) {
                        res = ctx2;
                    } else if (Checks3.isEqual(ctx2, FalseLiteral.INSTANCE)) {
                        res = EvaluateResult.factory.getTRUE();
                    } else if (ctx2 instanceof EvaluateResultValue) {
                        res = EvaluateResult.factory.getFALSE();
                    } else {
                        throw new EvalException(8, false);
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Length of the operand, chosen by LengthTypeMap. Kind 1 counts text code points, kind
            // 2 counts bytes, kind 3 counts list elements and kind 4 counts a struct; anything
            // else gives ErrorValue.
            case 14: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    if (ctx2.isError()) {
                        res = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue value = ctx2.getValue();
                        int n = value != null ? value.getValueCase() : 0;
                        int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                        EvaluateResult v;
                        if (t != -1 && t != 1) {
                            ProtoValue value1 = ctx2.getValue();
                            int s = value1.getValueCase();
                            switch (s == 0 ? -1 : LengthTypeMap.kinds[EnumUtil.ordinal(s)]) {
                                case 1:
                                    // Code points are counted, not chars. A string of "a" followed
                                    // by one character outside the Basic Multilingual Plane has
                                    // length() 3 but counts as 2.
                                    v = EvaluateResult.factory.intResult(value1.getString().codePointCount(0, value1.getString().length()));
                                    break;
                                case 2:
                                    v = EvaluateResult.factory.intResult(value1.getBytes().size());
                                    break;
                                case 3:
                                    v = EvaluateResult.factory.intResult(value1.getListValue().size());
                                    break;
                                case 4:
                                    // For a struct, Bytes.hasValueField picks the rule. If it
                                    // holds, the size of the list stored under the "value" field
                                    // is returned as a long result; otherwise the number of struct
                                    // fields is returned as an int result, so the result type
                                    // depends on the struct.
                                    v = Bytes.hasValueField(value1) ? EvaluateResult.factory.longResult(((ProtoValue) value1.getStruct().getFields().get("value")).getListValue().size()) : EvaluateResult.factory.intResult(value1.getStruct().getFields().size());
                                    break;
                                default:
                                    v = ErrorValue.INSTANCE;
                            }
                        } else {
                            v = EvaluateResult.factory.getNULL();
                        }
                        res = v;
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Does not evaluate the delegate. It takes a Context2 and returns a ReadonlySnapshot
            // that bundles a new id, the context and the delegate.
            case 15: {
                Context2 ctx1 = (Context2) ctx;
                long z;
                // Reading and incrementing nextId under IdGenerator.LOCK gives concurrent callers
                // distinct ids, provided every other access to nextId holds the same lock. The
                // post-increment hands out the value from before the increment.
                synchronized (IdGenerator.LOCK) {
                    z = IdGenerator.nextId++;
                }
                // The snapshot keeps a reference to the delegate rather than its result. Any
                // evaluation happens later, through the snapshot.
                return new ReadonlySnapshot(z, ctx1, delegate);
            }
            // NaN test. Only value cases 3 and 4 are accepted.
            case 16: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                if (ctx2.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = ctx2.getValue();
                    int e = 0;
                    if (value != null) {
                        e = value.getValueCase();
                    }
                    int s = e == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(e)];
                    EvaluateResult d;
                    if (s != -1 && s != 1) {
                        if (e == 3) {
                            try {
                                // A case 3 value can never be NaN, so the result is FALSE as soon
                                // as getLong succeeds. The value itself is read only so that a
                                // failing read becomes ErrorValue.
                                value.getLong();
                                d = EvaluateResult.factory.getFALSE();
                            } catch (Exception e1) {
                                d = ErrorValue.INSTANCE;
                            }
                        } else if (e == 4) {
                            try {
                                double r = value.getDouble();
                                // Only NaN gives TRUE here; positive and negative infinity give
                                // FALSE.
                                d = EvaluateResult.factory.booleanResult(Double.isNaN(r));
                            } catch (Exception e2) {
                                d = ErrorValue.INSTANCE;
                            }
                        } else {
                            d = ErrorValue.INSTANCE;
                        }
                    } else {
                        d = EvaluateResult.factory.getNULL();
                    }
                    res = d;
                }
                return res;
            }
            // Complement of opcode 16 for accepted values. TRUE unless the operand is a NaN
            // double.
            case 17: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult n = (EvaluateResult) delegate.invoke(ctx1);
                if (n.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = n.getValue();
                    int t = 0;
                    if (value != null) {
                        t = value.getValueCase();
                    }
                    int d = t == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(t)];
                    EvaluateResult k;
                    if (d != -1 && d != 1) {
                        if (t == 3) {
                            try {
                                value.getLong();
                                // A case 3 value is always TRUE once getLong succeeds.
                                k = EvaluateResult.factory.getTRUE();
                            } catch (Exception e) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else if (t == 4) {
                            try {
                                double g = value.getDouble();
                                // Only NaN is excluded, so positive and negative infinity both
                                // give TRUE.
                                k = EvaluateResult.factory.booleanResult(!Double.isNaN(g));
                            } catch (Exception e1) {
                                k = ErrorValue.INSTANCE;
                            }
                        } else {
                            k = ErrorValue.INSTANCE;
                        }
                    } else {
                        k = EvaluateResult.factory.getNULL();
                    }
                    res = k;
                }
                return res;
            }
            // Takes a Number instead of a context and divides its long value by 1000000,
            // truncating toward zero. 2500000 gives 2 and -1500000 gives -1. No error wrapping
            // happens, so a null or non-Number argument throws to the caller.
            case 18: {
                long l = ((Number) ctx).longValue();
                // The quotient is boxed to a Long and passed to the delegate. Whatever the
                // delegate returns is returned unchanged.
                return delegate.invoke(l / 1000000L);
            }
            // Byte length. A case 7 value counts its bytes, and a case 6 value counts the bytes of
            // its text encoded with DefaultCharsets.UTF_8. Null gating uses NumericTypeMap.
            case 19: {
                EvalContext e = (EvalContext) ctx;
                e.getClass();
                EvaluateResult ctx1 = (EvaluateResult) delegate.invoke(e);
                if (ctx1.isError()) {
                    res = ErrorValue.INSTANCE;
                } else {
                    ProtoValue value = ctx1.getValue();
                    int n = 0;
                    if (value != null) {
                        n = value.getValueCase();
                    }
                    int r = n == 0 ? -1 : NumericTypeMap.kinds[EnumUtil.ordinal(n)];
                    EvaluateResult m;
                    if (r != -1 && r != 1) {
                        // The case 7 branch is tested first, but the two accepted cases are
                        // independent. Any other case yields ErrorValue.
                        if (n == 7) {
                            try {
                                ProtoBytes p = value.getBytes();
                                m = EvaluateResult.factory.intResult(p.size());
                            } catch (Exception e3) {
                                m = ErrorValue.INSTANCE;
                            }
                        } else if (n == 6) {
                            try {
                                String s = value.getString();
                                // The count is the length of the encoded array, so it can exceed
                                // the string's char count when characters encode to several bytes.
                                byte[] bytes = s.getBytes(DefaultCharsets.UTF_8);
                                m = EvaluateResult.factory.intResult(bytes.length);
                            } catch (Exception e4) {
                                m = ErrorValue.INSTANCE;
                            }
                        } else {
                            m = ErrorValue.INSTANCE;
                        }
                    } else {
                        m = EvaluateResult.factory.getNULL();
                    }
                    res = m;
                }
                return res;
            }
            // Counts the code points of a value of case 6 only. Any other non-null case yields
            // ErrorValue.
            case 20: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    if (ctx2.isError()) {
                        res = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue value = ctx2.getValue();
                        int n = value != null ? value.getValueCase() : 0;
                        int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                        EvaluateResult val;
                        if (t != -1 && t != 1) {
                            // Unlike opcode 14, there is no LengthTypeMap lookup here; only value
                            // case 6 is accepted.
                            if (n == 6) {
                                try {
                                    String text = value.getString();
                                    val = EvaluateResult.factory.intResult(text.codePointCount(0, text.length()));
                                } catch (Exception e2) {
                                    val = ErrorValue.INSTANCE;
                                }
                            } else {
                                val = ErrorValue.INSTANCE;
                            }
                        } else {
                            val = EvaluateResult.factory.getNULL();
                        }
                        res = val;
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Lower-cases the operand, mirroring toUpperCase: root-locale text, or bytes tested
            // one at a time.
            case 21: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult ctx2;
                try {
                    ctx2 = (EvaluateResult) delegate.invoke(ctx1);
                    if (ctx2.isError()) {
                        res = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue value = ctx2.getValue();
                        int e = value != null ? value.getValueCase() : 0;
                        int t = e == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(e)];
                        EvaluateResult val;
                        if (t != -1 && t != 1) {
                            ProtoValue value1 = ctx2.getValue();
                            int s = value1.getValueCase();
                            switch (s == 0 ? -1 : StringTypeMap.kinds[EnumUtil.ordinal(s)]) {
                                case 1:
                                    // Locale.ROOT keeps the mapping independent of the default
                                    // locale. For example, 'I' always becomes 'i', never a dotless
                                    // i.
                                    val = EvaluateResult.factory.string(value1.getString().toLowerCase(Locale.ROOT));
                                    break;
                                case 2:
                                    byte[] numb = value1.getBytes().toByteArray();
                                    for (int i = 0; i < numb.length; i++) {
                                        // Each byte is tested as a separate code point and the low
                                        // eight bits of the mapped value are stored back. 65 ('A')
                                        // becomes 97 ('a').
                                        numb[i] = (byte) (UCharacter.isUpperCase(numb[i]) ? UCharacter.toLowerCase(numb[i]) : numb[i]);
                                    }
                                    val = EvaluateResult.factory.value(Bytes.wrap(numb));
                                    break;
                                default:
                                    val = ErrorValue.INSTANCE;
                            }
                        } else {
                            val = EvaluateResult.factory.getNULL();
                        }
                        res = val;
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
            // Opcodes 22 to 28 are forwarded to the private helpers, which follow the same
            // evaluate, check and dispatch steps.
            case 22: {
                return toUpperCase(ctx);
            }
            case 23: {
                return castToValue(ctx);
            }
            case 24: {
                return castToBytes(ctx);
            }
            case 25: {
                return trimValue(ctx);
            }
            case 26: {
                return timestampFromMicros(ctx);
            }
            case 27: {
                return timestampFromMillis(ctx);
            }
            case 28: {
                return timestampFromSeconds(ctx);
            }
            // Reached for every opcode not matched above. It converts a timestamp operand (value
            // case 5) into a count of microseconds as a long result.
            default: {
                EvalContext ctx1 = (EvalContext) ctx;
                ctx1.getClass();
                EvaluateResult l;
                try {
                    l = (EvaluateResult) delegate.invoke(ctx1);
                    if (l.isError()) {
                        res = ErrorValue.INSTANCE;
                    } else {
                        ProtoValue value = l.getValue();
                        int n = 0;
                        if (value != null) {
                            n = value.getValueCase();
                        }
                        int t = n == 0 ? -1 : ValueTypeMap.kinds[EnumUtil.ordinal(n)];
                        EvaluateResult val;
                        if (t != -1 && t != 1) {
                            // Only value case 5 is converted. Other non-null cases give
                            // ErrorValue.
                            if (n == 5) {
                                try {
                                    ProtoTimestamp i = value.getTimestamp();
                                    long ts = i.getSeconds();
                                    int ns = i.getNanos();

                                    // AppHelpers.isValidInstant receives nanos first and seconds
                                    // second. A pair it rejects gives ErrorValue before any
                                    // arithmetic.
                                    if (!AppHelpers.isValidInstant(ns, ts)) {
                                        val = ErrorValue.INSTANCE;
                                    } else {
                                        long s;

                                        // for very negative seconds, borrow one second so the product stays in range
                                        if (i.getSeconds() < -9223372036854L) {
                                            // Long.MIN_VALUE microseconds is about
                                            // -9223372036854.78 seconds, so seconds just below
                                            // -9223372036854 overflow when multiplied even though
                                            // the final sum can fit. Borrowing one second, then
                                            // subtracting 1000000 microseconds, keeps the product
                                            // in range. Seconds -9223372036855 with nanos
                                            // 500000000 give -9223372036854000000 + 500000 -
                                            // 1000000 = -9223372036854500000.
                                            long y = Math.multiplyExact(i.getSeconds() + 1L, 1000000L);
                                            // With nanos 0 on that same second, the sum is below
                                            // Long.MIN_VALUE, so addExact throws and the catch
                                            // yields ErrorValue.
                                            s = Math.addExact(y, i.getNanos() / 1000L - 1000000L);
                                        } else {
                                            long y1 = Math.multiplyExact(i.getSeconds(), 1000000L);
                                            // Nanos are divided with truncation, so
                                            // sub-microsecond precision is dropped: seconds 1 and
                                            // nanos 1500 give 1000000 + 1 = 1000001. multiplyExact
                                            // and addExact throw on overflow, which becomes
                                            // ErrorValue.
                                            s = Math.addExact(y1, i.getNanos() / 1000L);
                                        }
                                        // The microsecond count is returned as a long result,
                                        // which is never narrowed to int.
                                        val = EvaluateResult.factory.longResult(s);
                                    }
                                } catch (Exception e1) {
                                    val = ErrorValue.INSTANCE;
                                }
                            } else {
                                val = ErrorValue.INSTANCE;
                            }
                        } else {
                            val = EvaluateResult.factory.getNULL();
                        }
                        res = val;
                    }
                } catch (Exception e) {
                    res = ErrorValue.INSTANCE;
                }
                return res;
            }
        }
    }
}

/*
 * Evaluates one binary node of an expression tree. invoke casts its input to an EvalContext, runs
 * the left sub-mapper and then the right one with that same context, and switches on the final
 * opcode. The cases cover arithmetic, logarithm, rounding, comparison, list membership, field
 * lookup, regular expressions, string functions and number arrays. An error from the left operand
 * returns ErrorValue.error before the right operand is evaluated. Most cases classify each
 * operand's typeCode through a ValueTypeMap table, and an operand that classifies as absent gives
 * the null result rather than an error.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

// Evaluates the binary operator selected by opcode on the results of the
// left and right sub-expressions.
public final class BinaryOperation implements Mapper {
    /**
     * Picks the case in invoke. Values 0 through 24 have their own cases, and any other value,
     * negative ones included, falls into the default number-array case. Nothing checks the range
     * when the node is built.
     */
    public final int opcode;
    /**
     * Evaluated first with the shared context. Its result must be an EvalResult, because invoke
     * casts it without a check.
     */
    public final Mapper left;
    /**
     * Evaluated second, and only when the left result is not an error, so side effects in this
     * sub-tree happen only after a non-error left.
     */
    public final Mapper right;

    /**
     * Parameters come as left, right, opcode, which differs from the field order. Swapping the two
     * mappers still compiles and silently exchanges the operands, so callers must keep this order.
     */
    public BinaryOperation(Mapper l, Mapper r, int op) {
        this.opcode = op;
        this.left = l;
        this.right = r;
    }

    /**
     * The input must be an EvalContext. Each case casts it outside its try block, so a wrong input
     * type throws ClassCastException to the caller instead of becoming the error value. Most
     * results come from EvalResult.factory or ErrorValue.error, while the list and lookup cases
     * return the other values named there.
     */
    @Override
    public Object invoke(Object input) {
        // No case needs a break, because every path through each case block ends in a return.
        switch (opcode) {
            case 0: { // POW
                // a ** b
                EvalContext ctx = (EvalContext) input;
                // Left is evaluated before right. An error result returns at once and the right
                // mapper is never run; the same order holds in every case below.
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    // Either value may be null. A null operand gets typeCode 0 below, which maps
                    // to -1 and so counts as absent.
                    ProtoValue l = lResult.value(), r = rResult.value();
                    double a = 0;
                    double b = 0;
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    // typeCode 0 skips the table. Any other code becomes an index through
                    // EnumUtils.toIndex and is mapped through ValueTypeMap.table. An index past
                    // the table throws, and the catch below turns that into the error value.
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    // Mapped codes -1 and 1 leave both left boxes null, which later gives the null
                    // result. Code 5 boxes the operand's longValue, code 6 boxes its doubleValue,
                    // and any other mapped code is an error for this operator. Example: a left
                    // operand mapping to 5 with longValue 7 sets lv to 7 and leaves ld null.
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    // The right operand goes through the same steps as the left, filling rv or rd.
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    // A box is needed on each side. If either operand mapped to -1 or 1, the
                    // result is the null result, even when the other side holds a valid number.
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            // Both operands are widened to double whatever their box, so long **
                            // long also gives a double: 2 ** 10 gives 1024.0. Long values beyond
                            // 2^53 lose low bits in the cast.
                            a = (double)lv.value;
                            if (rv instanceof LongValue) {
                                b = (double)rv.value;
                            } else if (rd instanceof DoubleValue) {
                                b = rd.value;
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            a = ld.value;
                            if (rd instanceof DoubleValue) {
                                b = rd.value;
                            } else if (rv instanceof LongValue) {
                                b = (double)rv.value;
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                        // These tests come before the NaN test, so NaN ** 0 and 1 ** NaN both give
                        // 1.0.
                        if (b == 0 || a == 1)
                            return EvalResult.factory.doubleResult(1.0);
                        // Math.pow gives NaN for -1 raised to an infinite power, so this check
                        // returns 1.0 instead.
                        if (a == -1 && Double.isInfinite(b))
                            return EvalResult.factory.doubleResult(1.0);
                        
                        // Any remaining NaN operand gives NaN rather than an error.
                        if (Double.isNaN(b) || Double.isNaN(a))
                            return EvalResult.factory.doubleResult(Double.NaN);
                        
                        // A finite negative base is an error whenever NumberChecks.isIntegral
                        // rejects the exponent; otherwise Math.pow decides. A base of negative
                        // infinity fails the MAX_VALUE test and goes on to Math.pow.
                        if (a < 0 && Math.abs(a) <= Double.MAX_VALUE && !NumberChecks.isIntegral(b))
                            return ErrorValue.error;
                        
                        // Zero of either sign raised to a negative power is an error, where
                        // Math.pow would give an infinity. For example, 0 ** -1 returns
                        // ErrorValue.error while 0 ** 2 gives 0.0.
                        if ((a == 0 || a == -0.0) && b < 0)
                            return ErrorValue.error;
                        
                        // Every other pair goes to Math.pow as is, so overflow is not an error
                        // here: 10.0 ** 400 gives positive infinity as a double result.
                        return EvalResult.factory.doubleResult(Math.pow(a,b));
                    } else {
                        // Reached when either operand classified as -1 or 1.
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    // Any exception thrown inside the try becomes the error value. That includes
                    // one from longValue, doubleValue or the table lookup.
                    return ErrorValue.error;
                }
            }
            // Same evaluation and operand classification as POW. Here a is the value and b is the
            // base, taken from left and right in that order.
            case 1: { // LOG
                // log(val, base)
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    double a = 0;
                    double b = 0;
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    // As in POW, a box on each side is required, or the result is null. Both
                    // operands are then widened to double.
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            a = (double)lv.value;
                            if (rv instanceof LongValue) {
                                b = (double)rv.value;
                            } else if (rd instanceof DoubleValue) {
                                b = rd.value;
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            a = ld.value;
                            if (rd instanceof DoubleValue) {
                                b = rd.value;
                            } else if (rv instanceof LongValue) {
                                b = (double)rv.value;
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                        // Checks for valid log base values
                        if (a == Double.NEGATIVE_INFINITY) {
                            // A value of negative infinity gives NaN. This runs before the sign
                            // test, so log(-inf, 2) is NaN while log(-5, 2) is an error.
                            return EvalResult.factory.doubleResult(Double.NaN);
                        } else if (b == Double.POSITIVE_INFINITY) {
                            // A base of positive infinity gives NaN for any value, even a valid
                            // one: log(8, +inf) is NaN.
                            return EvalResult.factory.doubleResult(Double.NaN);
                        } else if (!(b <= 0) && !(a <= 0) && b != 1) {
                            // Positive infinity as the value passes these checks and is handed to
                            // Checks.logBase with the base.
                            return EvalResult.factory.doubleResult(Checks.logBase(a, b));
                        } else {
                            return ErrorValue.error;
                        }
                    } else {
                        // Reached when either operand classified as -1 or 1.
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // The left operand is rounded to reqScale decimal places. The right operand only
            // supplies an integer scale and is never boxed.
            case 2: { // ROUND
                // round(val, scale)
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    // r_v stays null when the right operand classifies as -1 or 1, which leads to
                    // the null result below.
                    Long r_v = null;
                    LongValue lv = null;
                    DoubleValue ld = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            // A scale operand mapping to 5 is taken whole through longValue.
                            r_v = r.longValue();
                        } else if (__f_r == 6) {
                            // A scale operand mapping to 6 is read through intValue. Any fraction
                            // is dropped in whatever way that method converts, and the cast only
                            // widens the int.
                            r_v = (long) r.intValue();
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    // A boxed left value and a scale are both needed; if either is missing, the
                    // result is the null result.
                    if (((lv != null) || (ld != null)) && (r_v != null)) {
                        // Both operands non-null: dispatch on concrete boxed types
                        long reqScale = r_v.longValue();
                        if (lv instanceof LongValue) {
                            long round = lv.value;
                            // A long has no fractional digits, so any scale of zero or more
                            // returns it unchanged: 1234 at scale 2 gives 1234.
                            if (reqScale >= 0) return EvalResult.factory.longResult(round);
                            // posScale is the count of integer digits to drop: a scale of -2 gives
                            // 2.
                            long posScale = -reqScale;
                            double digits = Math.log10(Math.abs(round));
                            long len = (long)Math.floor(digits) + 1l;
                            // len is the decimal digit count of round: 1234 gives log10 of 3.09
                            // and len 4. Dropping more digits than that gives zero, so 1234 at
                            // scale -5 gives 0. A zero value makes log10 negative infinity, so len
                            // becomes hugely negative and zero also returns here. Dropping exactly
                            // len digits rounds half up below: 6000 at scale -4 gives 10000. As
                            // 10^19 is past the long range, a 19-digit value there gives 0 or an
                            // error.
                            if (posScale > len) return EvalResult.factory.longZero();
                            // Reaching here with posScale 19 or more means the value has 19
                            // digits. A magnitude below 5 * 10^18 rounds to zero, and a larger one
                            // would round to 10^19, which is an error. Example at scale -19:
                            // 4999999999999999999 gives 0, and 6000000000000000000 gives the
                            // error.
                            if (posScale > 18) return Math.abs(round) < 5000000000000000000L
                                ? EvalResult.factory.longZero() : ErrorValue.error;
                            // With a negative scale, reduceBy is ten to the number of dropped
                            // digits: scale -2 gives 100. A long has at most 19 digits, so the
                            // checks above have already returned for posScale of 19 or more.
                            // That keeps reduceBy at 10^18 or below, and the cast to long is
                            // exact.
                            long reduceBy = ((long)Math.pow(10.0, -(double)reqScale));
                            // Java's % keeps the sign of the dividend, so this truncates toward
                            // zero. With reduceBy 100, 1234 gives 1200 and -1234 gives -1200, not
                            // -1300.
                            long round1 = round - (round % reduceBy);
                            // round down when the dropped remainder is below half a unit
                            if (Math.abs(round - round1) < Math.abs(reduceBy / 2l))
                                return EvalResult.factory.longResult(round1);
                            // A remainder of half a unit or more moves one step away from zero, so
                            // halves round up in magnitude. For example, 1250 gives 1300 and -1250
                            // gives -1300, while 1249 stays at 1200.
                            if (round < 0) {
                                // Before round1 moves a further reduceBy away from zero, the value
                                // is checked against the long limits. Near either limit this
                                // returns the error value instead of changing round1.
                                if (round < -Long.MAX_VALUE+reduceBy)
                                    return ErrorValue.error;
                                round1 -= reduceBy;
                            } else {
                                if (round > Long.MAX_VALUE-reduceBy)
                                    return ErrorValue.error;
                                round1 += reduceBy;
                            }
                            return EvalResult.factory.longResult(round1);
                        } else if (ld instanceof DoubleValue) {
                            // Double path: zero results and the final BigDecimal rounding both
                            // produce doubles.
                            double round = ld.value;
                            // Scales of 16 or more return the value untouched. So do NaN and both
                            // infinities, because the test !(|x| <= MAX_VALUE) is true for all
                            // three.
                            if (reqScale >= 16 || !(Math.abs(round) <= Double.MAX_VALUE))
                                return EvalResult.factory.doubleResult(round);
                            
                            // digits is the negated scale, the count of integer digits to remove:
                            // scale -3 gives 3 and scale 2 gives -2.
                            long digits = - reqScale;
                            double scale = Math.log10(Math.abs(round));
                            long sigdec = ((long)Math.floor(scale)) + 1l;
                            // sigdec counts the digits left of the decimal point, or goes to zero
                            // or below for values under one: 0.001 gives -2. When -reqScale
                            // passes sigdec the result is zero, so 0.001 at scale 1 gives 0.0. A
                            // value of 0.0 always returns here because log10(0) is negative
                            // infinity.
                            if (digits > sigdec)
                                return EvalResult.factory.doubleZero();
                            
                            // BigDecimal.valueOf rounds from the double's shortest decimal string
                            // rather than its exact binary expansion. So 2.345 at scale 2 with
                            // HALF_UP gives 2.35.
                            BigDecimal dec1 = BigDecimal.valueOf(round);
                            // At this point reqScale is below 16. After the zero check it is also
                            // no lower than minus the digit count of the value, at most 309 digits
                            // for a finite double, so the int cast keeps it exact. A negative
                            // scale rounds left of the point: 1250.0 at scale -2 becomes 1.3E+3,
                            // returned as 1300.0.
                            BigDecimal dec2 = dec1.setScale((int)reqScale,RoundingMode.HALF_UP);
                            round = dec2.doubleValue();
                            // Rounding up near Double.MAX_VALUE can make doubleValue give
                            // infinity, which this turns into the error value. Example: MAX_VALUE
                            // at scale -308 rounds to 2E+308, past the double range.
                            return Math.abs(round) > Double.MAX_VALUE
                                ? ErrorValue.error
                                : EvalResult.factory.doubleResult(round);
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        // Reached when the left operand or the scale classified as -1 or 1.
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same evaluation and classification steps as POW. The result keeps the long type only
            // when both sides are longs.
            case 3: { // PLUS
                // a + b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            // addExact throws ArithmeticException on overflow, and the catch below
                            // turns it into the error value. So Long.MAX_VALUE + 1 is an error,
                            // not a wrapped negative number.
                            if (rv instanceof LongValue) {
                                return EvalResult.factory.longResult(
                                    java.lang.Math.addExact(lv.value, rv.value)
                                );
                            } else if (rd instanceof DoubleValue) {
                                // A double on either side makes the sum a double: 2 + 0.5 gives
                                // 2.5.
                                return EvalResult.factory.doubleResult(
                                    (double)lv.value + rd.value
                                );
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            if (rd instanceof DoubleValue) {
                                // Double sums can overflow to infinity without an error, unlike
                                // the long case above.
                                return EvalResult.factory.doubleResult(
                                    ld.value + rd.value
                                );
                            } else if (rv instanceof LongValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value + (double)rv.value
                                );
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        // Reached when either operand classified as -1 or 1.
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same classification steps. Integer or floating division is chosen by the operand
            // boxes.
            case 4: { // DIV
                // a / b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            if (rv instanceof LongValue) {
                                // Two longs divide as Java integers, truncating toward zero: 7 / 2
                                // gives 3 and -7 / 2 gives -3. A zero divisor throws
                                // ArithmeticException, which the catch below turns into the error
                                // value.
                                return EvalResult.factory.longResult(
                                    lv.value / rv.value
                                );
                            } else if (rd instanceof DoubleValue) {
                                // With a double on either side the division is floating point. A
                                // zero divisor then gives an infinity or NaN instead of an error:
                                // 1 / 0.0 gives positive infinity.
                                return EvalResult.factory.doubleResult(
                                    (double)lv.value / rd.value
                                );
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            if (rd instanceof DoubleValue) {
                                // 0.0 / 0.0 gives NaN here as a double result, not the error
                                // value.
                                return EvalResult.factory.doubleResult(
                                    ld.value / rd.value
                                );
                            } else if (rv instanceof LongValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value / (double)rv.value
                                );
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same classification steps as the other arithmetic cases.
            case 5: { // MOD
                // a % b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            if (rv instanceof LongValue) {
                                // A long remainder takes the sign of the dividend: -7 % 3 gives -1
                                // and 7 % -3 gives 1. A zero divisor throws and becomes the error
                                // value.
                                return EvalResult.factory.longResult(
                                    lv.value % rv.value
                                );
                            } else if (rd instanceof DoubleValue) {
                                // Floating remainder follows the same sign rule but gives NaN for
                                // a zero divisor instead of an error. For example, 7 % 0.0 is NaN
                                // and 7.5 % 2 is 1.5.
                                return EvalResult.factory.doubleResult(
                                    (double)lv.value % rd.value
                                );
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            if (rd instanceof DoubleValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value % rd.value
                                );
                            } else if (rv instanceof LongValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value % (double)rv.value
                                );
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same classification steps as the other arithmetic cases.
            case 6: { // MULT
                // a * b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            if (rv instanceof LongValue) {
                                // multiplyExact throws on overflow, which becomes the error value:
                                // 4611686018427387904 * 2 needs 2^63 and so is an error.
                                return EvalResult.factory.longResult(
                                    java.lang.Math.multiplyExact(lv.value, rv.value)
                                );
                            } else if (rd instanceof DoubleValue) {
                                // Mixed and double products are floating point and can overflow to
                                // infinity without an error.
                                return EvalResult.factory.doubleResult(
                                    (double)lv.value * rd.value
                                );
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            if (rd instanceof DoubleValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value * rd.value
                                );
                            } else if (rv instanceof LongValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value * (double)rv.value
                                );
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same classification steps as the other arithmetic cases.
            case 7: { // MINUS
                // a - b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    LongValue lv = null;
                    DoubleValue ld = null;
                    LongValue rv = null;
                    DoubleValue rd = null;
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l == 5) {
                            lv = new LongValue(l.longValue());
                        } else if (__f_l == 6) {
                            ld = new DoubleValue(l.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r == 5) {
                            rv = new LongValue(r.longValue());
                        } else if (__f_r == 6) {
                            rd = new DoubleValue(r.doubleValue());
                        } else {
                            return ErrorValue.error;
                        }
                    }
                    if (((lv != null) || (ld != null)) && ((rv != null) || (rd != null))) {
                        // Both operands non-null: dispatch on concrete boxed types
                        if (lv instanceof LongValue) {
                            if (rv instanceof LongValue) {
                                // subtractExact throws on overflow, so Long.MIN_VALUE - 1 gives
                                // the error value.
                                return EvalResult.factory.longResult(
                                    java.lang.Math.subtractExact(lv.value, rv.value)
                                );
                            } else if (rd instanceof DoubleValue) {
                                // The long operand is widened to double first, so 1 - 0.25 gives
                                // 0.75.
                                return EvalResult.factory.doubleResult(
                                    (double)lv.value - rd.value
                                );
                            } else {
                                throw new UnmatchedCaseException(8, false);
                            }
                        } else if (ld instanceof DoubleValue) {
                            if (rd instanceof DoubleValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value - rd.value
                                );
                            } else if (rv instanceof LongValue) {
                                return EvalResult.factory.doubleResult(
                                    ld.value - (double)rv.value
                                );
                            } else {
                                return ErrorValue.error;
                            }
                        } else {
                            throw new UnmatchedCaseException(8, false);
                        }
                    } else {
                        return EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // The list comes from the left operand and the value to find from the right.
            case 8: { // LIST_CONTAINS
                // [list] contains value
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    // Only the left operand is classified, and the right value is used as it
                    // stands.
                    int __t_l = (l != null) ? l.typeCode() : 0;
                    int __f_l;
                    if (__t_l == 0) {
                        __f_l = -1;
                    } else {
                        __f_l = ValueTypeMap.table[EnumUtils.toIndex(__t_l)];
                    }
                    // A left operand mapping to -1 or 1 gives the null result below. Any mapped
                    // code other than 2 is an error.
                    if (__f_l != -1 && __f_l != 1) {
                        if (__f_l != 2) {
                            return ErrorValue.error;
                        }
                        // elements() is cast to ValueList for the membership call. If the runtime
                        // list is not one, the ClassCastException is caught below and becomes the
                        // error value.
                        List list = l.container().elements();
                        // Once the list is known to be valid, a null value to look for gives false
                        // rather than null.
                        if (r == null) return EvalResult.factory.falseResult();
                        // The result of ListMembership.contains is returned as it comes, without
                        // being wrapped.
                        return ListMembership.contains(r, (ValueList) list);
                    }
                    return EvalResult.factory.nullResult();
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Mirror of LIST_CONTAINS with the operands swapped: the list comes from the right
            // operand and the value from the left.
            case 9: { // IN_LIST
                // value in [list]
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    // A right operand mapping to -1 or 1 gives the null result. Any mapped code
                    // other than 2 is an error.
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r != 2) {
                            return ErrorValue.error;
                        }
                        List list = r.container().elements();
                        // A null left value gives false once the list is valid.
                        if (l == null) return EvalResult.factory.falseResult();
                        Object result = ListMembership.contains(l, (ValueList) list);
                        return result;
                    }
                    return EvalResult.factory.nullResult();
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // The list comes from the right operand, and the left value is compared against each
            // element.
            case 10: { // NOT_IN_LIST
                // value not in [list]
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r;
                    if (__t_r == 0) {
                        __f_r = -1;
                    } else {
                        __f_r = ValueTypeMap.table[EnumUtils.toIndex(__t_r)];
                    }
                    if (__f_r != -1 && __f_r != 1) {
                        if (__f_r != 2) {
                            return ErrorValue.error;
                        }
                        // A null left value gives false here, the same answer IN_LIST gives for
                        // it.
                        List dest = r.container().elements();
                        if (l == null) return EvalResult.factory.falseResult();
                        MembershipHandler contents = ListMembership.handler;
                        // Walks the elements in order and returns false at the first one
                        // Bytes.valuesEqual matches. An empty list, or one with no match, gives
                        // true.
                        for (final ProtoValue element : (List<ProtoValue>) dest) {
                            ValueOrdering ordering = Comparison.ordering;
                            boolean found = Bytes.valuesEqual(l, element);
                            if (found) {
                                return EvalResult.factory.falseResult();
                            }
                            if (found) {
                                throw new UnmatchedCaseException(8, false);
                            }
                        }
                        return EvalResult.factory.trueResult();
                    }
                    // Reached when the right operand classified as -1 or 1.
                    return EvalResult.factory.nullResult();
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Equality skips the type classification altogether.
            case 11: { // EQUAL
                // a == b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    // Both raw values go straight to Bytes.valuesEqual, nulls included, so absent
                    // operands never produce the null result in this case or in NOT_EQUAL.
                    ProtoValue l = lResult.value(), r = rResult.value();
                    ValueOrdering ordering = Comparison.ordering;
                    return EvalResult.factory.booleanResult(
                        Bytes.valuesEqual(l,r)
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            case 12: { // NOT_EQUAL
                // a != b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    // The answer is the negation of the EQUAL test for the same pair of raw
                    // values.
                    ProtoValue l = lResult.value(), r = rResult.value();
                    ValueOrdering ordering = Comparison.ordering;
                    return EvalResult.factory.booleanValue(
                        !Bytes.valuesEqual(l,r)
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Ordering operators pass both raw values, nulls included, to Comparison.compare
            // without classifying them.
            case 13: { // LESS
                // a < b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    // Only a LESS outcome gives true. An EQUAL or GREATER outcome, or any other,
                    // gives false.
                    return EvalResult.factory.booleanResult(
                        switch (Comparison.compare(l,r)) {
                            case LESS -> true;
                            default -> false;
                        }
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same raw comparison as LESS.
            case 14: { // LESS_EQ
                // a <= b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    return EvalResult.factory.booleanResult(
                        switch (Comparison.compare(l,r)) {
                            // LESS or EQUAL outcomes give true, so 3 <= 3 is true. Each of these
                            // four switches lists only the outcomes that give true.
                            case LESS, EQUAL -> true;
                            default -> false;
                        }
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same raw comparison as LESS, reading the outcome the other way.
            case 15: { // GREATER
                // a > b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    return EvalResult.factory.booleanResult(
                        switch (Comparison.compare(l,r)) {
                            // Only a GREATER outcome gives true. EQUAL gives false, so 3 > 3 is
                            // false.
                            case GREATER -> true;
                            default -> false;
                        }
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // Same raw comparison as LESS.
            case 16: { // GREATER_EQ
                // a >= b
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    return EvalResult.factory.booleanResult(
                        switch (Comparison.compare(l,r)) {
                            // EQUAL or GREATER outcomes give true. Any other outcome gives false.
                            case EQUAL, GREATER -> true;
                            default -> false;
                        }
                    );
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // The left operand supplies the object and the right operand the key.
            case 17: { // LOOKUP_FIELD
                // object[key] access
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                try {
                    ProtoValue l = lResult.value(), r = rResult.value();
                    ProtoValue value = null;
                    Map objDict;
                    // A dictionary is taken only when the left value is an object and not a number
                    // array. Any other left value, or null, leaves objDict null.
                    if (l != null) {
                        Bytes instance = Bytes.instance;
                        if (l.isObject() && !Bytes.isNumberArray(l)) {
                            objDict = l.objectValue().entries();
                        } else {
                            objDict = null;
                        }
                    } else {
                        objDict = null;
                    }
                    // The key side uses ValueTypeMapC, a different table from the other cases. A
                    // null key maps to -1 here.
                    int __t_r = (r != null) ? r.typeCode() : 0;
                    int __f_r = (__t_r == 0) ? -1 : ValueTypeMapC.table[EnumUtils.toIndex(__t_r)];
                    // Only a mapped key code of 1 proceeds. Any other code, including the -1 of a
                    // null key, falls through to the error value.
                    if (__f_r == 1) {
                        if (objDict != null) {
                            // The key's stringValue is looked up in the map.
                            value = (ProtoValue) objDict.get(r.stringValue());
                        }
                        // A missing key, a null stored value or a left side with no dictionary all
                        // return FalseLiteral.instance, not the null result.
                        if (value == null) return FalseLiteral.instance;
                        // A found value is wrapped in a new EvaluateResultValue.
                        return new EvaluateResultValue(value);
                    }
                    return ErrorValue.error;
                } catch (Exception ex) {
                    return ErrorValue.error;
                }
            }
            // The left operand is the subject string and the right operand is the pattern text.
            case 18: { // REGEX_FIND
                // run the compiled pattern over the string
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                // The string cases have no try around their body. Only pattern compilation is
                // guarded, so an exception from value(), the table lookup or the match itself
                // reaches the caller.
                ProtoValue l = lResult.value();
                int __t_l = (l != null) ? l.typeCode() : 0;
                int __f_l;
                if (__t_l == 0) {
                    __f_l = -1;
                } else {
                    // This case uses ValueTypeMapB. A mapped code of -1 or 1 makes the operand
                    // absent.
                    __f_l = ValueTypeMapB.table[EnumUtils.toIndex(__t_l)];
                }
                if (__f_l != -1 && __f_l != 1) {
                    // For an operand that is not absent, the raw typeCode, not the mapped one,
                    // must be 6, or the result is the error value.
                    if (__t_l != 6) return ErrorValue.error;
                    l = lResult.value();
                } else {
                    l = null;
                }
                ProtoValue r = rResult.value();
                int __t_r = (r != null) ? r.typeCode() : 0;
                int __f_r;
                if (__t_r == 0) {
                    __f_r = -1;
                } else {
                    __f_r = ValueTypeMapB.table[EnumUtils.toIndex(__t_r)];
                }
                if (__f_r != -1 && __f_r != 1) {
                    if (__t_r != 6) return ErrorValue.error;
                    r = rResult.value();
                } else {
                    r = null;
                }
                // Both sides must be present, or the result is the null result.
                if (l != null && r != null) {
                    String lStr = l.stringValue();
                    String rStr = r.stringValue();
                    RegexPattern rre = null;
                    try {
                        // The pattern text is compiled afresh on each evaluation, and nothing is
                        // cached in this node.
                        rre = RegexPattern.compile(rStr);
                    } catch (Exception ex) {
                        // an invalid pattern yields an error result below
                    }
                    if (rre == null) return ErrorValue.error;
                    RegexProgram matchCode = rre.program;
                    ResultFactory factory = EvalResult.factory;
                    // groups holds two ints for each group in the compiled program plus two more,
                    // so a program with 3 groups gets an 8-int array.
                    int[] groups = new int[matchCode.groupCount * 2 + 2];
                    // The subject string is set on the match state before matchCode.match runs.
                    MatchState ms = new MatchState(6);
                    ms.subject = lStr;
                    // The boolean from match is the whole answer; groups is not read afterwards.
                    boolean matched = matchCode.match(ms,0,lStr.length(),0,groups,1);
                    return factory.booleanResult(matched);
                } else {
                    return EvalResult.factory.nullResult();
                }
            }
            // Same operand gating as REGEX_FIND: both sides must have raw typeCode 6 or be absent.
            case 19: { // REGEX_MATCHES
                // str matches regex
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                ProtoValue l = lResult.value();
                int __t_l = (l != null) ? l.typeCode() : 0;
                int __f_l;
                if (__t_l == 0) {
                    __f_l = -1;
                } else {
                    __f_l = ValueTypeMapB.table[EnumUtils.toIndex(__t_l)];
                }
                if (__f_l != -1 && __f_l != 1) {
                    if (__t_l != 6) return ErrorValue.error;
                    l = lResult.value();
                } else {
                    l = null;
                }
                ProtoValue r = rResult.value();
                int __t_r = (r != null) ? r.typeCode() : 0;
                int __f_r;
                if (__t_r == 0) {
                    __f_r = -1;
                } else {
                    __f_r = ValueTypeMapB.table[EnumUtils.toIndex(__t_r)];
                }
                if (__f_r != -1 && __f_r != 1) {
                    if (__t_r != 6) return ErrorValue.error;
                    r = rResult.value();
                } else {
                    r = null;
                }
                if (l != null && r != null) {
                    String lStr = l.stringValue();
                    String rStr = r.stringValue();
                    RegexPattern rre = null;
                    try {
                        // As in REGEX_FIND, the pattern is compiled on every evaluation.
                        rre = RegexPattern.compile(rStr);
                    } catch (Exception ex) {
                        // an invalid pattern yields an error result below
                    }
                    // How the subject is matched is left to RegexPattern.matches. An uncompilable
                    // pattern gives the error value rather than false.
                    return rre == null
                        ? ErrorValue.error
                        : EvalResult.factory.booleanResult(rre.matches(lStr));
                } else {
                    return EvalResult.factory.nullResult();
                }
            }
            // Both operands pass the same string gating as the regex cases.
            case 20: { // string operation on (str, str)
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                ProtoValue l = lResult.value();
                int __t_l = (l != null) ? l.typeCode() : 0;
                int __f_l;
                if (__t_l == 0) {
                    __f_l = -1;
                } else {
                    __f_l = ValueTypeMapB.table[EnumUtils.toIndex(__t_l)];
                }
                if (__f_l != -1 && __f_l != 1) {
                    if (__t_l != 6) return ErrorValue.error;
                    l = lResult.value();
                } else {
                    l = null;
                }
                ProtoValue r = rResult.value();
                int __t_r = (r != null) ? r.typeCode() : 0;
                int __f_r;
                if (__t_r == 0) {
                    __f_r = -1;
                } else {
                    __f_r = ValueTypeMapB.table[EnumUtils.toIndex(__t_r)];
                }
                if (__f_r != -1 && __f_r != 1) {
                    if (__t_r != 6) return ErrorValue.error;
                    r = rResult.value();
                } else {
                    r = null;
                }
                if (l != null && r != null) {
                    // The two Java strings go to StringFunctions.stringFunctionI. Its result is
                    // cast to EvalResult outside any try, so a result of another type throws
                    // ClassCastException to the caller.
                    return (EvalResult) StringFunctions.stringFunctionI.invoke (
                        l.stringValue(),r.stringValue()
                    );
                } else {
                    return EvalResult.factory.nullResult();
                }
            }
            // Same gating as case 20, with the strings handed to stringFunctionJ.
            case 21: { // string operation on (str, str)
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                ProtoValue l = lResult.value();
                int __t_l = (l != null) ? l.typeCode() : 0;
                int __f_l;
                if (__t_l == 0) {
                    __f_l = -1;
                } else {
                    __f_l = ValueTypeMapB.table[EnumUtils.toIndex(__t_l)];
                }
                if (__f_l != -1 && __f_l != 1) {
                    if (__t_l != 6) return ErrorValue.error;
                    l = lResult.value();
                } else {
                    l = null;
                }
                ProtoValue r = rResult.value();
                int __t_r = (r != null) ? r.typeCode() : 0;
                int __f_r;
                if (__t_r == 0) {
                    __f_r = -1;
                } else {
                    __f_r = ValueTypeMapB.table[EnumUtils.toIndex(__t_r)];
                }
                if (__f_r != -1 && __f_r != 1) {
                    if (__t_r != 6) return ErrorValue.error;
                    r = rResult.value();
                } else {
                    r = null;
                }
                if (l != null && r != null) {
                    // As in case 20, the result is cast to EvalResult with no try around it.
                    return (EvalResult) StringFunctions.stringFunctionJ.invoke (
                        l.stringValue(),r.stringValue()
                    );
                } else {
                    return EvalResult.factory.nullResult();
                }
            }
            // Same string gating as the other regex cases.
            case 22: { // REGEX_MATCHES_NORMALIZED
                // str matches regex after the pattern text is normalized
                EvalContext ctx = (EvalContext) input;
                EvalResult lResult = (EvalResult) left.invoke(ctx);
                if (lResult.isError()) return ErrorValue.error;
                EvalResult rResult = (EvalResult) right.invoke(ctx);
                if (rResult.isError()) return ErrorValue.error;
                ProtoValue l = lResult.value();
                int __t_l = (l != null) ? l.typeCode() : 0;
                int __f_l;
                if (__t_l == 0) {
                    __f_l = -1;
                } else {
                    __f_l = ValueTypeMapB.table[EnumUtils.toIndex(__t_l)];
                }
                if (__f_l != -1 && __f_l != 1) {
                    if (__t_l != 6) return ErrorValue.error;
                    l = lResult.value();
                } else {
                    l = null;
                }
                ProtoValue r = rResult.value();
                int __t_r = (r != null) ? r.typeCode() : 0;
                int __f_r;
                if (__t_r == 0) {
                    __f_r = -1;
                } else {
                    __f_r = ValueTypeMapB.table[EnumUtils.toIndex(__t_r)];
                }
                if (__f_r != -1 && __f_r != 1) {
                    if (__t_r != 6) return ErrorValue.error;
                    r = rResult.value();
                } else {
                    r = null;
                }
                if (l != null && r != null) {
                    String lStr = l.stringValue();
                    String rStr = r.stringValue();
                    RegexPattern rre = null;
                    try {
                        // PatternStrings.normalize runs inside the try. An exception from it is
                        // therefore treated like an uncompilable pattern and gives the error
                        // value.
                        rre = RegexPattern.compile(PatternStrings.normalize(rStr));
                    } catch (Exception ex) {
                        // an invalid pattern yields an error result below
                    }
                    return rre == null 
                        ? ErrorValue.error
                        : EvalResult.factory.booleanResult(rre.matches(lStr));
                } else {
                    return EvalResult.factory.nullResult();
                }
            }
            // Each side must be a number array, or be null or empty. The converted double arrays
            // go to ArrayMath.pairOne.
            case 23: { // ARRAY_PAIR_ONE
                // operation on two number arrays
                EvalContext ctx = (EvalContext) input;
                // pr holds the result for every path that reaches the end of the case.
                EvalResult lr, rr, pr;
                double[] l, r;
                lr = (EvalResult) left.invoke(ctx);
                if (lr.isError()) return ErrorValue.error;
                rr = (EvalResult) right.invoke(ctx);
                if (rr.isError()) return ErrorValue.error;
                try {
                    ProtoValue lv = lr.value();
                    ProtoValue rv = rr.value();
                    l = r = null;
                    // A null or Bytes.isEmpty left value leaves l null, which leads to the null
                    // result. A non-empty value that is not a number array is an error.
                    if (lv != null && !Bytes.isEmpty(lv)) {
                        if (!(Bytes.isNumberArray(lv)))
                            return ErrorValue.error;
                        l = Bytes.toDoubles(lv);
                    } else 
                        l = null;
                    // The right side follows the same rule. An empty or null value leaves r at the
                    // null set earlier in the block.
                    if (rv != null && !Bytes.isEmpty(rv)) {
                        if (!(Bytes.isNumberArray(rv)))
                            return ErrorValue.error;
                        r = Bytes.toDoubles(rv);
                    }
                    if (l != null && r != null) {
                        // The inner try turns an exception from pairOne into the error value. The
                        // outer try covers the checks and conversions.
                        try {
                            pr = ArrayMath.pairOne(l,r);
                        } catch (Exception ex) {
                            pr = ErrorValue.error;
                        }
                    } else {
                        pr = EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    pr = ErrorValue.error;
                }
                // Apart from the early error returns, every path through the try assigns pr, so it
                // is set here.
                return pr;
            }
            // Same steps as ARRAY_PAIR_ONE, calling ArrayMath.pairTwo.
            case 24: { // ARRAY_PAIR_TWO
                // operation on two number arrays
                EvalContext ctx = (EvalContext) input;
                EvalResult lr, rr, pr;
                double[] l, r;
                lr = (EvalResult) left.invoke(ctx);
                if (lr.isError()) return ErrorValue.error;
                rr = (EvalResult) right.invoke(ctx);
                if (rr.isError()) return ErrorValue.error;
                try {
                    ProtoValue lv = lr.value();
                    ProtoValue rv = rr.value();
                    l = r = null;
                    if (lv != null && !Bytes.isEmpty(lv)) {
                        if (!(Bytes.isNumberArray(lv)))
                            return ErrorValue.error;
                        l = Bytes.toDoubles(lv);
                    } else 
                        l = null;
                    if (rv != null && !Bytes.isEmpty(rv)) {
                        if (!(Bytes.isNumberArray(rv)))
                            return ErrorValue.error;
                        r = Bytes.toDoubles(rv);
                    }
                    if (l != null && r != null) {
                        try {
                            // Any exception from pairTwo becomes the error value.
                            pr = ArrayMath.pairTwo(l,r);
                        } catch (Exception ex) {
                            pr = ErrorValue.error;
                        }
                    } else {
                        pr = EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    pr = ErrorValue.error;
                }
                return pr;
            }
            // Any opcode not matched above runs this case, including negative values and 25 or
            // more.
            default: { // ARRAY_PAIR_THREE
                // operation on two number arrays
                EvalContext ctx = (EvalContext) input;
                EvalResult lr, rr, pr;
                double[] l, r;
                lr = (EvalResult) left.invoke(ctx);
                if (lr.isError()) return ErrorValue.error;
                rr = (EvalResult) right.invoke(ctx);
                if (rr.isError()) return ErrorValue.error;
                try {
                    ProtoValue lv = lr.value();
                    ProtoValue rv = rr.value();
                    l = r = null;
                    if (lv != null && !Bytes.isEmpty(lv)) {
                        if (!(Bytes.isNumberArray(lv)))
                            return ErrorValue.error;
                        l = Bytes.toDoubles(lv);
                    } else 
                        l = null;
                    if (rv != null && !Bytes.isEmpty(rv)) {
                        if (!(Bytes.isNumberArray(rv)))
                            return ErrorValue.error;
                        r = Bytes.toDoubles(rv);
                    }
                    if (l != null && r != null) {
                        try {
                            // Any exception from pairThree becomes the error value.
                            pr = ArrayMath.pairThree(l,r);
                        } catch (Exception ex) {
                            pr = ErrorValue.error;
                        }
                    } else {
                        pr = EvalResult.factory.nullResult();
                    }
                } catch (Exception ex) {
                    pr = ErrorValue.error;
                }
                // As in the other array cases, pr is set on every path that reaches this return.
                return pr;
            }
        }
    }
}

/*
 * Evaluates one of four three-operand expressions against an EvalContext: a conditional choice, a
 * substring of a string or bytes value, and adding or subtracting an amount of a time unit to or
 * from a timestamp. Each operand is a Mapper that yields an EvalResult for the same context. Each
 * branch reads a ProtoValue's type code, turns it into a small branch code through a lookup table,
 * and switches on that code. Any exception inside a branch's try block, and any type the branch
 * does not accept, yields ErrorValue.ERROR rather than propagating. A null timestamp or amount in
 * the time branches yields the NULL result.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.temporal.TemporalUnit;

/**
 * Three-operand expression function; {@code kind} selects the operation.
 */
public final class ExpressionFunction implements Mapper {
  /**
   * Selects the operation: 0 is the conditional, 1 is substring, 2 is timestamp addition, and any
   * other value falls to the default branch, timestamp subtraction.
   */
  public final int kind;
  public final Mapper first;
  public final Mapper second;
  public final Mapper third;

  /**
   * The kind comes last in the parameter list, after the three operands, unlike the field order.
   */
  public ExpressionFunction(Mapper first, Mapper second, Mapper third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override public Object invoke(Object obj) {
    switch (kind) {
      case 0: { // picks the second or third operand depending on the first
        // The cast and the getClass null check run before the try block, so a null or
        // non-EvalContext input throws instead of producing the error value.
        EvalContext ctx = (EvalContext) obj;
        ctx.getClass();
        try {
          // The condition is evaluated once, and only the chosen branch operand is evaluated
          // afterwards, so the other operand is never run.
          EvalResult cond = (EvalResult) first.invoke(ctx);
          if (cond.isError()) {
            return ErrorValue.ERROR;
          }

          ProtoValue condValue = cond.getValue();
          // A null value or raw type 0 becomes -1; any other type goes through the table, so the
          // switch below sees the mapped code, not the raw type.
          int valueType = condValue == null ? 0 : condValue.valueType();
          if (valueType == 0) {
            valueType = -1;
          } else {
            valueType = ReturnIfFunction.TYPE_MAP[EnumUtils.ordinal(valueType)];
          }
          EvalResult result;
          switch (valueType) {
            case -1:
            case 1:
              // A missing or null condition picks the third operand.
              result = (EvalResult) third.invoke(ctx);
              break;
            case 0:
              return ErrorValue.ERROR;
            case 2:
              // Code 2 reads the boolean: true evaluates the second operand and false the third.
              if (condValue.getBooleanValue()) {
                result = (EvalResult) second.invoke(ctx);
                break;
              }
              result = (EvalResult) third.invoke(ctx);
              break;
            // Any other mapped code, like code 0, gives the error value without evaluating either
            // branch operand.
            default:
              return ErrorValue.ERROR;
          }
          return result;
        } catch (Exception e) {
          return ErrorValue.ERROR;
        }
      }
      case 1: { // substring of a string or bytes value
        EvalContext ctx = (EvalContext) obj;
        ctx.getClass();
        try {
          // Operands are evaluated in the order index, length, then value, so a bad index returns
          // the error before the length or value operand runs.
          EvalResult indexResult = (EvalResult) second.invoke(ctx);
          Long index = ByteStringUtils.toLongOrNull(indexResult);
          if (index == null) {
            return ErrorValue.ERROR;
          }

          EvalResult lengthResult = (EvalResult) third.invoke(ctx);
          Long length = ByteStringUtils.toLongOrNull(lengthResult);
          if (length == null) {
            return ErrorValue.ERROR;
          }
          // Only a negative length is rejected; a length of 0 is allowed and yields an empty
          // string or empty bytes.
          if (length < 0L) {
            return ErrorValue.ERROR;
          }

          EvalResult valueResult = (EvalResult) first.invoke(ctx);
          ProtoValue valueProto = valueResult.getValue();
          int valueType = valueProto == null ? 0 : valueProto.valueType();
          if (valueType == 0) {
            valueType = -1;
          } else {
            valueType = StringTypeMap.TYPE_MAP[EnumUtils.ordinal(valueType)];
          }
          EvalResult result;
          switch (valueType) {
            case -1:
            case 0:
              return ErrorValue.ERROR;
            case 1: {
              String stringValue = valueProto.getStringValue();
              // A negative index counts back from the end in code points, clamped at 0: for a
              // 5-code-point string, index -2 gives 3, and index -9 gives 0.
              long normalizedIndex = index;
              if (normalizedIndex < 0L) {
                stringValue.getClass();
                int codePointCount = stringValue.codePointCount(0, stringValue.length());
                normalizedIndex = Math.max(0L, codePointCount + normalizedIndex);
              }
              stringValue.getClass();
              // An index at or past the code point count returns an empty string; with index 3 on
              // a 5-code-point string the loop below runs.
              if (normalizedIndex < stringValue.codePointCount(0, stringValue.length())) {
                StringBuilder builder = new StringBuilder();
                // offsetByCodePoints turns the code point index into a char offset, so a surrogate
                // pair counts as one position; the cast is safe because the index is already below
                // an int count.
                int offset =
                    stringValue.offsetByCodePoints(0, (int) Math.min(normalizedIndex, 2147483647L));
                for (long i = 0L; i < length; i++) {
                  // The loop stops early at the end of the string, so index 3 with length 10 on a
                  // 5-code-point string returns just the last two code points.
                  if (offset >= stringValue.length()) {
                    return EvalResult.Companion.string(builder.toString());
                  }
                  int codePoint = stringValue.codePointAt(offset);
                  builder.append(Character.toChars(codePoint));
                  offset = stringValue.offsetByCodePoints(offset, 1);
                }
                return EvalResult.Companion.string(builder.toString());
              }
              return EvalResult.Companion.string("");
            }
            case 2: {
              ByteString bytes = valueProto.getBytesValue();
              int size = bytes.size();
              int lastIndex = size - 1;
              long normalizedIndex = index;
              // For bytes, a negative index also counts from the end: size 4 and index -1 give
              // max(0, 3 - 1 + 1) = 3, the last byte.
              if (normalizedIndex < 0L) {
                normalizedIndex = Math.max(0L, lastIndex + normalizedIndex + 1L);
              }
              // An index past the last byte returns empty bytes; for an empty value lastIndex is
              // -1, so every index lands here.
              if (lastIndex < normalizedIndex) {
                result = EvalResult.Companion.value(Bytes.fromBytes(new byte[0]));
                break;
              }
              // The end is start plus length, clamped to int and then to size: start 3, length 10
              // and size 4 give end 13, bounded to 4, so substring(3, 4) takes one byte.
              int start = FloatFormatter.clampToInt(normalizedIndex);
              long endEstimate = (long) start + FloatFormatter.clampToInt(length);
              int endIndex = FloatFormatter.clampToInt(endEstimate);
              int boundedEnd = Math.min(Integer.MAX_VALUE, Math.min(endIndex, size));
              ResultFactory factory = EvalResult.Companion;
              ByteString subBytes = bytes.substring(start, boundedEnd);

              Preconditions.checkNotNull(subBytes, "Provided ByteString must not be null.");
              ValueBuilder valueBuilder = ProtoValue.newBuilder();
              valueBuilder.setBytesValue(subBytes);
              BuiltMessage builtValue = valueBuilder.buildMessage();
              builtValue.getClass();
              result = factory.value((ProtoValue) builtValue);
              break;
            }
            default:
              return ErrorValue.ERROR;
          }
          return result;
        } catch (Exception e) {
          return ErrorValue.ERROR;
        }
      }
      case 2: { // timestamp plus an amount of a time unit
        EvalContext ctx = (EvalContext) obj;
        ctx.getClass();
        try {
          // Each operand is first checked for an error result and then evaluated a second time to
          // read its value, so every operand runs twice.
          EvalResult tsResult = (EvalResult) first.invoke(ctx);
          if (tsResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue tsValue = ((EvalResult) first.invoke(ctx)).getValue();

          EvalResult durationResult = (EvalResult) second.invoke(ctx);
          if (durationResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue durationValue = ((EvalResult) second.invoke(ctx)).getValue();

          EvalResult amountResult = (EvalResult) third.invoke(ctx);
          if (amountResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue amountValue = ((EvalResult) third.invoke(ctx)).getValue();

          // Parse first argument (timestamp value).
          int tsType = tsValue != null ? tsValue.valueType() : 0;
          if (tsType == 0) {
            tsType = -1;
          } else {
            tsType = ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(tsType)];
          }
          
          EvalResult result;
          Timestamp timestamp;
          // Mapped codes -1 and 1 leave the timestamp null, code 3 reads it, and code 0 or any
          // other type returns the error value.
          switch (tsType) {
            case -1:
            case 1:
              timestamp = null;
              break;
            case 0:
              return ErrorValue.ERROR;
            case 3:
              timestamp = tsValue.getTimestampValue();
              break;
            default:
              return ErrorValue.ERROR;
          }

          // Parse second argument (unit name).
          int durationType = durationValue != null ? durationValue.valueType() : 0;
          if (durationType == 0) {
            durationType = -1;
          } else {
            durationType = ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(durationType)];
          }
          // The unit must map to code 4 and be read as a string; this check comes before the null
          // test, so a null timestamp with a non-string unit still gives the error value.
          if (durationType != 4) {
            return ErrorValue.ERROR;
          }
          String unit = durationValue.getStringValue();
          // Inside the try, a null unit string throws and is caught, giving the error value.
          unit.getClass();

          // Parse third argument (amount number).
          int amountType = amountValue != null ? amountValue.valueType() : 0;
          if (amountType == 0) {
            amountType = -1;
          } else {
            amountType = ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(amountType)];
          }
          
          
          Number number;
          // As with the timestamp, codes -1 and 1 leave the amount null, code 5 reads a Number,
          // and anything else returns the error value.
          switch (amountType) {
            case -1:
            case 1:
              number = null;
              break;
            case 0:
              return ErrorValue.ERROR;
            case 5:
              number = amountValue.numberValue();
              break;
            default:
              return ErrorValue.ERROR;
          }

          // A null timestamp or amount makes the whole expression NULL rather than an error.
          if (timestamp == null || number == null) {
            result = EvalResult.Companion.getNULL();
          } else {
            // longValue drops any fraction, so an amount of 2.9 adds 2 units.
            long amount = number.longValue();
            // java.time.Instant only exists from API level 26, so older devices take the manual
            // branch, which accepts just the six unit names listed there.
            if (Build.VERSION.SDK_INT >= 26) {
              // Use java.time.Instant on API 26+
              Instant instant = Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos());
              TemporalUnit temporalUnit = AppHelpers.parseChronoUnit(unit);
              // Instant.plus may throw for an unsupported unit or a result out of range; the catch
              // below turns that into the error value.
              Instant newInstant = instant.plus(amount, temporalUnit);
              // Check that the new instant is valid
              long newSecond = newInstant.getEpochSecond();
              if (!AppHelpers.isValidInstant(newInstant.getNano(), newSecond)) {
                return ErrorValue.ERROR;
              }
              result = EvalResult.Companion.timestamp(newInstant.getEpochSecond(), newInstant.getNano());
            } else {
              // Manual arithmetic for API < 26
              Timestamp newTimestamp;
              switch (unit) {
                case "second":
                  newTimestamp = AppHelpers.plusSeconds(timestamp, amount);
                  break;
                case "minute":
                  // multiplyExact throws ArithmeticException on overflow instead of wrapping,
                  // which the catch turns into the error value.
                  newTimestamp = AppHelpers.plusSeconds(timestamp, Math.multiplyExact(amount, 60L));
                  break;
                case "hour":
                  newTimestamp = AppHelpers.plusSeconds(timestamp, Math.multiplyExact(amount, 3600L));
                  break;
                case "day":
                  newTimestamp = AppHelpers.plusSeconds(timestamp, Math.multiplyExact(amount, 86400L));
                  break;
                case "millisecond":
                  // Milliseconds split into whole seconds and leftover nanos: 1500 gives 1 second
                  // and 500,000,000 nanos, and -1500 gives -1 and -500,000,000 because the
                  // remainder keeps the dividend's sign.
                  newTimestamp = AppHelpers.plusDuration(timestamp, amount / 1000L, (amount % 1000L) * 1_000_000L);
                  break;
                case "microsecond":
                  newTimestamp = AppHelpers.plusDuration(timestamp, amount / 1_000_000L, (amount % 1_000_000L) * 1_000L);
                  break;
                default:
                  return ErrorValue.ERROR;
              }
              // Validate result
              if (!AppHelpers.isValidInstant(newTimestamp.getNanos(), newTimestamp.getSeconds())) {
                return ErrorValue.ERROR;
              }
              result = EvalResult.Companion.timestamp(newTimestamp);
            }
          }
          return result;
        } catch (Exception e) {
          return ErrorValue.ERROR;
        }
      }
      // Same evaluation and type rules as the addition branch, with the amount subtracted instead
      // of added.
      default: { // timestamp minus an amount of a time unit
        EvalContext ctx = (EvalContext) obj;
        ctx.getClass();
        try {
          EvalResult tsResult = (EvalResult) first.invoke(ctx);
          if (tsResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue tsValue = ((EvalResult) first.invoke(ctx)).getValue();

          EvalResult durationResult = (EvalResult) second.invoke(ctx);
          if (durationResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue durationValue = ((EvalResult) second.invoke(ctx)).getValue();

          EvalResult amountResult = (EvalResult) third.invoke(ctx);
          if (amountResult.isError()) {
            return ErrorValue.ERROR;
          }
          ProtoValue amountValue = ((EvalResult) third.invoke(ctx)).getValue();

          // Parse first argument (timestamp value).
          Timestamp timestamp;
          {
            int tsType = tsValue != null ? tsValue.valueType() : 0;
            int valueType = (tsType == 0) ? -1 : ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(tsType)];
            switch (valueType) {
              case -1:
              case 1:
                timestamp = null;
                break;
              case 0:
                return ErrorValue.ERROR;
              case 3:
                timestamp = tsValue.getTimestampValue();
                break;
              default:
                return ErrorValue.ERROR;
            }
          }
          // Parse second argument (unit name).
          String unit;
          {
            int durationType = durationValue != null ? durationValue.valueType() : 0;
            int durationOneof = (durationType == 0) ? -1 : ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(durationType)];
            if (durationOneof != 4) {
              return ErrorValue.ERROR;
            }
            unit = durationValue.getStringValue();
            unit.getClass();
          }
          // Parse third argument (amount number).
          Number number;
          {
            int amountType = amountValue != null ? amountValue.valueType() : 0;
            int amountOneof = (amountType == 0) ? -1 : ValueTypeMap.TYPE_MAP[EnumUtils.ordinal(amountType)];
            switch (amountOneof) {
              case -1:
              case 1:
                number = null;
                break;
              case 0:
                return ErrorValue.ERROR;
              case 5:
                number = amountValue.numberValue();
                break;
              default:
                return ErrorValue.ERROR;
            }
          }
          EvalResult result;
          if (timestamp == null || number == null) {
            result = EvalResult.Companion.getNULL();
          } else {
            long amount = number.longValue();
            if (Build.VERSION.SDK_INT >= 26) {
              // Use java.time.Instant on API 26+
              Instant instant = Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos());
              TemporalUnit temporalUnit = AppHelpers.parseChronoUnit(unit);
              // Subtracting a negative amount moves the instant forward, so -60 seconds adds one
              // minute.
              Instant newInstant = instant.minus(amount, temporalUnit);
              // Check that the new instant is valid
              long newSecond = newInstant.getEpochSecond();
              if (!AppHelpers.isValidInstant(newInstant.getNano(), newSecond)) {
                return ErrorValue.ERROR;
              }
              result = EvalResult.Companion.timestamp(newInstant.getEpochSecond(), newInstant.getNano());
            } else {
              // Manual arithmetic for API < 26
              Timestamp newTimestamp;
              switch (unit) {
                case "second":
                  newTimestamp = AppHelpers.minusSeconds(timestamp, amount);
                  break;
                case "minute":
                  newTimestamp = AppHelpers.minusSeconds(timestamp, Math.multiplyExact(amount, 60L));
                  break;
                case "hour":
                  newTimestamp = AppHelpers.minusSeconds(timestamp, Math.multiplyExact(amount, 3600L));
                  break;
                case "day":
                  newTimestamp = AppHelpers.minusSeconds(timestamp, Math.multiplyExact(amount, 86400L));
                  break;
                case "millisecond":
                  newTimestamp = AppHelpers.minusDuration(timestamp, amount / 1000L, (amount % 1000L) * 1_000_000L);
                  break;
                case "microsecond":
                  // Microseconds split the same way: 2,500,000 gives 2 seconds and 500,000 × 1,000
                  // = 500,000,000 nanos.
                  newTimestamp = AppHelpers.minusDuration(timestamp, amount / 1_000_000L, (amount % 1_000_000L) * 1_000L);
                  break;
                default:
                  return ErrorValue.ERROR;
              }
              // Validate result
              if (!AppHelpers.isValidInstant(newTimestamp.getNanos(), newTimestamp.getSeconds())) {
                return ErrorValue.ERROR;
              }
              result = EvalResult.Companion.timestamp(newTimestamp);
            }
          }
          return result;
        } catch (Exception e) {
          return ErrorValue.ERROR;
        }
      }
    }
  }
}

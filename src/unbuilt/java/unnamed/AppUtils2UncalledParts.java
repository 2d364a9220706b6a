/*
 * Static helpers that read typed values from string-keyed maps, parse second-based durations into
 * nanoseconds, build linear gradients, escape and canonicalise name attribute values, convert KMS
 * envelope parameters and emit Compose box layouts. Below API 26, createLinearGradient feeds one
 * countZeroOffsets result to both toColorOffsets and toColorStopsArray so colors and positions
 * stay the same length. Name comparison passes each value through encodeNameValue, then
 * decodeName. box calls subcomposeLayout, which calls subcomposeLayoutImpl, each handing its
 * change flags down in the callee's slots. Shared state is the final fields set at class
 * initialisation and the lazily cached sharedSessionRepository.
 */
package unnamed;

import kotlin.text.StringsKt;

import com.revenuecat.purchases.LogLevel;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.views.CvTextInputEditText;

/** Members of AppUtils2 (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
abstract class AppUtils2UncalledParts {
    static {
        // Runs once on first use of the class and assigns every final field below that has no
        // initialiser. It comes before the selector field initialisers in the text, and Java runs
        // static initialisers in text order, so those selectors are still null while this block
        // runs and it must not read them.
        ContentBlock contentBlock = new ContentBlock(6);
        contentLambda = new PrecomputedTable(contentBlock, false, -39475121);
        imageDestination = new ConfigKey("image-destination");
        imageReplacementTextIsLink = new ConfigKey("image-replacement-text-is-link");
        imageSize = new ConfigKey("image-size");
        sharedLock = new Object();
        defaultFunction = new SwitchingFunction(10);
        registryLock = new Object();
        registry24 = new TypedRegistry(24);
        registry25 = new TypedRegistry(25);
        registry26 = new TypedRegistry(26);
        registry27 = new TypedRegistry(27);
        converterSource = new ConverterSource(18);
        constantSupplier = new ConstantSupplier(9);
        // Both KMS envelope entries below are registered under the same type URL.
        Class<KmsEnvelopeKey> keyClass = KmsEnvelopeKey.class;
        SwitchingParser parametersParser = new SwitchingParser(26);
        kmsEnvelopeParametersSerializer = new KeyManagerEntry(keyClass, parametersParser);
        SwitchingConverter formatConverter = new SwitchingConverter(27);
        kmsEnvelopeParametersParser = new ConfigEntry("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", formatConverter);
        Class<KmsEnvelopeAeadKey> aeadKeyClass = KmsEnvelopeAeadKey.class;
        SwitchingFunction keyFunction = new SwitchingFunction(27);
        kmsEnvelopeKeySerializer = new KeyTypeEntry2(aeadKeyClass, keyFunction);
        SwitchingSerializer keySerializer = new SwitchingSerializer(27);
        kmsEnvelopeKeyParser = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", keySerializer);
    }
    /**
     * Filled by clearSharedSession on its first successful lookup and reused by every later call;
     * nothing shown here ever clears it.
     */
    public static SessionRepository sharedSessionRepository;
    public static Method reflectedMethod;
    public static boolean methodResolved;
    /**
     * Sixteen selectors, one for each index from 8 to 23, all built eagerly when the class
     * initialises.
     */
    public static final FunctionSelector selector15 = new FunctionSelector(15);
    public static final FunctionSelector selector16 = new FunctionSelector(16);
    public static final FunctionSelector selector17 = new FunctionSelector(17);
    public static final FunctionSelector selector18 = new FunctionSelector(18);
    public static final FunctionSelector selector19 = new FunctionSelector(19);
    public static final FunctionSelector selector20 = new FunctionSelector(20);
    public static final FunctionSelector selector8 = new FunctionSelector(8);
    public static final FunctionSelector selector21 = new FunctionSelector(21);
    public static final FunctionSelector selector14 = new FunctionSelector(14);
    public static final FunctionSelector selector22 = new FunctionSelector(22);
    public static final FunctionSelector selector9 = new FunctionSelector(9);
    public static final FunctionSelector selector10 = new FunctionSelector(10);
    public static final FunctionSelector selector11 = new FunctionSelector(11);
    public static final FunctionSelector selector12 = new FunctionSelector(12);
    public static final FunctionSelector selector13 = new FunctionSelector(13);
    public static final FunctionSelector selector23 = new FunctionSelector(23);
    public static final PrecomputedTable contentLambda;
    public static final ConfigKey imageDestination;
    public static final ConfigKey imageReplacementTextIsLink;
    public static final ConfigKey imageSize;
    public static final Object sharedLock;
    public static final SwitchingFunction defaultFunction;
    public static final Object registryLock;
    public static final TypedRegistry registry24;
    public static final TypedRegistry registry25;
    public static final TypedRegistry registry26;
    public static final TypedRegistry registry27;
    public static final ConverterSource converterSource;
    public static final ConstantSupplier constantSupplier;
    public static final KeyManagerEntry kmsEnvelopeParametersSerializer;
    public static final ConfigEntry kmsEnvelopeParametersParser;
    public static final KeyTypeEntry2 kmsEnvelopeKeySerializer;
    public static final KeyTypeEntry kmsEnvelopeKeyParser;

    /**
     * A missing key gives null. A present key whose value is not a String, including a null value,
     * throws ClassCastException.
     */
    public static String getString(String paramString, Map paramMap) {
        // containsKey, rather than a null result from get, is what separates a missing key from a
        // key mapped to null, so the first case returns null and the second reaches the exception
        // below.
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof String)
            return (String)object;
        // The message embeds the value, the key and the whole map through their toString forms, so
        // a large map makes a long message.
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not String", new Object[] { object, paramString, paramMap }));
    }

    /**
     * A missing key gives null, and a string that parseDuration rejects is logged and also gives
     * null.
     */
    public static Long getDuration(String paramString, Map paramMap) {
        // A ClassCastException from getString is not caught, so a non-String value still throws.
        // Only ParseException is turned into null: "5" gives null for lacking the 's', while "xs"
        // throws NumberFormatException out of here because Long.parseLong fails inside
        // parseDuration outside its ParseException handling.
        String str = getString(paramString, paramMap);
        if (str == null)
            return null;
        try {
            // Example: "1.5s" gives 1,500,000,000, boxed as a Long.
            return Long.valueOf(parseDuration(str));
        } catch (ParseException parseException) {
            // The ParseException is passed to Logger5.log before null is returned, so from the
            // result alone a caller cannot tell a bad string from a missing key.
            Logger5.log(parseException);
            return null;
        }
    }

    /**
     * Converts gradient colors to ARGB ints. From API 26 the list maps one to one. Below that,
     * paramInt must be the number of interior fully transparent stops (see countZeroOffsets). The
     * array is sized list size + paramInt, and each interior transparent stop fills two slots.
     * Example: [red, transparent, blue] with paramInt 1 gives [red, red at alpha 0, blue at alpha
     * 0, blue].
     */
    public static final int[] toColorOffsets(int paramInt, List paramList) {
        int index = 0;
        // From API 26 each color converts as given, transparent stops included, and paramInt is
        // not read.
        if (Build.VERSION.SDK_INT >= 26) {
            int size = paramList.size();
            int[] colors = new int[size];
            for (; index < size; index++) {
                colors[index] = Checks.toArgb(((ColorValue) paramList.get(index)).value);
            }
            return colors;
        }
        // Fully transparent stops are split into two stops so that neighbours keep their own hue
        int[] colors = new int[paramList.size() + paramInt];
        // last is the final index. When paramInt equals the interior transparent count, out ends
        // exactly at the array length: each ordinary stop fills one slot, each transparent first
        // or last stop fills one, and each interior transparent stop fills two.
        int last = paramList.size() - 1;
        int size = ((Collection) paramList).size();
        int out = 0;
        for (; index < size; index++) {
            long color = ((ColorValue) paramList.get(index)).value;
            if (ColorValue.alpha(color) == 0.0F) {
                // A transparent first stop takes its hue from the second color, so a one-color
                // list fails here.
                if (index == 0) {
                    // Example: [transparent, A, B] with paramInt 0 gives [A at alpha 0, A, B],
                    // since a transparent first stop borrows the hue of index 1.
                    colors[out] = Checks.toArgb(ColorValue.withAlpha(0.0F, ((ColorValue) paramList.get(1)).value));
                    out++;
                } else if (index == last) {
                    // A transparent last stop borrows the hue of the stop before it at alpha 0
                    // and, like the first, fills a single slot.
                    colors[out] = Checks.toArgb(ColorValue.withAlpha(0.0F, ((ColorValue) paramList.get(index - 1)).value));
                    out++;
                } else {
                    // previous and next are read from the input list, not from colors, so two
                    // adjacent transparent stops each still borrow from their raw neighbours, one
                    // of which is itself transparent.
                    long previous = ((ColorValue) paramList.get(index - 1)).value;
                    colors[out] = Checks.toArgb(ColorValue.withAlpha(0.0F, previous));
                    long next = ((ColorValue) paramList.get(index + 1)).value;
                    colors[out + 1] = Checks.toArgb(ColorValue.withAlpha(0.0F, next));
                    out += 2;
                }
            } else {
                // A stop with any non-zero alpha is copied straight through, so partly transparent
                // stops are never split.
                colors[out] = Checks.toArgb(color);
                out++;
            }
        }
        return colors;
    }

    /**
     * Builds stop positions that line up with toColorOffsets. paramList holds the positions, or
     * null for even spacing; paramList1 holds the colors; paramInt is the interior transparent
     * count. With paramInt 0 the positions pass through unchanged, so null stays null. Otherwise
     * the first stop defaults to 0, the last to 1 and interior ones to i / (n - 1). Each interior
     * transparent stop repeats its position. Example: three colors with a transparent middle, no
     * positions and paramInt 1 give [0, 0.5, 0.5, 1].
     */
    public static final float[] toColorStopsArray(List paramList, List paramList1, int paramInt) {
        // A count of 0 returns early; that is what createLinearGradient passes on API 26 to 28,
        // because countZeroOffsets returns 0 there, so those levels get the caller's positions
        // unchanged.
        if (paramInt == 0)
            return (paramList != null) ? kotlin.collections.CollectionsKt.toFloatArray((Collection) paramList) : null;
        // The array gets one extra slot per interior transparent stop, matching toColorOffsets so
        // positions and colors pair up index by index.
        float[] arrayOfFloat = new float[paramList1.size() + paramInt];
        // The first slot holds the first position, or 0 without positions, and is never split.
        arrayOfFloat[0] = (paramList != null) ? ((Number)paramList.get(0)).floatValue() : 0.0F;
        int m = paramList1.size() - 1;
        int position = 1;
        // Only interior colors, indexes 1 to n - 2, are visited; the first and last stops are
        // written outside the loop because they are never split.
        for (int i = 1; i < m; i++) {
            long l = ((ColorValue)paramList1.get(i)).value;
            // When called from createLinearGradient, checkColorStops has ensured positions has one
            // entry per color, so get(i) stays in range. Even-spacing example: with four colors
            // and no positions, color 2 gets 2 / 3, about 0.667.
            float f = (paramList != null) ? ((Number)paramList.get(i)).floatValue() : (float) i / (paramList1.size() - 1);
            int j = position + 1;
            arrayOfFloat[position] = f;
            // f is written to slot position; a transparent stop also writes it to the next slot
            // and advances by two, and any other stop advances by one.
            if (ColorValue.alpha(l) == 0.0F) {
                position += 2;
                arrayOfFloat[j] = f;
            } else {
                position = j;
            }
        }
        // position now indexes the last slot, size + paramInt - 1 when paramInt matches the
        // transparent count.
        arrayOfFloat[position] = (paramList != null) ? ((Number)paramList.get(paramList1.size() - 1)).floatValue() : 1.0F;
        return arrayOfFloat;
    }

    /**
     * The pair element is appended after everything already in the modifier chain.
     */
    public static final Modifier thenPairElement(Modifier modifier, ModifierSource source, ModifierTarget target) {
        return modifier.then(new PairModifierElement(source, target));
    }

    /**
     * Builds a provider with weak key strength and the default key equivalence, then wraps it.
     */
    public static ObjectWrapper buildKeyManager() {
        // holder.first stores the key strength and holder.second the key equivalence. Each is set
        // at most once: finding either already set throws IllegalStateException before it would be
        // overwritten.
        DispatchHolder holder = new DispatchHolder(25, false);
        StrengthOption strengthOption = (StrengthOption) holder.first;
        if (strengthOption != null) {
            throw new IllegalStateException(String.format("Key strength was already set to %s", strengthOption));
        }
        // The single assignment stores WEAK in holder.first and keeps the same reference in weak
        // for the identity check in the else branch.
        StrengthOption weak = (StrengthOption) (holder.first = Strength.WEAK);
        ObjectWrapper zf = new ObjectWrapper();
        KeyEquivalence keyEquivalence = KeyEquivalence.DEFAULT;
        Equivalence equivalence = (Equivalence) holder.second;
        if (equivalence != null) {
            throw new IllegalStateException(String.format("key equivalence was already set to %s", equivalence));
        }
        holder.second = keyEquivalence;
        int capacity = KeyManagerProvider.DEFAULT_CAPACITY;
        StrengthOption current = (StrengthOption) holder.first;
        StrongStrength strong = Strength.STRONG;
        KeyManagerProvider keyManagerProvider;
        // Strength picks the entry factory: strong entries for strong, weak entries for weak, and
        // AssertionError for anything else. Here the strength was just set to weak.
        if ((Strength) (current != null ? current : strong) == strong) {
            keyManagerProvider = new KeyManagerProvider(holder, GalaxyStore.strongEntries);
        } else {
            // holder.first is read again rather than reusing current, so the check sees the stored
            // strength; anything that is neither STRONG nor the WEAK set above throws
            // AssertionError.
            if ((Strength) ((StrengthOption) holder.first != null ? (StrengthOption) holder.first : strong) != weak) {
                throw new AssertionError();
            }
            keyManagerProvider = new KeyManagerProvider(holder, WeakEntryFactory.weakEntries);
        }
        // The provider is returned wrapped in an ObjectWrapper, not on its own.
        zf.value = keyManagerProvider;
        return zf;
    }

    /**
     * Clears the shared session repository if it is enabled. The repository is fetched once and
     * cached in sharedSessionRepository. Any exception, including a null instance or a failed
     * cast, is swallowed, so this never throws.
     */
    public static final void clearSharedSession() {
        try {
            SessionRepository sessionRepository = sharedSessionRepository;
            // A null cache triggers SessionRepository.Companion.getInstance(); once an instance is
            // cached, later calls skip that lookup entirely.
            if (sessionRepository == null) {
                sessionRepository = SessionRepository.Companion.getInstance();
                // getClass() throws NullPointerException for a null instance before it is cached,
                // so a failed lookup leaves the cache null and the next call tries again.
                sessionRepository.getClass();
                sharedSessionRepository = sessionRepository;
            }
            // The cast requires SessionRepositoryImpl, and a repository whose enabled flag is
            // false is left untouched.
            if (((SessionRepositoryImpl)sessionRepository).enabled) {
                ((SessionRepositoryImpl)sessionRepository).clear();
                return;
            }
        } catch (Exception exception) {}
    }

    /**
     * Parses a duration such as "1.5s" or "-0.000000001s" into total nanoseconds. The text must
     * end in 's' and may start with one '-'. The fraction is read to at most nine digits, and any
     * further characters are never examined. Worked numbers: "1.05s" gives seconds 1 and nanos
     * 050000000 = 50,000,000, so 1,050,000,000; "-1.5s" gives -1,500,000,000.
     */
    public static long parseDuration(String paramString) throws ParseException {
        // str holds the input as given until the sign is stripped, so the first error message
        // quotes the text unchanged.
        String str = paramString;
        // Empty input is rejected here, before charAt(0) below could throw.
        if (paramString.isEmpty() || paramString.charAt(paramString.length() - 1) != 's') {
            throw new ParseException("Invalid duration string: ".concat(paramString), 0);
        }
        boolean negative;
        if (paramString.charAt(0) == '-') {
            // Only one leading '-' is removed. str, now without the sign, is also the text
            // reported by the negative-seconds error further down.
            str = paramString.substring(1);
            negative = true;
        } else {
            negative = false;
        }
        String secondsPart = StringSlicer.trimEnd(1, 0, str);
        // Only the first '.' splits the text. A second dot stays in the fraction and fails the
        // digit check, so "1.2.3s" throws ParseException with "Invalid nanoseconds.".
        int dot = secondsPart.indexOf('.');
        String fraction;
        if (dot != -1) {
            // A dot at the end leaves an empty fraction, so "1.s" parses as 1 second,
            // 1,000,000,000 nanoseconds.
            fraction = secondsPart.substring(dot + 1);
            secondsPart = secondsPart.substring(0, dot);
        } else {
            fraction = "";
        }
        // A second '-' after the stripped one, as in "--1s", parses to a negative value and is
        // rejected by the check below. Text that is not a number, including an empty seconds part
        // as in ".5s", fails inside Long.parseLong with NumberFormatException rather than
        // ParseException.
        long seconds = Long.parseLong(secondsPart);
        int nanos;
        if (fraction.isEmpty()) {
            nanos = 0;
        } else {
            nanos = 0;
            // Always runs nine times so short fractions are padded with zeros: ".5" becomes
            // 500,000,000 nanoseconds, not 5.
            for (int digit = 0; digit < 9; digit++) {
                nanos *= 10;
                if (digit < fraction.length()) {
                    // Digits after the ninth are never read, so "1.0000000019s" keeps only
                    // "000000001" and gives 1,000,000,001.
                    if (fraction.charAt(digit) < '0' || fraction.charAt(digit) > '9') {
                        throw new ParseException("Invalid nanoseconds.", 0);
                    }
                    // 48 is the code of '0', so this adds the digit's value.
                    nanos = fraction.charAt(digit) - 48 + nanos;
                }
            }
        }
        long result = 0L;
        // Long.parseLong accepts a leading '+', so "+5s" passes this check and gives
        // 5,000,000,000.
        if (seconds < 0L) {
            throw new ParseException("Invalid duration string: ".concat(str), 0);
        }
        // The sign is applied to both parts so they agree, which the range check below requires.
        if (negative) {
            // Example: "-1.5s" reaches here with seconds 1 and nanos 500,000,000; both are negated
            // to -1 and -500,000,000, which share a sign as the range check requires.
            seconds = -seconds;
            nanos = -nanos;
        }
        try {
            if (nanos <= -1000000000 || nanos >= 1000000000) {
                seconds = Math.addExact(seconds, nanos / 1000000000);
                nanos %= 1000000000;
            }
            if (seconds > 0L && nanos < 0) {
                nanos += 1000000000;
                seconds -= 1L;
            }
            if (seconds < 0L && nanos > 0) {
                nanos -= 1000000000;
                seconds += 1L;
            }
            // Seconds are limited to ±315,576,000,000. TimeUnit.toNanos saturates at
            // Long.MIN_VALUE or Long.MAX_VALUE beyond about ±9,223,372,036 seconds, so large
            // in-range durations come back clamped rather than wrapped.
            if (seconds >= -315576000000L && seconds <= 315576000000L && nanos >= -999999999L && nanos < 1000000000
                    && (seconds >= 0L && nanos >= 0 || seconds <= 0L && nanos <= 0)) {
                long toNanos = TimeUnit.SECONDS.toNanos(seconds);
                long nanosLong = nanos;
                // Worked example: "1.5s" gives toNanos 1,000,000,000 and nanos 500,000,000,
                // summing to 1,500,000,000 with no overflow. For "9300000000.5s", toNanos
                // saturates at Long.MAX_VALUE, the addition wraps negative, the sign test sees the
                // flip, and (sum >>> 63 ^ 1) + Long.MAX_VALUE gives Long.MAX_VALUE.
                long sum = toNanos + nanosLong;
                // Saturating addition: clamp to Long.MIN_VALUE / Long.MAX_VALUE on overflow
                result = ((nanosLong ^ toNanos) < 0L || (toNanos ^ sum) >= 0L) ? sum
                        : (sum >>> 63 ^ 1L) + Long.MAX_VALUE;
            } else {
                Failures.invalidArgument("Duration is not valid. See proto definition for valid values. Seconds (", seconds,
                        ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (", nanos,
                        ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds");
            }
            // Stays 0 only if Failures.invalidArgument returns instead of throwing.
            return result;
        } catch (IllegalArgumentException illegalArgumentException) {
            // Any IllegalArgumentException from the steps above surfaces as ParseException, the
            // one failure type getDuration catches.
            throw new ParseException("Duration value is out of range.", 0);
        }
    }

    /**
     * Recognises only the redeem_web_purchase host with a non-blank redemption_token, returning a
     * new holder. Every other link returns null, logged at debug level when the configured level
     * allows.
     */
    public static PurchaseResultHolder parseDeepLink(Uri paramUri) {
        // Only the host is compared; the scheme and path of the link are not checked.
        if (Intrinsics.areEqual(paramUri.getHost(), "redeem_web_purchase")) {
            String str = paramUri.getQueryParameter("redemption_token");
            // The token is only checked for presence and non-blankness; the returned holder is
            // constructed without it.
            if (str != null && !StringsKt.isBlank(str))
                return new PurchaseResultHolder();
            LogLevel ab = LogLevel.DEBUG;
            // compareTo <= 0 logs only when the configured level does not order after DEBUG.
            if (LogConfig.level.compareTo(ab) <= 0) {
                Log.d(LogFormatter.format(ab, new StringBuilder("[Purchases] - ")), "Redemption token is missing web redemption deep link. Ignoring.");
                // This return sits inside the log check, but when logging is off the path still
                // reaches the final return null.
                return null;
            }
        } else {
            LogLevel ab = LogLevel.DEBUG;
            if (LogConfig.level.compareTo(ab) <= 0) {
                String tag = LogFormatter.format(ab, new StringBuilder("[Purchases] - "));
                String message = "Unrecognized deep link host: " + paramUri.getHost() + ". Ignoring";
                Log.d(tag, message);
            }
        }
        return null;
    }

    /**
     * True when both names have the same number of elements and attributes, and each pair matches
     * in order by type and by decodeName form. Case and repeated spaces in values do not matter,
     * but attribute order does. Two null attributes at the same position count as equal.
     */
    public static boolean sameKeysetHandle(DistinguishedName paramName1, DistinguishedName paramName2) {
        // The element counts are compared before the attributes are fetched, so names of different
        // length fail without expanding either.
        if (paramName1.sequence.elements.length != paramName2.sequence.elements.length)
            return false;
        TypeAndValue[] arrayOfAttributes1 = paramName1.getAttributes();
        TypeAndValue[] arrayOfAttributes2 = paramName2.getAttributes();
        if (arrayOfAttributes1.length != arrayOfAttributes2.length)
            return false;
        for (int i = 0; i != arrayOfAttributes1.length; i++) {
            TypeAndValue attribute1 = arrayOfAttributes1[i];
            TypeAndValue attribute2 = arrayOfAttributes2[i];
            // Example: values " Foo" and "foo" both canonicalise to "foo" through decodeName, so
            // they match, while a difference in attribute type fails on matches() before any value
            // is decoded.
            if (attribute1 != attribute2 && (attribute1 == null || attribute2 == null
                    || !attribute1.type.matches(attribute2.type)
                    || !decodeName(attribute1.value).equals(decodeName(attribute2.value))))
                return false;
        }
        return true;
    }

    /**
     * Follows references, since resolveRefs is true. Returns null when the theme does not define
     * the attribute.
     */
    public static TypedValue resolveThemeAttribute(Resources.Theme paramTheme, int paramInt) {
        // A new TypedValue is allocated on every call, so returned values are never shared between
        // callers.
        TypedValue typedValue = new TypedValue();
        return (paramTheme.resolveAttribute(paramInt, typedValue, true) ? typedValue : null);
    }

    public static boolean getThemeBoolean(Context paramContext, int paramInt, boolean paramBoolean) {
        // Reads the boolean from the context's current theme, with paramBoolean as the fallback.
        return getThemeBooleanFromTheme(paramContext.getTheme(), paramInt, paramBoolean);
    }

    /**
     * 18 is TypedValue.TYPE_INT_BOOLEAN; any other type, or an unresolved attribute, yields the
     * default.
     */
    public static boolean getThemeBooleanFromTheme(Resources.Theme paramTheme, int paramInt, boolean paramBoolean) {
        TypedValue typedValue = resolveThemeAttribute(paramTheme, paramInt);
        if (typedValue != null && typedValue.type == 18)
            return (typedValue.data != 0);
        return paramBoolean;
    }

    /**
     * 16 is TypedValue.TYPE_INT_DEC, so a hex integer (type 17) or an unresolved reference falls
     * back to paramInt2.
     */
    public static int getThemeInt(Context paramContext, int paramInt1, int paramInt2) {
        TypedValue typedValue = resolveThemeAttribute(paramContext.getTheme(), paramInt1);
        if (typedValue != null && typedValue.type == 16)
            return typedValue.data;
        return paramInt2;
    }

    /**
     * Reports a missing attribute with its resource name; it throws IllegalArgumentException.
     */
    public static TypedValue requireThemeAttribute(int paramInt, Context paramContext, String paramString) {
        // getResourceName is evaluated only on this failure path, to put the attribute's resource
        // name into the message.
        TypedValue typedValue = resolveThemeAttribute(paramContext.getTheme(), paramInt);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", paramString, paramContext.getResources().getResourceName(paramInt)));
        }
        return typedValue;
    }

    /**
     * Does nothing when the fragment has no host activity or the view id is not found.
     */
    public static final void setViewVisibility(int viewId, int visibility, AppFragment fragment) {
        // The view is searched for in the whole host activity, so an id outside the fragment's own
        // views is found too.
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            View view = activity.findViewById(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void updateCardElevation(CardViewDelegate delegate, float elevation) {
        // The background must be a ShadowDrawable and the card view a CardView, or these casts
        // throw ClassCastException.
        ShadowDrawable drawable = (ShadowDrawable) delegate.background;
        CardView cardView = (CardView) delegate.cardView;
        // The card's current padding and corner flags are read so the drawable can be brought in
        // step with them.
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is rebounded and invalidated only when one of the three values actually
        // changed.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding
                || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the card gets no shadow padding at all.
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // The background is read again after the update so the padding below uses the elevation
        // just stored.
        ShadowDrawable current = (ShadowDrawable) delegate.background;
        float currentElevation = current.elevation;
        float radius = current.radius;
        float horizontal;
        // Vertical padding uses 1.5 × elevation and horizontal uses the plain elevation. With
        // corner overlap prevention both also add (1 − COS_45) × radius. Example without it:
        // elevation 4 gives 4 horizontal and 6 vertical.
        if (cardView.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0 - CardShadowMath.COS_45) * radius + currentElevation);
        } else {
            horizontal = currentElevation;
        }
        // Math.ceil rounds partial pixels up. Example without overlap prevention: elevation 2.5
        // gives 3 horizontal and ceil(3.75) = 4 vertical.
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap()
                ? (float) ((1.0 - CardShadowMath.COS_45) * radius + currentElevation * 1.5F)
                : currentElevation * 1.5F);
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Makes the toolbar view-CV button visible (0 is View.VISIBLE) unless the entry found is the
     * nav_view_cv destination, where it is left as is.
     */
    public static final void showViewCvButtonIfNeeded(NavFragment fragment) {
        // A null entry skips the destination check and so also makes the button visible.
        NavEntry entry = NavHostFragment.Companion.findNavController(fragment).b.f();
        if (entry != null && entry.destination.id == R.id.nav_view_cv) {
            return;
        }
        setViewVisibility(R.id.app_bar_toolbar_view_cv_button, 0, fragment);
    }

    /**
     * When the orchestrator is not ready, logs a warning and hands the wrapped callbacks to
     * orchestrator.dispatch without a backend call. Otherwise it sends the request with a retry
     * policy that jitters only while the app is in the background, under the backend helper's
     * lock.
     */
    public static final void requestWithRetry(PurchasesClient client, ReceiveCallback callback, ErrorListener errorListener) {
        // getClass() is used here only to throw NullPointerException early for a null client.
        client.getClass();
        // The callback pair is wrapped once; the wrapper goes to dispatch when the orchestrator is
        // not ready, and both the pair and the wrapper go into the task when it is.
        CallbackPair callbackPair = new CallbackPair(27, errorListener, callback);
        PurchasesOrchestrator orchestrator = client.orchestrator;
        ObjectWrapper wrapper = new ObjectWrapper(callbackPair);
        if (!orchestrator.state.isReady()) {
            LogIntent intent = LogIntent.WARNING;
            MessageSupplier supplier = new MessageSupplier(15, intent, orchestrator);
            String tag;
            String message;
            // The intent is fixed to WARNING, so only the case the switch map assigns to it runs.
            // Error cases log regardless of LogConfig.level, and the others check it first. The
            // message supplier is invoked only when a line is logged.
            switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[intent.ordinal()]) {
                // Cases 1, 5, 8 and 9 log at debug, 3, 10, 11 and 13 at warn, 4 and 7 at info, and
                // 2, 6, 12 and 14 at error.
                case 1:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                            message = (String) supplier.invoke();
                            Log.d(tag, message);
                        }
                        break;
                    }
                case 2:
                    {
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    }
                case 3:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 4:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 5:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                            message = (String) supplier.invoke();
                            Log.d(tag, message);
                        }
                        break;
                    }
                case 6:
                    {
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    }
                case 7:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 8:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                            message = (String) supplier.invoke();
                            Log.d(tag, message);
                        }
                        break;
                    }
                case 9:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                            message = (String) supplier.invoke();
                            Log.d(tag, message);
                        }
                        break;
                    }
                case 10:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 11:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 12:
                    {
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    }
                case 13:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    }
                case 14:
                    {
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    }
                default:
                    break;
            }
            // After the log line, control returns without building a backend request; the wrapped
            // callbacks are left with the orchestrator.
            orchestrator.dispatch(wrapper, false);
            return;
        }
        // One empty reference is shared by referenceCallback and task; nothing else in this method
        // reads or writes it.
        AtomicReference reference = new AtomicReference<>();
        TaggedHolder2 backendHelper = orchestrator.backendHelper;
        // The app user id is read before the lock is taken and passed into the runnable.
        String appUserId = orchestrator.getAppUserId();
        // The background flag is read once, when the request is made, and selects the retry policy
        // for this request.
        RetryWithExponentialBackoff retryPolicy = RetryWithExponentialBackoff.Companion.jitterOnlyIfInBackground(orchestrator.lifecycle.current().inBackground);
        ReferenceCallback referenceCallback = new ReferenceCallback(reference, 3);
        ReferenceTask task = new ReferenceTask(reference, callbackPair, orchestrator, wrapper, 4);
        // getClass() on the helper and on the policy throws early if either is null, before the
        // lock is taken.
        backendHelper.getClass();
        retryPolicy.getClass();
        LockHolder lock = (LockHolder) backendHelper.lock;
        PurchaseRunnable runnable = new PurchaseRunnable(backendHelper, task, retryPolicy, referenceCallback, appUserId);
        // The runnable is invoked while holding the backend helper's lock, so two calls sharing
        // that helper never run it at the same time.
        synchronized (lock) {
            runnable.invoke();
        }
    }

    /**
     * Always throws SerializationFailure. A null paramString means no class discriminator was
     * present; otherwise the message names the missing subclass serializer.
     */
    public static final void throwSubclassNotFound(String paramString, Converter paramSerializationException) {
        String str1;
        // getClass() rejects a null converter before the cast; the cast then requires a
        // CoroutineJob, whose serial name fills both message variants.
        paramSerializationException.getClass();
        CoroutineJob job = (CoroutineJob) paramSerializationException;
        // Example: with serial name "Shape" the scope text reads in the polymorphic scope of
        // 'Shape'.
        String str2 = "in the polymorphic scope of '" + job.getSerialName() + "'";
        if (paramString == null) {
            str1 = "Class discriminator was missing and no default serializers were registered " + str2 + '.';
        } else {
            StringBuilder stringBuilder = new StringBuilder("Serializer for subclass '").append(paramString).append("' is not found ").append(str2).append(".\nCheck if class with serial name '");
            stringBuilder.append(paramString).append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '").append(paramString).append("' has to be '@Serializable', and the base class '");
            str1 = stringBuilder.append(job.getSerialName()).append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new SerializationFailure(str1);
    }

    /**
     * Each ColorValue is converted with Checks3.toColorLong in list order; createLinearGradient
     * uses this array only on API 29 and above.
     */
    public static final long[] toLongArray(List paramList) {
        int size = paramList.size();
        long[] arrayOfLong = new long[size];
        for (int i = 0; i < size; i++) {
            arrayOfLong[i] = Checks3.toColorLong(((ColorValue)paramList.get(i)).value);
        }
        return arrayOfLong;
    }

    /**
     * Without positions at least two colors are required; with positions both lists must have the
     * same length. Violations throw IllegalArgumentException.
     */
    public static final void checkColorStops(List paramList, List paramList1) {
        // With positions given only the lengths are compared, so one color with one position
        // passes here.
        if (paramList1 == null) {
            if (paramList.size() < 2) {
                throw new IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.");
            }
        } else if (paramList.size() != paramList1.size()) {
            throw new IllegalArgumentException("colors and colorStops arguments must have equal length.");
        }
    }

    /**
     * Renders a name attribute value as escaped text. Strings other than UniversalString are
     * escaped. Any other value becomes '#' followed by the hex of its encoded form, and that '#'
     * is left unescaped. Returns null if the value has no encoded form.
     */
    public static String encodeNameValue(EncodableValue paramEncodable) {
        StringBuffer stringBuffer = new StringBuffer();
        int start = 0;
        // A UniversalString, though a StringValue, goes to the hex branch instead of being written
        // as text.
        if (paramEncodable instanceof StringValue && !(paramEncodable instanceof UniversalString)) {
            String str2 = ((StringValue)paramEncodable).getString();
            // A string that itself starts with '#' gets a backslash so it cannot be read back as
            // the hex form.
            if (str2.length() > 0 && str2.charAt(0) == '#')
                stringBuffer.append('\\');
            stringBuffer.append(str2);
        } else {
            try {
                stringBuffer.append('#');
                // getEncoded can throw IOException, which surfaces as IllegalArgumentException; on
                // success the hex of the encoded bytes follows the '#' appended just above.
                byte[] arrayOfByte = paramEncodable.toPrimitive().getEncoded();
                DispatchHolder decoder = HexCodec.DECODER;
                stringBuffer.append(StringCodec.fromBytes(HexCodec.encode(arrayOfByte, arrayOfByte.length)));
            } catch (IOException iOException) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }
        int end = stringBuffer.length();
        // An escaped leading '#' is already handled, so scanning starts after it
        int k = 2;
        // k starts at 2 only when the text begins with the backslash and '#' added above, so that
        // backslash is not itself escaped a second time. A hex form starts with a bare '#', which
        // is not in the escaped set.
        if (stringBuffer.length() < 2 || stringBuffer.charAt(0) != '\\' || stringBuffer.charAt(1) != '#') {
            k = 0;
        }
        // end grows with each insert so the loop still reaches the original last character, and k
        // skips past the inserted backslash. Example: "a,b" becomes "a\,b".
        while (k != end) {
            char c = stringBuffer.charAt(k);
            // Example: "a+b" gives "a\+b"; after the insert k jumps over the new backslash and the
            // '+' and lands on 'b'.
            if (c == '"' || c == '\\' || c == '+' || c == ',' || c == ';' || c == '<' || c == '=' || c == '>') {
                stringBuffer.insert(k, "\\");
                k += 2;
                end++;
            } else {
                k++;
            }
        }
        // Every leading space is escaped, not only the first: "  a" becomes "\ \ a". start ends
        // past the last escape so the trailing loop stops there.
        if (stringBuffer.length() > 0) {
            for (; stringBuffer.length() > start && stringBuffer.charAt(start) == ' '; start += 2)
                stringBuffer.insert(start, "\\");
        }
        // Escapes trailing spaces from the end backwards, stopping at start. An all-space value,
        // already escaped above, is therefore not escaped twice.
        for (int i = stringBuffer.length() - 1; i >= start && stringBuffer.charAt(i) == ' '; i--)
            stringBuffer.insert(i, '\\');
        // Example: "a  " with two trailing spaces ends as "a\ \ ", since after each insertion i
        // steps back past the moved space to the character before it.
        return stringBuffer.toString();
    }

    /**
     * Appends a CallbackModifierElement holding block to the end of the chain.
     */
    public static final Modifier thenWithCallback(Modifier modifier, Callback1 block) {
        return modifier.then(new CallbackModifierElement(block));
    }

    /**
     * Builds a gradient from start and end offsets, each packed into a long with x's float bits in
     * the high 32 bits and y's in the low 32 bits. From API 29 the long colors and positions go
     * straight to the platform. Earlier versions get ARGB ints with interior transparent stops
     * split.
     */
    public static final LinearGradient createLinearGradient(long paramLong1, long paramLong2, List paramList, List paramList1, int paramInt) {
        // Validation runs before the version split, so every API level rejects the same color and
        // position lists.
        checkColorStops(paramList, paramList1);
        if (Build.VERSION.SDK_INT >= 29) {
            // The long colors and float positions go to GradientApi29 with paramInt unchanged,
            // while the older path converts paramInt through toTileMode.
            long[] arrayOfLong = toLongArray(paramList);
            float[] arrayOfFloat = paramList1 != null ? kotlin.collections.CollectionsKt.toFloatArray((Collection) paramList1) : null;
            return GradientApi29.INSTANCE.create(paramLong1, paramLong2, arrayOfLong, arrayOfFloat, paramInt);
        }
        // Below API 26 this is the interior transparent count; from 26 to 28 it is 0, so colors
        // convert one to one and positions pass through unchanged.
        int zeroCount = countZeroOffsets(paramList);
        // Example: a point (10f, 20f) packed with the float bits of 10f in the high half and of
        // 20f in the low half unpacks here to 10f and 20f.
        float f1 = Float.intBitsToFloat((int)(paramLong1 >> 32));
        float f2 = Float.intBitsToFloat((int)(paramLong1 & 0xffffffffL));
        float f3 = Float.intBitsToFloat((int)(paramLong2 >> 32));
        float f4 = Float.intBitsToFloat((int)(paramLong2 & 0xffffffffL));
        // Positions come first and colors second in the toColorStopsArray call.
        return new LinearGradient(f1, f2, f3, f4, toColorOffsets(zeroCount, paramList),
                toColorStopsArray(paramList1, paramList, zeroCount), AbstractTraceSink.toTileMode(paramInt));
    }

    public static ExtensionRegistry loadExtensionRegistry() {
        ClassLoader classLoader = AppUtils2.class.getClassLoader();
        if (ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
            try {
                // The named loader class is looked up with this class's loader; when it is absent,
                // ClassNotFoundException is caught and the search moves on to the iterator below.
                Class loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException reflectiveOperationException) {
                    throw new IllegalStateException(reflectiveOperationException);
                }
                throw null;
            } catch (ClassNotFoundException classNotFoundException) {
            }
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AppUtils2[0]).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError serviceConfigurationError) {
                // A ServiceConfigurationError from one element is logged at SEVERE and that
                // element skipped, so later elements are still examined.
                Logger.getLogger(RegistryLoader.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                        "Unable to load ".concat(ExtensionRegistry.class.getSimpleName()), serviceConfigurationError);
                continue;
            }
            throw null;
        }
        // With no loaders found this returns null, and with exactly one it returns that one.
        // Several are merged through ExtensionRegistry.combine, looked up by reflection; a
        // reflection failure is reported and gives null.
        if (list.size() == 1)
            return (ExtensionRegistry) list.get(0);
        if (list.size() == 0)
            return null;
        try {
            Class[] parameterTypes = {Collection.class};
            // combine is looked up by reflection with a single Collection parameter and called
            // statically with the whole list.
            return (ExtensionRegistry) ExtensionRegistry.class.getMethod("combine", parameterTypes).invoke(null, list);
        } catch (ReflectiveOperationException reflectiveOperationException) {
            throw new IllegalStateException(reflectiveOperationException);
        }
    }

    /**
     * Lays out content in a box. When bit 2 of defaults is set, alignment falls back to top start.
     */
    public static final void box(Modifier modifier, BoxAlignment alignment, PrecomputedTable content, Composer composer, int changed, int defaults) {
        ComposerImpl state = (ComposerImpl) composer;
        state.startRestartGroup(380139498);
        int dirty;
        // Each parameter has a three-bit slot in changed. A slot of 0 means the caller does not
        // know, so it is checked here and set to 4 if changed or 2 if not. A non-zero slot from
        // the caller is kept.
        if ((changed & 6) == 0) {
            dirty = (state.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means alignment was not supplied; it is tested once and reused for
        // both the flags and the fallback below.
        int alignmentDefault = defaults & 2;
        if (alignmentDefault != 0) {
            // 0x30 sets the unchanged bit of alignment's slot as well, so a defaulted alignment
            // never forces re-execution by itself.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= state.changed(alignment) ? 32 : 16;
        }
        // 0x180 marks the third slot as unchanged outright because box has no argument for it;
        // content is tracked in the fourth slot through 0xc00 and 0x1c00.
        int flags = dirty | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= state.changedInstance(content) ? 2048 : 1024;
        }
        // 0x492 is the value 2 in each of the first four slots, so the second argument is false
        // only when all of them read unchanged and bit 0 is clear.
        if (state.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // The top-start fallback is applied only when the body executes; a skipped box leaves
            // alignment as the caller passed it.
            if (alignmentDefault != 0) {
                alignment = BoxAlignment.Companion.getTopStart();
            }
            // The measure policy is derived from alignment on every execution;
            // state.changed(policy) then rebuilds the remembered lambda whenever the policy
            // differs from the last one.
            LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(alignment, false);
            // 2048 in content's slot means it changed, so the remembered layout lambda is rebuilt.
            boolean contentChanged = (flags & 0x1c00) == 2048;
            boolean invalid = state.changed(policy) | contentChanged;
            Object remembered = state.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new LayoutContentLambda(3, policy, content);
                state.updateRememberedValue(remembered);
            }
            // flags & 0xe forwards only modifier's slot, and defaults 0 marks the modifier as
            // supplied. The measure slot is left 0, so subcomposeLayout compares the remembered
            // lambda itself.
            subcomposeLayout(modifier, (Callback2) remembered, state, flags & 0xe, 0);
        } else {
            state.skipToGroupEnd();
        }
        // alignment may have been replaced by the top-start default above; the restarter still
        // gets the original defaults, so the fallback is applied again on restart.
        BoxAlignment finalAlignment = alignment;
        // The restart scope re-runs box with the same arguments, including the original changed
        // and defaults.
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BoxRestarter(modifier, finalAlignment, content, changed, defaults, 2);
        }
    }

    /**
     * Builds KMS envelope parameters from the key format. Each supported DEK parameter class has
     * its own parsing strategy, and any other class throws. PREFIXED output maps to the PREFIXED
     * variant and RAW to NO_PREFIX; anything else throws.
     */
    public static KmsEnvelopeKey parseParameters(KmsEnvelopeKeyFormat format, OutputPrefix outputPrefix) throws GeneralSecurityException {
        // variant starts as NO_PREFIX, the result for RAW, and is replaced only for PREFIXED.
        KeyVariant variant = KeyVariant.NO_PREFIX;
        DekParsingStrategy sixth = DekParsingStrategy.ASSUME_SIXTH;
        DekParsingStrategy fifth = DekParsingStrategy.ASSUME_FIFTH;
        DekParsingStrategy fourth = DekParsingStrategy.ASSUME_FOURTH;
        DekParsingStrategy third = DekParsingStrategy.ASSUME_THIRD;
        DekParsingStrategy second = DekParsingStrategy.ASSUME_SECOND;
        DekParsingStrategy first = DekParsingStrategy.ASSUME_FIRST;
        // The DEK template's type URL and value are copied into a new template with output prefix
        // type 5, which is serialised and parsed back into parameters; the class of that result
        // picks the parsing strategy.
        KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl(format.getDekTemplate().getTypeUrl());
        builder.setValue(format.getDekTemplate().getValue());
        builder.setOutputPrefixType(5);
        KeyParameters parameters = ParametersCodec.parseParameters(((KeyTemplateProto) builder.build()).toByteArray(), SecretAccess.TOKEN);
        DekParsingStrategy strategy;
        if (parameters instanceof FirstDekParameters) {
            strategy = first;
        } else if (parameters instanceof SecondDekParameters) {
            strategy = second;
        } else if (parameters instanceof ThirdDekParameters) {
            strategy = third;
        } else if (parameters instanceof FourthDekParameters) {
            strategy = fourth;
        } else if (parameters instanceof FifthDekParameters) {
            strategy = fifth;
        } else {
            if (!(parameters instanceof SixthDekParameters)) {
                // An unsupported parameters class fails here, before the output prefix is
                // examined.
                throw new GeneralSecurityException("Unsupported DEK parameters when parsing ".concat(parameters.toString()));
            }
            strategy = sixth;
        }
        if (outputPrefix.equals(OutputPrefix.PREFIXED)) {
            variant = KeyVariant.PREFIXED;
        } else if (outputPrefix != OutputPrefix.RAW) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefix)));
        }
        // kekUri and the DEK parameters must both be set, and the DEK parameters must not require
        // an ID. Each failure throws GeneralSecurityException.
        String kekUri = format.getKekUri();
        // The cast to DekParameters happens after the class checks above, which have already
        // matched one of the six supported classes.
        DekParameters dekParameters = (DekParameters) parameters;
        if (kekUri != null) {
            if (dekParameters != null) {
                if (!dekParameters.hasIdRequirement()) {
                    if ((strategy != first || !(dekParameters instanceof FirstDekParameters))
                            && (strategy != second || !(dekParameters instanceof SecondDekParameters))
                            && (strategy != third || !(dekParameters instanceof ThirdDekParameters))
                            && (strategy != fourth || !(dekParameters instanceof FourthDekParameters))
                            && (strategy != fifth || !(dekParameters instanceof FifthDekParameters))
                            && (strategy != sixth || !(dekParameters instanceof SixthDekParameters))) {
                        throw new GeneralSecurityException("Cannot use parsing strategy " + strategy.description
                                + " when new keys are picked according to " + dekParameters + ".");
                    }
                    return new KmsEnvelopeKey(variant, kekUri, strategy, dekParameters);
                }
                throw new GeneralSecurityException("dekParametersForNewKeys must not have ID Requirements");
            }
            throw new GeneralSecurityException("dekParametersForNewKeys must be set");
        }
        throw new GeneralSecurityException("kekUri must be set");
    }

    /**
     * Reverse of parseParameters: the DEK parameters become a key template stored next to kekUri.
     * A template that fails to parse throws GeneralSecurityException.
     */
    public static KmsEnvelopeKeyFormat serializeParameters(KmsEnvelopeKey parameters) throws GeneralSecurityException {
        // The DEK parameters are serialised to template bytes, then parsed with an empty registry
        // into a KeyTemplateProto for the format.
        byte[] bs = ParametersCodec.serializeParameters(parameters.dekParameters, SecretAccess.TOKEN);
        try {
            ProtoRegistry registry = ProtoRegistry.EMPTY;
            KeyTemplateProto template = KeyTemplateProto.parseFrom(bs, ProtoRegistry.EMPTY);
            KeyFormatBuilder builder = KmsEnvelopeKeyFormat.newBuilder();
            String kekUri = parameters.kekUri;
            builder.copyOnWrite();
            // kekUri is copied from the parameters and the template follows, giving the format
            // both parts that parseParameters reads back.
            KmsEnvelopeKeyFormat.setKekUri((KmsEnvelopeKeyFormat) builder.instance, kekUri);
            builder.copyOnWrite();
            KmsEnvelopeKeyFormat.setDekTemplate((KmsEnvelopeKeyFormat) builder.instance, template);
            return (KmsEnvelopeKeyFormat) builder.build();
        } catch (InvalidProtoException invalidProtoException) {
            // The parse error is kept as the cause of the GeneralSecurityException.
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", invalidProtoException);
        }
    }

    /**
     * Remembers one SubcomposeState per call site and forwards to subcomposeLayoutImpl. With bit 1
     * of defaults set, the modifier falls back to Modifier.Companion.
     */
    public static final void subcomposeLayout(Modifier modifier, Callback2 measure, Composer composer, int changed, int defaults) {
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(-1298353104);
        int modifierDefault = defaults & 1;
        int flags;
        if (modifierDefault != 0) {
            // A defaulted modifier sets 6 in its slot, the unchanged bit included, so it never
            // forces re-execution by itself.
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (xi.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= xi.changedInstance(measure) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the unchanged bits of both slots; 18 means both are unchanged with
        // bit 0 clear, the one value that passes false to shouldExecute.
        if (xi.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Worked slot shift for the call below: modifier changed (4) and measure unchanged
            // (16) give 20, and 20 << 3 = 160 keeps 0x20 (modifier changed) and 0x80 (measure
            // unchanged) for the callee.
            Object state = xi.rememberedValue();
            if (state == Composer.Companion.getEmpty()) {
                // The state is created on the first composition at this call site, and the
                // remembered value is reused on every later one.
                state = new SubcomposeState(PlayStoreFactory.DEFAULT_SLOT_POLICY);
                xi.updateRememberedValue(state);
            }
            // State takes slot 0 of the callee, so modifier and measure move up one slot. << 3
            // turns 4 (modifier changed) into 32, and the mask keeps slots 1 and 2.
            subcomposeLayoutImpl((SubcomposeState) state, modifier, measure, xi, flags << 3 & 0x3f0);
        } else {
            xi.skipToGroupEnd();
        }
        RestartScope scope = xi.endRestartGroup();
        if (scope != null) {
            // The restarter receives the original changed and defaults, not flags, so a restart
            // works out the slots again from scratch.
            scope.updateBlock = new SubcomposeRestarter(modifier, measure, changed, defaults);
        }
    }

    /**
     * Emits the layout node, creating it when inserting and reusing it otherwise. It then updates
     * the root, context, measure policy, locals, modifier and key hash.
     */
    public static final void subcomposeLayoutImpl(SubcomposeState state, Modifier modifier, Callback2 measure, Composer composer, int changed) {
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(-511989831);
        int flags;
        if ((changed & 6) == 0) {
            // When called from subcomposeLayout, the state slot arrives as 0, so changedInstance
            // is always consulted for it here.
            flags = (xi.changedInstance(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= xi.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= xi.changedInstance(measure) ? 256 : 128;
        }
        if (xi.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // The compound key hash marks this call's place in the composition and is written to
            // the node further down through setCompositeKeyHash.
            int hashCode = Long.hashCode(xi.getCompoundKeyHash());
            CompositionContextRef context = Compositions.rememberContext(xi);
            Modifier materialized = ModifierMaterializer.materialize(xi, modifier);
            LocalMap localMap = xi.getCurrentCompositionLocalMap();
            Callback0 factory = LayoutNodeFactory.Companion.getConstructor$ui();
            // Between startReusableNode and endNode, a new node is created from factory while
            // inserting and the current node is reused otherwise, before its properties are
            // updated.
            xi.startReusableNode();
            if (xi.getInserting()) {
                xi.createNode(factory);
            } else {
                xi.useNode();
            }
            // The root, composition context and measure policy are applied through state's own
            // setters, while locals, modifier and key hash use the shared UiNodeCallbacks setters.
            LambdaFactory.update(xi, state.setRoot, state);
            LambdaFactory.update(xi, state.setCompositionContext, context);
            LambdaFactory.update(xi, state.setMeasurePolicy, measure);
            UiNodeCompanion callbacks = UiNodeCallbacks.Companion;
            LambdaFactory.update(xi, callbacks.getSetResolvedCompositionLocals(), localMap);
            LambdaFactory.applyBlock(xi, callbacks.getApplyOnDeactivatedNodeAssertion());
            LambdaFactory.update(xi, callbacks.getSetModifier(), materialized);
            Integer keyHash = hashCode;
            LambdaFactory.update(xi, callbacks.getSetCompositeKeyHash(), keyHash);
            xi.endNode();
            // The side effect is registered only when not skipping. The remembered effect is
            // rebuilt when state is a different instance.
            if (!xi.getSkipping()) {
                xi.startReplaceGroup(-1259245908);
                boolean stateChanged = xi.changedInstance(state);
                Object effect = xi.rememberedValue();
                if (stateChanged || effect == Composer.Companion.getEmpty()) {
                    effect = new ForceRecomposeEffect(state, 0);
                    xi.updateRememberedValue(effect);
                }
                Effects.sideEffect((Callback0) effect, xi);
                xi.endReplaceGroup();
            } else {
                // An empty replace group keeps the group structure the same whether or not the
                // effect is registered.
                xi.startReplaceGroup(-1259187287);
                xi.endReplaceGroup();
            }
        } else {
            xi.skipToGroupEnd();
        }
        RestartScope scope = xi.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SubcomposeImplRestarter(changed, 16, state, modifier, measure);
        }
    }

    /**
     * Writes type=value, using the table's label for the type when present and otherwise the
     * type's id.
     */
    public static void appendAttribute(StringBuffer paramStringBuffer, TypeAndValue paramAttribute, Hashtable paramHashtable) {
        // Example: with a table mapping a type to "CN" and the value ",x", the attribute is
        // written as CN=\,x.
        String str2 = (String)paramHashtable.get(paramAttribute.type);
        String str1 = str2;
        if (str2 == null)
            str1 = paramAttribute.type.id;
        paramStringBuffer.append(str1);
        paramStringBuffer.append('=');
        paramStringBuffer.append(encodeNameValue(paramAttribute.value));
    }

    /**
     * Links each item to the node registered under its id string. Items without an id are looked
     * up under a DefaultKey instead, and those items get prepare() called twice, before and after
     * the lookup.
     */
    public static final void bindLayoutItems(ConstraintRegistry registry, List items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            LayoutItem item = (LayoutItem) items.get(i);
            // Both an id and the DefaultKey are turned into text with toString, so the registry is
            // searched by string.
            Object key = LayoutIds.idOf(item);
            if (key == null) {
                item.prepare();
                key = new DefaultKey(23);
            }
            WidgetNode node = registry.find(key.toString());
            // An item whose key is not registered is bound to no node, but it still gets prepare()
            // below.
            if (node != null) {
                node.boundItem = item;
                ChildNode child = node.child;
                if (child != null) {
                    child.boundItem = item;
                }
            }
            item.prepare();
        }
    }

    /**
     * Produces a canonical form for comparing values. A '#' hex form is decoded back to its string
     * when it holds one. The result is then lowercased, escaped leading and trailing spaces are
     * dropped, and runs of spaces shrink to one. Example: "\ Foo  Bar" becomes "foo bar". Returns
     * null when the hex form cannot be decoded.
     */
    public static String decodeName(EncodableValue paramEncodable) {
        String str = encodeNameValue(paramEncodable);
        // Only text starting with a bare '#' is the hex form; an escaped "\#" from a string value
        // does not start with '#' and skips decoding.
        if (str.length() > 0 && str.charAt(0) == '#') {
            try {
                byte[] bytes;
                try {
                    bytes = HexCodec.DECODER.decodeRange(1, str.length() - 1, str);
                } catch (Exception exception) {
                    throw new EncodingException(1, exception, "exception decoding Hex string: " + exception.getMessage());
                }
                // Only a decoded StringValue replaces str; any other decoded value keeps the '#'
                // hex text, which is then lowercased like a string.
                PrimitiveValue primitive = PrimitiveValue.fromBytes(bytes);
                if (primitive instanceof StringValue)
                    str = ((StringValue)primitive).getString();
            } catch (IOException iOException) {
                Logger5.logWithMessage(iOException, "unknown encoding in name: ");
                return null;
            }
        }
        // Lowercasing happens before the trim and collapse steps, so the comparison in
        // sameKeysetHandle ignores case.
        String str1 = StringCodec.toLowerCase(str);
        int k = str1.length();
        // Values shorter than two characters cannot hold an escaped space, so they skip trimming.
        if (k < 2)
            return str1;
        int j = k - 1;
        int i = 0;
        // Example: "\ \ ab" moves i from 0 to 2 to 4, dropping both escaped leading spaces.
        while (i < j && str1.charAt(i) == '\\' && str1.charAt(i + 1) == ' ')
            i += 2;
        int m = j;
        // Escaped trailing spaces are stripped two characters at a time from the end, stopping
        // before the part already trimmed from the front.
        while (m > i + 1 && str1.charAt(m - 1) == '\\' && str1.charAt(m) == ' ')
            m -= 2;
        if (i > 0 || m < j)
            str1 = str1.substring(i, m + 1);
        // No double space means nothing to collapse.
        if (str1.indexOf("  ") < 0)
            return str1;
        StringBuffer stringBuffer = new StringBuffer();
        char c = str1.charAt(0);
        stringBuffer.append(c);
        // c holds the last kept character, so in "a   b" the second and third spaces are each
        // dropped for following a kept space.
        for (int b = 1; b < str1.length(); b++) {
            char c1 = str1.charAt(b);
            if (c != ' ' || c1 != ' ') {
                stringBuffer.append(c1);
                c = c1;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Every element must be a Map; null elements fail too.
     */
    public static void validateMapList(List list) {
        // The first failing index is reported; later elements are not checked.
        for (int i = 0; i < list.size(); ) {
            if (!(list.get(i) instanceof Map))
                throw new ClassCastException(String.format(Locale.US, "value %s for idx %d in %s is not object", new Object[] { list.get(i), Integer.valueOf(i), list }));
            i++;
        }
    }

    /**
     * Counts fully transparent stops strictly between the first and last. These are the stops that
     * toColorOffsets and toColorStopsArray split in two. From API 26 nothing is split, so the
     * count is 0.
     */
    public static final int countZeroOffsets(List paramList) {
        int j = 0;
        if (Build.VERSION.SDK_INT >= 26)
            return 0;
        // Only indexes 1 to k - 1 are counted, so a list of two colors has no interior and gives
        // 0.
        int k = Checks3.lastIndex(paramList);
        for (int i = 1; i < k; i++) {
            if (ColorValue.alpha(((ColorValue)paramList.get(i)).value) == 0.0F)
                j++;
        }
        return j;
    }

    public static HandlerExecutor createHandlerExecutor(Handler handler) {
        // The executor is built around the given handler with kind 0.
        return new HandlerExecutor(handler, 0);
    }

    /**
     * Play Store, Amazon and Galaxy each get their own factory. Any other store is logged and
     * handed to StoreErrors.throwIncompatible, and null is returned only if that call returns.
     */
    public static StoreBillingFactory createStoreConfigurator(StoreType storeType, StoreConfigParams params) {
        // getClass() throws NullPointerException for a null store type before the switch is
        // reached.
        storeType.getClass();
        switch (storeType) {
            case PLAY_STORE:
                return new PlayStoreFactory(29);
            case AMAZON:
                return new AmazonStore(19);
            case GALAXY:
                return new GalaxyStore(29);
            default:
                Log.e("[Purchases] - ERROR", "Incompatible store (" + storeType + ") used");
                // The error is logged before StoreErrors.throwIncompatible is called with the
                // store type and two message fragments.
                StoreErrors.throwIncompatible(storeType, ") used", "Couldn't configure SDK. Incompatible store (");
                return null;
        }
    }

    /**
     * Same rules as getString, for Boolean.
     */
    public static Boolean getBoolean(String paramString, Map paramMap) {
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof Boolean)
            return (Boolean)object;
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not Boolean", new Object[] { object, paramString, paramMap }));
    }

    /**
     * Same rules as getString, for List; elements are not checked.
     */
    public static List getList(String paramString, Map paramMap) {
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof List)
            return (List)object;
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", new Object[] { object, paramString, paramMap }));
    }

    /**
     * Every element must be a String. The first other element, null included, throws with its
     * index.
     */
    public static List getStringList(String paramString, Map paramMap) {
        List list = getList(paramString, paramMap);
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); ) {
            // The list itself is returned after the scan, not a copy, and each call scans every
            // element again.
            if (!(list.get(i) instanceof String))
                throw new ClassCastException(String.format(Locale.US, "value '%s' for idx %d in '%s' is not string", new Object[] { list.get(i), Integer.valueOf(i), list }));
            i++;
        }
        return list;
    }

    /**
     * Accepts a Double or a numeric string such as "2.5". Other number types such as Integer or
     * Long throw ClassCastException, as do unparseable strings.
     */
    public static Double getDouble(String paramString, Map paramMap) {
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof Double)
            return (Double)object;
        // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so those
        // strings are returned as doubles.
        if (object instanceof String)
            try {
                return Double.valueOf(Double.parseDouble((String)object));
            } catch (NumberFormatException numberFormatException) {
                throw new ClassCastException(String.format("value '%s' for key '%s' is not a double", object, paramString));
            }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not a number", object, paramString, paramMap));
    }

    /**
     * Accepts a whole-valued Double (3.0 gives 3, 3.5 throws) or a decimal string. A Double
     * outside int range also throws because intValue clamps: 1e10 becomes 2147483647, which no
     * longer equals the input. Integer and other types throw ClassCastException.
     */
    public static Integer getInteger(String paramString, Map paramMap) {
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof Double) {
            Double double_ = (Double)object;
            int j = double_.intValue();
            // Example: 3.0 gives intValue 3 and 3 == 3.0 holds; NaN gives intValue 0, which does
            // not equal NaN, so it throws.
            if (j == double_.doubleValue())
                return Integer.valueOf(j);
            throw new ClassCastException("Number expected to be integer: " + double_);
        }
        if (object instanceof String)
            try {
                // parseInt accepts only whole decimal text, so "42" and "-7" pass while "3.0" and
                // "1e3" throw ClassCastException.
                return Integer.valueOf(Integer.parseInt((String)object));
            } catch (NumberFormatException numberFormatException) {
                throw new ClassCastException(String.format("value '%s' for key '%s' is not an integer", object, paramString));
            }
        throw new ClassCastException(String.format("value '%s' for key '%s' is not an integer", object, paramString));
    }

    /**
     * Same rules as getString, for Map.
     */
    public static Map getMap(String paramString, Map paramMap) {
        if (!paramMap.containsKey(paramString))
            return null;
        Object object = paramMap.get(paramString);
        if (object instanceof Map)
            return (Map)object;
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not object", new Object[] { object, paramString, paramMap }));
    }

    /**
     * Keeps candidate paths that exist and are readable, in their given order. A path whose check
     * throws SecurityException is skipped.
     */
    public ArrayList listReadableFiles() {
        ArrayList list = new ArrayList<>();
        // The candidate paths come from getCandidatePaths, and their order is kept in the result.
        for (String path : getCandidatePaths()) {
            File file = new File(path);
            try {
                if (file.exists() && file.canRead()) {
                    list.add(file);
                }
            } catch (SecurityException e) {}
        }
        return list;
    }

    /**
     * Maps a global index to its interval's local index: index 7 in an interval starting at 5 asks
     * for local index 2.
     */
    public Object getContentType(int index) {
        // The interval found for the global index supplies startIndex; the type function then
        // receives the index relative to that interval.
        Interval interval = getIntervals().get(index);
        int localIndex = index - interval.startIndex;
        return interval.value.getType().invoke(localIndex);
    }

    /**
     * Subclasses supply the interval list that getContentType and getKey search by global index.
     */
    public abstract IntervalList getIntervals();

    /**
     * Uses the interval's key function when present and when it returns non-null; otherwise falls
     * back to a key built from the global index.
     */
    public Object getKey(int index) {
        Interval interval = getIntervals().get(index);
        int localIndex = index - interval.startIndex;
        Callback1 key = interval.value.getKey();
        if (key != null) {
            // A key function returning null falls back only for that item; other items in the same
            // interval keep their own keys.
            Object o = key.invoke(localIndex);
            if (o != null) {
                return o;
            }
        }
        return new DefaultLazyKey(index);
    }

    /**
     * Subclasses supply the paths listReadableFiles checks, in the order they should appear in its
     * result.
     */
    public abstract String[] getCandidatePaths();
}

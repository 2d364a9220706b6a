/*
 * Collects unrelated static helpers: Compose screens and modifiers, Android view, key and
 * input-method helpers, chunked byte-stream reading, arithmetic on points made of ten-limb field
 * elements, and proto conversion of keys tagged with the AesGcmSivKey type URL. The point routines
 * share the static tables and the FilterUtils field operations. decodePoint recodes a 32-byte
 * scalar into signed nibbles, selectPrecomputed picks one table entry per digit, addCachedPointAlt
 * and doubleInPlace update a PointAccumulator, and an equation check guards the result.
 * toByteArray reads input in growing chunks that concatChunks joins, and the serialize and parse
 * methods map between SivKey or SivParameters and proto records through toOutputPrefix and
 * toVariant. The static initializer builds the tables, counters and registrations once when the
 * class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.CursorAnchorInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONObject;

import mivirio.cvbuilder.R;

/**
 * Subclasses supply isMatch and mapCode, which countMatches relies on; every other member is
 * static, and scheduler is the only static field that is not final.
 */
public abstract class Ed25519Utils {
    public static AdScheduler scheduler;
    public static final PrecomputedTable tableOne;
    public static final PrecomputedTable tableTwo;
    public static final ExtendedPoint identity;
    public static final PointAccumulator baseAccumulator;
    public static final byte[] groupOrder;
    public static final SeedBuffer seedBuffer;
    public static final Counter counterA;
    public static final Counter counterB;
    public static final Counter counterC;
    public static final ParametersRegistration parametersRegistration;
    public static final ConfigEntry keyConfig;
    public static final KeyRegistration keyRegistration;
    public static final KeyEntry keyEntry;

    static {
        // Every table, counter and registration is built here, in this order, the first time the
        // class is used, so any static method below can read them without further setup.
        final TableSource firstSource = new TableSource(11);
        tableOne = new PrecomputedTable(firstSource, false, -1685253838);
        final TableSource secondSource = new TableSource(12);
        tableTwo = new PrecomputedTable(secondSource, false, 1381304934);
        // identity holds three ten-limb field elements with the values one, one and zero, in the
        // same a, b, c component layout that selectPrecomputed fills and conditionally swaps.
        identity = new ExtendedPoint(new long[] { 1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L },
                new long[] { 1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L }, new long[] { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L });
        // The ProjectivePoint given to baseAccumulator holds the elements zero, one and one, and
        // the extra element passed alongside it is one.
        baseAccumulator = new PointAccumulator(16,
                new ProjectivePoint(22, new long[] { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L },
                new long[] { 1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L }, new long[] { 1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L }),
                new long[] { 1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L });
        groupOrder = new byte[] { -19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 16 };
        seedBuffer = new SeedBuffer(2);
        counterA = new Counter(2);
        counterB = new Counter(23);
        counterC = new Counter(0);
        // The four registrations pair the SivParameters class, the SivKey class or the
        // AesGcmSivKey type URL with a serialize or parse function object; the URL string is the
        // same one parseKey and parseParameters check before accepting a record.
        final Class<SivParameters> parametersClass = SivParameters.class;
        final SerializeParametersFunction serializeParametersFunction = new SerializeParametersFunction(0);
        parametersRegistration = new ParametersRegistration(parametersClass, serializeParametersFunction);
        final ParseParametersFunction parseParametersFunction = new ParseParametersFunction(0);
        keyConfig = new ConfigEntry("type.googleapis.com/google.crypto.tink.AesGcmSivKey", parseParametersFunction);
        final Class<SivKey> keyClass = SivKey.class;
        final SerializeKeyFunction serializeKeyFunction = new SerializeKeyFunction(0);
        keyRegistration = new KeyRegistration(keyClass, serializeKeyFunction);
        final ParseKeyFunction parseKeyFunction = new ParseKeyFunction(0);
        keyEntry = new KeyEntry("type.googleapis.com/google.crypto.tink.AesGcmSivKey", parseKeyFunction);
    }

    public static final void simpleDialog(final Function0 invokable, final Function0 invokable2, final Composer composer, final int n) {
        final Composer composerImpl = (Composer) composer;
        composerImpl.Z(-1277768367);
        // n2 merges the caller's n with one bit per argument: 4 or 2 from the check on invokable
        // and 32 or 16 from the check on invokable2. Example: n = 0 with both checks false gives 2
        // | 16 = 0x12, so the second argument passed to O is false; a true check on either
        // argument, or bit 0 set in n, makes (n2 & 0x13) differ from 0x12 and turns it true.
        final int n2 = n | (composerImpl.h(invokable) ? 4 : 2) | (composerImpl.h(invokable2) ? 32 : 16);
        if (composerImpl.O(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final int a = Composition.a;
            final float radius = StringResources.s(composerImpl, R.dimen.button_corner_radius);
            final boolean radiusChanged = composerImpl.c(radius);
            // The shape is rebuilt only when radiusChanged is true or the slot still holds
            // Composer.Companion.getEmpty(), so an unchanged radius reuses the previous
            // CornerShape, and the header lambda and the dialog call receive the same instance.
            Object remembered = composerImpl.L();
            if (radiusChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = CornerShapes.a(radius);
                composerImpl.i0(remembered);
            }
            final CornerShape shape = (CornerShape) remembered;
            final long w = CoroutineUtils.W(composerImpl, R.color.cardBackgroundColor);
            // The last argument keeps only bits 1 to 3 of n2 (mask 0xE), which are the bits set by
            // the invokable check plus bit 3 of n, and ORs in the fixed value 0x1b0c30.
            ListUtils.a(invokable, InsetsTypeIndex.D(2031319449, new HeaderLambda(7, invokable2, shape), composerImpl), null,
                    InsetsTypeIndex.D(-332522213, new BodyLambda(5, invokable), composerImpl), DialogSlots.c_2,
                    DialogSlots.d, shape, w, 0L, 0L, 0L, null, composerImpl, n2 & 0xE | 0x1b0c30);
        }
        else {
            composerImpl.R();
        }
        final ScopeUpdateScope r = composerImpl.r();
        if (r != null) {
            // PaperSizeComposable captures invokable, invokable2 and the incoming n rather than
            // n2, so the bits derived during this call are not stored with it.
            r.d = new PaperSizeComposable(invokable, invokable2, n, 0);
        }
    }

    /**
     * Lays out one column: a title, a subtitle, a labelled sample text with an underlined part
     * inside a bordered box, an arrow image, a rewrite title and text in a second box, then three
     * benefit rows. The float n goes into the outer modifier twice, alongside padding_m.
     */
    public static final void aiAssistOnboardingPage(final float n, final Composer composer, final int n2) {
        final Composer composerImpl = (Composer) composer;
        composerImpl.Z(-220194639);
        int n3;
        if (composerImpl.c(n)) {
            n3 = 4;
        }
        else {
            n3 = 2;
        }
        // n3 folds 4 or 2 from the check on n into n2; example: n2 = 0 and a false check give 2,
        // and (2 & 0x3) != 0x2 is then false.
        n3 |= n2;
        if (composerImpl.O(n3 & 0x1, (n3 & 0x3) != 0x2)) {
            final int a = Composition.a;
            final Context context = (Context) composerImpl.j(CompositionLocals.b);
            Object remembered = composerImpl.L();
            // AppContextUtils.f(context) runs only while the slot is empty, so later passes reuse
            // the first result even if the Context they receive changes.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = AppContextUtils.f(context);
                composerImpl.i0(remembered);
            }
            final boolean booleanValue = (Boolean) remembered;
            final float s = ((Configuration) composerImpl.j(CompositionLocals.a)).fontScale;
            Float s2;
            // Math.abs(s) <= Float.MAX_VALUE is false for NaN and both infinities, so together
            // with s > 0 only finite positive font scales pass. Example: a fontScale of 1.3 is
            // kept, while 0, a negative value or NaN falls back to 1.0 below.
            if (!(Math.abs(s) <= Float.MAX_VALUE) || !(s > 0.0f)) {
                s2 = null;
            }
            else {
                s2 = s;
            }
            float floatValue;
            if (s2 != null) {
                floatValue = s2;
            }
            else {
                floatValue = 1.0f;
            }
            final Modifier companion = Modifier.Companion;
            final Modifier vr = ScaleUtils2.H(CoroutineUtils.b1(companion.then(SizeModifiersKt.c), CoroutineUtils.V0(composerImpl), false, 14),
                    n, 0.0f, n, StringResources.s(composerImpl, R.dimen.padding_m), 2);
            final VerticalArrangement c1 = ItemSpacing.stretchLayout;
            final AlignmentSpec a2 = Alignments.a;
            final MeasurePolicy qp = LayoutFactory.a(c1, a2.getStart(), composerImpl, 0);
            final int hashCode = Long.hashCode(composerImpl.V);
            final ComposeState oy = composerImpl.l();
            final Modifier vr2 = ActivityHelper.M(composerImpl, vr);
            final ComposeNodeFactory gp = ComposeNodes.gp;
            final Function0 constructor = gp.getConstructor();
            composerImpl.b0();
            if (composerImpl.U) {
                composerImpl.k(constructor);
            }
            else {
                composerImpl.l0();
            }
            ComposerConstructor2.C(gp, composerImpl, qp, composerImpl, oy);
            InsetsTypeIndex.F(composerImpl, ComposerConstructor2.l(gp, composerImpl, hashCode, composerImpl), vr2);
            final String str = StringResources.W(composerImpl, R.string.onboard_ai_assist_title);
            final TextOptions m = TextStyles.m(TextStyles.e(composerImpl), composerImpl);
            final ColorPalette alphaColors = AlphaColors.b;
            final long white_0d7_KjU = alphaColors.getWhite_0d7_KjU();
            TextLayoutUtils.b(str, ActivityHelper.V(companion, "ai_assistant_title"), white_0d7_KjU, 0L, 0L, null, null, 0L, 0, false, 0, 0, m,
                    composerImpl, 432, 0, 131064);
            ScaleUtils.e(R.dimen.padding_s2, 0, composerImpl);
            final String str2 = StringResources.W(composerImpl, R.string.onboard_ai_assist_subtitle);
            final TextOptions f = TextStyles.e(composerImpl);
            TextLayoutUtils.b(str2, null, CoroutineUtils.W(composerImpl, R.color.grey300), 0L, 0L, null, null, 0L, 0, false, 0, 0, f,
                    composerImpl, 0, 0, 131066);
            ScaleUtils.e(R.dimen.padding_m2, 0, composerImpl);
            final String str3 = StringResources.W(composerImpl, R.string.onboard_ai_assist_original);
            final TextOptions o5 = TextStyles.o(TextStyles.e(composerImpl), composerImpl);
            TextLayoutUtils.b(str3, null, Checks.d(4294916945L), 0L, 0L, null, null, 0L, 0, false, 0, 0, o5, composerImpl, 384, 0, 131066);
            ScaleUtils.e(R.dimen.padding_s, 0, composerImpl);
            composerImpl.X(1804741660);
            final StringBuilder builder = new StringBuilder(16);
            final ArrayList spans = FloatHashUtils.s();
            new ArrayList<>();
            final String str4 = StringResources.W(composerImpl, R.string.onboard_ai_assist_original_text);
            builder.append(str4);
            final String z = RmeUtils.z(composerImpl);
            // A non-negative i0 is taken as the start of z inside str4, and the span runs from
            // there to o6.b + 1; a negative i0 leaves the text without the underline span.
            final int i0 = StringUtils2.i0(str4, z, 0, false, 6);
            IntProgression o6;
            if (i0 >= 0) {
                o6 = ScaleUtils.o0(i0, z.length() + i0);
            }
            else {
                o6 = null;
            }
            if (o6 != null) {
                spans.add(new StyledSpan(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        TextDecorationSet.b.getUnderline(), null, 61439), o6.a, o6.b + 1, 8));
            }
            final String string = builder.toString();
            final ArrayList list3 = new ArrayList<>(spans.size());
            final int size = spans.size();
            // Each call appends one span and returns the index of the next one.
            for (int j = 0; j < size; j = ComposerConstructor2.j(builder, (StyledSpan) spans.get(j), list3, j, 1)) {
            }
            final StyledText styledText = new StyledText(string, list3);
            composerImpl.p(false);
            final TextOptions originalStyle = TextStyles.e(composerImpl);
            final long originalColor = alphaColors.getWhite_0d7_KjU();
            final Modifier fullWidth = SizeModifiersKt.d(companion, 1.0f);
            final long originalBackground = AlphaColors.b(0.3f, Checks.d(4294916945L));
            final DimensionDefaults b2 = ColorDefaults.b;
            TextLayoutUtils.c(styledText,
                    ScaleUtils2.D(StringResources.m(Checks.q(fullWidth, originalBackground, CornerShapes.a(8.0f)), 2.0f, Checks.d(4294916945L),
                    CornerShapes.a(8.0f)), StringResources.s(composerImpl, R.dimen.padding_s2)), originalColor, 0L, 0L, null, 0L, 0, false,
                    0, 0, null, null, originalStyle, composerImpl, 384, 262136);
            ScaleUtils.e(R.dimen.padding_m, 0, composerImpl);
            final PainterSource q = PainterResources.q(R.drawable.ic_arrow_right, 0, composerImpl);
            final long p2 = alphaColors.getWhite_0d7_KjU();
            final Modifier rotated = ComposeShape2.v(companion, 90.0f);
            final HorizontalAlignment horizontal = a2.getCenterHorizontally();
            // The icon edge is 32 when the remembered flag is true and 26 otherwise, multiplied by
            // the font scale; example: true with scale 1.5 gives 48, false with the 1.0 fallback
            // gives 26.
            LayoutKt.ImagePainter(q, null, SizeModifiersKt.m(rotated.then(new AlignModifier(horizontal)), (booleanValue ? 32.0f : 26.0f) * floatValue),
                    p2, composerImpl, 3128, 0);
            ScaleUtils.e(R.dimen.padding_m, 0, composerImpl);
            final String s9 = StringResources.W(composerImpl, R.string.onboard_ai_assist_rewrite_title);
            final TextOptions o7 = TextStyles.o(TextStyles.e(composerImpl), composerImpl);
            TextLayoutUtils.b(s9, null, CoroutineUtils.W(composerImpl, R.color.highlightColor300), 0L, 0L, null, null, 0L, 0, false, 0, 0, o7,
                    composerImpl, 0, 0, 131066);
            ScaleUtils.e(R.dimen.padding_s, 0, composerImpl);
            final String s10 = StringResources.W(composerImpl, R.string.onboard_ai_assist_rewrite_text);
            final TextOptions f2 = TextStyles.e(composerImpl);
            final long w6 = alphaColors.getWhite_0d7_KjU();
            TextLayoutUtils.b(s10,
                    ScaleUtils2.D(StringResources.m(Checks.q(SizeModifiersKt.d(companion, 1.0f),
                    AlphaColors.b(0.35f, CoroutineUtils.W(composerImpl, R.color.highlightColor350)), CornerShapes.a(8.0f)),
                    2.0f, CoroutineUtils.W(composerImpl, R.color.highlightColor300), CornerShapes.a(8.0f)),
                    StringResources.s(composerImpl, R.dimen.padding_s2)),
                    w6, 0L, 0L, null, null, 0L, 0, false, 0, 0, f2, composerImpl, 384, 0, 131064);
            ScaleUtils.e(R.dimen.padding_m, 0, composerImpl);
            // The three benefit rows share floatValue, so they scale with the same font factor as
            // the arrow, and padding_s2 spacers separate them.
            AppHelpers.a(R.string.onboard_ai_assist_benefit_1, floatValue, composerImpl, 0);
            ScaleUtils.e(R.dimen.padding_s2, 0, composerImpl);
            AppHelpers.a(R.string.onboard_ai_assist_benefit_2, floatValue, composerImpl, 0);
            ScaleUtils.e(R.dimen.padding_s2, 0, composerImpl);
            AppHelpers.a(R.string.onboard_ai_assist_benefit_3, floatValue, composerImpl, 0);
            composerImpl.p(true);
        }
        else {
            composerImpl.R();
        }
        final ScopeUpdateScope r = composerImpl.r();
        if (r != null) {
            // LambdaCapture receives n and n2 as passed in, not the merged n3.
            r.d = new LambdaCapture(n, n2, 5);
        }
    }

    /**
     * Returns a ResultLauncher that stays the same object across passes, or null when no
     * ActivityResultOwner can be found. The launcher and its CallbackHolder live in slots and are
     * created once; SwitchTask is rebuilt whenever any of its inputs changes and is handed with
     * the registry, key and contract to Preconditions.d.
     */
    public static final ResultLauncher rememberActivityResultLauncher(final Contract contract, final Mapper block, final Composer composer) {
        final int composition = Composition.a;
        StateUtils.R(contract, composer);
        final MutableState updatedBlock = StateUtils.R(block, composer);
        final Object[] array = new Object[0];
        final Composer composerImpl = (Composer) composer;
        Object o3 = composerImpl.L();
        final Composer.Companion companion = Composer.Companion;
        if (o3 == companion.getEmpty()) {
            o3 = new LauncherKeyFactory(1);
            composerImpl.i0(o3);
        }
        // str is the key later handed to SwitchTask and Preconditions.d; it comes from an empty
        // key array and the LauncherKeyFactory that the slot keeps across passes.
        final String str = (String) Preconditions.b0(array, (Function0) o3, composerImpl, 48);
        ActivityResultOwner activityResultOwner = (ActivityResultOwner) composerImpl.j(SharedPoolHolder.pool);
        if (activityResultOwner == null) {
            composerImpl.X(1213380307);
            Context context = (Context) composerImpl.j(CompositionLocals.b);
            // Walk the ContextWrapper chain until an owner is found.
            while (true) {
                // Only ContextWrapper instances are tested: the walk stops at the first wrapper
                // that is an ActivityResultOwner, and reaching any context that is not a wrapper
                // sets the result to null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ActivityResultOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                }
                else {
                    context = null;
                }
                activityResultOwner = (ActivityResultOwner) context;
                break;
            }
        }
        else {
            composerImpl.X(1213379439);
        }
        composerImpl.p(false);
        if (activityResultOwner != null) {
            final ResultRegistry activityResultRegistry = activityResultOwner.getActivityResultRegistry();
            Object o5 = composerImpl.L();
            if (o5 == companion.getEmpty()) {
                // CallbackHolder and ResultLauncher are each created once and reused, so a
                // launcher kept by the caller stays the same object while SwitchTask is replaced
                // around it.
                o5 = new CallbackHolder();
                composerImpl.i0(o5);
            }
            final CallbackHolder callbackHolder = (CallbackHolder) o5;
            Object o6 = composerImpl.L();
            if (o6 == companion.getEmpty()) {
                o6 = new ResultLauncher(callbackHolder);
                composerImpl.i0(o6);
            }
            final ResultLauncher resultLauncher = (ResultLauncher) o6;
            // The single | runs all five checks on every call instead of stopping at the first
            // true one; a change in any input, or an empty slot, creates a new SwitchTask.
            final boolean b = composerImpl.h(callbackHolder) | composerImpl.h(activityResultRegistry) | composerImpl.f(str)
                    | composerImpl.h(contract) | composerImpl.f(updatedBlock);
            Object o7 = composerImpl.L();
            if (b || o7 == companion.getEmpty()) {
                o7 = new SwitchTask(callbackHolder, activityResultRegistry, str, contract, updatedBlock, 0);
                composerImpl.i0(o7);
            }
            Preconditions.d(activityResultRegistry, str, contract, (Mapper) o7, composerImpl);
            return resultLauncher;
        }
        // Without an owner the method logs the message and returns null, so every caller must
        // handle a null launcher.
        Logger2.j("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Returns n2 below the range and n3 above it; NaN fails both comparisons and comes back
     * unchanged. If n2 exceeds n3 the lower bound is tested first: clampFloat(1, 5, 3) gives 5,
     * while clampFloat(6, 5, 3) gives 3.
     */
    public static float clampFloat(final float n, final float n2, final float n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Same order of checks as clampFloat; example: clampInt(-4, 0, 10) gives 0, clampInt(12, 0,
     * 10) gives 10 and clampInt(7, 0, 10) gives 7.
     */
    public static int clampInt(final int n, final int n2, final int n3) {
        if (n < n2) {
            return n2;
        }
        if (n > n3) {
            return n3;
        }
        return n;
    }

    /**
     * Joins chunks taken from the front of the deque into one array of exactly n bytes. An empty
     * deque gives a zero-length array, and a first chunk of exactly n bytes is returned as is,
     * without copying; a longer first chunk is truncated by copyOf. Otherwise each later chunk
     * adds at most the bytes still missing, so a partly filled last chunk is cut at the right
     * place. The deque must hold at least n bytes in total, or remove() throws.
     */
    public static byte[] concatChunks(final ArrayDeque<byte[]> arrayDeque, final int n) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        final byte[] array = arrayDeque.remove();
        if (array.length == n) {
            return array;
        }
        // Example: chunks of 128 and 512 bytes with n = 200 leave i = 72 after the first, so only
        // the first 72 bytes of the second chunk are copied, at offset 128.
        int i = n - array.length;
        final byte[] copy = Arrays.copyOf(array, n);
        while (i > 0) {
            final byte[] array2 = arrayDeque.remove();
            final int min = Math.min(i, array2.length);
            System.arraycopy(array2, 0, copy, n - i, min);
            i -= min;
        }
        return copy;
    }

    public static Modifier applyTriggerMode(final Modifier modifier) {
        final TriggerModeHolder b = TriggerMode.b;
        final int immediately = b.getImmediately_ZbEOnfQ();
        AnimationHolder a = AnimationConfig.a;
        int n;
        // The duration is 1200 when the two reads of getImmediately_ZbEOnfQ() agree and 0
        // otherwise; the first read is the mode handed to AnimationModifier together with
        // AnimationConfig.a and AnimationConfig.b.
        if (immediately == b.getImmediately_ZbEOnfQ()) {
            n = 1200;
        }
        else {
            n = 0;
        }
        a = AnimationConfig.a;
        return modifier.then(new AnimationModifier(immediately, n, a, AnimationConfig.b));
    }

    public static final CursorAnchorInfo buildCursorAnchorInfo(final CursorAnchorInfo.Builder builder, final TextFieldState textFieldState, final OffsetMapping offsetMapping, final TextLayoutInfo textLayoutInfo, final Matrix matrix, final BoxBounds boxBounds, final BoxBounds boxBounds2, final boolean b, final boolean b2, final boolean b3, final boolean b4) {
        // Resetting first means nothing from an earlier use of the reused builder survives; the
        // matrix and selection range are set before the optional insertion marker, composing text
        // and API-specific sections, each of which its boolean argument enables.
        builder.reset();
        builder.setMatrix(matrix);
        final long b5 = textFieldState.b;
        final InputFlags c = textFieldState.c;
        final int n = InputFlags.f(b5);
        builder.setSelectionRange(n, InputFlags.e(textFieldState.b));
        // The marker is reported only when b is set and the selection start is non-negative; its
        // position is looked up at the offset mapped by offsetMapping.v, because the layout holds
        // the transformed text.
        if (b && n >= 0) {
            final int transformed = offsetMapping.v(n);
            final BoxBounds c2 = textLayoutInfo.c(transformed);
            final float clamp = ScaleUtils.r(c2.a, 0.0f, (int) (textLayoutInfo.c >> 32));
            final boolean b6 = isWithinBounds(boxBounds, clamp, c2.b);
            final boolean b7 = isWithinBounds(boxBounds, clamp, c2.d);
            final boolean b8 = textLayoutInfo.a(transformed) == TextDirection.Rtl;
            int n2;
            // Flags use the CursorAnchorInfo values 1 for a visible part, 2 for an invisible part
            // and 4 for right-to-left. Example: top inside boxBounds and bottom outside gives 1 |
            // 2 = 3; both inside gives 1; neither gives 2.
            if (b6 || b7) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            int n3 = n2;
            if (!b6 || !b7) {
                n3 = (n2 | 0x2);
            }
            int n4;
            if (b8) {
                n4 = (n3 | 0x4);
            }
            else {
                n4 = n3;
            }
            final float bottom = c2.d;
            // The bottom coordinate is passed as both the baseline and the bottom argument of
            // setInsertionMarkerLocation.
            builder.setInsertionMarkerLocation(clamp, c2.b, bottom, bottom, n4);
        }
        if (b2) {
            int n5;
            if (c != null) {
                n5 = InputFlags.f(c.a);
            }
            else {
                n5 = -1;
            }
            int n6;
            if (c != null) {
                n6 = InputFlags.e(c.a);
            }
            else {
                n6 = -1;
            }
            // Character bounds are added only for a non-empty composing range with a non-negative
            // start; without a composition both ends are -1 and this block adds nothing.
            if (n5 >= 0 && n5 < n6) {
                builder.setComposingText(n5, textFieldState.a.b.subSequence(n5, n6));
                final int start = offsetMapping.v(n5);
                final int v = offsetMapping.v(n6);
                // The array holds four floats, left, top, right and bottom, for each transformed
                // character from start to v, and is passed once through textLayoutInfo.b. Each
                // index i is mapped and reads its box at (v2 - start) * 4; example: an i that maps
                // to start + 2 reads array[8] to array[11].
                final float[] array = new float[(v - start) * 4];
                textLayoutInfo.b.a(Preconditions.p(start, v), array);
                for (int i = n5; i < n6; ++i) {
                    final int v2 = offsetMapping.v(i);
                    final int n7 = (v2 - start) * 4;
                    final float n8 = array[n7];
                    final float n9 = array[n7 + 1];
                    final float n10 = array[n7 + 2];
                    final float n11 = array[n7 + 3];
                    int n12;
                    // Flag 1 follows the result of boxBounds.i for the whole box, flag 2 is added
                    // when either the top-left or the bottom-right corner lies outside boxBounds,
                    // and flag 4 when the mapped offset is right-to-left.
                    if (boxBounds.i(new BoxBounds(n8, n9, n10, n11))) {
                        n12 = 1;
                    }
                    else {
                        n12 = 0;
                    }
                    if (!isWithinBounds(boxBounds, n8, n9)) {
                        n12 = (n12 | 0x2);
                    }
                    if (!isWithinBounds(boxBounds, n10, n11)) {
                        n12 = (n12 | 0x2);
                    }
                    if (textLayoutInfo.a(v2) == TextDirection.Rtl) {
                        n12 = (n12 | 0x4);
                    }
                    builder.addCharacterBounds(i, n8, n9, n10, n11, n12);
                }
            }
        }
        // The SDK_INT checks keep these builder extensions off releases before API 33 and 34, and
        // each also needs its own flag, b3 or b4.
        if (Build.VERSION.SDK_INT >= 33 && b3) {
            ArrayMath.m(builder, boxBounds2);
        }
        if (Build.VERSION.SDK_INT >= 34 && b4) {
            Api34Helper.a(builder, textLayoutInfo, boxBounds);
        }
        return builder.build();
    }

    /**
     * Walks from view up through its parents until one has SheetLayoutParams and returns that
     * holder's behavior if it is a BottomSheetBehavior. The search stops at the first
     * SheetLayoutParams even when its behavior has another type, and gives null once a parent is
     * not a View.
     */
    public static final BottomSheetBehavior findBottomSheetBehavior(final View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof SheetLayoutParams)) {
            final ViewParent parent = view.getParent();
            if (parent instanceof View) {
                return findBottomSheetBehavior((View) parent);
            }
            return null;
        }
        else {
            final SheetBehaviorHolder a = ((SheetLayoutParams) layoutParams).a;
            if (!(a instanceof BottomSheetBehavior)) {
                return null;
            }
            return (BottomSheetBehavior) a;
        }
    }

    // Constant-time check: returns 1 when both low bytes are equal, else 0.
    public static int bitEqual(int n, final int n2) {
        // The XOR is zero exactly where the bits agree, so after inverting and masking the low
        // byte is 0xFF only on a match. The three shift-and-AND folds gather the AND of all eight
        // bits into bit 7: a match goes 0xFF, 0xF0, 0xC0, 0x80, and >> 7 yields 1. A single
        // differing bit clears bit 7, and no branch depends on the values.
        n = (~(n ^ n2) & 0xFF);
        n &= n << 4;
        n &= n << 2;
        return (n & n << 1) >> 7 & 0x1;
    }

    /**
     * Edges count as inside, with n checked against a and c and n2 against b and d; example: for a
     * = 0, b = 0, c = 10, d = 10 the point (10, 5) gives true and (10.5, 5) gives false.
     */
    public static final boolean isWithinBounds(final BoxBounds boxBounds, final float n, final float n2) {
        final float a = boxBounds.a;
        if (n <= boxBounds.c && a <= n) {
            final float b = boxBounds.b;
            if (n2 <= boxBounds.d && b <= n2) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isCtrlDown(final KeyEvent keyEvent) {
        return keyEvent.isCtrlPressed();
    }

    public static final boolean isShiftDown(final KeyEvent keyEvent) {
        return keyEvent.isShiftPressed();
    }

    /**
     * Reads byteInput until a read returns -1, keeping each filled chunk in the deque, then joins
     * them with concatChunks using n, the count of bytes actually read. The last chunk is usually
     * only partly filled, which is why the count rather than the chunk sizes decides the length of
     * the result.
     */
    public static byte[] toByteArray(final ByteInput byteInput) throws IOException {
        final ArrayDeque<byte[]> arrayDeque = new ArrayDeque<>(20);
        // Integer.highestOneBit(0) is 0, so the first chunk size is min(8192, max(128, 0)) = 128.
        int i = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int n = 0;
        while (n < 2147483639) {
            // The total is capped at 2147483639 bytes, and min(i, 2147483639 - n) keeps the last
            // chunk inside that cap.
            final int min = Math.min(i, 2147483639 - n);
            final byte[] chunk = new byte[min];
            arrayDeque.add(chunk);
            int n2 = 0;
            while (n2 < min) {
                final int read = byteInput.read(chunk, n2, min - n2);
                if (read == -1) {
                    // Example: 200 bytes of input fill the 128-byte chunk and 72 bytes of the
                    // 512-byte chunk before -1, so concatChunks(arrayDeque, 200) joins 128 + 72
                    // bytes.
                    return concatChunks(arrayDeque, n);
                }
                n2 += read;
                n += read;
            }
            // Chunk sizes grow fourfold while below 4096 and twofold after that: 128, 512, 2048,
            // 8192, 16384 and on. The product is formed as a long and clamped to the int range so
            // a large size cannot wrap around.
            final long n3 = (long) i * ((i < 4096) ? 4 : 2);
            if (n3 > 2147483647L) {
                i = Integer.MAX_VALUE;
            }
            else if (n3 < -2147483648L) {
                i = Integer.MIN_VALUE;
            }
            else {
                i = (int) n3;
            }
        }
        // After the cap is reached, one more single-byte read checks for leftover input; anything
        // but -1 raises OutOfMemoryError instead of returning a truncated array.
        if (byteInput.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }

    /**
     * Combines the ExtendedPoint with the cached operand and writes the result into accumulator,
     * on ten-limb elements through FilterUtils. It equals addCachedPoint applied to the same point
     * with a and b exchanged and c negated: here the difference term meets point.b, the sum term
     * point.a, and the last two lines swap which of array4 and c gets array + c. That is the
     * exchange and negation selectPrecomputed applies for a negative digit.
     */
    public static void addCachedPointAlt(final PointAccumulator accumulator, final DispatchHolder cached, final ExtendedPoint point) {
        final long[] array = new long[10];
        final ProjectivePoint projectivePoint = (ProjectivePoint) accumulator.b;
        final long[] array2 = (long[]) projectivePoint.b;
        final ProjectivePoint projectivePoint2 = (ProjectivePoint) cached.b;
        // array2 and array5 are the same array, accumulator.b's b field, so the sum written here
        // is what array4 multiplies later. Accumulator fields are written before the last reads of
        // cached.b, so cached and accumulator must not share arrays.
        FilterUtils.addFieldElements(array2, (long[]) projectivePoint2.c_2, (long[]) projectivePoint2.b);
        final long[] array3 = (long[]) projectivePoint.c_2;
        FilterUtils.subtractFieldElements(array3, (long[]) projectivePoint2.c_2, (long[]) projectivePoint2.b);
        FilterUtils.multiplyFieldElements(array3, array3, point.b);
        final long[] array4 = (long[]) projectivePoint.d;
        final long[] array5 = (long[]) projectivePoint.b;
        FilterUtils.multiplyFieldElements(array4, array5, point.a);
        final long[] c = (long[]) accumulator.c;
        FilterUtils.multiplyFieldElements(c, (long[]) cached.c_2, point.c);
        point.b(array5, (long[]) projectivePoint2.d);
        FilterUtils.addFieldElements(array, array5, array5);
        FilterUtils.subtractFieldElements(array5, array4, array3);
        FilterUtils.addFieldElements(array3, array4, array3);
        FilterUtils.addFieldElements(array4, array, c);
        FilterUtils.subtractFieldElements(c, array, c);
    }

    /**
     * Builds one pair per entry: the key with a two-entry map holding "value" from the entry's b
     * field and "updated_at_ms" from getTime() on its d field, then hands the collected pairs to
     * MapFactory.n0.
     */
    public static final Map toAttributeMaps(final Map map) {
        final Collection collection = new ArrayList<>(map.size());
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final String str = (String) entry.getKey();
            final TableSeedValue tableSeedValue = (TableSeedValue) entry.getValue();
            collection.add(new Pair2(str, MapFactory.e0(new Pair2[] { new Pair2("value", tableSeedValue.b), new Pair2("updated_at_ms", tableSeedValue.d.getTime()) })));
        }
        return MapFactory.n0(collection);
    }

    public abstract boolean isMatch(final char p0);

    public abstract int mapCode(final int p0);

    /**
     * Calls isMatch once per char of s, left to right, and counts the true results; an empty
     * string gives 0, and each half of a surrogate pair is tested on its own.
     */
    public int countMatches(final String s) {
        int n = 0;
        for (int i = 0; i < s.length(); ++i) {
            int n2;
            if (this.isMatch(s.charAt(i))) {
                n2 = n + 1;
            }
            else {
                n2 = n;
            }
            n = n2;
        }
        return n;
    }

    /**
     * Little-endian load of three bytes starting at n; masking with 0xFF stops negative bytes from
     * sign-extending. Example: bytes 0x01, 0x02, 0xFF give 0xFF0201. Bytes n to n + 2 must exist.
     */
    public static long load24(final byte[] array, final int n) {
        return ((long) (array[n] & 0xFF))
               | ((long) (array[n + 1] & 0xFF) << 8)
               | ((long) (array[n + 2] & 0xFF) << 16);
    }

    public static long load32(final byte[] array, final int n) {
        // Adds byte n + 3 at bits 24 to 31; because the result is a long it stays non-negative, up
        // to 0xFFFFFFFF.
        return ((long) (array[n + 3] & 0xFF) << 24) | load24(array, n);
    }

    /**
     * Reads the first 32 bytes of array as a scalar, splits it into 64 signed nibbles and sums
     * table entries chosen per digit, odd positions first, then four doubling rounds, then even
     * positions. The result is returned only if it passes the equation check at the end; otherwise
     * the method logs and returns null.
     */
    public static ProjectivePoint decodePoint(final byte[] array) {
        final byte[] array2 = new byte[64];
        for (int i = 0; i < 32; ++i) {
            // Byte i gives its low nibble at index 2i and its high nibble at 2i + 1; example: 0x9A
            // gives 10 at 2i and 9 at 2i + 1.
            array2[2 * i] = (byte) (array[i] & 0xF);
            array2[2 * i + 1] = (byte) ((array[i] & 0xFF) >> 4 & 0xF);
        }
        int j = 0;
        int n = 0;
        while (j < 63) {
            // Each of the first 63 digits is moved into [-8, 7] by adding the incoming carry and
            // subtracting 16 times the new carry. Example: digit 9 gives carry (9 + 8) >> 4 = 1
            // and becomes 9 - 16 = -7, and the next digit gains 1; digit 7 gives carry 0 and
            // stays.
            array2[j] += n;
            n = array2[j] + 8 >> 4;
            array2[j] -= (byte) (n << 4);
            ++j;
        }
        // Digit 63 only absorbs the final carry and is not reduced further.
        array2[63] += (byte) n;
        final PointAccumulator pointAccumulator = new PointAccumulator(16);
        final DispatchHolder dispatchHolder = new DispatchHolder(13);
        for (int k = 1; k < 64; k += 2) {
            final ExtendedPoint extendedPoint = new ExtendedPoint();
            // Odd-position digits use table row k / 2. Before every addition
            // DispatchHolder.addVectors refreshes dispatchHolder from pointAccumulator, because
            // addCachedPointAlt reads its cached operand from dispatchHolder and writes the result
            // back into pointAccumulator.
            selectPrecomputed(extendedPoint, k / 2, array2[k]);
            DispatchHolder.addVectors(dispatchHolder, pointAccumulator);
            addCachedPointAlt(pointAccumulator, dispatchHolder, extendedPoint);
        }
        final ProjectivePoint projectivePoint = new ProjectivePoint();
        // Four rounds of ProjectivePoint.K followed by doubleInPlace multiply the odd-digit sum by
        // 16, which puts the odd digits one nibble position above the even digits added next.
        ProjectivePoint.K(pointAccumulator, projectivePoint);
        doubleInPlace(pointAccumulator, projectivePoint);
        ProjectivePoint.K(pointAccumulator, projectivePoint);
        doubleInPlace(pointAccumulator, projectivePoint);
        ProjectivePoint.K(pointAccumulator, projectivePoint);
        doubleInPlace(pointAccumulator, projectivePoint);
        ProjectivePoint.K(pointAccumulator, projectivePoint);
        doubleInPlace(pointAccumulator, projectivePoint);
        for (int l = 0; l < 64; l += 2) {
            final ExtendedPoint extendedPoint2 = new ExtendedPoint();
            // Even-position digits use row l / 2 with the same refresh-then-add order as the odd
            // loop.
            selectPrecomputed(extendedPoint2, l / 2, array2[l]);
            DispatchHolder.addVectors(dispatchHolder, pointAccumulator);
            addCachedPointAlt(pointAccumulator, dispatchHolder, extendedPoint2);
        }
        final ProjectivePoint projectivePoint2 = new ProjectivePoint(pointAccumulator);
        // Verify that the result lies on the curve.
        final long[] array3 = new long[10];
        // Writing the b, c_2 and d elements as X, Y and Z, array7 ends as (Y² - X²)·Z² and array8
        // as X²·Y²·Ed25519Tables.a + Z⁴. Both are packed to 32 bytes and compared with
        // MessageDigest.isEqual, whose time does not depend on where the bytes differ.
        FilterUtils.squareFieldElement(array3, (long[]) projectivePoint2.b);
        final long[] array4 = new long[10];
        FilterUtils.squareFieldElement(array4, (long[]) projectivePoint2.c_2);
        final long[] array5 = new long[10];
        FilterUtils.squareFieldElement(array5, (long[]) projectivePoint2.d);
        final long[] array6 = new long[10];
        FilterUtils.squareFieldElement(array6, array5);
        final long[] array7 = new long[10];
        FilterUtils.subtractFieldElements(array7, array4, array3);
        FilterUtils.multiplyFieldElements(array7, array7, array5);
        final long[] array8 = new long[10];
        FilterUtils.multiplyFieldElements(array8, array3, array4);
        FilterUtils.multiplyFieldElements(array8, array8, Ed25519Tables.a);
        FilterUtils.addFieldElements(array8, array8, array6);
        FilterUtils.reduceWide(array8, array8);
        if (MessageDigest.isEqual(FilterUtils.packFieldElement(array7), FilterUtils.packFieldElement(array8))) {
            return projectivePoint2;
        }
        Logger2.j("arithmetic error in scalar multiplication");
        return null;
    }

    /**
     * Loads the entry of table row n that matches digit b, which must lie in [-8, 8], choosing it
     * by flags rather than by branching on the digit.
     */
    public static void selectPrecomputed(final ExtendedPoint extendedPoint, final int n, final byte b) {
        // n2 is the sign bit of b and n3 its absolute value. Example: for b = -3, n2 = 1, -n2 & b
        // = -3, and -3 - (-6) = 3; for b = 5, n2 = 0 and n3 stays 5.
        final int n2 = (b & 0xFF) >> 7;
        final int n3 = b - ((-n2 & b) << 1);
        // Each of the eight entries is offered with flag bitEqual(n3, k), which is 1 only for the
        // k equal to n3; when b is 0, every flag is 0.
        extendedPoint.a(Ed25519Tables.d[n][0], bitEqual(n3, 1));
        extendedPoint.a(Ed25519Tables.d[n][1], bitEqual(n3, 2));
        extendedPoint.a(Ed25519Tables.d[n][2], bitEqual(n3, 3));
        extendedPoint.a(Ed25519Tables.d[n][3], bitEqual(n3, 4));
        extendedPoint.a(Ed25519Tables.d[n][4], bitEqual(n3, 5));
        extendedPoint.a(Ed25519Tables.d[n][5], bitEqual(n3, 6));
        extendedPoint.a(Ed25519Tables.d[n][6], bitEqual(n3, 7));
        extendedPoint.a(Ed25519Tables.d[n][7], bitEqual(n3, 8));
        // The copies are taken before any swap because swapping a first would overwrite the value
        // the swap of b needs; the third copy is negated limb by limb.
        final long[] copy = Arrays.copyOf(extendedPoint.b, 10);
        final long[] copy2 = Arrays.copyOf(extendedPoint.a, 10);
        final long[] copy3 = Arrays.copyOf(extendedPoint.c, 10);
        for (int i = 0; i < copy3.length; ++i) {
            copy3[i] = -copy3[i];
        }
        // For negative digits, swap the two coordinates and negate the third.
        ClampFactory.conditionalSwap(extendedPoint.a, copy, n2);
        ClampFactory.conditionalSwap(extendedPoint.b, copy2, n2);
        ClampFactory.conditionalSwap(extendedPoint.c, copy3, n2);
    }

    public static final Modifier thenWithCoroutine(final Modifier modifier, final Function2 function2) {
        return modifier.then(new CoroutineModifier(function2));
    }

    // Recodes the scalar bits into signed digits in the range [-15, 15].
    public static byte[] toSignedDigits(final byte[] array) {
        final byte[] array2 = new byte[256];
        for (int i = 0; i < 256; ++i) {
            // Expands the first 32 bytes into 256 single bits, least significant bit of array[0]
            // first, so array must hold at least 32 bytes.
            array2[i] = (byte) (1 & (array[i >> 3] & 0xFF) >> (i & 0x7));
        }
        for (int j = 0; j < 256; ++j) {
            if (array2[j] != 0) {
                for (int k = 1; k <= 6; ++k) {
                    if (j + k >= 256) {
                        break;
                    }
                    if (array2[j + k] != 0) {
                        // A set bit at j + k, up to six places ahead, is merged into digit j while
                        // the sum stays at most 15. Example: set bits at j and j + 1 merge into 3
                        // at j. For digit 1 with a set bit at j + 4, 1 + 16 = 17 is too large, so
                        // the digit becomes 1 - 16 = -15 and a carry is added at j + 4.
                        if (array2[j] + (array2[j + k] << k) <= 15) {
                            array2[j] += (byte) (array2[j + k] << k);
                            array2[j + k] = 0;
                        }
                        else {
                            // If subtracting would take the digit below -15, no further bits are
                            // merged into it.
                            if (array2[j] - (array2[j + k] << k) < -15) {
                                break;
                            }
                            array2[j] -= (byte) (array2[j + k] << k);
                            // The carry ripples upward like binary addition: set entries become 0
                            // until the first 0 entry, which becomes 1. Example: with j + 4 set,
                            // it is cleared and the carry moves on to j + 5.
                            for (int n = j + k; n < 256; ++n) {
                                if (array2[n] == 0) {
                                    array2[n] = 1;
                                    break;
                                }
                                array2[n] = 0;
                            }
                        }
                    }
                }
            }
        }
        return array2;
    }

    public static final Modifier withCallback(final Modifier modifier, final Mapper mapper) {
        return modifier.then(new CallbackModifier(mapper));
    }

    public static final DispatchWrapper createDispatcher(final ReaderSource readerSource) {
        return new DispatchWrapper(readerSource);
    }

    /**
     * Turns an error response into AttributeError objects; null input or a missing
     * "attribute_errors" array gives EmptyList.a. Example:
     * {"code":400,"attribute_errors":[{"key_name":"x","message":"m"},{"key_name":"y"}]} gives one
     * AttributeError with key x, code 400 and message m, since the second entry has no message.
     */
    public static final List parseAttributeErrors(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                final JSONObject optJSONObject = jsonObject.optJSONObject("attributes_error_response");
                if (optJSONObject != null) {
                    // When a nested "attributes_error_response" object exists it replaces the
                    // input and code stays null; only without it is a top-level "code" read, and
                    // only values above 0 are kept.
                    jsonObject = optJSONObject;
                }
                Integer code = null;
                if (optJSONObject == null) {
                    final int optInt = jsonObject.optInt("code");
                    if (optInt > 0) {
                        code = optInt;
                    }
                }
                final JSONArray optJSONArray = jsonObject.optJSONArray("attribute_errors");
                if (optJSONArray != null) {
                    final IntProgression o0 = ScaleUtils.o0(0, optJSONArray.length());
                    final ArrayList list = new ArrayList<>(CollectionSizer.k0(o0, 10));
                    final Iterator iterator = o0.iterator();
                    while (((ProgressionIterator) iterator).c) {
                        list.add(optJSONArray.getJSONObject(((PrimitiveIntIterator) iterator).nextInt()));
                    }
                    final ArrayList list2 = new ArrayList<>();
                    final int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        final Object next = list.get(i);
                        final JSONObject jsonObject2 = (JSONObject) next;
                        // Entries lacking either "key_name" or "message" are dropped before
                        // conversion, so getString below only runs on entries that have both keys.
                        if (jsonObject2.has("key_name") && jsonObject2.has("message")) {
                            list2.add(next);
                        }
                    }
                    final ArrayList list3 = new ArrayList<>(CollectionSizer.k0(list2, 10));
                    final int size2 = list2.size();
                    for (int i = 0; i < size2; ++i) {
                        final JSONObject jsonObject3 = (JSONObject) list2.get(i);
                        list3.add(new AttributeError(Objects.requireNonNull(jsonObject3.getString("key_name")), code,
                                Objects.requireNonNull(jsonObject3.getString("message"))));
                    }
                    return CollectionUtils.f1(list3);
                }
            }
            return EmptyList.a;
        } catch (Throwable thrown) {
            // Any failure, such as getJSONObject meeting an element that is not an object, is
            // rethrown unchanged through sneakyThrow even though this method declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static final LazyPairValue createLazyPairValue(final ScopeHolder scopeHolder, final FactoryHolder factoryHolder, final Object o, final Object o2, final Object o3) {
        // The ProducerFunction is made by invoking factoryHolder.a with o3; o and o2 pass straight
        // into LazyPairValue.
        return new LazyPairValue(scopeHolder, factoryHolder, o, o2, (ProducerFunction) factoryHolder.a.invoke(o3));
    }

    public static final void migrateSchedulerIds(final Context context, final ActionEvent actionEvent) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("androidx.work.util.id", 0);
        // The method returns at once unless at least one of the two keys exists; a missing key is
        // read as 0.
        if (!sharedPreferences.contains("next_job_scheduler_id") && !sharedPreferences.contains("next_alarm_manager_id")) {
            return;
        }
        final int int1 = sharedPreferences.getInt("next_job_scheduler_id", 0);
        final int int2 = sharedPreferences.getInt("next_alarm_manager_id", 0);
        actionEvent.o();
        try {
            actionEvent.I(new Object[] { "next_job_scheduler_id", int1 });
            actionEvent.I(new Object[] { "next_alarm_manager_id", int2 });
            sharedPreferences.edit().clear().apply();
            actionEvent.J();
        }
        finally {
            actionEvent.Q();
        }
    }

    public static final boolean hasMatchingDestination(final int n, final NavDestinationBase navDestinationBase) {
        // Returns true at the first element of the hierarchy whose b.a equals n and false when
        // none matches.
        final Iterator iterator = NavDestinationBase.f.getHierarchy(navDestinationBase).iterator();
        while (iterator.hasNext()) {
            if (((NavDestinationBase) iterator.next()).b.a == n) {
                return true;
            }
        }
        return false;
    }

    public static EmailLinkCredential createEmailLinkCredential(final String str, final String s) {
        // A credential is built only when EmailLinkCredential.t accepts the link s; otherwise
        // FailFast.z is called with the message and the method returns null after it.
        if (EmailLinkCredential.t(s)) {
            return new EmailLinkCredential(false, str, null, s, null);
        }
        FailFast.z("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
        return null;
    }

    public static final long toKeyCode(final KeyEvent keyEvent) {
        return RmeUtils.e(keyEvent.getKeyCode());
    }

    public static final int keyEventAction(final KeyEvent keyEvent) {
        // KeyEvent.ACTION_DOWN (0) maps to KeyDown and ACTION_UP (1) to KeyUp; any other action,
        // such as ACTION_MULTIPLE (2), maps to Unknown.
        final int action = keyEvent.getAction();
        int n;
        if (action != 0) {
            if (action != 1) {
                n = InputEventType.a.getUnknown_CS__XNY();
            }
            else {
                n = InputEventType.a.getKeyUp_CS__XNY();
            }
        }
        else {
            n = InputEventType.a.getKeyDown_CS__XNY();
        }
        return n;
    }

    public static byte[] clampScalarBytes(final byte[] array) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The digest object is obtained from ProviderRegistry for "SHA-512", and only bytes 0 to
        // 31 of array are hashed, so array must hold at least 32 bytes.
        final MessageDigest messageDigest = (MessageDigest) ProviderRegistry.e.a.f("SHA-512");
        messageDigest.update(array, 0, 32);
        final byte[] digest = messageDigest.digest();
        // Clears the three low bits of byte 0 and, in byte 31, clears bit 7 and sets bit 6;
        // example: 0xFF becomes 0xF8 in byte 0, and 0x00 becomes 0x40 in byte 31. All 64 digest
        // bytes are returned, with bytes 32 to 63 as hashed.
        digest[0] &= (byte) 248;
        digest[31] = (byte) (((byte) (digest[31] & (byte) 127)) | 0x40);
        return digest;
    }

    /**
     * Same sequence as addCachedPointAlt except that the difference term is multiplied by point.a,
     * the sum term by point.b, and the final pair puts array - c into array4 and array + c into c.
     * The same aliasing holds: accumulator is written while cached.b is still read, so the two
     * must not share arrays.
     */
    public static void addCachedPoint(final PointAccumulator accumulator, final DispatchHolder cached, final ExtendedPoint point) {
        final long[] array = new long[10];
        final ProjectivePoint projectivePoint = (ProjectivePoint) accumulator.b;
        final long[] array2 = (long[]) projectivePoint.b;
        final ProjectivePoint projectivePoint2 = (ProjectivePoint) cached.b;
        FilterUtils.addFieldElements(array2, (long[]) projectivePoint2.c_2, (long[]) projectivePoint2.b);
        final long[] array3 = (long[]) projectivePoint.c_2;
        FilterUtils.subtractFieldElements(array3, (long[]) projectivePoint2.c_2, (long[]) projectivePoint2.b);
        FilterUtils.multiplyFieldElements(array3, array3, point.a);
        final long[] array4 = (long[]) projectivePoint.d;
        final long[] array5 = (long[]) projectivePoint.b;
        FilterUtils.multiplyFieldElements(array4, array5, point.b);
        final long[] c = (long[]) accumulator.c;
        FilterUtils.multiplyFieldElements(c, (long[]) cached.c_2, point.c);
        point.b(array5, (long[]) projectivePoint2.d);
        FilterUtils.addFieldElements(array, array5, array5);
        FilterUtils.subtractFieldElements(array5, array4, array3);
        FilterUtils.addFieldElements(array3, array4, array3);
        FilterUtils.subtractFieldElements(array4, array, c);
        FilterUtils.addFieldElements(c, array, c);
    }

    /**
     * Writing projectivePoint's b, c_2 and d elements as X, Y and Z, this fills accumulator.b's b
     * with X², d with Y², and c with 2Z², then combines them with (X + Y)². The end values are:
     * c_2 holds Y² + X², d holds Y² - X², b holds (X + Y)² - X² - Y² = 2XY, and c holds 2Z² - (Y²
     * - X²). projectivePoint is only read, so the same object can feed repeated rounds.
     */
    public static void doubleInPlace(final PointAccumulator accumulator, final ProjectivePoint projectivePoint) {
        final long[] array = new long[10];
        final ProjectivePoint projectivePoint2 = (ProjectivePoint) accumulator.b;
        FilterUtils.squareFieldElement((long[]) projectivePoint2.b, (long[]) projectivePoint.b);
        final long[] array2 = (long[]) projectivePoint2.d;
        final long[] c_2 = (long[]) projectivePoint.c_2;
        FilterUtils.squareFieldElement(array2, c_2);
        final long[] c = (long[]) accumulator.c;
        FilterUtils.squareFieldElement(c, (long[]) projectivePoint.d);
        FilterUtils.addFieldElements(c, c, c);
        final long[] c_3 = (long[]) projectivePoint2.c_2;
        FilterUtils.addFieldElements(c_3, (long[]) projectivePoint.b, c_2);
        FilterUtils.squareFieldElement(array, c_3);
        final long[] b = (long[]) projectivePoint2.b;
        FilterUtils.addFieldElements(c_3, array2, b);
        FilterUtils.subtractFieldElements(array2, array2, b);
        FilterUtils.subtractFieldElements(b, array, c_3);
        FilterUtils.subtractFieldElements(c, c, array2);
    }

    public static final NamedOption optionFromName(final Object o) {
        // Only String input is searched; any other type, and null, returns null. Entries are
        // compared by name() in NamedOption.h order, the first match wins, and no match gives
        // null.
        Object found = null;
        String s;
        if (o instanceof String) {
            s = (String) o;
        }
        else {
            s = null;
        }
        if (s == null) {
            return null;
        }
        final EnumEntryList entries = NamedOption.h;
        final EntryIterator iterator = new EntryIterator(entries, 0);
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (ValueEquality.f(((NamedOption) next).name(), s)) {
                found = next;
                break;
            }
        }
        return (NamedOption) found;
    }

    public static String iterableToString(final Iterable iterable) {
        final Iterator iterator = iterable.iterator();
        final StringBuilder builder = new StringBuilder("[");
        // The first flag keeps a separator off the front; example: a list of 1 and 2 gives "[1,
        // 2]", and an empty iterable gives "[]".
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(iterator.next());
            first = false;
        }
        return builder.append(']').toString();
    }

    public static final void addEventCallback(final EventSource source, final Mapper mapper) {
        // The EventCallback wraps mapper with the tag 3 and is registered on source under the key
        // DispatchWrapper.p.
        final EventCallback callback = new EventCallback(3, mapper);
        EventRegistry.S(source, DispatchWrapper.p, callback);
    }

    public static KeySerialization serializeKey(final SivKey key) throws GeneralSecurityException {
        // Copies the raw key bytes into a SivKeyProto, then wraps its serialized bytes with the
        // type URL, MaterialTypes.j, the output prefix for key.a.b and key.d. toOutputPrefix
        // throws for an unknown variant before any record is built.
        final ProtoBuilder builder = SivKeyProto.v();
        final byte[] keyBytes = ((ImmutableBytes) key.b.b).b();
        final LiteralProtoBytes keyValue = ProtoBytes.o(keyBytes, 0, keyBytes.length);
        builder.d();
        SivKeyProto.y((SivKeyProto) builder.b, keyValue);
        return KeySerialization.w("type.googleapis.com/google.crypto.tink.AesGcmSivKey", ((SivKeyProto) builder.c()).d(), MaterialTypes.j,
                toOutputPrefix(key.a.b), key.d);
    }

    public static SerializationRecord serializeParameters(final SivParameters parameters) throws GeneralSecurityException {
        // The variant is converted first, so an unknown variant throws before the format proto is
        // filled with the key size from parameters.a.
        final OutputPrefix outputPrefix = toOutputPrefix(parameters.b);
        final ProtoBuilder builder = SivKeyFormatProto.w();
        final int keySize = parameters.a;
        builder.d();
        SivKeyFormatProto.y((SivKeyFormatProto) builder.b, keySize);
        return SerializationRecord.e("type.googleapis.com/google.crypto.tink.AesGcmSivKey", outputPrefix, ((SivKeyFormatProto) builder.c()).d());
    }

    public static SivKey parseKey(final KeySerialization serialization) throws GeneralSecurityException {
        // The checks run in this order: type URL, proto parse, version 0, key size 16 or 32; each
        // failure stops the parse before any SivKey is built.
        if (((String) serialization.b).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            try {
                final ProtoBytes value = (ProtoBytes) serialization.c_2;
                final ProtoExtensions registry = ProtoExtensions.a;
                final int defaults = ProtoDefaults.a;
                final SivKeyProto keyProto = SivKeyProto.w(value, ProtoExtensions.a);
                if (keyProto.u() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                final int keySize = keyProto.x().d();
                if (keySize != 16 && keySize != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            Integer.valueOf(keySize)));
                }
                final SivVariant variant = toVariant((OutputPrefix) serialization.e);
                final SivParameters parameters = new SivParameters(keySize, variant);
                // The key is assembled in a SerializationRecord holding the parameters, the key
                // bytes wrapped as SecretKeyBytes and the id from serialization.f, and
                // keyBuilder.l() yields the SivKey that is returned.
                final SerializationRecord keyBuilder = new SerializationRecord('\0', 28);
                keyBuilder.b = parameters;
                final byte[] keyBytes = keyProto.x().r();
                keyBuilder.c_2 = new SecretKeyBytes(ImmutableBytes.a(keyBytes), 2);
                keyBuilder.d = (Integer) serialization.f;
                return keyBuilder.l();
            } catch (ProtoParseException e) {
                Failures.m("Parsing AesGcmSivKey failed");
                return null;
            }
        }
        FailFast.z("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        return null;
    }

    public static SivParameters parseParameters(final SerializationRecord serialization) throws GeneralSecurityException {
        final String typeUrl = (String) serialization.c_2;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            SivKeyFormatProto format;
            try {
                final ProtoBytes value = (ProtoBytes) serialization.b;
                final ProtoExtensions registry = ProtoExtensions.a;
                final int defaults = ProtoDefaults.a;
                format = SivKeyFormatProto.x(value, ProtoExtensions.a);
            } catch (ProtoParseException e) {
                Failures.n("Parsing AesGcmSivParameters failed: ", e);
                return null;
            }
            // Unlike parseKey, a non-zero version goes to Failures.m followed by a null return
            // instead of throwing GeneralSecurityException directly; the key size check still
            // throws.
            if (format.v() == 0) {
                final int keySize = format.u();
                if (keySize != 16 && keySize != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            Integer.valueOf(keySize)));
                }
                final SivVariant variant = toVariant((OutputPrefix) serialization.d);
                return new SivParameters(keySize, variant);
            }
            Failures.m("Only version 0 parameters are accepted");
            return null;
        }
        FailFast.z("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    public static OutputPrefix toOutputPrefix(final SivVariant variant) throws GeneralSecurityException {
        // Variant h maps to prefix c, i to f and j to e; any other value, including null, throws
        // GeneralSecurityException.
        if (variant != SivVariant.h) {
            if (variant != SivVariant.i) {
                if (variant != SivVariant.j) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                }
                return OutputPrefix.e;
            }
            return OutputPrefix.f;
        }
        return OutputPrefix.c;
    }

    public static SivVariant toVariant(final OutputPrefix outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == OutputPrefix.c) {
            return SivVariant.h;
        }
        // Both OutputPrefix.f and OutputPrefix.d parse to SivVariant.i, while toOutputPrefix
        // writes i back as f, so a record with prefix d comes back from a round trip with prefix
        // f.
        if (outputPrefix == OutputPrefix.f || outputPrefix == OutputPrefix.d) {
            return SivVariant.i;
        }
        if (outputPrefix != OutputPrefix.e) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefix)));
        }
        return SivVariant.j;
    }

    /**
     * Picks the sticky header for the current scroll position, takes it from items or creates it,
     * and places it at an offset that keeps it at the top but lets the next visible header push it
     * up. Returns EmptyList.a when source is null, items is empty or there are no header indices.
     */
    public static final List applyStickyHeaders(final StickyHeaderSource source, final int firstVisible, final int lastVisible, final ArrayList items,
            final IntArrayList headerIndices, final int beforeContentPadding, final int layoutWidth, final int layoutHeight, final boolean isVertical,
            final Mapper createItem) {
        if (source != null && !items.isEmpty()) {
            final int headerCount = headerIndices.b;
            if (headerCount != 0) {
                IntArrayList stickyIndices;
                if (lastVisible - firstVisible >= 0 && headerCount != 0) {
                    final IntProgression range = ScaleUtils.o0(0, headerCount);
                    int index = range.a;
                    final int last = range.b;
                    int currentHeader = -1;
                    if (index <= last) {
                        // The scan stops at the first header index greater than firstVisible, so
                        // for ascending indices the sticky header is the last one at or before it.
                        // Example: headers 0, 5 and 12 with firstVisible 7 give 5; headers 3 and 9
                        // with firstVisible 1 give none.
                        for (; headerIndices.c(index) <= firstVisible; index++) {
                            currentHeader = headerIndices.c(index);
                            if (index == last) {
                                break;
                            }
                        }
                    }
                    if (currentHeader == -1) {
                        stickyIndices = IntLists.a;
                    }
                    else {
                        final IntArrayList empty = IntLists.a;
                        stickyIndices = new IntArrayList(1);
                        stickyIndices.a(currentHeader);
                    }
                }
                else {
                    stickyIndices = IntLists.a;
                }
                final ArrayList placed = new ArrayList<>();
                final ArrayList visibleHeaders = new ArrayList<>(items.size());
                final int size = items.size();
                // visibleHeaders keeps, in items order, each measured item whose index appears
                // among the header indices.
                for (int i = 0; i < size; i++) {
                    final Object item = items.get(i);
                    final int itemIndex = ((MeasuredItem) item).getIndex();
                    final int[] content = headerIndices.a;
                    final int count = headerIndices.b;
                    for (int j = 0; j < count; j++) {
                        if (content[j] == itemIndex) {
                            visibleHeaders.add(item);
                            break;
                        }
                    }
                }
                final int[] stickyContent = stickyIndices.a;
                final int stickyCount = stickyIndices.b;
                for (int i = 0; i < stickyCount; i++) {
                    final int headerIndex = stickyContent[i];
                    final int itemCount = items.size();
                    int position = 0;
                    int cursor = 0;
                    while (true) {
                        if (cursor >= itemCount) {
                            position = -1;
                            break;
                        }
                        final Object item = items.get(cursor);
                        cursor++;
                        if (((MeasuredItem) item).getIndex() == headerIndex) {
                            break;
                        }
                        position++;
                    }
                    MeasuredItem header;
                    // A sticky header not among the measured items is created through createItem
                    // and gets no offset yet (Integer.MIN_VALUE); one that is present is removed
                    // from items, so the caller's list no longer holds it and it is placed only
                    // through the returned list.
                    if (position == -1) {
                        header = (MeasuredItem) createItem.invoke(headerIndex);
                    }
                    else {
                        header = (MeasuredItem) items.remove(position);
                    }
                    final int headerSize = FilterUtils.mainAxisSize(header, isVertical);
                    int headerOffset;
                    if (position == -1) {
                        headerOffset = Integer.MIN_VALUE;
                    }
                    else {
                        final long offset = header.g(0);
                        long mainAxis;
                        // The long from header.g(0) is split by axis: its low 32 bits for a
                        // vertical list, its high 32 bits otherwise; the next header's offset
                        // below is split the same way.
                        if (isVertical) {
                            final OffsetCompanion companion = IntOffsets.b;
                            mainAxis = offset & 0xffffffffL;
                        }
                        else {
                            final OffsetCompanion companion = IntOffsets.b;
                            mainAxis = offset >> 32;
                        }
                        headerOffset = (int) mainAxis;
                    }
                    final int visibleCount = visibleHeaders.size();
                    int next = 0;
                    Object nextHeaderItem;
                    // nextHeader is the first visible header, in items order, whose index differs
                    // from the sticky one; with none, nextOffset stays Integer.MIN_VALUE and no
                    // push is applied.
                    while (true) {
                        if (next >= visibleCount) {
                            nextHeaderItem = null;
                            break;
                        }
                        nextHeaderItem = visibleHeaders.get(next);
                        if (((MeasuredItem) nextHeaderItem).getIndex() != headerIndex) {
                            break;
                        }
                        next++;
                    }
                    final MeasuredItem nextHeader = (MeasuredItem) nextHeaderItem;
                    int nextOffset;
                    if (nextHeader != null) {
                        final long offset = nextHeader.g(0);
                        final OffsetCompanion companion = IntOffsets.b;
                        nextOffset = (int) (isVertical ? offset & 0xffffffffL : offset >> 32);
                    }
                    else {
                        nextOffset = Integer.MIN_VALUE;
                    }
                    int mainOffset;
                    // Example: beforeContentPadding 0, header at -30, headerSize 40 and next
                    // header at 25 give max(0, -30) = 0, then min(0, 25 - 40) = -15, so the header
                    // sits 15 above the top edge.
                    if (headerOffset == Integer.MIN_VALUE) {
                        mainOffset = -beforeContentPadding;
                    }
                    else {
                        mainOffset = Math.max(-beforeContentPadding, headerOffset);
                    }
                    // Push the sticky header up when the next header reaches it.
                    if (nextOffset != Integer.MIN_VALUE) {
                        mainOffset = Math.min(mainOffset, nextOffset - headerSize);
                    }
                    header.j();
                    header.k(mainOffset, 0, layoutWidth, layoutHeight);
                    placed.add(header);
                }
                return placed;
            }
        }
        return EmptyList.a;
    }

    public static final String toStoreTypeName(final PurchaseType type) {
        // Each PurchaseType maps to a fixed string; any other constant reaches Failures.d(), and
        // null is returned after it.
        switch (type) {
            case SUBS:
                return "AUTO_RENEWABLE_SUBSCRIPTION";
            case INAPP:
                return "NON_SUBSCRIPTION";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                Failures.d();
                return null;
        }
    }

    public static boolean isNonZero(final long[] array) {
        // Reduction and packing run on a copy with one extra zero limb, leaving array untouched.
        // The result is true when any of the 32 packed bytes is non-zero, so limbs that reduce to
        // zero give false.
        final long[] copy = new long[array.length + 1];
        System.arraycopy(array, 0, copy, 0, array.length);
        FilterUtils.reduceCoefficients(copy);
        final byte[] packed = FilterUtils.packFieldElement(copy);
        for (int i = 0; i < 32; ++i) {
            if (packed[i] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type erasure turns the cast to T into no check at run time, so any Throwable, checked or
     * not, leaves here without a throws clause at the call site. The method never returns; callers
     * write throw sneakyThrow(t) only to satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

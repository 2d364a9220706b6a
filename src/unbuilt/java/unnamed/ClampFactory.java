/*
 * Gathers unrelated static helpers around one stateful piece: a charstring interpreter that walks
 * a decoded glyph program. It collects numeric operands until an operator arrives, then dispatches
 * that operator by mode to a Type 1 handler or a Type 2 (CFF) handler, both of which mutate the
 * Glyph held in glyphSource. The other members keep no state of their own: Compose composables
 * driven by changed-bit masks and remembered slots, ad-error classification, two floats packed
 * into a long, profile and Bundle conversion, ChaCha20Poly1305 key and parameter proto conversion,
 * and locale, key and modifier helpers. Static initialization builds the shared tokens and
 * registrations once, when the class is first initialized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import mivirio.cvbuilder.R;

public final class ClampFactory {
    public static Boolean cachedFlag;
    public static final Registry defaultRegistry = new Registry();
    public static final LambdaHolder sharedKeyFactory;
    public static final LambdaHolder sharedKeyFactoryAlt;
    public static final BooleanValue emptyOptions;
    public static final Object lockA;
    public static final Object lockB;
    public static final Object lockC;
    public static final Object lockD;
    public static final Object lockE;
    public static final PrimitiveSize primitiveSizeA;
    public static final PrimitiveSize primitiveSizeB;
    public static final ScopeToken tokenPrefixB;
    public static final ScopeToken savePasswordToken;
    public static final ScopeToken signInIntentToken;
    public static final ScopeToken phoneNumberHintToken;
    /**
     * Holds the ten credential-API scope tokens in a fixed order; four of them are also exposed as
     * their own fields and are the same instances, so identity comparisons between the array and
     * those fields agree.
     */
    public static final ScopeToken[] scopeTokens;

    // ChaCha-related specs
    public static final ParametersSpec parametersSerializer;
    /**
     * Both this registration and chaChaParamsRegistration are keyed by the same key type URL that
     * protoToKey, protoToParameters and keyToProto use, so a change to that string has to be made
     * everywhere it appears in this class.
     */
    public static final ConfigEntry chaChaKeyRegistration;
    public static final KeyRegistration keySerializer;
    public static final ParamsEntry chaChaParamsRegistration;

    /**
     * Chooses the charstring dialect in runCharstringCommands: 0 routes operators to
     * handleType1Command, any other value to handleType2Command.
     */
    public final int mode;
    /**
     * Glyph whose path, current point, width and flex state the command handlers mutate; when mode
     * is not 0 it must be a CffGlyph, because handleType2Command casts it.
     */
    public final Glyph glyphSource;

    static {
        // Order only matters where a later field reuses an earlier one, as scopeTokens does with
        // the named tokens created below.
        ActionButtonContent content = new ActionButtonContent(13);
        sharedKeyFactory = new LambdaHolder(content, false, 1283216384);
        ActionButtonContent stubActionBtn = new ActionButtonContent(14);
        sharedKeyFactoryAlt = new LambdaHolder(stubActionBtn, false, 783114729);
        emptyOptions = new BooleanValue(false);
        lockA = new Object();
        lockB = new Object();
        lockC = new Object();
        lockD = new Object();
        lockE = new Object();
        primitiveSizeA = new PrimitiveSize(3);
        primitiveSizeB = new PrimitiveSize(24);
        // Filled slot by slot: index 0 here, the rest only after the named tokens exist, so every
        // slot holds an instance before the array is published as scopeTokens.
        ScopeToken[] tokens = new ScopeToken[10];
        tokens[0] = new ScopeToken("auth_api_credentials_begin_sign_in", 9L);
        tokenPrefixB = new ScopeToken("auth_api_credentials_sign_out", 2L);
        ScopeToken authorizeToken = new ScopeToken("auth_api_credentials_authorize", 1L);
        ScopeToken revokeAccessToken = new ScopeToken("auth_api_credentials_revoke_access", 1L);
        savePasswordToken = new ScopeToken("auth_api_credentials_save_password", 4L);
        signInIntentToken = new ScopeToken("auth_api_credentials_get_sign_in_intent", 6L);
        ScopeToken linkingToken = new ScopeToken("auth_api_credentials_save_account_linking_token", 3L);
        phoneNumberHintToken = new ScopeToken("auth_api_credentials_get_phone_number_hint_intent", 3L);
        ScopeToken verifyToken = new ScopeToken("auth_api_credentials_verify_with_google", 1L);
        ScopeToken providerToken = new ScopeToken("auth_api_credentials_credential_provider", 1L);
        tokens[1] = tokenPrefixB;
        tokens[2] = authorizeToken;
        tokens[3] = revokeAccessToken;
        tokens[4] = savePasswordToken;
        tokens[5] = signInIntentToken;
        tokens[6] = linkingToken;
        tokens[7] = phoneNumberHintToken;
        tokens[8] = verifyToken;
        tokens[9] = providerToken;
        scopeTokens = tokens;
        parametersSerializer = new ParametersSpec(ChaChaParameters.class, new ProtoFactoryA(1));
        chaChaKeyRegistration = new ConfigEntry("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                new ProtoFactoryB(1));
        keySerializer = new KeyRegistration(ChaChaKey.class, new ProtoFactoryC(1));
        chaChaParamsRegistration = new ParamsEntry(
                "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", new ProtoFactoryD(1));
    }

    /**
     * mode and glyphSource are final, so every program run through this instance writes into the
     * same glyph with the same dialect.
     */
    public ClampFactory(Glyph source, int flag) {
        mode = flag;
        glyphSource = source;
    }

    /**
     * Returns null for a null value without calling the converter, so the converter never sees
     * null; otherwise the cast assumes the converter yields a ConvertedValue.
     */
    public static final ConvertedValue invokeIfPresent(Invoker invoker, Object value) {
        if (value == null) return null;
        return (ConvertedValue) invoker.converter.invoke(value);
    }

    /**
     * Example: ordinal 1 with the message "Request timed out" falls through to classifyAdError,
     * which matches "timed out" and gives AD_NETWORK_TRANSIENT; ordinal 3 gives AD_NO_FILL without
     * looking at the message.
     */
    public static final RetryReason mapAdError(AdErrorInfo info) {
        // Ordinals 2 and 4 are transient network failures, 3 is "no fill"; the rest fall back to the message.
        int ordinal = info.getErrorType().ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                return RetryReason.AD_NO_FILL;
            }
            if (ordinal != 4) {
                return classifyAdError(info.getMessage());
            }
        }
        return RetryReason.AD_NETWORK_TRANSIENT;
    }

    /**
     * Checks substrings in a fixed priority: "no fill" first, then any network phrase, then the
     * script engine, then "already been shown", and null when nothing matches. Lower-casing with
     * Locale.ROOT keeps matching independent of the device language. Example: "No fill: network
     * timeout" returns AD_NO_FILL because the no-fill test runs before the network list. message
     * must be non-null, as toLowerCase is called on it directly.
     */
    public static final RetryReason classifyAdError(String message) {
        String lower = message.toLowerCase(Locale.ROOT);
        if (StringUtils2.contains(lower, "no fill", false)) {
            return RetryReason.AD_NO_FILL;
        }
        // The scan stops at the first hit; the order of this list changes only how many substrings
        // are tested, not the result.
        Iterable tokens = (Iterable) ObjectsUtil.listOf(new String[]{"network", "timeout", "timed out", "connection", "unavailable", "unable to resolve host"});
        boolean hasNetwork = false;
        for (Object token : tokens) {
            if (StringUtils2.contains(lower, (String) token, false)) { hasNetwork = true; break; }
        }
        if (hasNetwork) {
            return RetryReason.AD_NETWORK_TRANSIENT;
        }
        if (StringUtils2.contains(lower, "javascriptengine", false)) {
            return RetryReason.AD_SDK_TRANSIENT;
        }
        return StringUtils2.contains(lower, "already been shown", false) ? RetryReason.AD_PRESENTATION_EXPECTED : null;
    }

    /**
     * Two passes: the first sums the lengths and, after logging, returns null if the total would
     * pass Integer.MAX_VALUE; the second copies each input directly after the previous one.
     * Example: {1,2} and {3} give {1,2,3}. A null input array throws on .length, and a call with
     * no arguments returns an empty array.
     */
    public static byte[] concatBytes(byte[]... inputs) {
        int totalLen = 0;
        for (byte[] input : inputs) {
            // Tested before adding so the sum itself can never overflow: comparing against
            // MAX_VALUE minus the next length stays in range.
            if (totalLen > Integer.MAX_VALUE - input.length) {
                LogUtil.logWarning("exceeded size limit");
                return null;
            }
            totalLen += input.length;
        }
        byte[] output = new byte[totalLen];
        int position = 0;
        for (byte[] input : inputs) {
            System.arraycopy(input, 0, output, position, input.length);
            position += input.length;
        }
        return output;
    }

    /**
     * Branch-free select over the first ten elements: doSwap is expected to be 0 or 1, so mask is
     * 0 or all ones. With 0 the XOR term vanishes and a[i] keeps (int)a[i]; with 1 it becomes
     * (int)b[i]. Each value passes through an int, so only its low 32 bits, sign-extended, are
     * kept. b is never written, and both arrays need at least ten elements.
     */
    public static void conditionalSwap(long[] a, long[] b, int doSwap) {
        int mask = -doSwap;
        for (int i = 0; i < 10; i++) {
            int t = (int) a[i];
            a[i] = t ^ ((int) b[i] ^ t) & mask;
        }
    }

    /**
     * Walks both iterators in step, comparing with Objects.equals so a null element matches only
     * null. Returns false at the first mismatch or if b runs out first; the final check returns
     * false if b has elements left. Example: [1,2] against [1,2,3] matches inside the loop but
     * returns false because b still holds 3. Both iterators are consumed.
     */
    public static boolean sameElements(Iterator a, Iterator b) {
        while (a.hasNext()) {
            if (!b.hasNext()) return false;
            if (!Objects.equals(a.next(), b.next())) return false;
        }
        return !b.hasNext();
    }

    /**
     * The weighted form a*(1-t)+b*t returns exactly a at t = 0 and exactly b at t = 1 for finite
     * inputs; t outside 0..1 extrapolates. Example: a = 0, b = 8, t = 0.25 gives 2.
     */
    public static float lerpFloat(float a, float b, float t) {
        return a * (1f - t) + b * t;
    }

    /**
     * Compose-compiled lazy layout. flags1 and flags2 carry a force bit at bit 0 and a three-bit
     * change slot per parameter, and flags3 marks omitted parameters that take defaults. The body
     * remembers, in a fixed order, an item-provider property, a semantics state, a coroutine
     * scope, a measure policy and bounds and scroll lambdas, then hands them with the combined
     * modifier chain to LayoutHost.render. Remembered slots are positional, so the remember calls
     * must happen in the same order on every composition.
     */
    public static final void ExpandableListLayout(Modifier modifier,
                                                  ViewInitializer spec,
                                                  InputState input,
                                                  boolean enabled,
                                                  FlingSetting indication,
                                                  boolean expand,
                                                  ScrollSetting scroll,
                                                  HorizontalAlignment horizontal,
                                                  ItemScope items,
                                                  ItemArrangement arrangement,
                                                  Focus focus,
                                                  Mapper onSelect,
                                                  Composer composer,
                                                  int flags1, int flags2,
                                                  int flags3) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(924924659);
        // A slot is filled only if the caller left it at 0: the composer is asked, and the slot
        // becomes 4 when the argument changed or 2 when it did not. Example: a changed modifier
        // with flags1 = 0 gives f1 = 4.
        int f1 = (flags1 & 6) == 0 ? (c.changed(modifier) ? 4 : 2) | flags1 : flags1;
        if ((flags1 & 48) == 0) f1 |= c.changed(spec) ? 32 : 16;
        if ((flags1 & 384) == 0) f1 |= c.changed(input) ? 256 : 128;
        // The constant false still gets its own slot, which keeps the bit positions of the later
        // parameters fixed.
        if ((flags1 & 3072) == 0) f1 |= c.changedBoolean(false) ? 2048 : 1024;
        if ((flags1 & 24576) == 0) f1 |= c.changedBoolean(enabled) ? 16384 : 8192;
        if ((196608 & flags1) == 0) f1 |= c.changed(indication) ? 131072 : 65536;
        if ((1572864 & flags1) == 0) f1 |= c.changedBoolean(expand) ? 1048576 : 524288;
        if ((12582912 & flags1) == 0) f1 |= c.changed(scroll) ? 8388608 : 4194304;
        // This slot is set to 2 without asking the composer, and the 0xf1ffffff mask below clears
        // it again before the flags are reused.
        if ((100663296 & flags1) == 0) f1 |= 33554432;
        int horizontalDefault = flags3 & 512;
        HorizontalAlignment horizontalValue = horizontal;
        // When bit 512 of flags3 marks horizontal as omitted, its slot gets 0x30000000 (slot value
        // 6), which the change tests below never treat as changed, and the defaults block replaces
        // the value with null.
        if (horizontalDefault != 0) f1 |= 805306368;
        else if ((flags1 & 805306368) == 0) f1 |= c.changed(horizontal) ? 536870912 : 268435456;
        int itemsDefault = flags3 & 1024;
        int f2;
        // Same defaulting rule for items, arrangement and focus in flags2, using flags3 bits 1024,
        // 2048 and 4096.
        if (itemsDefault != 0) f2 = flags2 | 6;
        else if ((flags2 & 6) == 0) f2 = flags2 | (c.changed(items) ? 4 : 2);
        else f2 = flags2;
        int arrangementDefault = flags3 & 2048;
        if (arrangementDefault != 0) f2 |= 48;
        else if ((flags2 & 48) == 0) f2 |= c.changed(arrangement) ? 32 : 16;
        int focusDefault = flags3 & 4096;
        if (focusDefault != 0) f2 |= 384;
        else if ((flags2 & 384) == 0) f2 |= c.changed(focus) ? 256 : 128;
        if ((flags2 & 3072) == 0) f2 |= c.changedInstance(onSelect) ? 2048 : 1024;

        ItemScope itemsValue;
        ItemArrangement arrangementValue;
        Focus focusValue;
        // The body runs unless every slot reads 2 (unchanged) and the force bit is clear:
        // 306783378 and 1170 are the all-unchanged patterns for f1 and for the first four slots of
        // f2. Otherwise skipToGroupEnd in the else branch keeps the previous output.
        if (c.shouldExecute((f1 & 306783379) != 306783378 || (f2 & 1171) != 1170, f1 & 1)) {
            c.startDefaults();
            StickyPlacement noPlacement = null;
            int f1Masked;
            // With bit 0 of flags1 set and defaults still valid in the composer, the arguments are
            // used as passed; otherwise each omitted parameter becomes null.
            if ((flags1 & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                f1Masked = f1 & 0xf1ffffff;
                itemsValue = items;
                arrangementValue = arrangement;
                focusValue = focus;
            } else {
                int defaultsMarker = Composition.traceMarker;
                f1Masked = f1 & 0xf1ffffff;
                if (horizontalDefault != 0) horizontalValue = null;
                itemsValue = itemsDefault != 0 ? null : items;
                arrangementValue = arrangementDefault != 0 ? null : arrangement;
                focusValue = focusDefault != 0 ? null : focus;
            }
            c.endDefaults();
            int traceMarker = Composition.traceMarker;
            // Moves the spec slot down to bits 1-3 so the generic test below can use the same 0xe
            // and 6 masks for it.
            int shifted3 = f1Masked >> 3;
            int specBits = shifted3 & 0xe;
            int providerFlags = specBits | f2 >> 6 & 0x70;
            StateHolder selectState = Checks2.rememberUpdated(onSelect, c);
            // This is the change test used throughout: a slot holding 4 always counts as changed,
            // 2 or 6 never does, and only an undecided slot (0, or 8 and above) asks the composer.
            // Here only the spec bits are tested, so the item provider is rebuilt when spec is
            // judged changed.
            int providerChanged = (providerFlags & 0xe ^ 6) > 4 && c.changed(spec) || (providerFlags & 6) == 4 ? 1 : 0;
            Object providerValue = c.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The composer's empty marker means this slot has never been written, which forces
            // creation on the first composition.
            if (providerChanged != 0 || providerValue == companion.getEmpty()) {
                // Both ends of the range start at Integer.MAX_VALUE. The provider lambda gets the
                // range, spec and a derived state over onSelect, and the result is wrapped as a
                // property reference whose getter reads the derived provider state.
                IntRangeHolder range = new IntRangeHolder();
                range.start = new MutableIntHolder(Integer.MAX_VALUE);
                range.end = new MutableIntHolder(Integer.MAX_VALUE);
                EqualityPolicy policy = EqualityPolicy.defaultPolicy;
                StateLambda stateLambda = new StateLambda(selectState, 13);
                ReflectFactory factory = ReflectionSupport.factory;
                Class<ItemProviderHost> hostClass = ItemProviderHost.class;
                DerivedState lambdaState = new DerivedState(stateLambda, policy);
                ItemProviderLambda providerLambda = new ItemProviderLambda(17, lambdaState, spec, range);
                DerivedState providerState = new DerivedState(providerLambda, policy);
                providerValue = new PropertyRef(0, 1, hostClass, providerState, "value", "getValue()Ljava/lang/Object;");
                c.updateRememberedValue(providerValue);
            }
            PropertyAccessor itemProvider = (PropertyAccessor) providerValue;
            int shifted9 = f1Masked >> 9;
            int semanticsFlags = specBits | shifted9 & 0x70;
            int specChanged = (semanticsFlags & 0xe ^ 6) > 4 && c.changed(spec) || (semanticsFlags & 6) == 4 ? 1 : 0;
            int semanticsChanged = ((semanticsFlags & 0x70 ^ 0x30) > 32 && c.changedBoolean(enabled)
                    || (semanticsFlags & 0x30) == 32 ? 1 : 0) | specChanged;
            Object semanticsValue = c.rememberedValue();
            if (semanticsChanged != 0 || semanticsValue == companion.getEmpty()) {
                // Rebuilt when spec or enabled is judged changed, using the same slot test on
                // semanticsFlags.
                semanticsValue = new SemanticStateImpl(spec, enabled);
                c.updateRememberedValue(semanticsValue);
            }
            SemanticState semanticState = (SemanticState) semanticsValue;
            Object scopeValue = c.rememberedValue();
            // Created only on the first composition and reused afterwards, since no argument takes
            // part in its key.
            if (scopeValue == companion.getEmpty()) {
                scopeValue = CoroutineScopes.remember(c);
                c.updateRememberedValue(scopeValue);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scopeValue;
            GraphicsHolder graphics = (GraphicsHolder) c.consume(UiLocals.graphicsLocal);
            // When the flag local reads false, items stick to the top placement; when it reads
            // true, no placement is used (null).
            StickyPlacement placement = !((Boolean) c.consume(UiLocals.flagLocal)).booleanValue()
                    ? StickyPlacement.companion.getStickToTopPlacement() : noPlacement;
            int f1Bits = f1Masked & 0x70;
            int f2Shifted = f2 << 18;
            // Packs the slots for spec, input, false, enabled, horizontal, arrangement, focus and
            // items into one int so each can go through the generic test. The measure policy is
            // rebuilt if any of them, the graphics local or the placement changed.
            int policyFlags = f1Masked & 0xfff0 | shifted9 & 0x380000 | f2Shifted & 0x1c00000 | f2Shifted & 0xe000000
                    | f2 << 27 & 0x70000000;
            boolean specChanged2 = (policyFlags & 0x70 ^ 0x30) > 32 && c.changed(spec) || (policyFlags & 0x30) == 32;
            boolean policyChanged = ((policyFlags & 0x380 ^ 0x180) > 256 && c.changed(input) || (policyFlags & 0x180) == 256) | specChanged2
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && c.changedBoolean(false) || (policyFlags & 0xc00) == 2048)
                    | ((0xe000 & policyFlags ^ 0x6000) > 16384 && c.changedBoolean(enabled) || (policyFlags & 0x6000) == 16384)
                    | c.changedInt(0)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && c.changed(horizontalValue) || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && c.changed(arrangementValue) || (policyFlags & 0xc00000) == 8388608)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && c.changed(focusValue) || (policyFlags & 0x6000000) == 67108864)
                    | ((policyFlags & 0x70000000 ^ 0x30000000) > 536870912 && c.changed(itemsValue) || (policyFlags & 0x30000000) == 536870912)
                    | c.changed(graphics) | c.changed(placement);
            Object policyValue = c.rememberedValue();
            Object measurePolicy;
            if (!policyChanged && policyValue != companion.getEmpty()) {
                measurePolicy = policyValue;
            } else {
                measurePolicy = new MeasurePolicyImpl(spec, enabled, input, itemProvider, itemsValue, focusValue,
                        coroutineScope, graphics, placement, horizontalValue, arrangementValue);
                c.updateRememberedValue(measurePolicy);
            }
            MeasurePolicyHolder policyHolder = (MeasurePolicyHolder) measurePolicy;
            LayoutAxis axis;
            // enabled picks the axis, true for vertical and false for horizontal; the same axis
            // feeds semantics, bounds and scrolling so they agree.
            if (enabled) {
                axis = LayoutAxis.Vertical;
            } else {
                axis = LayoutAxis.Horizontal;
            }
            Modifier boundsModifier;
            int zero;
            // The two branches open replace groups with different keys, so the remembered
            // BeyondBoundsState belongs only to the expand branch and is dropped when expand turns
            // false instead of being confused with another slot.
            if (expand) {
                c.startReplaceGroup(-2077147368);
                Modifier.Companion empty = Modifier.Companion;
                boolean boundsChanged = ((shifted3 & 0xe ^ 6) > 4 && c.changed(spec) || (shifted3 & 6) == 4) | c.changedInt(0);
                Object boundsValue = c.rememberedValue();
                if (boundsChanged || boundsValue == companion.getEmpty()) {
                    boundsValue = new BeyondBoundsState(spec);
                    c.updateRememberedValue(boundsValue);
                }
                boundsModifier = LayoutModifiers.withBounds(empty, (BeyondBoundsState) boundsValue, spec.scrollIndicatorState, axis);
                zero = 0;
                c.endReplaceGroup(false);
            } else {
                zero = 0;
                c.startReplaceGroup(-2076718545);
                c.endReplaceGroup(false);
                boundsModifier = Modifier.Companion;
            }
            // f1Bits == 32 means the spec slot reported changed, so the scroll lambda is rebuilt
            // for the new spec; otherwise it is created once.
            int scrollChanged = f1Bits == 32 ? 1 : zero;
            Object scrollValue = c.rememberedValue();
            if (scrollChanged != 0 || scrollValue == companion.getEmpty()) {
                scrollValue = new ScrollableLambda(spec, 3);
                c.updateRememberedValue(scrollValue);
            }
            ScrollSemanticsState scrollSemantics = ScrollSemantics.remember(enabled, (Supplier0) scrollValue, c, shifted9 & 0x7e);
            // Each wrapper receives the chain built so far: the caller's modifier, spec's measure
            // and await modifiers, semantics, the optional bounds modifier, bounds info and then
            // scrolling. Reordering these calls changes which elements each wrapper encloses.
            LayoutHost.render(itemProvider,
                    ScrollModifiers.scrollable(BoundsModifiers.withBoundsInfo(ItemSemantics.withSemantics(
                            modifier.then(spec.measureModifier).then(spec.awaitModifier), itemProvider, semanticState, axis, expand)
                            .then(boundsModifier), spec.boundsInfo), spec, axis, scroll, expand, indication,
                            spec.interactionSource, scrollSemantics),
                    spec.prefetchState, policyHolder, c, 0);
        } else {
            c.skipToGroupEnd();
            itemsValue = items;
            arrangementValue = arrangement;
            focusValue = focus;
        }
        UiUpdateScope updateScope = c.endRestartGroup();
        // When a scope is returned, its block gets a handler carrying the resolved argument values
        // and the original flag words, so recomposing this scope calls the layout again with them.
        if (updateScope != null) {
            updateScope.block = new ExpandableHandler(modifier, spec, input, enabled, indication, expand, scroll,
                    horizontalValue, itemsValue, arrangementValue, focusValue, onSelect, flags1, flags2, flags3);
        }
    }

    /**
     * Bit 2 of offset drops the delay from 90 to 0 and bit 4 swaps in linear easing; value passes
     * through unchanged. Example: offset 6 gives delay 0 with linear easing, while offset 0 keeps
     * 90 and the given curve.
     */
    public static ClampedValue createScrollSpec(int value, int offset, EasingCurve easing) {
        int delay = (offset & 2) != 0 ? 0 : 90;
        EasingCurve curve = (offset & 4) != 0 ? Interpolator2.linear : easing;
        return new ClampedValue(value, delay, curve);
    }

    /**
     * Lays out entries in a grid whose column count depends on the width class and the font scale.
     * The cell content comes from a ChildrenWrapper that is remembered across compositions and
     * rebuilt only when its inputs change.
     */
    public static final void FontScaledSpacer(AppLanguage spec, List entries, Mapper action, float value, Composer composer, int flags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-32533679);
        int newFlags = flags | (c.changedInt(spec.ordinal()) ? 4 : 2) | (c.changed(entries) ? 32 : 16)
                | (c.changedInstance(action) ? 256 : 128) | (c.changedFloat(value) ? 2048 : 1024);

        if (c.shouldExecute((newFlags & 1171) != 1170, newFlags & 1)) {
            int traceMarker = Composition.traceMarker;
            float fontScale = ((Configuration) c.consume(ConfigurationLocals.configuration)).fontScale;
            Float scale = fontScale;
            // NaN, infinite, zero and negative scales fail this test and fall back to 1.
            if (!(Math.abs(fontScale) <= Float.MAX_VALUE) || !(fontScale > 0f)) scale = null;
            float scaleVal;
            if (scale != null) {
                scaleVal = scale;
            } else {
                scaleVal = 1f;
            }
            boolean wideLayout = DimenUtils.isWideLayout(c);
            float padding = DimenUtils.resolveDimen(c, R.dimen.padding_m);
            // Columns: wide with a scale below 1.4 gives 3, wide otherwise 2, narrow below 1.3
            // gives 2, and narrow at 1.3 or more gives 1. Example: a narrow screen at scale 1.3
            // gets one column, and at 1.15 two.
            Quantity quantity = new Quantity(wideLayout && scaleVal < 1.4f ? 3 : wideLayout || scaleVal < 1.3f ? 2 : 1);
            Spacing space = ComposeSpacing.spacedBy(padding);
            Spacing more = ComposeSpacing.spacedBy(padding);
            InnerPadding pad = PaddingDefaults.padding(value, 0f, value, padding, 2);
            Modifier mod = Modifier.Companion;
            Modifier finalMod = ModifierExtras.wrap(mod.then(ModifierSizing.fillWidth));

            // The content is rebuilt when spec (slot 4), entries (32) or action (256) reported
            // changed, or when padding or the wide flag differ. value is not part of this key
            // because it only feeds the outer padding.
            boolean recompute = (newFlags & 14) == 4 | ((newFlags & 112) == 32 | c.changedFloat(padding)) | c.changedBoolean(wideLayout) | (newFlags & 896) == 256;
            Object contentProvider = c.rememberedValue();
            if (recompute || contentProvider == Composer.Companion.getEmpty()) {
                ChildrenWrapper childrenWrapper = new ChildrenWrapper(entries, padding, spec, wideLayout, action);
                c.updateRememberedValue(childrenWrapper);
                contentProvider = childrenWrapper;
            }
            CvSpacing.grid(quantity, finalMod, null, pad, space, more, null, false, null, (Mapper) contentProvider, c, 48, 916);
        } else {
            c.skipToGroupEnd();
        }
        UiUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Passes the original flags, so the next pass works out the change slots afresh.
            scope.block = new FontScaledHandler(spec, entries, action, value, flags, 0);
        }
    }

    /**
     * Copies each entry's locale, in set order, into an array and applies it as one LocaleList.
     * LocaleList rejects null and repeated locales with an exception, so the set must hold
     * distinct, non-null locales.
     */
    public static void setTextLocales(LocaleTarget target, LocaleSet set) {
        ArrayList locales = new ArrayList(CollectionSizer.capacityFor(set, 10));
        for (Object item : (Iterable) set.entries) {
            locales.add(((LocaleEntry) item).locale);
        }
        Locale[] locArr = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(locArr, locArr.length);
        target.setTextLocales(new LocaleList(copy));
    }

    /**
     * Collects the locales the same way as setTextLocales, but returns them as a span for styling
     * a text range rather than applying them to a target.
     */
    public static LocaleSpan toLocaleSpan(LocaleSet set) {
        ArrayList locales = new ArrayList(CollectionSizer.capacityFor(set, 10));
        for (Object item : (Iterable) set.entries) {
            locales.add(((LocaleEntry) item).locale);
        }
        Locale[] locArr = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(locArr, locArr.length);
        return new LocaleSpan(new LocaleList(copy));
    }

    /**
     * Item selections go to a callback that holds both drawer and nav. The drawer listener reaches
     * nav only through a WeakReference, so that registration alone does not keep the view
     * reachable.
     */
    public static final void bindNavigationView(NavigationView nav, DrawerController drawer) {
        nav.setNavigationItemSelectedListener(new ConsoleCallback(9, drawer, nav));
        WeakReference ref = new WeakReference(nav);
        drawer.addListener(new DrawerListener(ref, drawer));
    }

    /**
     * Operands pile up in arguments until an operator appears. The operator is dispatched by mode,
     * then the stack is cleared, and only a list returned by the Type 1 handler (from div) is
     * pushed back. Example: 10, 20, rmoveto in mode 0 moves by (10,20) and leaves the stack empty.
     * Each element must be a CharstringOp or a Number, since anything else fails the cast.
     */
    public void runCharstringCommands(List glyphdata) {
        ArrayList arguments = new ArrayList();

        for (Object obj : glyphdata) {
            if (obj instanceof CharstringOp op) {
                int handler = mode;
                List deferredArgs = null;
                switch (handler) {
                    case 0: {
                        deferredArgs = handleType1Command(op, arguments);
                        break;
                    }
                    default: {
                        handleType2Command(op, arguments);
                        break;
                    }
                }
                // Clearing after every operator keeps one command's operands from leaking into the
                // next.
                arguments.clear();
                if (deferredArgs != null) arguments.addAll(deferredArgs);
            } else {
                arguments.add((Number) obj);
            }
        }
    }

    // Returns the operand stack that replaces the current one after the command, or null to leave it empty.
    private List handleType1Command(CharstringOp op, ArrayList arguments) {
        List results = null;
        Glyph g = glyphSource;
        List subr1 = g.flexPoints;
        PointF position = g.currentPoint;
        String glyphName = g.glyphName;
        String fontName = g.fontName;
        Integer zero = 0;

        // Counted before dispatch so the flex warning can report which command it stopped at.
        g.commandCount++;
        // Maps the opcode to its Type 1 name; an unknown code gives null, which reaches the final
        // else and is logged.
        String type1 = (String) CharstringOp.type1Names.get(op.code);

        if ("rmoveto".equals(type1)) {
            if (arguments.size() >= 2) {
                // While a flex sequence is open, rmoveto, vmoveto and hmoveto only record relative
                // points for callothersubr 0 instead of moving the pen.
                if (g.flexing) {
                    subr1.add(new PointF(((Number) arguments.get(0)).floatValue(), ((Number) arguments.get(1)).floatValue()));
                } else {
                    g.moveTo((Number) arguments.get(0), (Number) arguments.get(1));
                }
            }
        } else if ("vmoveto".equals(type1)) {
            if (!arguments.isEmpty()) {
                if (g.flexing) {
                    subr1.add(new PointF(0.0F, ((Number) arguments.get(0)).floatValue()));
                } else {
                    g.moveTo(zero, (Number) arguments.get(0));
                }
            }
        } else if ("hmoveto".equals(type1)) {
            if (!arguments.isEmpty()) {
                if (g.flexing) {
                    subr1.add(new PointF(((Number) arguments.get(0)).floatValue(), 0.0F));
                } else {
                    g.moveTo((Number) arguments.get(0), zero);
                }
            }
        } else if ("rlineto".equals(type1)) {
            if (arguments.size() >= 2) {
                g.lineTo((Number) arguments.get(0), (Number) arguments.get(1));
            }
        } else if ("hlineto".equals(type1)) {
            if (!arguments.isEmpty()) {
                g.lineTo((Number) arguments.get(0), zero);
            }
        } else if ("vlineto".equals(type1)) {
            if (!arguments.isEmpty()) {
                g.lineTo(zero, (Number) arguments.get(0));
            }
        } else if ("rrcurveto".equals(type1)) {
            if (arguments.size() >= 6) {
                g.curveTo((Number) arguments.get(0), (Number) arguments.get(1), (Number) arguments.get(2), (Number) arguments.get(3), (Number) arguments.get(4), (Number) arguments.get(5));
            }
        } else if ("closepath".equals(type1)) {
            // closepath on an empty path is only logged; either way the pen moves to the current
            // point, so the next subpath starts there.
            if (g.path.isEmpty()) {
                Log.w("PdfBox-Android", "closepath without initial moveTo in font " + fontName + ", glyph " + glyphName);
            } else {
                g.path.close();
            }
            g.path.moveTo(position.x, position.y);
        } else if ("sbw".equals(type1)) {
            if (arguments.size() >= 3) {
                // sbw sets a two-dimensional side bearing plus the width, and the current point
                // jumps to the bearing so later relative commands start from it. Example: 20, 5,
                // 500 sbw gives bearing (20,5) and width 500.
                g.leftSideBearing = new PointF(((Number) arguments.get(0)).floatValue(), ((Number) arguments.get(1)).floatValue());
                g.width = ((Number) arguments.get(2)).intValue();
                position.set(g.leftSideBearing);
            }
        } else if ("hsbw".equals(type1)) {
            if (arguments.size() >= 2) {
                // Horizontal form: the bearing's y is 0 and the second operand is the width.
                g.leftSideBearing = new PointF(((Number) arguments.get(0)).floatValue(), 0.0F);
                g.width = ((Number) arguments.get(1)).intValue();
                position.set(g.leftSideBearing);
            }
        } else if ("vhcurveto".equals(type1)) {
            if (arguments.size() >= 4) {
                g.curveTo(zero, (Number) arguments.get(0), (Number) arguments.get(1), (Number) arguments.get(2), (Number) arguments.get(3), zero);
            }
        } else if ("hvcurveto".equals(type1)) {
            if (arguments.size() >= 4) {
                g.curveTo((Number) arguments.get(0), zero, (Number) arguments.get(1), (Number) arguments.get(2), zero, (Number) arguments.get(3));
            }
        } else if ("seac".equals(type1)) {
            // seac builds a composite from two standard-encoding codes: the glyph named by the
            // fourth operand is merged into this path first, then the one named by the fifth, each
            // by path union. A code missing from the standard encoding falls back to .notdef, and
            // a glyph that fails to load is logged and skipped.
            if (arguments.size() >= 5) {
                Number adx = (Number) arguments.get(0);
                Number ady = (Number) arguments.get(1);
                Number bchar = (Number) arguments.get(2);
                Number achar = (Number) arguments.get(3);
                Number bchar2 = (Number) arguments.get(4);
                GlyphSet set = g.font;
                NameMap codes = Encodings.standard;
                String gname = (String) ((HashMap) codes.entries).get(achar.intValue());
                if (gname == null) gname = ".notdef";
                try {
                    Glyph newGlyph = set.getGlyph(gname);
                    Path base = g.path;
                    // A glyph's path is produced lazily, so the glyph is rendered before the union
                    // if its path is still null.
                    if (newGlyph.path == null) newGlyph.render();
                    base.op(newGlyph.path, Path.Op.UNION);
                } catch (IOException ex) {
                    Log.w("PdfBox-Android", "invalid seac character in glyph " + glyphName + " of font " + fontName);
                }
                codes = Encodings.standard;
                String accentName = (String) ((HashMap) codes.entries).get(bchar2.intValue());
                if (accentName == null) accentName = ".notdef";
                try {
                    Glyph accentGlyph = set.getGlyph(accentName);
                    Path base = g.path;
                    if (accentGlyph.path == null) accentGlyph.render();
                    // If the accent glyph's path is the very same Path object as this one, the
                    // union is skipped and the method returns at once.
                    if (base == accentGlyph.path) {
                        Log.w("PdfBox-Android", "Path for " + gname + " and for accent " + accentName + " are same, ignored");
                        return null;
                    } else {
                        double dx = g.leftSideBearing.x + ady.floatValue() - adx.floatValue();
                        double dy = g.leftSideBearing.y + bchar.floatValue();
                        if (dx == 0.0) {
                            int sign = dy > 0.0 ? 1 : dy == 0.0 ? 0 : -1;
                        }
                        Path resultPath = g.path;
                        if (accentGlyph.path == null) accentGlyph.render();
                        resultPath.op(accentGlyph.path, Path.Op.UNION);
                    }
                } catch (IOException ex) {
                    Log.w("PdfBox-Android", "invalid seac character in glyph " + glyphName + " of font " + fontName);
                }
            }
        } else if ("setcurrentpoint".equals(type1)) {
            if (arguments.size() >= 2) {
                Number x = (Number) arguments.get(0);
                Number y = (Number) arguments.get(1);
                position.set(x.floatValue(), y.floatValue());
            }
        } else if ("callothersubr".equals(type1)) {
            // callothersubr 1 opens a flex sequence and 0 closes it; any other number is only
            // logged.
            if (!arguments.isEmpty()) {
                int subrNum = ((Number) arguments.get(0)).intValue();
                if (subrNum == 0) {
                    g.flexing = false;
                    // Closing needs the reference point plus six curve points; with fewer, a
                    // warning is logged and nothing is drawn.
                    if (subr1.size() < 7) {
                        Log.w("PdfBox-Android", StringUtils.builderOf("flex without moveTo in font ", fontName, ", glyph ", glyphName, ", command ").append(g.commandCount).toString());
                        return null;
                    }
                    // The first point becomes absolute by adding the current point, and the second
                    // becomes the sum of the first two relative offsets. Example: current (100,0)
                    // with recorded (10,0) and (5,2) gives p1 = (110,0) and p2 = (15,2). Two
                    // curves then use points 1-3 and 4-6, and the list is cleared for the next
                    // flex.
                    PointF p1 = (PointF) subr1.get(0);
                    p1.set(position.x + p1.x, position.y + p1.y);
                    PointF p2 = (PointF) subr1.get(1);
                    p2.set(p1.x + p2.x, p1.y + p2.y);
                    p2.set(p2.x - position.x, p2.y - position.y);
                    PointF p3 = (PointF) subr1.get(1);
                    PointF p4 = (PointF) subr1.get(2);
                    PointF p5 = (PointF) subr1.get(3);
                    g.curveTo(p3.x, p3.y, p4.x, p4.y, p5.x, p5.y);
                    p3 = (PointF) subr1.get(4);
                    p4 = (PointF) subr1.get(5);
                    p5 = (PointF) subr1.get(6);
                    g.curveTo(p3.x, p3.y, p4.x, p4.y, p5.x, p5.y);
                    subr1.clear();
                } else if (subrNum == 1) {
                    g.flexing = true;
                } else {
                    Log.w("PdfBox-Android", "Invalid callothersubr parameter: " + subrNum);
                }
            }
        } else if ("div".equals(type1)) {
            // div replaces the top two operands with their quotient, fromEnd(2) divided by
            // fromEnd(1), and returns the new stack so runCharstringCommands keeps it for the next
            // operator. A zero divisor gives an infinite or NaN float rather than an exception.
            if (arguments.size() >= 2) {
                float argA = ((Number) EnumUtils.fromEnd(1, arguments)).floatValue();
                float argB = ((Number) EnumUtils.fromEnd(2, arguments)).floatValue();
                float result = argB / argA;
                results = new ArrayList<>(arguments);
                results.remove(results.size() - 1);
                results.remove(results.size() - 1);
                results.add(result);
            }
        } else if (!("hstem".equals(type1) || "vstem".equals(type1) || "hstem3".equals(type1) || "vstem3".equals(type1) || "dotsection".equals(type1) || "endchar".equals(type1))) {
            if (!("return".equals(type1) || "callsubr".equals(type1))) {
                if (type1 == null) {
                    Log.w("PdfBox-Android", "Unknown charstring command: " + op.code + " in glyph " + glyphName + " of font " + fontName);
                } else {
                    ErrorReporter.report("Unhandled command: ".concat(type1));
                }
            } else {
                Log.w("PdfBox-Android", StringUtils.builderOf("Unexpected charstring command: ", type1, " in glyph ", glyphName, " of font ").append(fontName).toString());
            }
        }
        return results;
    }

    private void handleType2Command(CharstringOp op, ArrayList arguments) {
        // The cast needs glyphSource to be a CffGlyph whenever mode is not 0.
        CffGlyph cg = (CffGlyph) glyphSource;
        Integer zero = 0;

        cg.commandCount++;
        String type2 = (String) CharstringOp.cffNames.get(op.code);

        if ("hstem".equals(type2)) {
            // stripWidth is told whether a leading operand is the advance width: an odd count for
            // stem hints, more than 1 for vmoveto and hmoveto, more than 2 for rmoveto, and 1 or 5
            // for endchar. Example: three operands before hstem mean the first is the width.
            cg.stripWidth(arguments, arguments.size() % 2 != 0);
        } else if ("vstem".equals(type2)) {
            cg.stripWidth(arguments, arguments.size() % 2 != 0);
        } else if ("vmoveto".equals(type2)) {
            // Each moveto after the first closes the open subpath before the new one starts;
            // pathCount tracks how many subpaths have begun.
            List rest = cg.stripWidth(arguments, arguments.size() > 1);
            int neg = cg.pathCount;
            if (neg > 0) cg.closeCharString();
            cg.pathCount++;
            cg.addCommand(rest, op);
        } else if ("rlineto".equals(type2)) {
            cg.addCommandList(CffGlyph.split(2, arguments), op);
        } else if ("hlineto".equals(type2)) {
            cg.addAlternatingLine(arguments, true);
        } else if ("vlineto".equals(type2)) {
            cg.addAlternatingLine(arguments, false);
        } else if ("rrcurveto".equals(type2)) {
            cg.addCommandList(CffGlyph.split(6, arguments), op);
        } else if ("endchar".equals(type2)) {
            // When four operands remain, endchar is the accented-character form: a 0 is inserted
            // in front, and it is recorded as the two-byte op 12 6 with five operands.
            List rest = cg.stripWidth(arguments, arguments.size() == 5 || arguments.size() == 1);
            cg.closeCharString();
            if (rest.size() == 4) {
                rest.add(0, zero);
                cg.addCommand(rest, new CharstringOp(12, 6));
            } else {
                cg.addCommand(rest, op);
            }
        } else if ("rmoveto".equals(type2)) {
            List rest = cg.stripWidth(arguments, arguments.size() > 2);
            int neg = cg.pathCount;
            if (neg > 0) cg.closeCharString();
            cg.pathCount++;
            cg.addCommand(rest, op);
        } else if ("hmoveto".equals(type2)) {
            List rest = cg.stripWidth(arguments, arguments.size() > 1);
            int neg = cg.pathCount;
            if (neg > 0) cg.closeCharString();
            cg.pathCount++;
            cg.addCommand(rest, op);
        } else if ("vhcurveto".equals(type2)) {
            cg.addAlternatingCurve(arguments, false);
        } else if ("hvcurveto".equals(type2)) {
            cg.addAlternatingCurve(arguments, true);
        } else if ("hflex".equals(type2)) {
            // hflex becomes two curves (op 8 is rrcurveto in the Type 2 numbering). Every
            // intermediate dy is 0 except that the second curve repeats the first curve's rise
            // negated, which brings the curve back to its starting height. Example: a rise of 4 in
            // arguments[2] is undone by -4 in the second curve.
            if (arguments.size() >= 7) {
                List args1 = Arrays.asList(arguments.get(0), zero, arguments.get(1), arguments.get(2), arguments.get(3), zero);
                List args2 = Arrays.asList(arguments.get(4), zero, arguments.get(5), -((Number) arguments.get(2)).floatValue(), arguments.get(6), zero);
                List argsList = Arrays.asList(args1, args2);
                cg.addCommandList(argsList, new CharstringOp(8));
            }
        } else if ("flex".equals(type2)) {
            // Expects exactly twelve operands, read as two six-value curves; with fewer than
            // twelve, subList throws.
            List argsList = Arrays.asList(
                    arguments.subList(0, 6),
                    arguments.subList(6, 12));
            cg.addCommandList(argsList, new CharstringOp(8));
        } else if ("hflex1".equals(type2)) {
            // In hflex1 the first curve keeps its dy values from operands 1 and 3; the second uses
            // operand 7 as its only dy and ends with dy 0.
            if (arguments.size() >= 9) {
                List args1 = Arrays.asList(arguments.get(0), arguments.get(1), arguments.get(2), arguments.get(3), arguments.get(4), zero);
                List args2 = Arrays.asList(arguments.get(5), zero, arguments.get(6), arguments.get(7), arguments.get(8), zero);
                List argsList = Arrays.asList(args1, args2);
                cg.addCommandList(argsList, new CharstringOp(8));
            }
        } else if ("flex1".equals(type2)) {
            // flex1 sums the five dx and dy pairs in operands 0-9 to place the final point. If
            // horizontal travel is larger, operand 10 is the last dx and -dy returns to the start
            // height; otherwise operand 10 is the last dy and -dx returns horizontally. Example:
            // sums dx 100 and dy 10 give a last point of (operand 10, -10). Operands are summed as
            // ints, so fractions are dropped.
            int dx = 0, dy = 0;
            for (int i = 0; i < 5; i++) {
                dx += ((Number) arguments.get(i * 2)).intValue();
                dy += ((Number) arguments.get(i * 2 + 1)).intValue();
            }
            List args1 = arguments.subList(0, 6);
            Number dl = Math.abs(dx) > Math.abs(dy) ? (Number) arguments.get(10) : Integer.valueOf(-dx);
            Number dr = Math.abs(dx) > Math.abs(dy) ? Integer.valueOf(-dy) : (Number) arguments.get(10);
            List args2 = Arrays.asList(
                    (Number) arguments.get(6), (Number) arguments.get(7), (Number) arguments.get(8), (Number) arguments.get(9), dl, dr);
            List argsList = Arrays.asList(args1, args2);
            cg.addCommandList(argsList, new CharstringOp(8));
        } else if ("hstemhm".equals(type2)) {
            cg.stripWidth(arguments, arguments.size() % 2 != 0);
        } else if ("hintmask".equals(type2) || "cntrmask".equals(type2)) {
            cg.stripWidth(arguments, arguments.size() % 2 != 0).isEmpty();
        } else if ("vstemhm".equals(type2)) {
            cg.stripWidth(arguments, arguments.size() % 2 != 0);
        } else if ("rcurveline".equals(type2)) {
            // rcurveline: all operands but the last two are six-value curves (op 8), and the last
            // two form one line segment (op 5).
            if (arguments.size() >= 2) {
                List first = arguments.subList(0, arguments.size() - 2);
                List second = arguments.subList(arguments.size() - 2, arguments.size());
                cg.addCommandList(CffGlyph.split(6, first), new CharstringOp(8));
                cg.addCommand(second, new CharstringOp(5));
            }
        } else if ("rlinecurve".equals(type2)) {
            // rlinecurve is the reverse: the leading pairs are lines and the last six operands
            // form one curve.
            if (arguments.size() >= 6) {
                List first = arguments.subList(0, arguments.size() - 6);
                List second = arguments.subList(arguments.size() - 6, arguments.size());
                cg.addCommandList(CffGlyph.split(2, first), new CharstringOp(5));
                cg.addCommand(second, new CharstringOp(8));
            }
        } else if ("vvcurveto".equals(type2)) {
            cg.addCurve(arguments, false);
        } else if ("hhcurveto".equals(type2)) {
            cg.addCurve(arguments, true);
        } else {
            // An operator with no branch above is recorded as it is, together with its operands.
            cg.addCommand(arguments, op);
        }
    }

    /**
     * Collects query parameters, recursing into the values of link and continueUrl (matched
     * case-insensitively) so their nested parameters join the same map; those two keys are not
     * stored themselves. A later entry overwrites an earlier one with the same key. Any exception
     * ends the scan, and the map gathered so far is returned. Example: mode=x plus a continueUrl
     * whose own query holds a=1 gives {mode=x, a=1}.
     */
    public static HashMap parseQueryParams(Uri uri) {
        HashMap params = new HashMap();
        try {
            for (String key : uri.getQueryParameterNames()) {
                if (key.equalsIgnoreCase("link") || key.equalsIgnoreCase("continueUrl")) {
                    String nestedLink = uri.getQueryParameter(key);
                    Uri nestedUri = Uri.parse(nestedLink);
                    params.putAll(parseQueryParams(nestedUri));
                } else {
                    // For a repeated key, getQueryParameter returns the first value, so only that
                    // value is kept.
                    String value = uri.getQueryParameter(key);
                    if (value != null) params.put(key, value);
                }
            }
        } catch (Exception e) {
            // suppress
        }
        return params;
    }

    public static ValueWrapper wrapValue(Object default_value) {
        return new ValueWrapper(default_value);
    }

    public static ResultHolder createDefaultState() {
        return new ResultHolder(0);
    }

    /**
     * Each long packs two floats as raw IEEE bits, x in the high 32 bits and y in the low 32.
     * Multiplies component by component and repacks; masking the low word with 0xffffffff stops a
     * negative y's sign extension from overwriting x. Example: (2, 3) times (4, 0.5) gives (8,
     * 1.5).
     */
    public static final long multiplyVectors(long a, long b) {
        float aX = Float.intBitsToFloat((int)(a >> 32));
        float bX = Float.intBitsToFloat((int)(b >> 32));
        float aY = Float.intBitsToFloat((int)(a & 4294967295L));
        float bY = Float.intBitsToFloat((int)(b & 4294967295L));
        long result = (long)Float.floatToRawIntBits(aX * bX) << 32 | (long)Float.floatToRawIntBits(aY * bY) & 4294967295L;
        DurationConstants durations = OffsetFormatter.companion;
        return result;
    }

    /**
     * Same packing with component-wise division; a zero divisor component gives an infinite or NaN
     * component instead of throwing.
     */
    public static final long divideVectors(long a, long b) {
        float aX = Float.intBitsToFloat((int)(a >> 32));
        float bX = Float.intBitsToFloat((int)(b >> 32));
        float aY = Float.intBitsToFloat((int)(a & 4294967295L));
        float bY = Float.intBitsToFloat((int)(b & 4294967295L));
        long result = (long)Float.floatToRawIntBits(aX / bX) << 32 | (long)Float.floatToRawIntBits(aY / bY) & 4294967295L;
        DurationConstants durations = OffsetFormatter.companion;
        return result;
    }

    /**
     * +0.0 has all-zero bits, so both halves are zero and the result is 0L.
     */
    public static final long zeroVector(VectorType type) {
        long result = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
        VectorType unused = VectorConstants.companion;
        return result;
    }

    /**
     * True only when both x and y are finite and not negative. NaN fails because every comparison
     * with it is false, while -0.0 passes since it compares equal to 0.
     */
    public static final boolean isNonNegativeFinite(long packed) {
        float value = Float.intBitsToFloat((int)(packed >> 32));
        if (Math.abs(value) <= Float.MAX_VALUE && value >= 0.0F) {
            value = Float.intBitsToFloat((int)(packed & 4294967295L));
            if (Math.abs(value) <= Float.MAX_VALUE && value >= 0.0F) {
                return true;
            }
        }
        return false;
    }

    /**
     * XOR with the exponent mask leaves a lane zero exactly when its exponent bits are all set.
     * Subtracting 1 from each 32-bit lane then borrows into that lane's top bit only for a zero
     * lane, and the final mask tests both top bits at once.
     */
    public static final boolean isFiniteVector(long packed) {
        // Rejects the packed NaN sentinel and any component whose exponent bits are all set.
        return (0x7fffffff7fffffffL & packed) != 9205357640488583168L &&
                ((packed & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L;
    }

    /**
     * Returns the larger of x and y; Math.max gives NaN if either component is NaN.
     */
    public static final float maxComponent(long packed) {
        return Math.max(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(packed & 4294967295L)));
    }

    /**
     * Bit 4 of flags resets initialSpend to 0 before the tween is built in Restart mode.
     */
    public static RepeatTween createRestartTween(SpecSource spec, long initialSpend, int flags) {
        RestartMode restartMode = RestartMode.Restart;
        if ((flags & 4) != 0) {
            RepeatDefaults.instance.getDelay_Eo1U57Q();
            initialSpend = 0;
        }
        return new RepeatTween(spec, restartMode, initialSpend);
    }

    /**
     * Alt gives 1, Ctrl 2, Meta 4 and Shift 8, OR-ed together. Example: Ctrl+Shift gives 10.
     */
    public static final int modifierMask(KeyEvent event) {
        boolean alt = event.isAltPressed();
        boolean ctrl = event.isCtrlPressed();
        boolean meta = event.isMetaPressed();
        boolean shift = event.isShiftPressed();
        KeyModifiers keyModifiers = ModifierKeys.companion;
        int flags = 0;
        if (alt) flags |= 1;
        if (ctrl) flags |= 2;
        if (meta) flags |= 4;
        if (shift) flags |= 8;
        return flags;
    }

    /**
     * Appends the drag handler after the elements already in base, so they stay ahead of it in the
     * chain.
     */
    public static Modifier thenWithDraggable(Modifier base,
                                               DragSource source,
                                               Mapper callback) {
        return base.then(new DraggableHandler(source, callback));
    }

    /**
     * Appends a LocalHandler carrying value to the end of base's chain.
     */
    public static final Modifier thenWithValue(Modifier base, Object value) {
        return base.then(new LocalHandler(value));
    }

    /**
     * Maps null to an empty string, so absent Bundle keys never reach the profile as null.
     */
    private static String safeToString(String s) {
        return s != null ? s : "";
    }

    /**
     * Reads the fourteen profile keys; a missing key or a null value becomes an empty string. A
     * round trip through profileToBundle therefore turns null fields into empty strings instead of
     * restoring null.
     */
    public static final ContactInfoPair bundleToProfile(Bundle bundle) {
        return new ContactInfoPair(
                new ContactInfoDetails(
                        safeToString(bundle.getString("fullName")),
                        safeToString(bundle.getString("email")),
                        safeToString(bundle.getString("mobile")),
                        safeToString(bundle.getString("address")),
                        safeToString(bundle.getString("dateOfBirth")),
                        null,
                        null,
                        96
                ),
                new ContactDetails(
                        safeToString(bundle.getString("linkedIn")),
                        safeToString(bundle.getString("customTitle1")),
                        safeToString(bundle.getString("customTitle2")),
                        safeToString(bundle.getString("customTitle3")),
                        safeToString(bundle.getString("customTitle4")),
                        safeToString(bundle.getString("customValue1")),
                        safeToString(bundle.getString("customValue2")),
                        safeToString(bundle.getString("customValue3")),
                        safeToString(bundle.getString("customValue4"))
                )
        );
    }

    /**
     * Writes the same fourteen keys that bundleToProfile reads; null fields are stored as null
     * values.
     */
    public static final Bundle profileToBundle(ContactInfoPair pair) {
        Bundle b = new Bundle();
        b.putString("fullName", pair.info.fullName);
        b.putString("email", pair.info.email);
        b.putString("mobile", pair.info.mobile);
        b.putString("address", pair.info.address);
        b.putString("dateOfBirth", pair.info.dateOfBirth);
        b.putString("linkedIn", pair.details.linkedIn);
        b.putString("customTitle1", pair.details.customTitle1);
        b.putString("customTitle2", pair.details.customTitle2);
        b.putString("customTitle3", pair.details.customTitle3);
        b.putString("customTitle4", pair.details.customTitle4);
        b.putString("customValue1", pair.details.customValue1);
        b.putString("customValue2", pair.details.customValue2);
        b.putString("customValue3", pair.details.customValue3);
        b.putString("customValue4", pair.details.customValue4);
        return b;
    }

    /**
     * Accepts only the ChaCha20Poly1305 key type URL and key version 0. The key bytes are copied
     * into key material and paired with the variant from the output prefix and with the id
     * requirement. A wrong URL is reported and gives null, as does a proto parse failure; a
     * non-zero version or an unknown prefix throws GeneralSecurityException, which the catch does
     * not intercept.
     */
    public static ChaChaKey protoToKey(ProtoKey options) throws GeneralSecurityException {
        if (!((String) options.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            ErrorReporter.report("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
        try {
            ProtoBytes value = (ProtoBytes) options.value;
            ProtoExtensions registry = ProtoExtensions.empty;
            int runtimeFlags = ProtoSettings.flags;
            ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(value, ProtoExtensions.empty);
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Mapped before any key material is built, so an unknown prefix type fails first.
            ChaChaVariant variant = protoToOutputPrefix((PrefixKind) options.outputPrefixType);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            KeyMaterial km = new KeyMaterial(ByteSequence.copyFrom(keyBytes), 2);
            return ChaChaKey.create(variant, km, (Integer) options.idRequirement);
        } catch (ProtoParseException e) {
            LogUtil.logWarning("Parsing ChaCha20Poly1305Key failed");
            return null;
        }
    }

    /**
     * Parses the parameters proto only to validate it; the result depends on the output prefix
     * type alone. A wrong URL or a parse failure gives null.
     */
    public static ChaChaParameters protoToParameters(ParamsSource source) throws GeneralSecurityException {
        String typeUrl = (String) source.typeUrl;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            ErrorReporter.report("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
            return null;
        }
        try {
            ProtoBytes value = (ProtoBytes) source.value;
            ProtoExtensions registry = ProtoExtensions.empty;
            int runtimeFlags = ProtoSettings.flags;
            ChaChaParamsProto.parseFrom(value, ProtoExtensions.empty);
        } catch (ProtoParseException e) {
            LogUtil.logParseFailureWithCause("Parsing ChaCha20Poly1305Parameters failed: ", e);
            return null;
        }
        ChaChaVariant variant = protoToOutputPrefix((PrefixKind) source.outputPrefixType);
        return new ChaChaParameters(variant);
    }

    /**
     * Copies the key bytes into a new key proto and maps the variant back to a prefix type; a
     * variant with no prefix type throws before the ProtoKey is built.
     */
    public static ProtoKey keyToProto(ChaChaKey key) throws GeneralSecurityException {
        ProtoBuilder builder = ChaChaKeyProto.newBuilder();
        byte[] bytes = ((ByteSequence) key.keyMaterial.bytes).copyBytes();
        int bytesLength = bytes.length;
        LiteralProtoBytes bs = ProtoBytes.copyFrom(bytes, 0, bytesLength);
        builder.copyOnWrite();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, bs);
        ChaChaKeyProto keyProto = (ChaChaKeyProto) builder.build();
        PrefixKind type = outputPrefixToProto(key.parameters.variant);
        return ProtoKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", keyProto.toByteString(),
                PrefixTypes.defaultMaterialType, type, key.idRequirement);
    }

    /**
     * TINK and CRUNCHY keep their names and NO_PREFIX becomes RAW; any other variant throws.
     */
    public static PrefixKind outputPrefixToProto(ChaChaVariant variant) throws GeneralSecurityException {
        if (variant != ChaChaVariant.TINK) {
            if (variant != ChaChaVariant.CRUNCHY) {
                if (variant != ChaChaVariant.NO_PREFIX) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
                }
                return PrefixKind.RAW;
            }
            return PrefixKind.CRUNCHY;
        }
        return PrefixKind.TINK;
    }

    /**
     * Inverse mapping, except that LEGACY also becomes CRUNCHY, so a LEGACY key that is read and
     * written back comes out as CRUNCHY. Unknown or null types throw.
     */
    public static ChaChaVariant protoToOutputPrefix(PrefixKind type) throws GeneralSecurityException {
        if (type == PrefixKind.TINK) {
            return ChaChaVariant.TINK;
        }
        if (type == PrefixKind.CRUNCHY || type == PrefixKind.LEGACY) {
            return ChaChaVariant.CRUNCHY;
        }
        if (type != PrefixKind.RAW) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(type)));
        }
        return ChaChaVariant.NO_PREFIX;
    }

    /**
     * Each call builds a fresh ContextInfo, so two helpers never share that state.
     */
    public static ContextHelper createForActivity(Activity activity) {
        ContextInfo state = new ContextInfo();
        return new ContextHelper(activity, state);
    }

    /**
     * Throws at once for a null context through checkNotNull; otherwise builds a helper like
     * createForActivity, but for any Context.
     */
    public static ContextHelper createForContext(Context ctx) {
        Object locker = ContextHelper.lock;
        Intrinsics.checkNotNull(ctx);
        ContextInfo state = new ContextInfo();
        return new ContextHelper(ctx, state);
    }

    /**
     * Bits of mask select defaults: 1 sets damping to 1, 2 sets stiffness to 1500, and 4 sets
     * threshold to null. Example: mask 3 ignores the first two arguments and keeps threshold.
     */
    public static SpringConfig createAnimationSpec(float damping,
                                                   float stiffness,
                                                   Object threshold,
                                                   int mask) {
        if ((mask & 1) != 0) damping = 1f;
        if ((mask & 2) != 0) stiffness = 1500f;
        if ((mask & 4) != 0) threshold = null;
        return new SpringConfig(damping, stiffness, threshold);
    }

    /**
     * Draws a language toggle button that is active when primary equals secondary; being active
     * changes the color resource, the font weight and the text color. A click passes primary to
     * selectCallback through a remembered action.
     */
    public static final void ToggleButtonStyle(AppLanguage primary,
                                               AppLanguage secondary,
                                               String label,
                                               boolean setActive,
                                               Mapper selectCallback,
                                               Modifier userModifier,
                                               Composer composer,
                                               int extraFlags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1630425533);
        int combined = extraFlags;
        combined |= c.changedInt(primary.ordinal()) ? 4 : 2;
        combined |= c.changedInt(secondary.ordinal()) ? 32 : 16;
        combined |= c.changed(label) ? 256 : 128;
        combined |= c.changedBoolean(setActive) ? 2048 : 1024;
        combined |= c.changedInstance(selectCallback) ? 16384 : 8192;

        // The body is skipped only when every slot in 74899 reads unchanged and the force bit is
        // clear. The sixth slot there, for userModifier, can only come from extraFlags, since no
        // changed() call fills it.
        if (c.shouldExecute((combined & 74899) != 74898, combined & 1)) {
            int len = Composition.traceMarker;
            boolean isActive = primary == secondary;
            DimensionDefaults appColors = ColorDefaults.companion;
            int activeTextColor = isActive ? R.color.colorWhite : R.color.primaryColor1000;
            TextWeightCompanion weights = TextWeight.companion;
            TextWeight textWeight = isActive ? weights.getBlack() : weights.getNormal();
            ColorSource textColors = ColorPalette.companion;
            long txtStyle = isActive ? textColors.getBlack_0d7_KjU() : textColors.getWhite_0d7_KjU();
            OutlineStroke border = CharUtils.border(2.5F, textColors.getWhite_0d7_KjU());
            InnerPadding pads = ButtonDefaults2.contentPadding;
            ButtonBorder shape = ButtonDefaults2.colors(ColorResources.resolve(c, activeTextColor), 0L, c, 14);
            CornerShape change = TextStyles.rounded(DimenUtils.resolveDimen(c, R.dimen.button_corner_radius));
            InnerPadding contentPadding = new InnerPadding(16F, 8F, 16F, 8F);
            // The second size bound is 90 when setActive is true and 70 otherwise.
            Modifier fixedMod = ModifierSizing.sizeIn(userModifier, 0.0F, (setActive ? 90.0F : 70.0F), 1);

            // The semantics state is keyed only on isActive, so it is rebuilt exactly when the
            // active status flips.
            boolean retStateFlag = c.changedBoolean(isActive);
            Object state = c.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (retStateFlag || state == composerCompanion.getEmpty()) {
                state = new ToggleState(1, isActive);
                c.updateRememberedValue(state);
            }
            Modifier finalMod = Clickable.semantics(fixedMod, false, (Mapper) state);

            // A 16384 in the callback slot or a 4 in the primary slot means that argument changed.
            // Either one rebuilds the click action, so it never calls an old callback or passes an
            // old language.
            int clickFlag = ((0xe000 & combined) == 16384 ? 1 : 0) | ((combined & 0xe) == 4 ? 1 : 0);
            Object modifier = c.rememberedValue();
            if (clickFlag != 0 || modifier == composerCompanion.getEmpty()) {
                modifier = new ToggleAction(selectCallback, primary, 1);
                c.updateRememberedValue(modifier);
            }
            Checks.button((Supplier0) modifier, finalMod, false, change, shape, null, border, contentPadding,
                    ComposableLambdaKt.rememberComposableLambda(-1418667949, true, new ToggleContent(textWeight, label, txtStyle), c),
                    c, 819462144, 292);
        } else {
            c.skipToGroupEnd();
        }
        UiUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // Passes extraFlags rather than combined, so the next recomposition works out every
            // slot again.
            scopeUpdate.block = new ToggleHandler(primary, secondary, label, setActive, selectCallback, userModifier, extraFlags);
        }
    }

    /**
     * Returns the target of the six handled action types, checked in order. Any other type,
     * including null, matches none of the checks, goes to LogUtil.logUnsupported, and then null is
     * returned.
     */
    public static final ActionTarget unwrapAction(Action obj) {
        if(obj instanceof NavigateAction){
            return ((NavigateAction)obj).target;
        }
        if(obj instanceof ShowAction){
            return ((ShowAction) obj).target;
        }
        if(obj instanceof CloseAction){
            return ((CloseAction)obj).target;
        }
        if(obj instanceof RefreshAction){
            return ((RefreshAction)obj).target;
        }
        if(obj instanceof OpenAction){
            return ((OpenAction) obj).target;
        }
        if(obj instanceof WorkflowsEvent){
            return ((WorkflowsEvent) obj).target;
        }
        LogUtil.logUnsupported();
        return null;
    }

    /**
     * Asks FirebaseAppRegistry.getInstance on every call; nothing is cached here.
     */
    public static final FirebaseAppRegistry getDefaultConfig(){
        return FirebaseAppRegistry.getInstance();
    }

    /**
     * Returns the boxed value only when getData yields a ValueBox; any other data, including null,
     * gives null.
     */
    public static final Object extractValue(ValueSource obj) {
        Object data = obj.getData();
        ValueBox box = (data instanceof ValueBox) ?
                (ValueBox) data : null;
        if (box != null) {
            return box.getValue();
        }
        return null;
    }

}

/*
 * Renders a labelled text field as a vertical column: a caption label that fades in once the value
 * is non-blank, an editable field drawn with an indicator, and an optional caption message below.
 * DecoratedTextField works out per-argument change flags, fills in defaults, and keeps a text
 * state whose text is replaced by the caller's value on every composition. When the field is
 * focusable, enabled and editable, it also tracks the soft keyboard through a lifecycle observer,
 * a side effect, a keyed coroutine and a focus callback. textFieldColors maps resource colors onto
 * the theme's field colors. getKeyboardState reports whether the keyboard counts as shown.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.res.Configuration;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

import mivirio.cvbuilder.R;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class DecoratedTextFieldKt {

    // Composition local supplying the switch that turns keyboard tracking on or off.
    public static final Pool defaultStore;

    static {
        // Built once in the static initializer, so every composition reads the same local key. Its
        // value is consumed as a Supplier0 whose result is a Boolean that switches keyboard
        // tracking on or off.
        DefaultProviderLambda provider = new DefaultProviderLambda(16);
        defaultStore = new Pool(1, provider);
    }

    /**
     * Besides the UI arguments, changed and changed1 carry the caller's 3-bit change slot for each
     * argument, with bit 0 of changed as a force flag. Each set bit in defaults asks for the
     * default of one argument; for example, bit 0x8 replaces modifier with Modifier.Companion.
     * Within a slot, 2 means same, 4 means different and 6 means static. Arguments left to their
     * defaults are marked static without asking the composer.
     */
    public static final void DecoratedTextField(
            String value,
            Mapper onValueChange,
            String label,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            TextStyleSpec textStyle,
            Function2 visualTransformation,
            boolean isError,
            String placeholder,
            KeyboardOpts keyboardOptions,
            FieldSizing fieldSizing,
            FieldPaddings fieldPaddings,
            boolean singleLine,
            int maxLines,
            int maxLength,
            boolean interactionEnabled,
            boolean focusable,
            Function2 leading,
            EventBuffer interactionSource,
            FieldShape shape,
            TextFieldColors colors,
            Trailing trailing,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        Composer.Companion companion = Composer.Companion;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(815353246);
        // Dirty flags recording which arguments changed since the last composition.
        int dirtyStart;
        // A slot of 0 means the caller did not know, so the composer compares the value with the
        // last composition. Example: a new value gives 4 in bits 1 to 3, and an equal one gives 2.
        if ((changed & 6) == 0) {
            dirtyStart = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyStart |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyStart |= composerImpl.changed(label) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirtyStart |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifierValue = modifier;
            dirtyStart |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 0x10;
        int bit14 = 16384;
        if (enabledDefault != 0) {
            dirtyStart |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyStart |= composerImpl.changedBoolean(enabled) ? 16384 : 8192;
        }
        int readOnlyDefault = defaults & 0x20;
        if (readOnlyDefault != 0) {
            dirtyStart |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyStart |= composerImpl.changedBoolean(readOnly) ? 131072 : 65536;
        }
        // The textStyle slot is set to "same" without a comparison and is cleared again once
        // defaults are resolved.
        if ((changed & 0x180000) == 0) {
            dirtyStart |= 0x80000;
        }
        // This slot is marked static without consulting the composer.
        int dirty = dirtyStart | 0xc00000;
        int visualTransformationDefault = defaults & 0x100;
        int bit25 = 33554432;
        if (visualTransformationDefault != 0) {
            dirty = dirtyStart | 0x6c00000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(visualTransformation) ? 67108864 : 33554432;
        }
        int isErrorDefault = defaults & 0x200;
        int bit28 = 268435456;
        if (isErrorDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(isError) ? 536870912 : 268435456;
        }
        int placeholderDefault = defaults & 0x400;
        int dirty1Start;
        // From here on, dirty1 holds the slots of the next group of arguments, again starting at
        // bit 1.
        if (placeholderDefault != 0) {
            dirty1Start = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1Start = changed1 | (composerImpl.changed(placeholder) ? 4 : 2);
        } else {
            dirty1Start = changed1;
        }
        int dirty1Partial = dirty1Start | 0x30;
        int fieldSizingDefault = defaults & 0x1000;
        if (fieldSizingDefault != 0) {
            dirty1Partial = dirty1Start | 0x1b0;
        } else if ((changed1 & 0x180) == 0) {
            dirty1Partial |= composerImpl.changed(fieldSizing) ? 256 : 128;
        }
        // When fieldPaddings is defaulted, the composer is not asked and the slot is 1024. That
        // slot is cleared after defaults are filled in.
        int dirty1Mid = (changed1 & 0xc00) == 0
                ? dirty1Partial | ((defaults & 0x2000) == 0 && composerImpl.changed(fieldPaddings) ? 2048 : 1024)
                : dirty1Partial;
        int singleLineDefault = defaults & 0x4000;
        if (singleLineDefault != 0) {
            dirty1Mid |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            // The ternary is written inverted, but it still yields 16384 for a changed value and
            // 8192 for an unchanged one.
            dirty1Mid |= !composerImpl.changedBoolean(singleLine) ? 8192 : bit14;
        }
        int dirty1 = dirty1Mid | 0x30000;
        int maxLengthDefault = defaults & 0x10000;
        if (maxLengthDefault != 0) {
            dirty1 = dirty1Mid | 0x1b0000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.changedInt(maxLength) ? 1048576 : 524288;
        }
        int interactionEnabledDefault = defaults & 0x20000;
        if (interactionEnabledDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.changedBoolean(interactionEnabled) ? 8388608 : 4194304;
        }
        int focusableDefault = defaults & 0x40000;
        if (focusableDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composerImpl.changedBoolean(focusable) ? 67108864 : bit25;
        }
        int leadingDefault = defaults & 0x80000;
        if (leadingDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composerImpl.changedInstance(leading) ? 536870912 : bit28;
        }
        int colorsBits;
        // The slots for colors and trailing are always recomputed here and ignore changed1. 0x16
        // marks the interactionSource slot static and the shape slot same.
        if ((defaults & 0x400000) == 0 && composerImpl.changed(colors)) {
            colorsBits = 256;
        } else {
            colorsBits = 128;
        }
        int dirty2Partial = 0x16 | colorsBits;
        int trailingDefault = defaults & 0x800000;
        int dirty2;
        if (trailingDefault != 0) {
            dirty2 = colorsBits | 0xc16;
        } else {
            dirty2 = dirty2Partial | (composerImpl.changed(trailing) ? 2048 : 1024);
        }
        FieldPaddings fieldPaddingsValue;
        EventBuffer interactionSourceValue;
        TextFieldColors colorsValue;
        Function2 leadingValue;
        KeyboardOpts keyboardOptionsValue;
        FieldSizing fieldSizingValue;
        TextStyleSpec textStyleValue;
        Function2 visualTransformationValue;
        Trailing trailingValue;
        FieldShape shapeValue;
        String placeholderValue;
        // The body runs unless every masked slot reads "same" or "static" and the force bit is
        // clear. The mask picks bit 0 plus the low bit of each slot, and the expected pattern has
        // every low bit set and bit 0 clear. So one "different" slot (4) or a set force bit causes
        // execution.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            EventBuffer interactionSourceLocal;
            int dirtyResolved;
            Function2 leadingLocal;
            Trailing trailingLocal;
            int dirty2Resolved;
            // A forced restart with defaults still valid reuses the arguments as given. The
            // restart lambda passes back the values resolved in an earlier composition, so only
            // the defaults group is skipped.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // The slots are cleared for arguments whose values were not compared this time:
                // textStyle always, fieldPaddings when defaulted, shape always, and colors when
                // defaulted.
                dirtyResolved = dirty & ~0x380000;
                dirty1 = (defaults & 0x2000) != 0 ? dirty1 & ~0x1c00 : dirty1;
                dirty2Resolved = (defaults & 0x400000) != 0 ? dirty2 & ~0x3f0 : dirty2 & ~0x70;
                placeholderValue = placeholder;
                keyboardOptionsValue = keyboardOptions;
                fieldSizingValue = fieldSizing;
                fieldPaddingsValue = fieldPaddings;
                leadingLocal = leading;
                interactionSourceLocal = interactionSource;
                shapeValue = shape;
                colorsValue = colors;
                textStyleValue = textStyle;
                visualTransformationValue = visualTransformation;
                trailingLocal = trailing;
            } else {
                // First composition or invalidated defaults: each flagged argument gets its
                // default value. Some arguments are replaced whatever their flag says.
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (readOnlyDefault != 0) {
                    readOnly = false;
                }
                FontSpec primaryFont = TypographyHolder.primaryFont;
                int runtimeMarker = RuntimeMarker.value;
                // The text style is always rebuilt here from the body font size dimension with
                // normal weight. The font is the primary or secondary one depending on
                // EnvHolder.usePrimaryFont, and the passed textStyle is not consulted on this
                // path.
                textStyleValue = new TextStyleSpec(0L, TypographyHolder.dimenToSp(composerImpl, R.dimen.font_size_body),
                        FontHolder.Companion.getNormal(),
                        EnvHolder.usePrimaryFont ? TypographyHolder.primaryFont : TypographyHolder.secondaryFont, 0L, 0,
                        0L, 16777177);
                dirtyResolved = dirty & ~0x380000;
                if (visualTransformationDefault != 0) {
                    visualTransformationValue = null;
                } else {
                    visualTransformationValue = visualTransformation;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if (placeholderDefault != 0) {
                    placeholderValue = null;
                } else {
                    placeholderValue = placeholder;
                }
                // keyboardOptions is reset to None here regardless of the defaults bits, and
                // maxLines is likewise forced to Integer.MAX_VALUE below.
                keyboardOptionsValue = KeyboardOpts.Companion.getNone();
                if (fieldSizingDefault != 0) {
                    fieldSizingValue = FieldSizing.Companion.getDefault();
                } else {
                    fieldSizingValue = fieldSizing;
                }
                if ((defaults & 0x2000) != 0) {
                    fieldPaddingsValue = new FieldPaddings(null, null, null, null, 63);
                    dirty1 &= ~0x1c00;
                } else {
                    fieldPaddingsValue = fieldPaddings;
                }
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                maxLines = Integer.MAX_VALUE;
                if (maxLengthDefault != 0) {
                    maxLength = Integer.MAX_VALUE;
                }
                if (interactionEnabledDefault != 0) {
                    interactionEnabled = false;
                }
                if (focusableDefault != 0) {
                    focusable = false;
                }
                leadingLocal = leadingDefault != 0 ? null : leading;
                // The interaction source is remembered once, so the indicator, the decoration box
                // and the text field all observe the same instance across recompositions.
                Object cachedSource = composerImpl.rememberedValue();
                if (cachedSource == companion.getEmpty()) {
                    cachedSource = new EventBuffer();
                    composerImpl.updateRememberedValue(cachedSource);
                }
                interactionSourceLocal = (EventBuffer) cachedSource;
                CornerSpec corner = StateUtils.flatCorner;
                // The shape is taken from the ambient ShapeHolder's base shape, with two corners
                // replaced by StateUtils.flatCorner. The passed shape is not used on this path.
                shapeValue = ShapeDefaults.copy(((ShapeHolder) composerImpl.consume(ShapeLocal.LOCAL)).baseShape, null,
                        null, corner, corner, 3);
                dirty2Resolved = dirty2 & ~0x70;
                if ((defaults & 0x400000) != 0) {
                    // 31 sets all five default bits (1, 2, 4, 8, 16), so every color comes from
                    // the resources.
                    colorsValue = textFieldColors(0L, 0L, 0L, 0L, 0L, composerImpl, 31);
                    dirty2Resolved = dirty2 & ~0x3f0;
                } else {
                    colorsValue = colors;
                }
                if (trailingDefault != 0) {
                    trailingLocal = null;
                } else {
                    trailingLocal = trailing;
                }
            }
            // From here on, the resolved values are used on both default paths.
            composerImpl.endDefaults();
            int runtimeMarker = RuntimeMarker.value;
            long textColor = textStyleValue.color();
            // An unspecified text color falls back to the enabled or disabled color.
            if (textColor == 16L) {
                if (enabled) {
                    textColor = colorsValue.textColor;
                } else {
                    textColor = colorsValue.disabledTextColor;
                }
            }
            // Only the color is overlaid on the resolved style, so the merged style keeps the
            // resolved size and font.
            TextStyleSpec mergedTextStyle = textStyleValue.merge(new TextStyleSpec(textColor, 0L, null, null, 0L, 0, 0L, 16777214));
            int valueDirty = dirtyResolved & 0xe;
            // A value slot of 4 means the caller's value differs from the last composition. In
            // that case the initial-state supplier is rebuilt to capture the new text, for example
            // "abc" in place of "ab".
            int valueChanged = valueDirty == 4 ? 1 : 0;
            Object cachedInitial = composerImpl.rememberedValue();
            if (valueChanged != 0 || cachedInitial == companion.getEmpty()) {
                cachedInitial = new InitialStateLambda(value, 2);
                composerImpl.updateRememberedValue(cachedInitial);
            }
            Supplier0 initialState = (Supplier0) cachedInitial;
            MutableState textFieldState;
            // A focusable field keeps its state through rememberSaveable with the TextFieldState
            // saver, so it is restored after recreation. Otherwise it lives in plain remember. The
            // two branches use different group keys, so toggling focusable discards the previous
            // state.
            if (focusable) {
                composerImpl.startReplaceGroup(-2144827124);
                textFieldState = Effects.rememberSaveable(new Object[0], TextFieldState.Companion.getSaver(), initialState,
                        composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2144734992);
                Object cachedState = composerImpl.rememberedValue();
                if (cachedState == companion.getEmpty()) {
                    cachedState = initialState.invoke();
                    composerImpl.updateRememberedValue(cachedState);
                }
                textFieldState = (MutableState) cachedState;
                composerImpl.endReplaceGroup();
            }
            // The displayed state is always the stored state with its text replaced by value, so
            // the caller's value wins over whatever the stored state held.
            TextFieldState currentState = TextFieldState.withText((TextFieldState) textFieldState.getValue(), value);
            boolean stateChanged = composerImpl.changed(currentState) | composerImpl.changed(textFieldState);
            Object cachedSync = composerImpl.rememberedValue();
            if (stateChanged || cachedSync == companion.getEmpty()) {
                // The lambda captures both the merged and the stored state. It is registered as a
                // side effect, which Compose runs after each successful composition, and it is
                // rebuilt when either state object changes.
                cachedSync = new StateSyncLambda(17, currentState, textFieldState);
                composerImpl.updateRememberedValue(cachedSync);
            }
            Effects.sideEffect((Supplier0) cachedSync, composerImpl);
            ModifierCompanion modifierCompanion;
            Modifier keyboardModifier;
            // Keyboard tracking is set up only for a focusable, enabled, non-read-only field. Any
            // other field gets an empty group and a plain modifier.
            if (focusable && enabled && !readOnly) {
                // Track the soft keyboard across lifecycle and focus changes.
                composerImpl.startReplaceGroup(-2144329419);
                View view = (View) composerImpl.consume(AndroidLocals.LOCAL_VIEW);
                LifecycleRef lifecycle = ((LifecycleHost) composerImpl.consume(LifecycleLocals.LOCAL_HOST)).getLifecycle();
                StateValue lifecycleState = ComposeUtils.currentState(lifecycle, composerImpl);
                SoftKeyboard keyboard = (SoftKeyboard) composerImpl.consume(UiLocals.LOCAL_KEYBOARD);
                boolean windowFocused = ((WindowInfoImpl) composerImpl.consume(UiLocals.LOCAL_WINDOW_INFO)).isFocused();
                // rememberUpdated keeps the latest supplier from the composition local in one
                // state object, so the lambdas below can read it without being rebuilt.
                MutableState keyboardHandlingState = StateUtils.rememberUpdated(composerImpl.consume(DecoratedTextFieldKt.defaultStore), composerImpl);
                // The flag is evaluated now so that it can act as a key of the coroutine effect
                // below. Flipping it restarts keyboard tracking.
                Boolean keyboardHandling = (Boolean) ((Supplier0) keyboardHandlingState.getValue()).invoke();
                Object cachedFocus = composerImpl.rememberedValue();
                if (cachedFocus == companion.getEmpty()) {
                    // A single focus requester is remembered for the field's lifetime. The focus
                    // modifier and the tracking coroutine both use it.
                    cachedFocus = new FocusRequest();
                    composerImpl.updateRememberedValue(cachedFocus);
                }
                FocusRequest focusRequest = (FocusRequest) cachedFocus;
                Object[] noInputs = new Object[0];
                boolean saverChanged = composerImpl.changed(keyboardHandlingState) | composerImpl.changedInstance(view);
                Object cachedSave = composerImpl.rememberedValue();
                if (saverChanged || cachedSave == companion.getEmpty()) {
                    // The save lambda captures the handling state and the view, so it is rebuilt
                    // when either changes. The restore lambda has no captures and is created once.
                    cachedSave = new SaveLambda(9, keyboardHandlingState, view);
                    composerImpl.updateRememberedValue(cachedSave);
                }
                Function2 saveLambda = (Function2) cachedSave;
                Object cachedRestore = composerImpl.rememberedValue();
                if (cachedRestore == companion.getEmpty()) {
                    cachedRestore = new RestoreLambda(19);
                    composerImpl.updateRememberedValue(cachedRestore);
                }
                StateSaver saver = Savers.of(saveLambda, (Mapper) cachedRestore);
                Object cachedFactory = composerImpl.rememberedValue();
                if (cachedFactory == companion.getEmpty()) {
                    cachedFactory = new DefaultProviderLambda(17);
                    composerImpl.updateRememberedValue(cachedFactory);
                }
                // The keyboard state survives recreation through the custom saver, and the
                // remembered factory creates it on first composition.
                KeyboardState keyboardState = (KeyboardState) Effects.rememberSaveableWithSaver(noInputs, saver,
                        (Supplier0) cachedFactory, composerImpl, 384);
                boolean effectChanged = composerImpl.changedInstance(keyboardState) | composerImpl.changed(keyboardHandlingState)
                        | composerImpl.changedInstance(view) | composerImpl.changedInstance(lifecycle);
                Object cachedObserver = composerImpl.rememberedValue();
                if (effectChanged || cachedObserver == companion.getEmpty()) {
                    cachedObserver = new LifecycleObserverLambda(lifecycle, keyboardState, view, keyboardHandlingState, 3);
                    composerImpl.updateRememberedValue(cachedObserver);
                }
                // The observer is keyed on lifecycle, view and keyboard state. It is disposed and
                // registered again when any of them changes, and disposed when the field leaves
                // composition.
                Effects.disposableEffect(lifecycle, view, keyboardState, (Mapper) cachedObserver, composerImpl);
                boolean syncChanged = composerImpl.changed(lifecycleState) | composerImpl.changedInstance(keyboardState)
                        | composerImpl.changed(keyboardHandlingState);
                Object cachedUpdate = composerImpl.rememberedValue();
                if (syncChanged || cachedUpdate == companion.getEmpty()) {
                    // This side effect runs after each successful composition and sees the current
                    // lifecycle state, focus requester and handling flag.
                    cachedUpdate = new KeyboardSyncLambda(keyboardState, focusRequest, lifecycleState, keyboardHandlingState, 9);
                    composerImpl.updateRememberedValue(cachedUpdate);
                }
                Effects.sideEffect((Supplier0) cachedUpdate, composerImpl);
                // These four keys decide when the tracking coroutine restarts: a new keyboard
                // state object, a window focus change, a flipped handling flag, or a new lifecycle
                // state value.
                Object[] effectKeys = {keyboardState, windowFocused, keyboardHandling, lifecycleState.getValue()};
                boolean trackingChanged = composerImpl.changedInstance(keyboardState) | composerImpl.changedBoolean(windowFocused)
                        | composerImpl.changed(keyboardHandlingState) | composerImpl.changedInstance(lifecycle)
                        | composerImpl.changed(keyboard);
                Object cachedTracking = composerImpl.rememberedValue();
                if (trackingChanged || cachedTracking == companion.getEmpty()) {
                    cachedTracking = new KeyboardTrackingCoroutine(keyboardState, windowFocused, lifecycle, focusRequest,
                            keyboard, keyboardHandlingState, null);
                    composerImpl.updateRememberedValue(cachedTracking);
                }
                Effects.launchedEffectAll(effectKeys, (Function2) cachedTracking, composerImpl);
                modifierCompanion = Modifier.Companion;
                // The focus requester is attached before the focus-event callback, so the callback
                // observes focus changes that the requester triggers.
                Modifier focusModifier = ComposeUtils.withFocusRequest(modifierCompanion, focusRequest);
                boolean keyboardStateChanged = composerImpl.changedInstance(keyboardState);
                Object cachedFocusCallback = composerImpl.rememberedValue();
                if (keyboardStateChanged || cachedFocusCallback == companion.getEmpty()) {
                    cachedFocusCallback = new CallbackLambda(keyboardState, 22);
                    composerImpl.updateRememberedValue(cachedFocusCallback);
                }
                keyboardModifier = FocusModifiers.onFocusEvent(focusModifier, (Mapper) cachedFocusCallback);
                composerImpl.endReplaceGroup();
            } else {
                // Empty groups keep the group structure balanced when a branch emits nothing.
                composerImpl.startReplaceGroup(1870492390);
                composerImpl.endReplaceGroup();
                modifierCompanion = Modifier.Companion;
                keyboardModifier = modifierCompanion;
            }
            String message;
            // The counter replaces the placeholder once the text reaches maxLength. Example: with
            // maxLength 50 and 50 characters, the message is "50/50". With the default
            // Integer.MAX_VALUE, the message is the placeholder, which may be null.
            if (currentState.annotatedText.text.length() >= maxLength) {
                message = maxLength + "/" + maxLength;
            } else {
                message = placeholderValue;
            }
            if (interactionEnabled) {
                composerImpl.startReplaceGroup(-2144094532);
                // The effect is keyed on value, so the sync lambda runs each time the caller's
                // value changes. The lambda is rebuilt when either state or the value slot
                // changes.
                boolean valueSyncChanged = composerImpl.changed(textFieldState) | composerImpl.changed(currentState) | valueDirty == 4;
                Object cachedValueSync = composerImpl.rememberedValue();
                if (valueSyncChanged || cachedValueSync == companion.getEmpty()) {
                    cachedValueSync = new ValueSyncLambda(10, currentState, value, textFieldState);
                    composerImpl.updateRememberedValue(cachedValueSync);
                }
                Effects.launchedEffect(value, (Supplier0) cachedValueSync, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2143963836);
                composerImpl.endReplaceGroup();
            }
            // The label is invisible while value is blank and fades to full opacity over 150 ms
            // once it has text.
            StateValue labelAlpha = Animations.animateFloat(Strings.isBlank(value) ? 0.0F : 1.0F,
                    AnimationSpecs.tween(150, 6, null), "labelAlpha", composerImpl);
            // The message fades in over 300 ms only when it is non-null and non-blank.
            StateValue messageAlpha = Animations.animateFloat(message != null && !Strings.isBlank(message) ? 1.0F : 0.0F,
                    AnimationSpecs.tween(300, 6, null), "messageAlpha", composerImpl);
            MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(ItemSpacing.top, Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = Materializer.materialize(composerImpl, modifierValue);
            UiNodeCompanion nodeCompanion = UiNode.Companion;
            Supplier0 nodeConstructor = nodeCompanion.getConstructor();
            // The column node is created on first insertion and reused afterwards. The measure
            // policy, composition locals, key hash and modifier are then written into it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.setPolicyAndLocals(nodeCompanion, composerImpl, columnPolicy, composerImpl, localMap);
            ComposableSupport.setModifier(composerImpl,
                    NodeUpdates.setCompositeKeyHash(nodeCompanion, composerImpl, compositeKeyHash, composerImpl),
                    materializedModifier);
            // The label uses the caption style and ellipsis overflow, and takes the error color
            // whenever isError is set.
            TextStyleSpec labelStyle = TypographyHolder.captionStyle(TypographyHolder.currentTypography(composerImpl), composerImpl);
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            long labelColor;
            if (isError) {
                labelColor = colorsValue.errorColor;
            } else {
                labelColor = colorsValue.labelColor;
            }
            Modifier labelModifier = SizeModifiersKt.fillWidth(modifierCompanion, 1.0F);
            boolean labelAlphaChanged = composerImpl.changed(labelAlpha);
            Object cachedLabelAlpha = composerImpl.rememberedValue();
            // The alpha lambda depends only on the animated state object, not on its current
            // value, so it is not recreated on each animation frame.
            if (labelAlphaChanged || cachedLabelAlpha == companion.getEmpty()) {
                cachedLabelAlpha = new AlphaLambda(labelAlpha, 0);
                composerImpl.updateRememberedValue(cachedLabelAlpha);
            }
            // Shifting right by 6 moves label's slot from bits 7 to 9 into bits 1 to 3, the text
            // argument's slot position in the callee.
            Texts.text(label, LayoutModifiers.graphicsLayer(labelModifier, (Mapper) cachedLabelAlpha), labelColor, 0L, 0L,
                    null, null, 0L, ellipsis, false, 1, 0, labelStyle, composerImpl, dirtyResolved >> 6 & 0xe, 24960, 110584);
            FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
            Modifier fieldModifier = modifierCompanion.then(keyboardModifier);
            // A trailing slot of 2048 means the trailing argument differs, which rebuilds the
            // semantics callback that captures it.
            int trailingChanged = (dirty2Resolved & 0x1c00) != 2048 ? 0 : 1;
            Object cachedTrailing = composerImpl.rememberedValue();
            if (trailingChanged == 0 && cachedTrailing != companion.getEmpty()) {
                trailingValue = trailingLocal;
            } else {
                trailingValue = trailingLocal;
                cachedTrailing = new CallbackLambda(trailingValue, 23);
                composerImpl.updateRememberedValue(cachedTrailing);
            }
            // The semantics are applied without merging descendants, and a transparent background
            // is painted in the resolved shape, all at full width.
            Modifier backgroundModifier = Backgrounds.background(
                    SizeModifiersKt.fillWidth(SemanticsModifiers.semantics(fieldModifier, false, (Mapper) cachedTrailing), 1.0F),
                    Color.Companion.getTransparent_0d7_KjU(), shapeValue);
            float focusedThickness = FieldDefaults.focusedThickness;
            float thickness = FieldDefaults.thickness;
            interactionSourceValue = interactionSourceLocal;
            // The indicator receives the enabled and error flags, the shared interaction source,
            // the colors and both thicknesses, so it can react to focus.
            Modifier indicatorModifier = backgroundModifier.then(new IndicatorModifier(enabled, isError,
                    interactionSourceValue, colorsValue, null, focusedThickness, thickness));
            SolidBrush cursorBrush = new SolidBrush(isError ? colorsValue.errorCursorColor : colorsValue.cursorColor);
            // The value-change handler is rebuilt when the stored state, leading, maxLength or
            // onValueChange changes. Those are the slot tests 536870912, 1048576 and 32.
            boolean valueChangeChanged = composerImpl.changed(textFieldState) | (dirty1 & 0x70000000) == 536870912
                    | (dirty1 & 0x380000) == 1048576 | (dirtyResolved & 0x70) == 32;
            Object cachedValueChange = composerImpl.rememberedValue();
            if (!valueChangeChanged && cachedValueChange != companion.getEmpty()) {
                leadingValue = leadingLocal;
            } else {
                leadingValue = leadingLocal;
                cachedValueChange = new ValueChangeLambda(leadingValue, maxLength, onValueChange, textFieldState);
                composerImpl.updateRememberedValue(cachedValueChange);
            }
            Mapper valueChangeHandler = (Mapper) cachedValueChange;
            // The decoration box gets the unmerged text style and the label, while the field
            // itself receives the merged style carrying the resolved color.
            ComposableLambda decorationBox = ComposableLambdaKt.rememberComposableLambda(1638110987, true, new DecorationBoxLambda(currentState, enabled, singleLine, keyboardOptionsValue,
                            interactionSourceValue, isError, visualTransformationValue, colorsValue, maxLines, label,
                            textStyleValue), composerImpl);
            // The masks move dirty1's slots into the bit positions the callee expects for its own
            // parameters.
            int shiftedDirty1 = dirty1 << 12;
            BasicTextField.basicTextField(currentState, valueChangeHandler, indicatorModifier, enabled, readOnly,
                    mergedTextStyle, fieldSizingValue, fieldPaddingsValue, singleLine, maxLines, 0,
                    keyboardOptionsValue, null, interactionSourceValue, cursorBrush, decorationBox, composerImpl,
                    dirtyResolved >> 3 & 0xfc00 | shiftedDirty1 & 0x380000 | shiftedDirty1 & 0x1c00000
                            | shiftedDirty1 & 0xe000000 | shiftedDirty1 & 0x70000000,
                    dirty1 & 0x70 | 0x30c00, 5120);
            // The message row is emitted only when there is a message. A null message leaves an
            // empty group, so the column holds just the label and the field.
            if (message == null) {
                composerImpl.startReplaceGroup(-825552707);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-825552706);
                // A small spacer separates the field from the message. The message is drawn in the
                // error color when isError is set, and in the text color otherwise.
                LayoutModifiers.spacer(Dimens.fromResource(composerImpl, R.dimen.padding_xs), composerImpl, 0);
                TextStyleSpec messageStyle = TypographyHolder.captionStyle(TypographyHolder.currentTypography(composerImpl), composerImpl);
                long messageColor;
                if (isError) {
                    messageColor = colorsValue.errorColor;
                } else {
                    messageColor = colorsValue.textColor;
                }
                Modifier messageModifier = SizeModifiersKt.fillWidth(modifierCompanion, 1.0F);
                boolean messageAlphaChanged = composerImpl.changed(messageAlpha);
                Object cachedMessageAlpha = composerImpl.rememberedValue();
                if (messageAlphaChanged || cachedMessageAlpha == companion.getEmpty()) {
                    cachedMessageAlpha = new AlphaLambda(messageAlpha, 1);
                    composerImpl.updateRememberedValue(cachedMessageAlpha);
                }
                Texts.text(message, LayoutModifiers.graphicsLayer(messageModifier, (Mapper) cachedMessageAlpha),
                        messageColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0, 131064);
                composerImpl.endReplaceGroup();
            }
            // Closes the column node opened above. Its children are the label, the field and the
            // optional message.
            composerImpl.endNode();
        } else {
            // Skipped composition: the previous output stays, and the arguments are passed through
            // for the restart lambda.
            composerImpl.skipToGroupEnd();
            textStyleValue = textStyle;
            visualTransformationValue = visualTransformation;
            placeholderValue = placeholder;
            fieldSizingValue = fieldSizing;
            leadingValue = leading;
            interactionSourceValue = interactionSource;
            shapeValue = shape;
            colorsValue = colors;
            trailingValue = trailing;
            keyboardOptionsValue = keyboardOptions;
            fieldPaddingsValue = fieldPaddings;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved values rather than the raw arguments. A
            // later recomposition of just this scope therefore reuses the defaults computed now,
            // together with the original flags.
            restartScope.block = new RestartLambda(value, onValueChange, label, modifierValue, enabled, readOnly,
                    textStyleValue, visualTransformationValue, isError, placeholderValue, keyboardOptionsValue,
                    fieldSizingValue, fieldPaddingsValue, singleLine, maxLines, maxLength, interactionEnabled, focusable,
                    leadingValue, interactionSourceValue, shapeValue, colorsValue, trailingValue, changed, changed1,
                    defaults);
        }
    }

    /**
     * Each defaults bit replaces one argument with a resource color: 1 text, 2 hint, 4 accent, 8
     * delete and 16 save. Example: defaults 5 loads only the text and accent colors and keeps the
     * passed hint, delete and save colors.
     */
    public static final TextFieldColors textFieldColors(long textColor, long hintColor, long accentColor, long deleteColor,
            long saveColor, Composer composer, int defaults) {
        if ((defaults & 1) != 0) {
            textColor = ColorResources.get(composer, R.color.textColor);
        }
        if ((defaults & 2) != 0) {
            hintColor = ColorResources.get(composer, R.color.textHintColor);
        }
        if ((defaults & 4) != 0) {
            accentColor = ColorResources.get(composer, R.color.colorAccent);
        }
        if ((defaults & 8) != 0) {
            deleteColor = ColorResources.get(composer, R.color.deleteColor);
        }
        if ((defaults & 0x10) != 0) {
            saveColor = ColorResources.get(composer, R.color.saveColor);
        }
        int runtimeMarker = RuntimeMarker.value;
        FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
        ColorCompanion colorCompanion = ColorHolder.Companion;
        long transparent1 = colorCompanion.getTransparent_0d7_KjU();
        long transparent2 = colorCompanion.getTransparent_0d7_KjU();
        long transparent3 = colorCompanion.getTransparent_0d7_KjU();
        long transparent4 = colorCompanion.getTransparent_0d7_KjU();
        long unspecified1 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified2 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified3 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified4 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified5 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified6 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified7 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified8 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified9 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified10 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified11 = colorCompanion.getUnspecified_0d7_KjU();
        long unspecified12 = colorCompanion.getUnspecified_0d7_KjU();
        Pool colorSchemeLocal = ColorSchemeLocals.LOCAL;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Builds the theme's default field colors from the ambient color scheme and selection
        // colors. It then copies them with the five colors spread across the fields, four fields
        // made transparent and twelve set to unspecified.
        return FieldDefaults.defaultColors((ColorScheme) composerImpl.consume(colorSchemeLocal),
                (SelectionColors) composerImpl.consume(SelectionLocals.LOCAL))
                .copy(textColor, textColor, hintColor, deleteColor, transparent1, transparent2, transparent3,
                        transparent4, accentColor, accentColor, null, accentColor, hintColor, hintColor, deleteColor,
                        saveColor, saveColor, hintColor, deleteColor, saveColor, saveColor, hintColor, deleteColor,
                        accentColor, hintColor, hintColor, deleteColor, hintColor, hintColor, hintColor, hintColor,
                        unspecified1, unspecified2, unspecified3, unspecified4, unspecified5, unspecified6,
                        unspecified7, unspecified8, unspecified9, unspecified10, unspecified11, unspecified12);
    }

    // Returns the pair [keyboard shown, IME insets visible] for the given view.
    public static final List getKeyboardState(View view, MutableState keyboardHandlingState, KeyboardState keyboardState) {
        // With handling switched off, the result is always [false, false], whatever the view's
        // insets show.
        if (!(Boolean) ((Supplier0) keyboardHandlingState.getValue()).invoke()) {
            Boolean[] values = new Boolean[2];
            values[1] = values[0] = Boolean.FALSE;
            return Lists.of(values);
        }
        // A forced state short-circuits inset inspection and reports shown together with the
        // stored forced value.
        if (keyboardState.forced) {
            return Lists.of(new Boolean[]{Boolean.TRUE, keyboardState.forcedValue});
        }
        WeakHashMap viewMap = ViewRegistry.viewMap;
        // The root insets may be null, for example when there is no root view. In that case the
        // IME counts as not visible.
        InsetsConsumer insets = WindowInsetsHelper.rootInsets(view);
        boolean shown = false;
        boolean imeVisible;
        if (insets != null && insets.impl.isVisible(8)) {
            imeVisible = true;
        } else {
            imeVisible = false;
        }
        // The keyboard counts as shown only while the keyboard state is active. Otherwise the
        // first element stays false even with visible IME insets.
        if (keyboardState.active) {
            if (!imeVisible) {
                // A visible hardware keyboard also counts as shown.
                Configuration configuration = view.getResources().getConfiguration();
                int keyboard = configuration.keyboard;
                // Configuration.keyboard values 1 and 0 are KEYBOARD_NOKEYS and
                // KEYBOARD_UNDEFINED, and hardKeyboardHidden 1 is HARDKEYBOARDHIDDEN_NO. Example:
                // active state, IME hidden, a QWERTY keyboard and hardKeyboardHidden 1 give [true,
                // false].
                if (keyboard != 1 && keyboard != 0 && configuration.hardKeyboardHidden == 1) {
                    shown = true;
                }
            } else {
                shown = true;
            }
        }
        // The second element always reflects the IME insets alone, independent of the active flag
        // and any hardware keyboard.
        return Lists.of(new Boolean[]{shown, imeVisible});
    }
}

package unnamed;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.reflect.KCallable;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.TtsSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/** Members of UiHelpers (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class UiHelpersUncalledParts {

    /**
     * Bytes 0x80 to 0xFF are negative as Java bytes, so they fail the printable range check and
     * always get octal escapes. An empty sequence gives an empty string.
     */
    public static String escapeString(ProtoByteString aString) {
        // The builder starts at the byte count, which is the final length only when every byte is
        // printable. A named escape adds one extra character and an octal escape adds three, and
        // the builder grows as needed.
        StringBuilder answer = new StringBuilder(aString.size());
        for (int i = 0; i < aString.size(); i++) {
            // byteValue is a signed byte, so the character cases below match through their ASCII
            // codes, for example the double quote is 34 and tab is 9; no case matches a negative
            // value.
            byte byteValue = aString.byteAt(i);
            switch (byteValue) {
                // Both quote kinds and the backslash get a backslash escape, so the output can sit
                // between either kind of quote without closing it, and a literal backslash cannot
                // be read as the start of an escape.
                case '\"' -> answer.append("\\\"");
                case '\'' -> answer.append("\\'");
                case '\\' -> answer.append("\\\\");
                // The control characters that have named escapes (bell 7, backspace 8, tab 9,
                // newline 10, form feed 12, carriage return 13) are written in two-character form
                // rather than as octal.
                case '\007' -> answer.append("\\a");
                case '\b' -> answer.append("\\b");
                case '\f' -> answer.append("\\f");
                case '\n' -> answer.append("\\n");
                case '\r' -> answer.append("\\r");
                case '\t' -> answer.append("\\t");
                // 11 is the vertical tab, written as \v.
                case 11 -> answer.append("\\v");
                default -> {
                    // printable ASCII as is, everything else as a three-digit octal escape
                    if (byteValue >= 0x20 && byteValue <= 0x7e) {
                        // The range check makes the char cast exact: byte 0x41 is appended as A,
                        // and the space 0x20 is kept as is.
                        answer.append((char) byteValue);
                    } else {
                        // The first digit is masked with 3, so it stays between 0 and 3 and every
                        // escape is a backslash plus exactly three digits. Byte 0x01 gives
                        // backslash 001 and 0x1B gives backslash 033, so a digit that follows in
                        // the output cannot be read as part of the escape.
                        answer.append('\\');
                        // Octal of the unsigned byte. The byte is sign-extended to int, but the
                        // masks keep only its own bits, so 0xFF (-1) becomes \377 and 0x80 becomes
                        // \200.
                        answer.append((char) ('0' + ((byteValue >>> 6) & 3)));
                        answer.append((char) ('0' + ((byteValue >>> 3) & 7)));
                        answer.append((char) ('0' + (byteValue & 7)));
                    }
                }
            }
        }
        return answer.toString();
    }

    /**
     * Both failure paths, no ProtoParametersFormatter in the registry or bytes that don't parse,
     * throw GeneralSecurityException.
     */
    public static ProtoParameters parseProtoParameters(
            final byte[] serializedParams, ConfigRegistry config) throws GeneralSecurityException {
        // The formatter is fetched before the bytes are touched. A registry without one fails with
        // the configuration message even when serializedParams is also malformed.
        ProtoParametersFormatter formatter =
                (ProtoParametersFormatter) config.getConfig(ProtoParametersFormatter.class);
        if (formatter == null) {
            throw new GeneralSecurityException("Provided configuration cannot be used to parse ProtoParametersFormat.");
        }

        ProtoMessage parsedMessage = null;
        // Only the parse is inside this try block. An exception thrown later by fromParts passes
        // through unchanged instead of being wrapped.
        try {
            ExtensionRegistry registry = ExtensionRegistry.EMPTY;
            int runtimeVersion = ProtoRuntime.version;
            parsedMessage =
                    ProtoMessage.parseFrom(serializedParams, ExtensionRegistry.EMPTY);
        } catch (
                IOException invalidProtocolBufferException) {
            // The IOException stays attached as the cause. Callers handle a single
            // GeneralSecurityException type, and the parse detail remains in the stack trace.
            throw new GeneralSecurityException("Failed to parse proto", invalidProtocolBufferException);
        }
        // The integer prefix type becomes its enum before the formatter sees it;
        // serializeProtoParameters does the reverse.
        ParamsBundle paramsBundle =
                ParamsBundle.create(
                        parsedMessage.getTypeUrl(),
                        AppUtil.outputPrefixTypeFromInt(parsedMessage.getOutputPrefixType()),
                        parsedMessage.getValue());
        // The result comes from fromParts alone. This method only unpacks the type URL, prefix
        // type and value, so the registered formatter decides which parameter types are accepted.
        return formatter.fromParts(paramsBundle);
    }

    /**
     * Entries are written as key : value, separated by a comma, a newline and two spaces, with
     * nothing before the first or after the last. Two entries give "k1 : v1,\n  k2 : v2", each key
     * and value passed through toDisplayString. An empty iterator appends nothing.
     */
    public static final void appendMapEntries(StringBuilder sb, Iterator iterator,
                                              TextFormatter formatter) throws IOException {
        if (!iterator.hasNext()) {
            return;
        }
        // Each element is cast to Map.Entry, so the iterator has to yield map entries, for example
        // one from entrySet().iterator(). Any other element type throws ClassCastException.
        Map.Entry first = (Map.Entry) iterator.next();
        sb.append(TextFormatter.toDisplayString(first.getKey()));
        sb.append((CharSequence) " : ");
        sb.append(TextFormatter.toDisplayString(first.getValue()));
        // The separator is written at the start of each later pass, before that pass's entry. That
        // is how it ends up between entries and never after the last one.
        while (iterator.hasNext()) {
            sb.append((CharSequence) ",\n  ");
            Map.Entry more = (Map.Entry) iterator.next();
            sb.append(TextFormatter.toDisplayString(more.getKey()));
            sb.append((CharSequence) " : ");
            sb.append(TextFormatter.toDisplayString(more.getValue()));
        }
    }

    /**
     * A VIEW intent aimed at the Play Store package. A catalog_token in params appears both as a
     * query parameter, through buildPlayUri, and as an extra.
     */
    public static Intent buildOverlayIntent(String docid, String referrer, String callerId,
                                            Map params) {
        // The data URI comes from buildPlayUri with the same docid, referrer and params. A params
        // key named id or referrer therefore cannot override those values in the URI either.
        Intent playIntent = new Intent("android.intent.action.VIEW",
                buildPlayUri(docid, referrer, params));
        // setPackage limits resolution to that one package, so other apps that handle VIEW for
        // https links are not offered the intent. If the package is absent, starting the intent
        // finds no activity.
        playIntent.setPackage("com.android.vending");
        playIntent.putExtra("overlay", true);
        // callerId is stored as given. A null value becomes a null String extra rather than being
        // left out.
        playIntent.putExtra("callerId", callerId);
        if (params != null) {
            // The value is cast to String, so a catalog_token of another type throws
            // ClassCastException. An absent key or a null value adds no extra.
            String catalogToken = (String) params.get("catalog_token");
            if (catalogToken != null) {
                playIntent.putExtra("catalog_token", catalogToken);
            }
        }
        // This extra has the same fixed value on every call and does not depend on the arguments.
        playIntent.putExtra("hsdp_caller_source", "hpoa");
        return playIntent;
    }

    /**
     * Returns normally only for 16 or 32. Every other value, 0 and negative lengths included,
     * throws InvalidAlgorithmParameterException although the method declares no checked exception.
     * A caller that wants to catch it must catch Exception or Throwable, because Java rejects a
     * catch of a checked exception that the try body cannot throw.
     */
    public static void checkAesKeySize(int keySize) {
        try {
            // keySize is in bytes. Only 16 (AES-128) and 32 (AES-256) pass; 24 fails and is
            // reported as 192 bits.
            if ((keySize != 16) && (keySize != 32)) {
                // String.format uses the default locale here, so the %d bit count may be rendered
                // with that locale's digits.
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                                keySize * 8));
            }
        } catch (Throwable thrown) {
            // Rethrown unchecked, so callers need not declare InvalidAlgorithmParameterException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inverse of parseProtoParameters: the formatter's parts become the typeUrl, value and output
     * prefix type of one message. Throws GeneralSecurityException when no formatter is registered.
     */
    public static byte[] serializeProtoParameters(
            ProtoParameters protoParameters, ConfigRegistry config)
            throws GeneralSecurityException {
        // As in parseProtoParameters, a missing formatter fails before any work. Both methods read
        // the same registry key, so one registry serves both directions.
        ProtoParametersFormatter formatter =
                (ProtoParametersFormatter) config.getConfig(ProtoParametersFormatter.class);
        if (formatter == null) {
            throw new GeneralSecurityException("Provided configuration cannot be used to serialize in"
                            + " ProtoParametersFormat.");
        }
        // The conversion itself happens in toParts. The bundle's fields are then cast to String,
        // ByteString and OutputPrefixType, so a formatter that puts other types there causes a
        // ClassCastException.
        ParamsBundle paramsBundle = formatter.toParts(protoParameters);
        ProtoBuilder builder = ProtoMessage.newBuilder();
        builder.setTypeUrl((String) paramsBundle.typeUrl);
        builder.setValue((ByteString) paramsBundle.value);
        // The enum goes back to its integer code, the opposite of the outputPrefixTypeFromInt step
        // in parseProtoParameters.
        builder.setOutputPrefixType(
                AppUtil.outputPrefixTypeToInt(
                        (OutputPrefixType) paramsBundle.outputPrefix));
        return ((ProtoMessage) builder.build()).toByteArray();
    }

    /**
     * id and referrer are appended first. Map entries with those keys are skipped so they cannot
     * add a second id or referrer. Other entries follow in the map's iteration order, and keys and
     * values must be Strings.
     */
    public static Uri buildPlayUri(String docid, String referrer, Map params) {
        // Scheme, authority and path are fixed and only the query varies. Uri.Builder encodes each
        // key and value, so characters such as & or = inside docid cannot split it into extra
        // parameters.
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("d")
                .appendQueryParameter("id", docid).appendQueryParameter("referrer", referrer);
        if (params != null) {
            // Example: docid x, referrer r and params {id=y, lang=en} give the query
            // id=x&referrer=r&lang=en, because the check below drops the map's id.
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                // A null key throws NullPointerException here.
                if (key.equals("id") || key.equals("referrer")) {
                    continue;
                }
                // A null value is passed on as is. Entries appear in the map's iteration order, so
                // with a HashMap the order of these parameters is not fixed.
                builder.appendQueryParameter(key, (String) entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * One row of a reorderable list: text filling the width and, when showDragHandle is true (its
     * default), a drag icon. Border, text emphasis and icon tint follow isSelected.
     */
    public static final void DragDropListItem(String itemText, boolean isSelected, Modifier modifier,
                                              boolean showDragHandle, Composer composer2, int changedFlags,
                                              int defaultFlags) {
        // Every start call below has a matching end call in the same branch. An unbalanced group
        // would misalign the slot table for everything composed after this row.
        ComposerImpl xi = (ComposerImpl) composer2;
        // This integer is the key of the function's restart group. It must stay the same across
        // compositions so the runtime matches this row with its earlier state.
        xi.startRestartGroup(-724013680);
        int i2;
        // Bits the caller already supplied for itemText (mask 6) are kept. Otherwise 4 records a
        // changed value and 2 an unchanged one.
        if ((changedFlags & 6) == 0) {
            i2 = (xi.changed(itemText) ? 4 : 2) | changedFlags;
        } else {
            i2 = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i2 |= xi.changed(isSelected) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            i2 |= xi.changed(modifier) ? 256 : 128;
        }
        // Bit 8 of defaultFlags means showDragHandle was left at its default. Its slot is then
        // filled with 3072 instead of comparing the value, and the body substitutes true.
        int handleDefaulted = defaultFlags & 8;
        if (handleDefaulted != 0) {
            i2 |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            i2 |= xi.changed(showDragHandle) ? 2048 : 1024;
        }
        // Slots here are itemText 6, isSelected 48, modifier 384 and showDragHandle 3072. 1170 (2
        // + 16 + 128 + 1024) is the pattern where all four are unchanged. Any changed argument, or
        // a set bit 0, makes the comparison fail and the row is rebuilt.
        if (xi.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            // The default is substituted only inside the executed branch. The restart lambda keeps
            // the caller's defaultFlags, so a restart substitutes true again instead of
            // remembering it.
            if (handleDefaulted != 0) {
                showDragHandle = true;
            }
            float fontScale = ((Configuration) xi.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration())).fontScale;
            // ignore non-finite or non-positive font scales
            Float scale = (Math.abs(fontScale) <= Float.MAX_VALUE) && fontScale > 0.0f ? fontScale : null;
            // The check above also rejects NaN, since every comparison with NaN is false, and it
            // rejects infinities, which exceed Float.MAX_VALUE. A font scale of 0, negative or NaN
            // therefore becomes 1.0 here.
            float fontScaleScale = scale != null ? scale.floatValue() : 1.0f;
            // A 24dp icon_size_s at font scale 1.3 gives a 31.2dp handle. Ignored scales count as
            // 1.
            float handleSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, xi, 0) * fontScaleScale;
            DimensionDefaults shapeDefaults = ColorDefaults.defaults;
            TextStyle shape = TextStyleFactory.create(PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, xi, 0));
            VerticalAlignment verticalAlignment = Alignments.Companion.getCenterVertically();
            // The 2-unit border shows dividerColor without a handle, saveColor when the handle is
            // shown and the item is selected, and dateColor otherwise. Border and background share
            // the button_corner_radius shape.
            Modifier rowModifier = FileSources.padding(
                    Checks.background(
                            StringResources.border(
                                    SizeModifiersKt.defaultMinSize(SizeModifiersKt.fillMaxWidth(modifier, 1.0f), 0.0f,
                                            PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, xi, 0), 1),
                                    2.0f,
                                    ColorResources_androidKt.colorResource(!showDragHandle
                                                    ? R.color.dividerColor
                                                    : isSelected
                                                            ? R.color.saveColor
                                                            : R.color.dateColor, xi, 0), shape),
                            ColorResources_androidKt.colorResource(R.color.background, xi, 0), shape),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, xi, 0),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_xs2, xi, 0));
            // The row measure policy uses ItemSpacing.start together with the centre-vertical
            // alignment read above, so the text and handle line up on the row's middle.
            LayoutImplementation rowPolicy = RowLayoutFactory.measurePolicy(ItemSpacing.start, verticalAlignment, xi, 48);
            // The key hash, composition locals and materialized modifier are read before the node
            // is started, because updateNode and setModifier write them into the node afterwards.
            int currentCompositeKeyHash = Long.hashCode(xi.getCompoundKeyHash());
            CompositionLocalMap currentComposition = xi.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposerCompanion.materializeModifier(xi, rowModifier);
            ComposeUiNodeCompanion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            xi.startReusableNode();
            // getInserting is true on first composition, and a new layout node is then made with
            // the constructor factory. On later passes the existing node is reused and only
            // updated.
            if (xi.getInserting()) {
                xi.createNode(factory);
            } else {
                xi.useNode();
            }
            EnumUtils.updateNode(nodeCompanion, xi, rowPolicy, xi, currentComposition);
            InsetsTypeIndex.setModifier(xi, EnumUtils.updateNodeHash(nodeCompanion, xi, currentCompositeKeyHash, xi),
                    materializedModifier);
            ColorSet rowContentColor;
            // Text is emphasized only when the handle is visible and the item is selected. Each
            // branch uses its own group key.
            if (showDragHandle && isSelected) {
                xi.startReplaceableGroup(1431199698);
                // Both branches resolve the current colour set, and the selected case also passes
                // it through emphasize. The result goes to basicText as its colour argument.
                rowContentColor = ColorHelpers.emphasize(ColorHelpers.resolve(ColorHelpers.current(xi), xi));
                xi.endReplaceableGroup();
            } else {
                xi.startReplaceableGroup(1431197622);
                rowContentColor = ColorHelpers.resolve(ColorHelpers.current(xi), xi);
                xi.endReplaceableGroup();
            }
            int ellipsis = TextDefaultsHolder.defaults.getEllipsis_gIe3tQ8();
            // The text starts from a fresh Modifier, not the caller's modifier, which already went
            // to the row. It fills the width and carries weight 1 with fill enabled, so it takes
            // the space the spacer and handle leave.
            Modifier.Companion modifier4 = Modifier.Companion;
            // i2 & 14 passes itemText's change bits on to basicText, whose first argument is that
            // text.
            TextComposables.basicText(itemText, SizeModifiersKt.fillMaxWidth(modifier4, 1.0f).then(new VerticalWeightElement(1.0f, true)), 0L, 0L, 0L,
                    null, null, 0L, ellipsis,
                    false, 1, 0, rowContentColor, xi, i2 & 14, 24960, 110588);
            // The spacer of padding_m, the handle painter and its tint are created only when the
            // handle shows.
            if (showDragHandle) {
                xi.startReplaceableGroup(1417757372);
                RequestUtils.horizontalSpacer(R.dimen.padding_m, 0, xi);
                Painter handlePainter = PainterResources_androidKt.painterResource(R.drawable.ic_drag_drop, xi, 0);
                // Icon tint is textColor when selected and textColorSecondary otherwise.
                long handleTint = ColorResources_androidKt.colorResource(isSelected ? R.color.textColor : R.color.textColorSecondary, xi, 0);
                // A null content description marks the handle as decorative for accessibility. Its
                // size is the font-scaled handleSize computed above.
                LayoutKt.icon(handlePainter, null, SizeModifiersKt.size(modifier4, handleSize), handleTint,
                        xi, 56, 0);
                xi.endReplaceableGroup();
            } else {
                // An empty group is still opened, so both branches leave the same group structure.
                xi.startReplaceableGroup(1418151382);
                xi.endReplaceableGroup();
            }
            xi.endReplaceableGroup(true);
        } else {
            // All inputs are unchanged and no run was forced, so the row keeps its earlier output
            // and none of the resources above are read.
            xi.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate this group, and
        // then no restart lambda is stored.
        ScopeUpdateScope endRestartGroup = xi.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original flags, not i2, so a restart recomputes the change bits from
            // scratch.
            endRestartGroup.block = new DragDropListItemUpdater(itemText, isSelected, modifier, showDragHandle, changedFlags, defaultFlags);
        }
    }

    /**
     * Builds the assistant screen as a scaffold. Its content is inset by sideInset on both sides
     * and wires reordering, error text, retry, reset and save to the callbacks.
     */
    public static final void CvAssistantContent(CvAssistantState state,
                                                Function2 onMoveSection,
                                                Function0 onReset, Function0 onRetryLoad,
                                                Function1 onResetScrollHandled,
                                                Function0 onBack, Function0 onSave,
                                                Composer composer2, int i) {
        // These getClass() calls act as null checks: a null argument throws NullPointerException
        // on entry.
        state.getClass();
        onMoveSection.getClass();
        onReset.getClass();
        onRetryLoad.getClass();
        onResetScrollHandled.getClass();
        onBack.getClass();
        onSave.getClass();
        ComposerImpl xi = (ComposerImpl) composer2;
        // This restart group is closed by the endRestartGroup at the end of the method, after both
        // branches have run.
        xi.startRestartGroup(2104398899);
        int i2;
        if ((i & 6) == 0) {
            // Bit 8 in state's slot selects comparison by instance (changedInstance) instead of
            // changed.
            i2 = (((i & 8) == 0 ? xi.changed(state) : xi.changedInstance(state)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= xi.changedInstance(onMoveSection) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= xi.changedInstance(onReset) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= xi.changedInstance(onRetryLoad) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= xi.changedInstance(onResetScrollHandled) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= xi.changedInstance(onBack) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= xi.changedInstance(onSave) ? 1048576 : 524288;
        }
        // Each parameter owns three bits starting at bit 1: state 6, onMoveSection 48, onReset
        // 384, and so on up to onSave 1572864. In a slot, 2 means unchanged and 4 means changed.
        // 599186 is the all-unchanged pattern for the seven slots, so the body can be skipped only
        // when every argument is unchanged and bit 0 is clear.
        if (xi.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
            // Context and density come from composition locals. A context that is not MainActivity
            // gets no horizontal inset below.
            Context context = (Context) xi.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.runtime.CompositionLocal densityLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density density = (Density) xi.consume(densityLocal);
            MainActivity mainActivity;
            if (context instanceof MainActivity) {
                mainActivity = (MainActivity) context;
            } else {
                mainActivity = null;
            }
            // Without MainActivity as the context, nothing is subtracted from the window width.
            int sideInsetPx = mainActivity != null ? mainActivity.getHorizontalInset() : 0;
            // the upper 32 bits of the packed size hold the width
            int screenWidth = (int) (((androidx.compose.ui.platform.WindowInfo) xi.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo())).getContainerSize() >> 32) - sideInsetPx;
            float maxScreenWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, xi, 0);
            float padding = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, xi, 0);
            float topPadding = Closeables.horizontalSystemPadding(xi);
            // Example: a 1080px window at density 2.625 with no inset is about 411.4dp. With
            // max_screen_width 600dp the excess is about -188.6dp, so the fixed padding wins in
            // sideInset.
            float excessWidth = density.toDp(screenWidth) - maxScreenWidth;
            DimensionDefaults shapeDefaults = ColorDefaults.defaults;
            // Wide screens are centred and narrow ones get the fixed padding. A 1000dp screen with
            // max_screen_width 600dp gives 200dp per side. On a 360dp screen the excess is
            // negative, so padding plus the system padding is used.
            float sideInset = Math.max(excessWidth / 2.0f, padding + topPadding);
            String moveUpLabel = StringResources_androidKt.stringResource(R.string.action_move_up, xi, 0);
            String moveDownLabel = StringResources_androidKt.stringResource(R.string.action_move_down, xi, 0);
            ScrollState scrollState = ScrollStateKt.rememberScrollState(0, 3, xi);
            // onMoveSection's slot is mask 112 and 32 means changed. The move handler is rebuilt
            // only for a new callback or on first composition.
            boolean moveChanged = (i2 & 112) == 32;
            // Each rememberedValue call reads the next slot in order, so the remember blocks here
            // must run in the same sequence on every pass. Adding, removing or reordering one
            // shifts the value that every later read gets.
            Object text = xi.rememberedValue();
            Composer.Companion composerDefaults = Composer.Companion;
            if (moveChanged || text == composerDefaults.getEmpty()) {
                // The handler wraps onMoveSection and is stored as the ReorderCallback read on the
                // next line. That callback is later kept current through rememberUpdatedState.
                text = new SectionMoveHandler(onMoveSection, null);
                xi.updateRememberedValue(text);
            }
            ReorderCallback dragId = (ReorderCallback) text;
            scrollState.getClass();
            dragId.getClass();
            xi.startReplaceableGroup(-645045624);
            // All four padding values are zero, so the left, right, top and bottom bounds computed
            // below are all 0px whatever the density or layout direction.
            PaddingValuesImpl contentPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
            float scrollThreshold = ReorderDefaults.scrollThreshold;
            xi.startReplaceableGroup(1347434050);
            boolean scrollChanged = xi.changed(scrollState);
            Object aboveValue = xi.rememberedValue();
            if (scrollChanged || aboveValue == composerDefaults.getEmpty()) {
                // This provider, built with 0, and the one built with 1 further down both read
                // scrollState and are rebuilt only when scrollState changes.
                aboveValue = new SectionLambda(scrollState, 0);
                xi.updateRememberedValue(aboveValue);
            }
            Function0 aboveSelectedItem = (Function0) aboveValue;
            xi.endReplaceableGroup();
            aboveSelectedItem.getClass();
            xi.startReplaceableGroup(996643712);
            Object scopeValue = xi.rememberedValue();
            // Created only on first composition, so the same coroutine scope survives every
            // recomposition.
            if (scopeValue == composerDefaults.getEmpty()) {
                CoroutineScope scope = CoroutineUtils.createCoroutineScope(xi);
                ScopeHolder holder = new ScopeHolder(scope);
                xi.updateRememberedValue(holder);
                scopeValue = holder;
            }
            CoroutineScope coroutineScope = ((ScopeHolder) scopeValue).scope;
            MutableState aboveState = Closeables.rememberUpdatedState(aboveSelectedItem, xi);
            // The constant 100L is both held in a state and compared as a key below. Since it
            // never changes, handlerChanged in effect depends on scrollState and coroutineScope
            // alone.
            MutableState durationState = Closeables.rememberUpdatedState(100L, xi);
            xi.startReplaceableGroup(1852585201);
            // Joined with | rather than || so that every changed call runs on every pass.
            // Short-circuiting would skip comparisons and shift which remembered values later
            // reads see.
            boolean handlerChanged = xi.changed(scrollState) | xi.changed(coroutineScope) | xi.changed(100L);
            Object handlerValue = xi.rememberedValue();
            if (handlerChanged || handlerValue == composerDefaults.getEmpty()) {
                // ActionTask keeps the two state holders rather than their current values. It
                // therefore sees later updates of aboveSelectedItem without the reorder handler
                // being rebuilt.
                ActionTask autoScrollTask = new ActionTask(20, aboveState, durationState);
                handlerValue = new ReorderHandler(scrollState, coroutineScope, autoScrollTask);
                xi.updateRememberedValue(handlerValue);
            }
            ReorderHandler reorderHandler = (ReorderHandler) handlerValue;
            xi.endReplaceableGroup();
            xi.endReplaceableGroup();
            Density density2 = (Density) xi.consume(densityLocal);
            // The dp threshold is converted with the density read just above, and the controller
            // receives the pixel value.
            float scrollThresholdPx = density2.toPx(scrollThreshold);
            Object autoScrollValue = xi.rememberedValue();
            // As above: one scope for auto-scrolling, created once and reused.
            if (autoScrollValue == composerDefaults.getEmpty()) {
                CoroutineScope scope = CoroutineUtils.createCoroutineScope(xi);
                ScopeHolder holder = new ScopeHolder(scope);
                xi.updateRememberedValue(holder);
                autoScrollValue = holder;
            }
            CoroutineScope autoScrollScope = ((ScopeHolder) autoScrollValue).scope;
            // The drag callback is held through rememberUpdatedState, so the controller built
            // below can reach the newest dragId without being rebuilt.
            MutableState dragState = Closeables.rememberUpdatedState(dragId, xi);
            LayoutDirection layoutDirection = (LayoutDirection) xi.consume(CompositionLocalsKt.LocalLayoutDirection);
            float left = density2.toPx(FileSources.calculateStartPadding(contentPadding, layoutDirection));
            float right = density2.toPx(FileSources.calculateEndPadding(contentPadding, layoutDirection));
            float top = density2.toPx(0.0f);
            float bottom = density2.toPx(0.0f);
            ViewBounds bounds = new ViewBounds(left, right, top, bottom);
            xi.startReplaceableGroup(1347465600);
            boolean modeScrollChanged = xi.changed(scrollState);
            Object modeValue = xi.rememberedValue();
            if (modeScrollChanged || modeValue == composerDefaults.getEmpty()) {
                modeValue = new SectionLambda(scrollState, 1);
                xi.updateRememberedValue(modeValue);
            }
            Function0 reorderModeProvider = (Function0) modeValue;
            xi.endReplaceableGroup();
            // derivedStateOf recomputes from the provider when the state it read changes, and
            // readers are notified only when the resulting ReorderMode differs.
            androidx.compose.runtime.State snapshotDerivedState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(reorderModeProvider);
            ReorderMode reorderMode = (ReorderMode) snapshotDerivedState.getValue();
            xi.startReplaceableGroup(1347468268);
            boolean scopeChanged = xi.changed(autoScrollScope) | xi.changed(scrollState);
            // Same non-short-circuit rule: all six keys are compared each time, and a change in
            // any of them rebuilds the controller.
            boolean controllerChanged = xi.changed(scrollThreshold) | scopeChanged | xi.changed(contentPadding)
                    | xi.changed(reorderHandler) | xi.changed(reorderMode);
            Object controllerValue = xi.rememberedValue();
            if (controllerChanged || controllerValue == composerDefaults.getEmpty()) {
                // Ordinal 0 selects COMPACT and 1 selects EXPANDED. Any other value goes to
                // noWhenBranchMatched.
                int ordinal = ((ReorderMode) snapshotDerivedState.getValue()).ordinal();
                ListLayout listLayout;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    listLayout = ListLayout.EXPANDED;
                } else {
                    listLayout = ListLayout.COMPACT;
                }
                reorderHandler.getClass();
                layoutDirection.getClass();
                ArrangementInfo arrangement = new ArrangementInfo(scrollState);
                // The controller combines the scroll arrangement, the auto-scroll scope, the drag
                // callback holder, the pixel threshold, the zero bounds, the reorder handler and
                // the layout direction. It reaches the list through the content lambda below.
                controllerValue = new SnapController(arrangement, autoScrollScope, dragState, scrollThresholdPx, bounds,
                        reorderHandler, layoutDirection, listLayout);
                xi.updateRememberedValue(controllerValue);
            }
            SnapController snapController = (SnapController) controllerValue;
            xi.endReplaceableGroup();
            xi.endReplaceableGroup();
            // A null error skips the lookup and keeps -1. Otherwise the mapping array turns the
            // error kind's ordinal into the case number tested next.
            ErrorKind errorKind = state.error;
            int errorIndex;
            if (errorKind == null) {
                errorIndex = -1;
            } else {
                errorIndex = CvAssistantErrorMappings.$SwitchMap$unnamed$ErrorKind[errorKind.ordinal()];
            }
            Integer error;
            // Mapped index 1 shows error_load_details and 2 shows cv_assistant_error. A null error
            // leaves error null, so no message is passed on.
            if (errorIndex != -1) {
                if (errorIndex != 1) {
                    if (errorIndex != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    error = R.string.cv_assistant_error;
                } else {
                    error = R.string.error_load_details;
                }
            } else {
                error = null;
            }
            // hasDetails enables the back handler below, so back presses are intercepted only
            // while it is true and otherwise go to the next handler.
            Boolean hasDetails = state.hasDetails;
            int stateBits = i2 & 14;
            // Rebuilt when state changed, or when onBack's slot (mask 458752) reads 131072, its
            // changed value.
            boolean backChanged = (stateBits == 4 || (i2 & 8) != 0 && xi.changedInstance(state))
                    | (i2 & 458752) == 131072;
            Object backValue = xi.rememberedValue();
            if (backChanged || backValue == composerDefaults.getEmpty()) {
                backValue = new ActionInvoker(8, state, onBack);
                xi.updateRememberedValue(backValue);
            }
            androidx.activity.compose.BackHandlerKt.BackHandler(hasDetails, (Function0) backValue, xi, 0, 0);
            Long detailsId = state.detailsId;
            boolean detailsChanged = xi.changed(detailsId);
            // 57344 is onResetScrollHandled's slot and 16384 its changed value. The effect is also
            // rebuilt when state, detailsId or scrollState change.
            boolean resetChanged = (i2 & 57344) == 16384
                    | ((stateBits == 4 || (i2 & 8) != 0 && xi.changedInstance(state)) | detailsChanged
                    | xi.changed(scrollState));
            Object resetValue = xi.rememberedValue();
            if (resetChanged || resetValue == composerDefaults.getEmpty()) {
                ScrollResetEffect resetEffect = new ScrollResetEffect(detailsId, state, scrollState, onResetScrollHandled, null, 22);
                xi.updateRememberedValue(resetEffect);
                resetValue = resetEffect;
            }
            // LaunchedEffect restarts its coroutine only when detailsId changes. A rebuilt lambda
            // with the same detailsId does not restart it, so a running effect keeps the values it
            // captured at launch.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(detailsId, (Function2) resetValue, xi, 0);
            long background = ColorResources_androidKt.colorResource(R.color.background, xi, 0);
            ScaffoldHolder scaffoldHolder = new ScaffoldHolder();
            // The top bar lambda gets onBack, and the content lambda captures every value computed
            // above. rememberComposableLambda keeps one lambda object per key across compositions
            // and updates what it runs, so the scaffold receives stable lambda instances.
            Scaffold.layout(null, ComposableLambdaKt.rememberComposableLambda(-94457865, true, new IconBuilder(8, onBack), xi), null, null, null, 0, background,
                    0L, scaffoldHolder, ComposableLambdaKt.rememberComposableLambda(998680066, true, new CvAssistantContentLambda(sideInset, padding, state, scrollState,
                                    snapController, moveUpLabel, onMoveSection, moveDownLabel,
                                    error, onRetryLoad, onReset, onSave), xi), xi, 805306416, 189);
        } else {
            xi.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = xi.endRestartGroup();
        if (endRestartGroup != null) {
            // As in DragDropListItem, the restart keeps the caller's original flags in i.
            endRestartGroup.block = new CvAssistantContentUpdate(state, onMoveSection, onReset,
                    onRetryLoad, onResetScrollHandled, onBack, onSave, i);
        }
    }

    /**
     * Collects the view model's state and forwards it to CvAssistantContent, with bound view-model
     * methods as callbacks.
     */
    public static final void CvAssistantScreen(CvAssistantViewModel viewModel,
                                               Function0 onBack, Composer composer2, int i) {
        // onBack is null-checked up front. A null viewModel fails instead when its state is read
        // inside the executed branch.
        onBack.getClass();
        ComposerImpl xi = (ComposerImpl) composer2;
        xi.startRestartGroup(129742499);
        // viewModel's slot is mask 6, with bit 8 asking for instance comparison, and onBack's slot
        // is mask 48. 18 (2 + 16) means both are unchanged.
        int dirty = (((i & 8) == 0 ? xi.changed(viewModel) : xi.changedInstance(viewModel)) ? 4 : 2) | i
                | (xi.changedInstance(onBack) ? 32 : 16);
        // The body runs when the caller set bit 0 or either argument changed; otherwise it is
        // skipped.
        if (xi.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // collectAsState subscribes to the view model's state and recomposes this function on
            // each new value. Only the current value is passed on.
            CvAssistantState state = (CvAssistantState) SnapshotStateKt.collectAsState(viewModel.state, null, xi, 0, 1).getValue();
            int stateBits = dirty & 14;
            // Every remember block below repeats this same test, so all five bound references are
            // rebuilt together when viewModel changes.
            boolean changedHandle = stateBits == 4 || (dirty & 8) != 0 && xi.changedInstance(viewModel);
            Object cached = xi.rememberedValue();
            Composer.Companion composerDefaults = Composer.Companion;
            // Each bound view-model method is remembered and rebuilt only when viewModel changes.
            // CvAssistantContent then receives the same callback objects across recompositions.
            if (changedHandle || cached == composerDefaults.getEmpty()) {
                // The reference binds moveSection with descriptor (II)V, two int arguments, and
                // arity 2, so it can serve as the Function2 that CvAssistantContent expects.
                FunctionReferenceBridge reference = new FunctionReferenceBridge(2,
                        viewModel, CvAssistantViewModel.class,
                        "moveSection", "moveSection(II)V", 0, 11);
                xi.updateRememberedValue(reference);
                cached = reference;
            }
            Function2 onMoveSection = (Function2) (KCallable) cached;
            boolean changedHandle2 = stateBits == 4 || (dirty & 8) != 0 && xi.changedInstance(viewModel);
            Object cached2 = xi.rememberedValue();
            if (changedHandle2 || cached2 == composerDefaults.getEmpty()) {
                PolicyChecker reference = new PolicyChecker(0, viewModel,
                        CvAssistantViewModel.class, "onReset", "onReset()V", 0, 18);
                xi.updateRememberedValue(reference);
                cached2 = reference;
            }
            Function0 onReset = (Function0) (KCallable) cached2;
            boolean changedHandle3 = stateBits == 4 || (dirty & 8) != 0 && xi.changedInstance(viewModel);
            Object cached3 = xi.rememberedValue();
            if (changedHandle3 || cached3 == composerDefaults.getEmpty()) {
                PolicyChecker reference = new PolicyChecker(0, viewModel,
                        CvAssistantViewModel.class, "onRetryLoad", "onRetryLoad()V", 0, 19);
                xi.updateRememberedValue(reference);
                cached3 = reference;
            }
            Function0 onRetryLoad = (Function0) (KCallable) cached3;
            boolean changedHandle4 = stateBits == 4 || (dirty & 8) != 0 && xi.changedInstance(viewModel);
            Object cached4 = xi.rememberedValue();
            if (changedHandle4 || cached4 == composerDefaults.getEmpty()) {
                // Arity 1 and descriptor (J)V, a single long argument, are why this reference is
                // cast to Function1.
                FunctionReference reference = new FunctionReference(1,
                        viewModel, CvAssistantViewModel.class, "onResetScrollHandled",
                        "onResetScrollHandled(J)V", 0, 21);
                xi.updateRememberedValue(reference);
                cached4 = reference;
            }
            Function1 onResetScrollHandled = (Function1) (KCallable) cached4;
            boolean changedHandle5 = stateBits == 4 || (dirty & 8) != 0 && xi.changedInstance(viewModel);
            Object cached5 = xi.rememberedValue();
            if (changedHandle5 || cached5 == composerDefaults.getEmpty()) {
                // onClickSave is the view-model method that CvAssistantContent receives as onSave.
                cached5 = new PolicyChecker(0,
                        viewModel, CvAssistantViewModel.class,
                        "onClickSave", "onClickSave()V", 0, 20);
                xi.updateRememberedValue(cached5);
            }
            // Shifting by 12 moves onBack's change bits from its slot here (mask 48, bits 4 to 6)
            // to its slot in CvAssistantContent (mask 458752, bits 16 to 18); for example 32
            // becomes 131072. The added 8 tells CvAssistantContent to compare state by instance.
            // Every other parameter arrives with zero bits, so CvAssistantContent compares those
            // itself.
            CvAssistantContent(state, onMoveSection, onReset,
                    onRetryLoad, onResetScrollHandled, onBack,
                    (Function0) (KCallable) cached5, xi, ((dirty << 12) & 458752) | 8);
        } else {
            xi.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = xi.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original flags i, so a restart recomputes dirty from
            // scratch, as the other two composables do.
            endRestartGroup.block = new CvAssistantScreenUpdate(viewModel, i, 8, onBack);
        }
    }

    /**
     * Int addition and subtraction wrap, so the order of the steps does not change the result even
     * when an intermediate sum overflows.
     */
    public static int combineOffsets(int rawRedOffset, int zeroRefAtHalf,
                                     int floorAmplitude, int minAmplitudeInt) {
        // Plain int arithmetic that wraps on overflow: 10, 5, 3 and 2 give 10 + 5 - 3 + 2 = 14.
        int removePivotFloor = (rawRedOffset + zeroRefAtHalf) - floorAmplitude;
        return removePivotFloor + minAmplitudeInt;
    }

    /**
     * Rounding up turns any positive fraction into a whole extra pixel. Negative values round
     * toward zero: -1dp at density 2.625 is -2.625 and returns -2, and 0 returns 0.
     */
    public static int dpToPx(Context context, int i) {
        context.getClass();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Rounding up means 10dp at density 2.625 (26.25px)
        // returns 27.
        return (int) (float) Math.ceil(TypedValue.applyDimension(1, i, getDisplayMetrics(context)));
    }

    public static Pair getContentInsetsDp(Activity activity) {
        View content;
        Window window = activity.getWindow();
        // Without a window or an android.R.id.content view the result is (0, 0). The values are
        // the content view's top and bottom edges within its parent.
        Pair pair =
                (window == null || (content = window
                        .findViewById(android.R.id.content)) == null) ? new Pair(0, 0) : new Pair(content.getTop(), content.getBottom());
        int top = ((Number) pair.getFirst()).intValue();
        int bottom = ((Number) pair.getSecond()).intValue();
        // Each edge is converted by pxToDp on its own. For example, top 63px at density 2.625 is
        // exactly 24dp.
        return new Pair(pxToDp(activity, top), pxToDp(activity, bottom));
    }

    public static ads_mobile_sdk.fe2 parseImpressionConfig(NativeMessagePayload payload) {
        ads_mobile_sdk.su1 parser = ads_mobile_sdk.su1.a;
        // Everything from reading the first key to building the result is inside this try block.
        // Any exception there ends in the catch below, and the method returns null instead of
        // throwing, so callers need a null check.
        try {
            ads_mobile_sdk.ee2 impressionPrerequisite;
            TextFormatter prerequisiteCompanion = ads_mobile_sdk.ee2.a;
            // A missing key defaults to 0, and any value other than 1 or 2 maps to UNDEFINED.
            // click_prerequisite below uses the same mapping.
            int impressionPrerequisiteValue = ads_mobile_sdk.su1.a(payload, "impression_prerequisite", 0);
            prerequisiteCompanion.getClass();
            switch (impressionPrerequisiteValue) {
                case 1:
                    impressionPrerequisite = ads_mobile_sdk.ee2.CLICK;
                    break;
                case 2:
                    impressionPrerequisite = ads_mobile_sdk.ee2.NOTIFICATION_CLICK;
                    break;
                default:
                    impressionPrerequisite = ads_mobile_sdk.ee2.UNDEFINED;
            }

            ads_mobile_sdk.ee2 clickPrerequisite;
            int clickPrerequisiteValue = ads_mobile_sdk.su1.a(payload, "click_prerequisite", 0);
            switch (clickPrerequisiteValue) {
                case 1:
                    clickPrerequisite = ads_mobile_sdk.ee2.CLICK;
                    break;
                case 2:
                    clickPrerequisite = ads_mobile_sdk.ee2.NOTIFICATION_CLICK;
                    break;
                default:
                    clickPrerequisite = ads_mobile_sdk.ee2.UNDEFINED;
            }
            boolean notificationFlowEnabled = ads_mobile_sdk.su1.a(payload, "notification_flow_enabled", false);
            // The result holds the impression value, the click value and the flag, in that order.
            return new ads_mobile_sdk.fe2(impressionPrerequisite, clickPrerequisite, notificationFlowEnabled);
        } catch (Exception e) {
            // The exception is recorded in its error report, with its message or, when that is
            // null, its class name. The method then returns null.
            ArrayList messages = ErrorReports.forException(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    // Convert Rect from pixels to DP
    public static Rect rectToDp(Context context, Rect rectInPx) {
        // Each edge is rounded on its own, so the dp width may differ by one from converting the
        // pixel width directly.
        return new Rect(pxToDp(context, rectInPx.left), pxToDp(context,
                rectInPx.top), pxToDp(context, rectInPx.right),
                pxToDp(context, rectInPx.bottom));
    }

    /**
     * Every dp conversion in this class reaches the display metrics through here, so all of them
     * use the density of the context's resources.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        context.getClass();
        DisplayMetrics e = context.getResources().getDisplayMetrics();
        // The returned metrics are null-checked as well, so a missing value fails here rather than
        // inside a caller's arithmetic.
        e.getClass();
        return e;
    }

    /**
     * Loads up to four drawables from the resource ids in spec, sizes and tints them the same way,
     * and places them on target. It then sets padding and content description; a null field in
     * spec leaves out its part.
     */
    public static final void applyCompoundDrawables(TextView target, CompoundDrawableSpec spec) {
        spec.getClass();
        Number sizeRes = spec.sizeRes;
        Integer tint = spec.tint;
        Integer width = spec.width;
        Drawable top = null;
        // Width comes from the explicit width, else widthRes, else sizeRes, else stays null.
        // Height follows the same order using height and heightRes. Resource values are pixel
        // sizes.
        if (width == null) {
            Number widthRes = spec.widthRes;
            if (widthRes != null) {
                int resId = widthRes.intValue();
                // getDimensionPixelSize rounds the dimension to a whole pixel and keeps any
                // nonzero size at least 1px.
                width = target.getContext().getResources().getDimensionPixelSize(resId);
            } else {
                width = null;
            }
            if (width == null) {
                if (sizeRes != null) {
                    int resId = sizeRes.intValue();
                    width = target.getContext().getResources().getDimensionPixelSize(resId);
                } else {
                    width = null;
                }
            }
        }
        Integer height = spec.height;
        if (height == null) {
            Number heightRes = spec.heightRes;
            if (heightRes != null) {
                int resId = heightRes.intValue();
                height = target.getContext().getResources().getDimensionPixelSize(resId);
            } else {
                height = null;
            }
            if (height == null) {
                if (sizeRes != null) {
                    int resId = sizeRes.intValue();
                    height = target.getContext().getResources().getDimensionPixelSize(resId);
                } else {
                    height = null;
                }
            }
        }
        Number startRes = spec.startDrawableRes;
        Drawable startSource;
        if (startRes != null) {
            // Context.getDrawable throws Resources.NotFoundException for an id that does not
            // exist, so each non-null drawable id in spec has to be valid.
            startSource = target.getContext().getDrawable(startRes.intValue());
        } else {
            startSource = null;
        }
        Drawable start;
        if (startSource != null) {
            Context context = target.getContext();
            context.getClass();
            // All four drawables share this width, height and tint. They are resized before being
            // set because setCompoundDrawablesWithIntrinsicBounds uses each drawable's intrinsic
            // size.
            start = DrawableUtils.resize(startSource, context, height, width);
            DrawableUtils.applyTint(start, tint);
        } else {
            start = null;
        }
        Number endRes = spec.endDrawableRes;
        Drawable endSource;
        if (endRes != null) {
            endSource = target.getContext().getDrawable(endRes.intValue());
        } else {
            endSource = null;
        }
        Drawable end;
        if (endSource != null) {
            Context context = target.getContext();
            context.getClass();
            // resize takes height before width, the reverse of the order they were computed in,
            // and the same holds for all four calls; keep that order when editing them.
            end = DrawableUtils.resize(endSource, context, height, width);
            DrawableUtils.applyTint(end, tint);
        } else {
            end = null;
        }
        Number bottomRes = spec.bottomDrawableRes;
        Drawable bottomSource;
        if (bottomRes != null) {
            bottomSource = target.getContext().getDrawable(bottomRes.intValue());
        } else {
            bottomSource = null;
        }
        Drawable bottom;
        if (bottomSource != null) {
            Context context = target.getContext();
            context.getClass();
            bottom = DrawableUtils.resize(bottomSource, context, height, width);
            DrawableUtils.applyTint(bottom, tint);
        } else {
            bottom = null;
        }
        Number topRes = spec.topDrawableRes;
        Drawable topSource;
        if (topRes != null) {
            topSource = target.getContext().getDrawable(topRes.intValue());
        } else {
            topSource = null;
        }
        if (topSource != null) {
            Context context = target.getContext();
            context.getClass();
            top = DrawableUtils.resize(topSource, context, height, width);
            DrawableUtils.applyTint(top, tint);
        }
        // start and end swap sides in right-to-left layouts
        if (spec.isRtl) {
            // A null drawable leaves that side empty.
            target.setCompoundDrawablesWithIntrinsicBounds(end, top, start, bottom);
        } else {
            target.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        }
        Number drawablePadding = spec.drawablePadding;
        // An explicit pixel padding wins over drawablePaddingRes. With neither, the current
        // padding is left as it is.
        if (drawablePadding != null) {
            target.setCompoundDrawablePadding(drawablePadding.intValue());
        } else {
            Number drawablePaddingRes = spec.drawablePaddingRes;
            if (drawablePaddingRes != null) {
                int padResId = drawablePaddingRes.intValue();
                target.setCompoundDrawablePadding(target.getContext().getResources().getDimensionPixelSize(padResId));
            }
        }
        // Always set, so a null contentDescription clears an earlier one.
        target.setContentDescription(spec.contentDescription);
    }

    // Convert a single dimension from pixels to DP
    public static int pxToDp(Context context, int int0) {
        context.getClass();
        DisplayMetrics e = getDisplayMetrics(context);
        // Rounding here and ceiling in dpToPx don't round-trip: 25px at density 2.625 is 9.52dp,
        // returned as 10, which dpToPx turns into 27px.
        return MathKt.roundToInt(int0 / e.density);
    }

    public static Pair getContentSizeDp(Activity activity) {
        View content;
        // Unlike getContentInsetsDp, activity is null-checked explicitly first. Both methods
        // return (0, 0) when there is no window or content view.
        activity.getClass();
        Window window = activity.getWindow();
        // Also 0 x 0 before the content view has been laid out.
        Pair pair =
                (window == null || (content = window
                        .findViewById(android.R.id.content)) == null) ? new Pair(0, 0) : new Pair(content.getWidth(), content.getHeight());
        int width = ((Number) pair.getFirst()).intValue();
        int height = ((Number) pair.getSecond()).intValue();
        // Example: a 1080 x 2400px content view at density 2.625 gives 411 x 914dp, each side
        // rounded on its own by pxToDp.
        return new Pair(pxToDp(activity, width), pxToDp(activity, height));
    }

    /**
     * Requires that `size` and `step` are both positive.
     */
    public static final void requirePositiveSizeStep(int size,
                                                     int step) {
        // When size equals step, both invalid, the message names the value once. Otherwise it
        // names both, even if only one is not positive.
        if (!((size > 0) && (step > 0))) {
            String message;
            // Examples: size 0 and step 0 give "size 0 must be greater than zero."; size 5 and
            // step 0 give "Both size 5 and step 0 must be greater than zero."
            if (size != step) {
                message = "Both size " + size + " and step " + step + " must be greater than zero.";
            } else {
                message = "size " + size + " must be greater than zero.";
            }
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Copies each spec child into a builder node at the same index. Nested layout specs are filled
     * recursively before insertion, so a parent is inserted only once its subtree is complete.
     */
    public static final void addLayoutChildren(LayoutBuilder layoutBuilder,
                                               LayoutSpec layoutSpec) {
        int i = 0;
        ArrayList arrayList = layoutSpec.children;
        // The size is read once before the loop, so only the children present at the start are
        // visited.
        int size = arrayList.size();
        while (i < size) {
            ChildSpec it = (ChildSpec) arrayList.get(i);
            // A child that is neither LeafChildSpec nor LayoutSpec is skipped while i still
            // advances. Later children therefore keep the index they have in the spec.
            if (it instanceof LeafChildSpec) {
                LeafNodeBuilder leaf = new LeafNodeBuilder();
                LeafChildSpec leaf2 = (LeafChildSpec) it;
                leaf.pathData = leaf2.pathData;
                // Each assignment sets the dirty flag of its group (path, stroke, trim path)
                // before invalidating.
                leaf.isPathDirty = true;
                leaf.invalidate();
                int fillType = leaf2.pathFillType;
                // The fill type is written straight into renderPath with no dirty flag set; only
                // the invalidate calls follow.
                leaf.renderPath.setFillType(fillType);
                leaf.invalidate();
                leaf.invalidate();
                // Fill, fill alpha, stroke and stroke alpha set no dirty flag and only invalidate,
                // unlike the stroke geometry and trim fields below.
                leaf.fill = leaf2.fill;
                leaf.invalidate();
                leaf.fillAlpha = leaf2.fillAlpha;
                leaf.invalidate();
                leaf.stroke = leaf2.stroke;
                leaf.invalidate();
                leaf.strokeAlpha = leaf2.strokeAlpha;
                leaf.invalidate();
                leaf.strokeLineWidth = leaf2.strokeLineWidth;
                leaf.isStrokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineCap = leaf2.strokeLineCap;
                leaf.isStrokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineJoin = leaf2.strokeLineJoin;
                leaf.isStrokeDirty = true;
                leaf.invalidate();
                leaf.strokeLineMiter = leaf2.strokeLineMiter;
                leaf.isStrokeDirty = true;
                leaf.invalidate();
                leaf.trimPathStart = leaf2.trimPathStart;
                leaf.isTrimPathDirty = true;
                leaf.invalidate();
                leaf.trimPathEnd = leaf2.trimPathEnd;
                leaf.isTrimPathDirty = true;
                leaf.invalidate();
                leaf.trimPathOffset = leaf2.trimPathOffset;
                leaf.isTrimPathDirty = true;
                leaf.invalidate();
                // insertAt uses the spec index, so when layoutBuilder starts empty its children
                // end up in spec order.
                layoutBuilder.insertAt(i, leaf);
            } else if (it instanceof LayoutSpec) {
                LayoutBuilder child = new LayoutBuilder();
                LayoutSpec layoutSpec2 = (LayoutSpec) it;
                // The name only invalidates and raises no dirty flag.
                child.name = layoutSpec2.name;
                child.invalidate();
                child.rotation = layoutSpec2.rotation;
                // Transform fields set isMatrixDirty, and the clip path sets isClipPathDirty.
                child.isMatrixDirty = true;
                child.invalidate();
                child.scaleX = layoutSpec2.scaleX;
                child.isMatrixDirty = true;
                child.invalidate();
                child.scaleY = layoutSpec2.scaleY;
                child.isMatrixDirty = true;
                child.invalidate();
                child.translationX = layoutSpec2.translationX;
                child.isMatrixDirty = true;
                child.invalidate();
                child.translationY = layoutSpec2.translationY;
                child.isMatrixDirty = true;
                child.invalidate();
                child.pivotX = layoutSpec2.pivotX;
                child.isMatrixDirty = true;
                child.invalidate();
                child.pivotY = layoutSpec2.pivotY;
                child.isMatrixDirty = true;
                child.invalidate();
                child.clipPathData = layoutSpec2.clipPathData;
                child.isClipPathDirty = true;
                child.invalidate();
                // Recursion depth equals the nesting depth of layout specs, with one call-stack
                // frame per level.
                addLayoutChildren(child, layoutSpec2);
                layoutBuilder.insertAt(i, child);
            }
            i = i + 1;
        }
    }

    /**
     * Gives the offset for stepping back one word. It returns start when no earlier boundary
     * exists (-1).
     */
    public static final int findPreviousBoundary(WordIterator wordIterator, int start) {
        int current = start;
        int target;
        // The branch depends on whether the boundary before start lies on punctuation. If it does,
        // the whole punctuation run is skipped; otherwise the step goes to a word start.
        if (wordIterator.isOnPunctuation(wordIterator.prevBoundary(current))) {
            // walk back to the beginning of the punctuation run
            wordIterator.checkOffsetIsValid(current);
            target = current;
            // Stops at a boundary that is on punctuation and not preceded by it, the first mark of
            // the run, or at -1.
            while (target != -1 && (wordIterator.isAfterPunctuation(target) ||
                            !wordIterator.isOnPunctuation(target))) {
                // Each pass moves to the previous boundary. Reaching -1 ends the loop and makes
                // the method return start.
                target = wordIterator.prevBoundary(target);
            }
        } else {
            // otherwise find the beginning of the current or previous word
            wordIterator.checkOffsetIsValid(current);
            if (wordIterator.isOnLetterOrDigit(current)) {

                // current is already a word start when it is a boundary with no letter or digit
                // before it.
                if (wordIterator.isBoundary(current) && !wordIterator.isAfterLetterOrDigit(
                                current)) {
                    target = current;
                } else {
                    target = wordIterator.prevBoundary(current);
                }
            } else if (wordIterator.isAfterLetterOrDigit(current)) {
                target = wordIterator.prevBoundary(current);
            } else {
                // start is neither on nor just after a letter or digit, for example inside a run
                // of spaces, so there is no word start to step to.
                target = -1;
            }
        }
        // if no boundary found, just return the current position
        return target == -1 ? current : target;
    }

    /**
     * Mirror of findPreviousBoundary for stepping forward. It returns start when no later boundary
     * exists.
     */
    public static final int findNextBoundary(WordIterator wordIterator, int start) {
        int current = start;
        int target;
        // If the boundary after start follows punctuation, the rest of that punctuation run is
        // skipped; otherwise the step goes to the end of the current or next word.
        if (wordIterator.isAfterPunctuation(wordIterator.nextBoundary(current))) {
            // walk forward to the end of the punctuation run
            wordIterator.checkOffsetIsValid(current);
            target = current;
            // Stops at a boundary preceded by punctuation and not followed by it, just past the
            // last mark of the run, or at -1.
            while (target != -1 && (!wordIterator.isAfterPunctuation(target) ||
                            wordIterator.isOnPunctuation(target))) {
                target = wordIterator.nextBoundary(target);
            }
        } else {
            wordIterator.checkOffsetIsValid(current);
            // otherwise find the end of the current or next word
            if (wordIterator.isAfterLetterOrDigit(current)) {
                // current is already a word end when it is a boundary with no letter or digit
                // after it.
                if (wordIterator.isBoundary(current) && !wordIterator.isOnLetterOrDigit(
                                current)) {
                    target = current;
                } else {
                    target = wordIterator.nextBoundary(current);
                }
            } else if (wordIterator.isOnLetterOrDigit(current)) {
                target = wordIterator.nextBoundary(current);
            } else {
                // start is neither after nor on a letter or digit, so there is no word end to
                // reach and start is returned.
                target = -1;
            }
        }
        return target == -1 ? current : target;
    }

    public static boolean matchesArrayContains(FieldFilter fieldFilter, FilterValue filterValue) {
        // The null check comes first, so a missing filter gives false. filterValue itself is not
        // checked and is dereferenced below.
        if ((fieldFilter == null)) {
            return false;
        }
        FilterOp op = fieldFilter.operator;
        if (!(fieldFilter.field.equals(filterValue.key))) {
            return false;
        }
        boolean isArrayOp = op.equals(FilterOp.ARRAY_CONTAINS) || op.equals(FilterOp.ARRAY_CONTAINS_ANY);
        // An ARRAY_CONTAINS or ARRAY_CONTAINS_ANY filter matches only when bitsMatch(kind, 3) is
        // true, any other operator only when it is false.
        return (EnumUtils.bitsMatch(filterValue.kind, 3) == isArrayOp);
    }

    public static boolean matchesKeyAndFlags(FieldRef fieldRef, FilterValue filterValue) {
        // Example: when one kind passes bitsMatch only for 1 and the other only for 2, the result
        // is false even if path and key are equal.
        FieldPath fieldPath = fieldRef.fieldPath;
        int i = fieldRef.kind;
        Key key = filterValue.key;
        int i2 = filterValue.kind;
        // True only when the path equals the key and both kinds pass bitsMatch for 1, or both pass
        // it for 2.
        return fieldPath.equals(key) && ((EnumUtils.bitsMatch(i2, 1) && EnumUtils.bitsMatch(i, 1)) || (EnumUtils.bitsMatch(i2, 2) && EnumUtils.bitsMatch(i, 2)));
    }

    public static final LinkedHashSet collectValues(ValueHolder holder) {
        // LinkedHashSet drops duplicates but keeps first-insertion order: main value, map values
        // by key, then the default. First "a", map {z="b", y="a"} and default "c" give [a, b, c].
        LinkedHashSet allValues = new LinkedHashSet();
        FirstValue mainValue = holder.first;
        if (mainValue != null) {
            allValues.add(mainValue.value);
        }

        SecondValue impl = holder.second;
        if (impl != null) {
            Map valueMap = impl.valueMap;
            // sorted by key so that the ordering is stable
            Collection collection = new TreeMap(valueMap).values();
            collection.getClass();
            for (Object it : collection) {
                if (it != null) {
                    allValues.add(it);
                }
            }

            String singleValue = impl.defaultValue;
            if (singleValue != null) {
                allValues.add(singleValue);
            }
        }
        return allValues;
    }

    public static final BoxState createBoxState(BoxSpec boxSpec, Composer composer2) {
        androidx.compose.runtime.CompositionLocal densityLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
        ComposerImpl xi = (ComposerImpl) composer2;
        Density density = (Density) xi.consume(densityLocal);
        float genId = boxSpec.genId;
        float densityValue = density.getDensity();
        // The genId bits go in the high half of the key and the density bits in the low half, so
        // one changed call covers both. Example: genId 1.0 and density 2.0 give 0x3F800000 high
        // and 0x40000000 low.
        long genIdBits = Float.floatToRawIntBits(genId);
        // the remembered state is keyed on the spec id and the screen density
        boolean changed = xi.changed(Float.floatToRawIntBits(densityValue) & 0xFFFFFFFFL | genIdBits << 32);
        Object value = xi.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            // On a key change the whole tree is rebuilt from boxSpec.root. Between changes the
            // same BoxState is returned, so values set on it later persist across compositions.
            LayoutBuilder layoutLookupTable = new LayoutBuilder();
            addLayoutChildren(layoutLookupTable, boxSpec.root);
            float defaultWidth = boxSpec.defaultWidth;
            float defaultHeight = boxSpec.defaultHeight;
            float widthPx = density.toPx(defaultWidth);
            float heightPx = density.toPx(defaultHeight);
            // Width goes in the upper 32 bits and height in the lower, the same packing
            // viewportSize uses below.
            long sizePx = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xFFFFFFFFL;
            PackedSpecsCompanion sizeCompanion = PackedSpecs.Companion;
            // Example: a NaN viewport width with defaultWidth 24 at density 2 gives a 48px size
            // and therefore a viewport width of 48.
            float viewportWidth = boxSpec.viewportWidth;
            float viewportHeight = boxSpec.viewportHeight;
            // an unset viewport falls back to the pixel size
            float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (sizePx >> 32)) : viewportWidth;
            float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (sizePx & 0xFFFFFFFFL)) : viewportHeight;
            long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xFFFFFFFFL & Float.floatToRawIntBits(resolvedHeight);
            BoxState boxState = new BoxState(layoutLookupTable);
            String s = boxSpec.name;
            long tintColor = boxSpec.tintColor;
            int tintBlendMode = boxSpec.tintBlendMode;
            // Any tintColor other than 16 creates a filter with tintBlendMode; 16 leaves the
            // filter null.
            ColorFilterHolder colorFilter = tintColor != 16L ? ColorFilterHolder.Companion.tint_xETnrds(tintColor, tintBlendMode) : null;
            boolean autoMirror = boxSpec.autoMirror;
            PackedSpecs packedSize = new PackedSpecs(sizePx);
            // The size and autoMirror go on the state's own holders, and the filter, viewport and
            // name on its vector holder, all before the state is stored in the slot table.
            boxState.size.setValue(packedSize);
            boxState.autoMirror.setValue(autoMirror);
            BoxStateHolder layoutState = boxState.vector;
            layoutState.intrinsicColorFilter.setValue(colorFilter);
            layoutState.viewportSize.setValue(new PackedSpecs(viewportSize));
            layoutState.name = s;
            xi.updateRememberedValue(boxState);
            value = boxState;
        }
        return (BoxState) value;
    }

    public static final Modifier disableClipping(Modifier modifier) {
        return Clickable.clickable(modifier, false, new ClickableConfig(10));
    }

    public static String getHashAlgorithmName(final HashAlgorithm hashAlgorithm) {
        // Maps by ordinal, so HashAlgorithm constants must stay in the order SHA-1, SHA-224,
        // SHA-256, SHA-384, SHA-512. Any further constant throws IllegalArgumentException.
        switch (hashAlgorithm.ordinal()) {
            // Example: the constant at ordinal 2 returns SHA-256. The returned strings are
            // standard Java security algorithm names, as accepted by MessageDigest.getInstance.
            case 0:
                return "SHA-1";
            case 1:
                return "SHA-224";
            case 2:
                return "SHA-256";
            case 3:
                return "SHA-384";
            case 4:
                return "SHA-512";
            default:
                throw new IllegalArgumentException("Unsupported hash " + hashAlgorithm);
        }
    }

    public static final TtsSpan toVerbatimTtsSpan(TextSpan textSpan) {
        // Only VerbatimSpan is handled. Anything else goes to noWhenBranchMatched and returns
        // null.
        if (!(textSpan instanceof VerbatimSpan)) {
            throw new NoWhenBranchMatchedException();
        }
        VerbatimSpan verbatimSpan = (VerbatimSpan) textSpan;
        // VerbatimBuilder produces a verbatim TtsSpan, which asks text-to-speech engines to speak
        // the text character by character.
        return new TtsSpan.VerbatimBuilder(verbatimSpan.verbatim).build();
    }

    public static final Iterator windowedIterator(Iterator iterator, int i,
                                                  int i2) {
        iterator.getClass();
        // An empty source returns the shared empty iterator without building a window sequence.
        if (!iterator.hasNext()) {
            return EmptyIterators.INSTANCE;
        }
        // No argument checks happen here; i and i2 go to WindowedSequenceBody unchanged.
        return IteratorBuilders.iterator(new WindowedSequenceBody(i, i2, iterator, null));
    }

    /**
     * Same query rules as buildPlayUri, but for the store/apps/details path and without the
     * overlay extras.
     */
    public static Intent buildStoreDetailsIntent(final String pkgName, final String referer,
                                                 final Map clientVersionTag) {
        Uri.Builder httpsPrefix =
                new Uri.Builder().scheme("https").authority(
                        "play.google.com").path("store/apps/details");

        // id and referrer are appended before the loop, so they come before every map entry in the
        // query.
        httpsPrefix.appendQueryParameter("id", pkgName);

        httpsPrefix.appendQueryParameter("referrer", referer);

        if (clientVersionTag != null) {
            // Each element is cast to Map.Entry and its key to String. As in buildPlayUri, a null
            // key throws NullPointerException at equals.
            for (Object element : clientVersionTag.entrySet()) {
                Map.Entry param = (Map.Entry) element;
                String str = (String) param.getKey();

                if ((str.equals("id") ||
                        str.equals("referrer"))) {
                    continue;
                }

                httpsPrefix.appendQueryParameter(str,
                        (String) param.getValue());
            }
        }

        Uri httpsPrefixUri = httpsPrefix.build();
        Intent intent = new Intent("android.intent.action.VIEW", httpsPrefixUri);
        // The package restriction matches buildOverlayIntent, but this intent carries no extras.
        intent.setPackage("com.android.vending");

        return intent;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so the original
        // checked exception propagates unchanged. Never returns normally; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

// Moved out of the build (h2): TextLayoutBillingAdapter's interface methods and static helpers that nothing reaches
// (no instance is handed out as ByteArrayCopier, KeyFactoryEngine, WebViewProviderSource, TreeNode,
// WindowBoundsCalculator, SharedResource, KeyframeSource, ResultMapper, IndexWriter or JsonValueParser; layoutText,
// clearPreferences, getSessionPreferences, titleBaseline are called nowhere). The instances, the kind, the constructors
// and toPurchaseResult stand in src/main/java/unnamed/TextLayoutBillingAdapter.java; the copy below is the class less those.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.icu.lang.UCharacter;
import android.view.Display;
import android.webkit.WebView;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.ResponseBody;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The shared instances differ only by kind. Most interface methods ignore it and either return
 * fixed values or throw.
 */
public final class TextLayoutBillingAdapter implements ByteArrayCopier, KeyFactoryEngine, WebViewProviderSource, TreeNode,
        WindowBoundsCalculator, SharedResource, KeyframeSource, ResultMapper, IndexWriter, JsonValueParser {
    /**
     * Bit 32 of i forces z to false and bit 64 forces f3 to 0, overriding the values passed. The
     * text is flattened to one line, optionally uppercased, then wrapped.
     */
    public static TextBlock layoutText(TextLayoutBillingAdapter textLayoutBillingAdapter, TextSpec textSpec, float f, float f2, Paint.Align align, Paint paint, boolean z, float f3, int i) {
        float floatValue;
        if ((i & 32) != 0) {
            z = false;
        }
        if ((i & 64) != 0) {
            f3 = 0.0f;
        }
        String str = textSpec.text;
        // Splits on every Unicode line terminator: LF, CR, VT, FF, NEL, LS and PS.
        ItemSequence sequenceSplitToSequence = StringSplitter.splitToSequence(str, new char[]{'\n', '\r', (char) 11, '\f', (char) 133, (char) 8232, (char) 8233}, 0);
        TransformSequence transformSequence = new TransformSequence(sequenceSplitToSequence, new SwitchingTask(str, 21), 1);
        TrimTransform trimTransform = TrimTransform.INSTANCE;
        TransformSequence sequenceOnEach = new TransformSequence(transformSequence, trimTransform, 1);
        NonBlankFilter nonBlankFilter = NonBlankFilter.INSTANCE;
        // The trimmed, non-blank pieces are joined with single spaces, so no hard breaks survive
        // into wrapping.
        String strJoinToString = SequenceJoiner.join(new FilteredSequence(sequenceOnEach, true, nonBlankFilter), " ", null, 62);
        if (z) {
            // Greek goes through ICU's locale-aware uppercasing. Other languages use
            // String.toUpperCase with the paint's locale.
            if (Intrinsics.areEqual(paint.getTextLocale().getLanguage(), "el")) {
                strJoinToString = UCharacter.toUpperCase(paint.getTextLocale(), strJoinToString);
            } else {
                Locale textLocale = paint.getTextLocale();
                strJoinToString = strJoinToString.toUpperCase(textLocale);
            }
        }
        // Wrap width is width minus padding on both sides minus f3, clamped to at least 1. For
        // example, width 300, padding 16 and f3 0 give 268.
        float f4 = (textSpec.width - (textSpec.padding * 2)) - f3;
        if (f4 < 1.0f) {
            f4 = 1.0f;
        }
        List listBreakLines = LineBreaker.breakLines(new TextLayoutRequest(strJoinToString, f4, false), paint);
        // The line step is the larger of font spacing and 1.3 × text size, so text size 20 gives
        // at least 26.
        float fMax = Math.max(paint.getFontSpacing(), paint.getTextSize() * 1.3f);
        int size = listBreakLines.size();
        // Empty text still counts as one line for the height.
        if (size < 1) {
            size = 1;
        }
        // This equals the position of the last line: with 3 lines and a step of 26 it is f + 52.
        float f5 = f + ((size - 1) * fMax);
        ArrayList arrayList = new ArrayList(CollectionSizer.capacityOf(listBreakLines, 10));
        int i2 = 0;
        for (Object line : listBreakLines) {
            int i3 = i2 + 1;
            // Guards against the index overflowing past Integer.MAX_VALUE.
            if (i2 < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            WrappedLine wrappedLine = (WrappedLine) line;
            // Line i sits i steps past f, and each line's own y offset is added to f2.
            arrayList.add(new TextLine(wrappedLine.text, f2 + wrappedLine.y, f + (i2 * fMax)));
            i2 = i3;
        }
        Iterator it = listBreakLines.iterator();
        // The block width is the widest measured line, or 0 when wrapping produced no lines.
        if (it.hasNext()) {
            float fMeasureText = paint.measureText(((WrappedLine) it.next()).text);
            while (it.hasNext()) {
                fMeasureText = Math.max(fMeasureText, paint.measureText(((WrappedLine) it.next()).text));
            }
            floatValue = fMeasureText;
        } else {
            floatValue = 0.0f;
        }
        return new TextBlock(arrayList, align, f5, floatValue);
    }

    /**
     * Removes every key through one editor. apply() writes asynchronously and returns at once.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editorEdit.remove(key);
        }
        editorEdit.apply();
    }

    /**
     * Uses one preferences file per suffix str, opened with mode 0 (private).
     */
    public static final SharedPreferences getSessionPreferences(Context context, String str) {
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, 0);
    }

    /**
     * Takes the smaller of f + spacing and f − bottomOffset + 5. For example, f 100, spacing 20
     * and bottomOffset 10 give min(120, 95) = 95.
     */
    public static float titleBaseline(TextSpec textSpec, float f) {
        return Math.min(textSpec.spacing + f, f - textSpec.bottomOffset + 5.0F);
    }

    /**
     * url must use http or https, or the HttpURLConnection cast fails. Timeouts are in
     * milliseconds, where 0 means no limit. The connection is configured here but not yet
     * connected.
     */
    public HttpConnectionWrapper openGetConnection(int connectTimeout, int readTimeout, String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        HttpURLConnection httpConnection = (HttpURLConnection) connection;
        httpConnection.setConnectTimeout(connectTimeout);
        httpConnection.setReadTimeout(readTimeout);
        httpConnection.setRequestMethod("GET");
        httpConnection.setDoInput(true);
        return new HttpConnectionWrapper(httpConnection);
    }

    /**
     * Lays out a left-aligned block starting at f + marginStart. Flag 64 zeroes the f3 inset, and
     * the baseline is that start plus spacing.
     */
    public TitledContent createTextBlock(TextSpec textSpec, float f, Paint paint, boolean z, SurfaceStyle surfaceStyle) {
        float f2 = f + textSpec.marginStart;
        TextBlock textBlock = layoutText(this, textSpec, f2, textSpec.padding, Paint.Align.LEFT, paint, z, 0.0f, 64);
        SectionTitleContentLayout sectionTitleContentLayout = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, f2 + textSpec.spacing);
        return new TitledContent(sectionTitleContentLayout, surfaceStyle);
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        // Copies i2 bytes starting at offset i. arraycopy throws if that range runs past the end
        // of bArr.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    /**
     * This acts as the empty tree node: children, min and max all resolve to this same instance.
     */
    @Override
    public TreeNode getLeft() {
        return this;
    }

    @Override
    public TreeNode getRight() {
        return this;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public TreeNode createNode(Object obj, Object obj2, Comparator comparator) {
        // A new node gets VARIANT_FIVE as both children; every instance reports isEmpty as true.
        return new RedBlackNode(obj, obj2, VARIANT_FIVE, VARIANT_FIVE);
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, the highest-priority installed provider that supports the
        // algorithm is used.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    /**
     * getRectSize excludes system decorations. In multi-window mode that size is returned
     * unchanged.
     */
    @Override
    public Rect getVisibleBounds(Activity activity) {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        if (activity.isInMultiWindowMode()) {
            return rect;
        }
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource id (0) yields a height of 0.
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        int i = rect.bottom + dimensionPixelSize;
        // The navigation bar height is added back only where it reaches the real screen edge. For
        // example, bottom 2280 plus 120 equals a real height of 2400. The bottom edge is checked
        // first, then the right edge.
        if (i == point.y) {
            rect.bottom = i;
            return rect;
        }
        int i2 = rect.right + dimensionPixelSize;
        if (i2 == point.x) {
            rect.right = i2;
        }
        return rect;
    }

    @Override
    public Object createScheduler() {
        // A single thread, named grpc-timer-N, serves every timer.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory("grpc-timer-%d"));
        // Executors without setRemoveOnCancelPolicy throw NoSuchMethodException, which is ignored,
        // and they are used as is.
        try {
            // Drop cancelled timers from the queue where the executor supports it.
            scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(scheduledExecutorService, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            // Runtime exceptions from invoke pass through unchanged; checked ones are handed to
            // ExceptionUtils.propagate.
            throw e;
        } catch (Exception e) {
            ExceptionUtils.propagate(e);
            return null;
        }
        // The wrapper hides the configuration methods, so callers cannot change the pool or its
        // cancel policy.
        return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public boolean hasCachedValue(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Keyframe currentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Returns true for every kind.
     */
    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 5:
                return true;
            default:
                return true;
        }
    }

    @Override
    public TreeNode remove(Object obj, Comparator comparator) {
        return this;
    }

    /**
     * obj must be a ResponseBody. Closing it releases the underlying connection resources.
     */
    @Override
    public Object closeResource(Object obj) {
        ((ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    @Override
    public boolean contains(float f) {
        return false;
    }

    @Override
    public void readFrom(Emitter emitter, Token token) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public TreeNode copy(int i, ChildNode left, ChildNode right) {
        return this;
    }

    @Override
    public String[] getNames() {
        return EMPTY_STRINGS;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public float getScale() {
        return 1.0f;
    }

    @Override
    public float getOffset() {
        return 0.0f;
    }

    @Override
    public int writeValue(ValueBuffer valueBuffer, int i, Object obj, int i2) {
        // Writes only the index i and reports 0; obj and i2 are not used.
        valueBuffer.writeIndex(i);
        return 0;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void writeTo(Emitter emitter, ObjectWrapper objectWrapper) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public TreeNode getMin() {
        return this;
    }

    /**
     * obj must be the executor from createScheduler. After shutdown it accepts no new tasks.
     */
    @Override
    public void shutdownScheduler(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    /**
     * Token codes 1 and 3 are delegated to JsonValues.readValue. For code 7, the next two doubles
     * are each scaled by f: 3 and 4 with f 2 give (6, 8).
     */
    @Override
    public Object readPoint(JsonReader jsonReader, float f) {
        int next = jsonReader.peek();
        if (next == 1) {
            return JsonValues.readValue(jsonReader, f);
        }
        if (next == 3) {
            return JsonValues.readValue(jsonReader, f);
        }
        // Any other token is reported through ErrorReporter.fail, and null is returned.
        if (next != 7) {
            ErrorReporter.fail("Cannot convert json to point. Next token is " + LogFormatter.tokenName(next));
            return null;
        }
        PointF pointF = new PointF((float) jsonReader.nextDouble() * f, (float) jsonReader.nextDouble() * f);
        // Values after the first two are skipped.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return pointF;
    }

    @Override
    public TreeNode getMax() {
        return this;
    }

    /**
     * Chooses a title layout by the ordinal of textSpec.kind. Ordinals 22 and 23 get a light
     * yellow plain block, and unlisted ordinals get a standard plain block.
     */
    public SdkConfigBase layoutForKind(TextSpec textSpec, float f, Paint paint) {
        float spacing = textSpec.spacing;
        float innerPadding = textSpec.innerPadding;
        float marginStart = textSpec.marginStart;
        float bottomOffset = textSpec.bottomOffset;
        float width = textSpec.width;
        float padding = textSpec.padding;
        int ordinal = textSpec.kind.ordinal();
        if (ordinal != 22 && ordinal != 23) {
            switch (ordinal) {
                case 0:
                case 1:
                    {
                        float f2 = f + marginStart + 3.0f;
                        float center = width / 2.0f;
                        // Flag 96 sets both bits, so uppercasing is off and no inset is applied.
                        TextBlock textBlock = layoutText(this, textSpec, f2, center, Paint.Align.CENTER, paint, false, 0.0f, 96);
                        float ruleOffset = textSpec.ruleOffset;
                        // The side rules sit a third of ruleOffset before f2. For example, f2 50
                        // with ruleOffset 12 gives 46.
                        float lineY = f2 - ruleOffset / 3.0f;
                        float baseline = Math.min(f2 + spacing, f2 - ruleOffset / 3.0f - textSpec.ruleHeight / 2.0f);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, baseline);
                        float textWidth = textBlock.width;
                        ListBuilder lines = Checks.newListBuilder();
                        float leftStart = padding - 2.0f;
                        float halfWidth = textWidth / 2.0f;
                        // Each rule stops 10 short of the centered text, and a side is dropped
                        // when there is no room left. For example, width 300, padding 16 and text
                        // width 100 give 14..90 and 210..286.
                        float leftEnd = center - halfWidth - 10.0f;
                        if (leftEnd > leftStart) {
                            lines.add(new HorizontalLine(leftStart, leftEnd, lineY));
                        }
                        float rightStart = center + halfWidth + 10.0f;
                        float rightEnd = width - padding + 2.0f;
                        if (rightStart < rightEnd) {
                            lines.add(new HorizontalLine(rightStart, rightEnd, lineY));
                        }
                        ListBuilder builtLines = Checks.buildList(lines);
                        return new CenteredTitleLayout(content, builtLines);
                    }
                case 2:
                case 3:
                case 6:
                case 7:
                    return createTextBlock(textSpec, f, paint, true, SurfaceStyle.STANDARD);
                case 4:
                case 5:
                    {
                        float f2 = f + 2.0f;
                        TextBlock textBlock = layoutText(this, textSpec, f2 + marginStart, textSpec.padding, Paint.Align.LEFT, paint, false, 0.0f, 96);
                        // The baseline is capped at half the underline height before f, where the
                        // underline is drawn.
                        float baseline = Math.min(f2 + marginStart + spacing, f - textSpec.underlineHeight / 2.0f);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, baseline);
                        HorizontalLine underline = new HorizontalLine(padding, width - padding, f);
                        return new UnderlinedTitleLayout(content, underline);
                    }
                case 8:
                case 9:
                    {
                        float f2 = f + marginStart + 6.0f;
                        // The wrap width is narrowed by innerPadding on both sides. Flag 32 only
                        // turns uppercasing off, so that inset is kept.
                        TextBlock textBlock = layoutText(this, textSpec, f2, padding + innerPadding, Paint.Align.LEFT, paint, false, innerPadding * 2.0f, 32);
                        float height = textBlock.height;
                        float boxBottom = height + 8.0f;
                        float baseline = titleBaseline(textSpec, f2);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, height + 3.0f, baseline);
                        // The box follows the text width but is capped at width − padding. For
                        // example, padding 16, inner 8 and text 100 give 132, against a cap of
                        // 284.
                        float boxRight = 2.0f * innerPadding + (textBlock.width + padding);
                        float maxRight = width - padding;
                        float right = !(boxRight > maxRight) ? boxRight : maxRight;
                        BoxBounds titleBox = new BoxBounds(padding, right, f2 - bottomOffset + 5.0f, boxBottom);
                        BoxBounds outerBox = new BoxBounds(padding, width - padding, height + innerPadding, boxBottom);
                        return new DoubleBoxedTitleLayout(content, titleBox, outerBox);
                    }
                case 10:
                case 11:
                    {
                        float f2 = f + marginStart;
                        TextBlock textBlock = layoutText(this, textSpec, f2, textSpec.padding, Paint.Align.LEFT, paint, false, 0.0f, 96);
                        // The rule sits 6 past the text height, and that same value serves as the
                        // content height.
                        float lineY = textBlock.height + 6.0f;
                        HorizontalLine line = new HorizontalLine(padding - 2.0f, width - padding + 2.0f, lineY);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, lineY, f2 + spacing);
                        return new RuledTitleLayout(content, line);
                    }
                case 12:
                case 13:
                    {
                        float f2 = f + marginStart + innerPadding;
                        TextBlock textBlock = layoutText(this, textSpec, f2, padding + innerPadding, Paint.Align.LEFT, paint, false, innerPadding * 2.0f, 32);
                        float height = textBlock.height;
                        float baseline = titleBaseline(textSpec, f2);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, height + 3.0f, baseline);
                        // The right edge follows the text plus inner padding on both sides, capped
                        // at width − padding.
                        float boxRight = innerPadding * 2.0f + (textBlock.width + padding);
                        float maxRight = width - padding;
                        float right = boxRight > maxRight ? maxRight : boxRight;
                        BoxBounds box = new BoxBounds(padding, right, f2 - bottomOffset + 5.0f, height + 8.0f);
                        return new BoxedTitleLayout(content, box);
                    }
                default:
                    return createTextBlock(textSpec, f, paint, false, SurfaceStyle.STANDARD);
            }
        }
        return createTextBlock(textSpec, f, paint, false, SurfaceStyle.LIGHT_YELLOW);
    }
}

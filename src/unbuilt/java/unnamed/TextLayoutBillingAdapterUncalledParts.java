// Moved out of the build (h2): TextLayoutBillingAdapter's interface methods and static helpers that nothing reaches
// (no instance is handed out as ByteArrayCopier, KeyFactoryEngine, WebViewProviderSource, TreeNode,
// WindowBoundsCalculator, SharedResource, KeyframeSource, ResultMapper, IndexWriter or JsonValueParser;
// clearPreferences, getSessionPreferences are called nowhere). The instances, the kind, the constructors, toPurchaseResult
// and the section-title layouts (layoutText, titleBaseline, createTextBlock, layoutForKind) stand in
// src/main/java/unnamed/TextLayoutBillingAdapter.java; the copy below is the class less those, under this file's name.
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
 * Gathers implementations of many unrelated interfaces in one class, plus two static preferences
 * helpers and an HTTP connection helper. Most interface methods give fixed answers: the tree
 * accessors return the node itself, the key, value and size queries give null, zero or false, and
 * several methods throw at once instead of returning a result. The other methods each wrap a
 * single platform task: copying a byte range, creating a key factory, measuring window bounds,
 * building and shutting down a timer executor, closing a response body, and reading a JSON point.
 * Instance state is limited to the kind field read by isEmpty.
 */
public final class TextLayoutBillingAdapterUncalledParts implements ByteArrayCopier, KeyFactoryEngine, WebViewProviderSource, TreeNode,
        WindowBoundsCalculator, SharedResource, KeyframeSource, ResultMapper, IndexWriter, JsonValueParser {
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        // One editor collects a removal for each key that getAll reports, and apply then writes
        // them asynchronously. A key added after getAll runs is not in the list and is kept.
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editorEdit.remove(key);
        }
        editorEdit.apply();
    }

    public static final SharedPreferences getSessionPreferences(Context context, String str) {
        // Each str opens its own preferences file under a fixed prefix, in private mode (0). The
        // same str always reaches the same file.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, 0);
    }

    /**
     * This only configures the connection, and nothing is sent here. The cast throws
     * ClassCastException for URLs whose connection is not an HttpURLConnection, such as file URLs.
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

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        // i2 is a length, not an end index. Example: i 2 and i2 3 on {1,2,3,4,5,6} give {3,4,5}. A
        // range past the end of bArr makes arraycopy throw.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    /**
     * Returns the node itself as its left child rather than null. getRight, getMin and getMax
     * answer the same way.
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
        // Throws at once with a fixed message instead of returning a boundary object.
        // getProfileStore, getStatics, getWebkitToCompatConverter, readFrom and writeTo do the
        // same.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public TreeNode createNode(Object obj, Object obj2, Comparator comparator) {
        // The comparator is ignored, and a new node is built from the key and value alone.
        return new RedBlackNode(obj, obj2, VARIANT_FIVE, VARIANT_FIVE);
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider the default provider lookup is used; otherwise only the given
        // provider is asked. Either path throws NoSuchAlgorithmException when the algorithm is not
        // found.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    @Override
    public Rect getVisibleBounds(Activity activity) {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // getRectSize gives the app area, which can leave out the navigation bar.
        defaultDisplay.getRectSize(rect);
        // In multi-window mode the app area is returned unchanged, with no bar correction.
        if (activity.isInMultiWindowMode()) {
            return rect;
        }
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Resources resources = activity.getResources();
        // A missing resource gives identifier 0, so the bar height counts as 0.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        int i = rect.bottom + dimensionPixelSize;
        // If the app area plus the bar height reaches the full display height, the bar lies along
        // the bottom and the rect is extended over it. Example: bottom 1794, bar 126 and real
        // height 1920 give a bottom of 1920.
        if (i == point.y) {
            rect.bottom = i;
            return rect;
        }
        // Otherwise the same test on the right edge covers a side bar. If neither edge matches,
        // the rect is returned as measured.
        int i2 = rect.right + dimensionPixelSize;
        if (i2 == point.x) {
            rect.right = i2;
        }
        return rect;
    }

    @Override
    public Object createScheduler() {
        // A single timer thread runs every scheduled task.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory("grpc-timer-%d"));
        try {
            // Drop cancelled timers from the queue where the executor supports it.
            scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(scheduledExecutorService, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked reflection failures go to propagate; the null return is reached only if
            // propagate does not throw.
            ExceptionUtils.propagate(e);
            return null;
        }
        // The wrapper hides the executor's configuration methods from callers, so the removal
        // policy set above cannot be changed later.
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

    @Override
    public boolean isEmpty() {
        // Both branches return true, so the result does not depend on kind.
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
     * Closes the body and returns Unit as the object result. An argument that is not a
     * ResponseBody throws ClassCastException.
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
        // Only the index i is written; obj and i2 are ignored, and the method returns 0.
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
     * shutdown refuses new tasks but does not interrupt tasks already running. obj must be a
     * ScheduledExecutorService, such as the one createScheduler returns, or the cast fails.
     */
    @Override
    public void shutdownScheduler(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    @Override
    public Object readPoint(JsonReader jsonReader, float f) {
        // Token codes 1 and 3 both go to JsonValues.readValue, code 7 is read here as two numbers,
        // and any other code is reported and gives null.
        int next = jsonReader.peek();
        if (next == 1) {
            return JsonValues.readValue(jsonReader, f);
        }
        if (next == 3) {
            return JsonValues.readValue(jsonReader, f);
        }
        if (next != 7) {
            ErrorReporter.fail("Cannot convert json to point. Next token is " + LogFormatter.tokenName(next));
            return null;
        }
        // The first number is x and the second is y, each multiplied by f. Example: 2 and 3 with f
        // 1.5 give (3.0, 4.5).
        PointF pointF = new PointF((float) jsonReader.nextDouble() * f, (float) jsonReader.nextDouble() * f);
        // Any values after the first two are skipped without being read, so extra coordinates are
        // dropped.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return pointF;
    }

    @Override
    public TreeNode getMax() {
        return this;
    }
}

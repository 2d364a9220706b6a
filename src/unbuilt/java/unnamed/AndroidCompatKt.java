/*
 * Adapts newer Android platform calls (edge effects, blur render effects, glyph and nine-patch
 * drawing, display corners, job stop reasons, font weight, notification actions, network requests)
 * into static helpers that return a neutral value or use an older call when the newer one is
 * missing or fails. It also connects Android view translation to Compose semantics nodes.
 * requestTranslations turns the Text property of each requested node into a
 * ViewTranslationRequest. onTranslationResponses passes translated text back to each node's
 * SetTextSubstitution action. That callback always runs on the main thread, either directly or
 * through a posted runnable.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

import android.app.Notification;
import android.app.UiModeManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.location.Location;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.function.Consumer;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public abstract class AndroidCompatKt {

    public static int[] getCapabilities(NetworkRequest request) {
        return request.getCapabilities();
    }

    /**
     * Tries the (Context, AttributeSet) constructor with a null attribute set first; if that
     * throws anything, including a missing-method error on older platforms, the one-argument
     * constructor is used instead.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable ignored) {
            return new EdgeEffect(context);
        }
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY, int tileMode) {
        // A zero radius blur is not allowed, so an empty offset effect is used instead
        if (radiusX == 0.0F && radiusY == 0.0F) {
            return RenderEffect.createOffsetEffect(0.0F, 0.0F);
        }
        return RenderEffect.createBlurEffect(radiusX, radiusY, TileModes.toTileMode(tileMode));
    }

    /**
     * Walks every response, reads its "android:text" value and hands the translated text to the
     * matching semantics node's SetTextSubstitution callback. A missing response, value, text,
     * node, action or callback skips that entry silently, so one bad entry never stops the rest.
     */
    public static void applyTranslationResponses(ContentCaptureDelegate delegate, LongSparseArray responses) {
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long keyAt = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(keyAt);
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // Response keys are the virtual ids built by requestTranslations, so
                        // narrowing the long key to int finds the same node in the current
                        // semantics map.
                        SemanticsNodeWithBounds nodeWithBounds = (SemanticsNodeWithBounds) delegate.getCurrentSemanticsNodes().get((int) keyAt);
                        if (nodeWithBounds != null) {
                            SemanticsNode node = nodeWithBounds.node;
                            if (node != null) {
                                SemanticsConfiguration config = node.config;
                                SemanticsKey key = SemanticsActions.SetTextSubstitution;
                                AccessibilityAction action = (AccessibilityAction) config.props.get(key);
                                if (action != null) {
                                    Mapper callback = (Mapper) action.action;
                                    if (callback != null) {
                                        // Only the plain string is kept; any styling in the
                                        // translated CharSequence is dropped when wrapping it in
                                        // StyledText.
                                        callback.invoke(new StyledText(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset,
            int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public static void drawPatch(Canvas canvas, NinePatch patch, Rect rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    public static void drawPatch(Canvas canvas, NinePatch patch, RectF rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    /**
     * Reports zero when getDistance is not available or throws, so callers can treat such an
     * effect as fully relaxed.
     */
    public static float getDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable ignored) {
            return 0.0F;
        }
    }

    public static Shader.TileMode decalTileMode() {
        return Shader.TileMode.DECAL;
    }

    /**
     * Returns null before SDK 31, and also when the display has no rounded corner at the requested
     * position. Otherwise it copies the corner's position, radius and center into a
     * RoundedCornerInfo.
     */
    public static RoundedCornerInfo getRoundedCorner(Display display, int position) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(position);
            if (roundedCorner != null) {
                int cornerPosition = roundedCorner.getPosition();
                int corner;
                if (cornerPosition != 0) {
                    corner = 1;
                    if (cornerPosition != 1) {
                        corner = 2;
                        if (cornerPosition != 2) {
                            corner = 3;
                            if (cornerPosition != 3) {
                                // Positions outside 0..3 are reported through
                                // Failures.illegalArgument with the offending value in the
                                // message, and no info object is returned.
                                Failures.illegalArgument(StringConcat.prefixed(cornerPosition, "Invalid position: "));
                                return null;
                            }
                        }
                    }
                } else {
                    corner = 0;
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new RoundedCornerInfo(corner, radius, center);
            }
        }
        return null;
    }

    /**
     * Stop reasons 1 through 15 are passed through unchanged, and any other value is replaced by
     * -512. For example, 7 stays 7, while 0 or 42 both become -512.
     */
    public static int getStopReason(JobParameters parameters) {
        int stopReason = parameters.getStopReason();
        String tag = SystemJobService.TAG;
        switch (stopReason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                break;
            default:
                stopReason = -512;
                break;
        }
        return stopReason;
    }

    public static boolean isMock(Location location) {
        return location.isMock();
    }

    /**
     * Returns a new typeface only when the configuration carries a real weight adjustment (neither
     * Integer.MAX_VALUE nor 0) and a base typeface exists; otherwise null. The adjusted weight is
     * clamped to 1..1000. For example, 400 + 300 gives 700, and 900 + 300 gives 1200, which is
     * clamped to 1000. Italic style is kept.
     */
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = FontConfigs.getWeightAdjustment(configuration);
            if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
                return Typeface.create(typeface,
                        RangeUtils.coerceIn(typeface.getWeight() + FontConfigs.getWeightAdjustment(configuration), 1, 1000),
                        typeface.isItalic());
            }
        }
        return null;
    }

    /**
     * Builds one translation request per virtual id, keyed by the host view's autofill id and the
     * node id, and passes each to the consumer. Ids with no current node, or nodes without a Text
     * property, produce no request.
     */
    public static void requestTranslations(ContentCaptureDelegate delegate, long[] virtualIds, Consumer consumer) {
        for (long id : virtualIds) {
            SemanticsNodeWithBounds nodeWithBounds = (SemanticsNodeWithBounds) delegate.getCurrentSemanticsNodes().get((int) id);
            if (nodeWithBounds != null) {
                SemanticsNode node = nodeWithBounds.node;
                if (node != null) {
                    AutofillId autofillId = delegate.view.getAutofillId();
                    long nodeId = node.id;
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, nodeId);
                    SemanticsConfiguration config = node.config;
                    SemanticsKey key = SemanticsProperties.Text;
                    List list = (List) config.props.get(key);
                    if (list != null) {
                        // Multiple text entries of one node are sent as one value separated by
                        // newlines, so the translation covers the whole node's text.
                        String joined = CollectionStrings.joinToString(list, "\n", null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new StyledText(joined)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * When onPullDistance is not available or throws, the older onPull is used for the visual
     * pull, and zero is reported as the consumed distance.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignored) {
            effect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }

    /**
     * Does nothing below SDK 31. Responses are applied right away on the main thread; from any
     * other thread they are posted to the host view, so the semantics callbacks always run on the
     * UI thread.
     */
    public static void onTranslationResponses(ContentCaptureDelegate delegate, LongSparseArray responses) {
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        if (ObjectChecks.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslationResponses(delegate, responses);
            return;
        }
        delegate.view.post(new TranslationRunnable(10, delegate, responses));
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * A null holder clears any render effect on the node; the View overload below behaves the
     * same.
     */
    public static void setRenderEffect(RenderNode node, RenderEffectHolder effect) {
        node.setRenderEffect(effect != null ? effect.asRenderEffect() : null);
    }

    public static void setRenderEffect(View view, RenderEffectHolder effect) {
        view.setRenderEffect(effect != null ? effect.asRenderEffect() : null);
    }

    public static int[] getTransportTypes(NetworkRequest request) {
        return request.getTransportTypes();
    }
}

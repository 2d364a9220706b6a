// Members of unnamed.TypefaceCallback that nothing in the build calls: the androidx.core
// ResourcesCompat.FontCallback body (onFontRetrieved/onFontRetrievalFailed), Compose pointer and
// selection-handle helpers, Bundle/saved-state readers, WorkManager, RevenueCat, Tink, Guava and
// ads-SDK helpers (h3).
/*
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.google.android.gms.common.internal.Preconditions;
import com.revenuecat.purchases.ProductType;
import java.util.HashMap;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.R;

public abstract class TypefaceCallback {
  // Touch pointers get the extra margin; other pointer types are checked against the exact bounds.
  public static final boolean isPointerOutOfBounds(PointerChange change, long containerSize, long sensitivity) {
    int inTouchMode = change.type == PointerKind.Companion.getTouch_T8wyACA() ? 1 : 0;
    long handlePosition = change.position;
    float handleX = Float.intBitsToFloat((int) (handlePosition >> 32));
    float handleY = Float.intBitsToFloat((int) (handlePosition & 0xffffffffL));
    // 1 for touch, 0 otherwise, so the margin vanishes for non-touch pointers.
    float touchFactor = inTouchMode;
    float sensitivityX = Float.intBitsToFloat((int) (sensitivity >> 32)) * touchFactor;
    float sensitivityY = Float.intBitsToFloat((int) (sensitivity & 0xffffffffL)) * touchFactor;
    return handleX > (int) (containerSize >> 32) + sensitivityX
        | handleX < -sensitivityX
        | handleY < -sensitivityY
        | handleY > (int) (containerSize & 0xffffffffL) + sensitivityY;
  }

  /**
   * False when there is no layout holder or no layout coordinates yet.
   * /
  public static final boolean isCursorVisible(ReportSender reportSender, boolean isStartHandle) {
    TextLayoutHolder textLayoutState = reportSender.layoutHolder;
    if (textLayoutState != null) {
      LayoutCoords layoutCoordinates = textLayoutState.coordinates();
      if (layoutCoordinates != null) {
        return BoundsMath.contains(
            BoundsMath.visibleBoundsOf(layoutCoordinates), reportSender.handlePosition(isStartHandle));
      }
    }
    return false;
  }

  // Both packed halves holding the NaN pattern (sign ignored) marks an unspecified value.
  public static final boolean isUnspecifiedSize(OffsetMotion intSize) {
    return (intSize.packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
  }


  public static final long getOffsetPosition(PointerChange change) {
    return getOffsetPositionOrZero(change, false);
  }

  public static final long getOffsetPositionIncludingHidden(PointerChange change) {
    return getOffsetPositionOrZero(change, true);
  }


  /**
   * Looks at the raw movement, so consumed changes still count.
   * /
  public static final boolean hasNonZeroOffset(PointerChange change) {
    return !OffsetFormatter.isEqual(
        getOffsetPositionOrZero(change, true),
        OffsetFormatter.Companion.getZero_F1C5BW0());
  }

  /**
   * A zero table entry means no mapping there, falling back to Character. Characters with no case
   * come back unchanged.
   * /
  public static int swapCase(int ch) {
    char[] asciiTable = CaseTable.swapTable;
    int nonCaseChar;
    int lower;
    int upper;
    if (ch < asciiTable.length && (nonCaseChar = asciiTable[ch]) != 0) {
      return nonCaseChar;
    } else {
      lower = Character.toLowerCase(ch);
      if (lower != ch) {
        return lower;
      } else {
        upper = Character.toUpperCase(ch);
        return upper;
      }
    }
  }

  public static final SystemIdRecord toRangeWithIndex(v4c workGenerationalId, int generation) {
    return new SystemIdRecord(workGenerationalId.a, workGenerationalId.b, generation);
  }



  public static final Map bundleToMap(Bundle bundle) {
    Map preferenceMap = MapsKt.createMapBuilder(bundle.size());
    for (String key : bundle.keySet()) {
      // Forces a NullPointerException for a null key before it is stored.
      key.getClass();
      Object value = bundle.get(key);
      preferenceMap.put(key, value);
    }
    return MapsKt.build(preferenceMap);
  }

  public static final ProductType toSkuType(String productType) {
    if (Intrinsics.areEqual(productType, "inapp")) {
      return ProductType.INAPP;
    } else if (Intrinsics.areEqual(productType, "subs")) {
      return ProductType.SUBS;
    }
    return ProductType.UNKNOWN;
  }

  // Bytes are collected least significant first, then written most significant first.
  public static void writeLittleEndian(ByteSink bufferedSink, long value, int length) throws IOException {
    byte[] bytes = new byte[length];
    for (int i = 0; i < length; i++) {
      bytes[i] = (byte) (value & 255L);
      value >>= 8;
    }
    // Example: value 0x0102 with length 2 collects {0x02, 0x01} and writes 0x01 then 0x02. For
    // lengths past 8 the shift is arithmetic, so a negative value fills the extra bytes with 0xFF.
    for (int i = 0; i < length; i++) {
      int index = length - i - 1;
      bufferedSink.write(bytes[index]);
    }
  }

  public abstract void onFontRetrieved(Typeface typeface);

  public abstract void onFontRetrievalFailed(int errorCode);

  public void notifyFontRetrieved(Typeface typeface) {
    // Posting to the main looper means the abstract callbacks always run on the main thread,
    // whatever thread reports the result.
    mainHandler().post(new MainThreadTask(1, this, typeface));
  }

  public void notifyFontRetrievalFailed(int errorCode) {
    mainHandler().post(new IntDispatchRunnable(this, errorCode, 2));
  }

  public static Handler mainHandler() {
    // A new Handler is created on every call.
    return new Handler(Looper.getMainLooper());
  }

  /**
   * Empty input returns null; a missing message and any parse error are both rethrown as
   * ConversionException with the "Json conversion failed!" prefix, since the inner throw is caught
   * below.
   * /
  public static String parseErrorMessage(String json) throws ConversionException {
    if (json.isEmpty()) {
      return null;
    }
    try {
      MatchState matchState = new MatchState(8);
      matchState.parse(json);
      String errorMessage = matchState.message;
      if (TextUtils.isEmpty(errorMessage)) {
        throw new ConversionException("No error message: " + json);
      }
      return errorMessage;
    } catch (Exception e) {
      throw new ConversionException("Json conversion failed! " + e.getMessage(), e);
    }
  }

  public static final int getRequiredInt(String key, Bundle bundle) {
    key.getClass();
    int value = bundle.getInt(key, Integer.MIN_VALUE);
    // A stored Integer.MIN_VALUE returns the same value under both defaults, so the key only
    // counts as missing when the two defaults come back unchanged.
    if (value == Integer.MIN_VALUE && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
      throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
    }
    return value;
  }

  public static final Bundle getRequiredBundle(String key, Bundle bundle) {
    Bundle value = bundle.getBundle(key);
    if (value == null) {
      throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
    }
    return value;
  }


  public static final Bundle getOptionalBundle(String key, Bundle bundle) {
    return bundle.getBundle(key);
  }

  public static final String[] getRequiredStringArray(String key, Bundle bundle) {
    key.getClass();
    String[] value = bundle.getStringArray(key);
    if (value == null) {
      throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
    }
    return value;
  }

  public static final ArrayList getClassesToRestore(Bundle bundle) {
    // Returns null when the key is absent.
    return bundle.getStringArrayList("classes_to_restore");
  }

  public static final void PermissionPromptContent(NotificationPermissionViewState viewState, Function0 onAction, Composer parentComposer, int flags) {
    onAction.getClass();
    Composer composer = (Composer) parentComposer;
    composer.startRestartGroup(1345748138);
    // The low bits of flags record which parameters changed since the last composition.
    int inputFlags = flags;
    if ((flags & 6) == 0) {
      inputFlags = flags | (((flags & 8) == 0 ? composer.changed(viewState) : composer.changedInstance(viewState)) ? 4 : 2);
    }
    int inputFlags2 = inputFlags;
    if ((flags & 0x30) == 0) {
      inputFlags2 |= composer.changedInstance(onAction) ? 32 : 16;
    }
    // Mask 19 covers bit 0 plus the "unchanged" bits (2 and 16) of both parameters; 18 means both
    // are known unchanged and bit 0 is clear, so the body may be skipped.
    if (composer.shouldExecute((inputFlags2 & 19) != 18, inputFlags2 & 1)) {
      float fontScale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).fontScale;
      Float scaleFactor = fontScale;
      // NaN and infinity fail the abs check, and zero or negative scales fail the second test, so
      // these fall back to a scale of 1.
      if (!(Math.abs(fontScale) <= Float.MAX_VALUE) || !(fontScale > 0.0F)) {
        scaleFactor = null;
      }
      float scale = scaleFactor != null ? scaleFactor.floatValue() : 1.0f;
      Shape buttonCornerRadius = RoundedCornerShapeKt.RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composer, 0));
      long cvBrandRed = ColorResources_androidKt.colorResource(R.color.primaryColor1000, composer, 0);
      String title = viewState.headline;
      TextStyle titleStyle = TextStyles.titleStyle(TextStyles.baseStyle(composer), composer);
      Modifier titleModifier = SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f);
      // TextAlign.Center.
      TextKt.Text(title, titleModifier, Color.White, 0L, 0L, null, 3, 0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 130040);
      Spacers.vertical(R.dimen.padding_s2, 0, composer);
      String body = viewState.subheadline;
      TextStyle bodyStyle = TextStyles.baseStyle(composer);
      long grey300 = ColorResources_androidKt.colorResource(R.color.grey300, composer, 0);
      TextKt.Text(body, null, grey300, 0L, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
      Spacers.vertical(R.dimen.padding_l2, 0, composer);
      Modifier.Companion logoModifier = Modifier.Companion;
      Modifier shadowAndRounded = ClipKt.clip(TestTagKt.testTag(SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0f), "notification_permission_prompt"), buttonCornerRadius);
      Modifier cardBackground = BackgroundKt.background(shadowAndRounded, Color.White, RectangleShapeKt.getRectangleShape());
      Modifier clickableAttached = ClickableKt.clickable(cardBackground, true, null, null, onAction);
      float spaceBetween = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, composer, 0);
      Modifier paddingAttached = SizeModifiersKt.paddingAllRtl(clickableAttached, spaceBetween);
      Alignment.Vertical centerAlign = Alignment.Companion.getCenterVertically();
      MeasurePolicy columnAttached = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerAlign, composer, 48);
      int contentValueLong = Long.hashCode(composer.getCompoundKeyHash());
      CompositionLocalMap localDensity = composer.getCurrentCompositionLocalMap();
      Modifier composedPadding = ComposedModifierKt.materializeModifier(composer, paddingAttached);
      ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
      Function0 constructionFn = nodeFactory.getConstructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructionFn);
      } else {
        composer.useNode();
      }
      NodeUpdater.updateLayoutNode(nodeFactory, composer, columnAttached, composer, localDensity);
      NodeUpdater.setModifier(composer, NodeUpdater.updateKeyHash(nodeFactory, composer, contentValueLong, composer), composedPadding);
      Painter cvLogo = PainterResources_androidKt.painterResource(R.drawable.ic_cv_eng_logo_opaque, composer, 0);
      String stringRes = StringResources_androidKt.stringResource(R.string.fui_accessibility_logo, composer, 0);
      // Only the logo size follows the font scale; text sizes come from their styles.
      float logoSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_huge, composer, 0) * scale;
      Modifier logoStyled = ClipKt.clip(SizeModifiersKt.size(logoModifier, logoSize), buttonCornerRadius);
      ImageKt.Image(cvLogo, stringRes, logoStyled, null, null, 0.0f, null, composer, 8, 120);
      Spacers.horizontal(R.dimen.padding_s2, 0, composer);
      Alignment.Companion centerStartAlign = Alignment.Companion;
      Modifier.Companion titleModifier2 = Modifier.Companion;
      MeasurePolicy innerRowArrangement = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerStartAlign.getStart(), composer, 0);
      contentValueLong = Long.hashCode(composer.getCompoundKeyHash());
      CompositionLocalMap localDensity2 = composer.getCurrentCompositionLocalMap();
      Modifier composedPadding2 = ComposedModifierKt.materializeModifier(composer, titleModifier2);
      Function0 sceneFn = nodeFactory.getConstructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(sceneFn);
      } else {
        composer.useNode();
      }
      NodeUpdater.updateLayoutNode(nodeFactory, composer, innerRowArrangement, composer, localDensity2);
      NodeUpdater.setModifier(composer, NodeUpdater.updateKeyHash(nodeFactory, composer, contentValueLong, composer), composedPadding2);
      TextKt.Text(viewState.pushTitle, null, cvBrandRed, 0L, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.baseStyle(composer), composer, 0, 0, 131066);
      Spacers.vertical(R.dimen.padding_xs, 0, composer);
      String copy = viewState.pushMessage;
      TextStyle copyStyle = TextStyles.accentStyle(TextStyles.baseStyle(composer), composer);
      TextKt.Text(copy, null, ColorResources_androidKt.colorResource(R.color.primaryColor800, composer, 0), 0L, 0L, null, null, 0L, 0, false, 0, 0, copyStyle, composer, 0, 0, 131066);
      // The first end closes the inner column node and the second the outer row, in reverse of the
      // startReusableNode calls.
      composer.endNode();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope group = composer.endRestartGroup();
    if (group != null) {
      // The recompose lambda starts from the caller's original flags, not the computed ones.
      group.updateScope((c, ignored) -> {
        PermissionPromptContent(viewState, onAction, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
      });
    }
  }

  public static final void SelectionHandleContent(boolean isStartHandle, TextDirectionKind handleSlots, ReportSender reportSender, Composer parentComposer, int containerSize) {
    Composer composer = (Composer) parentComposer;
    composer.startRestartGroup(-1344558920);
    // containerSize carries the change flags: two bits per parameter, 4 for changed and 2 for
    // unchanged on isStartHandle, 32/16 on handleSlots, 256/128 on reportSender.
    int inputFlags = containerSize;
    if ((containerSize & 6) == 0) {
      inputFlags = containerSize | (composer.changedBoolean(isStartHandle) ? 4 : 2);
    }
    int inputFlags2 = inputFlags;
    if ((containerSize & 0x30) == 0) {
      inputFlags2 |= composer.changedInt(handleSlots.ordinal()) ? 32 : 16;
    }
    int outputFlags = inputFlags2;
    if ((containerSize & 0x180) == 0) {
      outputFlags |= composer.changedInstance(reportSender) ? 256 : 128;
    }
    // Mask 147 is bit 0 plus the "unchanged" bits (2, 16, 128) of all three parameters; 146 means
    // all are unchanged.
    if (composer.shouldExecute((outputFlags & 147) != 146, outputFlags & 1)) {
      int i = jw1.a;
      // (outputFlags & 14) == 4 means isStartHandle changed; the remembered lambdas below are
      // rebuilt when it or reportSender changes.
      boolean isDirectionalHandle = composer.changed(reportSender) | ((outputFlags & 14) == 4);
      Object directionState = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (isDirectionalHandle || directionState == companion.getEmpty()) {
        directionState = new HandleOffsetLambda(reportSender, isStartHandle);
        composer.updateRememberedValue(directionState);
      }
      OffsetProvider direction = (OffsetProvider) directionState;
      boolean shouldFlip = composer.changedInstance(reportSender) | ((outputFlags & 14) == 4);
      Object flippedHandlePosition = composer.rememberedValue();
      if (shouldFlip || flippedHandlePosition == companion.getEmpty()) {
        flippedHandlePosition = new HandleInfoLambda(reportSender, isStartHandle);
        composer.updateRememberedValue(flippedHandlePosition);
      }
      HandleInfoSource flipped = (HandleInfoSource) flippedHandlePosition;
      boolean isAtEndEdge = InputFlags.isCollapsed(reportSender.currentValue().b);
      z1b textState = reportSender.currentValue();
      // The selection packs start in the high 32 bits and end in the low 32; the start handle
      // attaches to the start.
      int attachedPosition = (int) (isStartHandle ? textState.b >> 32 : textState.b & 4294967295L);
      TextLayoutHolder textLayout = reportSender.layoutHolder;
      // Stays 0 when no layout is available yet.
      float textOffset = 0.0f;
      if (textLayout != null) {
        LayoutResult tmState = textLayout.layoutResult();
        if (tmState != null) {
          textOffset = ParagraphMetrics.horizontalPosition(tmState.paragraphs, attachedPosition);
        }
      }
      Modifier.Companion handleModifier = Modifier.Companion;
      boolean isDragging = composer.changedInstance(direction);
      Object dragHandler = composer.rememberedValue();
      if (isDragging || dragHandler == companion.getEmpty()) {
        dragHandler = new DragHandlerLambda(direction, 1);
        composer.updateRememberedValue(dragHandler);
      }
      // Shifting by 3 moves the isStartHandle and handleSlots flag groups up one parameter slot,
      // matching their positions in the handle call; mask 0x3f0 drops everything else.
      SelectionHandles.handle(flipped, isStartHandle, handleSlots, isAtEndEdge, 0L, textOffset, PointerInputs.pointerInput(handleModifier, direction, (PointerInputEventHandler) dragHandler), composer, outputFlags << 3 & 0x3f0);
    } else {
      composer.skipToGroupEnd();
    }
    gq8 group = composer.endRestartGroup();
    if (group != null) {
      group.d = new HandleRecomposeLambda(isStartHandle, handleSlots, reportSender, containerSize);
    }
  }

  public static int combineHash(String entityId, int hash) {
    return (hash + entityId.hashCode()) * 31;
  }

  /**
   * The first line always carries uri and verb; the headers array appears only when at least one
   * header exists.
   * /
  public static final NativeMessagePayload toJsonRequest(Request request) {
    NativeMessagePayload payload = new NativeMessagePayload();
    NativeMessagePayload firstLinePayload = new NativeMessagePayload();
    firstLinePayload.addProperty("uri", request.a.i);
    firstLinePayload.addProperty("verb", request.b);
    payload.add("firstline", firstLinePayload);
    Headers headers = request.c_2;
    if (headers.size() > 0) {
      NativeMessageBatch headersBatch = new NativeMessageBatch();
      Iterator iterator = headers.iterator();
      while (true) {
        EnumIterator enumIterator = (EnumIterator) iterator;
        if (!enumIterator.hasNext()) {
          break;
        }
        Pair2 header = (Pair2) enumIterator.next();
        NativeMessagePayload headerPayload = new NativeMessagePayload();
        headerPayload.addProperty("name", (String) header.first);
        headerPayload.addProperty("value", (String) header.second);
        headersBatch.add(headerPayload);
      }
      payload.add("headers", headersBatch);
    }
    RequestBody body = request.d;
    if (body != null) {
      byte[] utf8Bytes = body.toString().getBytes(qf1.a);
      utf8Bytes.getClass();
      // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
      payload.addProperty("body", Base64.encodeToString(utf8Bytes, 0));
    }
    return payload;
  }

  public static ads_mobile_sdk.fy3 createDefaultPipeline() {
    return new ads_mobile_sdk.fy3(
        new ads_mobile_sdk.e33(),
        new ads_mobile_sdk.aq1(),
        new ads_mobile_sdk.d63(),
        new ads_mobile_sdk.lc());
  }

  public static void setBase64Background(Context context, FrameLayout frameLayout, String base64Background) {
    // Applied before any early return, so the frame is never clickable or focusable, even without
    // an image.
    frameLayout.setClickable(false);
    frameLayout.setFocusable(false);
    if (TextUtils.isEmpty(base64Background)) {
      return;
    }
    Context appContext = context.getApplicationContext();
    if (appContext == null) {
      appContext = context;
    }
    Resources resources = appContext.getResources();
    if (resources == null) {
      return;
    }
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    if (displayMetrics == null) {
      return;
    }
    byte[] imageBytes;
    try {
      imageBytes = Base64.decode(base64Background, 0);
      imageBytes.getClass();
    } catch (IllegalArgumentException e) {
      // Input that is not valid Base64 leaves the current background untouched.
      return;
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    BitmapDrawable backgroundDrawable = new BitmapDrawable(resources, bitmap);
    // Draws the bitmap at the screen density, so the image is not rescaled from its own density.
    backgroundDrawable.setTargetDensity(displayMetrics.densityDpi);
    Shader.TileMode mode = Shader.TileMode.REPEAT;
    backgroundDrawable.setTileModeXY(mode, mode);
    frameLayout.setBackground(backgroundDrawable);
  }


  public static void fadeOut(View view, long duration, Function0 afterAction) {
    // Visibility is left unchanged; only alpha is animated.
    view.animate()
        .alpha(0.0f)
        .setDuration(duration)
        .withEndAction(new MainThreadTask(8, view, afterAction));
  }

  // Each range is {start, end, step}; small code points use a linear scan, larger ones a binary search.
  public static boolean isCodePointInRanges(int codePoint, int[][] ranges) {
    // Ranges must be sorted by start and not overlap; the scan stops at the first range ending at
    // or after the code point. Example: range {10, 20, 2} contains 14 but not 15. A step of 0
    // throws ArithmeticException.
    if (codePoint <= 255) {
      for (int[] range : ranges) {
        if (codePoint > range[1]) {
          continue;
        } else if (codePoint < range[0]) {
          return false;
        } else {
          return (codePoint - range[0]) % range[2] == 0;
        }
      }
      return false;
    }
    // Rejects an empty table and anything below the first range before searching.
    if (ranges.length <= 0 || codePoint < ranges[0][0]) {
      return false;
    } else {
      int low = 0;
      int high = ranges.length;
      while (low < high) {
        int mid = (high - low) / 2 + low;
        int[] midRange = ranges[mid];
        if (midRange[0] <= codePoint && codePoint <= midRange[1]) {
          return (codePoint - midRange[0]) % midRange[2] == 0;
        } else if (codePoint < midRange[0]) {
          high = mid;
        } else {
          low = mid + 1;
        }
      }
      return false;
    }
  }

  public static final boolean isBundleEmpty(Bundle bundle) {
    return bundle.isEmpty();
  }

  public static final boolean hasNullValue(String key, Bundle bundle) {
    key.getClass();
    // True only when the key is present with a null value, not when it is absent.
    return bundle.containsKey(key) && bundle.get(key) == null;
  }

  /**
   * Same test as isPointerOutOfBounds, with no margin.
   * /
  public static final boolean isOutsideSelection(long rightHandlePosition, PointerChange state) {
    long handlePos = state.position;
    float x = Float.intBitsToFloat((int) (handlePos >> 32));
    float y = Float.intBitsToFloat((int) (handlePos & 0xffffffffL));
    return y < 0.0F
        | (x > (int) (rightHandlePosition >> 32) | x < 0.0F)
        | y > (int) (rightHandlePosition & 0xffffffffL);
  }

  /**
   * True only on the first event of an unconsumed press: pressed now but not before.
   * /
  public static final boolean isLeftHandleVisible(PointerChange state) {
    if (state.isConsumed()) {
      return false;
    } else if (state.previousPressed) {
      return false;
    } else if (!state.pressed) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Same press-start test, ignoring consumption.
   * /
  public static final boolean isRightHandleVisible(PointerChange state) {
    if (state.previousPressed) {
      return false;
    } else if (!state.pressed) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * True only on an unconsumed release: pressed before, not now.
   * /
  public static final boolean isLeftHandleOnly(PointerChange state) {
    if (state.isConsumed()) {
      return false;
    } else if (!state.previousPressed) {
      return false;
    } else if (state.pressed) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Same release test, ignoring consumption.
   * /
  public static final boolean isRightHandleOnly(PointerChange state) {
    if (!state.previousPressed) {
      return false;
    } else if (state.pressed) {
      return false;
    } else {
      return true;
    }
  }

  public static final boolean bundleContainsKey(String key, Bundle bundle) {
    key.getClass();
    return bundle.containsKey(key);
  }

  // Doubles a 16-byte block: shifts left by one bit and folds the carried-out bit back in with 0x87.
  public static byte[] multiplyByX(byte[] value) {
    if (value.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    }
    byte[] result = new byte[16];
    for (int i = 0; i < 16; i++) {
      byte byteValue = value[i];
      result[i] = (byte) ((byteValue + byteValue) & 254);
      if (i < 15) {
        // Each byte takes the top bit of the next byte, so value[0] is the most significant byte
        // and its top bit is the one carried out.
        result[i] = (byte) (result[i] | ((value[i + 1] >> 7) & 1));
      }
    }
    byte lastRoundKey = result[15];
    byte lastByte = value[0];
    lastByte = (byte) (lastByte >> 7);
    // Arithmetic shift of the signed byte gives 0 or -1 (all bits set), so the mask yields 0 or
    // 0x87 without a branch, depending on the top bit of value[0].
    result[15] = (byte) (lastRoundKey ^ (byte) (lastByte & 135));
    return result;
  }

  /**
   * A negative index is reported first; a negative size only when the index is not negative.
   * Example: index 5, size 3 gives "index (5) must be less than size (3)".
   * /
  public static void checkIndex(int index, int size) {
    String message;
    if (index >= 0 && index < size) {
      return;
    } else if (index < 0) {
      message = String.format("%s (%s) must not be negative", "index", index);
    } else if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    } else {
      message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
    }
    throw new IndexOutOfBoundsException(message);
  }

  public static boolean isComparatorEqual(Comparator comparator, Collection collection) {
    comparator.getClass();
    collection.getClass();
    Comparator otherComparator;
    // A sorted set without a comparator uses natural ordering; other collections match only when
    // they are SortedCollection.
    if (collection instanceof SortedSet) {
      otherComparator = ((SortedSet) collection).comparator();
      if (otherComparator == null) {
        otherComparator = NaturalOrdering.instance;
      }
    } else {
      if (!(collection instanceof SortedCollection)) {
        return false;
      }
      otherComparator = ((SortedCollection) collection).comparator;
    }
    return comparator.equals(otherComparator);
  }

  public static void checkFromToIndex(int fromIndex, int toIndex, int length) {
    // The message names the first bad argument: start, then end, then their order. Example: from
    // 2, to 1, length 5 reports the end index being less than the start index.
    if (fromIndex < 0 || toIndex < fromIndex || toIndex > length) {
      String message = fromIndex >= 0 && fromIndex <= length
          ? toIndex >= 0 && toIndex <= length
          ? String.format("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
          : badPositionMessage(toIndex, length, "end index")
          : badPositionMessage(fromIndex, length, "start index");
      throw new IndexOutOfBoundsException(message);
    }
  }

  public static boolean isNotTrailByte(byte trailByte) {
    // UTF-8 continuation bytes are 0x80..0xBF, which are -128..-65 as signed bytes; anything
    // greater is not one.
    if (trailByte > -65) {
      return true;
    } else {
      return false;
    }
  }

  public static String badPositionMessage(int index, int size, String type) {
    // A negative index is reported before the size is checked.
    if (index >= 0) {
      if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      }
      return String.format("%s (%s) must not be greater than size (%s)", type, index, size);
    }
    return String.format("%s (%s) must not be negative", type, index);
  }
*/

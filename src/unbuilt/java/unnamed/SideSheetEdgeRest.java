/*
 * Static helpers for several unrelated jobs, plus instance methods that read a SideSheetBehavior's
 * fields for one edge value. Two Compose functions emit a name-entry form and a retry message, and
 * both follow the same restart-group, dirty-flag and node pattern. Other helpers parse ad fill and
 * click settings, purchase JSON, base64 text and color strings. applyPathNodes replays a list of
 * path commands onto an Android Path and sends arc commands to arcTo, which splits each arc into
 * cubic segments. packEdgeOffset and unpackEdgeOffset must agree on the ordinal mapping, and
 * createProviderFactoryHandler depends on getWebViewClassLoader for its class loader.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.webkit.WebView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.net.ApiVersion;
import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.R;

/**
 * Every instance method switches on edge. Value 0 is one side and every other value takes the
 * default branch.
 */
public final class SideSheetEdgeRest {
  public final int edge;
  /**
   * The instance methods only read its fields and never write to it.
   */
  public final SideSheetBehavior behavior;

  public SideSheetEdgeRest(SideSheetBehavior behavior, int edge) {
    this.edge = edge;
    this.behavior = behavior;
  }

  /**
   * Callers must use the returned map, because it can be a new object from b() rather than obj.
   * Both arguments are cast to ted, so anything else throws ClassCastException.
   */
  public static final ted mergeMaps(Object obj, Object map2) {
    ted map = (ted) obj;
    Map map1 = (ted) map2;
    // An empty map1 returns obj itself, without a copy or a call to d().
    if (!map1.isEmpty()) {
      // Copy an immutable target before writing into it.
      if (!map.a) {
        map = map.b();
      }
      map.d();
      if (!map1.isEmpty()) map.putAll(map1);
    }

    return map;
  }

  public static void logEvent(int category, int action, String label) {
    awd.a.n(category, label);
  }

  /**
   * Emits a column with a white title, a grey subtitle and a full-name text field. Text edits go
   * to onFullNameChange. The field's keyboard actions are built from a remembered wrapper around
   * onNextClick. A focused flag starts false and is shared by the focus effect and the field's
   * focus callback.
   */
  public static final void NameInputSection(
      final String fullName,
      final bh4 onFullNameChange,
      final zg4 onNextClick,
      final float standardHeight,
      final boolean enabled,
      final Composer composer,
      final int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // Every path through this method must reach endRestartGroup below, or the composer's group
    // stack is left unbalanced.
    composerImpl.startRestartGroup(719462323);
    int fullNameChanged = composerImpl.changed(fullName) ? 4 : 2;
    // Each parameter gets its own bit range in dirty: fullName 2/4, onFullNameChange 16/32,
    // onNextClick 128/256, standardHeight 1024/2048, enabled 8192/16384. The higher value is used
    // when its check returns true.
    int dirty =
        changed
            | fullNameChanged
            | (composerImpl.changedInstance(onFullNameChange) ? 32 : 16)
            | (composerImpl.changedInstance(onNextClick) ? 256 : 128)
            | (composerImpl.changed(standardHeight) ? 2048 : 1024)
            | (composerImpl.changed(enabled) ? 16384 : 8192);
    // 9362 is the sum of the false-branch values above: 2+16+128+1024+8192. The second argument is
    // false only when every check took its false branch and no other bit under 9363 is set.
    if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
      int compositionMarker = jw1.a;
      w9a formNavigationHandlerFactory = (w9a) composerImpl.consume(mx1.q);
      // rememberedValue and updateRememberedValue work on slots in call order. The remember blocks
      // in this branch must keep their order and must all run on every execution of the branch.
      Object cachedFocusRequester = composerImpl.rememberedValue();
      Composer.Companion composerCompanion = Composer.Companion;

      // Created only when L() returns the empty marker; otherwise the stored object from the
      // earlier call is reused.
      if (cachedFocusRequester == composerCompanion.getEmpty()) {
        cachedFocusRequester = new l94();
        composerImpl.updateRememberedValue(cachedFocusRequester);
      }
      l94 focusRequester = (l94) cachedFocusRequester;
      Object cachedInteractionSource = composerImpl.rememberedValue();
      if (cachedInteractionSource == composerCompanion.getEmpty()) {
        cachedInteractionSource = new z01();
        composerImpl.updateRememberedValue(cachedInteractionSource);
      }
      z01 mutableInteractionSource = (z01) cachedInteractionSource;
      Object cachedFocusedState = composerImpl.rememberedValue();
      if (cachedFocusedState == composerCompanion.getEmpty()) {
        // The same focusedState object is later handed to tv8 and mw, so both see the same value.
        cachedFocusedState = jb2.O(Boolean.FALSE);
        composerImpl.updateRememberedValue(cachedFocusedState);
      }
      bx6 focusedState = (bx6) cachedFocusedState;
      int themeMarker = m1c.a;
      nx colorScheme = v2c.w.current(composerImpl, 6).c;
      j13 bidiFontStyle = (j13) composerImpl.consume(mx1.h);

      int mainColor = colorScheme.e().d;
      long packedSize = ((dy5) (i1c) composerImpl.consume(mx1.u)).a();
      Boolean isEnabled = enabled;
      // 57344 masks the range holding the enabled bits, so the effect is rebuilt when that check
      // returned true or when f() reports a change in the factory.
      boolean effectKeyChanged =
          (dirty & 57344) == 16384 | composerImpl.changed(formNavigationHandlerFactory);
      Object enabledEffect = composerImpl.rememberedValue();
      // A changed enabled value or factory replaces the stored gg6, so the effect always captures
      // the current values.
      if (effectKeyChanged || enabledEffect == composerCompanion.getEmpty()) {
        enabledEffect = new gg6(enabled, focusRequester, formNavigationHandlerFactory, null);
        composerImpl.updateRememberedValue(enabledEffect);
      }
      l2d.f(composerImpl, (ph4) enabledEffect, isEnabled);
      Boolean isFocused = (Boolean) focusedState.getValue();
      Integer mainColorKey = mainColor;
      ec5 ec = new ec5(packedSize);
      boolean sourceChanged = composerImpl.changedInstance(mutableInteractionSource);
      Object focusEffect = composerImpl.rememberedValue();
      // tv8 is rebuilt only when the interaction source instance changes. Because that source is
      // itself remembered, this normally happens only on first composition.
      if (sourceChanged || focusEffect == composerCompanion.getEmpty()) {
        focusEffect = new tv8(mutableInteractionSource, focusedState, null, 7);
        composerImpl.updateRememberedValue(focusEffect);
      }
      l2d.h(isFocused, mainColorKey, ec, (ph4) focusEffect, composerImpl);
      Modifier modifier = Modifier.Companion;
      qp1 column = pp1.a(l60.c, bm.a.getStart(), composerImpl, 0);
      int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
      oy7 localMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier = s21.M(composerImpl, modifier);
      wv1 uiNode = xv1.gp;
      zg4 constructor = uiNode.getConstructor();
      // startReusableNode must be matched by endNode at the end of this branch. createNode runs
      // only while the composer is inserting. Otherwise the existing node is reused through
      // useNode.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(constructor);
      } else {
        composerImpl.useNode();
      }
      mcc.C(uiNode, composerImpl, column, composerImpl, localMap);
      que.F(composerImpl, mcc.l(uiNode, composerImpl, hashCode, composerImpl), materializedModifier);
      String titleText = cfe.W(composerImpl, R.string.onboard_input_name_title);
      e4b titleStyle = w2b.m(w2b.e(composerImpl), composerImpl);
      tn1 colorCompanion = un1.b;
      long white_0d7_KjU = colorCompanion.getWhite_0d7_KjU();
      // The title, the subtitle and the text field all pass the same standardHeight to the same
      // modifier call, so changing it affects all three together.
      x2b.b(
          titleText,
          qr.F(f6a.d(modifier, 1.0f), standardHeight, 0.0f, 2),
          white_0d7_KjU,
          0L,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          titleStyle,
          composerImpl,
          384,
          0,
          131064);
      rq2.e(R.dimen.padding_s2, 0, composerImpl);
      String subtitleText = cfe.W(composerImpl, R.string.onboard_input_name_subtitle);
      e4b subtitleStyle = w2b.e(composerImpl);
      long subtitleColor = txa.W(composerImpl, R.color.grey300);
      x2b.b(
          subtitleText,
          qr.F(modifier, standardHeight, 0.0f, 2),
          subtitleColor,
          0L,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          subtitleStyle,
          composerImpl,
          0,
          0,
          131064);
      rq2.e(R.dimen.padding_m2, 0, composerImpl);
      String fieldLabel = cfe.W(composerImpl, R.string.contact_info_full_name);
      c62 autofillType = c62.a.getPersonFullName();
      hp5 imeAction = new hp5(fp5.b.getWords_IUNYP9k(), 0, d45.b.getDone_eUduSuo(), 116);
      // 896 masks the onNextClick range. The action wrapper is rebuilt only when h(onNextClick)
      // returned true.
      boolean onNextChanged = (dirty & 896) == 256;
      Object next = composerImpl.rememberedValue();
      // The stored wrapper would otherwise keep calling an old onNextClick after the caller passes
      // a new one.
      if (onNextChanged || next == composerCompanion.getEmpty()) {
        next = new z10(13, onNextClick);
        composerImpl.updateRememberedValue(next);
      }
      bh4 onNext = (bh4) next;
      dp5 keyboardActions = new dp5(onNext, null, null, null, 62);
      b0b textFieldColors =
          pl2.b(
              colorCompanion.getWhite_0d7_KjU(),
              ol6.d(4291611852L),
              colorCompanion.getWhite_0d7_KjU(),
              ol6.d(4294916945L),
              ol6.d(4281962553L),
              composerImpl,
              0);
      Modifier fieldModifier =
          zme.n(qr.F(f6a.d(modifier, 1.0f), standardHeight, 0.0f, 2), mutableInteractionSource);
      // mw is created once and never rebuilt, which is enough because focusedState is also
      // remembered for the life of this call site.
      Object focusChanged = composerImpl.rememberedValue();
      if (focusChanged == composerCompanion.getEmpty()) {
        focusChanged = new mw(focusedState, 12);
        composerImpl.updateRememberedValue(focusChanged);
      }
      // dirty & 126 keeps only the bits from 2 through 64, which hold the change flags of fullName
      // and onFullNameChange. These are passed on as the field's first two arguments.
      pl2.a(
          fullName,
          onFullNameChange,
          fieldLabel,
          s21.V(
              y44.t(dv2.T(fieldModifier, (bh4) focusChanged), focusRequester),
              "seg_name_input_text_field"),
          false,
          false,
          null,
          null,
          false,
          null,
          null,
          imeAction,
          keyboardActions,
          true,
          0,
          50,
          false,
          false,
          null,
          null,
          null,
          textFieldColors,
          autofillType,
          composerImpl,
          dirty & 126,
          1597824,
          4100080);
      composerImpl.endNode();
    } else {
      // Leaves the UI emitted earlier in place. Nothing in the branch above runs, including the
      // remember slots.
      composerImpl.skipToGroupEnd();
    }
    gq8 gq = composerImpl.endRestartGroup();
    if (gq != null) {
      // Captures the original changed flags, not dirty.
      gq.d = new mo9(fullName, onFullNameChange, onNextClick, standardHeight, enabled, changed);
    }
  }

  /**
   * Emits a full-width column with the job_feed_error message above a full-width try-again button
   * that calls onRetry. It uses the same restart-group and skip pattern as NameInputSection, with
   * a single parameter.
   */
  public static final void JobFeedError(final zg4 onRetry, final Composer composer, final int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(-861032694);
    int dirty = changed | (composerImpl.changedInstance(onRetry) ? 4 : 2);
    // 2 is the false-branch value of h(onRetry).
    if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      int compositionMarker = jw1.a;
      Modifier modifier = Modifier.Companion;
      Modifier fillModifier = f6a.d(modifier, 1.0f);
      qp1 column = pp1.a(l60.c, bm.a.getStart(), composerImpl, 0);
      int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
      oy7 localMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier = s21.M(composerImpl, fillModifier);
      wv1 uiNode = xv1.gp;
      zg4 constructor = uiNode.getConstructor();
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(constructor);
      } else {
        composerImpl.useNode();
      }
      mcc.C(uiNode, composerImpl, column, composerImpl, localMap);
      que.F(composerImpl, mcc.l(uiNode, composerImpl, hashCode, composerImpl), materializedModifier);
      String messageText = cfe.W(composerImpl, R.string.job_feed_error);
      e4b messageStyle = w2b.e(composerImpl);
      long messageColor = txa.W(composerImpl, R.color.textColorSecondary);
      x2b.b(
          messageText,
          null,
          messageColor,
          0L,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          messageStyle,
          composerImpl,
          0,
          0,
          131066);
      rq2.e(R.dimen.padding_s, 0, composerImpl);
      String buttonText = cfe.W(composerImpl, R.string.action_try_again);
      long textColor = txa.W(composerImpl, R.color.dateColor);
      long backgroundColor = txa.W(composerImpl, R.color.background);
      long accentColor = txa.W(composerImpl, R.color.dateColor);
      // (dirty << 3) & 112 moves onRetry's change bits from the 2/4 range into the 16/32 range of
      // the button's second parameter, where onRetry is passed. A changed onRetry gives 4 << 3 =
      // 32.
      v41.a(
          buttonText,
          onRetry,
          textColor,
          f6a.d(modifier, 1.0f),
          0,
          null,
          null,
          backgroundColor,
          accentColor,
          false,
          false,
          null,
          0L,
          0L,
          false,
          false,
          composerImpl,
          (dirty << 3) & 112 | 3072,
          0,
          65136);
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    gq8 gq = composerImpl.endRestartGroup();
    // As in NameInputSection, the restart lambda holds onRetry and the original changed value.
    if (gq != null) {
      gq.d = new fi1(changed, 9, onRetry);
    }
  }

  /**
   * Returns a cx3 only for a non-null config whose fill_definition maps to a known ws0 other than
   * INVALID. The other keys are optional and read as numbers through fk5.
   */
  public static ads_mobile_sdk.cx3 buildFillSpec(final xk5 config) {
    if (config == null) {
      return null;
    } else {
      fk5 fillDefinitionData = config.w("fill_definition");
      // A missing fill_definition is looked up as 0. Any value with no matching ws0 falls back to
      // INVALID.
      int fillTypeValue = (fillDefinitionData == null) ? 0 : fillDefinitionData.e();
      ads_mobile_sdk.ws0 match = null;
      // Scans the ws0 constants in declaration order and stops at the first one whose a matches,
      // so a duplicate value always resolves to the earlier constant.
      for (ads_mobile_sdk.ws0 candidate : ads_mobile_sdk.ws0.values()) {
        if (candidate.a == fillTypeValue) {
          match = candidate;
          break;
        }
      }
      ads_mobile_sdk.ws0 fillDefinition = match == null ? ads_mobile_sdk.ws0.INVALID : match;
      if (fillDefinition == ads_mobile_sdk.ws0.INVALID) {
        // An unknown fill definition yields no spec.
        return null;
      }
      fk5 noFillRetentionTimeMsData = config.w("nofill_retention_time_ms");
      long noFillRetentionTimeMs =
          (noFillRetentionTimeMsData == null) ? 0L : noFillRetentionTimeMsData.m();

      fk5 callbackDelayMsData = config.w("callback_delay_ms");
      // Defaults when absent: retention 0 ms, callback delay 50 ms, throttle count 0.
      long callbackDelayMs = (callbackDelayMsData == null) ? 50L : callbackDelayMsData.m();

      fk5 numNoFillsBeforeThrottleValue = config.w("nofills_before_throttle");
      int numNoFillsBeforeThrottle =
          (numNoFillsBeforeThrottleValue == null) ? 0 : numNoFillsBeforeThrottleValue.e();

      fk5 numPostThrottleNoFillsBeforeThrottleValue =
          config.w("post_throttle_nofills_before_throttle");
      // Stays null when absent, so a missing key can be told apart from 0.
      Integer numPostThrottleNoFillsBeforeThrottle =
          (numPostThrottleNoFillsBeforeThrottleValue == null)
              ? null
              : Integer.valueOf(numPostThrottleNoFillsBeforeThrottleValue.e());

      // Both millisecond values go through jb2.a0 with MILLISECONDS, so cx3 receives the converted
      // longs rather than the raw millisecond counts.
      long noFillRetentionTime = jb2.a0(noFillRetentionTimeMs, mf3.MILLISECONDS);
      long callbackDelay = jb2.a0(callbackDelayMs, mf3.MILLISECONDS);

      return new ads_mobile_sdk.cx3(
          numNoFillsBeforeThrottle,
          numPostThrottleNoFillsBeforeThrottle,
          noFillRetentionTime,
          callbackDelay,
          fillDefinition);
    }
  }

  /**
   * Reads two strings and two flags through su1, passing "" and false as the fallbacks, then reads
   * an optional allowed_headers array. When nothing throws, the result is always built from these
   * values.
   */
  public static ads_mobile_sdk.jc3 parseClickConfig(final xk5 config) {
    ads_mobile_sdk.jc3 clickConfig = null;

    try {
      String clickString = ads_mobile_sdk.su1.a(config, "click_string", "");
      String reportUrl = ads_mobile_sdk.su1.a(config, "report_url", "");
      boolean nonMaliciousReportingEnabled =
          ads_mobile_sdk.su1.a(config, "non_malicious_reporting_enabled", false);
      boolean protectionEnabled = ads_mobile_sdk.su1.a(config, "protection_enabled", false);
      rj5 allowedHeadersArray = ads_mobile_sdk.su1.e(config, "allowed_headers");

      // Get allowed headers list.
      ArrayList<String> allowedHeaders = new ArrayList<>();
      // A missing allowed_headers array gives an empty header list, not null.
      if (null != allowedHeadersArray) {
        ArrayList elements = allowedHeadersArray.a;
        int size = elements.size();
        int index = 0;
        for (int j = 0; j < size; j++) {
          Object element = elements.get(j);
          int nextIndex = index + 1;
          // Index overflow guard.
          if (index < 0) {
            ze5.U();
            throw null;
          }
          // An element that is not an fk5 throws here. The catch then replaces the whole config
          // with the default, not just this header.
          fk5 header = (fk5) element;
          String headerAsString = header.o();
          // Headers whose string form is null are skipped. The rest keep their order.
          if (null != headerAsString) {
            allowedHeaders.add(headerAsString);
          }
          index = nextIndex;
        }
      }
      clickConfig =
          new ads_mobile_sdk.jc3(
              clickString,
              reportUrl,
              nonMaliciousReportingEnabled,
              protectionEnabled,
              allowedHeaders);
    } catch (Exception exc) {
      // Records the message, or the class name when there is none. The method then returns the
      // default config, never null.
      ArrayList errors = hga.p(exc).s;
      String message = exc.getMessage();
      errors.add(message == null ? exc.getClass().getName() : message);
    }
    if (clickConfig == null) clickConfig = new ads_mobile_sdk.jc3();

    return clickConfig;
  }

  public static byte[] decodeBase64(final String stringVal, boolean supportsSafeBase64) {
    xq0 encoding;
    if (supportsSafeBase64) {
      vq0 urlSafeEncoding = xq0.e;
      encoding = urlSafeEncoding;
      // When the url-safe encoding's b is non-null, it is replaced by the result of g(a, null).
      // Otherwise it is used as is.
      if (encoding.b != null) {
        encoding = urlSafeEncoding.g(encoding.a, null);
      }
    } else {
      encoding = xq0.d;
    }
    byte[] decoded = encoding.a(stringVal);

    // Only non-empty input that decodes to nothing counts as a failure. Empty input returns the
    // empty array.
    if (decoded.length == 0 && stringVal.length() > 0) {
      kg7.z("Unable to decode ".concat(stringVal));
      return null;
    } else return decoded;
  }

  /**
   * Builds a j68 from the common fields from yjc.d, a map of product id to i68, and the raw
   * response JSON.
   */
  public static final j68 parsePurchasedProducts(final cs4 response) throws JSONException {
    ek2 commonData = yjc.d(response);
    JSONObject purchasedProductsJson = response.a().optJSONObject("purchased_products");

    // Stays null when purchased_products is absent. A present but empty object gives an empty map.
    LinkedHashMap purchasedProducts = null;

    if (purchasedProductsJson != null) {
      Map productsMap = zme.O(purchasedProductsJson, false);
      purchasedProducts = new LinkedHashMap<>(lj6.d0(productsMap.size()));
      // Each value is cast to JSONObject, so a product whose value is not a JSON object throws
      // ClassCastException. The LinkedHashMap keeps the order in which productsMap yields its
      // entries.
      for (Map.Entry entry : (Set<Map.Entry>) productsMap.entrySet()) {
        Object productId = entry.getKey();
        JSONObject productJson = (JSONObject) entry.getValue();
        // shouldConsume is null when the key is absent and a Boolean when it is present, so absent
        // and false stay distinct.
        if (!productJson.has("should_consume")) {
          productJson = null;
        }
        Boolean shouldConsume =
            productJson != null ? Boolean.valueOf(productJson.optBoolean("should_consume")) : null;
        purchasedProducts.put(productId, new i68(shouldConsume));
      }
    }
    return new j68(commonData, purchasedProducts, response.a());
  }

  /**
   * Builds an nw8 whose a field holds an s4e made from the chosen context, and whose b field holds
   * a main-thread Handler.
   */
  public static nw8 createManager(final Context context) {
    Context toCreateSetting;

    Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when there is no application context.
    toCreateSetting = applicationContext == null ? context : applicationContext;

    s4e settings = new s4e(toCreateSetting);
    nw8 manager = new nw8();
    // Bound to the main looper, so anything posted on it runs on the main thread whatever thread
    // built the manager.
    manager.b = new Handler(Looper.getMainLooper());
    manager.a = settings;
    return manager;
  }

  // Approximates an elliptical arc with cubic Bezier segments.
  public static final void arcTo(
      qu path,
      double startX,
      double startY,
      double endX,
      double endY,
      double radiusX,
      double radiusY,
      double theta,
      boolean largeArc,
      boolean sweepFlag) {
    // Converts theta from degrees to radians; 90 becomes π/2.
    double thetaRadians = theta / 180.0D * 3.141592653589793D;
    double cosTheta = Math.cos(thetaRadians);
    double sinTheta = Math.sin(thetaRadians);
    // Rotates both end points by -theta and divides by the radii, so the arc becomes part of a
    // circle of radius 1 in this space.
    double x0 = (startY * sinTheta + startX * cosTheta) / radiusX;
    double y0 = (startY * cosTheta + -startX * sinTheta) / radiusY;
    double x1 = (endY * sinTheta + endX * cosTheta) / radiusX;
    double y1 = (endY * cosTheta + -endX * sinTheta) / radiusY;
    double dx = x0 - x1;
    double dy = y0 - y1;
    double midX = (x0 + x1) / 2.0D;
    double midY = (y0 + y1) / 2.0D;
    double distanceSquared = dy * dy + dx * dx;

    // Coinciding end points draw nothing; they would also divide by zero on the next line.
    if (distanceSquared == 0.0D) {
      return;
    }

    // With chord length d = sqrt(distanceSquared), the centre lies d·sqrt(1/d² - 1/4) from the
    // chord midpoint. This is negative when d > 2, meaning the chord is longer than a unit
    // diameter.
    double factorSquared = 1.0D / distanceSquared - 0.25D;

    if (factorSquared < 0.0D) {
      // Radii too small for the end points: scale them up and retry.
      double scale = (float) (Math.sqrt(distanceSquared) / 1.99999D);
      arcTo(
          path,
          startX,
          startY,
          endX,
          endY,
          radiusX * scale,
          radiusY * scale,
          theta,
          largeArc,
          sweepFlag);

      return;
    }

    double factor = Math.sqrt(factorSquared);
    double scaledDx = dx * factor;
    double scaledDy = factor * dy;
    double centerX;
    double centerY;

    // The two possible centres lie on opposite sides of the chord. Equal flags take one side and
    // unequal flags take the other.
    if (largeArc == sweepFlag) {
      centerX = midX - scaledDy;
      centerY = midY + scaledDx;
    } else {
      centerX = midX + scaledDy;
      centerY = midY - scaledDx;
    }

    // Angles are measured around the unit-circle centre in the rotated, scaled space.
    double startAngle = Math.atan2(y0 - centerY, x0 - centerX);
    double sweep = Math.atan2(y1 - centerY, x1 - centerX) - startAngle;
    // When the sign of sweep disagrees with sweepFlag, a full turn is added or removed. Afterwards
    // a true sweepFlag gives a sweep of at least 0 and a false one gives a negative sweep.
    if (sweepFlag != sweep >= 0.0D) {
      if (sweep > 0.0D) {
        sweep -= 6.283185307179586D;
      } else {
        sweep += 6.283185307179586D;
      }
    }

    // Maps the centre back to path space: scale by the radii, then rotate by +theta.
    double scaledCenterX = centerX * radiusX;
    double scaledCenterY = centerY * radiusY;
    // Rotation by +theta, the reverse of the rotation applied to the end points at the start.
    double arcCenterX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
    double arcCenterY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
    // Each segment covers at most π/4 of sweep. A half turn gives 4 segments and a full turn gives
    // 8.
    int segments = (int) Math.ceil(Math.abs(sweep * 4.0D / 3.141592653589793D));
    // These equal cosTheta and sinTheta. Together with the radii, they place each segment point on
    // the rotated ellipse.
    double cosEta = Math.cos(thetaRadians);
    double sinEta = Math.sin(thetaRadians);
    double cosStart = Math.cos(startAngle);
    double sinStart = Math.sin(startAngle);
    double negativeRadiusX = -radiusX;
    double negativeRadiusXCos = negativeRadiusX * cosEta;
    double radiusYSin = radiusY * sinEta;
    double negativeRadiusXSin = negativeRadiusX * sinEta;
    double radiusYCos = radiusY * cosEta;
    double segmentSweep = sweep / segments;
    // Derivative of the ellipse point with respect to the angle, at the start of the first
    // segment.
    double derivativeX = negativeRadiusXCos * sinStart - radiusYSin * cosStart;
    int segment = 0;
    double derivativeY = cosStart * radiusYCos + sinStart * negativeRadiusXSin;

    while (segment < segments) {
      // startAngle moves forward by one segment each pass, so every segment spans exactly
      // segmentSweep.
      double angle = startAngle + segmentSweep;
      double sinAngle = Math.sin(angle);
      double cosAngle = Math.cos(angle);
      // The ellipse point at angle: the arc centre plus the radius-scaled cos and sin terms,
      // rotated by theta.
      double pointX = radiusX * cosEta * cosAngle + arcCenterX - radiusYSin * sinAngle;
      double pointY = radiusYCos * sinAngle + (radiusX * sinEta * cosAngle + arcCenterY);
      double nextDerivativeX = negativeRadiusXCos * sinAngle - radiusYSin * cosAngle;
      double nextDerivativeY = cosAngle * radiusYCos + sinAngle * negativeRadiusXSin;
      double delta = angle - startAngle;
      double tanHalf = Math.tan(delta / 2.0D);
      double sinDelta = Math.sin(delta);
      // Control-arm factor for a cubic over delta radians: sin(delta)·(sqrt(4 + 3·tan²(delta/2)) −
      // 1)/3. For delta π/2 this gives about 0.549.
      double alpha = (Math.sqrt(tanHalf * 3.0D * tanHalf + 4.0D) - 1.0D) * sinDelta / 3.0D;

      // The first control point leaves the start along its derivative. The second control point
      // reaches the end along the end derivative.
      path.a.cubicTo(
          (float) (derivativeX * alpha + startX),
          (float) (derivativeY * alpha + startY),
          (float) (pointX - alpha * nextDerivativeX),
          (float) (pointY - alpha * nextDerivativeY),
          (float) pointX,
          (float) pointY);

      // The end point and its derivative become the next segment's start, so the segments join
      // smoothly.
      startX = pointX;
      segment++;
      startAngle = angle;
      derivativeY = nextDerivativeY;
      derivativeX = nextDerivativeX;
      startY = pointY;
    }
  }

  /**
   * Loads SupportLibReflectionUtil from the WebView class loader without initialising it, then
   * calls its static createWebViewProviderFactory with no target. Reflection failures reach the
   * caller as the declared exceptions. When getWebViewClassLoader returns null, Class.forName
   * searches the bootstrap loader.
   */
  public static InvocationHandler createProviderFactoryHandler()
      throws ClassNotFoundException,
          IllegalAccessException,
          NoSuchMethodException,
          InvocationTargetException {
    Class<?> reflectUtil =
        Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getWebViewClassLoader());

    return (InvocationHandler)
        reflectUtil.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
  }

  public static final long packEdgeOffset(final rb5 receiver, final ah7 edge, int offset) {
    // Ordinal 0 puts the offset in the second argument of ye5.a and ordinal 1 in the first.
    // unpackEdgeOffset reads with ma7.f and ma7.e for the same ordinals, so the two switches must
    // change together.
    switch (edge.ordinal()) {
      case 0:
        return ye5.a(0, offset);

      case 1:
        return ye5.a(offset, 0);

      // Any other ordinal calls r1c.d() before returning 0.
      default:
        r1c.d();

        return 0L;
    }
  }

  /**
   * Reverse of packEdgeOffset for ordinals 0 and 1. Any other ordinal returns 0.0F after r1c.d().
   */
  public static final float unpackEdgeOffset(long offset, final ah7 edge) {
    switch (edge.ordinal()) {
      case 0:
        return ma7.f(offset);

      case 1:
        return ma7.e(offset);

      default:
        r1c.d();

        return 0.0F;
    }
  }

  public static ClassLoader getWebViewClassLoader() {
    // From API 28 the loader comes from nj0.B(). Older versions reach WebView.getFactory through
    // reflection.
    if (Build.VERSION.SDK_INT >= 28) {
      return nj0.B();
    }
    Object factory;
    try {
      Method getFactory = WebView.class.getDeclaredMethod("getFactory");
      getFactory.setAccessible(true);
      factory = getFactory.invoke(null);
    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
      // Returns null after logging when reflection fails.
      nt3.n(e);
      return null;
    }
    return factory.getClass().getClassLoader();
  }

  /**
   * Draws the paragraphs in layoutResult onto canvas. The span's decoration, shadow and draw style
   * each fall back to a none or default value when null. A brush takes priority over a solid
   * color.
   */
  public static void paintText(final rb1 canvas, final c3b layoutResult) {
    boolean hasVisualOverflow = layoutResult.d();
    lu6 multiParagraph = layoutResult.b;
    b3b layoutInput = layoutResult.a;

    // Clips only when the text overflows and the overflow mode is anything other than visible.
    boolean needsClipping =
        hasVisualOverflow && layoutInput.f != q3b.a.getVisible_gIe3tQ8();

    if (needsClipping) {
      // The high 32 bits hold the integer width and the low 32 bits hold the height. A 100 x 40
      // size becomes the float pair 100.0, 40.0.
      long size = layoutResult.c;
      long topLeft = ma7.b.getZero_F1C5BW0();
      // Pack the integer width and height as a float size.
      long width = Float.floatToRawIntBits((int) (size >> 32));
      long bounds = Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32;
      ar8 clipBounds = ol6.j(topLeft, bounds);
      canvas.g();
      rb1.r(canvas, clipBounds);
    }

    saa spanStyle = layoutInput.b.a;
    qza textDecoration = spanStyle.m;
    c2b foreground = spanStyle.a;

    if (textDecoration == null) {
      textDecoration = qza.b.getNone();
    }

    yy9 shadow = spanStyle.n;

    if (shadow == null) {
      shadow = yy9.d.getNone();
    }

    qd3 drawStyle = spanStyle.p;

    if (drawStyle == null) {
      drawStyle = kz3.a;
    }

    try {
      o11 brush = foreground.c();
      b2b unspecified = b2b.b;
      if (brush != null) {
        lu6.j(
            multiParagraph,
            canvas,
            brush,
            (foreground != unspecified) ? foreground.a() : 1.0F,
            shadow,
            textDecoration,
            drawStyle);

      } else {
        long color;

        if (foreground != unspecified) {
          color = foreground.b();
        } else {
          // An unspecified foreground without a brush draws in black.
          color = ol6.d(4278190080L);
        }

        lu6.i(multiParagraph, canvas, color, shadow, textDecoration, drawStyle);
      }

    } finally {
      // Balances canvas.g() from the clipping step, so the clip is undone even when drawing
      // throws.
      if (needsClipping) {
        canvas.o();
      }
    }
  }

  /**
   * Always creates a new m5b for node and registers it under the layout node's semantics id. The
   * new entry is returned even when others already exist for that id. The method then updates the
   * owner's rect flags and calls j() on the rect manager.
   */
  public static final m5b getOrCreateRectNode(final ur6 node, final bh4 callback) {
    ys5 layoutNode = ugb.K0(node);
    int semanticsId = layoutNode.b;

    cr8 rectManager = ((ar) bt5.a(layoutNode)).getRectManager();
    n5b callbacks = rectManager.d;

    qv6 entries = callbacks.a;
    m5b entry = new m5b(callbacks, semanticsId, node, callback);
    Object existing = entries.b(semanticsId);
    // The first entry for a semantics id goes straight into the map. Later entries for that id are
    // chained behind it through d.
    if (existing == null) {
      entries.i(semanticsId, entry);
      existing = entry;
    }
    m5b last = (m5b) existing;
    // When existing is the new entry, it was just stored as the head and needs no chaining.
    if (last != entry) {
      // Append the new entry to the end of the chain for this id.
      while (true) {
        m5b nextEntry = last.d;
        if (nextEntry == null) break;
        last = nextEntry;
      }
      last.d = entry;
    }

    ys5 ownerLayoutNode = ugb.K0(node.a);
    if (ownerLayoutNode.g != -4) {
      a55 rects = rectManager.c;
      int index = rectManager.d(ownerLayoutNode);
      long[] values = (long[]) rects.b;
      int flagsIndex = index + 2;
      // Sets bits 63 and 60 of the word at index + 2 and leaves the rest. The AND clears the same
      // two bits first.
      values[flagsIndex] = values[flagsIndex] & 0x6fffffffffffffffL | 0x9000000000000000L;
    }
    // Set before j() runs.
    rectManager.f = true;
    rectManager.j();
    return entry;
  }

  /**
   * Returns the ARGB int from Color.parseColor. "#FF0000" and "red" are accepted, while "#F00"
   * throws and yields null after the message is logged through s21.w.
   */
  public static final Integer parseColorOrNull(final String hex) {
    try {
      return Color.parseColor(hex);
    } catch (IllegalArgumentException e) {
      s21.w(ef9.defaultInstance.h(), lcc.p("Invalid color string ", hex, ", ", e.getMessage()), null, null, 6);
      return null;
    }
  }

  public static final ExtractedText toExtractedText(final z1b value) {
    ExtractedText t = new ExtractedText();
    String text = value.a.b;
    t.text = text;
    t.startOffset = 0;
    t.partialEndOffset = text.length();
    // -1 reports the whole text rather than a changed range.
    t.partialStartOffset = -1;
    long selection = value.b;
    t.selectionStart = u3b.f(selection);
    t.selectionEnd = u3b.e(selection);
    // Single line when the text contains no line break.
    t.flags = !dja.b0(value.a.b, '\n') ? 1 : 0;

    return t;
  }

  /**
   * Replays each node as the matching absolute or relative Path call. It tracks the current point,
   * the last control point and the subpath start in absolute coordinates, so that smooth curves
   * can reflect and closes can return. Arc nodes are drawn through arcTo on target.
   */
  public static final void applyPathNodes(final List nodes, final yr7 path) {
    qu target = (qu) path;
    Path androidPath = target.a;
    int fillType =
        androidPath.getFillType() == Path.FillType.EVEN_ODD
            ? cs7.a.getEvenOdd_Rg_k1Os()
            : cs7.a.getNonZero_Rg_k1Os();
    target.g();
    target.h(fillType);
    // With nodes present, the first node is compared against itself. An empty list uses hs7.c, and
    // the loop does not run.
    zs7 previousNode = nodes.isEmpty() ? hs7.c : (zs7) nodes.get(0);
    // ctr holds the last control point, cp the current point, and mp the start of the current
    // subpath.
    float ctrx = 0.0F;
    float ctry = 0.0F;
    float cpx = 0.0F;
    float cpy = 0.0F;
    float mpx = 0.0F;
    float mpy = 0.0F;
    int size = nodes.size();

    for (int index = 0; index < size; index++) {
      zs7 node = (zs7) nodes.get(index);
      if (node instanceof hs7) {
        androidPath.close();
        // Closing returns the current point to the subpath start.
        ctrx = mpx;
        cpx = ctrx;
        ctry = mpy;
        cpy = ctry;
      } else if (node instanceof ts7) {
        // With cp at (10, 5), a relative move of (3, -2) puts both cp and the subpath start at
        // (13, 3).
        float moveX = ((ts7) node).c;
        cpx += moveX;
        float moveY = ((ts7) node).d;
        cpy += moveY;
        androidPath.rMoveTo(moveX, moveY);
        mpx = cpx;
        mpy = cpy;
      } else if (node instanceof ls7) {
        cpx = ((ls7) node).c;
        cpy = ((ls7) node).d;
        androidPath.moveTo(cpx, cpy);
        mpy = cpy;
        mpx = cpx;
      } else if (node instanceof ss7) {
        float lineY = ((ss7) node).d;
        float lineX = ((ss7) node).c;
        androidPath.rLineTo(lineX, lineY);
        cpx += lineX;
        cpy += lineY;
      } else if (node instanceof ks7) {
        cpy = ((ks7) node).d;
        cpx = ((ks7) node).c;
        androidPath.lineTo(cpx, cpy);
      } else if (node instanceof rs7) {
        float lineX = ((rs7) node).c;
        androidPath.rLineTo(lineX, 0.0F);
        cpx += lineX;
      } else if (node instanceof js7) {
        cpx = ((js7) node).c;
        androidPath.lineTo(cpx, cpy);
      } else if (node instanceof xs7) {
        float lineY = ((xs7) node).c;
        androidPath.rLineTo(0.0F, lineY);
        cpy += lineY;
      } else if (node instanceof ys7) {
        cpy = ((ys7) node).c;
        androidPath.lineTo(cpx, cpy);
      } else if (node instanceof qs7) {
        qs7 curve = (qs7) node;
        androidPath.rCubicTo(curve.c, curve.d, curve.e, curve.f, curve.g, curve.h);
        // The control point is made absolute from the old current point, so these lines must run
        // before cp advances by g and h.
        ctrx = curve.e + cpx;
        ctry = curve.f + cpy;
        cpx += curve.g;
        cpy += curve.h;
      } else if (node instanceof is7) {
        is7 curve = (is7) node;
        androidPath.cubicTo(curve.c, curve.d, curve.e, curve.f, curve.g, curve.h);
        ctrx = curve.e;
        ctry = curve.f;
        cpx = curve.g;
        cpy = curve.h;
      } else if (node instanceof vs7) {
        float reflectiveCtrlX;
        float reflectiveCtrlY;
        // The previous node's a flag decides reflection. Without it, the first control point
        // coincides with the current point, giving a relative offset of 0.
        if (previousNode.a) {
          reflectiveCtrlX = cpx - ctrx;
          reflectiveCtrlY = cpy - ctry;
        } else {
          reflectiveCtrlX = 0.0F;
          reflectiveCtrlY = 0.0F;
        }
        vs7 curve = (vs7) node;
        androidPath.rCubicTo(reflectiveCtrlX, reflectiveCtrlY, curve.c, curve.d, curve.e, curve.f);
        // The relative offsets c and d are added to cp before cp moves. This keeps ctr absolute
        // for the next smooth node.
        ctrx = curve.c + cpx;
        ctry = curve.d + cpy;
        cpx += curve.e;
        cpy += curve.f;
      } else if (node instanceof ns7) {
        if (previousNode.a) {
          // Reflects the last control point through the current point: 2·cp − ctr. cp is
          // overwritten here and reset to the end point below.
          cpx = cpx * 2.0F - ctrx;
          cpy = 2.0F * cpy - ctry;
        }
        ns7 curve = (ns7) node;
        androidPath.cubicTo(cpx, cpy, curve.c, curve.d, curve.e, curve.f);
        ctrx = curve.c;
        ctry = curve.d;
        cpx = curve.e;
        cpy = curve.f;
      } else if (node instanceof us7) {
        us7 quad = (us7) node;
        float endY = quad.f;
        float endX = quad.e;
        float controlY = quad.d;
        float controlX = quad.c;
        androidPath.rQuadTo(controlX, controlY, endX, endY);
        ctrx = controlX + cpx;
        ctry = controlY + cpy;
        cpx += endX;
        cpy += endY;
      } else if (node instanceof ms7) {
        ms7 quad = (ms7) node;
        cpy = quad.f;
        cpx = quad.e;
        ctry = quad.d;
        ctrx = quad.c;
        androidPath.quadTo(ctrx, ctry, cpx, cpy);
      } else if (node instanceof ws7) {
        float reflectiveCtrlX;
        float reflectiveCtrlY;
        // Quadratic reflection uses the previous node's b flag instead of a.
        if (previousNode.b) {
          reflectiveCtrlX = cpx - ctrx;
          reflectiveCtrlY = cpy - ctry;
        } else {
          reflectiveCtrlX = 0.0F;
          reflectiveCtrlY = 0.0F;
        }
        ws7 quad = (ws7) node;
        float endY = quad.d;
        float endX = quad.c;
        androidPath.rQuadTo(reflectiveCtrlX, reflectiveCtrlY, endX, endY);
        ctrx = reflectiveCtrlX + cpx;
        ctry = reflectiveCtrlY + cpy;
        cpx += endX;
        cpy += endY;
      } else if (node instanceof os7) {
        if (previousNode.b) {
          // With cp (10, 10) and ctr (6, 8), the reflected control point is (14, 12). It then
          // becomes ctr, so a following smooth quad reflects it again.
          cpx = cpx * 2.0F - ctrx;
          cpy = 2.0F * cpy - ctry;
        }
        os7 quad = (os7) node;
        float endY = quad.d;
        float endX = quad.c;
        androidPath.quadTo(cpx, cpy, endX, endY);
        ctry = cpy;
        cpy = endY;
        ctrx = cpx;
        cpx = endX;
      } else if (node instanceof ps7) {
        ps7 arc = (ps7) node;
        // A relative arc end is the current point plus (h, i). ctr ends on the arc end point, not
        // on a control point.
        ctrx = arc.h + cpx;
        ctry = arc.i + cpy;
        // Fields c through g go in order to arcTo's radiusX, radiusY, theta, largeArc and
        // sweepFlag.
        arcTo(target, cpx, cpy, ctrx, ctry, arc.c, arc.d, arc.e, arc.f, arc.g);
        cpx = ctrx;
        cpy = ctry;
      } else if (node instanceof gs7) {
        gs7 arc = (gs7) node;
        ctry = arc.i;
        ctrx = arc.h;
        arcTo(target, cpx, cpy, ctrx, ctry, arc.c, arc.d, arc.e, arc.f, arc.g);
        cpy = ctry;
        cpx = ctrx;
      } else {
        // An unrecognised node stops the loop. The nodes before it stay in the path.
        r1c.d();
        return;
      }
      // Updated only after a node is handled, so each smooth branch checks the flags of the node
      // just before it.
      previousNode = node;
    }
  }

  public static int getCronetFeatureLevel() {
    // Only the part before the first dot is parsed. "58.0.3029" gives 58, and therefore 3. A
    // non-numeric major version throws NumberFormatException.
    String[] cronetVersion = ApiVersion.getCronetVersion().split("\\.");

    if (Integer.parseInt(cronetVersion[0]) < 59) {
      return 3;
    }

    return 49;
  }

  public static int growCapacity(int currentCapacity, int minCapacity) {
    // A negative minCapacity means the requested size overflowed int.
    if (minCapacity < 0) {
      kg7.z("cannot store more than Integer.MAX_VALUE elements");
      return 0;
    }

    int newCapacity;

    // A request that already fits keeps the current capacity.
    if (minCapacity <= currentCapacity) {
      newCapacity = currentCapacity;
    } else {
      // Grow by half, or to the next power of two if that is not enough.
      newCapacity = currentCapacity + (currentCapacity >> 1) + 1;

      if (newCapacity < minCapacity) {
        // For a minCapacity of 2 or more, doubling highestOneBit(minCapacity - 1) gives the
        // smallest power of two at least minCapacity. With current 10 and min 40, growth by half
        // first gives 16, then highestOneBit(39) = 32 doubled gives 64. With current 10 and min
        // 11, the first step already gives 16.
        newCapacity = Integer.highestOneBit(minCapacity - 1);
        newCapacity += newCapacity;
      }
      // Growth past Integer.MAX_VALUE wraps negative and is clamped here.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE;
      }
    }

    return newCapacity;
  }

  public static boolean isNullOrEmpty(final String url) {
    return (url == null || url.isEmpty());
  }

  public final int getMaxOffset() {
    switch (edge) {
      case 0:
        // Edge 0 adds n and o and clamps a negative sum to 0. n = -40 and o = 16 give 0.
        return Math.max(0, behavior.n + behavior.o);

      default:
        // Clamped at 0. With m = 1080, l = 300 and o = 16 this gives 764.
        return Math.max(0, behavior.m - behavior.l - behavior.o);
    }
  }

  public final int getMinOffset() {
    switch (edge) {
      case 0:
        // Unlike getMaxOffset, this is not clamped and is usually negative for edge 0.
        int i = -behavior.l - behavior.o;
        return i;

      default:
        // The default edge returns m without subtracting anything.
        return behavior.m;
    }
  }

  public final int getViewEdge(View sideSheet) {
    switch (edge) {
      case 0:
        // Edge 0 measures from the right of the view plus o. The other edge measures from the left
        // minus o.
        return sideSheet.getRight() + behavior.o;

      default:
        return sideSheet.getLeft() - behavior.o;
    }
  }

  /**
   * Reverses the 0 / non-0 pattern of edge: edge 0 gives 1 and every other value gives 0.
   */
  public final int getEdgeOrdinal() {
    switch (edge) {
      case 0:
        return 1;

      default:
        return 0;
    }
  }

  /**
   * Only one margin is written. Edge 0 leaves rightMargin as it was, and every other edge leaves
   * leftMargin as it was.
   */
  public final void setMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
    switch (edge) {
      case 0:
        marginLayoutParams.leftMargin = margin;

        return;

      default:
        marginLayoutParams.rightMargin = margin;

        return;
    }
  }
}

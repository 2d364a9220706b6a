/*
 * Static helpers for decoding token payloads, converting JSON, reading a required Bundle list,
 * measuring pointer movement and fading a view in. decodeJwtPayload Base64-decodes the second
 * dot-separated segment and parses it as JSON. jsonObjectToMap and jsonArrayToList call each other
 * recursively, so nesting of any depth becomes Maps and Lists. The helpers share no state and need
 * no call order.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import java.util.HashMap;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function0;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers the app calls: JWT payload decoding, JSON to Map/List, a view fade-in, the
 * navigation saved-state list reader and the pointer offset of a change. The rest of the shipped
 * class (a FontCallback and library helpers) is in
 * src/unbuilt/java/unnamed/TypefaceCallbackLibraryParts.java.
 */
public final class TypefaceCallback {
  private TypefaceCallback() {
  }

  public static Map decodeJwtPayload(String jwtToken) {
    Preconditions.checkNotEmpty(jwtToken);
    // The limit of -1 keeps trailing empty segments, so "h.p." splits into three parts, not two.
    String[] parts = jwtToken.split("\\.", -1);
    // A token without a dot, such as "abc", yields one part and is rejected with an empty map.
    if (parts.length < 2) {
      Log.e(
          "FirebaseAppCheck",
          "Invalid token (too few subsections):\n" + jwtToken,
          null);
      return Collections.EMPTY_MAP;
    }
    String payloadPart = parts[1];
    try {
      String decodedPayload = new String(Base64.decode(payloadPart, 11), "UTF-8");
      if (!TextUtils.isEmpty(decodedPayload)) {
        try {
          JSONObject jsonPayload = new JSONObject(decodedPayload);
          if (jsonPayload != JSONObject.NULL) {
            return jsonObjectToMap(jsonPayload);
          }
        } catch (Exception e) {
          // Any conversion failure, including one from a nested value, is logged only when debug
          // logging is enabled and then reported as an empty map.
          String errorMsg = "Failed to parse JSONObject into Map:\n" + e;
          if (Log.isLoggable("FirebaseAppCheck", 3)) {
            Log.d("FirebaseAppCheck", errorMsg, null);
          }
          return Collections.EMPTY_MAP;
        }
      }
      return Collections.EMPTY_MAP;
    } catch (UnsupportedEncodingException e) {
      Log.e("FirebaseAppCheck", "Unable to decode token (charset unknown):\n" + e, null);
      return Collections.EMPTY_MAP;
    }
  }

  /**
   * Returns position minus previousPosition as a packed offset; unless includeHidden is set, a
   * consumed change reports zero so movement already handled is ignored.
   */
  public static final long getOffsetPositionOrZero(PointerChange change, boolean includeHidden) {
    long offsetPosition = OffsetFormatter.minus(
        change.position,
        change.previousPosition);
    if (includeHidden) {
      return offsetPosition;
    }
    return change.isConsumed() ? OffsetFormatter.Companion.getZero_F1C5BW0() : offsetPosition;
  }

  /**
   * Elements keep their index order, and JSONObject.NULL elements stay as they are here, unlike in
   * jsonObjectToMap.
   */
  public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
    ArrayList list = new ArrayList();
    for (int i = 0; i < jsonArray.length(); i++) {
      Object element = jsonArray.get(i);
      if (element instanceof JSONArray) {
        element = jsonArrayToList((JSONArray) element);
      } else if (element instanceof JSONObject) {
        element = jsonObjectToMap((JSONObject) element);
      }
      list.add(element);
    }
    return list;
  }

  /**
   * JSONObject.NULL values become Java null, so such keys are still present in the map.
   */
  public static Map jsonObjectToMap(JSONObject jsonObject) throws JSONException {
    Map map = new HashMap();
    Iterator keys = jsonObject.keys();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      Object value = jsonObject.get(key);
      if (value instanceof JSONArray) {
        value = jsonArrayToList((JSONArray) value);
      } else if (value instanceof JSONObject) {
        value = jsonObjectToMap((JSONObject) value);
      } else if (value.equals(JSONObject.NULL)) {
        value = null;
      }
      map.put(key, value);
    }
    return map;
  }

  /**
   * Uses the typed lookup from API 34 and the untyped one below it; a missing entry throws
   * IllegalArgumentException naming the key.
   */
  public static final ArrayList getRequiredParcelableList(String key, Bundle bundle) {
    Class parcelableClass = Bundle.class;
    ArrayList value;
    if (Build.VERSION.SDK_INT >= 34) {
      value = bundle.getParcelableArrayList(key, parcelableClass);
    } else {
      value = bundle.getParcelableArrayList(key);
    }
    if (value == null) {
      throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
    }
    return value;
  }

  /**
   * Alpha is zeroed before the view is shown so it never flashes at full opacity; afterAction runs
   * when the fade to 1 ends.
   */
  public static final void fadeIn(View view, long duration, Function0 afterAction) {
    view.setAlpha(0.0f);
    view.setVisibility(0);
    view.animate().alpha(1.0f).setDuration(duration).withEndAction(() -> afterAction.invoke());
  }

}

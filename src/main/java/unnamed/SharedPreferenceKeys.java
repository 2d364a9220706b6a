/*
 * Holds only a private constructor, a public constructor that takes a marker and delegates to it,
 * and three empty static annotation-holder methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SharedPreferenceKeys {
   private SharedPreferenceKeys() {
   }

   public SharedPreferenceKeys(DefaultConstructorMarker marker) {
      this();
   }

   public static void getEXPECTED_VERSION$annotations() {
   }

   public static void getEXPECTED_VERSION_KEY$annotations() {
   }

   public static void getSHARED_PREFERENCES_PREFIX$annotations() {
   }
}

/*
 * Exposes the shared TextSpec.NONE through getNone$ui_text; the static annotations method has an
 * empty body.
 */
package unnamed;

public final class EmptyTextDefaults {
   private EmptyTextDefaults() {
   }

   public EmptyTextDefaults(DefaultArgument marker) {
      this();
   }

   public static void getNone$ui_text$annotations() {
   }

   public final TextSpec getNone$ui_text() {
      return TextSpec.NONE;
   }
}

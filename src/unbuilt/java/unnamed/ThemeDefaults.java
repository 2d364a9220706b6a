/*
 * Holds initialValue, which is set to 0 when the class initializes.
 */
package unnamed;

public abstract class ThemeDefaults {
   public static final int initialValue;

   static {
      initialValue = 0;
      ColorToken colorToken = ColorDefaults.DEFAULT_TOKEN;
      TypographyToken textStyle = TypographyToken.BodyLarge;
   }
}

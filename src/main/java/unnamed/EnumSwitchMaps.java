/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, starting at
 * 1, for switch statements over Palette, TitleStyle, BoxStyle, AppLanguage and HighlightStyle.
 * Each table is filled once in the static initializer when the class loads. The AppLanguage table
 * is the one published through the public field. A constant that a table does not list keeps slot
 * value 0, which a switch treats as its default branch.
 */
package unnamed;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$unnamed$ColorTheme;

   static {
      // The array is sized to the number of Palette constants, so every ordinal is a valid index.
      // Java zero-fills new int arrays, so any slot not assigned below reads 0.
      int[] themeMap = new int[Palette.values().length];
      try {
         // Each assignment is wrapped on its own. If the enum loaded at run time lacks that
         // constant, the NoSuchFieldError is swallowed, that slot stays 0 and the remaining
         // entries still get filled. For example, GradientBackground's slot reads 1 and
         // GradientBackgroundWithPhoto's reads 2.
         themeMap[Palette.GradientBackground.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.GradientBackgroundWithPhoto.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightBlueBackground.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightBlueBackgroundWithPhoto.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightYellowBackground.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightYellowBackgroundWithPhoto.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.RedBTitleBox.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.RedBTitleBoxWithPhoto.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.ElectricBlueBoxesWithPhoto.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.GreenTitleBox.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.GreenTitleBoxWithPhoto.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.BlueClassic.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.BlueClassicWithPhoto.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.GreenClassic.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.GreenClassicWithPhoto.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.ElectricBlueBoxes.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightBlueBoxes.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.LightBlueBoxesWithPhoto.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.Fernando.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.FernandoWithPhoto.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.Classic.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.ClassicWithPhoto.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.ClassicNoLines.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         themeMap[Palette.ClassicNoLinesWithPhoto.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      // The same pattern is used for TitleStyle: PLAIN maps to 1 through LIGHT_YELLOW at 6. Every
      // other TitleStyle constant reads 0.
      int[] variantMap = new int[TitleStyle.values().length];
      try {
         variantMap[TitleStyle.PLAIN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[TitleStyle.BLUE_CLASSIC_WITH_PHOTO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[TitleStyle.GREEN_CLASSIC.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[TitleStyle.LIGHT_BLUE_BOXES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[TitleStyle.FERNANDO.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         variantMap[TitleStyle.LIGHT_YELLOW.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      // BoxStyle constants map to 1 through 6 in the order listed, from RED to GREEN_WITH_PHOTO.
      int[] accentMap = new int[BoxStyle.values().length];
      try {
         accentMap[BoxStyle.RED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         accentMap[BoxStyle.RED_WITH_PHOTO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         accentMap[BoxStyle.ELECTRIC_BLUE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         accentMap[BoxStyle.ELECTRIC_BLUE_WITH_PHOTO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         accentMap[BoxStyle.GREEN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         accentMap[BoxStyle.GREEN_WITH_PHOTO.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      // AppLanguage gets 25 case numbers in listing order, not in ordinal order. The case number
      // depends only on which constant is named, so reordering the enum's declarations does not
      // change what a switch sees.
      int[] colorMap = new int[AppLanguage.values().length];
      try {
         colorMap[AppLanguage.POLISH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.ENGLISH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.GERMAN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.FRENCH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.SPANISH.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.PORTUGUESE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.ITALIAN.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.TURKISH.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.DUTCH.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.INDONESIAN.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.NORWEGIAN.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         // Regional variants such as SPANISH_MX get their own case number (12), separate from
         // SPANISH (5).
         colorMap[AppLanguage.SPANISH_MX.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.PORTUGUESE_BR.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.VIETNAMESE.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.ROMANIAN.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.CZECH.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.GREEK.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.HUNGARIAN.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.CHINESE_TRADITIONAL.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.SWEDISH.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.FINNISH.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.DANISH.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.SLOVAK.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.BULGARIAN.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         colorMap[AppLanguage.THAI.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      // This public field holds the table indexed by AppLanguage ordinals. Reading it with a
      // language's ordinal gives, for example, 25 for THAI and 0 for any constant not listed
      // above.
      $SwitchMap$unnamed$ColorTheme = colorMap;
      // HighlightStyle maps only PLAIN to 1 and LIGHT_YELLOW to 2.
      int[] modeMap = new int[HighlightStyle.values().length];
      try {
         modeMap[HighlightStyle.PLAIN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modeMap[HighlightStyle.LIGHT_YELLOW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}

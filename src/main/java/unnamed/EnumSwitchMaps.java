package unnamed;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$unnamed$ColorTheme;

   static {
      int[] themeMap = new int[ColorTheme.values().length];
      try {
         themeMap[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[3] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[20] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[21] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[22] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[23] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[16] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[17] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[13] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[18] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[19] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[0] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[1] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[10] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[11] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[12] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[8] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[9] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[6] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[7] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[4] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[5] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[14] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         ColorTheme theme = ColorTheme.BlueClassic;
         themeMap[15] = 24;
      } catch (NoSuchFieldError e) {}
      int[] variantMap = new int[TextVariant.values().length];
      try {
         variantMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         TextVariant variant = TextVariant.PLAIN;
         variantMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         TextVariant variant = TextVariant.PLAIN;
         variantMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         TextVariant variant = TextVariant.PLAIN;
         variantMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         TextVariant variant = TextVariant.PLAIN;
         variantMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         TextVariant variant = TextVariant.PLAIN;
         variantMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      int[] accentMap = new int[AccentColor.values().length];
      try {
         accentMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         AccentColor accent = AccentColor.RED;
         accentMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         AccentColor accent = AccentColor.RED;
         accentMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         AccentColor accent = AccentColor.RED;
         accentMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         AccentColor accent = AccentColor.RED;
         accentMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         AccentColor accent = AccentColor.RED;
         accentMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      int[] colorMap = new int[ThemeColor.values().length];
      try {
         colorMap[6] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[0] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[1] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[3] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[4] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[5] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[8] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[9] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[10] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[11] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[12] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[13] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[14] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[15] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[16] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[17] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[18] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[19] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[20] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[21] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[22] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[23] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeColorCompanion companion = ThemeColor.Companion;
         colorMap[24] = 25;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ColorTheme = colorMap;
      int[] modeMap = new int[DisplayMode.values().length];
      try {
         modeMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         DisplayMode mode = DisplayMode.STANDARD;
         modeMap[1] = 2;
      } catch (NoSuchFieldError e) {}
   }
}

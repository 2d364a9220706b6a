/*
 * Builds a button's color set by laying caller colors over scheme defaults. The scheme comes from
 * a composition local, and its default color set is built once and cached on the scheme object, so
 * later calls reuse it. Each of the twelve slots takes the supplied color when it is not the
 * unspecified marker and the scheme default otherwise. Only the border, content and
 * selected-border slots take caller colors. The remaining slots use fixed placeholders.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ButtonColorDefaults {
   public static final float borderWidth;

   static {
      borderWidth = 2.0F;
   }

   /**
    * When the 4 bit of defaults is set, borderColor counts as not supplied and becomes
    * Unspecified, so it falls back to the scheme border color. contentColor and
    * selectedBorderColor are used as passed.
    */
   public static ButtonColorSet defaultColors(long contentColor, long selectedBorderColor, long borderColor, Composer composer, int defaults) {
      if ((defaults & 4) != 0) {
         borderColor = Color.Unspecified;
      }

      // Placeholders for colors this method takes no argument for; because they are Unspecified,
      // each slot they fill resolves to the scheme's color.
      long unspecified = Color.Unspecified;
      long unspecified1 = Color.Unspecified;
      long unspecified2 = Color.Unspecified;
      LocalKey schemeKey = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
      // The cast requires the composer to be a ComposerImpl.
      AppColorScheme scheme = (AppColorScheme)((ComposerImpl)composer).readLocal(schemeKey);
      ButtonColorSet colors = scheme.defaultButtonColors;
      // Only the first call for a given scheme builds and stores the defaults; later calls find
      // the cached set and skip this block.
      if (colors == null) {
         ColorToken contentToken = ButtonColorTokens.CONTENT;
         ColorToken disabledToken = ButtonColorTokens.DISABLED;
         // Container slots in the defaults are transparent, and every disabled variant takes the
         // disabled or selected-disabled token at 0.38 alpha.
         colors = scheme.defaultButtonColors = new ButtonColorSet(
               ColorSchemeLocals.resolve(scheme, ButtonColorTokens.BORDER),
               Color.Transparent,
               ColorSchemeLocals.resolve(scheme, contentToken),
               Color.Transparent,
               ColorValues.withAlpha(0.38F, ColorSchemeLocals.resolve(scheme, disabledToken)),
               Color.Transparent,
               ColorValues.withAlpha(0.38F, ColorSchemeLocals.resolve(scheme, disabledToken)),
               ColorSchemeLocals.resolve(scheme, contentToken),
               ColorSchemeLocals.resolve(scheme, ButtonColorTokens.SELECTED),
               ColorValues.withAlpha(0.38F, ColorSchemeLocals.resolve(scheme, disabledToken)),
               ColorValues.withAlpha(0.38F, ColorSchemeLocals.resolve(scheme, ButtonColorTokens.SELECTED_DISABLED)),
               ColorValues.withAlpha(0.38F, ColorSchemeLocals.resolve(scheme, disabledToken)));
      }

      // Transparent is not the unspecified marker, so the container slots that use these stay
      // transparent instead of falling back to the scheme.
      long transparent = Color.Transparent;
      long transparent1 = Color.Transparent;
      long transparent2 = Color.Transparent;
      // 16L marks an unspecified color; such values fall back to the scheme defaults
      long resolvedBorder = borderColor != 16L ? borderColor : colors.borderColor;
      long resolvedContainer = transparent == 16L ? colors.containerColor : transparent;
      // contentColor feeds both the normal and the selected content slot. Passing Unspecified
      // takes colors.contentColor here and colors.selectedContentColor below.
      long resolvedContent = contentColor != 16L ? contentColor : colors.contentColor;
      long resolvedBorderedContainer = transparent1 == 16L ? colors.borderedContainerColor : transparent1;
      long resolvedDisabledBorder = unspecified != 16L ? unspecified : colors.disabledBorderColor;
      long resolvedDisabledContainer = transparent2 == 16L ? colors.disabledContainerColor : transparent2;
      long resolvedDisabledContent = unspecified2 != 16L ? unspecified2 : colors.disabledContentColor;
      long resolvedSelectedContent = contentColor != 16L ? contentColor : colors.selectedContentColor;
      long resolvedSelectedBorder = selectedBorderColor != 16L ? selectedBorderColor : colors.selectedBorderColor;
      long resolvedSelectedDisabledBorder = unspecified != 16L ? unspecified : colors.selectedDisabledBorderColor;
      long resolvedSelectedDisabledContent = unspecified1 == 16L ? colors.selectedDisabledContentColor : unspecified1;
      long resolvedSelectedDisabledContainer = unspecified2 == 16L ? colors.selectedDisabledContainerColor : unspecified2;
      return new ButtonColorSet(resolvedBorder, resolvedContainer, resolvedContent, resolvedBorderedContainer,
            resolvedDisabledBorder, resolvedDisabledContainer, resolvedDisabledContent, resolvedSelectedContent,
            resolvedSelectedBorder, resolvedSelectedDisabledBorder, resolvedSelectedDisabledContent,
            resolvedSelectedDisabledContainer);
   }
}

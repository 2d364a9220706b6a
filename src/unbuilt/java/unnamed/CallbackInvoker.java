/*
 * Two-argument callback that calls one of two composables with arguments captured at construction.
 * The constructor that runs sets variant: the item constructor stores 0 and the language-toggle
 * constructor stores 1. Both constructors fill the same untyped fields, so what each field holds
 * depends on variant, and invoke casts the fields back to match. The first argument of invoke is
 * taken as the Composer, and the second is ignored.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class CallbackInvoker implements TwoArgFunction {
   /**
    * Picks which layout the shared fields follow: 0 means the selectable item, and any other value
    * means the toggle button.
    */
   public final int variant;
   public final Object languageProvider;
   public final Object currentLanguageProvider;
   public final Object buttonTextProvider;
   public final boolean isSystemInDarkTheme;
   public final Object langSelectListener;
   public final ComposeShape activity;

   /**
    * The changed argument is not stored; invoke passes its own fixed flags instead.
    */
   public CallbackInvoker(Language languageProvider, Language currentLanguageProvider, String buttonTextProvider, boolean isSystemInDarkTheme, OneArgFunction langSelectListener, ComposeShape activity, int changed) {
      this.variant = 1;
      this.languageProvider = languageProvider;
      this.currentLanguageProvider = currentLanguageProvider;
      this.buttonTextProvider = buttonTextProvider;
      this.isSystemInDarkTheme = isSystemInDarkTheme;
      this.langSelectListener = langSelectListener;
      this.activity = activity;
   }

   /**
    * Stores content, onClick, style and colors in fields that are named for the language variant.
    */
   public CallbackInvoker(ComposeFunction content, NoArgFunction onClick, ComposeShape activity, boolean isSystemInDarkTheme, ItemStyle style, ItemColors colors, int changed) {
      this.variant = 0;
      this.languageProvider = content;
      this.currentLanguageProvider = onClick;
      this.activity = activity;
      this.isSystemInDarkTheme = isSystemInDarkTheme;
      this.buttonTextProvider = style;
      this.langSelectListener = colors;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            ComposeFunction content = (ComposeFunction) this.languageProvider;
            NoArgFunction onClick = (NoArgFunction) this.currentLanguageProvider;
            ItemStyle style = (ItemStyle) this.buttonTextProvider;
            ItemColors colors = (ItemColors) this.langSelectListener;
            Composer composer = (Composer) p1;
            // A fixed value is passed as the changed mask, whatever the second argument of invoke
            // was.
            int changed = BitmaskUtils.toBits(7);
            SelectableItems.SelectableItem(content, onClick, this.activity, this.isSystemInDarkTheme, style, colors, composer, changed);
            return unit;
         }
         default: {
            // Every variant other than 0 comes here, so the fields must hold the types stored by
            // the language constructor, or these casts throw ClassCastException.
            Language language = (Language) this.languageProvider;
            Language currentLanguage = (Language) this.currentLanguageProvider;
            String buttonText = (String) this.buttonTextProvider;
            OneArgFunction listener = (OneArgFunction) this.langSelectListener;
            Composer composer = (Composer) p1;
            int changed = BitmaskUtils.toBits(196609);
            ClampFactory.ToggleButtonStyle(language, currentLanguage, buttonText, this.isSystemInDarkTheme, listener, this.activity, composer, changed);
            return unit;
         }
      }
   }
}

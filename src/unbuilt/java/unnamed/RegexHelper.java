/*
 * Regex helpers built on java.util.regex: quoting text for use in patterns and in replacements,
 * building literal patterns, and adjusting a flag bit.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexHelper {
   private RegexHelper() {
   }

   public RegexHelper(DefaultConstructorMarker marker) {
      this();
   }

   final int ensureUnicodeCase(int flags) {
      // When bit 2 is set, bit 64 is added; all other bits pass unchanged, so 2 becomes 66 and 1
      // stays 1.
      if ((flags & 2) != 0) {
         flags |= 64;
      }

      return flags;
   }

   public final String escape(String literal) {
      // Pattern.quote makes every character of the text match literally.
      String quoted = Pattern.quote(literal);
      return quoted;
   }

   public final String escapeReplacement(String literal) {
      String quoted = Matcher.quoteReplacement(literal);
      return quoted;
   }

   public final RegexPattern fromLiteral(String pattern) {
      return new RegexPattern(pattern, PatternOption.LITERAL);
   }
}

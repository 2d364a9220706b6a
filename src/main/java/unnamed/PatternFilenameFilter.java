/*
 * Accepts a file name only when the whole name matches the held pattern, and ignores the
 * directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
   public final Pattern pattern;

   public PatternFilenameFilter(Pattern pattern) {
      this.pattern = pattern;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return this.pattern.matcher(name).matches();
   }
}

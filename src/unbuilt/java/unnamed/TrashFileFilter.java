/*
 * Accepts files whose name matches the owner's file name with ".trash" appended. The check is done
 * through StringMatchers.matches with false as its third argument.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class TrashFileFilter implements FileFilter {
   public final TrashStore owner;

   public TrashFileFilter(TrashStore owner) {
      this.owner = owner;
   }

   @Override
   public final boolean accept(File file) {
      String name = file.getName();
      // The expected name is rebuilt from owner.file on every call, so a change to the owner's
      // file is picked up without recreating the filter.
      return StringMatchers.matches(name, this.owner.file.getName() + ".trash", false);
   }
}

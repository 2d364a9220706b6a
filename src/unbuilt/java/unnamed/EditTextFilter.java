/*
 * InputFilter that passes typed text through EmojiSupport processing once emoji support has
 * loaded. While loading is pending, it registers a FilterInitCallback, created once and reused
 * from watcher, and returns the text unchanged. In edit mode and in any other load state the text
 * also passes through untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EditTextFilter implements InputFilter {
   public final TextView view;
   public FilterInitCallback watcher;

   public EditTextFilter(TextView view) {
      this.view = view;
   }

   @Override
   public final CharSequence filter(
      CharSequence source,
      int start,
      int end,
      Spanned dest,
      int dstart,
      int dend
   ) {
      if (!this.view.isInEditMode()) {
         switch (EmojiSupport.get().getLoadState()) {
            case 0:
            case 3:
               // not loaded yet: re-run the filter once loading finishes
               EmojiSupport emoji = EmojiSupport.get();
               FilterInitCallback watcher = this.watcher;
               if (watcher == null) {
                  watcher = new FilterInitCallback(this.view, this);
                  this.watcher = watcher;
               }

               emoji.registerInitCallback(watcher);
               return source;
            case 1:
               // Skips processing when the view's own text is being set into an empty buffer, or
               // when source is null.
               if (dend == 0 && dstart == 0 && dest.length() == 0 && source == this.view.getText() || source == null) {
                  return source;
               }
               // Only the inserted range is processed; for example, start 2 and end 5 trim source
               // to those three characters.
               if (start != 0 || end != source.length()) {
                  source = source.subSequence(start, end);
               }

               return EmojiSupport.get().process(0, source.length(), 0, source);
            default:
               return source;
         }
      } else {
         return source;
      }
   }
}

/*
 * Loads typefaces for lists of font descriptors and caches them. loadFontSync checks fontCache
 * under the caller's key; on a miss it fetches font files through FontProvider, turns the fetch
 * status into a result code, builds a Typeface and caches it on success. buildIdentifier forms a
 * key from font identifiers and a style. The single-thread executor, the dispatcher and the lock
 * are created at class load.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
   public static final ThreadPoolExecutor executor;
   public static final MemoryCache fontCache;
   public static final Object fontLock;
   public static final Dispatcher loadDispatcher;

   static {
      // At most one worker thread with an unbounded deque, so queued tasks run one at a time; the
      // idle worker ends after 10 seconds because core timeout is allowed.
      ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new RejectHandler(0));
      pool.allowCoreThreadTimeOut(true);
      executor = pool;
      loadDispatcher = new Dispatcher(0);
      fontLock = new Object();
      fontCache = new MemoryCache(16);
   }

   /**
    * Example: identifiers a and b with style 1 give a-1;b-1, with every entry tagged with the same
    * style and no trailing semicolon.
    */
   public static String buildIdentifier(int style, List fonts) {
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < fonts.size(); ++index) {
         builder.append(((FontInfo)fonts.get(index)).identifier);
         builder.append("-");
         builder.append(style);
         if(index < fonts.size() - 1) {
            builder.append(";");
         }
      }

      return builder.toString();
   }

   public static FontResult loadFontSync(String key, Context context, List fonts, int style) {
      MemoryCache cache = fontCache;
      Trace.beginSection("getFontSync");

      try {
         Typeface typeface = (Typeface)cache.get(key);
         if(typeface != null) {
            return new FontResult(typeface);
         }

         FontLoadResult loadResult;
         try {
            loadResult = FontProvider.fetchFonts(context, fonts);
         } catch (Exception e) {
            // the fetch may throw NameNotFoundException without declaring it
            if(e instanceof PackageManager.NameNotFoundException) {
               return new FontResult(-1);
            }
            throw e;
         }

         List fontList = (List)loadResult.fonts;
         int statusCode = loadResult.statusCode;
         int status;
         // On fetch status 0 the files are checked in order: the first non-zero file code wins,
         // negatives become -3, and a null or empty file array gives 1. Fetch status 1 maps to -2,
         // and any other status to -3.
         if(statusCode == 0) {
            FontFileInfo[] files = (FontFileInfo[])fontList.get(0);
            if(files != null && files.length != 0) {
               status = 0;
               for(FontFileInfo file : files) {
                  int resultCode = file.resultCode;
                  if(resultCode != 0) {
                     // negative codes are reported as a generic failure
                     status = resultCode < 0 ? -3 : resultCode;
                     break;
                  }
               }
            } else {
               status = 1;
            }
         } else if(statusCode == 1) {
            status = -2;
         } else {
            status = -3;
         }

         if(status != 0) {
            return new FontResult(status);
         }

         // With more than one font set on API 29 or later, a typeface with a fallback chain is
         // built from all of them; otherwise only the first set is used.
         if(fontList.size() > 1 && Build.VERSION.SDK_INT >= 29) {
            TypefaceFactoryImpl factory = TypefaceFactory.impl;
            Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

            try {
               typeface = TypefaceFactory.impl.createWithFallback(context, fontList, style);
            } finally {
               Trace.endSection();
            }
         } else {
            FontFileInfo[] files = (FontFileInfo[])fontList.get(0);
            TypefaceFactoryImpl factory = TypefaceFactory.impl;
            Trace.beginSection("TypefaceCompat.createFromFontInfo");

            try {
               typeface = TypefaceFactory.impl.createFromFontInfo(context, files, style);
            } finally {
               Trace.endSection();
            }
         }

         FontResult result;
         // Only a built typeface is cached; a null result returns -3 and is fetched again on the
         // next call.
         if(typeface != null) {
            cache.put(key, typeface);
            result = new FontResult(typeface);
         } else {
            result = new FontResult(-3);
         }

         return result;
      } finally {
         Trace.endSection();
      }
   }
}

/*
 * Loads configuration entries by filename through a shared concurrent cache. A hit returns the
 * stored entry; a miss parses the file with a non-strict parser and stores the result. Any
 * exception, checked ones included, is rethrown unchanged.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConfigCache2 {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

   public static ConfigEntry load(String filename) {
      try {
         ConfigEntry config = (ConfigEntry) cache.get(filename);
         if (config != null) {
            return config;
         }
         ConfigParser parser = new ConfigParser(0, (byte) 0);
         BufferedInputStream is = null;
         try {
            is = ConfigParser.openStream(filename);
            parser.strict = false;
            config = parser.parse(is);
         } finally {
            if (is != null) {
               is.close();
            }
         }
         // Stored under the parsed entry's key rather than the filename, so a later lookup by
         // filename hits only when the two are equal.
         cache.put(config.key, config);
         return config;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

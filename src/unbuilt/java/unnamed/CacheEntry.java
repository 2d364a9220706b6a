/*
 * Keeps one cache's state: a size limit and source fixed at construction, plus a mutable handle,
 * last-access time, dirty flag and entry map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class CacheEntry {
  public static final Logger LOG = Logger.getLogger(CacheEntry.class.getName());

  public final long maxSize;

  public final CacheSource source;

  public CacheHandle handle;

  public long lastAccess;

  public boolean dirty;

  /**
   * The default LinkedHashMap keeps entries in the order they were first inserted.
   */
  public LinkedHashMap entries = new LinkedHashMap();

  public CacheEntry(final long m, final CacheSource source) {
    this.maxSize = m;
    this.source = source;
  }
}

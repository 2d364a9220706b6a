/*
 * Preferences store that, on construction, builds a single-thread executor, a KeystoreCipher over
 * the data source, an empty pending-state reference, a lock object and a LazyValue for the
 * preferences name. clearAll resets the pending state and wipes the stored preferences, and
 * getPrefsName reads the name from that LazyValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedPrefsStore extends PrefsStoreBase {
   public final PrefsDataSource dataSource;
   public final Executor executor;
   public final KeystoreCipher prefsDelegate;
   public final AtomicReference pendingState;
   public final Object lock;
   public final LazyValue prefsName$delegate;

   static {
      new PrefsStoreCompanion(null);
   }

   public CachedPrefsStore(Context context, PrefsDataSource dataSource) {
      super(context);
      ExecutorService service = Executors.newSingleThreadExecutor(new PrefsThreadFactory());
      KeystoreCipher delegate = new KeystoreCipher(dataSource);
      this.dataSource = dataSource;
      this.executor = service;
      this.prefsDelegate = delegate;
      this.pendingState = new AtomicReference<>(null);
      this.lock = new Object();
      PrefsNameInitializer initializer = new PrefsNameInitializer(context, 6);
      this.prefsName$delegate = new LazyValue(initializer);
   }

   @Override
   public final void clearAll() {
      Object lock = this.lock;
      // Both steps run inside the same lock, so another block synchronized on this lock sees
      // either none of them or both; apply() writes to memory at once and to disk asynchronously.
      synchronized (lock) {
         AtomicReference state = this.pendingState;
         PrefsCacheState cleared = new PrefsCacheState(null);
         state.set(cleared);
         SharedPreferences.Editor editor = this.getPrefs().edit();
         editor.clear();
         editor.apply();
      }
   }

   @Override
   public final String getPrefsName() {
      return (String)this.prefsName$delegate.getValue();
   }
}

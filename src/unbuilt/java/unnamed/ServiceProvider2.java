/*
 * Function0 whose id, fixed at construction, selects what invoke returns: app services from
 * AppServices, placeholders such as Unit or null, new objects, or fresh state holders. Ids outside
 * 0 to 28 fall through to AppServices.fallbackResult.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class ServiceProvider2 implements Function0 {
   public final int id;

   public ServiceProvider2(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
         case 0: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            return Unit.INSTANCE;
         }
         case 1: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            return AppServices.defaultResult;
         }
         case 2: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            AppServices services = AppServices.INSTANCE;
            return AppServices.getAuthRepository();
         }
         case 3: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            AppServices services = AppServices.INSTANCE;
            return AppServices.getUserRepository();
         }
         case 4: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            AppServices services = AppServices.INSTANCE;
            return AppServices.getPreferences();
         }
         case 5: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            AppServices services = AppServices.INSTANCE;
            return AppServices.getDatabase();
         }
         case 6: {
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            AppServices services = AppServices.INSTANCE;
            SyncState syncState = AppServices.getSyncState();
            long lastSyncTime;
            // The timestamp is read while holding syncState's monitor, so it is consistent with
            // updates made under the same lock; the long is boxed to a Long on return.
            synchronized (syncState) {
               lastSyncTime = syncState.lastSyncTime;
            }
            return lastSyncTime;
         }
         case 7:
            return Unit.INSTANCE;
         case 8:
            // Wraps a fixed packed color in a new HighlightStyle on every call.
            return new HighlightStyle(ColorUtils.fromArgb(1308617531));
         case 9:
            // Handler bound to the main thread's Looper, so posted work runs on that thread; a new
            // one is made per call.
            return new Handler(Looper.getMainLooper());
         case 10:
            return FlowFactory.create(0, null, null, 7);
         case 11: {
            TaskDispatcher defaultDispatcher = TaskDispatchers.defaultDispatcher;
            return ScopeFactory.create(MainDispatcherHolder.dispatcher);
         }
         case 12: {
            int stabilityFlags = BottomNavFragment.stabilityFlags;
            AppServices services = AppServices.INSTANCE;
            return AppServices.getDatabase();
         }
         case 13:
            return AppServices.defaultResult;
         case 14: {
            AppServices services = AppServices.INSTANCE;
            return AppServices.getDatabase();
         }
         case 15: {
            AppServices services = AppServices.INSTANCE;
            return AppServices.getAnalytics();
         }
         case 16: {
            AppServices services = AppServices.INSTANCE;
            return AppServices.getDatabase();
         }
         case 17:
            return AppServices.defaultResult;
         case 18:
            // Cases 18 to 20 each return a new Paint, so two calls never return the same instance.
            return new Paint();
         case 19:
            return new Paint();
         case 20:
            return new Paint();
         case 21:
            return Unit.INSTANCE;
         case 22:
            return Unit.INSTANCE;
         case 23:
            return null;
         case 24:
            // Cases 24 to 27 create state holders that start at null or false, with a new holder
            // on every call.
            return StateFactory.create(null);
         case 25:
            return StateFactory.create(Boolean.FALSE);
         case 26:
            return StateFactory.create(Boolean.FALSE);
         case 27:
            return StateFactory.create(null);
         case 28:
            return AppServices.defaultResult;
         default:
            return AppServices.fallbackResult;
      }
   }
}

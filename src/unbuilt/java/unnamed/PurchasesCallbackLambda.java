/*
 * Two-argument callback whose behavior is selected by variant. The receiver, argument and callback
 * captured at construction are cast differently in each branch. Variant 0 handles a customer-info
 * fetch error, 1 a legacy event flush error, 2 a failed sync, and any other value a successful
 * sync. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class PurchasesCallbackLambda extends LambdaBase implements BinaryFunction {
   public final int variant;
   public final Object receiver;
   public final Object argument;
   public final Object callback;

   public PurchasesCallbackLambda(int variant, Object receiver, Object argument, Object callback) {
      super(2);
      this.variant = variant;
      this.receiver = receiver;
      this.argument = argument;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         // Logs the error, then removes the cached customer info for the user while holding the
         // cache's monitor around the editor edit and apply.
         case 0: {
            Object[] formatArgs = new Object[1];
            PurchaseError error = (PurchaseError) first;
            formatArgs[0] = error;
            boolean startRequest = (Boolean) second;
            Log.e("[Purchases] - ERROR", String.format("Error fetching customer data: %s.", Arrays.copyOf(formatArgs, 1)));
            CustomerCache cache = ((CustomerInfoHelper) this.receiver).cache;
            String appUserID = (String) this.argument;
            synchronized (cache) {
               SharedPreferences.Editor editor = cache.preferences.edit();
               editor.remove(cache.customerInfoKey(appUserID));
               editor.apply();
            }

            OfflineEntitlements offline = ((CustomerInfoHelper) this.receiver).offlineEntitlements;
            String key = (String) this.argument;
            // Computes offline entitlements only when the flag is true, offline entitlements are
            // available and no customer info is cached for the user in their cache. Otherwise the
            // error is dispatched straight to the callback through an ErrorCallbackTask.
            if (startRequest && offline.isAvailable() && ((CustomerCache) offline.cache).getCachedCustomerInfo(key) == null) {
               CustomerInfoHelper receiver = (CustomerInfoHelper) this.receiver;
               OfflineEntitlements entitlements = receiver.offlineEntitlements;
               String userId = (String) this.argument;
               Mapper callback = (Mapper) this.callback;
               entitlements.calculate(new CustomerInfoSuccessTask(receiver, userId, callback, 1), new CallbackAction(8, receiver, callback, error), userId);
            } else {
               ((CustomerInfoHelper) this.receiver).dispatch(new ErrorCallbackTask((Mapper) this.callback, error, 1));
            }
            return Unit.INSTANCE;
         }
         case 1: {
            PurchaseError error = (PurchaseError) first;
            boolean retryable = (Boolean) second;
            // Requeues a FlushResultAction on the flusher carrying the retryable flag, the failed
            // batch and the captured list.
            Log.e("[Purchases] - ERROR", "Legacy event flush error: " + error + ".");
            EventsFlusher.enqueue((EventsFlusher) this.receiver, new FlushResultAction(retryable, (EventBatch) this.argument, (List) this.callback, 0));
            return Unit.INSTANCE;
         }
         case 2: {
            // Records the failed sync with the captured date, the error and no infos, then passes
            // the error to the callback.
            PurchaseError error = (PurchaseError) first;
            CustomerSnapshot info = (CustomerSnapshot) second;
            ((SyncTracker) this.receiver).trackResult((Date) this.argument, info, error, null, null);
            ((ResultCallback) this.callback).invoke(error);
            return Unit.INSTANCE;
         }
         default: {
            // Records both infos from the SyncResult with no error, then hands result.result to
            // the callback.
            SyncResult result = (SyncResult) first;
            CustomerSnapshot info = (CustomerSnapshot) second;
            ((SyncTracker) this.receiver).trackResult((Date) this.argument, info, null, result.primaryInfo, result.secondaryInfo);
            ((ResultCallback) this.callback).invoke(result.result);
            return Unit.INSTANCE;
         }
      }
   }
}

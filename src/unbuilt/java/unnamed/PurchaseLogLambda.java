/*
 * One-argument lambda that logs a purchase event and then passes its stored purchase details to
 * PurchaseManager.handlePurchase. Variant 0, set by the first constructor, logs a purchase
 * message. Variant 1, set by the second constructor, logs an error message and appends the
 * received PurchasesError to the stored list before continuing. Both paths map the log intent to a
 * severity through a switch table and gate debug, info and warn output on LogConfig.level, while
 * error output is written unconditionally. The success and error callbacks are forwarded
 * untouched.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.revenuecat.purchases.LogLevel;

import com.revenuecat.purchases.PurchasesError;
import kotlin.Unit;

import android.util.Log;

import java.util.ArrayList;

// Purchases
public final class PurchaseLogLambda extends Lambda implements Function1 {
   public final StoreTransaction primary;
   public final StoreTransaction secondary;
   /**
    * This list is forwarded to handlePurchase. Variant 1 adds its error to this same list, so the
    * caller's list grows with each error invocation.
    */
   public final ArrayList items;
   public final Options options;
   public final String productId;
   public final boolean isUpgrade;
   public final boolean isRestore;
   public final Function1 onSuccess;
   public final Function1 onError;
   /**
    * 0 selects the purchase-logging path and 1 the error path; the constructors set no other
    * value.
    */
   public final int variant;

   /**
    * Variant 0 constructor; it differs from the variant 1 constructor only in taking the
    * transactions before the list.
    */
   public PurchaseLogLambda(StoreTransaction primary, StoreTransaction secondary, ArrayList items, Options options, String productId, boolean isUpgrade, boolean isRestore, Function1 onSuccess, Function1 onError) {
      // Arity 1 tells the Lambda base that this function takes one argument.
      super(1);
      this.variant = 0;
      this.primary = primary;
      this.secondary = secondary;
      this.items = items;
      this.options = options;
      this.productId = productId;
      this.isUpgrade = isUpgrade;
      this.isRestore = isRestore;
      this.onSuccess = onSuccess;
      this.onError = onError;
   }

   /**
    * Variant 1 constructor. A lambda built this way must be invoked with a PurchasesError.
    */
   public PurchaseLogLambda(ArrayList items, StoreTransaction primary, StoreTransaction secondary, Options options, String productId, boolean isUpgrade, boolean isRestore, Function1 onSuccess, Function1 onError) {
      super(1);
      this.variant = 1;
      this.items = items;
      this.primary = primary;
      this.secondary = secondary;
      this.options = options;
      this.productId = productId;
      this.isUpgrade = isUpgrade;
      this.isRestore = isRestore;
      this.onSuccess = onSuccess;
      this.onError = onError;
   }

   /**
    * Returns Unit.INSTANCE on both paths. Variant 0 ignores the argument. In variant 1 a
    * value that is not a PurchasesError throws ClassCastException before anything is logged.
    */
   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      if (this.variant != 0) {
         PurchasesError error = (PurchasesError) value;
         // The intent is fixed to RC_ERROR, so in the switch below only the case that the map
         // assigns to RC_ERROR runs.
         LogIntent type = LogIntent.RC_ERROR;
         // The message text comes from the supplier; message.invoke() is called only inside a
         // branch that logs, so a filtered level never builds the text.
         RcErrorMessageSupplier message = new RcErrorMessageSupplier(type, this.primary, error, 1);
         // Logs the message at the level mapped to the event type
         switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[type.ordinal()]) {
         // A debug, info or warn line prints only when LogConfig.level compares at or below that
         // level. For example, when the level equals DEBUG, compareTo returns 0 and the DEBUG case
         // prints.
         case 1:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               // The tag comes from LogFormatter, given the level and the "[Purchases] - " prefix;
               // the error cases use a fixed tag instead.
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 2:
            // Error cases log with no level check, so they appear whatever LogConfig.level is.
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 3:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 4:
            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
               Log.i(LogFormatter.format(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 5:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 6:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 7:
            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
               Log.i(LogFormatter.format(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 8:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 9:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 10:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 11:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 12:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 13:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 14:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         // An intent with no entry in the switch map reads 0 there and logs nothing.
         default:
            break;
         }

         // The error is appended to the stored list itself, not to a copy, before that list is
         // forwarded.
         ArrayList items = this.items;
         items.add(error);
         // Handling continues with the same arguments as variant 0, except that the list now also
         // holds the error.
         PurchaseManager.handlePurchase(this.primary, this.secondary, items, this.options, this.productId, this.isUpgrade, this.isRestore, this.onSuccess, this.onError);
         return result;
      } else {
         // Variant 0 ignores its argument and logs the fixed PURCHASE intent for the primary
         // transaction.
         LogIntent type = LogIntent.PURCHASE;
         // This supplier is built from the intent and the primary transaction only, with no error
         // involved.
         PurchaseMessageSupplier message = new PurchaseMessageSupplier(type, this.primary, 1);
         // Logs the message at the level mapped to the event type
         switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[type.ordinal()]) {
         // Same severity mapping as on the error path; only the message supplier differs.
         case 1:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 2:
            // As on the error path, error-level cases bypass the LogConfig.level check.
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 3:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 4:
            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
               Log.i(LogFormatter.format(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 5:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 6:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 7:
            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
               Log.i(LogFormatter.format(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 8:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 9:
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
               Log.d(LogFormatter.format(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 10:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 11:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 12:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         case 13:
            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
               Log.w(LogFormatter.format(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
            }
            break;
         case 14:
            Log.e("[Purchases] - ERROR", (String) message.invoke());
            break;
         default:
            break;
         }

         // The stored list is forwarded unchanged, then Unit is returned.
         PurchaseManager.handlePurchase(this.primary, this.secondary, this.items, this.options, this.productId, this.isUpgrade, this.isRestore, this.onSuccess, this.onError);
         return result;
      }
   }
}

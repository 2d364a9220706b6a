/*
 * Lazily builds one of two configuration log lines when invoked, chosen by which. Each starts with
 * the holder's emoji list joined into one string plus a space. It then appends either the initial
 * app user ID or the name of the response verification mode, formatted by LogFormatter.
 */
package unnamed;

import com.revenuecat.purchases.PurchasesConfiguration;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
public final class LogMessageSupplier implements Function0 {
   // Selects which configuration log message is built.
   public final int which;
   public final LogIntent listHolder;
   public final PurchasesConfiguration dataHolder;

   public LogMessageSupplier(LogIntent holder, PurchasesConfiguration dataHolder, int which) {
      this.which = which;
      this.listHolder = holder;
      this.dataHolder = dataHolder;
   }

   @Override
   public final Object invoke() {
      // Only 0 selects the user ID message; any other value, such as 1 or 7, falls through to the
      // verification-mode message.
      switch (this.which) {
         case 0:
            StringBuilder sb = new StringBuilder(String.join("", this.listHolder.emojiList)).append(' ');
            return LogFormatter.appendFormatted(new Object[]{this.dataHolder.getAppUserID()}, 1, "Initial App User ID - %s", sb);
         default:
            StringBuilder sb2 = new StringBuilder(String.join("", this.listHolder.emojiList)).append(' ');
            return LogFormatter.appendFormatted(new Object[]{this.dataHolder.getVerificationMode().name()}, 1, "Purchases configured with response verification: %s", sb2);
      }
   }
}

package unnamed;

import kotlin.collections.CollectionsKt;
public final class LogMessageSupplier implements DependencyHolder {
   // Selects which configuration log message is built.
   public final int which;
   public final ListHolder listHolder;
   public final DataHolder dataHolder;

   public LogMessageSupplier(ListHolder holder, DataHolder dataHolder, int which) {
      this.which = which;
      this.listHolder = holder;
      this.dataHolder = dataHolder;
   }

   @Override
   public final Object invoke() {
      // Only 0 builds the app user ID message. Any other value builds the response-verification
      // message.
      switch (this.which) {
         case 0:
            // The joined parts come first, then one space, then the formatted text.
            StringBuilder sb = new StringBuilder(CollectionsKt.joinToString((Iterable) this.listHolder.parts(), "", "", "", -1, "...", null)).append(' ');
            return StringsHelper.appendFormatted(new Object[]{this.dataHolder.appUserId}, 1, "Initial App User ID - %s", sb);
         default:
            StringBuilder sb2 = new StringBuilder(CollectionsKt.joinToString((Iterable) this.listHolder.parts(), "", "", "", -1, "...", null)).append(' ');
            return StringsHelper.appendFormatted(new Object[]{this.dataHolder.verificationMode.name()}, 1, "Purchases configured with response verification: %s", sb2);
      }
   }
}

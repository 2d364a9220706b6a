/*
 * Singleton function object registered with arity 3 under the name processResultSelectReceive on
 * CompletionCallback. Its invoke passes a received value through unless that value is the closed
 * marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ProcessResultSelectReceiveFunction extends ei4 implements ComposeLambda {
   public static final ProcessResultSelectReceiveFunction INSTANCE = new ProcessResultSelectReceiveFunction(3, CompletionCallback.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public ProcessResultSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object receiver, Object ignored, Object result) {
      try {
         CompletionCallback channel = (CompletionCallback)receiver;
         AtomicLongFieldUpdater updater = CompletionCallback.COUNTER_UPDATER;
         // The closed marker is never returned. The channel's receiveFailure() is thrown in its
         // place, and sneakyThrow passes it on unchanged even when it is a checked exception.
         if (result == ChannelSymbols.CLOSED_MARKER) {
            throw channel.receiveFailure();
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

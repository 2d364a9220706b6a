/*
 * Task run in the call's context that delivers either received headers or queued messages to the
 * stream's listener; the constructor used decides which. Both paths wrap the work in Tracing start
 * and link calls. A listener or parse failure stores a close status on the stream and cancels the
 * client stream. After a close status is set, later headers are ignored and later messages are
 * only drained and closed.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamReadTask extends ContextTask {
   public final Object target;
   public final ListenerHolder stream;
   public final int mode;

   /**
    * Headers variant: mode 0, and target holds the headers.
    */
   public StreamReadTask(ListenerHolder stream, HeaderSet bookMeta) {
      super(((ClientCallState) stream.call).context, 1);
      this.mode = 0;
      this.stream = stream;
      this.target = bookMeta;
   }

   /**
    * Messages variant: mode 1, and target holds the message buffer.
    */
   public StreamReadTask(ListenerHolder stream, MessageSource buffer) {
      super(((ClientCallState) stream.call).context, 1);
      this.mode = 1;
      this.stream = stream;
      this.target = buffer;
   }

   @Override
   public final void runInContext() {
      switch (this.mode) {
         case 0 -> {
            ListenerHolder stream = this.stream;
            Tracing.startTask();
            try {
               Tracing.linkIn();
               Tracing.scope.getClass();
               // Headers are delivered only while no close status is set. A listener exception
               // becomes a DEFAULT_ERROR status carrying the cause, stored before cancelling so
               // later tasks on this stream see it.
               if ((CallStatus) stream.closeStatus == null) {
                  try {
                     ((AppHelpers) stream.listener).onAttach((HeaderSet) this.target);
                  } catch (Throwable error) {
                     CallStatus status = CallStatus.DEFAULT_ERROR.withCause(error).withDescription("Failed to read headers");
                     stream.closeStatus = status;
                     ((ClientCallState) stream.call).clientStream.cancel(status);
                  }
               }
            } catch (Throwable error) {
               try {
                  Tracing.scope.getClass();
               } catch (Throwable closeError) {
                  error.addSuppressed(closeError);
               }
               throw error;
            }

            Tracing.scope.getClass();
         }
         default -> {
            Tracing.startTask();
            ConfigurableRenderX configurableRenderX;
            try {
               Tracing.linkIn();
               configurableRenderX = Tracing.scope;
               configurableRenderX.getClass();
               this.readMessages();
            } catch (Throwable error) {
               try {
                  Tracing.scope.getClass();
               } catch (Throwable closeError) {
                  error.addSuppressed(closeError);
               }
               throw error;
            }

            configurableRenderX.getClass();
         }
      }
   }

   /**
    * Pulls messages from the buffer until next returns null.
    */
   public void readMessages() {
      MessageSource buffer = (MessageSource) this.target;
      ListenerHolder stream = this.stream;
      ClientCallState transport = (ClientCallState) stream.call;
      // once the call has failed, pending messages are only drained and closed
      if ((CallStatus) stream.closeStatus != null) {
         Logger logger = StreamUtils.logger;
         while (true) {
            InputStream message = buffer.next();
            if (message == null) {
               return;
            }
            StreamUtils.closeQuietly(message);
         }
      }

      // Each message is parsed by the call's marshaller, passed to onUpdate and then closed. On
      // failure, only the failing message is closed quietly before the error moves to the outer
      // handler.
      try {
         while (true) {
            InputStream message = buffer.next();
            if (message == null) {
               return;
            }
            try {
               ((AppHelpers) stream.listener).onUpdate(transport.marshaller.parse(message));
            } catch (Throwable error) {
               StreamUtils.closeQuietly(message);
               throw error;
            }
            message.close();
         }
      } catch (Throwable error) {
         // Drains and quietly closes the remaining messages, then records a DEFAULT_ERROR status
         // with the cause and cancels the client stream, so later reads take the drain-only path.
         Logger logger = StreamUtils.logger;
         while (true) {
            InputStream message = buffer.next();
            if (message == null) {
               break;
            }
            StreamUtils.closeQuietly(message);
         }
         CallStatus status = CallStatus.DEFAULT_ERROR.withCause(error).withDescription("Failed to read message.");
         stream.closeStatus = status;
         transport.clientStream.cancel(status);
      }
   }
}

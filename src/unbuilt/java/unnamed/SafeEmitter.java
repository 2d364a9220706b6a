/*
 * Forwards stream callbacks to the emitter's task queue as runnables and passes any Throwable
 * raised while doing so to errorHandler.handler.onSuccess. onUpdate also numbers each message and
 * notifies the first callback handler.
 */
package unnamed;

public final class SafeEmitter extends AppHelpers {
   public final ErrorHandler errorHandler;
   public final EmitterState emitter;
   public final CallbackHandler[] handlers;

   public SafeEmitter(ErrorHandler errorHandler, EmitterState emitter, CallbackHandler[] handlers) {
      this.errorHandler = errorHandler;
      this.emitter = emitter;
      this.handlers = handlers;
   }

   @Override
   public final void onAttach(StreamHeaders headers) {
      try {
         EmitterState state = this.emitter;
         ((TaskQueue)state.queue).submit(new TaskRunnable(3, state, headers));
      } catch (Throwable error) {
         this.errorHandler.handler.onSuccess(error);
      }

   }

   @Override
   public final void onBind(StreamStatus status, StreamHeaders headers) {
      try {
         EmitterState state = this.emitter;
         ((TaskQueue)state.queue).submit(new TaskRunnable(2, state, status));
      } catch (Throwable error) {
         this.errorHandler.handler.onSuccess(error);
      }

   }

   @Override
   public final void onUpdate(Object message) {
      try {
         EmitterState state = this.emitter;
         // The counter is stored only after submit returns, so a failed submit leaves it
         // unchanged. Example: sequence 4 dispatches 5 and then becomes 5.
         int next = state.sequence + 1;
         TaskQueue queue = (TaskQueue)state.queue;
         queue.submit(new DispatchRunnable3(state, next, 0, message));
         state.sequence = next;
         // Runs after the counter update, so an exception here, including one from an empty
         // handlers array, is reported but does not undo the update.
         this.handlers[0].onStatus(1);
      } catch (Throwable error) {
         this.errorHandler.handler.onSuccess(error);
      }

   }

   @Override
   public final void onDetach() {
   }
}

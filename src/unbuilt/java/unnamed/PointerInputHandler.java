/*
 * Pointer input handler that, on each call, builds a JournalSectionReader from the stored scope,
 * content handler and event buffer. It wraps the size handler in a StateLambda and the pointer
 * scope in a DensityWrapper, then runs them together in a SuspendTaskRunner through
 * CoroutineResults.runScoped.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
   public final n92 scope;
   public final bx6 contentHandler;
   public final EventBuffer alignment;
   public final bx6 sizeHandler;

   public PointerInputHandler(n92 scope, bx6 contentHandler, EventBuffer alignment, bx6 sizeHandler) {
      this.scope = scope;
      this.contentHandler = contentHandler;
      this.alignment = alignment;
      this.sizeHandler = sizeHandler;
   }

   @Override
   public final Object invoke(PointerScope pointerScope, e72 continuation) {
      EventBuffer alignment = this.alignment;
      n92 coroutineScope = this.scope;
      bx6 contentHandler = this.contentHandler;
      JournalSectionReader reader = new JournalSectionReader(coroutineScope, contentHandler, alignment, null);
      bx6 sizeHandler = this.sizeHandler;
      StateLambda sizeCallback = new StateLambda(sizeHandler, 13);
      GestureConfig config = GestureDefaults.DEFAULT;
      DensityWrapper density = new DensityWrapper(pointerScope);
      Object result = CoroutineResults.runScoped(new SuspendTaskRunner(pointerScope, reader, sizeCallback, density, null, 10), continuation);
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      blb unit = blb.a;
      // Collapses the outcome: the suspension marker is passed back so the caller suspends, and
      // any other result is replaced by blb.a.
      if (result != suspended) {
         result = unit;
      }

      if (result == suspended) {
         return result;
      }

      return unit;
   }
}

/*
 * Stream flush action that applies one integer to the sink's target: kind 0 moves to it, kind 1
 * advances by it, and any other kind inserts at it.
 */
package unnamed;

public final class LayerAction implements StreamFlushAction {
   public final int kind;
   public final int value;

   /**
    * Value comes before kind in the argument list.
    */
   public LayerAction(int value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void apply(StreamSink sink) {
      switch(this.kind) {
      case 0:
         sink.target.moveTo(this.value);
         break;
      case 1:
         sink.target.advanceBy(this.value);
         break;
      default:
         sink.target.insertAt(this.value);
      }

   }
}

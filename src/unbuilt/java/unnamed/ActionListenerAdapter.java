/*
 * Adapts a SwitchingTask to ActionHandler by passing each handled event unchanged to the task's
 * invoke.
 */
package unnamed;

public final class ActionListenerAdapter extends ActionHandler {
   public final SwitchingTask action;

   public ActionListenerAdapter(SwitchingTask action) {
      this.action = action;
   }

   @Override
   public final void handle(ActionEvent event) {
      this.action.invoke(event);
   }
}

/*
 * A flow collector whose behavior is picked by kind at construction: kind 0 starts or stops a
 * text-field input session as focus values arrive, kind 1 turns a month-list scroll position into
 * a month start time passed to a callback, and any other kind counts press, focus and hover
 * interactions and refreshes a node when its flags change. The four Object fields hold that kind's
 * collaborators and are cast differently in each case of emit. Every call returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionEmitter implements FlowCollector {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ActionEmitter(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object emit(Object value, Continuation2 continuation) {
      int kind = this.kind;
      // Starts true so that a hover change on its own forces invalidation; the last hover branch
      // below lowers it to whether press or focus changed.
      boolean invalidate = true;
      Unit unit = Unit.INSTANCE;
      Object fourth = this.fourth;
      Object first = this.first;
      Object second = this.second;
      Object third = this.third;
      switch(kind) {
      case 0: {
         boolean focused = (Boolean) value;
         ReportSender sender = (ReportSender) third;
         FieldInputState state = (FieldInputState) first;
         // Input starts only when the emitted value is true and the state also reports focus; any
         // other combination stops input.
         if (focused && state.hasFocus()) {
            InputService inputService = (InputService) second;
            TextValue textValue = sender.currentValue();
            ImeOptions imeOptions = (ImeOptions) fourth;
            OffsetMapping offsetMapping = sender.offsetMapping;
            // The session opens with the sender's current value and the state's edit processor and
            // callbacks, and the selection is then synced through the sender's offset mapping.
            state.inputSession = TextInputDelegate.Companion.onFocus$foundation(inputService, textValue, state.editProcessor, imeOptions, state.onValueChange, state.onImeAction);
            TextFieldHelpers.updateSelection(state, textValue, offsetMapping);
         } else {
            TextFieldHelpers.stopInput(state);
         }
         break;
      }
      case 1: {
         ((Number) value).intValue();
         ListScrollState scrollState = ((ViewInitializer) first).scrollState;
         // The scroll index counts months: divide into years and a 1-based month
         int year = scrollState.position.getIndex() / 12;
         int month = scrollState.position.getIndex() % 12 + 1;
         Mapper callback = (Mapper) second;
         // Example: index 14 gives year 14 / 12 = 1 and month 14 % 12 + 1 = 3, so the lookup is
         // month 3 of start + 1.
         long startMillis = ((LocalizedDateTimeSymbols) third).getMonth(((UnitConfig) fourth).start + year, month).startMillis;
         callback.invoke(new Long(startMillis));
         break;
      }
      default:
         Interaction interaction = (Interaction) value;
         CollectorState hoveredCount = (CollectorState) third;
         CollectorState focusedCount = (CollectorState) second;
         CollectorState pressedCount = (CollectorState) first;
         if (interaction instanceof PressInteraction) {
            ++pressedCount.value;
         } else if (interaction instanceof ReleaseInteraction) {
            --pressedCount.value;
         } else if (interaction instanceof CancelInteraction) {
            --pressedCount.value;
         } else if (interaction instanceof FocusInteraction) {
            ++focusedCount.value;
         } else if (interaction instanceof UnfocusInteraction) {
            --focusedCount.value;
         } else if (interaction instanceof HoverEnterInteraction) {
            ++hoveredCount.value;
         } else if (interaction instanceof HoverExitInteraction) {
            --hoveredCount.value;
         }

         // A flag stays on while its count is above zero, so overlapping presses or focus events
         // keep it set until each one has been ended.
         boolean pressed = pressedCount.value > 0;
         boolean focused = focusedCount.value > 0;
         boolean hovered = hoveredCount.value > 0;
         InteractionStateNode node = (InteractionStateNode) fourth;
         boolean changed = false;
         if (node.pressed != pressed) {
            node.pressed = pressed;
            changed = true;
         }

         if (node.focused != focused) {
            node.focused = focused;
            changed = true;
         }

         // Example: the press flag flips but hover does not, so invalidate becomes changed, which
         // is true; if no flag flips, it becomes false and the node is not invalidated.
         if (node.hovered != hovered) {
            node.hovered = hovered;
         } else {
            invalidate = changed;
         }

         if (invalidate) {
            ActivityHelper.invalidate(node);
         }
      }

      return unit;
   }
}

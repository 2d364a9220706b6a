/*
 * String constants for three recognition states, idle, waiting and recognized, plus a shared
 * companion.
 */
package unnamed;

public abstract class RecognitionState {
   public static final String STATE_IDLE = "idle";
   public static final String STATE_WAITING = "waiting";
   public static final String STATE_RECOGNIZED = "recognized";
   public static final EmptyUtils Companion = new EmptyUtils(null);
}

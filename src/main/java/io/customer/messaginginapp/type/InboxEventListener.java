package io.customer.messaginginapp.type;

import io.customer.messaginginapp.gist.data.model.InboxMessage;

/**
 * Interface to listen for inbox message events
 */
public interface InboxEventListener {
    /**
     * Indicates inbox message was shown
     *
     * @param message inbox message that was shown
     */

    void messageShown(InboxMessage message);

    /**
     * Indicates inbox message was opened
     *
     * @param message inbox message that was opened
     */
    void messageOpened(InboxMessage message);

    /**
     * Indicates inbox message was dismissed/deleted
     *
     * @param message inbox message that was deleted
     */
    void messageDismissed(InboxMessage message);

    /**
     * Indicates action was taken on an inbox message
     *
     * @param message inbox message the action was taken on
     * @param inAppMessage action value
     * @param action action name for the action
     * @return returns true if action is handled or false if it's not handled
     */
    boolean messageActionTaken(InboxMessage message, String inAppMessage, String action);

    /**
     * Bodies for the three notification callbacks, which do nothing beyond a null check.
     * messageActionTaken has no default, so every implementer must report whether it handled the
     * action.
     */
    final class DefaultImpls {
        public static void messageDismissed(InboxEventListener listener, InboxMessage message) {
            // getClass throws NullPointerException on a null message even though nothing else
            // happens.
            message.getClass();
        }

        public static void messageOpened(InboxEventListener listener, InboxMessage message) {
            message.getClass();
        }

        public static void messageShown(InboxEventListener listener, InboxMessage message) {
            message.getClass();
        }
    }
}

/*
 * Singly linked node that pairs a Runnable with an Executor; next is mutable for chaining, and
 * EMPTY holds null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode();
    public final Runnable runnable;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    public ListenerNode() {
        this.runnable = null;
        this.executor = null;
    }
}

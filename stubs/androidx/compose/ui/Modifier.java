// Stand-in for androidx.compose.ui.Modifier: the stand-in lays views out plainly, so modifiers are carried and not applied.
package androidx.compose.ui;

public interface Modifier {

    Companion Companion = new Companion();

    /** Modifiers are not applied, so chaining keeps the first. */
    default Modifier then(Modifier other) {
        return this;
    }

    final class Companion implements Modifier {
    }

    /** One modifier of a chain. */
    interface Element extends Modifier {
    }

    /** The node a modifier element keeps in its layout node's chain. */
    abstract class Node {
        public Node parent;
        public Node child;
        public int kindSet;
        public androidx.compose.ui.node.NodeCoordinator coordinator;
        public boolean insertedNodeAwaitingAttach;
        private boolean attached;

        public boolean isAttached() {
            return attached;
        }

        public void updateCoordinator(androidx.compose.ui.node.NodeCoordinator coordinator) {
            this.coordinator = coordinator;
        }

        public void markAsAttached() {
            attached = true;
        }

        /** Nothing runs on attach: the stand-in does not apply modifiers. */
        public void runAttachLifecycle() {
        }
    }
}

/*
 * Clears the owner's input view to an empty string whenever an observed TaskFactory arrives with
 * status 2.
 */
package unnamed;

public final class ClearTextObserver implements Observer {
    public final InputScreen owner;

    public ClearTextObserver(InputScreen receiver) {
        this.owner = receiver;
    }

    @Override
    public final void b(Object obj) {
        // A value that is not a TaskFactory makes this cast throw. Any other status leaves the
        // text unchanged.
        if (((TaskFactory) obj).status == 2) {
            this.owner.inputView.setText("");
        }
    }
}

/*
 * Wraps one AtomicBoolean that starts false; the kind argument picks a switch branch, but both
 * branches build the same cleared flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag;

    public AtomicFlag(int kind) {
        switch (kind) {
            case 1:
                this.flag = new AtomicBoolean(false);
                break;
            default:
                this.flag = new AtomicBoolean(false);
                break;
        }
    }
}

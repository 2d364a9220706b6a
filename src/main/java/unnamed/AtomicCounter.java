/*
 * Wraps an AtomicInteger that starts at zero; both constructor branches give the same initial
 * value, whatever variant is passed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    public final AtomicInteger count;

    public AtomicCounter(int variant) {
        switch (variant) {
            case 1:
                count = new AtomicInteger();
                return;
            default:
                count = new AtomicInteger(0);
                return;
        }
    }
}

/*
 * Pairs a CountDownLatch with a subscriber that may be null, and defines equality and hashing over
 * both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public final CountDownLatch latch;
    /**
     * This field is not final and is not set by the constructor. Because equals and hashCode
     * include it, changing it moves an existing instance within hash-based collections.
     */
    public Subscriber subscriber;

    public Dependency(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Dependency) {
            Dependency dependency = (Dependency) other;
            return this.latch.equals(dependency.latch) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
        }
        return false;
    }

    public final int hashCode() {
        int i = this.latch.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        // A null subscriber contributes 0, so the hash is then just the latch hash times 31.
        return i + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        CountDownLatch countDownLatch = this.latch;
        Subscriber subscriber = this.subscriber;
        return "Dependency(latch=" + countDownLatch + ", subscriber=" + subscriber + ")";
    }
}

/*
 * Singleton provider that wraps one TimeSource in a lazy value; get returns that instance, and
 * getClockTime reads the shared clock value from TimeSource.VALUE.
 */
package unnamed;

public final class TimeSourceHolder implements Provider2 {
    public static final TimeSourceHolder INSTANCE = new TimeSourceHolder();
    public final LazyValue2 provider = new LazyValue2(new TimeSource());

    public TimeSourceHolder() {
    }

    public static long getClockTime() {
        // Checks the held instance's type before reading the shared value.
        TimeSource source = (TimeSource) INSTANCE.provider.value;
        return (Long) TimeSource.VALUE.get();
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return (TimeSource) this.provider.value;
    }
}

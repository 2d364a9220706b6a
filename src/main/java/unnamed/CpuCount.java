/*
 * Reads the JVM's available processor count once, when the class initializes, and keeps it.
 */
package unnamed;

public abstract class CpuCount {
    public static final int processorCount;

    static {
        processorCount = Runtime.getRuntime().availableProcessors();
    }
}

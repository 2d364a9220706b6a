/*
 * Looks up libcore.io.Memory once at class load; memoryClass stays null if lookup fails.
 */
package unnamed;

public abstract class MemoryClassHolder {
	public static final Class<?> memoryClass;

	static {
		Class<?> found = null;
		try {
			found = Class.forName("libcore.io.Memory");
		} catch (Throwable t) {
		}

		memoryClass = found;
	}
}

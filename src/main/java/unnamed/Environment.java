/*
 * Wraps a label string in an immutable value whose toString returns that string unchanged, with
 * one shared PRODUCTION instance built when the class loads.
 */
package unnamed;

public final class Environment {
    public static final Environment PRODUCTION;
    public final String value;

    static {
        PRODUCTION = new Environment("PRODUCTION");
    }

    public Environment(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

package unnamed;

public final class Environment {
    public static final Environment PRODUCTION;
    public final String value;

    static {
        // The companion is built and discarded before PRODUCTION is assigned.
        new EnvironmentCompanion(null);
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

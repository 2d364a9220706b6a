package unnamed;

public interface StartupState {
    int initialIndex = initialIndexValue();

    static int initialIndexValue() {
        return 0;
    }

    boolean started = loadCompanion();

    // Touches the companion instance when this interface is initialised.
    static boolean loadCompanion() {
        NoOpHolder companion = NoOpHolder.$$INSTANCE;
        return true;
    }
}

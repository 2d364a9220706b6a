package unnamed;

public final class Constants {
    private Constants() {
    }

    /**
     * The ax2 argument is ignored. This only delegates to the private constructor.
     */
    public Constants(ax2 marker) {
        this();
    }
}

package unnamed;

public final class Helpers {
    private Helpers() {
    }

    /**
     * The ax2 argument is ignored and only selects this constructor.
     */
    public Helpers(ax2 marker) {
        this();
    }
}

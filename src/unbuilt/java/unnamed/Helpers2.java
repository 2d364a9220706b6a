package unnamed;

public final class Helpers2 {
    private Helpers2() {
    }

    public Helpers2(ax2 marker) {
        this();
    }
}

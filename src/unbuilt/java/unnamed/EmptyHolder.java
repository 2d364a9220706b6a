package unnamed;

public final class EmptyHolder {
    private EmptyHolder() {
    }

    public EmptyHolder(ax2 marker) {
        this();
    }
}

package unnamed;

public final class SaverHolder2 {
    private SaverHolder2() {
    }

    public SaverHolder2(ax2 marker) {
        this();
    }

    public final ek9 getSaver() {
        return SaverImpl.INSTANCE;
    }
}

package unnamed;

public final class SaverHolder {
    private SaverHolder() {}

    public SaverHolder(ConstructorMarker marker) {
        this();
    }

    public final Wrapper getSaver() {
        return TextFieldState.saver;
    }
}

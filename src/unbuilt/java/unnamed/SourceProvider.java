package unnamed;

public final class SourceProvider {
    private SourceProvider() {
    }

    public SourceProvider(ConstructorMarker marker) {
        this();
    }

    public final InputSource getPointerInputSource() {
        return InputSources.POINTER_INPUT;
    }

    public final InputSource getSemanticsSource() {
        return InputSources.SEMANTICS;
    }

}

package unnamed;

public abstract class Dimensions {
    public static final float defaultSize;

    static {
        Color2 color2 = ColorDefaults.DEFAULT;
        float size = 10.0f;
        defaultSize = size;
    }
}

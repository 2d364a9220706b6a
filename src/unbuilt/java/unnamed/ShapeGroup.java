/*
 * Immutable description of a named group of child shapes with a closed flag. createNode turns it
 * into GroupContent for a given drawable and layer, and toString lists the children.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ShapeContentModel {
    public final boolean closed;
    public final String name;
    public final List shapes;

    public ShapeGroup(String name, List shapes, boolean isClosed) {
        this.name = name;
        this.shapes = shapes;
        closed = isClosed;
    }

    @Override
    public DrawableContent createNode(
            ShapeDrawable lottieDrawable,
            LayerModel layer,
            ShapeNode shape) {
        return new GroupContent(lottieDrawable, shape, this, layer);
    }

    @Override
    public String toString() {
        return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(shapes.toArray()) + '}';
    }
}

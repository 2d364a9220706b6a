/*
 * Implemented by anything that accepts a kz9 value through setShapeAppearanceModel.
 */
package unnamed;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(kz9 model);
}

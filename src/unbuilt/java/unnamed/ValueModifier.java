/*
 * Reuses an incoming LinearParentData, or makes one when given null or another type, and sets its
 * cross alignment from the horizontal field.
 */
package unnamed;

public final class ValueModifier extends LayoutScope implements ValueTransformer {
    public HorizontalAlignment horizontal;

    @Override
    public final Object transform(ScaleContext density, Object obj) {
        LinearParentData parentData = obj instanceof LinearParentData ? (LinearParentData) obj : null;
        if (parentData == null) {
            parentData = new LinearParentData();
        }
        parentData.crossAlignment = CrossAlignment.Companion.horizontal$foundation_layout(horizontal);
        return parentData;
    }
}

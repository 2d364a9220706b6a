/*
 * Stateless factory for type projections: contravariant, covariant and invariant wrap the given
 * type with IN, OUT and INVARIANT variance, while getSTAR returns the shared TypeProjection.STAR
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeProjectionFactory {
    private TypeProjectionFactory() {
    }

    public TypeProjectionFactory(DefaultConstructorMarker marker) {
        this();
    }

    public static void getStar$annotations() {
    }

    public final TypeProjection contravariant(ProjectedType type) {
        // Each builder throws NullPointerException on a null type before creating the projection.
        type.getClass();
        return new TypeProjection(Variance.IN, type);
    }

    public final TypeProjection covariant(ProjectedType type) {
        type.getClass();
        return new TypeProjection(Variance.OUT, type);
    }

    public final TypeProjection getSTAR() {
        return TypeProjection.STAR;
    }

    public final TypeProjection invariant(ProjectedType type) {
        type.getClass();
        return new TypeProjection(Variance.INVARIANT, type);
    }
}

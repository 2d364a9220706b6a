/*
 * Exposes four baseline shift float values. Three getters read static fields of
 * BaselineShiftValues, and getNone returns a literal 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaselineShiftCompanion
{
    private BaselineShiftCompanion() {
    }
    
    /**
     * Only delegates to the private constructor; the marker argument is ignored.
     */
    public BaselineShiftCompanion(final DefaultConstructorMarker marker) {
        this();
    }
    
    /**
     * Empty body; this and the three methods below carry no behavior.
     */
    public static void getNone_y9eOQZs$annotations() {
    }
    
    public static void getSubscript_y9eOQZs$annotations() {
    }
    
    public static void getSuperscript_y9eOQZs$annotations() {
    }
    
    public static void getUnspecified_y9eOQZs$annotations() {
    }
    
    /**
     * Reads Companion but does not use it; the result is always 0.0F, whatever BaselineShiftValues
     * holds.
     */
    public final float getNone_y9eOQZs() {
        final BaselineShiftCompanion companion = BaselineShiftValues.Companion;
        return 0.0F;
    }
    
    public final float getSubscript_y9eOQZs() {
        return BaselineShiftValues.subscript;
    }
    
    public final float getSuperscript_y9eOQZs() {
        return BaselineShiftValues.superscript;
    }
    
    public final float getUnspecified_y9eOQZs() {
        return BaselineShiftValues.unspecified;
    }
}

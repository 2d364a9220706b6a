/*
 * Stateless class whose public marker-taking constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final  class UtilityHolder6 {
    private UtilityHolder6() {}

    public UtilityHolder6(DefaultConstructorMarker constructormarker) {
        this();
    }
}

/*
 * Class with no fields whose only public constructor takes Kotlin's DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityMarker
{
    private UtilityMarker() {}

    public UtilityMarker(DefaultConstructorMarker marker)
    {
        this();
    }
}

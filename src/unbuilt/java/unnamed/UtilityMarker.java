package unnamed;

public final class UtilityMarker
{
    private UtilityMarker() {}

    /**
     * The only constructor reachable from outside. The marker argument is ignored.
     */
    public UtilityMarker(ConstructorMarker marker)
    {
        this();
    }
}

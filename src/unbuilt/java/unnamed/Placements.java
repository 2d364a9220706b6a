/*
 * Singleton that exposes one shared PlacementStrategy, an AdScheduler(10) created once when the
 * class loads.
 */
package unnamed;

public final class Placements {

    static final Placements $$INSTANCE = new Placements();

    private static final PlacementStrategy StickToTopPlacement = new AdScheduler(10);

    private Placements() {}

    public final PlacementStrategy getStickToTopPlacement() {
        return StickToTopPlacement;
    }
}

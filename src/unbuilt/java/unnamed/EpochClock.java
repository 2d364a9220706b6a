package unnamed;

public interface EpochClock {
    long now();

    EpochClock instance = createInstance();

    // Chooses the implementation depending on whether j$.time.Instant can be loaded.
    static EpochClock createInstance() {
        try {
            Class.forName("j$.time.Instant");
            return new DesugaredClock(1);
        } catch (ClassNotFoundException e) {
            return new FallbackClock(23);
        }
    }
}

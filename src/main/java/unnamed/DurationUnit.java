package unnamed;

@SerializableMarker
public enum DurationUnit {
    DAYS, HOURS, MINUTES;

    public static final DurationUnitCompanion Companion = new DurationUnitCompanion(null);
    private static final LazyRef $cachedSerializer$delegate = LazyFactory.create(LazyMode.PUBLICATION, SerializerInitializers.durationUnit);

    public static final LazyRef getCachedSerializer() {
        return $cachedSerializer$delegate;
    }

    DurationUnit() { }
}

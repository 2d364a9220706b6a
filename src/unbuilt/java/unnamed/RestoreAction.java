/*
 * Defines three constants, with an entry list over values(), a companion object, and a serializer
 * wrapped in a LazyValue that getCachedSerializer returns.
 */
package unnamed;

@Serializable2
public enum RestoreAction {
    RESTORE,
    PURCHASE,
    UNSYNCED_ACTIVE_PURCHASES;

    private static final EntryList entries = new ArrayEntryList(values());
    public static final RestoreActionCompanion Companion = new RestoreActionCompanion(null);
    private static final LazyValue cachedSerializer = Checks.lazy(LazyMode.PUBLICATION, new SerializerFactory(3));

    public static final LazyValue getCachedSerializer() {
        return cachedSerializer;
    }

    RestoreAction() {
    }
}

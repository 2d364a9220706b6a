/*
 * Shared map-entry schema for string keys and message values, using ProtoValue's default instance
 * as the value default.
 */
package unnamed;

public abstract class StringMessageEntrySchemas {
    public static final MapEntrySchema stringMessageEntry =
            new MapEntrySchema(
                    WireFieldType.STRING, WireFieldType.MESSAGE, ProtoValue.defaultInstance());
}

/*
 * Builds one shared Schema at class load from two type kinds and a default entry.
 */
package unnamed;

public abstract class SchemaDefaults {
    public static final Schema schema;

    static {
        ScalarType string = TypeKind.STRING;
        MessageType message = TypeKind.MESSAGE;
        EntryValue defaultValue = EntryValue.defaultInstance();
        schema = new Schema(string, message, defaultValue);
    }
}

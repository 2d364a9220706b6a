/*
 * An absent-value type that describes itself with a fixed label.
 */
package unnamed;

public final class ServerTimestampValue extends AbsentValues {

    @Override
    public final String describe() {
        return "FieldValue.serverTimestamp";
    }
}

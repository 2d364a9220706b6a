/*
 * Builds a new UserInfo from the given state and the value field, which is set before apply is
 * called.
 */
package unnamed;

public final class TransformOperator implements StateUpdate {
    public final int kind;
    public Object value;

    public TransformOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final StateValue apply(StateValue state) {
        switch (this.kind) {
            // Kind 0 keeps only value, as the first field; every other kind keeps id and details
            // and replaces just the last field with value.
            case 0:
                ((UserInfo) state).getClass();
                return new UserInfo((String) this.value, null, null);
            default:
                Object obj = this.value;
                UserInfo userInfo = (UserInfo) state;
                userInfo.getClass();
                return new UserInfo(userInfo.id, userInfo.details, (kotlinx.serialization.json.c) obj);
        }
    }
}

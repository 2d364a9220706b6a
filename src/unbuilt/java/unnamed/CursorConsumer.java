/*
 * Adapts two callbacks to ValueConsumer, switching on the case number given at construction. Case
 * 0 hands the incoming value, together with the stored callback target, to the stored executor as
 * a deferred task. Every other case reads one index row from a cursor and registers it with the
 * index manager.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public final class CursorConsumer implements ValueConsumer {
    public final int caseId;
    public final Object target;
    public final Object secondary;

    public CursorConsumer(int caseId, Object target, Object secondary) {
        this.caseId = caseId;
        this.target = target;
        this.secondary = secondary;
    }

    @Override
    public final void accept(Object input) {
        int caseId = this.caseId;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    CallbackTarget callbackTarget = (CallbackTarget) target;
                    TaskExecutor executor = (TaskExecutor) secondary;
                    CallbackValue value = (CallbackValue) input;
                    // The task is built with fixed case 29 and is not run here, so when it runs
                    // depends on the executor.
                    executor.execute(new DeferredTask(29, callbackTarget, value));
                    return;
                }
            default:
                {
                    IndexManager manager = (IndexManager) target;
                    HashMap states = (HashMap) secondary;
                    Cursor cursor = (Cursor) input;
                    try {
                        if (false) {
                            throw (ProtoDecodeException) null;
                        }
                        // Column order is fixed: 0 holds the index id, 1 the collection group and
                        // 2 the encoded segment bytes.
                        int indexId = cursor.getInt(0);
                        String collectionGroup = cursor.getString(1);
                        IndexSerializer serializer = manager.serializer;
                        ByteStringValue bytes = ByteStringValue.copyFrom(cursor.getBlob(2));
                        serializer.getClass();
                        ArrayList segments = IndexSerializer.decodeSegments(bytes);
                        // An index with no entry in the states map starts from the initial state;
                        // e.g. id 5 absent from states gets FieldIndex.INITIAL_STATE.
                        IndexState state = states.containsKey(Integer.valueOf(indexId)) ? (IndexState) states.get(Integer.valueOf(indexId)) : FieldIndex.INITIAL_STATE;
                        manager.addIndex(new FieldIndex(indexId, collectionGroup, segments, state));
                        return;
                    } catch (ProtoDecodeException exception) {
                        ByteStringUtils.fail("Failed to decode index: " + exception);
                        throw null;
                    }
                }
        }
    }
}

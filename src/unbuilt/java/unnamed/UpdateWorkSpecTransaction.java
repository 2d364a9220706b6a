/*
 * Database action that updates one workspec row, selected by id, with the given time. Operation 0
 * sets last_enqueue_time and returns Unit. Any other value sets schedule_requested_at and returns
 * BitmaskUtils.changes(db).
 */
package unnamed;

import kotlin.Unit;

public final class UpdateWorkSpecTransaction implements Mapper {
    public final int operation;
    public final long time;
    public final String workSpecId;

    public UpdateWorkSpecTransaction(long time, String workSpecId, int operation) {
        this.operation = operation;
        this.time = time;
        this.workSpecId = workSpecId;
    }

    @Override
    public Object invoke(Object obj) {
        SqlDatabase db = (SqlDatabase) obj;
        int operation = this.operation;
        String workSpecId = this.workSpecId;
        long time = this.time;

        switch (operation) {
            case 0:
                // Throws NullPointerException early if the database argument is null.
                db.getClass();
                SqlStatement s = db.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    // Parameter indexes start at 1: time fills the first placeholder, the id the
                    // second.
                    s.bindLong(1, time);
                    s.bindText(2, workSpecId);
                    s.step();
                } finally {
                    // The finally block closes the statement even when binding or stepping throws.
                    s.close();
                }
                return Unit.INSTANCE;
            default:
                db.getClass();
                SqlStatement scheduled = db.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                try {
                    scheduled.bindLong(1, time);
                    scheduled.bindText(2, workSpecId);
                    scheduled.step();
                    // The count is taken before the finally block closes the statement.
                    return BitmaskUtils.changes(db);
                } finally {
                    scheduled.close();
                }
        }
    }
}

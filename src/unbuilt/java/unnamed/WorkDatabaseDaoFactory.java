/*
 * Lazy factory for the objects built from one WorkDatabase_Impl. The index stored at construction
 * selects which type invoke creates, and each call returns a new instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseDaoFactory implements Supplier0 {
    public final int index;
    public final WorkDatabase_Impl database;

    @Override
    public final Object invoke() {
        int i = this.index;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // Indexes 0 to 5 each map to their own type, and any other index, such as 6 or -1, creates
        // a DaoE.
        switch (i) {
            case 0:
                int i2 = WorkDatabase_Impl.s;
                return new DaoA(workDatabase_Impl);
            case 1:
                int i3 = WorkDatabase_Impl.s;
                return new DaoB(workDatabase_Impl);
            case 2:
                int i4 = WorkDatabase_Impl.s;
                return new ShaderHolder(workDatabase_Impl);
            case 3:
                int i5 = WorkDatabase_Impl.s;
                return new DaoC(workDatabase_Impl);
            case 4:
                int i6 = WorkDatabase_Impl.s;
                return new DaoD(workDatabase_Impl);
            case 5:
                int i7 = WorkDatabase_Impl.s;
                return new SerializedPayload(workDatabase_Impl);
            default:
                int i8 = WorkDatabase_Impl.s;
                return new DaoE(workDatabase_Impl);
        }
    }

    public WorkDatabaseDaoFactory(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.index = i;
        this.database = workDatabase_Impl;
    }
}

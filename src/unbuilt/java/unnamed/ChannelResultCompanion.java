package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelResultCompanion {
    public ChannelResultCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ChannelResultCompanion() {
    }

    public final <E> Object closed_JP2dKIU(Throwable th) {
        ClosedResult closedResult = new ClosedResult(th);
        ChannelResultCompanion companion = Result.Companion;
        return closedResult;
    }

    public final <E> Object failure_PtdJZtk() {
        return Result.EMPTY;
    }

    /**
     * Success returns the bare element with no wrapper. Only ClosedResult and Result.EMPTY mark a
     * non-success value.
     */
    public final <E> Object success_JP2dKIU(E e) {
        ChannelResultCompanion companion = Result.Companion;
        return e;
    }
}

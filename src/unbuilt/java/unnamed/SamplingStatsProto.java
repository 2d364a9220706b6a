/*
 * Message with an int flag field and two long fields, registered with hne through a shared default
 * instance created at class load.
 */
package unnamed;

public final class SamplingStatsProto extends hne {
    private static final SamplingStatsProto DEFAULT_INSTANCE = new SamplingStatsProto();
    private int flags_;
    private long startMillis_;
    private long endMillis_;

    static {
        hne.k(SamplingStatsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            throw null;
                        }
                        return SamplingStatsProto.DEFAULT_INSTANCE;
                    }
                    return new SamplingStatsProtoBuilder(SamplingStatsProto.DEFAULT_INSTANCE);
                }
                return new SamplingStatsProto();
            }
            Object[] fieldNames = {"", "", ""};
            SamplingStatsProto defaultInstance = SamplingStatsProto.DEFAULT_INSTANCE;
            return new ope(defaultInstance, "", fieldNames);
        }
        return (byte) 1;
    }
}

/*
 * Message type registered with m8d under its class with DEFAULT_INSTANCE as the shared default; s
 * answers requests by integer code.
 */
package unnamed;

public final class ProtoRecord extends m8d {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    // These field names are resolved reflectively by the message schema.
    private int zzb;

    private long zzg;

    private RepeatedList zzd = ProtoLists.EMPTY_LIST;

    /**
     * Field initializers run in order, so zzd, zze and zzf all start as the same
     * ProtoLists.EMPTY_LIST instance.
     */
    private RepeatedList zze = zzd;

    private RepeatedList zzf = zze;

    static {
        m8d.o(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int method) {
        // Codes 3 to 7 map to cases 2 to 6; any other code, including 1 and 2, yields null.
        switch(method - 1) {
            case 2: {
                Object[] objects = {"", "", "", "", ProtoItem.class, ""};
                return new kad(ProtoRecord.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 4: {
                return new f6e(ProtoRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                return m8d.m(ProtoRecord.class);
            }
            default: {
                return null;
            }
        }
    }
}

package unnamed;

import java.util.List;

public final class b6e extends x5d {
    private static final b6e zzv = new b6e();
    /**
     * Bit flags read by t (1), v (2), H (0x80) and J (0x200).
     */
    private int zzb;
    private long zzd;
    private int zzf;
    private boolean zzk;
    private q5e zzp;
    private f6e zzq;
    private r6e zzr;
    private j6e zzs;
    private e6e zzt;
    private String zze = "";
    private t6d zzg;
    private t6d zzh;
    private t6d zzi;
    private String zzj;
    private t6d zzl;
    private t6d zzm;
    private String zzn;
    private String zzo;
    private m6d zzu;

    static {
        x5d.o(b6e.class, zzv);
    }

    /**
     * List fields begin as the shared v7d.e, zzu as y5d.e, and strings as empty, so a fresh
     * message has no null lists or strings.
     */
    public b6e() {
        v7d empty = v7d.e;
        zzg = empty;
        zzh = empty;
        zzi = empty;
        zzj = "";
        zzl = empty;
        zzm = empty;
        zzn = "";
        zzo = "";
        zzu = y5d.e;
    }

    /**
     * Every builder starts from the default instance zzv.
     */
    public static y5e M() {
        return (y5e) zzv.j();
    }

    public static b6e N() {
        return zzv;
    }

    public final int A() {
        return zzh.size();
    }

    public final w5e B(int i) {
        return (w5e) zzh.get(i);
    }

    public final List C() {
        return zzi;
    }

    public final List D() {
        return zzl;
    }

    public final int E() {
        return zzl.size();
    }

    public final t6d F() {
        return zzm;
    }

    public final String G() {
        return zzn;
    }

    public final boolean H() {
        return (zzb & 0x80) != 0;
    }

    public final q5e I() {
        q5e zzp = this.zzp;
        // An unset field reads as q5e.z() rather than null, and K does the same with r6e.v().
        return zzp == null ? q5e.z() : zzp;
    }

    public final boolean J() {
        return (zzb & 0x200) != 0;
    }

    public final r6e K() {
        r6e zzr = this.zzr;
        return zzr == null ? r6e.v() : zzr;
    }

    public final m6d L() {
        return zzu;
    }

    public final void O(int index, o6e value) {
        t6d zzg = this.zzg;
        // Copy the list before the first write while it is still immutable.
        if (!((s4d) zzg).a) {
            zzg = phc.l(zzg);
            this.zzg = zzg;
        }
        zzg.set(index, value);
    }

    public final void P(int index, w5e value) {
        t6d zzh = this.zzh;
        // Copy the list before the first write while it is still immutable.
        if (!((s4d) zzh).a) {
            zzh = phc.l(zzh);
            this.zzh = zzh;
        }
        zzh.set(index, value);
    }

    /**
     * Q and R reset their lists to the shared empty list rather than clearing them in place.
     */
    public final void Q() {
        zzi = v7d.e;
    }

    public final void R() {
        zzl = v7d.e;
    }

    // Answers the protobuf runtime's requests, selected by operation code.
    @Override
    public final Object s(int i) {
        // The code is shifted down by one: i = 3 gives the schema, 4 a new message, 5 a builder, 6
        // the default, 7 the x5d.m result for this class, and anything else null.
        int method = i - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            return null;
                        }
                        return x5d.m(b6e.class);
                    }
                    return b6e.zzv;
                }
                return new y5e(b6e.zzv);
            }
            return new b6e();
        }
        Object[] objects = {"", "", "", "", "", o6e.class, "", w5e.class, "", x2e.class, "", "",
                "", wbe.class, "", t5e.class, "", "", "", "", "", "", "", ""};
        b6e defaultInstance = b6e.zzv;
        return new w7d(defaultInstance,
                "",
                objects);
    }

    public final boolean t() {
        return (zzb & 1) != 0;
    }

    public final long u() {
        return zzd;
    }

    public final boolean v() {
        return (zzb & 2) != 0;
    }

    public final String w() {
        return zze;
    }

    public final t6d x() {
        return zzg;
    }

    public final int y() {
        return zzg.size();
    }

    public final o6e z(int i) {
        return (o6e) zzg.get(i);
    }
}

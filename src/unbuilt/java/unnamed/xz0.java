/*
 * Captures fifteen arguments for a gtd.a call and replays them when invoked with a Composer and a
 * changed mask. The mask passed on is computed by pjb.p0 from the constant 3127, not from the
 * incoming argument. The call returns wnb.a.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class xz0 implements bj4 {
    public final su1 a;
    public final Modifier b;
    public final i01 c;
    public final float d;
    public final float e;
    public final y1a f;
    public final long g;
    public final long h;
    public final float i;
    public final bj4 j;
    public final boolean k;
    public final dj4 l;
    public final long m;
    public final long n;
    public final su1 o;

    public xz0(su1 a, Modifier b, i01 c, float d, float e, y1a f, long g, long h, float i, bj4 j, boolean k, dj4 l, long m,
            long n, su1 o, int changed) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = pjb.p0(3127);
        // Arguments go in field order a through o, followed by the composer and the computed mask.
        gtd.a(a, b, this.c, d, e, f, g, h, i, j, k, l, m, n, this.o, composer, updatedChanged);
        return wnb.a;
    }
}

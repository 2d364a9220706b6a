/*
 * Holds one view's layout and transform settings in four property groups, plus a tag map and a
 * layout id. The constructor fills every group with defaults, applyTo writes the layout group into
 * a ConstraintLayoutParams, and clone builds a fresh instance and copies values across. The group
 * fields are public and mutable, so callers edit them in place and each instance owns its own four
 * group objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class s12 {

    public final BarrierProperties barrier;
    public final LayoutParamsProperties layoutParams;
    public final ViewProperties propertySet = new ViewProperties();
    public final TransformProperties transform;

    /**
     * Raw HashMap; clone does not copy it, so a clone starts with its own empty map.
     */
    public HashMap tags = new HashMap();
    /**
     * Defaults to 0 and is carried over by clone; applyTo does not use it.
     */
    public int layoutId;

    public s12() {
        propertySet.a = 0;
        propertySet.b = 0;
        propertySet.c = 1.0f;
        // 0.0f / 0.0f is NaN, and NaN never equals itself, so code testing for these defaults has
        // to use Float.isNaN rather than ==.
        propertySet.d = (0.0f / 0.0f);

        barrier = new BarrierProperties();
        barrier.a = -1;
        barrier.b = 0;
        barrier.c = -1;
        barrier.d = (0.0f / 0.0f);
        barrier.e = (0.0f / 0.0f);
        barrier.f = (0.0f / 0.0f);
        barrier.g = -1;
        barrier.h = null;
        barrier.i = -1;

        layoutParams = new LayoutParamsProperties();
        layoutParams.a = false;
        layoutParams.d = -1;
        layoutParams.e = -1;
        layoutParams.f = -1.0f;
        layoutParams.g = true;
        layoutParams.h = -1;
        layoutParams.i = -1;
        layoutParams.j = -1;
        layoutParams.k = -1;
        layoutParams.l = -1;
        layoutParams.m = -1;
        layoutParams.n = -1;
        layoutParams.o = -1;
        layoutParams.p = -1;
        layoutParams.q = -1;
        layoutParams.r = -1;
        layoutParams.s = -1;
        layoutParams.t = -1;
        layoutParams.u = -1;
        layoutParams.v = -1;
        // w and x start at 0.5f, and applyTo passes them to E and F of the layout params.
        layoutParams.w = 0.5f;
        layoutParams.x = 0.5f;
        layoutParams.y = null;
        layoutParams.z = -1;
        layoutParams.A = 0;
        layoutParams.B = 0.0f;
        layoutParams.C = -1;
        layoutParams.D = -1;
        layoutParams.E = -1;
        layoutParams.F = 0;
        layoutParams.G = 0;
        layoutParams.H = 0;
        layoutParams.I = 0;
        layoutParams.J = 0;
        layoutParams.K = 0;
        layoutParams.L = 0;
        // The seven int fields M through S start at Integer.MIN_VALUE rather than -1 or 0, so any
        // test for their default must use that exact value.
        layoutParams.M = Integer.MIN_VALUE;
        layoutParams.N = Integer.MIN_VALUE;
        layoutParams.O = Integer.MIN_VALUE;
        layoutParams.P = Integer.MIN_VALUE;
        layoutParams.Q = Integer.MIN_VALUE;
        layoutParams.R = Integer.MIN_VALUE;
        layoutParams.S = Integer.MIN_VALUE;
        layoutParams.T = -1.0f;
        layoutParams.U = -1.0f;
        layoutParams.V = 0;
        layoutParams.W = 0;
        layoutParams.X = 0;
        layoutParams.Y = 0;
        layoutParams.Z = 0;
        layoutParams.a0 = 0;
        layoutParams.b0 = 0;
        layoutParams.c0 = 0;
        // d0 and e0 default to 1.0f and are passed to R and S of the layout params by applyTo.
        layoutParams.d0 = 1.0f;
        layoutParams.e0 = 1.0f;
        layoutParams.f0 = -1;
        layoutParams.g0 = 0;
        layoutParams.h0 = -1;
        layoutParams.l0 = false;
        layoutParams.m0 = false;
        layoutParams.n0 = true;
        layoutParams.o0 = 0;
        // Transform defaults: d and e at 1.0f, f and g at NaN, h at -1, and the rest at zero or
        // false.
        transform = new TransformProperties();
        transform.a = 0.0f;
        transform.b = 0.0f;
        transform.c = 0.0f;
        transform.d = 1.0f;
        transform.e = 1.0f;
        transform.f = (0.0f / 0.0f);
        transform.g = (0.0f / 0.0f);
        transform.h = -1;
        transform.i = 0.0f;
        transform.j = 0.0f;
        transform.k = 0.0f;
        transform.l = false;
        transform.m = 0.0f;
    }

    /**
     * Copies the layout group field by field; the barrier, view and transform groups, layoutId and
     * the tag map are not touched here.
     */
    public final void applyTo(ConstraintLayoutParams constraintlayoutparams)
    {
        LayoutParamsProperties layoutparamsproperties = layoutParams;
        constraintlayoutparams.e = layoutparamsproperties.h;
        constraintlayoutparams.f = layoutparamsproperties.i;
        constraintlayoutparams.g = layoutparamsproperties.j;
        constraintlayoutparams.h = layoutparamsproperties.k;
        constraintlayoutparams.i = layoutparamsproperties.l;
        constraintlayoutparams.j = layoutparamsproperties.m;
        constraintlayoutparams.k = layoutparamsproperties.n;
        constraintlayoutparams.l = layoutparamsproperties.o;
        constraintlayoutparams.m = layoutparamsproperties.p;
        constraintlayoutparams.n = layoutparamsproperties.q;
        constraintlayoutparams.o = layoutparamsproperties.r;
        constraintlayoutparams.s = layoutparamsproperties.s;
        constraintlayoutparams.t = layoutparamsproperties.t;
        constraintlayoutparams.u = layoutparamsproperties.u;
        constraintlayoutparams.v = layoutparamsproperties.v;
        constraintlayoutparams.leftMargin = layoutparamsproperties.F;
        constraintlayoutparams.rightMargin = layoutparamsproperties.G;
        constraintlayoutparams.topMargin = layoutparamsproperties.H;
        constraintlayoutparams.bottomMargin = layoutparamsproperties.I;
        // Letters do not line up between the two objects: A takes R, B takes Q, x takes N and z
        // takes P, so keep these pairs when adding or renaming fields.
        constraintlayoutparams.A = layoutparamsproperties.R;
        constraintlayoutparams.B = layoutparamsproperties.Q;
        constraintlayoutparams.x = layoutparamsproperties.N;
        constraintlayoutparams.z = layoutparamsproperties.P;
        constraintlayoutparams.E = layoutparamsproperties.w;
        constraintlayoutparams.F = layoutparamsproperties.x;
        constraintlayoutparams.p = layoutparamsproperties.z;
        constraintlayoutparams.q = layoutparamsproperties.A;
        constraintlayoutparams.r = layoutparamsproperties.B;
        constraintlayoutparams.G = layoutparamsproperties.y;
        constraintlayoutparams.T = layoutparamsproperties.C;
        constraintlayoutparams.U = layoutparamsproperties.D;
        constraintlayoutparams.I = layoutparamsproperties.T;
        constraintlayoutparams.H = layoutparamsproperties.U;
        constraintlayoutparams.K = layoutparamsproperties.W;
        constraintlayoutparams.J = layoutparamsproperties.V;
        constraintlayoutparams.W = layoutparamsproperties.l0;
        constraintlayoutparams.X = layoutparamsproperties.m0;
        constraintlayoutparams.L = layoutparamsproperties.X;
        constraintlayoutparams.M = layoutparamsproperties.Y;
        constraintlayoutparams.P = layoutparamsproperties.Z;
        constraintlayoutparams.Q = layoutparamsproperties.a0;
        constraintlayoutparams.N = layoutparamsproperties.b0;
        constraintlayoutparams.O = layoutparamsproperties.c0;
        constraintlayoutparams.R = layoutparamsproperties.d0;
        constraintlayoutparams.S = layoutparamsproperties.e0;
        constraintlayoutparams.V = layoutparamsproperties.E;
        // c, a and b of the params come from f, d and e, whose defaults are -1.0f, -1 and -1.
        constraintlayoutparams.c = layoutparamsproperties.f;
        constraintlayoutparams.a = layoutparamsproperties.d;
        constraintlayoutparams.b = layoutparamsproperties.e;
        constraintlayoutparams.width = layoutparamsproperties.b;
        constraintlayoutparams.height = layoutparamsproperties.c;
        // A null k0 leaves Y as it already was on the params, so an earlier value survives instead
        // of being cleared.
        String s = layoutparamsproperties.k0;
        if (s != null)
            constraintlayoutparams.Y = s;
        constraintlayoutparams.Z = layoutparamsproperties.o0;
        // Start and end margins come from K and J in that order, after left and right margins were
        // already set from F and G.
        constraintlayoutparams.setMarginStart(layoutparamsproperties.K);
        constraintlayoutparams.setMarginEnd(layoutparamsproperties.J);
        // a() runs last, after every field above has been written.
        constraintlayoutparams.a();
    }

    /**
     * Returns Object, so callers must cast the result to s12.
     */
    @Override
    public final Object clone()
    {
        // Starts from a new instance, so every field not copied below keeps its constructor
        // default rather than the source's value.
        s12 copy = new s12();

        LayoutParamsProperties layout = layoutParams;
        boolean flag = layout.a;
        LayoutParamsProperties copyLayout = copy.layoutParams;
        copyLayout.a = flag;
        copyLayout.b = layout.b;
        copyLayout.c = layout.c;
        copyLayout.d = layout.d;
        copyLayout.e = layout.e;
        copyLayout.f = layout.f;
        copyLayout.g = layout.g;
        copyLayout.h = layout.h;
        copyLayout.i = layout.i;
        copyLayout.j = layout.j;
        copyLayout.k = layout.k;
        copyLayout.l = layout.l;
        copyLayout.m = layout.m;
        copyLayout.n = layout.n;
        copyLayout.o = layout.o;
        copyLayout.p = layout.p;
        copyLayout.q = layout.q;
        copyLayout.r = layout.r;
        copyLayout.s = layout.s;
        copyLayout.t = layout.t;
        copyLayout.u = layout.u;
        copyLayout.v = layout.v;
        copyLayout.w = layout.w;
        copyLayout.x = layout.x;
        // y, k0 and j0 are copied by reference, so the clone and the source point to the same
        // objects.
        copyLayout.y = layout.y;
        copyLayout.z = layout.z;
        copyLayout.A = layout.A;
        copyLayout.B = layout.B;
        copyLayout.C = layout.C;
        copyLayout.D = layout.D;
        copyLayout.E = layout.E;
        copyLayout.F = layout.F;
        copyLayout.G = layout.G;
        copyLayout.H = layout.H;
        copyLayout.I = layout.I;
        copyLayout.J = layout.J;
        copyLayout.K = layout.K;
        copyLayout.L = layout.L;
        copyLayout.M = layout.M;
        copyLayout.N = layout.N;
        copyLayout.O = layout.O;
        copyLayout.P = layout.P;
        copyLayout.Q = layout.Q;
        copyLayout.R = layout.R;
        copyLayout.S = layout.S;
        copyLayout.T = layout.T;
        copyLayout.U = layout.U;
        copyLayout.V = layout.V;
        copyLayout.W = layout.W;
        copyLayout.X = layout.X;
        copyLayout.Y = layout.Y;
        copyLayout.Z = layout.Z;
        copyLayout.a0 = layout.a0;
        copyLayout.b0 = layout.b0;
        copyLayout.c0 = layout.c0;
        copyLayout.d0 = layout.d0;
        copyLayout.e0 = layout.e0;
        copyLayout.f0 = layout.f0;
        copyLayout.g0 = layout.g0;
        copyLayout.h0 = layout.h0;
        copyLayout.k0 = layout.k0;
        // Example: i0 = {3, 5} with j0 null gives the clone its own {3, 5}, so writes to one array
        // do not show in the other; with j0 set, the clone's i0 is null even though the source's
        // is not.
        int values[] = layout.i0;
        // the int array is only copied when j0 is not set
        if (values != null && layout.j0 == null)
            copyLayout.i0 = Arrays.copyOf(values, values.length);
        else
            copyLayout.i0 = null;
        copyLayout.j0 = layout.j0;
        copyLayout.l0 = layout.l0;
        copyLayout.m0 = layout.m0;
        copyLayout.n0 = layout.n0;
        copyLayout.o0 = layout.o0;
        BarrierProperties sourceBarrier = barrier;
        // Only a, c, d and e of the barrier are copied; b, f, g, h and i of the clone stay at 0,
        // NaN, -1, null and -1.
        int i = sourceBarrier.a;
        BarrierProperties copyBarrier = copy.barrier;
        copyBarrier.a = i;
        copyBarrier.c = sourceBarrier.c;
        copyBarrier.e = sourceBarrier.e;
        copyBarrier.d = sourceBarrier.d;
        ViewProperties sourceProperties = propertySet;
        int j = sourceProperties.a;
        ViewProperties copyProperties = copy.propertySet;
        copyProperties.a = j;
        copyProperties.c = sourceProperties.c;
        copyProperties.d = sourceProperties.d;
        copyProperties.b = sourceProperties.b;
        TransformProperties sourceTransform = transform;
        // All thirteen transform fields, a through m, are copied.
        float f = sourceTransform.a;
        TransformProperties copyTransform = copy.transform;
        copyTransform.a = f;
        copyTransform.b = sourceTransform.b;
        copyTransform.c = sourceTransform.c;
        copyTransform.d = sourceTransform.d;
        copyTransform.e = sourceTransform.e;
        copyTransform.f = sourceTransform.f;
        copyTransform.g = sourceTransform.g;
        copyTransform.h = sourceTransform.h;
        copyTransform.i = sourceTransform.i;
        copyTransform.j = sourceTransform.j;
        copyTransform.k = sourceTransform.k;
        copyTransform.l = sourceTransform.l;
        copyTransform.m = sourceTransform.m;
        copy.layoutId = layoutId;
        return copy;
    }
}

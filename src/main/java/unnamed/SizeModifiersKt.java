package unnamed;

import androidx.compose.ui.Modifier;

public abstract class SizeModifiersKt {
    public static final mz3 fillWidth = mz3.c.width(1.0F);
    public static final mz3 fillHeight = mz3.c.height(1.0F);
    public static final mz3 fillSize = mz3.c.size(1.0F);
    public static final t8c wrapWidthCenter;
    public static final t8c wrapWidthStart;
    public static final t8c wrapHeightCenter;
    public static final t8c wrapHeightTop;
    public static final t8c wrapSizeCenter;
    public static final t8c wrapSizeTopStart;

    // Each set bit of the mask replaces the matching argument with an unspecified size.
    public static Modifier sizeInDefaults$default(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        return SizeModifiersKt.sizeIn(modifier, f, f2);
    }

    public static final Modifier sizeIn(Modifier sizeIn, float minWidth, float minHeight) {
        return sizeIn.then(new lmb(minWidth, minHeight));
    }

    public static final Modifier fillHeightFraction(Modifier fillHeightFraction, float fraction) {
        return fillHeightFraction.then(fraction == 1.0F ? fillHeight : mz3.c.height(fraction));
    }

    public static final Modifier fillWidthFraction(Modifier fillWidthFraction, float fraction) {
        return fillWidthFraction.then(fraction == 1.0F ? fillWidth : mz3.c.width(fraction));
    }

    public static Modifier paddingTopBottomDefaults$default(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        return SizeModifiersKt.paddingTopBottom(modifier, f, f2);
    }

    public static final Modifier paddingTopBottom(Modifier paddingTopBottom, float top, float bottom) {
        return paddingTopBottom.then(new e6a(0.0F, top, 0.0F, bottom, true, 5));
    }

    public static final Modifier paddingVertical(Modifier paddingVertical, float vertical) {
        return paddingVertical.then(new e6a(0.0F, vertical, 0.0F, vertical, false, 5));
    }

    public static Modifier verticalAlignedHeight(Modifier verticalAlignedHeight) {
        yl alignments = bm.a;
        am alignment = alignments.getCenterVertically();
        return verticalAlignedHeight.then(ze5.f(alignment, alignments.getCenterVertically()) ? wrapHeightCenter : ze5.f(alignment, alignments.getTop()) ? wrapHeightTop : t8c.e.height(alignment, false));
    }

    public static final Modifier paddingVerticalOnly(Modifier paddingVerticalOnly, float vertical) {
        return paddingVerticalOnly.then(new e6a(0.0F, vertical, 0.0F, vertical, true, 5));
    }

    public static final Modifier paddingAll(Modifier paddingAll, float all) {
        return paddingAll.then(new e6a(all, all, all, all, false));
    }

    public static final Modifier paddingHorizontalVertical(Modifier paddingHorizontalVertical, float horizontal, float vertical) {
        return paddingHorizontalVertical.then(new e6a(horizontal, vertical, horizontal, vertical, false));
    }

    public static Modifier paddingSidesDefaults$default(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 4) != 0) {
            f3 = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 8) != 0) {
            f4 = cb3.b.getUnspecified_D9Ej5fM();
        }
        return modifier.then(new e6a(f, f2, f3, f4, false));
    }

    public static final Modifier paddingHorizontal(Modifier paddingHorizontal, float horizontal) {
        return paddingHorizontal.then(new e6a(horizontal, 0.0F, horizontal, 0.0F, false, 10));
    }

    public static final Modifier paddingAllRtl(Modifier paddingAllRtl, float all) {
        return paddingAllRtl.then(new e6a(all, all, all, all, true));
    }

    public static final Modifier paddingSymmetricRtl(Modifier paddingSymmetricRtl, float horizontal, float vertical) {
        return paddingSymmetricRtl.then(new e6a(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier paddingRtl(Modifier paddingRtl, float start, float top, float end, float bottom) {
        return paddingRtl.then(new e6a(start, top, end, bottom, true));
    }

    public static Modifier paddingRtlDefaults$default(Modifier modifier, float f, float f2, float f3, int i) {
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 4) != 0) {
            f3 = cb3.b.getUnspecified_D9Ej5fM();
        }
        float f4 = f3;
        float f5 = f2;
        return SizeModifiersKt.paddingRtl(modifier, f, f5, f4, cb3.b.getUnspecified_D9Ej5fM());
    }

    public static final Modifier paddingHorizontalRtl(Modifier paddingHorizontalRtl, float horizontal) {
        return paddingHorizontalRtl.then(new e6a(horizontal, 0.0F, horizontal, 0.0F, true, 10));
    }

    public static Modifier paddingEnd(Modifier paddingEnd, float end) {
        return paddingEnd.then(new e6a(cb3.b.getUnspecified_D9Ej5fM(), 0.0F, end, 0.0F, true, 10));
    }

    public static Modifier widthAligned(Modifier widthAligned, zl alignment, int mask) {
        if ((mask & 1) != 0) {
            yl alignments = bm.a;
            alignment = alignments.getCenterHorizontally();
        }
        yl alignments = bm.a;
        return widthAligned.then(ze5.f(alignment, alignments.getCenterHorizontally()) ? wrapWidthCenter : ze5.f(alignment, alignments.getStart()) ? wrapWidthStart : t8c.e.width(alignment, false));
    }

    public static Modifier sizeAligned(Modifier sizeAligned, bm alignment, int i) {
        if ((i & 1) != 0) {
            yl alignments = bm.a;
            alignment = alignments.getCenter();
        }
        yl alignments = bm.a;
        return sizeAligned.then(ze5.f(alignment, alignments.getCenter()) ? wrapSizeCenter : ze5.f(alignment, alignments.getTopStart()) ? wrapSizeTopStart : t8c.e.size(alignment, false));
    }

    static {
        t8c.a companion = t8c.e;
        yl alignments = bm.a;
        wrapWidthCenter = companion.width(alignments.getCenterHorizontally(), false);
        wrapWidthStart = companion.width(alignments.getStart(), false);
        wrapHeightCenter = companion.height(alignments.getCenterVertically(), false);
        wrapHeightTop = companion.height(alignments.getTop(), false);
        wrapSizeCenter = companion.size(alignments.getCenter(), false);
        wrapSizeTopStart = companion.size(alignments.getTopStart(), false);
    }
}

package unnamed;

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
    public static vr6 sizeInDefaults$default(vr6 modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        return SizeModifiersKt.sizeIn(modifier, f, f2);
    }

    public static final vr6 sizeIn(vr6 sizeIn, float minWidth, float minHeight) {
        return sizeIn.then(new lmb(minWidth, minHeight));
    }

    public static final vr6 fillHeightFraction(vr6 fillHeightFraction, float fraction) {
        return fillHeightFraction.then(fraction == 1.0F ? fillHeight : mz3.c.height(fraction));
    }

    public static final vr6 fillWidthFraction(vr6 fillWidthFraction, float fraction) {
        return fillWidthFraction.then(fraction == 1.0F ? fillWidth : mz3.c.width(fraction));
    }

    public static vr6 paddingTopBottomDefaults$default(vr6 modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = cb3.b.getUnspecified_D9Ej5fM();
        }
        if ((i & 2) != 0) {
            f2 = cb3.b.getUnspecified_D9Ej5fM();
        }
        return SizeModifiersKt.paddingTopBottom(modifier, f, f2);
    }

    public static final vr6 paddingTopBottom(vr6 paddingTopBottom, float top, float bottom) {
        return paddingTopBottom.then(new e6a(0.0F, top, 0.0F, bottom, true, 5));
    }

    public static final vr6 paddingVertical(vr6 paddingVertical, float vertical) {
        return paddingVertical.then(new e6a(0.0F, vertical, 0.0F, vertical, false, 5));
    }

    public static vr6 verticalAlignedHeight(vr6 verticalAlignedHeight) {
        yl alignments = bm.a;
        am alignment = alignments.getCenterVertically();
        return verticalAlignedHeight.then(ze5.f(alignment, alignments.getCenterVertically()) ? wrapHeightCenter : ze5.f(alignment, alignments.getTop()) ? wrapHeightTop : t8c.e.height(alignment, false));
    }

    public static final vr6 paddingVerticalOnly(vr6 paddingVerticalOnly, float vertical) {
        return paddingVerticalOnly.then(new e6a(0.0F, vertical, 0.0F, vertical, true, 5));
    }

    public static final vr6 paddingAll(vr6 paddingAll, float all) {
        return paddingAll.then(new e6a(all, all, all, all, false));
    }

    public static final vr6 paddingHorizontalVertical(vr6 paddingHorizontalVertical, float horizontal, float vertical) {
        return paddingHorizontalVertical.then(new e6a(horizontal, vertical, horizontal, vertical, false));
    }

    public static vr6 paddingSidesDefaults$default(vr6 modifier, float f, float f2, float f3, float f4, int i) {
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

    public static final vr6 paddingHorizontal(vr6 paddingHorizontal, float horizontal) {
        return paddingHorizontal.then(new e6a(horizontal, 0.0F, horizontal, 0.0F, false, 10));
    }

    public static final vr6 paddingAllRtl(vr6 paddingAllRtl, float all) {
        return paddingAllRtl.then(new e6a(all, all, all, all, true));
    }

    public static final vr6 paddingSymmetricRtl(vr6 paddingSymmetricRtl, float horizontal, float vertical) {
        return paddingSymmetricRtl.then(new e6a(horizontal, vertical, horizontal, vertical, true));
    }

    public static final vr6 paddingRtl(vr6 paddingRtl, float start, float top, float end, float bottom) {
        return paddingRtl.then(new e6a(start, top, end, bottom, true));
    }

    public static vr6 paddingRtlDefaults$default(vr6 modifier, float f, float f2, float f3, int i) {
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

    public static final vr6 paddingHorizontalRtl(vr6 paddingHorizontalRtl, float horizontal) {
        return paddingHorizontalRtl.then(new e6a(horizontal, 0.0F, horizontal, 0.0F, true, 10));
    }

    public static vr6 paddingEnd(vr6 paddingEnd, float end) {
        return paddingEnd.then(new e6a(cb3.b.getUnspecified_D9Ej5fM(), 0.0F, end, 0.0F, true, 10));
    }

    public static vr6 widthAligned(vr6 widthAligned, zl alignment, int mask) {
        if ((mask & 1) != 0) {
            yl alignments = bm.a;
            alignment = alignments.getCenterHorizontally();
        }
        yl alignments = bm.a;
        return widthAligned.then(ze5.f(alignment, alignments.getCenterHorizontally()) ? wrapWidthCenter : ze5.f(alignment, alignments.getStart()) ? wrapWidthStart : t8c.e.width(alignment, false));
    }

    public static vr6 sizeAligned(vr6 sizeAligned, bm alignment, int i) {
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

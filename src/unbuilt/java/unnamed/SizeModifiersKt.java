package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingElement;
import androidx.compose.foundation.layout.SizeElement;
import androidx.compose.foundation.layout.UnspecifiedConstraintsElement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public abstract class SizeModifiersKt {
    public static final FillElement fillWidth = FillElement.Companion.width(1.0F);
    public static final FillElement fillHeight = FillElement.Companion.height(1.0F);
    public static final FillElement fillSize = FillElement.Companion.size(1.0F);
    public static final WrapContentElement wrapWidthCenter;
    public static final WrapContentElement wrapWidthStart;
    public static final WrapContentElement wrapHeightCenter;
    public static final WrapContentElement wrapHeightTop;
    public static final WrapContentElement wrapSizeCenter;
    public static final WrapContentElement wrapSizeTopStart;

    // Each set bit of the mask replaces the matching argument with an unspecified size.
    public static Modifier sizeInDefaults$default(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return SizeModifiersKt.sizeIn(modifier, f, f2);
    }

    public static final Modifier size(Modifier size, float size2) {
        return size.then(new SizeElement(size2, size2, size2, size2, true));
    }

    public static final Modifier width(Modifier width, float width2) {
        return width.then(new SizeElement(width2, Float.NaN, width2, Float.NaN, true));
    }

    public static final Modifier sizeIn(Modifier sizeIn, float minWidth, float minHeight) {
        return sizeIn.then(new UnspecifiedConstraintsElement(minWidth, minHeight));
    }

    public static final Modifier fillHeightFraction(Modifier fillHeightFraction, float fraction) {
        return fillHeightFraction.then(fraction == 1.0F ? fillHeight : FillElement.Companion.height(fraction));
    }

    public static final Modifier fillWidthFraction(Modifier fillWidthFraction, float fraction) {
        return fillWidthFraction.then(fraction == 1.0F ? fillWidth : FillElement.Companion.width(fraction));
    }

    public static Modifier paddingTopBottomDefaults$default(Modifier modifier, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return SizeModifiersKt.paddingTopBottom(modifier, f, f2);
    }

    public static final Modifier paddingTopBottom(Modifier paddingTopBottom, float top, float bottom) {
        return paddingTopBottom.then(new PaddingElement(0.0F, top, 0.0F, bottom, true, 5));
    }

    public static final Modifier paddingVertical(Modifier paddingVertical, float vertical) {
        return paddingVertical.then(new PaddingElement(0.0F, vertical, 0.0F, vertical, false, 5));
    }

    public static Modifier verticalAlignedHeight(Modifier verticalAlignedHeight) {
        Alignment.Companion alignments = Alignment.Companion;
        Alignment.Vertical alignment = alignments.getCenterVertically();
        return verticalAlignedHeight.then(Intrinsics.areEqual(alignment, alignments.getCenterVertically()) ? wrapHeightCenter : Intrinsics.areEqual(alignment, alignments.getTop()) ? wrapHeightTop : WrapContentElement.Companion.height(alignment, false));
    }

    public static final Modifier paddingVerticalOnly(Modifier paddingVerticalOnly, float vertical) {
        return paddingVerticalOnly.then(new PaddingElement(0.0F, vertical, 0.0F, vertical, true, 5));
    }

    public static final Modifier paddingAll(Modifier paddingAll, float all) {
        return paddingAll.then(new PaddingElement(all, all, all, all, false));
    }

    public static final Modifier paddingHorizontalVertical(Modifier paddingHorizontalVertical, float horizontal, float vertical) {
        return paddingHorizontalVertical.then(new PaddingElement(horizontal, vertical, horizontal, vertical, false));
    }

    public static Modifier paddingSidesDefaults$default(Modifier modifier, float f, float f2, float f3, float f4, int i) {
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            f3 = Float.NaN;
        }
        if ((i & 8) != 0) {
            f4 = Float.NaN;
        }
        return modifier.then(new PaddingElement(f, f2, f3, f4, false));
    }

    public static final Modifier paddingHorizontal(Modifier paddingHorizontal, float horizontal) {
        return paddingHorizontal.then(new PaddingElement(horizontal, 0.0F, horizontal, 0.0F, false, 10));
    }

    public static final Modifier paddingAllRtl(Modifier paddingAllRtl, float all) {
        return paddingAllRtl.then(new PaddingElement(all, all, all, all, true));
    }

    public static final Modifier paddingSymmetricRtl(Modifier paddingSymmetricRtl, float horizontal, float vertical) {
        return paddingSymmetricRtl.then(new PaddingElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier paddingRtl(Modifier paddingRtl, float start, float top, float end, float bottom) {
        return paddingRtl.then(new PaddingElement(start, top, end, bottom, true));
    }

    public static Modifier paddingRtlDefaults$default(Modifier modifier, float f, float f2, float f3, int i) {
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            f3 = Float.NaN;
        }
        float f4 = f3;
        float f5 = f2;
        return SizeModifiersKt.paddingRtl(modifier, f, f5, f4, Float.NaN);
    }

    public static final Modifier paddingHorizontalRtl(Modifier paddingHorizontalRtl, float horizontal) {
        return paddingHorizontalRtl.then(new PaddingElement(horizontal, 0.0F, horizontal, 0.0F, true, 10));
    }

    public static Modifier paddingEnd(Modifier paddingEnd, float end) {
        return paddingEnd.then(new PaddingElement(Float.NaN, 0.0F, end, 0.0F, true, 10));
    }

    public static Modifier widthAligned(Modifier widthAligned, Alignment.Horizontal alignment, int mask) {
        if ((mask & 1) != 0) {
            Alignment.Companion alignments = Alignment.Companion;
            alignment = alignments.getCenterHorizontally();
        }
        Alignment.Companion alignments = Alignment.Companion;
        return widthAligned.then(Intrinsics.areEqual(alignment, alignments.getCenterHorizontally()) ? wrapWidthCenter : Intrinsics.areEqual(alignment, alignments.getStart()) ? wrapWidthStart : WrapContentElement.Companion.width(alignment, false));
    }

    public static Modifier sizeAligned(Modifier sizeAligned, Alignment alignment, int i) {
        if ((i & 1) != 0) {
            Alignment.Companion alignments = Alignment.Companion;
            alignment = alignments.getCenter();
        }
        Alignment.Companion alignments = Alignment.Companion;
        return sizeAligned.then(Intrinsics.areEqual(alignment, alignments.getCenter()) ? wrapSizeCenter : Intrinsics.areEqual(alignment, alignments.getTopStart()) ? wrapSizeTopStart : WrapContentElement.Companion.size(alignment, false));
    }

    static {
        WrapContentElement.Companion companion = WrapContentElement.Companion;
        Alignment.Companion alignments = Alignment.Companion;
        wrapWidthCenter = companion.width(alignments.getCenterHorizontally(), false);
        wrapWidthStart = companion.width(alignments.getStart(), false);
        wrapHeightCenter = companion.height(alignments.getCenterVertically(), false);
        wrapHeightTop = companion.height(alignments.getTop(), false);
        wrapSizeCenter = companion.size(alignments.getCenter(), false);
        wrapSizeTopStart = companion.size(alignments.getTopStart(), false);
    }
}

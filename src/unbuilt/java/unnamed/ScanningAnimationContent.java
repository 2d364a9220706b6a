package unnamed;

import mivirio.cvbuilder.R;

public final class ScanningAnimationContent implements th4 {
    public final int variant;
    public final boolean highlighted;

    @Override
    public final Object e(Object visibilityState, Object composer, Object changed, Object callerContent) {
        int variant = this.variant;
        blb unit = blb.a;
        int sameBit = 16;
        boolean highlighted = this.highlighted;
        switch (variant) {
            case 0: {
                xu4 modifier = xu4.e;
                ry visibilityState2 = (ry) visibilityState;
                boolean visible = (boolean) composer;
                xi4 composer2 = (xi4) changed;
                int n1 = (int) callerContent;
                visibilityState2.getClass();
                // Record whether the visibility argument differs from the previous composition.
                if ((n1 & 0x30) == 0) {
                    n1 |= composer2.g(visible) ? 32 : sameBit;
                }
                if (composer2.O(n1 & 1, (n1 & 0x91) != 0x90)) {
                    int regionId = jw1.a;
                    if (visible) {
                        composer2.X(682436692);
                        vr6 modifier2 = ol6.q(modifier.x(vr6.zp), txa.W(composer2, R.color.background), ze5.f);
                        yl alignments = bm.a;
                        dm6 measurePolicy = l01.c(alignments.getTopStart(), false);
                        int p = Long.hashCode(composer2.V);
                        oy7 l = composer2.l();
                        vr6 materialized = s21.M(composer2, modifier2);
                        wv1 nodeCompanion = xv1.gp;
                        zg4 constructor = nodeCompanion.getConstructor();
                        composer2.b0();
                        if (composer2.U) {
                            composer2.k(constructor);
                        } else {
                            composer2.l0();
                        }
                        mcc.D(nodeCompanion, composer2, measurePolicy, composer2, l);
                        que.F(composer2, mcc.l(nodeCompanion, composer2, p, composer2), materialized);
                        wd6 composition = (wd6) ae7.w((new fe6("scanning.lottie")), composer2, 6).getValue();
                        vr6 value = modifier.r(ye5.c(modifier.x(qr.D(vr6.zp, cfe.s(composer2, R.dimen.padding_l))), 1.0f, highlighted), alignments.getCenter());
                        bm centerEnd = alignments.getCenterEnd();
                        jma.j(composition, value, false, Integer.MAX_VALUE, centerEnd, composer2, 1572864, 196608, 4161468);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.X(683401102);
                        vr6 modifier3 = vr6.zp.then(SizeModifiersKt.fillSize);
                        ye5.b(composer2, modifier3);
                        composer2.p(false);
                    }
                } else {
                    mivirio.cvbuilder.R();
                }
                return unit;
            }
            default: {
                xu4 modifier = xu4.e;
                ry visibilityState2 = (ry) visibilityState;
                boolean visible = (boolean) composer;
                xi4 composer2 = (xi4) changed;
                int n1 = (int) callerContent;
                visibilityState2.getClass();
                // Record whether the visibility argument differs from the previous composition.
                if ((n1 & 0x30) == 0) {
                    n1 |= composer2.g(visible) ? 32 : sameBit;
                }
                if (composer2.O(n1 & 1, (n1 & 0x91) != 0x90)) {
                    int regionId = jw1.a;
                    if (visible) {
                        composer2.X(426252786);
                        ee6 compositionResult = ae7.w((new fe6("scanning.lottie")), composer2, 6);
                        vr6 modifier2 = ol6.q(modifier.x(vr6.zp), txa.W(composer2, R.color.cardBackgroundColor), ze5.f);
                        yl alignments = bm.a;
                        dm6 measurePolicy = l01.c(alignments.getTopStart(), false);
                        int p = Long.hashCode(composer2.V);
                        oy7 l = composer2.l();
                        vr6 materialized = s21.M(composer2, modifier2);
                        wv1 nodeCompanion = xv1.gp;
                        zg4 constructor = nodeCompanion.getConstructor();
                        composer2.b0();
                        if (composer2.U) {
                            composer2.k(constructor);
                        } else {
                            composer2.l0();
                        }
                        mcc.D(nodeCompanion, composer2, measurePolicy, composer2, l);
                        que.F(composer2, mcc.l(nodeCompanion, composer2, p, composer2), materialized);
                        wd6 composition = (wd6) compositionResult.getValue();
                        vr6 value = modifier.r(ye5.c(SizeModifiersKt.paddingTopBottomDefaults$default(SizeModifiersKt.paddingEnd(qr.F(vr6.zp, cfe.s(composer2, R.dimen.padding_l), 0.0f, 2), 320.0f), 0.0f, 320.0f, 1), 1.0f, highlighted), alignments.getCenter());
                        bm centerEnd = alignments.getCenterEnd();
                        jma.j(composition, value, false, Integer.MAX_VALUE, centerEnd, composer2, 1572864, 196608, 4161468);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.X(427278700);
                        vr6 modifier3 = vr6.zp.then(SizeModifiersKt.fillSize);
                        ye5.b(composer2, modifier3);
                        composer2.p(false);
                    }
                } else {
                    mivirio.cvbuilder.R();
                }
                return unit;
            }
        }
    }

    public ScanningAnimationContent(int i, boolean z) {
        this.variant = i;
        this.highlighted = z;
    }
}

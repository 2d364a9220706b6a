/*
 * Content lambda that draws the scanning animation when its visible flag is true and an empty
 * full-size placeholder otherwise. Variant 0 uses the background color and the padding_l
 * dimension; every other variant uses cardBackgroundColor and adds 320 of end and bottom padding.
 * The shown branch opens a replace group, emits a box node with a top-start measure policy, loads
 * the composition named scanning.lottie and passes it to jma.j with a centered modifier that also
 * takes highlighted.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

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
        // Variant 0 takes the first branch; any other value, not only 1, takes the default branch.
        switch (variant) {
            case 0: {
                xu4 modifier = xu4.e;
                ry visibilityState2 = (ry) visibilityState;
                boolean visible = (boolean) composer;
                ComposerImpl composer2 = (ComposerImpl) changed;
                int n1 = (int) callerContent;
                // getClass throws a NullPointerException if the visibility state is null; the
                // state is not otherwise used.
                visibilityState2.getClass();
                // Record whether the visibility argument differs from the previous composition.
                if ((n1 & 0x30) == 0) {
                    n1 |= composer2.changed(visible) ? 32 : sameBit;
                }
                // For example, n1 of 0x80 with an unchanged flag becomes 0x90, and 0x90 & 0x91 is
                // 0x90, so false is passed; if shouldExecute then returns false the group is
                // skipped.
                if (composer2.shouldExecute((n1 & 0x91) != 0x90, n1 & 1)) {
                    int regionId = jw1.a;
                    if (visible) {
                        // Each branch opens its own replace group key, so flipping visible swaps
                        // the whole group instead of reusing the other branch's slots.
                        composer2.startReplaceGroup(682436692);
                        Modifier modifier2 = ol6.q(modifier.x(Modifier.Companion), txa.W(composer2, R.color.background), ze5.f);
                        yl alignments = bm.a;
                        dm6 measurePolicy = l01.c(alignments.getTopStart(), false);
                        int p = Long.hashCode(composer2.getCompoundKeyHash());
                        oy7 l = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = s21.M(composer2, modifier2);
                        wv1 nodeCompanion = xv1.gp;
                        zg4 constructor = nodeCompanion.getConstructor();
                        composer2.startReusableNode();
                        // A new node is created only while inserting; on later compositions the
                        // existing node is reused.
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        mcc.D(nodeCompanion, composer2, measurePolicy, composer2, l);
                        que.F(composer2, mcc.l(nodeCompanion, composer2, p, composer2), materialized);
                        wd6 composition = (wd6) ae7.w((new fe6("scanning.lottie")), composer2, 6).getValue();
                        Modifier value = modifier.r(ye5.c(modifier.x(qr.D(Modifier.Companion, cfe.s(composer2, R.dimen.padding_l))), 1.0f, highlighted), alignments.getCenter());
                        bm centerEnd = alignments.getCenterEnd();
                        jma.j(composition, value, false, Integer.MAX_VALUE, centerEnd, composer2, 1572864, 196608, 4161468);
                        // endNode closes the node from startReusableNode and must come before
                        // endReplaceGroup to keep the groups nested.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(683401102);
                        // The hidden branch passes a modifier filling all available space to ye5.b
                        // instead of drawing the animation.
                        Modifier modifier3 = Modifier.Companion.then(SizeModifiersKt.fillSize);
                        ye5.b(composer2, modifier3);
                        composer2.endReplaceGroup();
                    }
                } else {
                    // When nothing changed the composer skips to the end of this group and keeps
                    // what it emitted before.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                xu4 modifier = xu4.e;
                ry visibilityState2 = (ry) visibilityState;
                boolean visible = (boolean) composer;
                ComposerImpl composer2 = (ComposerImpl) changed;
                int n1 = (int) callerContent;
                visibilityState2.getClass();
                // Record whether the visibility argument differs from the previous composition.
                if ((n1 & 0x30) == 0) {
                    n1 |= composer2.changed(visible) ? 32 : sameBit;
                }
                if (composer2.shouldExecute((n1 & 0x91) != 0x90, n1 & 1)) {
                    int regionId = jw1.a;
                    if (visible) {
                        composer2.startReplaceGroup(426252786);
                        // Here the composition is requested before the box node starts, while
                        // variant 0 requests it inside the node.
                        ee6 compositionResult = ae7.w((new fe6("scanning.lottie")), composer2, 6);
                        Modifier modifier2 = ol6.q(modifier.x(Modifier.Companion), txa.W(composer2, R.color.cardBackgroundColor), ze5.f);
                        yl alignments = bm.a;
                        dm6 measurePolicy = l01.c(alignments.getTopStart(), false);
                        int p = Long.hashCode(composer2.getCompoundKeyHash());
                        oy7 l = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = s21.M(composer2, modifier2);
                        wv1 nodeCompanion = xv1.gp;
                        zg4 constructor = nodeCompanion.getConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        mcc.D(nodeCompanion, composer2, measurePolicy, composer2, l);
                        que.F(composer2, mcc.l(nodeCompanion, composer2, p, composer2), materialized);
                        wd6 composition = (wd6) compositionResult.getValue();
                        // paddingEnd sets end 320 with start NaN, then mask 1 turns the top
                        // argument into NaN, so paddingTopBottom adds top NaN and bottom 320 with
                        // zero start and end.
                        Modifier value = modifier.r(ye5.c(SizeModifiersKt.paddingTopBottomDefaults$default(SizeModifiersKt.paddingEnd(qr.F(Modifier.Companion, cfe.s(composer2, R.dimen.padding_l), 0.0f, 2), 320.0f), 0.0f, 320.0f, 1), 1.0f, highlighted), alignments.getCenter());
                        bm centerEnd = alignments.getCenterEnd();
                        jma.j(composition, value, false, Integer.MAX_VALUE, centerEnd, composer2, 1572864, 196608, 4161468);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(427278700);
                        Modifier modifier3 = Modifier.Companion.then(SizeModifiersKt.fillSize);
                        ye5.b(composer2, modifier3);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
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

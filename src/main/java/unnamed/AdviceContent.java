/*
 * An immutable holder that AdviceScreen reads; it walks blocks in list order and casts each raw
 * element to a Pair when drawing.
 */
package unnamed;

import java.util.List;

/**
 * The advice screen's content: its blocks in order, each a Pair of AdviceBlockType and text or
 * video id, and the promotion under them.
 */
public final class AdviceContent {
    public final List blocks;
    public final AdvicePromoType promoType;

    public AdviceContent(List blocks, AdvicePromoType promoType) {
        this.blocks = blocks;
        this.promoType = promoType;
    }
}

/*
 * Collects window insets per type and hands them to subclass callbacks. Construction snapshots
 * visible and bounding rects for each single-bit type from the consumer's provider. setInsets
 * records insets for the bits of a mask. dispatchInsets then sends the union of the first two
 * slots, falling back to provider types 1 and 2, to onInsetsChanged, and sends the recorded types
 * 16, 32 and 64 to their optional hooks.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsDispatcher {


    public final InsetsConsumer source;
    /**
     * Ten slots, one for each of the bits 1, 2, 4 up to 512, indexed through
     * InsetsTypeIndex.indexOf.
     */
    public final Rect[][] visibleRects = new Rect[10][];
    public final Rect[][] boundingRects = new Rect[10][];
    public Insets[] insetsByType;
    public void onExtraInsets(Insets insets) {}
    public void onTappableInsets(Insets insets) {}
    public abstract void onInsetsChanged(Insets insets);
    public abstract InsetsConsumer createSource();
    public abstract void onInsetsAnimated(Insets insets);
    public void onMandatoryInsets(Insets insets) {}

    // inset types are single bits from 1 to 512; type 8 has no bounding rects
    public void cacheRects(InsetsConsumer insetsConsumer) {
        int type = 1;
        while (type <= 512) {
            List<Rect> visible = insetsConsumer.provider.getVisibleRects(type);
            int idx = InsetsTypeIndex.indexOf(type);
            visibleRects[idx] = visible.toArray(new Rect[visible.size()]);
            if (type != 8) {
                List<Rect> bounding = insetsConsumer.provider.getBoundingRects(type);
                boundingRects[idx] = bounding.toArray(new Rect[bounding.size()]);
            }
            type <<= 1;
        }
    }

    public void setInsets(int insetsType, Insets insets) {
        // Allocated on first use, so dispatchInsets does nothing until setInsets has run once.
        if (insetsByType == null) insetsByType = new Insets[10];
        int t = 1;
        while (t <= 512) {
            // A mask of 3 (1 | 2) stores the same insets in the slots of both types.
            if ((insetsType & t) != 0) {
                insetsByType[InsetsTypeIndex.indexOf(t)] = insets;
            }
            t <<= 1;
        }
    }

    public final void dispatchInsets() {

        if(insetsByType != null) {
            Insets systemBars = insetsByType[0];
            Insets systemDecor = insetsByType[1];
            if (systemDecor == null) systemDecor = source.provider.getInsets(2);

            Insets combined = Insets.union(systemBars == null ? source.provider.getInsets(1) : systemBars, systemDecor);
            onInsetsChanged(combined);

            Insets tappable = insetsByType[InsetsTypeIndex.indexOf(16)];
            if (tappable != null) onTappableInsets(tappable);
            Insets mandatory = insetsByType[InsetsTypeIndex.indexOf(32)];
            if (mandatory != null) onMandatoryInsets(mandatory);
            Insets extra = insetsByType[InsetsTypeIndex.indexOf(64)];
            if (extra != null) onExtraInsets(extra);
        }


    }

    public InsetsDispatcher() {
        this(new InsetsConsumer((InsetsConsumer) null));
    }

    public InsetsDispatcher(InsetsConsumer insetsConsumer) {
        source = insetsConsumer;
        // cacheRects runs inside the constructor, before any subclass field is initialized, so an
        // override must not read such fields.
        cacheRects(insetsConsumer);
    }


}

/*
 * Prefetches the line or item just beyond the visible edge in the scroll direction, once per
 * target, and pushes its work forward when a scroll step would reach it. The grid callbacks
 * onScrollLayout and onLayoutChanged keep a queue of ScrollAnimation requests in value. The list
 * callbacks onScrolled and onScrollStart keep a single ScrollAnimation there. counter holds the
 * requested target or -1, isCurrent its direction, size the last scroll offset and lastItemCount
 * the last item count. The scroll callbacks start requests; the layout callbacks drop a stale
 * request and request again after the item count changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ScrollSnapper implements ScrollCallback, ScrollListener {

    /**
     * Chooses the initial state in the constructor; onBind also switches on it, though both of its
     * branches run the same loop.
     */
    public final int kind;
    /**
     * The line or item index already requested, or -1 when there is none. It starts at -1 only for
     * kinds other than 1, whose fields stay zero or null.
     */
    public int counter;
    /**
     * true when the last request was made while scrolling forward, that is with a negative offset;
     * a change of direction cancels the pending work.
     */
    public boolean isCurrent;
    /**
     * The last scroll offset, which the layout callbacks read to find the direction of the last
     * scroll; 0 there means no direction and no new request.
     */
    public float size;
    /**
     * An AnimationQueue for the grid callbacks, or a single ScrollAnimation or null for the list
     * ones. Only kinds other than 1 start with a queue, built on 16 slots.
     */
    public Object value;
    /**
     * The item count seen by the previous layout callback; -1 until the first one, so the first
     * layout never requests again.
     */
    public int lastItemCount;

    public ScrollSnapper(int i) {
        this.kind = i;
        if (i != 1) {
            this.counter = -1;
            this.value = new AnimationQueue(new ScrollAnimation[16]);
            this.lastItemCount = -1;
        }
    }

    /**
     * Precondition: items is non-empty, which every caller checks first. With items 3 to 7
     * visible, forward gives 8 and backward gives 2; the result can be -1 or equal to the count,
     * so callers bound it.
     */
    public static int adjacentItemIndex(ViewState viewState, boolean forward) {
        if (forward) {
            return ((ItemInfo) CollectionUtils.last(viewState.items)).index + 1;
        }
        return ((ItemInfo) CollectionUtils.first(viewState.items)).index - 1;
    }

    /**
     * Like adjacentItemIndex but by line: the row in vertical layouts and the column otherwise.
     * With rows 4 to 9 visible vertically, forward gives 10 and backward gives 3.
     */
    public static int adjacentLine(LayoutInfo layoutInfo, boolean forward) {
        if (forward) {
            LineInfo line = (LineInfo) CollectionUtils.last(layoutInfo.entries);
            if (layoutInfo.orientation == Orientation.Vertical) {
                return line.row + 1;
            }
            return line.column + 1;
        }
        LineInfo line2 = (LineInfo) CollectionUtils.first(layoutInfo.entries);
        if (layoutInfo.orientation == Orientation.Vertical) {
            return line2.row - 1;
        }
        return line2.column - 1;
    }

    @Override
    public final void onBind(BindScope bindScope, int i) {
        // Binds max items starting at i, or 2 when max is -1: i 5 with max -1 binds 5 and 6, and
        // max 0 binds nothing.
        switch (this.kind) {
            case 0:
                int i2 = 2;
                if (bindScope.max != -1) {
                    i2 = bindScope.max;
                }
                for (int i3 = 0; i3 < i2; i3++) {
                    bindScope.bind(i + i3);
                }
                return;
            default:
                int i4 = bindScope.max == -1 ? 2 : bindScope.max;
                for (int i5 = 0; i5 < i4; i5++) {
                    bindScope.bind(i + i5);
                }
                return;
        }
    }

    @Override
    public void onScrollLayout(PayloadHolder payloadHolder, float scrollOffset, LayoutInfo layoutInfo) {
        boolean forward;
        AnimationQueue animationQueue = (AnimationQueue) this.value;
        List visibleItems = layoutInfo.entries;
        List entries = layoutInfo.entries;
        Orientation orientation = layoutInfo.orientation;
        // On an empty layout nothing happens except recording the offset at the end.
        if (!((Collection) visibleItems).isEmpty()) {
            // A negative offset counts as a forward scroll.
            if (scrollOffset < 0.0f) {
                forward = true;
            } else {
                forward = false;
            }
            int line = adjacentLine(layoutInfo, forward);
            int itemIndex;
            if (forward) {
                // The item just past the edge must lie in 0 to itemCount - 1, so nothing is
                // requested beyond either end, even when the line number is valid.
                itemIndex = ((LineInfo) CollectionUtils.last(entries)).index + 1;
            } else {
                itemIndex = ((LineInfo) CollectionUtils.first(entries)).index - 1;
            }
            if (itemIndex >= 0 && itemIndex < layoutInfo.itemCount) {
                // A new request is made only when the target line changed and is not negative. A
                // flipped direction first cancels every queued request; in the same direction the
                // queue is only cleared.
                if (line != this.counter && line >= 0) {
                    if (this.isCurrent != forward) {
                        Object[] objArr = animationQueue.items;
                        int i = animationQueue.count;
                        for (int i2 = 0; i2 < i; i2++) {
                            ((ScrollAnimation) objArr[i2]).cancel();
                        }
                    }
                    this.isCurrent = forward;
                    this.counter = line;
                    animationQueue.clear();
                    // The returned requests are appended after the clear, so the queue holds only
                    // those for the new line.
                    ArrayList list = payloadHolder.measureChildren(line, null);
                    animationQueue.add(animationQueue.count, list);
                }
                if (forward) {
                    LineInfo lastLine = (LineInfo) CollectionUtils.last(entries);
                    // Advances when the forward scroll is larger than the space left before the
                    // last line ends. Offset 950, length 100, spacing 10 and paddingStart 1000
                    // leave 60, so a scroll offset of -80 advances and -40 does not.
                    if (SharedHelpers.getLengthAxis(lastLine, orientation) + SharedHelpers.getOffsetAxis(lastLine, orientation) + layoutInfo.spacing - layoutInfo.paddingStart < (-scrollOffset)) {
                        Object[] objArr = animationQueue.items;
                        int i3 = animationQueue.count;
                        for (int i4 = 0; i4 < i3; i4++) {
                            ((ScrollAnimation) objArr[i4]).advance();
                        }
                    }
                } else if (layoutInfo.viewportEnd - SharedHelpers.getOffsetAxis((LineInfo) CollectionUtils.first(entries), orientation) < scrollOffset) {
                    // Backward case: with viewportEnd 20 and the first line at offset -30 the gap
                    // is 50, so a scroll offset of 70 advances the queued requests.
                    Object[] objArr2 = animationQueue.items;
                    int i5 = animationQueue.count;
                    for (int i6 = 0; i6 < i5; i6++) {
                        ((ScrollAnimation) objArr2[i6]).advance();
                    }
                }
            }
        }
        this.size = scrollOffset;
    }

    @Override
    public void onLayoutChanged(PayloadHolder payloadHolder, LayoutInfo layoutInfo) {
        int i = layoutInfo.itemCount;
        List entries = layoutInfo.entries;
        AnimationQueue animationQueue = (AnimationQueue) this.value;
        // A pending request is cancelled and cleared when the line beyond the edge, in the
        // request's direction, is no longer the requested one, as after a jump.
        if (this.counter != -1 && !((Collection) entries).isEmpty() && this.counter != adjacentLine(layoutInfo, this.isCurrent)) {
            this.counter = -1;
            Object[] objArr = animationQueue.items;
            int i2 = animationQueue.count;
            for (int i3 = 0; i3 < i2; i3++) {
                ((ScrollAnimation) objArr[i3]).cancel();
            }
            animationQueue.clear();
        }
        int previousCount = this.lastItemCount;
        // When the item count changes between two layouts and the last scroll had a direction, the
        // line beyond the edge in that direction is requested again. For example, items are
        // appended while size is -12, so the forward edge is used.
        if (previousCount != -1 && this.size != 0.0f && previousCount != i && !((Collection) entries).isEmpty()) {
            int line = adjacentLine(layoutInfo, this.size < 0.0f);
            int itemIndex;
            if (this.size < 0.0f) {
                itemIndex = ((LineInfo) CollectionUtils.last(entries)).index + 1;
            } else {
                itemIndex = ((LineInfo) CollectionUtils.first(entries)).index - 1;
            }
            if (itemIndex >= 0 && itemIndex < i && line != this.counter && line >= 0) {
                this.counter = line;
                animationQueue.clear();
                ArrayList list = payloadHolder.measureChildren(line, null);
                animationQueue.add(animationQueue.count, list);
            }
        }
        // Stored on every call, so the next layout compares against this count.
        this.lastItemCount = i;
    }

    @Override
    public void onScrollStart(MultiHolder multiHolder, ViewState viewState) {
        List visibleItems = viewState.items;
        // The list counterpart of onLayoutChanged: a single ScrollAnimation takes the queue's
        // place and the item index the line's.
        if (this.counter != -1 && !((Collection) visibleItems).isEmpty() && this.counter != adjacentItemIndex(viewState, this.isCurrent)) {
            this.counter = -1;
            ScrollAnimation scrollAnimation = (ScrollAnimation) this.value;
            if (scrollAnimation != null) {
                scrollAnimation.cancel();
            }
            this.value = null;
        }
        int i = viewState.count;
        int previousCount = this.lastItemCount;
        if (previousCount != -1 && this.size != 0.0f && previousCount != i && !((Collection) visibleItems).isEmpty()) {
            // The direction comes from the sign of size; the new target is recorded without
            // changing isCurrent.
            int itemIndex = adjacentItemIndex(viewState, this.size < 0.0f);
            if (itemIndex >= 0 && itemIndex < i) {
                this.counter = itemIndex;
                this.value = multiHolder.collectState(itemIndex, null);
            }
        }
        this.lastItemCount = i;
    }

    @Override
    public void onScrolled(MultiHolder multiHolder, float scrollOffset, ViewState viewState) {
        boolean forward;
        List visibleItems = viewState.items;
        if (!((Collection) visibleItems).isEmpty()) {
            if (scrollOffset < 0.0f) {
                forward = true;
            } else {
                forward = false;
            }
            int itemIndex = adjacentItemIndex(viewState, forward);
            if (itemIndex >= 0 && itemIndex < viewState.count) {
                // A new target replaces the old request. On a direction change the old one is
                // cancelled first; otherwise it is replaced without cancelling.
                if (itemIndex != this.counter) {
                    if (this.isCurrent != forward) {
                        this.counter = -1;
                        ScrollAnimation scrollAnimation = (ScrollAnimation) this.value;
                        if (scrollAnimation != null) {
                            scrollAnimation.cancel();
                        }
                        this.value = null;
                    }
                    this.isCurrent = forward;
                    this.counter = itemIndex;
                    this.value = multiHolder.collectState(itemIndex, null);
                }
                if (forward) {
                    ItemInfo item = (ItemInfo) CollectionUtils.last(visibleItems);
                    // The same test as the grid path, using item start and size: advance once the
                    // scroll step exceeds what is left of the last item, with viewportStart
                    // subtracted.
                    if (item.start + item.size + viewState.spacing - viewState.viewportStart < (-scrollOffset)) {
                        ScrollAnimation scrollAnimation2 = (ScrollAnimation) this.value;
                        if (scrollAnimation2 != null) {
                            scrollAnimation2.advance();
                        }
                    }
                } else if (viewState.viewportEnd - ((ItemInfo) CollectionUtils.first(visibleItems)).start < scrollOffset) {
                    // Backward case: advance when the offset exceeds viewportEnd minus the first
                    // item's start.
                    ScrollAnimation scrollAnimation3 = (ScrollAnimation) this.value;
                    if (scrollAnimation3 != null) {
                        scrollAnimation3.advance();
                    }
                }
            }
        }
        this.size = scrollOffset;
    }
}

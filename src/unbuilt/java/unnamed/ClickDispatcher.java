/*
 * Turns a View click into a call on an IndexedClickListener. It passes along the index fixed at
 * construction together with the clicked view, so one listener can serve many views.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final IndexedClickListener listener;
    public final int index;

    public ClickDispatcher(IndexedClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.index, view);
    }
}

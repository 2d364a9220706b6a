// Stand-in for AndroidX RecyclerView's ViewHolder (shipped name y17): the item view it holds.
package unnamed;

import android.view.View;

public class y17 {
    public final View a;

    /**
     * A null itemView is accepted here, while RecyclerView's ViewHolder throws
     * IllegalArgumentException for it.
     */
    public y17(View itemView) {
        this.a = itemView;
    }
}

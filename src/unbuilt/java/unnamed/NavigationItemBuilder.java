/*
 * Base class for builders of navigation menu items. Each instance starts unchanged and owns its
 * own fresh NavigationState, and subclasses supply the view holders and item counts.
 */
package unnamed;

import com.google.android.material.internal.NavigationMenuView;

public abstract class NavigationItemBuilder
{
    public final NavigationState state;
    public boolean hasChanged;
    
    public NavigationItemBuilder() {
        this.hasChanged = false;
        this.state = new NavigationState();
    }
    
    public abstract NavigationViewHolder createViewHolder(final NavigationMenuView view, final int type);
    
    /**
     * Takes a position argument, so subclasses can give a different count for each position.
     */
    public abstract int getItemCount(final int position);
}

/*
 * A task whose kind chooses one of two clean-ups. Kind 0 removes a mapper from a MapperRegistry's
 * mapper collection. Any other kind releases one use of an AttachedViewHolder, and once the count
 * reaches zero it clears the view's insets listener and animation callback and removes the
 * holder's attach listener.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewDetachTask implements Task2 {
    public final int kind;
    public final Object owner;
    public final Object view;

    public ViewDetachTask(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        Object ownerObj = owner;
        Object viewObj = view;
        switch (kind) {
            case 0:
                MapperRegistry registry = (MapperRegistry) ownerObj;
                Mapper mapper = (Mapper) viewObj;
                registry.mappers.remove(mapper);
                return;
            default:
                AttachedViewHolder holder = (AttachedViewHolder) ownerObj;
                View target = (View) viewObj;
                // Only the release that takes the count from 1 to 0 detaches, so a holder at 2
                // just drops to 1.
                if (--holder.accessCount == 0) {
                    // Reading the static map makes sure its holder class is initialised
                    WeakHashMap map = ViewCompatMaps.viewMap;
                    ViewInsetsHelper.setInsetsListener(target, null);
                    ViewAnimationHelper.setAnimationCallback(target, null);
                    target.removeOnAttachStateChangeListener(holder.attachListener);
                }
                return;
        }
    }
}

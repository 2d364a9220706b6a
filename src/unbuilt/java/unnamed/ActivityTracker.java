/*
 * Tracks activities through a static list of weak references, which does not keep the activities
 * from being garbage collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();
    public static final ArrayList activities = new ArrayList();

    public final synchronized void register(final Activity activity) {
        final ActivityReferenceFilter predicate = new ActivityReferenceFilter(activity, 1);
        final ArrayList list = activities;
        // Entries the filter selects in mode 1 are removed before the new weak reference is
        // appended.
        CollectionHelpers.removeMatching(list, predicate);
        list.add(new WeakReference(activity));
    }

    public final synchronized void unregister(final Activity activity) {
        CollectionHelpers.removeMatching(ActivityTracker.activities, new ActivityReferenceFilter(activity, 0));
    }
}
